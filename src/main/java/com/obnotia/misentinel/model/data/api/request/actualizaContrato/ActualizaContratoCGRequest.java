/*
 * Holds the values of one update request, which Gson writes to JSON with each field under the key
 * in its @SerializedName. Six text values are set at construction. The three int fields are either
 * set by the longer constructor or left at 0. Setters can change any value later, so the JSON
 * reflects whatever was last set.
 */
package com.obnotia.misentinel.model.data.api.request.actualizaContrato;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActualizaContratoCGRequest {

    @SerializedName("Usuario")
    @Expose
    private String usuario;

    @SerializedName("Mail")
    @Expose
    private String mail;

    @SerializedName("Celular")
    @Expose
    private String celular;

    @SerializedName("AceptaTyC")
    @Expose
    private String aceptaTyC;

    @SerializedName("SesionId")
    @Expose
    private String sesionId;

    @SerializedName("OtoCon")
    @Expose
    private String otoCon;

    /**
     * The three int fields are primitives and can't be null, so with the six-argument constructor
     * they stay 0 and Gson still writes them, for example "VerTyC":0, rather than leaving the keys
     * out.
     */
    @SerializedName("VerTyC")
    @Expose
    private int verTyC;

    @SerializedName("VerPoli")
    @Expose
    private int verPoli;

    @SerializedName("VerDatPer")
    @Expose
    private int verDatPer;


    /**
     * Leaves verTyC, verPoli and verDatPer at 0. Any of the six String arguments passed as null is
     * left out of the JSON by a default Gson, which does not write null fields.
     */
    public ActualizaContratoCGRequest(String usuario, String mail, String celular, String aceptaTyC, String sesionId, String otoCon) {
        this.usuario = usuario;
        this.mail = mail;
        this.celular = celular;
        this.aceptaTyC = aceptaTyC;
        this.sesionId = sesionId;
        this.otoCon = otoCon;
    }

    /**
     * The six leading parameters are all Strings, so passing them in the wrong order still
     * compiles and only shows up as values sent under the wrong keys.
     */
    public ActualizaContratoCGRequest(String usuario, String mail, String celular, String aceptaTyC, String sesionId, String otoCon, int verTyC, int verPoli, int verDatPer) {
        this.usuario = usuario;
        this.mail = mail;
        this.celular = celular;
        this.aceptaTyC = aceptaTyC;
        this.sesionId = sesionId;
        this.otoCon = otoCon;
        this.verTyC = verTyC;
        this.verPoli = verPoli;
        this.verDatPer = verDatPer;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getAceptaTyC() {
        return aceptaTyC;
    }

    public void setAceptaTyC(String aceptaTyC) {
        this.aceptaTyC = aceptaTyC;
    }

    public String getSesionId() {
        return sesionId;
    }

    public void setSesionId(String sesionId) {
        this.sesionId = sesionId;
    }

    public String getOtoCon() {
        return otoCon;
    }

    public void setOtoCon(String otoCon) {
        this.otoCon = otoCon;
    }

    public int getVerTyC() {
        return verTyC;
    }

    public void setVerTyC(int verTyC) {
        this.verTyC = verTyC;
    }

    public int getVerPoli() {
        return verPoli;
    }

    public void setVerPoli(int verPoli) {
        this.verPoli = verPoli;
    }

    public int getVerDatPer() {
        return verDatPer;
    }

    public void setVerDatPer(int verDatPer) {
        this.verDatPer = verDatPer;
    }
}
