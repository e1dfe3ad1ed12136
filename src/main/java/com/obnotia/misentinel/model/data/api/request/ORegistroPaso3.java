/*
 * Request body with a user, a mobile number and an application-origin number, serialized by Gson
 * under the annotated keys. The constructor sets all three, and the setters can replace any of
 * them before the object is serialized.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ORegistroPaso3 {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    @SerializedName("Celular")
    @Expose
    private String Celular;
    /**
     * A primitive int, so Gson always writes this key, even when it is 0. Unlike a null String, it
     * can never be left out of the JSON.
     */
    @SerializedName("OrigenAplicacion")
    @Expose
    private int OrigenAplicacion;

    public ORegistroPaso3(String Usuario, String Celular, int OrigenAplicacion) {
        this.Usuario = Usuario;
        this.Celular = Celular;
        this.OrigenAplicacion = OrigenAplicacion;
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String Usuario) {
        this.Usuario = Usuario;
    }

    public String getCelular() {
        return Celular;
    }

    public void setCelular(String Celular) {
        this.Celular = Celular;
    }

    public int getOrigenAplicacion() {
        return OrigenAplicacion;
    }

    public void setOrigenAplicacion(int OrigenAplicacion) {
        this.OrigenAplicacion = OrigenAplicacion;
    }

}
