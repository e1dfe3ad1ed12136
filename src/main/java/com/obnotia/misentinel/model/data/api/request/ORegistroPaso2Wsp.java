/*
 * Request body that pairs a user and mail address with a mobile number, written by Gson under
 * "Usuario", "Mail" and "Celular". Unlike the other step-two body, it carries no digit, reference
 * code or origin number.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ORegistroPaso2Wsp {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    @SerializedName("Mail")
    @Expose
    private String Mail;
    @SerializedName("Celular")
    @Expose
    private String Celular;

    /**
     * Values pass through the setters, so a subclass that overrides a setter also affects
     * construction.
     */
    public ORegistroPaso2Wsp(String Usuario, String Mail, String Celular) {
        this.setUsuario(Usuario);
        this.setMail(Mail);
        this.setCelular(Celular);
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

    public String getCelular() {
        return Celular;
    }

    public void setCelular(String Celular) {
        this.Celular = Celular;
    }

}
