/*
 * Gson envelope for an indicator reply, holding the Indicadores array as ObjIndicadoresResponse
 * items plus the CodigoWS string; the list stays null when the key is absent.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class IndicadoresResponse {
    @SerializedName("Indicadores")
    @Expose
    private List<ObjIndicadoresResponse> indicadores = null;
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
}
