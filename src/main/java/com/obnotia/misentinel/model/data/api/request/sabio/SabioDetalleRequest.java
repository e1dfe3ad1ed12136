/*
 * Request body holding user, session, service, document type and document number strings, which
 * Gson writes as Usuario, SesionId, Servicio, TDoc and NroDoc. SabioOpCreditoRequest extends it
 * with more fields.
 */
package com.obnotia.misentinel.model.data.api.request.sabio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SabioDetalleRequest {

    @Expose
    @SerializedName("Usuario")
    private String usuario;
    @Expose
    @SerializedName("SesionId")
    private String sesionId;
    @Expose
    @SerializedName("Servicio")
    private String servicio;
    /**
     * The field is named tDoc, but its accessors are getTDoc and setTDoc.
     */
    @Expose
    @SerializedName("TDoc")
    private String tDoc;
    @Expose
    @SerializedName("NroDoc")
    private String nroDoc;

    /**
     * The empty constructor leaves every field null, and SabioOpCreditoRequest's implicit
     * constructor calls it, so removing it breaks that subclass. Callers using it fill the fields
     * through the setters.
     */
    public SabioDetalleRequest(){

    }
    public SabioDetalleRequest(String usuario, String sesionId, String servicio, String tDoc, String nroDoc) {
        this.usuario = usuario;
        this.sesionId = sesionId;
        this.servicio = servicio;
        this.tDoc = tDoc;
        this.nroDoc = nroDoc;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSesionId() {
        return sesionId;
    }

    public void setSesionId(String sesionId) {
        this.sesionId = sesionId;
    }

    public String getServicio() {
        return servicio;
    }

    public void setServicio(String servicio) {
        this.servicio = servicio;
    }

    public String getTDoc() {
        return tDoc;
    }

    public void setTDoc(String tDoc) {
        this.tDoc = tDoc;
    }

    public String getNroDoc() {
        return nroDoc;
    }

    public void setNroDoc(String nroDoc) {
        this.nroDoc = nroDoc;
    }
}
