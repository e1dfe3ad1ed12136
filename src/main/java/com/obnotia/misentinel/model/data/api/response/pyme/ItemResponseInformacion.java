/*
 * Gson maps the "InfoGeneral" key into one ItemInfoGeneral, with no setter.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class ItemResponseInformacion extends BaseResponse
{
    @SerializedName("InfoGeneral")
    private ItemInfoGeneral InfoGeneral;

    public ItemResponseInformacion() { }


    public ItemInfoGeneral getInfoGeneral()
    {
        return InfoGeneral;
    }
}
