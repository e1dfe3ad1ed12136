/*
 * Gson model for a reply that carries only the CodigoWS status string, read and replaced through
 * its getter and setter.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespuestaGeneral {
    @SerializedName("CodigoWS")
    @Expose
    private String CodigoWS;

    /**
     *
     * @return
     *     The codigoWS
     */
    public String getCodigoWS() {
        return CodigoWS;
    }

    /**
     *
     * @param codigoWS
     *     The CodigoWS
     */
    public void setCodigoWS(String codigoWS) {
        this.CodigoWS =codigoWS;
    }
}
