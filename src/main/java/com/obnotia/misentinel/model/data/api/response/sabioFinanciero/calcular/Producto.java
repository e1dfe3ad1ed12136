/*
 * Groups a product name with its nested EvaluacionCrediticia and SEOriginacion objects, which Gson
 * builds recursively from the matching JSON objects. Either one stays null if its key is absent.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Producto implements Serializable
{

    @SerializedName("Nombre")
    @Expose
    private String nombre;
    @SerializedName("EvaluacionCrediticia")
    @Expose
    private EvaluacionCrediticia evaluacionCrediticia;
    /**
     * Gson binds this by the SEOriginacion key, so the field's casing affects only the
     * getSEOriginacion and setSEOriginacion accessors, not parsing.
     */
    @SerializedName("SEOriginacion")
    @Expose
    private SEOriginacion sEOriginacion;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public EvaluacionCrediticia getEvaluacionCrediticia() {
        return evaluacionCrediticia;
    }

    public void setEvaluacionCrediticia(EvaluacionCrediticia evaluacionCrediticia) {
        this.evaluacionCrediticia = evaluacionCrediticia;
    }

    public SEOriginacion getSEOriginacion() {
        return sEOriginacion;
    }

    public void setSEOriginacion(SEOriginacion sEOriginacion) {
        this.sEOriginacion = sEOriginacion;
    }

}
