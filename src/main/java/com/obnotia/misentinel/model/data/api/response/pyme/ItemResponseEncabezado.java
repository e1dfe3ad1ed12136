/*
 * Gson unwraps the "SDTCONSULTACPT" key into a single InfoTitular. The getter returns null if the
 * key is absent.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.model.data.api.response.reporte.InfoTitular;

public class ItemResponseEncabezado extends BaseResponse
{
    @SerializedName("SDTCONSULTACPT")
    private InfoTitular SDTCONSULTACPT;

    public ItemResponseEncabezado() { }


    public InfoTitular getSDTCONSULTACPT()
    {
        return SDTCONSULTACPT;
    }
}
