/*
 * Forwards store requests to a TarifarioApiHelper and hands each result back to the caller's
 * DataCallback. The four product methods share one private path that calls loadTarifario, so they
 * differ only in the request they pass. Entity listing and discount calculation each call their
 * own helper method. Every call wraps the caller's callback in a new one that passes onSuccess,
 * onError and onErrorWs through unchanged, so the caller sees exactly the outcome the helper
 * reports.
 */
package com.obnotia.misentinel.ui.tienda.interactor;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.TarifarioApiHelper;
import com.obnotia.misentinel.model.data.api.request.OBase;
import com.obnotia.misentinel.model.data.api.request.tienda.ODescuentoRequest;
import com.obnotia.misentinel.model.data.api.request.tienda.TarifarioRequest;

public class TiendaInteractor implements TiendaInteractorImpl {

    /**
     * Shared by every call and set only in the constructor, which does not check it for null.
     */
    private TarifarioApiHelper tarifarioApiHelper;

    public TiendaInteractor(TarifarioApiHelper tarifarioApiHelper) {
        this.tarifarioApiHelper = tarifarioApiHelper;
    }

    @Override
    public void obtenerPremiun(final DataCallback dataCallback, TarifarioRequest base) {
        // Same call as the reporting and promotion methods; what comes back depends only on the
        // contents of the request.
        obtenerTarifario(dataCallback, base);
    }

    @Override
    public void obtenerReporteDeudasDetallado(final DataCallback dataCallback, TarifarioRequest request) {
        obtenerTarifario(dataCallback, request);
    }

    @Override
    public void obtenerReporteDeudasResumido(DataCallback dataCallback, TarifarioRequest request) {
        obtenerTarifario(dataCallback, request);
    }

    @Override
    public void obtenerPromociones(DataCallback dataCallback, TarifarioRequest request) {
        obtenerTarifario(dataCallback, request);
    }

    @Override
    public void obtenerListadoEntidades(final DataCallback dataCallback, OBase request) {
        // Takes an OBase rather than a TarifarioRequest and uses the helper's entity-list call
        // instead of loadTarifario.
        tarifarioApiHelper.loadListaEntidades(request, new DataCallback() {
            @Override
            public void onErrorWs(String message) {
                dataCallback.onErrorWs(message);
            }

            @Override
            public void onSuccess(Object data) {
                dataCallback.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                dataCallback.onError(message);
            }
        });
    }

    @Override
    public void calcularDescuento(ODescuentoRequest request, final DataCallback dataCallback) {
        tarifarioApiHelper.obtenerDescuento(request, new DataCallback() {
            @Override
            public void onErrorWs(String message) {
                dataCallback.onErrorWs(message);
            }

            @Override
            public void onSuccess(Object data) {
                dataCallback.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                dataCallback.onError(message);
            }
        });
    }


    /**
     * Common path for the four TarifarioRequest methods; each of the three outcomes is passed to
     * the caller once, as the helper reports it.
     */
    private void obtenerTarifario(final DataCallback dataCallback, TarifarioRequest request) {
        tarifarioApiHelper.loadTarifario(request,
                new DataCallback() {
                    @Override
                    public void onErrorWs(String message) {
                        dataCallback.onErrorWs(message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        dataCallback.onSuccess(data);
                    }

                    @Override
                    public void onError(String message) {
                        dataCallback.onError(message);
                    }
                });
    }

    /**
     * Same loadTarifario call and pass-through callback as obtenerTarifario.
     */
    private void obtenerNewTarifario(final DataCallback dataCallback, TarifarioRequest request) {
        tarifarioApiHelper.loadTarifario(request,
                new DataCallback() {
                    @Override
                    public void onErrorWs(String message) {
                        dataCallback.onErrorWs(message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        dataCallback.onSuccess(data);
                    }

                    @Override
                    public void onError(String message) {
                        dataCallback.onError(message);
                    }
                });
    }

}
