/*
 * Gson fills three String amounts from the keys "DeuSBS", "DeuVenc" and "LinCred". They are
 * read-only after deserialization and null when a key is absent.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;

public class ItemInfoMesPyme
{

    @SerializedName("DeuSBS")
    private String DeuSBS;

    @SerializedName("DeuVenc")
    private String DeuVenc;

    @SerializedName("LinCred")
    private String LinCred;

    public ItemInfoMesPyme() { }


    public String getDeuSBS()
    {
        return DeuSBS;
    }


    public String getLinCred()
    {
        return LinCred;
    }


    public String getDeuVenc()
    {
        return DeuVenc;
    }
}
