package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson request body with user, session id and service code. It implements Serializable, so it can
 * also pass through Java serialization.
 */
public class ODatoServicio implements Serializable {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;

    @SerializedName("SesionId")
    @Expose
    private String SesionId;

    @SerializedName("Servicio")
    @Expose
    private String Servicio;

    /**
     * Leaves all three fields null. Callers fill them through the setters before use.
     */
    public ODatoServicio() {
        super();
    }

    /**
     * Plain assignments work because the fields are capitalised and the parameters are not.
     */
    public ODatoServicio(String usuario, String sesionId, String servicio) {
        super();
        Usuario = usuario;
        SesionId = sesionId;
        Servicio = servicio;
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String usuario) {
        Usuario = usuario;
    }

    public String getSesionId() {
        return SesionId;
    }

    public void setSesionId(String sesionId) {
        SesionId = sesionId;
    }

    public String getServicio() {
        return Servicio;
    }

    public void setServicio(String servicio) {
        Servicio = servicio;
    }
}
