/*
 * Holds a payment reply with CodigoWS, CodErrorSP and URL, each a String that Gson fills from the
 * key in its @SerializedName; any key absent from the JSON leaves its field null.
 */
package com.obnotia.misentinel.model.data.api.response.culqi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MSPagoSafetyPayResponse {
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    @SerializedName("CodErrorSP")
    @Expose
    private String codErrorSP;
    /**
     * Read through getURL and setURL; the JSON key must be the uppercase URL.
     */
    @SerializedName("URL")
    @Expose
    private String uRL;

    public String getURL() {
        return uRL;
    }

    public void setURL(String uRL) {
        this.uRL = uRL;
    }

    public String getCodErrorSP() {
        return codErrorSP;
    }

    public void setCodErrorSP(String codErrorSP) {
        this.codErrorSP = codErrorSP;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

}
