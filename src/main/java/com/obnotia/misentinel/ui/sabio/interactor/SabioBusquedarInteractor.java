/*
 * Implements those lookups by handing each one to an injected source: titulares come from the
 * DataManager and products from the SabioComercialApiHelper. Each method wraps the caller's
 * callback in an anonymous DataCallback that forwards both error kinds unchanged. The caller
 * therefore sees the same outcomes as the source, apart from the product filter below.
 */
package com.obnotia.misentinel.ui.sabio.interactor;

import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.SabioComercialApiHelper;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductoListaResponse;

public class SabioBusquedarInteractor implements SabioBusquedaInteractorImp {

    private DataManager dataManager;
    private SabioComercialApiHelper sabioComercialApiHelper;

    /**
     * Argument order is API helper first, then DataManager; both are stored as given and used on
     * every call.
     */
    public SabioBusquedarInteractor(SabioComercialApiHelper sabioComercialApiHelper,DataManager dataManager) {
        this.dataManager = dataManager;
        this.sabioComercialApiHelper = sabioComercialApiHelper;
    }

    @Override
    public void obtenerListaProductos(final DataCallback<ProductoListaResponse> dataCallback, ODatoServicio oDatoServicio) {
        sabioComercialApiHelper.obtenerProductos(oDatoServicio, new DataCallback<ProductoListaResponse>() {
            @Override
            public void onErrorWs(String msg) {
                dataCallback.onErrorWs(msg);
            }

            @Override
            public void onSuccess(ProductoListaResponse response) {
                // A null product response is dropped here, so the caller's callback then receives
                // neither success nor error.
                if (response != null) {
                    dataCallback.onSuccess(response);
                }
            }


            @Override
            public void onError(String msg) {
                dataCallback.onError(msg);
            }
        });


    }

    @Override
    public void obtenerCliente(final DataCallback<Titular> dataCallback, String nroDocumento, String tipoDocumento) {
        // Unlike the product lookup, every outcome, including a null Titular, is passed straight
        // through to the caller.
        dataManager.obtenerTitulares(nroDocumento, tipoDocumento, new DataCallback<Titular>() {

            @Override
            public void onErrorWs(String msg) {
                dataCallback.onErrorWs(msg);
            }

            @Override
            public void onSuccess(Titular response) {
                dataCallback.onSuccess(response);
            }

            @Override
            public void onError(String msg) {
                dataCallback.onError(msg);
            }
        });
    }
}
