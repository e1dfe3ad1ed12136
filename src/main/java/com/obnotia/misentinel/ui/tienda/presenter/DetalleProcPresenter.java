/*
 * Contract for the product-detail presenter: lay out the detail view for a product type, load that
 * type's tariffs, and route on the user's viso flag.
 */
package com.obnotia.misentinel.ui.tienda.presenter;

import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotia.misentinel.model.data.api.request.tienda.TarifarioRequest;

public interface DetalleProcPresenter {
    void cargarTipoProductoVistas(ViewStub viewStub, ImageView ivBack, int tipoProducto, TextView tv1);

    void consultaProductos(int tipoProducto, TarifarioRequest reporteRequest);

    void validateViso();
}
