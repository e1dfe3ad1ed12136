/*
 * Gson mapping of a flat JSON object with four int values and a CodigoWS string, each read through
 * a plain getter and setter. Unlike SuscripcionResponse, it does not extend BaseResponse.
 */
package com.obnotia.misentinel.model.data.api.response.tab_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TabMenuResponse {
    /**
     * These four fields are primitive int, so an absent key reads as 0 and cannot be told apart
     * from a 0 that was sent. A quoted numeric string still parses, but non-numeric text makes
     * Gson throw and fail the whole parse.
     */
    @Expose
    @SerializedName("Recupera")
    private int recupera;
    @Expose
    @SerializedName("TeCuida")
    private int teCuida;
    @Expose
    @SerializedName("AlePer")
    private int alePer;
    @Expose
    @SerializedName("Mens")
    private int mens;
    @Expose
    @SerializedName("CodigoWS")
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
