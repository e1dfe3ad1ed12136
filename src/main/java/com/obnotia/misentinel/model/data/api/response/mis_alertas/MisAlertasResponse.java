/*
 * Serves as the top-level Gson target for a JSON response with two string fields and a list of
 * ListadoAlertasPersonales. Each list entry is decoded from the array found under its key.
 */
package com.obnotia.misentinel.model.data.api.response.mis_alertas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MisAlertasResponse {

    @SerializedName("ServicioActivo")
    @Expose
    private String servicioActivo;
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    /**
     * The field stays null when the key is absent, so callers must check for null before
     * iterating. An empty JSON array yields an empty list instead.
     */
    @SerializedName("SDTListadoAlertasPersonales")
    @Expose
    private List<ListadoAlertasPersonales> listadoAlertasPersonales = null;
    public List<ListadoAlertasPersonales> getListadoAlertasPersonales() {
        return listadoAlertasPersonales;
    }

    public void setListadoAlertasPersonales(List<ListadoAlertasPersonales> listadoAlertasPersonales) {
        this.listadoAlertasPersonales = listadoAlertasPersonales;
    }

    public String getServicioActivo() {
        return servicioActivo;
    }

    public void setServicioActivo(String servicioActivo) {
        this.servicioActivo = servicioActivo;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

}
