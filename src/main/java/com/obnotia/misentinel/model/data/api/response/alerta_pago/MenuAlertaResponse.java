/*
 * Carries one JSON reply of four integer values and a CodigoWS string, each bound to its key by
 * Gson. The accessors only read and write these fields.
 */
package com.obnotia.misentinel.model.data.api.response.alerta_pago;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuAlertaResponse {

    /**
     * A key missing from the reply leaves its int at 0, which cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("Mens")
    @Expose
    private int mens;
    @SerializedName("AlePer")
    @Expose
    private int alePer;
    @SerializedName("Recupera")
    @Expose
    private int recupera;
    @SerializedName("TeCuida")
    @Expose
    private int teCuida;
    /**
     * Unlike the ints, this field stays null when absent.
     */
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    public int getTeCuida() {
        return teCuida;
    }

    public void setTeCuida(int teCuida) {
        this.teCuida = teCuida;
    }

    public int getRecupera() {
        return recupera;
    }

    public void setRecupera(int recupera) {
        this.recupera = recupera;
    }

    public int getAlePer() {
        return alePer;
    }

    public void setAlePer(int alePer) {
        this.alePer = alePer;
    }

    public int getMens() {
        return mens;
    }

    public void setMens(int mens) {
        this.mens = mens;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
