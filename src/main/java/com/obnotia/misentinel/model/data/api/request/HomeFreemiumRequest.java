package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Gson request body with the user's document type, user, session id and an int origin sent as
 * "OrigenAplicacion". It has the same shape and keys as HomePremiumRequest.
 */
public class HomeFreemiumRequest {
    @SerializedName("UsuTDoc")
    private String usuTDoc;

    @SerializedName("Usuario")
    private String usuario;

    @SerializedName("SesionId")
    private String sesionId;

    /**
     * The key is capitalised here, but FavoriteRequest sends it as lowercase "origenAplicacion".
     * Each endpoint needs its own spelling.
     */
    @SerializedName("OrigenAplicacion")
    private int origenAplicacion;

    public HomeFreemiumRequest(String usuTDoc, String usuario, String sesionId, int origenAplicacion) {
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
