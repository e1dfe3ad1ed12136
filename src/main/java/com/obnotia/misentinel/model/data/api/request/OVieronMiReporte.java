/*
 * Request body that carries a document type for the user, the user and a session id, written by
 * Gson under "TDocUsuario", "Usuario" and "SesionId".
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OVieronMiReporte {

    @SerializedName("TDocUsuario")
    @Expose
    private String TDocUsuario;
    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    @SerializedName("SesionId")
    @Expose
    private String SesionId;

    /**
     * Stores through the setters, so a subclass that overrides one also changes construction. The
     * document type is the first argument, ahead of the user.
     */
    public OVieronMiReporte(String TDocUsuario, String Usuario, String SesionId) {
        this.setTDocUsuario(TDocUsuario);
        this.setUsuario(Usuario);
        this.setSesionId(SesionId);
    }

    public String getTDocUsuario() {
        return TDocUsuario;
    }

    public void setTDocUsuario(String TDocUsuario) {
        this.TDocUsuario = TDocUsuario;
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String Usuario) {
        this.Usuario = Usuario;
    }

    public String getSesionId() {
        return SesionId;
    }

    public void setSesionId(String SesionId) {
        this.SesionId = SesionId;
    }


}
