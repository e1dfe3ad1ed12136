/*
 * Reply to deleting or marking a message, holding only the codValidacion string the service
 * returns.
 */
package com.obnotia.misentinel.model.data.api.response.mensaje;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BorrarOleerResponse {
    @SerializedName("codValidacion")
    @Expose
    private String codValidacion;

    public String getCodValidacion() {
        return codValidacion;
    }
}
