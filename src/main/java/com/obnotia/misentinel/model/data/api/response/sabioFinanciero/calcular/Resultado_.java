/*
 * Maps the same four keys as Resultado (indicator, expected value, actual value and rating), but
 * as a separate type that fills the list inside SEOriginacion. The two classes share no code, so a
 * field added here does not appear in the rows of SESeguimiento.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Resultado_ implements Serializable
{

    @SerializedName("Indicador")
    @Expose
    private String indicador;
    @SerializedName("ValorEsperado")
    @Expose
    private String valorEsperado;
    @SerializedName("ValorReal")
    @Expose
    private String valorReal;
    /**
     * The rating is kept as received text; nothing here maps it to a fixed set of values.
     */
    @SerializedName("Calificacion")
    @Expose
    private String calificacion;

    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    public String getValorEsperado() {
        return valorEsperado;
    }

    public void setValorEsperado(String valorEsperado) {
        this.valorEsperado = valorEsperado;
    }

    public String getValorReal() {
        return valorReal;
    }

    public void setValorReal(String valorReal) {
        this.valorReal = valorReal;
    }

    public String getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(String calificacion) {
        this.calificacion = calificacion;
    }

}
