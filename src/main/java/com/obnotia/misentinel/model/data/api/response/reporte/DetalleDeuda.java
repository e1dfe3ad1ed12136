/*
 * Gson data holder for one debt detail block: three lists read from the JSON keys Vencidos,
 * InfoSBSMicrof and LineasCredito, each left null when its key is missing.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.Vencido;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class DetalleDeuda {
    @SerializedName("Vencidos")
    @Expose
    private ArrayList<Vencido> vencidos;
    @SerializedName("InfoSBSMicrof")
    @Expose
    private ArrayList<SbsMicrofinanza> infoSbs;
    @SerializedName("LineasCredito")
    @Expose
    private ArrayList<LineaDeCredito> lineaDeCreditos;
}
