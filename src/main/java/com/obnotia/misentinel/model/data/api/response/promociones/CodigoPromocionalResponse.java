/*
 * Holds two strings that Gson reads from a JSON response. Gson matches only the quoted keys, so
 * the capitalised field names do not affect decoding.
 */
package com.obnotia.misentinel.model.data.api.response.promociones;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodigoPromocionalResponse {

    @SerializedName("MsjActivacion")
    @Expose
    private String MsjActivacion;
    @SerializedName("CodigoWS")
    @Expose
    private String CodigoWS;

    public String getMsjActivacion() {
        return MsjActivacion;
    }

    public void setMsjActivacion(String msjActivacion) {
        MsjActivacion = msjActivacion;
    }

    public String getCodigoWS() {
        return CodigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        CodigoWS = codigoWS;
    }
}
