/*
 * Gson uses the no-arg constructor to fill this holder from one JSON object with four keys:
 * service info, a count, a history array of ItemConsultaPyme entries and an ItemGraficoPyme of
 * chart counts. Any key missing from the JSON leaves its field null.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class ItemConsultaHomePyme extends BaseResponse
{
    @SerializedName("InfoServicio")
    private ItemInfoServicio infoServicio;

    /**
     * The field starts with a capital letter, so its setter can assign it without "this.", because
     * the parameter name differs in case.
     */
    @SerializedName("NroConsultados")
    private Integer NroConsultados;

    /**
     * This is null when "Historial" is absent, so check for null before iterating.
     */
    @SerializedName("Historial")
    private ItemConsultaPyme[] historial;

    @SerializedName("GraficoConsultados")
    private ItemGraficoPyme graficoConsultados;

    public ItemConsultaHomePyme() { }


    public ItemInfoServicio getInfoServicio()
    {
        return infoServicio;
    }


    public void setInfoServicio(ItemInfoServicio infoServicio)
    {
        this.infoServicio = infoServicio;
    }


    public Integer getNroConsultados()
    {
        return NroConsultados;
    }


    public void setNroConsultados(Integer nroConsultados)
    {
        NroConsultados = nroConsultados;
    }


    public ItemConsultaPyme[] getHistorial()
    {
        return historial;
    }


    public void setHistorial(ItemConsultaPyme[] historial)
    {
        this.historial = historial;
    }


    /**
     * The chart counts have no setter and are filled only by deserialization.
     */
    public ItemGraficoPyme getGraficoConsultados()
    {
        return graficoConsultados;
    }
}
