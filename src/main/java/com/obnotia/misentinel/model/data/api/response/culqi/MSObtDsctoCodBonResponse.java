/*
 * Holds a reply carrying CodigoWS, MontoDscto, tienePremio and MontoFinal, all mapped by Gson onto
 * String fields with matching getters and setters; no arithmetic on the amounts is done here.
 */
package com.obnotia.misentinel.model.data.api.response.culqi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MSObtDsctoCodBonResponse {
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    @SerializedName("MontoDscto")
    @Expose
    private String montoDscto;
    /**
     * This key starts with a lowercase letter, unlike its neighbours; Gson matches keys
     * case-sensitively, so a key spelled TienePremio would leave this field null.
     */
    @SerializedName("tienePremio")
    @Expose
    private String tienePremio;
    @SerializedName("MontoFinal")
    @Expose
    private String montoFinal;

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
