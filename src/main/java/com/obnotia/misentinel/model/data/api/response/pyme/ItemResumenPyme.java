/*
 * Gson maps the "InfoMes" key into one ItemInfoMesPyme, exposed only through its getter.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class ItemResumenPyme extends BaseResponse
{
    @SerializedName("InfoMes")
    private ItemInfoMesPyme InfoMes;

    public ItemResumenPyme() { }


    public ItemInfoMesPyme getInfoMes()
    {
        return InfoMes;
    }
}
