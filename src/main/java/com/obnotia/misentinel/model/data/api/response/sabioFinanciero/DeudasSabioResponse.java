/*
 * Wraps a list reply: the "SDT_OCSabioFinanciero" array, parsed into SDTOCSabioFinanciero
 * elements, and the "CodigoWS" string.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeudasSabioResponse {

    @SerializedName("SDT_OCSabioFinanciero")
    @Expose
    private List<SDTOCSabioFinanciero> sDTOCSabioFinanciero = null;
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    public List<SDTOCSabioFinanciero> getSDTOCSabioFinanciero() {
        return sDTOCSabioFinanciero;
    }

    public void setSDTOCSabioFinanciero(List<SDTOCSabioFinanciero> sDTOCSabioFinanciero) {
        this.sDTOCSabioFinanciero = sDTOCSabioFinanciero;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

}
