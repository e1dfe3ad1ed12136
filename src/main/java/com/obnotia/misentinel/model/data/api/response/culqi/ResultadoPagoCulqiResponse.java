/*
 * Holds a payment result with Resultado, MensajeCliente and a status code, each mapped by Gson
 * from JSON onto a String field.
 */
package com.obnotia.misentinel.model.data.api.response.culqi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultadoPagoCulqiResponse {

    @SerializedName("Resultado")
    @Expose
    private String Resultado;

    @SerializedName("MensajeCliente")
    @Expose
    private String MensajeCliente;

    @SerializedName("CodigoWS")
    @Expose
    private String CodigoWS;

    public String getResultado() {
        return Resultado;
    }

    public void setResultado(String resultado) {
        Resultado = resultado;
    }

    public String getMensajeCliente() {
        return MensajeCliente;
    }

    public void setMensajeCliente(String mensajeCliente) {
        MensajeCliente = mensajeCliente;
    }

    public String getCodigoWS() {
        return CodigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        CodigoWS = codigoWS;
    }

    /**
     * Gson matches keys case-sensitively, so this field takes a lowercase codigoWS key while
     * CodigoWS above takes the capitalised one; they are separate fields, read through
     * getCodigoWS2 and getCodigoWS, and either is null when its spelling is absent.
     */
    @SerializedName("codigoWS")
    @Expose
    private String codigoWS;

    public String getCodigoWS2() {
        return codigoWS;
    }

    public void setCodigoWS2(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
