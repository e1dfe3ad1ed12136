/*
 * Gson model pairing a MostrarPopUp flag string with a CodigoWS status string. The codigoWS field
 * is declared after its accessors, which Java allows, and its annotation still maps it.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popap {

    @SerializedName("MostrarPopUp")
    @Expose
    private String mostrarPopUp;

    public String getMostrarPopUp() {
        return mostrarPopUp;
    }

    public void setMostrarPopUp(String mostrarPopUp) {
        this.mostrarPopUp = mostrarPopUp;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

}
