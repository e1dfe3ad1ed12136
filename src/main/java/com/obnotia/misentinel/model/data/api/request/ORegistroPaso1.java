/*
 * Carries a user, a mail address and a verification-digit string as a JSON request body, and Gson
 * writes each one under the key of the same name. The class only stores what the caller passes and
 * checks nothing.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ORegistroPaso1 {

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
     * Values go through the setters rather than straight into the fields, so a subclass that
     * overrides a setter also changes what construction stores.
     */
    public ORegistroPaso1(String Usuario, String Mail, String DigitoVer) {
        this.setUsuario(Usuario);
        this.setMail(Mail);
        this.setDigitoVer(DigitoVer);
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

}
