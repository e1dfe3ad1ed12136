/*
 * A message list with its service code. mensajes starts null and stays null when the JSON omits
 * Mensajes, so callers must test it before iterating.
 */
package com.obnotia.misentinel.model.data.api.response.mensajeBandeja;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListarMensajeOrigenResponse {
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    @SerializedName("Mensajes")
    @Expose
    private List<Mensaje> mensajes = null;

    public String getCodigoWS() {
        return codigoWS;
    }

    public List<Mensaje> getMensajes() {
        return mensajes;
    }
}
