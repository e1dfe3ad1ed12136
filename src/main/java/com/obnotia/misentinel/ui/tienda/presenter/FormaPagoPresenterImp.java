/*
 * Contract for the payment-method presenter: it loads the entity list and validates a discount
 * code.
 */
package com.obnotia.misentinel.ui.tienda.presenter;

import com.obnotia.misentinel.model.TiendaSingleton;

public interface FormaPagoPresenterImp {

    public void cargarListaEntidades();

    public void validarCodigoCupon(String codDescuento, TiendaSingleton tiendaSingleton);

}
