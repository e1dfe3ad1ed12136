/*
 * Gson data holder for a JSON object with four text values and a nested DatosTarjeta object. Each
 * field maps to the exact key in its @SerializedName, and the getters and setters expose them with
 * no checks. SuscripcionResponse holds it as its DatosSuscripcion member.
 */
package com.obnotia.misentinel.model.data.api.response.tab_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatosSuscripcion {
    /**
     * All four text fields are String, so Gson stores whatever text the key holds without parsing
     * it. A missing key leaves the field null.
     */
    @Expose
    @SerializedName("FchAfiliacion")
    private String fchAfiliacion;
    @Expose
    @SerializedName("FchVencimiento")
    private String fchVencimiento;
    @Expose
    @SerializedName("Facturacion")
    private String facturacion;
    @Expose
    @SerializedName("FchCobro")
    private String fchCobro;
    /**
     * Stays null when the key is absent or JSON null, so callers must check it before calling its
     * getters.
     */
    @Expose
    @SerializedName("DatosTarjeta")
    private DatosTarjeta datosTarjeta;

    public String getFchAfiliacion() {
        return fchAfiliacion;
    }

    public void setFchAfiliacion(String fchAfiliacion) {
        this.fchAfiliacion = fchAfiliacion;
    }

    public String getFchVencimiento() {
        return fchVencimiento;
    }

    public void setFchVencimiento(String fchVencimiento) {
        this.fchVencimiento = fchVencimiento;
    }

    public String getFacturacion() {
        return facturacion;
    }

    public void setFacturacion(String facturacion) {
        this.facturacion = facturacion;
    }

    public String getFchCobro() {
        return fchCobro;
    }

    public void setFchCobro(String fchCobro) {
        this.fchCobro = fchCobro;
    }

    public DatosTarjeta getDatosTarjeta() {
        return datosTarjeta;
    }

    public void setDatosTarjeta(DatosTarjeta datosTarjeta) {
        this.datosTarjeta = datosTarjeta;
    }
}
