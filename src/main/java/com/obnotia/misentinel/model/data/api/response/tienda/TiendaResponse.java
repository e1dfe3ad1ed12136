/*
 * Gson mapping of one Tarifario item: fourteen JSON keys map onto String and int fields, and two
 * further fields carry neither @Expose nor @SerializedName. Every method is a plain getter or
 * setter with no validation. Implementing Serializable lets a whole item go through Java
 * serialization, which works because every field is a String or an int.
 */
package com.obnotia.misentinel.model.data.api.response.tienda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TiendaResponse implements Serializable {
    @Expose
    @SerializedName("FATarCabCod")
    private String fATarCabCod;
    @Expose
    @SerializedName("FATarCod")
    private String fATarCod;
    /**
     * FATipTarCod and FATarPerPag are the only int fields. A missing key gives 0, and a
     * non-numeric value makes Gson throw, failing the whole parse rather than just this item.
     */
    @Expose
    @SerializedName("FATipTarCod")
    private int fATipTarCod;
    @Expose
    @SerializedName("FATarCanCpt")
    private String fATarCanCpt;
    /**
     * Held as String, so a numeric value arrives as its text and must be parsed before any
     * arithmetic. An absent key leaves null.
     */
    @Expose
    @SerializedName("FATarMonTotal")
    private String fATarMonTotal;
    @Expose
    @SerializedName("FATarPerPag")
    private int fATarPerPag;
    @Expose
    @SerializedName("FATarLimIni")
    private String fATarLimIni;
    @Expose
    @SerializedName("FATarLimFin")
    private String fATarLimFin;
    @Expose
    @SerializedName("FATarEst")
    private String fATarEst;
    @Expose
    @SerializedName("FATarForPag")
    private String fATarForPag;
    @Expose
    @SerializedName("FATarSel")
    private String fATarSel;
    @Expose
    @SerializedName("FaTarDes")
    private String faTarDes;
    @Expose
    @SerializedName("FATarFlgRecu")
    private String fATarFlgRecu;
    @Expose
    @SerializedName("FATarFlgPlan")
    private String fATarFlgPlan;
    //Campos falsos
    private String titulo = "";
    private String subtitulo;

    /**
     * Returns an empty string rather than null until set, because of the field initializer.
     * Calling setTitulo(null) removes that guarantee.
     */
    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Unlike getTitulo, returns null until setSubtitulo has been called.
     */
    public String getSubtitulo() {
        return subtitulo;
    }

    public void setSubtitulo(String subtitulo) {
        this.subtitulo = subtitulo;
    }

    public String getFATarCabCod() {
        return fATarCabCod;
    }

    public void setFATarCabCod(String fATarCabCod) {
        this.fATarCabCod = fATarCabCod;
    }

    public String getFATarCod() {
        return fATarCod;
    }

    public void setFATarCod(String fATarCod) {
        this.fATarCod = fATarCod;
    }

    public int getFATipTarCod() {
        return fATipTarCod;
    }

    public void setFATipTarCod(int fATipTarCod) {
        this.fATipTarCod = fATipTarCod;
    }

    public String getFATarCanCpt() {
        return fATarCanCpt;
    }

    public void setFATarCanCpt(String fATarCanCpt) {
        this.fATarCanCpt = fATarCanCpt;
    }

    public String getFATarMonTotal() {
        return fATarMonTotal;
    }

    public void setFATarMonTotal(String fATarMonTotal) {
        this.fATarMonTotal = fATarMonTotal;
    }

    public int getFATarPerPag() {
        return fATarPerPag;
    }

    public void setFATarPerPag(int fATarPerPag) {
        this.fATarPerPag = fATarPerPag;
    }

    public String getFATarLimIni() {
        return fATarLimIni;
    }

    public void setFATarLimIni(String fATarLimIni) {
        this.fATarLimIni = fATarLimIni;
    }

    public String getFATarLimFin() {
        return fATarLimFin;
    }

    public void setFATarLimFin(String fATarLimFin) {
        this.fATarLimFin = fATarLimFin;
    }

    public String getFATarEst() {
        return fATarEst;
    }

    public void setFATarEst(String fATarEst) {
        this.fATarEst = fATarEst;
    }

    public String getFATarForPag() {
        return fATarForPag;
    }

    public void setFATarForPag(String fATarForPag) {
        this.fATarForPag = fATarForPag;
    }

    public String getFATarSel() {
        return fATarSel;
    }

    public void setFATarSel(String fATarSel) {
        this.fATarSel = fATarSel;
    }

    public String getFaTarDes() {
        return faTarDes;
    }

    public void setFaTarDes(String faTarDes) {
        this.faTarDes = faTarDes;
    }

    public String getFATarFlgRecu() {
        return fATarFlgRecu;
    }

    public void setFATarFlgRecu(String fATarFlgRecu) {
        this.fATarFlgRecu = fATarFlgRecu;
    }

    public String getFATarFlgPlan() {
        return fATarFlgPlan;
    }

    public void setFATarFlgPlan(String fATarFlgPlan) {
        this.fATarFlgPlan = fATarFlgPlan;
    }
}
