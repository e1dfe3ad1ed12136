/*
 * Pairs a codigoWS string with a list of VioReporte entries read by Gson. The constructor routes
 * both values through the setters.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VieronMiReporte{

    /**
     * The key is lowercase codigoWS, unlike CodigoWS in the other responses. Gson matches keys
     * case-sensitively, so the response must use this spelling.
     */
    @SerializedName("codigoWS")
    @Expose
    private String codigoWS;

    @SerializedName("VieronMiReporte")
    @Expose
    private ArrayList<VioReporte> VieronMiReporte;

    public VieronMiReporte(ArrayList<VioReporte> vieronMiReporte, String codigoWS) {
        this.setVieronMiReporte(vieronMiReporte);
        this.setCodigoWS(codigoWS);
    }

    public ArrayList<VioReporte> getVieronMiReporte() {
        return VieronMiReporte;
    }

    public void setVieronMiReporte(ArrayList<VioReporte> vieronMiReporte) {
        this.VieronMiReporte = vieronMiReporte;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
