/*
 * Gson maps the "RepresentanteLegal" array into ItemReprLegal entries, and the field is null when
 * the key is missing.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class ItemResponseRepLegal extends BaseResponse
{
    @SerializedName("RepresentanteLegal")
    private ItemReprLegal[] RepLegal;

    public ItemResponseRepLegal() { }


    public ItemReprLegal[] getRepLegal()
    {
        return RepLegal;
    }
}
