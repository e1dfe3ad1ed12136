/*
 * Gson holder for a score block: a color string, the score with its minimum and maximum as longs,
 * a risk label, and the Rangos list.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class ScoreSentinel {

    @SerializedName("ColorScore")
    @Expose
    private String ColorScore;

    @SerializedName("Score")
    @Expose
    private long Score;

    @SerializedName("Minimo")
    @Expose
    private long Minimo;

    @SerializedName("Maximo")
    @Expose
    private long Maximo;

    @SerializedName("Riesgo")
    @Expose
    private String Riesgo;

    /**
     * The list is typed as Object, so Gson fills it with generic values such as maps, lists,
     * strings and doubles rather than a domain class.
     */
    @SerializedName("Rangos")
    @Expose
    private List<Object> Rangos = null;

}
