/*
 * Holds a product-detail reply as parsed by Gson: four top-level strings and one nested
 * SDTSabioComercial object read from the "SDTSabioComercial" key. Each field is bound to its JSON
 * key through @SerializedName. The accessors only read and write the fields, and a key absent from
 * the JSON leaves its field null.
 */
package com.obnotia.misentinel.model.data.api.response.sabioComercial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetalleProductoResponse {

    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    /**
     * The three Mostrar values are kept as raw strings. Nothing here turns them into booleans, so
     * callers compare the text themselves.
     */
    @SerializedName("MostrarRiesgo")
    @Expose
    private String mostrarRiesgo;
    @SerializedName("MostrarValorScore")
    @Expose
    private String mostrarValorScore;
    @SerializedName("MostrarTextoExplicativo")
    @Expose
    private String mostrarTextoExplicativo;
    @SerializedName("SDTSabioComercial")
    @Expose
    private SDTSabioComercial sDTSabioComercial;

    public SDTSabioComercial getSDTSabioComercial() {
        return sDTSabioComercial;
    }

    public void setSDTSabioComercial(SDTSabioComercial sDTSabioComercial) {
        this.sDTSabioComercial = sDTSabioComercial;
    }

    public String getMostrarRiesgo() {
        return mostrarRiesgo;
    }

    public void setMostrarRiesgo(String mostrarRiesgo) {
        this.mostrarRiesgo = mostrarRiesgo;
    }

    public String getMostrarValorScore() {
        return mostrarValorScore;
    }

    public void setMostrarValorScore(String mostrarValorScore) {
        this.mostrarValorScore = mostrarValorScore;
    }

    public String getMostrarTextoExplicativo() {
        return mostrarTextoExplicativo;
    }

    public void setMostrarTextoExplicativo(String mostrarTextoExplicativo) {
        this.mostrarTextoExplicativo = mostrarTextoExplicativo;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
