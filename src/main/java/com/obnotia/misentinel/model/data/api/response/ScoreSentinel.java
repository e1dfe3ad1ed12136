/*
 * Holds a score result that Gson maps from the keys ColorScore, Score, Minimo, Maximo and Riesgo.
 * The fields carry @SerializedName but no @Expose, so a Gson configured to keep only exposed
 * fields would leave all of them unset.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ScoreSentinel {

    @SerializedName("ColorScore")
    private String colorScore;

    @SerializedName("Score")
    private int score;

    @SerializedName("Minimo")
    private int minimo;

    @SerializedName("Maximo")
    private int maximo;

    @SerializedName("Riesgo")
    private String riesgo;

    public ScoreSentinel() {
    }

    /**
     * Sets only score and riesgo, so minimo and maximo stay 0 and colorScore stays null.
     */
    public ScoreSentinel(int score, String riesgo) {
        this.score = score;
        this.riesgo = riesgo;
    }

    public String getColorScore() {
        return colorScore;
    }

    public void setColorScore(String colorScore) {
        this.colorScore = colorScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getMinimo() {
        return minimo;
    }

    public void setMinimo(int minimo) {
        this.minimo = minimo;
    }

    public int getMaximo() {
        return maximo;
    }

    public void setMaximo(int maximo) {
        this.maximo = maximo;
    }

    public String getRiesgo() {
        return riesgo;
    }

    public void setRiesgo(String riesgo) {
        this.riesgo = riesgo;
    }

}
