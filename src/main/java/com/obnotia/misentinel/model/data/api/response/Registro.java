/*
 * Gson model for a reply with a message and a CodigoWS status string, plus validar to test that
 * status.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Registro {
    @SerializedName("MensajeRespuesta")
    @Expose
    private String MensajeRespuesta;
    @SerializedName("CodigoWS")
    @Expose
    private String CodigoWS;

    /**
     * 
     * @return
     *     The MensajeRespuesta
     */
    public String getMensajeRespuesta() {
        return MensajeRespuesta;
    }

    /**
     * 
     * @param MensajeRespuesta
     *     The MensajeRespuesta
     */
    public void setMensajeRespuesta(String MensajeRespuesta) {
        this.MensajeRespuesta = MensajeRespuesta;
    }

    /**
     *
     * @return
     *     The CodigoWS
     */
    public String getCodigoWS() {
        return CodigoWS;
    }

    /**
     *
     * @param codigoWs
     *     The CodigoWS
     */
    public void setCodigoWs(String codigoWs) {
        this.CodigoWS = codigoWs;
    }

    /**
     * Returns true only when CodigoWS equals "0" ignoring case: "0" gives true, "1" gives false.
     * The comparison is called on CodigoWS, so it must already be set by Gson or setCodigoWs.
     */
    public Boolean validar(){
        if(CodigoWS.equalsIgnoreCase("0")){
            return true;
        }
        return false;
    }
}
