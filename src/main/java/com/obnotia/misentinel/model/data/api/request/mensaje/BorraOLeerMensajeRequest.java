/*
 * Request body for deleting or marking one inbox message, filled by setters and serialized by Gson
 * under the lower camel-case keys in each SerializedName. It has no getters, so its values only
 * leave the object through serialization. A field left unset stays null, and default Gson drops
 * null fields from the JSON it writes.
 */
package com.obnotia.misentinel.model.data.api.request.mensaje;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BorraOLeerMensajeRequest {
    @SerializedName("correlativo")
    @Expose
    private String correlativo;
    @SerializedName("nroDocumento")
    @Expose
    private String nroDocumento;
    @SerializedName("tipoDocumento")
    @Expose
    private String tipoDocumento;
    @SerializedName("estadoMensaje")
    @Expose
    private String estadoMensaje;
    @SerializedName("sesionId")
    @Expose
    private String sesionId;
    @SerializedName("usuario")
    @Expose
    private String usuario;

    public void setCorrelativo(String correlativo) {
        this.correlativo = correlativo;
    }

    public void setNroDocumento(String nroDocumento) {
        this.nroDocumento = nroDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public void setEstadoMensaje(String estadoMensaje) {
        this.estadoMensaje = estadoMensaje;
    }

    public void setSesionId(String sesionId) {
        this.sesionId = sesionId;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
}
