/*
 * Answer to a user registration as Gson reads it: a service code and response message plus the
 * registered person's given names and both surnames. Every field is a string with only a getter,
 * so instances come from deserialization alone.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistroUserResponse {
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    @SerializedName("MensajeRespuesta")
    @Expose
    private String mensajeRespuesta;
    @SerializedName("Nombres")
    @Expose
    private String nombres;
    @SerializedName("ApePat")
    @Expose
    private String apePat;
    @SerializedName("ApeMat")
    @Expose
    private String apeMat;

    public String getCodigoWS() {
        return codigoWS;
    }

    public String getMensajeRespuesta() {
        return mensajeRespuesta;
    }

    public String getNombres() {
        return nombres;
    }

    public String getApePat() {
        return apePat;
    }

    public String getApeMat() {
        return apeMat;
    }
}
