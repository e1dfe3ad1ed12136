/*
 * Holds one decoded JSON reply, bound through Gson's @SerializedName keys: a CodigoWS string and a
 * list of SDTListadoAlertaPagoResponse items under SDTListadoAlertaPagos.
 */
package com.obnotia.misentinel.model.data.api.response.alerta_pago;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListaAlertaResponse {

    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    /**
     * Stays null when the reply lacks this key, so callers must check for null as well as for an
     * empty list.
     */
    @SerializedName("SDTListadoAlertaPagos")
    @Expose
    private List<SDTListadoAlertaPagoResponse> sDTListadoAlertaPagos = null;

    public List<SDTListadoAlertaPagoResponse> getSDTListadoAlertaPagos() {
        return sDTListadoAlertaPagos;
    }

    public void setSDTListadoAlertaPagos(List<SDTListadoAlertaPagoResponse> sDTListadoAlertaPagos) {
        this.sDTListadoAlertaPagos = sDTListadoAlertaPagos;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

}
