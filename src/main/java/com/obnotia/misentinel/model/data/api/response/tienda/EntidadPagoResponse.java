/*
 * Gson mapping of a JSON object whose MedioPago array becomes a list of MedioPagoResponse items,
 * plus a CodigoWS string.
 */
package com.obnotia.misentinel.model.data.api.response.tienda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntidadPagoResponse {
    /**
     * The list is null, not empty, when MedioPago is absent or JSON null, so iterate only after a
     * null check.
     */
    @Expose
    @SerializedName("MedioPago")
    private List<MedioPagoResponse> medioPago = null;
    @Expose
    @SerializedName("CodigoWS")
    private String codigoWS;

    public List<MedioPagoResponse> getMedioPago() {
        return medioPago;
    }

    public void setMedioPago(List<MedioPagoResponse> medioPago) {
        this.medioPago = medioPago;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
