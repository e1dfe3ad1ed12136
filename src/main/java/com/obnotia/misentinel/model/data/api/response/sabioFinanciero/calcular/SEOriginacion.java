/*
 * Describes an origination risk assessment: a level, a colour, a description and a list of
 * Resultado_ rows. Gson binds each from the key in its @SerializedName. Producto holds one of
 * these per product, while SESeguimiento has the same keys but lists Resultado instead.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SEOriginacion implements Serializable
{

    @SerializedName("NivelRiesgo")
    @Expose
    private String nivelRiesgo;
    @SerializedName("ColorRiesgo")
    @Expose
    private String colorRiesgo;
    @SerializedName("DscRiesgo")
    @Expose
    private String dscRiesgo;
    @SerializedName("Resultado")
    @Expose
    private List<Resultado_> resultado = null;

    public String getNivelRiesgo() {
        return nivelRiesgo;
    }

    public void setNivelRiesgo(String nivelRiesgo) {
        this.nivelRiesgo = nivelRiesgo;
    }

    public String getColorRiesgo() {
        return colorRiesgo;
    }

    public void setColorRiesgo(String colorRiesgo) {
        this.colorRiesgo = colorRiesgo;
    }

    public String getDscRiesgo() {
        return dscRiesgo;
    }

    public void setDscRiesgo(String dscRiesgo) {
        this.dscRiesgo = dscRiesgo;
    }

    public List<Resultado_> getResultado() {
        return resultado;
    }

    public void setResultado(List<Resultado_> resultado) {
        this.resultado = resultado;
    }

}
