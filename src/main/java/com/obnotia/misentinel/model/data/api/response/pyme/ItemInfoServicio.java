/*
 * Gson fills a service holder with a service number, a count of available units (both Integer,
 * null if missing) and a "Caducidad" value kept as an unparsed string. It has getters only.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class ItemInfoServicio extends BaseResponse
{
    @SerializedName("Servicio")
    private Integer servicio;

    @SerializedName("Disponibles")
    private Integer disponibles;

    @SerializedName("Caducidad")
    private String caducidad;

    public ItemInfoServicio() { }


    public Integer getDisponibles()
    {
        return disponibles;
    }


    public String getCaducidad()
    {
        return caducidad;
    }


    public Integer getServicio()
    {
        return servicio;
    }
}
