/*
 * Contract for the create and edit alert screen: save or modify an alert, pick a date and time
 * into fields, and check for empty fields.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter;

import android.widget.EditText;

import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoCreaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoModificaRequest;

public interface CreaAlertaPresenterImpl {

    void guardarAlertaCreada(AlertaPagoCreaRequest alertaPagoModificaRequest);

    void obtenerFecha(EditText editText);

    void obtenerHora(EditText editText);

    void modificaAlerta(AlertaPagoModificaRequest request);

    /**
     * True means at least one field is empty.
     */
    Boolean validarCamposVacios(EditText... editTexts);

}
