/*
 * Gson holder for one indicator entry, with five string fields named after their JSON keys. The
 * five-argument constructor is the only one declared, so Java code must supply every value, while
 * Gson can still create instances from JSON without calling it.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Indicador {
    @SerializedName("CICodInd")
    @Expose
    private String CICodInd;

    @SerializedName("CICodIndOrd")
    @Expose
    private String CICodIndOrd;

    @SerializedName("CIEstInd")
    @Expose
    private String CIEstInd;

    @SerializedName("CICodIndDesOpc")
    @Expose
    private String CICodIndDesOpc;

    @SerializedName("CICodIndToolTip")
    @Expose
    private String CICodIndToolTip;

    /**
     * Assigns through the Lombok-generated setters rather than writing the fields directly, in
     * parameter order.
     */
    public Indicador(String codigoInd,String codigoIndOrd,String estadoInd,String codigoIndDesOpc,String codigoIndToolTip){
        setCICodInd(codigoInd);
        setCICodIndOrd(codigoIndOrd);
        setCIEstInd(estadoInd);
        setCICodIndDesOpc(codigoIndDesOpc);
        setCICodIndToolTip(codigoIndToolTip);
    }

}
