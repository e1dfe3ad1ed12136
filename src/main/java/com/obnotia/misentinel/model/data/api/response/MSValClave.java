package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MSValClave {

    /**
     * The validity flag stays as server text. Any check on it compares strings.
     */
    @SerializedName("EsValido")
    @Expose
    private String esValido;

    @SerializedName("Mensaje")
    @Expose
    private String mensaje;

    /**
     * Service status code, separate from the validity flag and the message.
     */
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    /**
     * No args constructor for use in serialization
     *
     */
    public MSValClave() {
    }

    /**
     *
     * @return
     *     The esValido
     */
    public String getEsValido() {
        return esValido;
    }

    /**
     *
     * @param esValido
     *     The EsValido
     */
    public void setEsValido(String esValido) {
        this.esValido = esValido;
    }

    /**
     *
     * @return
     *     The mensaje
     */
    public String getMensaje() {
        return mensaje;
    }

    /**
     *
     * @param mensaje
     *     The Mensaje
     */
    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    /**
     *
     * @return
     *     The Codigo Web Service
     */
    public String getCodigoWS() {
        return codigoWS;
    }

    /**
     *
     * @param codigoWS
     *     The Codigo Web Service
     */
    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
