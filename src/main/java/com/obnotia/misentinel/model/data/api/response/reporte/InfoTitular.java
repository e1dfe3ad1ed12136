/*
 * Gson holder for the titular section of a report, combining MostrarScore, score data, the
 * SDTCPTMS record, a photo URL, an exclusion score and an indicator list.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.ExclusionScore;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InfoTitular {
    @SerializedName("MostrarScore")
    @Expose
    private String MostrarScore;
    @SerializedName("ScoreSentinel")
    @Expose
    private ScoreSentinel ScoreSentinel;
    @SerializedName("SDTCPTMS")
    @Expose
    private SDTCPTMS SDTCPTMS;
    @SerializedName("URLFoto")
    @Expose
    private String URLFoto;
    @SerializedName("ExclusionScore")
    private ExclusionScore ExclusionScore;
    @SerializedName("SDTIndicadoresCPT")
    @Expose
    private ArrayList<Indicador> SDTIndicadoresCPT;

    /**
     * Sets only three of the six fields; MostrarScore, ScoreSentinel and ExclusionScore stay null
     * until their setters are called.
     */
    public InfoTitular(SDTCPTMS sdtcptms,String urlFoto,ArrayList<Indicador> indicadores){
        this.SDTCPTMS = sdtcptms;
        this.URLFoto = urlFoto;
        this.SDTIndicadoresCPT = indicadores;

    }

}
