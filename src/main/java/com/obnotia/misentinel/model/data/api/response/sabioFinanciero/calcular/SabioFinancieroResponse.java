/*
 * Top-level object that Gson builds from the whole response: a validity flag, a reply message, a
 * service code and the SDTSabioFinanciero payload. Producto, Recomendacion and the risk blocks are
 * reached through that payload. The payload stays null when its key is absent, so check it before
 * descending.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SabioFinancieroResponse implements Serializable
{

    /**
     * EsValido is a String, not a boolean, so checks must compare its text. A JSON true or false
     * is read into its string form.
     */
    @SerializedName("EsValido")
    @Expose
    private String esValido;
    @SerializedName("MensajeRespuesta")
    @Expose
    private String mensajeRespuesta;
    @SerializedName("SDTSabioFinanciero")
    @Expose
    private SDTSabioFinanciero sDTSabioFinanciero;
    @Expose
    @SerializedName("CodigoWS")
    private String codigoWS;

    public String getEsValido() {
        return esValido;
    }

    public void setEsValido(String esValido) {
        this.esValido = esValido;
    }

    public String getMensajeRespuesta() {
        return mensajeRespuesta;
    }

    public void setMensajeRespuesta(String mensajeRespuesta) {
        this.mensajeRespuesta = mensajeRespuesta;
    }

    public SDTSabioFinanciero getSDTSabioFinanciero() {
        return sDTSabioFinanciero;
    }

    public void setSDTSabioFinanciero(SDTSabioFinanciero sDTSabioFinanciero) {
        this.sDTSabioFinanciero = sDTSabioFinanciero;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

}
