/*
 * One element of the list in DeudasSabioResponse: ten strings mapped from keys such as "TDocEnt",
 * "NombreEntidad" and "MonCanc". Gson can build instances through the empty constructor. Two other
 * constructors build them by hand, each filling a different subset of fields and leaving the rest
 * null.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SDTOCSabioFinanciero implements Serializable{

    @SerializedName("TDocEnt")
    @Expose
    private String tDocEnt;
    @SerializedName("NDocEnt")
    @Expose
    private String nDocEnt;
    @SerializedName("NombreEntidad")
    @Expose
    private String nombreEntidad;
    @SerializedName("TCred")
    @Expose
    private String tCred;
    @SerializedName("DscTCred")
    @Expose
    private String dscTCred;
    @SerializedName("Saldo")
    @Expose
    private String saldo;
    @SerializedName("Cuota")
    @Expose
    private String cuota;
    @SerializedName("PorCanc")
    @Expose
    private String porCanc;
    /**
     * The Java name nroSaldo differs from the JSON key "NSaldo". The field parses correctly only
     * while this annotation carries the key.
     */
    @SerializedName("NSaldo")
    @Expose
    private String nroSaldo;
    @SerializedName("MonCanc")
    @Expose
    private String monCanc;

    /**
     * Lets Gson instantiate through a real constructor. No field has an initializer, so every
     * field starts null until its key is read.
     */
    public SDTOCSabioFinanciero() {
    }

    /**
     * Eight-argument form that fills tDocEnt, nDocEnt, tCred, saldo, porCanc, nroSaldo, monCanc
     * and cuota, leaving nombreEntidad and dscTCred null. Here cuota comes last, although its
     * field comes before porCanc. All arguments are Strings, so passing them in field order still
     * compiles but stores values in the wrong fields.
     */
    public SDTOCSabioFinanciero(String tDocEnt, String nDocEnt, String tCred, String saldo, String porCanc, String nroSaldo, String monCanc, String cuota) {
        this.tDocEnt = tDocEnt;
        this.nDocEnt = nDocEnt;
        this.tCred = tCred;
        this.saldo = saldo;
        this.porCanc = porCanc;
        this.nroSaldo = nroSaldo;
        this.monCanc = monCanc;
        this.cuota = cuota;
    }

    /**
     * Seven-argument form that adds nombreEntidad and dscTCred but leaves porCanc, nroSaldo and
     * monCanc null. The different argument counts keep these two String-only overloads distinct.
     */
    public SDTOCSabioFinanciero(String tDocEnt, String nDocEnt, String nombreEntidad, String tCred, String dscTCred, String saldo, String cuota) {
        this.tDocEnt = tDocEnt;
        this.nDocEnt = nDocEnt;
        this.nombreEntidad = nombreEntidad;
        this.tCred = tCred;
        this.dscTCred = dscTCred;
        this.saldo = saldo;
        this.cuota = cuota;
    }

    /**
     * These accessors keep the lowercase prefix of the field name, as in gettDocEnt, so callers
     * must use these exact spellings.
     */
    public String gettDocEnt() {
        return tDocEnt;
    }

    public void settDocEnt(String tDocEnt) {
        this.tDocEnt = tDocEnt;
    }

    public String getnDocEnt() {
        return nDocEnt;
    }

    public void setnDocEnt(String nDocEnt) {
        this.nDocEnt = nDocEnt;
    }

    public String getNombreEntidad() {
        return nombreEntidad;
    }

    public void setNombreEntidad(String nombreEntidad) {
        this.nombreEntidad = nombreEntidad;
    }

    public String gettCred() {
        return tCred;
    }

    public void settCred(String tCred) {
        this.tCred = tCred;
    }

    public String getDscTCred() {
        return dscTCred;
    }

    public void setDscTCred(String dscTCred) {
        this.dscTCred = dscTCred;
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

    public String getPorCanc() {
        return porCanc;
    }

    public void setPorCanc(String porCanc) {
        this.porCanc = porCanc;
    }

    public String getNroSaldo() {
        return nroSaldo;
    }

    public void setNroSaldo(String nroSaldo) {
        this.nroSaldo = nroSaldo;
    }

    public String getMonCanc() {
        return monCanc;
    }

    public void setMonCanc(String monCanc) {
        this.monCanc = monCanc;
    }

    public String getCuota() {
        return cuota;
    }

    public void setCuota(String cuota) {
        this.cuota = cuota;
    }
}
