/*
 * Declares the store operations a caller can request. Each one hands its outcome to a DataCallback
 * through success, error and web-service-error paths. The four product methods take a
 * TarifarioRequest, the entity listing takes a plain OBase, and the discount takes its own request
 * type.
 */
package com.obnotia.misentinel.ui.tienda.interactor;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.OBase;
import com.obnotia.misentinel.model.data.api.request.tienda.ODescuentoRequest;
import com.obnotia.misentinel.model.data.api.request.tienda.TarifarioRequest;

public interface TiendaInteractorImpl {

    void obtenerPremiun(DataCallback dataCallback, TarifarioRequest request);

    void obtenerReporteDeudasDetallado(DataCallback dataCallback, TarifarioRequest request);

    void obtenerReporteDeudasResumido(DataCallback dataCallback, TarifarioRequest request);

    void obtenerPromociones(DataCallback dataCallback, TarifarioRequest request);

    void obtenerListadoEntidades(DataCallback dataCallback, OBase request);

    /**
     * Parameter order is request then callback, unlike every other method here.
     */
    void  calcularDescuento(ODescuentoRequest request, DataCallback dataCallback);

}
