/*
 * Contract for requesting product details through a SabioDetalleRequest.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial.presenter;

import com.obnotia.misentinel.model.data.api.request.sabio.SabioDetalleRequest;

public interface SabioComRecomendarPresenterImpl {
    void cargarDetalleProductos(SabioDetalleRequest sabioDetalleRequest);
}
