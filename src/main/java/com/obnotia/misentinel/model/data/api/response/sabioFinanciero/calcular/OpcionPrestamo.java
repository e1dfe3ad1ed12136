/*
 * A loan option: an informative text and its alternatives. Java serialization walks the whole
 * list, so writing an instance also needs every Alternativa element to be Serializable.
 * getAlternativas hands back the stored list itself.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OpcionPrestamo implements Serializable {
    @SerializedName("TextoInformativo")
    @Expose
    private String textoInformativo;
    @SerializedName("Alternativas")
    @Expose
    private ArrayList<Alternativa> alternativas = null;

    public String getTextoInformativo() {
        return textoInformativo;
    }

    public List<Alternativa> getAlternativas() {
        return alternativas;
    }
}
