/*
 * One entry identified by document type and number, with a description, an abbreviated document
 * type, a semAct value and a revision number. The constructor fills every field except nroRev,
 * which stays 0 unless Gson sets it from NroRev.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDTBusAlf {
    @SerializedName("Tipodoc")
    @Expose
    private String tipodoc;
    @SerializedName("Numdoc")
    @Expose
    private String numdoc;
    @SerializedName("Descripcion")
    @Expose
    private String descripcion;
    @SerializedName("TipoDocAbr")
    @Expose
    private String tipoDocAbr;
    /**
     * semAct has no getter, so it is only carried through serialization and the constructor.
     */
    @SerializedName("SemAct")
    @Expose
    private String semAct;
    @SerializedName("NroRev")
    @Expose
    private int nroRev;

    public SDTBusAlf(String tipodoc, String numdoc, String descripcion, String tipoDocAbr, String semAct) {
        this.tipodoc = tipodoc;
        this.numdoc = numdoc;
        this.descripcion = descripcion;
        this.tipoDocAbr = tipoDocAbr;
        this.semAct = semAct;
    }

    public String getTipodoc() {
        return tipodoc;
    }

    public String getNumdoc() {
        return numdoc;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getTipoDocAbr() {
        return tipoDocAbr;
    }

    public int getNroRev() {
        return nroRev;
    }
}
