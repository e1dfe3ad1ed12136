/*
 * Gson response type that adds an Integer flag and a nested DatosSuscripcion object on top of
 * whatever BaseResponse maps.
 */
package com.obnotia.misentinel.model.data.api.response.tab_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class SuscripcionResponse extends BaseResponse {
    /**
     * Boxed Integer, so a missing or null EsPremium key gives null rather than 0. Unboxing it into
     * an int without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("EsPremium")
    private Integer esPremium;
    @Expose
    @SerializedName("DatosSuscripcion")
    private DatosSuscripcion datosSuscripcion;

    public Integer getEsPremium() {
        return esPremium;
    }

    public void setEsPremium(Integer esPremium) {
        this.esPremium = esPremium;
    }

    public DatosSuscripcion getDatosSuscripcion() {
        return datosSuscripcion;
    }

    public void setDatosSuscripcion(DatosSuscripcion datosSuscripcion) {
        this.datosSuscripcion = datosSuscripcion;
    }
}
