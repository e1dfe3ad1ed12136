package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body with user, session id and service code. It has the same fields and keys as
 * ODatoServicio but is not Serializable.
 */
public class OACProductosSabio {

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
     * The parameters start in lowercase and the fields in uppercase. That difference alone keeps
     * the plain assignments aimed at the fields.
     */
    public OACProductosSabio(String usuario, String sesionId, String servicio) {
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
