/*
 * Connects the detail-recommendation request to a GenericView. cargarDetalleProductos hands the
 * request to the interactor and forwards success or error to the view. Neither object is created
 * here, since both arrive through the constructor.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial.presenter;

import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.api.request.sabio.SabioDetalleRequest;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.DetalleProductoResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.sabio.sabioComercial.interactor.SabioComRecomendarInteractor;

public class SabioComRecomendarPresenter implements SabioComRecomendarPresenterImpl {
    SabioComRecomendarInteractor sabioComRecomendarInteractor;
    GenericView genericView;
    /**
     * The interactor comes first and the view second, the reverse of SabioListarPresenter's
     * constructor.
     */
    public SabioComRecomendarPresenter(SabioComRecomendarInteractor sabioComRecomendarInteractor,GenericView genericView)
    {
        this.sabioComRecomendarInteractor = sabioComRecomendarInteractor;
        this.genericView=genericView;
    }
    @Override
    public void cargarDetalleProductos(SabioDetalleRequest sabioDetalleRequest) {
        sabioComRecomendarInteractor.ObtenerDetalleProductos(sabioDetalleRequest, new Callback<DetalleProductoResponse>() {
            @Override
            public void onSuccess(DetalleProductoResponse result) {
                // The view receives the detail response with null and 0 as the extra arguments.
                // Any null result from the interactor arrives here unchanged.
                genericView.onSuccess(result,null,0);
            }

            @Override
            public void onError(String error) {
                // The error text reaches the view unchanged.
                genericView.onError(error);
            }
        });
    }
}
