/*
 * Carries a schedule reply: values read from keys such as "MontoPrestamo", "TEA", "NumCuotas" and
 * "FechaCuotaInicial", plus the rows as a list of SDTCronogramaCredito. The class and its row type
 * both implement Serializable. A parsed instance can therefore go through Java serialization while
 * its list is the ArrayList that Gson creates by default.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CronogramaResponse implements Serializable{

    @SerializedName("MontoPrestamo")
    @Expose
    private String montoPrestamo;
    /**
     * TEA, NumCuotas and PeriodoPago are primitives. An absent key leaves 0 rather than null, and
     * a fractional JSON value such as 12.5 makes Gson's int parsing throw, so only whole numbers
     * are accepted.
     */
    @SerializedName("TEA")
    @Expose
    private int tEA;
    /**
     * TEM is a float, so a value such as 0.0095 is held to about seven significant digits and may
     * print as a slightly different decimal.
     */
    @SerializedName("TEM")
    @Expose
    private float tEM;
    @SerializedName("NumCuotas")
    @Expose
    private int numCuotas;
    @SerializedName("PeriodoPago")
    @Expose
    private int periodoPago;
    @SerializedName("Cuota")
    @Expose
    private String cuota;
    @SerializedName("FechaCuotaInicial")
    @Expose
    private String fechaCuotaInicial;
    /**
     * The rows keep the order of the JSON array. The field is null, not empty, when the key is
     * missing.
     */
    @SerializedName("SDTCronogramaCredito")
    @Expose
    private List<SDTCronogramaCredito> sDTCronogramaCredito = null;
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    public String getMontoPrestamo() {
        return montoPrestamo;
    }

    public void setMontoPrestamo(String montoPrestamo) {
        this.montoPrestamo = montoPrestamo;
    }

    public int getTEA() {
        return tEA;
    }

    public void setTEA(int tEA) {
        this.tEA = tEA;
    }

    public float getTEM() {
        return tEM;
    }

    public void setTEM(float tEM) {
        this.tEM = tEM;
    }

    public int getNumCuotas() {
        return numCuotas;
    }

    public void setNumCuotas(int numCuotas) {
        this.numCuotas = numCuotas;
    }

    public int getPeriodoPago() {
        return periodoPago;
    }

    public void setPeriodoPago(int periodoPago) {
        this.periodoPago = periodoPago;
    }

    public String getCuota() {
        return cuota;
    }

    public void setCuota(String cuota) {
        this.cuota = cuota;
    }

    public String getFechaCuotaInicial() {
        return fechaCuotaInicial;
    }

    public void setFechaCuotaInicial(String fechaCuotaInicial) {
        this.fechaCuotaInicial = fechaCuotaInicial;
    }

    public List<SDTCronogramaCredito> getSDTCronogramaCredito() {
        return sDTCronogramaCredito;
    }

    public void setSDTCronogramaCredito(List<SDTCronogramaCredito> sDTCronogramaCredito) {
        this.sDTCronogramaCredito = sDTCronogramaCredito;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

}
