/*
 * Carries a credit evaluation verdict, its colour value and a list of detail lines, which Gson
 * maps from the keys in each @SerializedName.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EvaluacionCrediticia implements Serializable
{

    @SerializedName("Dictamen")
    @Expose
    private String dictamen;
    @SerializedName("ColorDictamen")
    @Expose
    private String colorDictamen;
    @SerializedName("DetalleEvaluacion")
    @Expose
    private List<String> detalleEvaluacion = null;

    public String getDictamen() {
        return dictamen;
    }

    public void setDictamen(String dictamen) {
        this.dictamen = dictamen;
    }

    public String getColorDictamen() {
        return colorDictamen;
    }

    public void setColorDictamen(String colorDictamen) {
        this.colorDictamen = colorDictamen;
    }

    public List<String> getDetalleEvaluacion() {
        return detalleEvaluacion;
    }

    public void setDetalleEvaluacion(List<String> detalleEvaluacion) {
        this.detalleEvaluacion = detalleEvaluacion;
    }

}
