/*
 * Holds one consulted entry as read from JSON: the name or business name, the last-access date,
 * and the document type and number, all kept as the raw strings the server sends. Gson fills it
 * through the default no-argument constructor, and callers read it through the getters.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Consulta {

    @SerializedName("NombreRazonSocial")
    @Expose
    private String nombreRazonSocial;
    /**
     * Kept as text and never parsed here, so comparing or sorting by date needs a parse first.
     */
    @SerializedName("FechaUltAcceso")
    @Expose
    private String fechaUltAcceso;
    @SerializedName("TDoc")
    @Expose
    private String tDoc;
    @SerializedName("NroDoc")
    @Expose
    private String nroDoc;

    public String getNombreRazonSocial() {
        return nombreRazonSocial;
    }

    public String getFechaUltAcceso() {
        return fechaUltAcceso;
    }

    public String gettDoc() {
        return tDoc;
    }

    public String getNroDoc() {
        return nroDoc;
    }

    public void setNombreRazonSocial(String nombreRazonSocial) {
        this.nombreRazonSocial = nombreRazonSocial;
    }

    public void setFechaUltAcceso(String fechaUltAcceso) {
        this.fechaUltAcceso = fechaUltAcceso;
    }

    public void settDoc(String tDoc) {
        this.tDoc = tDoc;
    }

    public void setNroDoc(String nroDoc) {
        this.nroDoc = nroDoc;
    }
}
