/*
 * Fetches the product list through a new SabioComercialApiHelper and relays the outcome to the
 * caller's Callback. Web-service errors and other errors both become onError. A null result
 * produces no callback at all.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial.interactor;

import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.SabioComercialApiHelper;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductoListaResponse;

public class SabioListarInteractor implements SabioListarInteractorImp {

    @Override
    public void obtenerListaProductos(Callback<ProductoListaResponse> productosResponseCallback, ODatoServicio  oDatoServicio) {
        // A fresh helper is created on every call, and no helper state is shared between requests.
        SabioComercialApiHelper sabioComercialApiHelper = new SabioComercialApiHelper();
        sabioComercialApiHelper.obtenerProductos(oDatoServicio, new DataCallback<ProductoListaResponse>() {
            // A web-service error is passed on to the caller's callback through onError.
            @Override
            public void onErrorWs(String error) {
                productosResponseCallback.onError(error);
            }

            @Override
            public void onSuccess(ProductoListaResponse result) {
                // A null result is dropped silently, so neither onSuccess nor onError runs and the
                // caller keeps waiting.
                if(result!=null)
                productosResponseCallback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                // Non-service errors take the same onError path as web-service errors.
                productosResponseCallback.onError(error);
            }
        });
    }
}
