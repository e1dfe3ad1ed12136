/*
 * Describes one past consultation as read from JSON: the service code and type, the consulted
 * party's document type, number and name, the registration date, the CnpSemAct value, an alert
 * flag and the consultation kind. Gson builds it through the default constructor and callers read
 * it through the getters. Every value except the service type stays a raw string, so any date or
 * flag meaning is worked out elsewhere.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Historial {

    @SerializedName("AFSerCod")
    @Expose
    private String codSer;
    /**
     * An int field, so a missing AFSerTip key leaves it at 0, and the JSON value must be a number
     * or a string Gson can parse as one.
     */
    @SerializedName("AFSerTip")
    @Expose
    private int tipSer;
    @SerializedName("AFSerCptTDoc")
    @Expose
    private String cptTipDoc;
    @SerializedName("AFSerCptNroDoc")
    @Expose
    private String cptNumDoc;
    @SerializedName("AFSerCPTNomRaz")
    @Expose
    private String cptNom;
    @SerializedName("CnpFchReg")
    @Expose
    private String fecReg;
    @SerializedName("CnpSemAct")
    @Expose
    private String semActual;
    /**
     * The field is named falgAlerta while the key is FlgAlerta, and only the annotation decides
     * what is read.
     */
    @SerializedName("FlgAlerta")
    @Expose
    private String falgAlerta;
    @SerializedName("TipoConsulta")
    @Expose
    private String tipConsulta;

    public String getCodSer() {
        return codSer;
    }

    public void setCodSer(String codSer) {
        this.codSer = codSer;
    }

    public int getTipSer() {
        return tipSer;
    }

    public void setTipSer(int tipSer) {
        this.tipSer = tipSer;
    }

    public String getCptTipDoc() {
        return cptTipDoc;
    }

    public void setCptTipDoc(String cptTipDoc) {
        this.cptTipDoc = cptTipDoc;
    }

    public String getCptNumDoc() {
        return cptNumDoc;
    }

    public void setCptNumDoc(String cptNumDoc) {
        this.cptNumDoc = cptNumDoc;
    }

    public String getCptNom() {
        return cptNom;
    }

    public void setCptNom(String cptNom) {
        this.cptNom = cptNom;
    }

    public String getFecReg() {
        return fecReg;
    }

    public void setFecReg(String fecReg) {
        this.fecReg = fecReg;
    }

    public String getSemActual() {
        return semActual;
    }

    public void setSemActual(String semActual) {
        this.semActual = semActual;
    }

    public String getFalgAlerta() {
        return falgAlerta;
    }

    public void setFalgAlerta(String falgAlerta) {
        this.falgAlerta = falgAlerta;
    }

    public String getTipConsulta() {
        return tipConsulta;
    }

    public void setTipConsulta(String tipConsulta) {
        this.tipConsulta = tipConsulta;
    }
}
