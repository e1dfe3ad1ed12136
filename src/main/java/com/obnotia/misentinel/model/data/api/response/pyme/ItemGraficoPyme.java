/*
 * Gson fills four Integer counts from the keys "SemR", "SemG", "SemA" and "SemV", and they are
 * exposed through getters only. A missing key leaves null, and unboxing that null to int throws
 * NullPointerException.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;

public class ItemGraficoPyme
{

    @SerializedName("SemR")
    private Integer SemR;

    @SerializedName("SemG")
    private Integer SemG;

    @SerializedName("SemA")
    private Integer SemA;

    @SerializedName("SemV")
    private Integer SemV;

    public ItemGraficoPyme() {}


    public Integer getSemR()
    {
        return SemR;
    }


    public Integer getSemG()
    {
        return SemG;
    }


    public Integer getSemA()
    {
        return SemA;
    }


    public Integer getSemV()
    {
        return SemV;
    }
}
