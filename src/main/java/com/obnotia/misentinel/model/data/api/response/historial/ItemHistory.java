/*
 * Holds one element of the Consultados array in ListHistory, built by Gson. Each field takes the
 * JSON key in its @SerializedName; none carries @Expose, so they are filled only when Gson is not
 * set to keep exposed fields alone. It also inherits whatever BaseResponse declares.
 */
package com.obnotia.misentinel.model.data.api.response.historial;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class ItemHistory extends BaseResponse {

    /**
     * A primitive int, so a missing CNTHisItm key leaves 0 rather than null, and the JSON value
     * must be a number or a numeric string for Gson to read it.
     */
    @SerializedName("CNTHisItm")
    private int item;
    @SerializedName("CNTHisNroSer")
    private String numeroSerie;
    @SerializedName("CNTHisTDoc")
    private String tipoDocumento;
    @SerializedName("CNTHisNroDoc")
    private String numeroDocumento;
    @SerializedName("CNTHisNomRazSoc")
    private String nombreRazonSocial;
    /**
     * Kept as the raw text from the JSON; no date parsing happens here.
     */
    @SerializedName("CNTHisFchReg")
    private String fechaRegistro;
    /**
     * CNTHisFlgRepDis, CNTHisFlgReciente and CNTHisFlgPers are flags kept as Strings, not
     * booleans, so callers compare text values, and a missing key leaves null.
     */
    @SerializedName("CNTHisFlgRepDis")
    private String flagReporteDisponible;
    @SerializedName("CNTHisFlgReciente")
    private String flagReciente;
    @SerializedName("CNTHisTipRep")
    private String tipoReporte;
    @SerializedName("CNTHisFlgPers")
    private String flagPersona;

    public int getItem() {
        return item;
    }

    public String getNumeroSerie() {
        return numeroSerie;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public String getNombreRazonSocial() {
        return nombreRazonSocial;
    }

    public String getFechaRegistro() {
        return fechaRegistro;
    }

    public String getFlagReporteDisponible() {
        return flagReporteDisponible;
    }

    public String getFlagReciente() {
        return flagReciente;
    }

    public String getTipoReporte() {
        return tipoReporte;
    }

    public String getFlagPersona() {
        return flagPersona;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public void setNumeroSerie(String numeroSerie) {
        this.numeroSerie = numeroSerie;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public void setNombreRazonSocial(String nombreRazonSocial) {
        this.nombreRazonSocial = nombreRazonSocial;
    }

    public void setFechaRegistro(String fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }

    public void setFlagReporteDisponible(String flagReporteDisponible) {
        this.flagReporteDisponible = flagReporteDisponible;
    }

    public void setFlagReciente(String flagReciente) {
        this.flagReciente = flagReciente;
    }

    public void setTipoReporte(String tipoReporte) {
        this.tipoReporte = tipoReporte;
    }

    public void setFlagPersona(String flagPersona) {
        this.flagPersona = flagPersona;
    }
}
