/*
 * The nested object that DetalleProductoResponse carries under "SDTSabioComercial". It holds a
 * Termometro, an Evaluacion, a CapacidadPago and the "DescRiesgo" string. The three nested types
 * are filled from their own classes' mappings. Any of the four fields is null when its key is
 * missing, so a chain such as getTermometro() followed by a call on the result needs a null check
 * first.
 */
package com.obnotia.misentinel.model.data.api.response.sabioComercial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDTSabioComercial {

    @SerializedName("Termometro")
    @Expose
    private Termometro termometro;
    @SerializedName("Evaluacion")
    @Expose
    private Evaluacion evaluacion;
    /**
     * Only plain text sits at this level; the structured parts live in the three nested objects.
     */
    @SerializedName("DescRiesgo")
    @Expose
    private String descRiesgo;
    @SerializedName("CapacidadPago")
    @Expose
    private CapacidadPago capacidadPago;

    public Termometro getTermometro() {
        return termometro;
    }

    public void setTermometro(Termometro termometro) {
        this.termometro = termometro;
    }

    public Evaluacion getEvaluacion() {
        return evaluacion;
    }

    public void setEvaluacion(Evaluacion evaluacion) {
        this.evaluacion = evaluacion;
    }

    public String getDescRiesgo() {
        return descRiesgo;
    }

    public void setDescRiesgo(String descRiesgo) {
        this.descRiesgo = descRiesgo;
    }

    public CapacidadPago getCapacidadPago() {
        return capacidadPago;
    }

    public void setCapacidadPago(CapacidadPago capacidadPago) {
        this.capacidadPago = capacidadPago;
    }
}
