/*
 * Holds one record that Gson decodes from a JSON response, with one field per JSON key and a plain
 * getter and setter for each. Gson fills the fields by reflection, matching each @SerializedName
 * key exactly, so the values are only meaningful after deserialization. Nothing here validates,
 * trims or converts them.
 */
package com.obnotia.misentinel.model.data.api.response.mensajeBandeja;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mensaje {

    @SerializedName("CntMsjUseTipDoc")
    @Expose
    private String  cntMsjUseTipDoc;
    @SerializedName("CntMsjUseCod")
    @Expose
    private String  cntMsjUseCod;
    /**
     * This is the only primitive field. When the key is absent or null, Gson leaves it at 0, so 0
     * cannot be told apart from a missing value, whereas the String fields stay null.
     */
    @SerializedName("CntMsjNroCor")
    @Expose
    private int cntMsjNroCor;
    /**
     * These values are kept as raw strings exactly as received, so any parsing or comparison of
     * them is left to the code that reads them.
     */
    @SerializedName("CntMsjFchEnv")
    @Expose
    private String cntMsjFchEnv;
    @SerializedName("CntMsjHorEnv")
    @Expose
    private String cntMsjHorEnv;
    @SerializedName("CntMsjAsunto")
    @Expose
    private String cntMsjAsunto;
    @SerializedName("CntMsjFchLec")
    @Expose
    private String cntMsjFchLec;
    @SerializedName("CntMsjHorLec")
    @Expose
    private String cntMsjHorLec;
    @SerializedName("CntMsjEst")
    @Expose
    private String cntMsjEst;
    @SerializedName("CntMsjTipo")
    @Expose
    private String cntMsjTipo;
    @SerializedName("CntMsjUsuEnvio")
    @Expose
    private String cntMsjUsuEnvio;
    @SerializedName("CntMsjBody")
    @Expose
    private String cntMsjBody;
    @SerializedName("CntMsjPrio")
    @Expose
    private String cntMsjPrio;
    @SerializedName("CntMsjUrlImagen")
    @Expose
    private String cntMsjUrlImagen;

    public String getCntMsjUseTipDoc() {
        return cntMsjUseTipDoc;
    }

    /**
     * Setters assign without checks, so a value set here replaces whatever Gson decoded and may be
     * null.
     */
    public void setCntMsjUseTipDoc(String cntMsjUseTipDoc) {
        this.cntMsjUseTipDoc = cntMsjUseTipDoc;
    }

    public String getCntMsjUseCod() {
        return cntMsjUseCod;
    }

    public void setCntMsjUseCod(String cntMsjUseCod) {
        this.cntMsjUseCod = cntMsjUseCod;
    }

    public int getCntMsjNroCor() {
        return cntMsjNroCor;
    }

    public void setCntMsjNroCor(int cntMsjNroCor) {
        this.cntMsjNroCor = cntMsjNroCor;
    }

    public String getCntMsjFchEnv() {
        return cntMsjFchEnv;
    }

    public void setCntMsjFchEnv(String cntMsjFchEnv) {
        this.cntMsjFchEnv = cntMsjFchEnv;
    }

    public String getCntMsjHorEnv() {
        return cntMsjHorEnv;
    }

    public void setCntMsjHorEnv(String cntMsjHorEnv) {
        this.cntMsjHorEnv = cntMsjHorEnv;
    }

    public String getCntMsjAsunto() {
        return cntMsjAsunto;
    }

    public void setCntMsjAsunto(String cntMsjAsunto) {
        this.cntMsjAsunto = cntMsjAsunto;
    }

    public String getCntMsjFchLec() {
        return cntMsjFchLec;
    }

    public void setCntMsjFchLec(String cntMsjFchLec) {
        this.cntMsjFchLec = cntMsjFchLec;
    }

    public String getCntMsjHorLec() {
        return cntMsjHorLec;
    }

    public void setCntMsjHorLec(String cntMsjHorLec) {
        this.cntMsjHorLec = cntMsjHorLec;
    }

    public String getCntMsjEst() {
        return cntMsjEst;
    }

    public void setCntMsjEst(String cntMsjEst) {
        this.cntMsjEst = cntMsjEst;
    }

    public String getCntMsjTipo() {
        return cntMsjTipo;
    }

    public void setCntMsjTipo(String cntMsjTipo) {
        this.cntMsjTipo = cntMsjTipo;
    }

    public String getCntMsjUsuEnvio() {
        return cntMsjUsuEnvio;
    }

    public void setCntMsjUsuEnvio(String cntMsjUsuEnvio) {
        this.cntMsjUsuEnvio = cntMsjUsuEnvio;
    }

    public String getCntMsjBody() {
        return cntMsjBody;
    }

    public void setCntMsjBody(String cntMsjBody) {
        this.cntMsjBody = cntMsjBody;
    }

    public String getCntMsjPrio() {
        return cntMsjPrio;
    }

    public void setCntMsjPrio(String cntMsjPrio) {
        this.cntMsjPrio = cntMsjPrio;
    }

    public String getCntMsjUrlImagen() {
        return cntMsjUrlImagen;
    }

    public void setCntMsjUrlImagen(String cntMsjUrlImagen) {
        this.cntMsjUrlImagen = cntMsjUrlImagen;
    }

}
