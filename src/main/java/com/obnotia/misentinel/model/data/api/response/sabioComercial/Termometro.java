/*
 * Score gauge of an evaluation: the score, the minimum and maximum that frame it, its color and a
 * risk label. The values are kept as sent, with no range check, and a missing number reads 0. The
 * financial evaluation reuses these same keys through a subclass.
 */
package com.obnotia.misentinel.model.data.api.response.sabioComercial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Termometro implements Serializable {
    @SerializedName("ColorScore")
    @Expose
    private String colorScore;
    @SerializedName("Score")
    @Expose
    private int score;
    @SerializedName("Minimo")
    @Expose
    private int minimo;
    @SerializedName("Maximo")
    @Expose
    private int maximo;
    @SerializedName("Riesgo")
    @Expose
    private String riesgo;

    public String getColorScore() {
        return colorScore;
    }

    public int getScore() {
        return score;
    }

    public int getMinimo() {
        return minimo;
    }

    public int getMaximo() {
        return maximo;
    }

    public String getRiesgo() {
        return riesgo;
    }
}
