/*
 * Declares what the product configuration screen asks of its presenter: quantity validation, price
 * calculation, description text, data loading and the choice of the next screen.
 */
package com.obnotia.misentinel.ui.tienda.presenter;

import android.widget.EditText;
import android.widget.TextView;

import com.obnotia.misentinel.model.TiendaSingleton;

public interface ConfiguraProdPresenter {

    Boolean validar(TiendaSingleton tiendaSingleton, EditText etCantidad, String err);

    /**
     * The int is the quantity being priced; the returned Double is the total for it.
     */
    Double validarCalculo(int i, TiendaSingleton tiendaSingleton, TextView tvMontoTotalInput);

    void calcularFlash( TiendaSingleton tiendaSingleton, String s, TextView tvFATarMonTotal);

    String cargarDescripcion(String tipoProd, String cantidad);

    void obtenerDatos();

    void validateViso();
}
