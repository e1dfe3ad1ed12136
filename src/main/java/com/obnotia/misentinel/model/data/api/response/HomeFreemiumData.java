/*
 * Carries the data of one home response: a MostrarScore value, a nested ScoreSentinel object, the
 * SemAct value, a status code and three counters, all filled by Gson from the keys in
 * @SerializedName.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.SerializedName;

public class HomeFreemiumData {

    @SerializedName("MostrarScore")
    private String mostrarScore;
    @SerializedName("ScoreSentinel")
    private ScoreSentinel scoreSentinel;
    @SerializedName("SemAct")
    private String semAct;
    /**
     * Reads only the "codigoWS" spelling, since this class does not extend BaseResponse.
     */
    @SerializedName("codigoWS")
    private String codigoWS;

    /**
     * The counters arrive as strings, so a caller that needs a number must parse them and handle
     * null or non-numeric text.
     */
    @SerializedName("contadorNotificaciones")
    private String contadorNotificaciones;

    @SerializedName("contadorPyme")
    private String contadorPyme;

    @SerializedName("contadorReporteTerceros")
    private String contadorReporteTerceros;

    public String getContadorReporteTerceros() {
        return contadorReporteTerceros;
    }

    public void setContadorReporteTerceros(String contadorReporteTerceros) {
        this.contadorReporteTerceros = contadorReporteTerceros;
    }

    public String getContadorPyme() {
        return contadorPyme;
    }

    public void setContadorPyme(String contadorPyme) {
        this.contadorPyme = contadorPyme;
    }

    public String getContadorNotificaciones() {
        return contadorNotificaciones;
    }

    public void setContadorNotificaciones(String contadorNotificaciones) {
        this.contadorNotificaciones = contadorNotificaciones;
    }


    public String getMostrarScore() {
        return mostrarScore;
    }

    public void setMostrarScore(String mostrarScore) {
        this.mostrarScore = mostrarScore;
    }

    public ScoreSentinel getScoreSentinel() {
        return scoreSentinel;
    }

    public void setScoreSentinel(ScoreSentinel scoreSentinel) {
        this.scoreSentinel = scoreSentinel;
    }

    public String getSemAct() {
        return semAct;
    }

    public void setSemAct(String semAct) {
        this.semAct = semAct;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
