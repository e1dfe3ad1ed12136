/*
 * Gson fills this read-only entry with five Strings whose names match their JSON keys. It is one
 * element of the "RepresentanteLegal" array held by ItemResponseRepLegal.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;

public class ItemReprLegal
{

    @SerializedName("RepLegTDoc")
    private String RepLegTDoc;

    @SerializedName("RepLegNroDoc")
    private String RepLegNroDoc;

    @SerializedName("RepLegNomRaz")
    private String RepLegNomRaz;

    @SerializedName("RepLegSemAct")
    private String RepLegSemAct;

    @SerializedName("RepLegCargo")
    private String RepLegCargo;

    public ItemReprLegal() { }


    public String getRepLegTDoc()
    {
        return RepLegTDoc;
    }


    public String getRepLegNroDoc()
    {
        return RepLegNroDoc;
    }


    public String getRepLegNomRaz()
    {
        return RepLegNomRaz;
    }


    public String getRepLegSemAct()
    {
        return RepLegSemAct;
    }


    public String getRepLegCargo()
    {
        return RepLegCargo;
    }
}
