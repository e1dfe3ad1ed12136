/*
 * Holds one decoded JSON reply that pairs a CodigoWS string with a list of
 * SDTLugaresCercanosSTResponse items, each field bound to its key by Gson.
 */
package com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CentroPagoResponse {

    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    /**
     * Left null when the reply omits the key, so consumers need a null check before iterating.
     */
    @SerializedName("SDTLugaresCercanosST")
    @Expose
    private List<SDTLugaresCercanosSTResponse> sDTLugaresCercanosST = null;

    public List<SDTLugaresCercanosSTResponse> getSDTLugaresCercanosST() {
        return sDTLugaresCercanosST;
    }

    public void setSDTLugaresCercanosST(List<SDTLugaresCercanosSTResponse> sDTLugaresCercanosST) {
        this.sDTLugaresCercanosST = sDTLugaresCercanosST;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

}
