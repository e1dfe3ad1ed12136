/*
 * Request body that repeats the user, mail and digit keys of the first registration body and adds
 * a reference code and an application-origin number. Gson writes each field under its annotated
 * key, using whatever the constructor or a setter last stored.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ORegistroPaso2 {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    @SerializedName("Mail")
    @Expose
    private String Mail;
    @SerializedName("DigitoVer")
    @Expose
    private String DigitoVer;
    /**
     * Stored as given. If it is null, Gson's default settings leave the "CodigoRef" key out of the
     * JSON rather than writing null.
     */
    @SerializedName("CodigoRef")
    @Expose
    private String CodigoRef;
    /**
     * Being a primitive int, this key is always written by Gson, even as 0, while a String field
     * left null can be dropped.
     */
    @SerializedName("OrigenAplicacion")
    @Expose
    private int OrigenAplicacion;

    public ORegistroPaso2(String Usuario, String Mail, String DigitoVer, String CodigoRef, int OrigenAplicacion) {
        this.Usuario = Usuario;
        this.Mail = Mail;
        this.DigitoVer = DigitoVer;
        this.CodigoRef = CodigoRef;
        this.OrigenAplicacion = OrigenAplicacion;
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String Usuario) {
        this.Usuario = Usuario;
    }

    public String getMail() {
        return Mail;
    }

    public void setMail(String Mail) {
        this.Mail = Mail;
    }

    public String getDigitoVer() {
        return DigitoVer;
    }

    public void setDigitoVer(String DigitoVer) {
        this.DigitoVer = DigitoVer;
    }

    public String getCodigoRef() {
        return CodigoRef;
    }

    public void setCodigoRef(String CodigoRef) {
        this.CodigoRef = CodigoRef;
    }

    public int getOrigenAplicacion() {
        return OrigenAplicacion;
    }

    public void setOrigenAplicacion(int OrigenAplicacion) {
        this.OrigenAplicacion = OrigenAplicacion;
    }

}
