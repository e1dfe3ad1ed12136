/*
 * Gson builds this reply from a JSON object with the keys Encriptado, URLRedirect and CodigoWS,
 * mapping each through @SerializedName onto a String field that is read back with plain getters
 * and setters.
 */
package com.obnotia.misentinel.model.data.api.response.credito;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Clase key detectaOferta {"Encriptado":"","URLRedirect":"","CodigoWS":0000}
 *
 */
public class Direccionamiento {

    @SerializedName("Encriptado")
    @Expose
    private String encriptado;


    //URL del redirect
    @SerializedName("URLRedirect")
    @Expose
    private String uRLRedirect;
    /**
     * Kept as a String even though the class comment shows a bare number; Gson reads a JSON number
     * into a String field as its literal text, and a missing key leaves null.
     */
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    public String getEncriptado() {
        return encriptado;
    }

    public void setEncriptado(String encriptado) {
        this.encriptado = encriptado;
    }

    public String getURLRedirect() {
        return uRLRedirect;
    }

    public void setURLRedirect(String uRLRedirect) {
        this.uRLRedirect = uRLRedirect;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

}
