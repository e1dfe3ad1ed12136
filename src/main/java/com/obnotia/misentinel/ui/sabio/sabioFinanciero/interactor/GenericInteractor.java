/*
 * Declares the data operations of the financial-advice screens; each method takes a callback typed
 * by T plus a request and returns void, so its outcome reaches the caller only through that
 * callback.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.interactor;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.OSabioFinanciero;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaEnvioRequest;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaRequest;

public interface GenericInteractor<T> {
    void obtenerDatosRecomienda(DataCallback<T> dataCallback, OSabioFinanciero oSabioFinanciero);
    void obtenerCronograma(DataCallback<T> dataCallback, CronogramaRequest request);
    void enviarCronograma(DataCallback<T> dataCallback, CronogramaEnvioRequest request);
    void enviarSolicitud(DataCallback<T> dataCallback, CronogramaEnvioRequest request);
}
