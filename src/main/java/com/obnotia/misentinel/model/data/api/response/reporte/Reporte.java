/*
 * Top-level Gson holder for a report reply, pairing the InfoTitular section with a codigoWS string
 * read from a lowercase key, unlike CodigoWS in IndicadoresResponse.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class Reporte {

    @SerializedName("InfoTitular")
    @Expose
    private InfoTitular InfoTitular;

    @SerializedName("codigoWS")
    @Expose
    private String codigoWS;

    public Reporte(InfoTitular infoTitular, String codigoWS){
        this.InfoTitular = infoTitular;
        this.codigoWS = codigoWS;
    }

}
