/*
 * Contract for requesting the product list with ODatoServicio data.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial.presenter;

import com.obnotia.misentinel.model.data.api.request.ODatoServicio;

public interface SabioListarPresenterImpl {
    void cargarListaProductos(ODatoServicio oDatoServicio);
}
