/*
 * Top-level reply of the credit query: a ConsultaCrediticia object under "ConsultaCrediticia" and
 * the "CodigoWS" string. Gson leaves either one null when its key is absent.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ACConsultaCrediticiaResponse {

    @SerializedName("ConsultaCrediticia")
    @Expose
    private ConsultaCrediticia consultaCrediticia;
    /**
     * Kept as text, so a numeric code sent by the service arrives as a string.
     */
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    public ConsultaCrediticia getConsultaCrediticia() {
        return consultaCrediticia;
    }

    public void setConsultaCrediticia(ConsultaCrediticia consultaCrediticia) {
        this.consultaCrediticia = consultaCrediticia;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
