/*
 * Top level of the pre-approved offers reply: Gson maps OfertasPreAprobadas onto a nested object
 * that in turn carries the ListaOferta rows, and maps CodigoWS onto a String beside it.
 */
package com.obnotia.misentinel.model.data.api.response.credito;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Clase key detectaOferta {"OfertasPreAprobadas": "", "CodigoWS": 0000}
 *
 */
public class Ofertas {

    /**
     * Stays null when the key is absent or JSON null, so callers must check it before reaching the
     * offer list.
     */
    @SerializedName("OfertasPreAprobadas")
    @Expose
    private OfertasPreAprobadas ofertasPreAprobadas;
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    public OfertasPreAprobadas getOfertasPreAprobadas() {
        return ofertasPreAprobadas;
    }

    public void setOfertasPreAprobadas(OfertasPreAprobadas ofertasPreAprobadas) {
        this.ofertasPreAprobadas = ofertasPreAprobadas;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
