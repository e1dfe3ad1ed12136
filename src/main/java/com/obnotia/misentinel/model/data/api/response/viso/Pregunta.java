/*
 * One question of the identity check, with its code, text and alternatives, plus a display
 * position fixed at construction. Being Serializable, a whole question list can be put into a
 * Bundle or Intent. codPregunta is a boxed Integer, so a missing CodPregunta key leaves it null
 * rather than 0.
 */
package com.obnotia.misentinel.model.data.api.response.viso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Pregunta implements Serializable {
    @Expose
    @SerializedName("CodPregunta")
    private Integer codPregunta;
    @Expose
    @SerializedName("DesPregunta")
    private String desPregunta;
    @Expose
    @SerializedName("Alternativas")
    private ArrayList<Alternativa> alternativas = null;
    // Position shown on screen (1..n); set by the presenters, not sent by the service.
    private int number;

    public Pregunta(Integer codPregunta, String desPregunta, ArrayList<Alternativa> alternativas, int number) {
        this.codPregunta = codPregunta;
        this.desPregunta = desPregunta;
        this.alternativas = alternativas;
        this.number = number;
    }

    public Integer getCodPregunta() {
        return codPregunta;
    }

    public String getDesPregunta() {
        return desPregunta;
    }

    public ArrayList<Alternativa> getAlternativas() {
        return alternativas;
    }

    public int getNumber() {
        return number;
    }
}
