/*
 * Bundles six values into one object that Gson turns into JSON, each field under a key spelled
 * exactly like the field. The constructor fills all six in one call, and the getters and setters
 * read or replace them one at a time, so an instance can be built at once and adjusted before it
 * is serialized.
 */
package com.obnotia.misentinel.model.data.api.request.culqi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OMSObtDsctoCodBon {
    public OMSObtDsctoCodBon(String userId, int PSPProducto, String PSPMedioPago, String PSPCodBonificacion, Double PSPMontoTarifa, String useSeIDSession) {
        UserId = userId;
        this.PSPProducto = PSPProducto;
        this.PSPMedioPago = PSPMedioPago;
        this.PSPCodBonificacion = PSPCodBonificacion;
        this.PSPMontoTarifa = PSPMontoTarifa;
        UseSeIDSession = useSeIDSession;
    }

    @SerializedName("UserId")
    @Expose
    private String UserId;

    /**
     * Declared as primitive int, so it can never be null: an unset value reads as 0 and is always
     * written to the JSON.
     */
    @SerializedName("PSPProducto")
    @Expose
    private int PSPProducto;

    @SerializedName("PSPMedioPago")
    @Expose
    private String PSPMedioPago;

    @SerializedName("PSPCodBonificacion")
    @Expose
    private String PSPCodBonificacion;

    /**
     * Boxed Double, unlike PSPProducto, so it may be null; with Gson's default settings a null
     * amount is left out of the JSON instead of written as null.
     */
    @SerializedName("PSPMontoTarifa")
    @Expose
    private Double PSPMontoTarifa;

    @SerializedName("UseSeIDSession")
    @Expose
    private String UseSeIDSession;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getPSPProducto() {
        return PSPProducto;
    }

    public void setPSPProducto(int PSPProducto) {
        this.PSPProducto = PSPProducto;
    }

    public String getPSPMedioPago() {
        return PSPMedioPago;
    }

    public void setPSPMedioPago(String PSPMedioPago) {
        this.PSPMedioPago = PSPMedioPago;
    }

    public String getPSPCodBonificacion() {
        return PSPCodBonificacion;
    }

    public void setPSPCodBonificacion(String PSPCodBonificacion) {
        this.PSPCodBonificacion = PSPCodBonificacion;
    }

    public Double getPSPMontoTarifa() {
        return PSPMontoTarifa;
    }

    public void setPSPMontoTarifa(Double PSPMontoTarifa) {
        this.PSPMontoTarifa = PSPMontoTarifa;
    }

    public String getUseSeIDSession() {
        return UseSeIDSession;
    }

    public void setUseSeIDSession(String useSeIDSession) {
        UseSeIDSession = useSeIDSession;
    }
}
