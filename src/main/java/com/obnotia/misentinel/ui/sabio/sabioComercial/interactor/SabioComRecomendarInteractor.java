/*
 * Asks the commercial API helper for product details and relays the outcome to a plain Callback.
 * Both of the helper's failure paths, onErrorWs and onError, reach the same onError, so the caller
 * cannot tell them apart. The helper is supplied by the constructor rather than created here.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial.interactor;

import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.SabioComercialApiHelper;
import com.obnotia.misentinel.model.data.api.request.sabio.SabioDetalleRequest;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.DetalleProductoResponse;

public class SabioComRecomendarInteractor {
    SabioComercialApiHelper sabioComercialApiHelper;
    public SabioComRecomendarInteractor(SabioComercialApiHelper sabioComercialApiHelper)
    {
        this.sabioComercialApiHelper = sabioComercialApiHelper;
    }
    public void ObtenerDetalleProductos(SabioDetalleRequest sabioDetalleRequest,Callback<DetalleProductoResponse> sdtSabioComercialCallback) {
        // The anonymous DataCallback adapts the helper's three-way outcome to the caller's two-way
        // Callback.
        sabioComercialApiHelper.detalleProductos(sabioDetalleRequest, new DataCallback<DetalleProductoResponse>() {
            @Override
            public void onErrorWs(String error) {
                sdtSabioComercialCallback.onError(error);

            }

            @Override
            public void onSuccess(DetalleProductoResponse result) {
                // The result is passed on without a null check, unlike the product-list
                // interactor.
                sdtSabioComercialCallback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                sdtSabioComercialCallback.onError(error);
            }
        });
    }
}
