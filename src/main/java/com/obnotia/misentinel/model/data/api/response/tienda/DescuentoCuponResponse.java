/*
 * Gson mapping of four JSON values, all kept as String, each with a plain getter and setter.
 */
package com.obnotia.misentinel.model.data.api.response.tienda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DescuentoCuponResponse {
    @Expose
    @SerializedName("MontoDscto")
    private String montoDscto;
    @Expose
    @SerializedName("tienePremio")
    private String tienePremio;
    /**
     * A numeric JSON value is stored as its text, so any arithmetic on MontoDscto or MontoFinal
     * must parse it first and handle null when the key is absent.
     */
    @Expose
    @SerializedName("MontoFinal")
    private String montoFinal;
    @Expose
    @SerializedName("CodigoWS")
    private String codigoWS;

    public String getMontoDscto() {
        return montoDscto;
    }

    public void setMontoDscto(String montoDscto) {
        this.montoDscto = montoDscto;
    }

    public String getTienePremio() {
        return tienePremio;
    }

    public void setTienePremio(String tienePremio) {
        this.tienePremio = tienePremio;
    }

    public String getMontoFinal() {
        return montoFinal;
    }

    public void setMontoFinal(String montoFinal) {
        this.montoFinal = montoFinal;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
