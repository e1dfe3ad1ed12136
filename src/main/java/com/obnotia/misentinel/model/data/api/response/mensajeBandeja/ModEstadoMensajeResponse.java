/*
 * Carries the two strings Gson reads under the keys ContadorMensajes and CodigoWS, each left null
 * when its key is missing. The counter is text, so callers must parse it themselves.
 */
package com.obnotia.misentinel.model.data.api.response.mensajeBandeja;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModEstadoMensajeResponse  {

    @SerializedName("ContadorMensajes")
    @Expose
    private String  contadorMensajes;
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    public String getContadorMensajes() {
        return contadorMensajes;
    }

    public void setContadorMensajes(String contadorMensajes) {
        this.contadorMensajes = contadorMensajes;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

}
