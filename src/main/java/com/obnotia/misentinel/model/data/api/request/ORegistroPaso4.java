/*
 * Request body that sends a user together with a code received by SMS and an application-origin
 * number. Each value is stored exactly as passed and written by Gson under "Usuario", "ClaveSMS"
 * and "OrigenAplicacion".
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ORegistroPaso4 {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    /**
     * Kept as a String, so a code such as "0123" is sent with its leading zero. Parsing it into a
     * number would drop that zero.
     */
    @SerializedName("ClaveSMS")
    @Expose
    private String ClaveSMS;
    @SerializedName("OrigenAplicacion")
    @Expose
    private int OrigenAplicacion;

    public ORegistroPaso4(String Usuario, String ClaveSMS, int OrigenAplicacion) {
        this.Usuario = Usuario;
        this.ClaveSMS = ClaveSMS;
        this.OrigenAplicacion = OrigenAplicacion;
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String Usuario) {
        this.Usuario = Usuario;
    }

    public String getClaveSMS() {
        return ClaveSMS;
    }

    public void setClaveSMS(String ClaveSMS) {
        this.ClaveSMS = ClaveSMS;
    }

    public int getOrigenAplicacion() {
        return OrigenAplicacion;
    }

    public void setOrigenAplicacion(int OrigenAplicacion) {
        this.OrigenAplicacion = OrigenAplicacion;
    }

}
