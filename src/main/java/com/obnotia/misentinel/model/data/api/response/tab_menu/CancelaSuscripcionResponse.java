/*
 * Reply to a subscription cancellation: the Estado and MensajeCliente strings on top of whatever
 * BaseResponse holds. Gson fills the inherited fields from the same JSON object.
 */
package com.obnotia.misentinel.model.data.api.response.tab_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class CancelaSuscripcionResponse extends BaseResponse {
    @Expose
    @SerializedName("Estado")
    private String estado;
    @Expose
    @SerializedName("MensajeCliente")
    private String mensajeCliente;

    public String getEstado() {
        return estado;
    }

    public String getMensajeCliente() {
        return mensajeCliente;
    }
}
