/*
 * Carries only the CodigoWS code a contract update returns; Gson skips any other keys in the
 * reply.
 */
package com.obnotia.misentinel.model.data.api.response.actualizaContrato;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActualizaContratoCGResponse {
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;

    public String getCodigoWS() {
        return codigoWS;
    }
}
