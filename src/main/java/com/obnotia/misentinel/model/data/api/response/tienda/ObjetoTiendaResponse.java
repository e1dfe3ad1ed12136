/*
 * Gson mapping of a JSON object with an int NroReg, a Tarifario array parsed into TiendaResponse
 * items and a CodigoWS string.
 */
package com.obnotia.misentinel.model.data.api.response.tienda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjetoTiendaResponse {
    /**
     * Read straight from NroReg. Nothing here ties it to the size of tarifario, so code should not
     * assume the two agree.
     */
    @Expose
    @SerializedName("NroReg")
    private int nroReg;
    /**
     * Null when the key is missing, while an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("Tarifario")
    private List<TiendaResponse> tarifario = null;
    @Expose
    @SerializedName("CodigoWS")
    private String codigoWS;

    public List<TiendaResponse> getTarifario() {
        return tarifario;
    }

    public void setTarifario(List<TiendaResponse> tarifario) {
        this.tarifario = tarifario;
    }

    public int getNroReg() {
        return nroReg;
    }

    public void setNroReg(int nroReg) {
        this.nroReg = nroReg;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
