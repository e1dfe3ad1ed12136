/*
 * Contract for fetching the product list asynchronously and reporting it through a Callback.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial.interactor;

import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductoListaResponse;

public interface SabioListarInteractorImp {
    void obtenerListaProductos(Callback<ProductoListaResponse> productosResponseCallback, ODatoServicio oDatoServicio);
}
