/*
 * Holds the body for a tariff-code lookup. It has no explicit constructor, so callers create it
 * empty and fill the three keys through the setters before Gson writes it.
 */
package com.obnotia.misentinel.model.data.api.request.tienda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TarifarioRequest {
    /**
     * Stays null until setCodTarifa is called, and a default Gson then omits the key.
     */
    @SerializedName("CodTarifa")
    @Expose
    private String codTarifa;
    @SerializedName("SesionId")
    @Expose
    private String sesionId;
    @SerializedName("Usuario")
    @Expose
    private String usuario;

    public String getCodTarifa() {
        return codTarifa;
    }

    public void setCodTarifa(String codTarifa) {
        this.codTarifa = codTarifa;
    }

    public String getSesionId() {
        return sesionId;
    }

    public void setSesionId(String sesionId) {
        this.sesionId = sesionId;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

}
