/*
 * Lombok generates a getter and a setter for each field: the CodigoWS code and the Entidades list,
 * which is null when that key is missing.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Reactiva {
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    @SerializedName("Entidades")
    @Expose
    private List<Entidades> entidades = null;
}
