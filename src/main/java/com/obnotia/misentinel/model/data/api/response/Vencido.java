/*
 * Represents one entry read from JSON with the keys NombreEntidadVen, TipoDeudaVen, SaldoDeudaVen
 * and DiasVencidosVen, each reached through a getter and setter.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vencido {

    @SerializedName("NombreEntidadVen")
    @Expose
    private String NombreEntidadVen;

    @SerializedName("TipoDeudaVen")
    @Expose
    private String TipoDeudaVen;

    /**
     * Kept as a String, so the amount arrives as text and callers must parse it before doing any
     * arithmetic.
     */
    @SerializedName("SaldoDeudaVen")
    @Expose
    private String SaldoDeudaVen;

    /**
     * This is a primitive int, so a missing key gives 0.
     */
    @SerializedName("DiasVencidosVen")
    @Expose
    private int DiasVencidosVen;

    /**
     * Sets three of the four fields and leaves TipoDeudaVen null. The class has no no-argument
     * constructor, so Gson bypasses this constructor when parsing.
     */
    public Vencido(String nombreEntidadVen, String saldoDeudaVen, int diasVencidosVen) {

        this.NombreEntidadVen = nombreEntidadVen;
        this.SaldoDeudaVen = saldoDeudaVen;
        this.DiasVencidosVen = diasVencidosVen;

    }

    public String getNombreEntidadVen() {
        return NombreEntidadVen;
    }

    public void setNombreEntidadVen(String nombreEntidadVen) {
        NombreEntidadVen = nombreEntidadVen;
    }

    public String getTipoDeudaVen() {
        return TipoDeudaVen;
    }

    public void setTipoDeudaVen(String tipoDeudaVen) {
        TipoDeudaVen = tipoDeudaVen;
    }

    public String getSaldoDeudaVen() {
        return SaldoDeudaVen;
    }

    public void setSaldoDeudaVen(String saldoDeudaVen) {
        SaldoDeudaVen = saldoDeudaVen;
    }

    public int getDiasVencidosVen() {
        return DiasVencidosVen;
    }

    public void setDiasVencidosVen(int diasVencidosVen) {
        DiasVencidosVen = diasVencidosVen;
    }
}
