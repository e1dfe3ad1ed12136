/*
 * Serializable Gson holder for one entity row, mapping NomEnt, Monto and InformacionAl to strings,
 * so callers must parse Monto before doing any arithmetic.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class Entidades implements Serializable {
    @SerializedName("NomEnt")
    @Expose
    private String nomEnt;
    @SerializedName("Monto")
    @Expose
    private String monto;
    @SerializedName("InformacionAl")
    @Expose
    private String informacionAl;
}
