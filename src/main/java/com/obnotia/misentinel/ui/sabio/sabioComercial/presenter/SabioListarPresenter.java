/*
 * Connects the product-list request to a GenericView. cargarListaProductos asks the interactor for
 * the list and forwards the response or the error text to the view. The view and the interactor
 * are both supplied by the constructor.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial.presenter;

import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductoListaResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.sabio.sabioComercial.interactor.SabioListarInteractor;

public class SabioListarPresenter implements SabioListarPresenterImpl{
    SabioListarInteractor sabioListarInteractor;
    GenericView genericView;
    /**
     * The view comes first and the interactor second, the reverse of SabioComRecomendarPresenter's
     * constructor.
     */
    public SabioListarPresenter(GenericView genericView,SabioListarInteractor sabioListarInteractor)
    {
        this.sabioListarInteractor = sabioListarInteractor;
        this.genericView =  genericView;
    }
    @Override
    public void cargarListaProductos(ODatoServicio oDatoServicio) {
        // The interactor takes the callback before the request data.
        sabioListarInteractor.obtenerListaProductos(new Callback<ProductoListaResponse>() {
            @Override
            public void onSuccess(ProductoListaResponse result) {
                // No null check is needed here, because the interactor calls onSuccess only for
                // non-null results.
                genericView.onSuccess(result,null,0);
            }

            @Override
            public void onError(String error) {
                genericView.onError(error);
            }
        }, oDatoServicio);
    }
}
