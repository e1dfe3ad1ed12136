/*
 * Outcome of a password recovery request: a service code, a state and a message, each kept as the
 * string the JSON carries, with getters only.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecoverPassResponse {
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    @SerializedName("Estado")
    @Expose
    private String estado;
    @SerializedName("Mensaje")
    @Expose
    private String mensaje;

    public String getCodigoWS() {
        return codigoWS;
    }

    public String getEstado() {
        return estado;
    }

    public String getMensaje() {
        return mensaje;
    }
}
