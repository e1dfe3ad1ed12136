/*
 * Maps one JSON object with keys prefixed ent into typed fields through Gson. Each field has a
 * plain getter and setter pair that does no checks or conversion.
 */
package com.obnotia.misentinel.model.data.api.response.alerta_pago;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields have no private modifier, so code in this package can read or write them without
 * going through the accessors.
 */
public class ListadoEntidadesResponse {

    @SerializedName("entTdoc")
    @Expose
    char entTdoc;
    /**
     * Because this is a primitive long, a missing key gives 0 rather than null.
     */
    @SerializedName("entNDoc")
    @Expose
    long entNDoc;
    @SerializedName("entNom")
    @Expose
    String entNom;
    @SerializedName("entLog")
    @Expose
    String entLog;
    @SerializedName("entNomidPago")
    @Expose
    String entNomidPago;
    @SerializedName("entCodIdPago")
    @Expose
    String entCodIdPago;
    /**
     * entLatitutd and entLongitud stay strings, so callers must parse them before any arithmetic.
     * Either may be null when absent.
     */
    @SerializedName("entLatitutd")
    @Expose
    String entLatitutd;
    @SerializedName("entLongitud")
    @Expose
    String entLongitud;

    public char getEntTdoc() {
        return entTdoc;
    }

    public void setEntTdoc(char entTdoc) {
        this.entTdoc = entTdoc;
    }

    public long getEntNDoc() {
        return entNDoc;
    }

    public void setEntNDoc(long entNDoc) {
        this.entNDoc = entNDoc;
    }

    public String getEntNom() {
        return entNom;
    }

    public void setEntNom(String entNom) {
        this.entNom = entNom;
    }

    public String getEntLog() {
        return entLog;
    }

    public void setEntLog(String entLog) {
        this.entLog = entLog;
    }

    public String getEntNomidPago() {
        return entNomidPago;
    }

    public void setEntNomidPago(String entNomidPago) {
        this.entNomidPago = entNomidPago;
    }

    public String getEntCodIdPago() {
        return entCodIdPago;
    }

    public void setEntCodIdPago(String entCodIdPago) {
        this.entCodIdPago = entCodIdPago;
    }

    public String getEntLatitutd() {
        return entLatitutd;
    }

    public void setEntLatitutd(String entLatitutd) {
        this.entLatitutd = entLatitutd;
    }

    public String getEntLongitud() {
        return entLongitud;
    }

    public void setEntLongitud(String entLongitud) {
        this.entLongitud = entLongitud;
    }
}
