/*
 * One row of the schedule list in CronogramaResponse: a row number plus four text values under
 * "Cuota", "Interes", "Amortizacion" and "Saldo". The values stay Strings exactly as sent, so
 * summing rows or comparing them needs explicit parsing.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SDTCronogramaCredito implements Serializable{

    /**
     * A primitive int, so a row without "Nro" reads as 0 and cannot be told apart from a real row
     * 0.
     */
    @SerializedName("Nro")
    @Expose
    private int nro;
    @SerializedName("Cuota")
    @Expose
    private String cuota;
    @SerializedName("Interes")
    @Expose
    private String interes;
    @SerializedName("Amortizacion")
    @Expose
    private String amortizacion;
    @SerializedName("Saldo")
    @Expose
    private String saldo;

    public int getNro() {
        return nro;
    }

    public void setNro(int nro) {
        this.nro = nro;
    }

    public String getCuota() {
        return cuota;
    }

    public void setCuota(String cuota) {
        this.cuota = cuota;
    }

    public String getInteres() {
        return interes;
    }

    public void setInteres(String interes) {
        this.interes = interes;
    }

    public String getAmortizacion() {
        return amortizacion;
    }

    public void setAmortizacion(String amortizacion) {
        this.amortizacion = amortizacion;
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

}
