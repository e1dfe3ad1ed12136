/*
 * Adapts SabioFinancieroApiHelper to the GenericInteractor operations. Each method passes the
 * request to one helper call with an inner typed callback whose three handlers forward onErrorWs,
 * onSuccess and onError unchanged to the caller's callback, so the presenter sees exactly the
 * helper's outcome. The only shared state is the helper set in the constructor. enviarCronograma
 * and enviarSolicitud reach the same helper method and differ only in the trailing int argument, 0
 * or 1.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.interactor;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.SabioFinancieroApiHelper;
import com.obnotia.misentinel.model.data.api.request.OSabioFinanciero;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaEnvioRequest;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaRequest;
import com.obnotia.misentinel.model.data.api.response.RespuestaGeneral;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.CronogramaResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.SabioFinancieroResponse;

/**
 * GenericInteractor is implemented without a type argument, so every method takes a raw
 * DataCallback; the caller's callback receives whatever response type the helper produced, with no
 * compile-time check that the two match.
 */
public class SabioFinancieroInteractor implements GenericInteractor {
    /**
     * Set once in the constructor and used by every method; if it is null, each call fails with a
     * NullPointerException at the helper call.
     */
    SabioFinancieroApiHelper sabioFinancieroApiHelper;

    public SabioFinancieroInteractor(SabioFinancieroApiHelper sabioFinancieroApiHelper) {
        this.sabioFinancieroApiHelper = sabioFinancieroApiHelper;
    }

    @Override
    public void obtenerDatosRecomienda(final DataCallback dataCallback, OSabioFinanciero oSabioFinanciero) {
        sabioFinancieroApiHelper.listarSabioFinanciero(oSabioFinanciero, new DataCallback<SabioFinancieroResponse>() {
            @Override
            public void onErrorWs(String message) {
                dataCallback.onErrorWs(message);
            }

            @Override
            public void onSuccess(SabioFinancieroResponse respuesta) {
                dataCallback.onSuccess(respuesta);
            }

            @Override
            public void onError(String mensaje) {
                dataCallback.onError(mensaje);
            }

        });
    }

    @Override
    public void obtenerCronograma(final DataCallback dataCallback, CronogramaRequest request) {
        sabioFinancieroApiHelper.obtenerCronograma(request, new DataCallback<CronogramaResponse>() {
            @Override
            public void onErrorWs(String message) {
                dataCallback.onErrorWs(message);
            }

            @Override
            public void onSuccess(CronogramaResponse respuesta) {
                dataCallback.onSuccess(respuesta);
            }

            @Override
            public void onError(String mensaje) {
                dataCallback.onError(mensaje);
            }
        });
    }

    @Override
    public void enviarCronograma(final DataCallback dataCallback, CronogramaEnvioRequest request) {
        // Same helper call as enviarSolicitud; passing 0 here instead of 1 is the only difference
        // between the two methods.
        sabioFinancieroApiHelper.enviaCronogramaSolicita(request, new DataCallback<RespuestaGeneral>() {
            @Override
            public void onErrorWs(String message) {
                dataCallback.onErrorWs(message);
            }

            @Override
            public void onSuccess(RespuestaGeneral respuesta) {
                dataCallback.onSuccess(respuesta);
            }

            @Override
            public void onError(String mensaje) {
                dataCallback.onError(mensaje);
            }
        }, 0);
    }

    @Override
    public void enviarSolicitud(final DataCallback dataCallback, CronogramaEnvioRequest request) {
        // Passes 1 as the trailing argument; apart from that the flow matches enviarCronograma.
        sabioFinancieroApiHelper.enviaCronogramaSolicita(request, new DataCallback<RespuestaGeneral>() {
            @Override
            public void onErrorWs(String message) {
                dataCallback.onErrorWs(message);
            }

            @Override
            public void onSuccess(RespuestaGeneral respuesta) {
                dataCallback.onSuccess(respuesta);
            }

            @Override
            public void onError(String mensaje) {
                dataCallback.onError(mensaje);
            }
        }, 1);
    }
}
