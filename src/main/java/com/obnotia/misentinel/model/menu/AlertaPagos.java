/*
 * Holds one payment alert in public string fields that callers read and write directly.
 */
package com.obnotia.misentinel.model.menu;

public class AlertaPagos {

    public String  nombrePago;
    public String  montoPago;
    public String  fechaPago;
    public String  diaAlerta;
    public String  horaAlerta;
    public String  sTEntTDoc;
    public String  sTEntNDoc;
    public String  sTEUNomIdPago;
    public String  sTEUCodIdPago;
    public String  ivImagen;
    /**
     * The constructor does not set this, so it stays null until a caller assigns it.
     */
    public Boolean editable;

    public AlertaPagos() {
        nombrePago = "";
        montoPago = "";
        fechaPago = "";
        diaAlerta = "";
        horaAlerta = "";
        sTEntTDoc = "";
        sTEntNDoc = "";
        sTEUNomIdPago = "";
        sTEUCodIdPago = "";
        ivImagen = "";
    }
}
