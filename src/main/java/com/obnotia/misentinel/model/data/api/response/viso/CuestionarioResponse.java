/*
 * Gson mapping of a JSON response carrying an Integer CodCue, a nested Cuestionario object, a
 * CodigoWS string, and an Integer ResulVISO with its DscResulVISO text.
 */
package com.obnotia.misentinel.model.data.api.response.viso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CuestionarioResponse {
    /**
     * CodCue and ResulVISO are boxed Integer, so each is null when its key is missing. Comparing
     * two Integer objects with == tests identity, not value, so use equals or intValue after a
     * null check.
     */
    @Expose
    @SerializedName("CodCue")
    private Integer codCue;
    /**
     * Null when Cuestionario is absent, so check it before calling getPreguntas.
     */
    @Expose
    @SerializedName("Cuestionario")
    private Cuestionario cuestionario;
    @Expose
    @SerializedName("CodigoWS")
    private String codigoWS;
    @Expose
    @SerializedName("ResulVISO")
    private Integer resulVISO;
    @Expose
    @SerializedName("DscResulVISO")
    private String dscResulVISO;

    public Integer getResulVISO() {
        return resulVISO;
    }

    public void setResulVISO(Integer resulVISO) {
        this.resulVISO = resulVISO;
    }

    public String getDscResulVISO() {
        return dscResulVISO;
    }

    public void setDscResulVISO(String dscResulVISO) {
        this.dscResulVISO = dscResulVISO;
    }

    public Integer getCodCue() {
        return codCue;
    }

    public void setCodCue(Integer codCue) {
        this.codCue = codCue;
    }

    public Cuestionario getCuestionario() {
        return cuestionario;
    }

    public void setCuestionario(Cuestionario cuestionario) {
        this.cuestionario = cuestionario;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
