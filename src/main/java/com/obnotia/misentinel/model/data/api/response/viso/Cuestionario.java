/*
 * Gson mapping of a JSON object with two String values, an Integer and a Preguntas array parsed
 * into Pregunta items. CuestionarioResponse holds it as its Cuestionario member.
 */
package com.obnotia.misentinel.model.data.api.response.viso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cuestionario {
    @Expose
    @SerializedName("CodEvaluacion")
    private String codEvaluacion;
    /**
     * Kept as the raw string sent. Nothing here parses it or checks its format.
     */
    @Expose
    @SerializedName("FechaHoraInicio")
    private String fechaHoraInicio;
    /**
     * Boxed Integer that is null when the key is absent, so unboxing it for arithmetic without a
     * null check throws.
     */
    @Expose
    @SerializedName("TiempoEvaluacion")
    private Integer tiempoEvaluacion;
    /**
     * Null rather than empty when Preguntas is missing.
     */
    @Expose
    @SerializedName("Preguntas")
    private List<Pregunta> preguntas = null;

    public String getCodEvaluacion() {
        return codEvaluacion;
    }

    public void setCodEvaluacion(String codEvaluacion) {
        this.codEvaluacion = codEvaluacion;
    }

    public String getFechaHoraInicio() {
        return fechaHoraInicio;
    }

    public void setFechaHoraInicio(String fechaHoraInicio) {
        this.fechaHoraInicio = fechaHoraInicio;
    }

    public Integer getTiempoEvaluacion() {
        return tiempoEvaluacion;
    }

    public void setTiempoEvaluacion(Integer tiempoEvaluacion) {
        this.tiempoEvaluacion = tiempoEvaluacion;
    }

    public List<Pregunta> getPreguntas() {
        return preguntas;
    }

    public void setPreguntas(List<Pregunta> preguntas) {
        this.preguntas = preguntas;
    }
}
