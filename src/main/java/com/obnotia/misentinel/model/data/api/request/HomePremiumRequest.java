package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Gson request body with the user's document type, user, session id and an int origin. Its fields
 * and keys are the same as those of HomeFreemiumRequest.
 */
public class HomePremiumRequest {
    @SerializedName("UsuTDoc")
    private String usuTDoc;

    @SerializedName("Usuario")
    private String usuario;

    @SerializedName("SesionId")
    private String sesionId;

    /**
     * An int is always serialized, so an unset origin goes out as 0 rather than being left out.
     */
    @SerializedName("OrigenAplicacion")
    private int origenAplicacion;

    public HomePremiumRequest(String usuTDoc, String usuario, String sesionId, int origenAplicacion) {
        this.usuTDoc = usuTDoc;
        this.usuario = usuario;
        this.sesionId = sesionId;
        this.origenAplicacion = origenAplicacion;
    }

    public String getUsuTDoc() {
        return usuTDoc;
    }

    public String getUsuario() {
        return usuario;
    }

    public String getSesionId() {
        return sesionId;
    }

    public int getOrigenAplicacion() {
        return origenAplicacion;
    }

    public void setUsuTDoc(String usuTDoc) {
        this.usuTDoc = usuTDoc;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public void setSesionId(String sesionId) {
        this.sesionId = sesionId;
    }

    public void setOrigenAplicacion(int origenAplicacion) {
        this.origenAplicacion = origenAplicacion;
    }
}
