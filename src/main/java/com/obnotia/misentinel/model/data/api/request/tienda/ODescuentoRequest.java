/*
 * Carries the discount query sent to the store as a JSON body. Gson writes each field under the
 * key in its @SerializedName, so the server sees those keys and never the Java names. The
 * constructor sets all nine values at once, and setters exist only for some of them, so codProd
 * and canCpt can only be set there. The int fields are primitives and are always written, as 0
 * when the caller passes 0. A null String is left out by a default Gson.
 */
package com.obnotia.misentinel.model.data.api.request.tienda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ODescuentoRequest {
    @SerializedName("Usuario")
    @Expose
    private String userId;
    @SerializedName("SesionId")
    @Expose
    private String useSeIDSession;
    @SerializedName("PSPProducto")
    @Expose
    private String pSPProducto;
    @SerializedName("PSPMedioPago")
    @Expose
    private String pSPMedioPago;
    @SerializedName("PSPCodBonificacion")
    @Expose
    private String pSPCodBonificacion;
    /**
     * The tariff amount travels as text, so the JSON carries a quoted string such as "12.50" and
     * any number formatting is up to the caller.
     */
    @SerializedName("PSPMontoTarifa")
    @Expose
    private String pSPMontoTarifa;
    @SerializedName("origenAplicacion")
    @Expose
    private int origenAplicacion;
    @SerializedName("CodProd")
    @Expose
    private int codProd;
    @SerializedName("CanCPT")
    @Expose
    private int canCpt;

    /**
     * Parameters follow the field order. Swapping two String arguments still compiles and sends
     * each value under the other's key, so keep call sites in step with this signature.
     */
    public ODescuentoRequest(String userId, String useSeIDSession, String pSPProducto, String pSPMedioPago, String pSPCodBonificacion, String pSPMontoTarifa, int origenAplicacion, int codProd, int canCpt) {
        this.userId = userId;
        this.useSeIDSession = useSeIDSession;
        this.pSPProducto = pSPProducto;
        this.pSPMedioPago = pSPMedioPago;
        this.pSPCodBonificacion = pSPCodBonificacion;
        this.pSPMontoTarifa = pSPMontoTarifa;
        this.origenAplicacion = origenAplicacion;
        this.codProd = codProd;
        this.canCpt = canCpt;
    }

    public int getOrigenAplicacion() {
        return origenAplicacion;
    }

    public void setOrigenAplicacion(int origenAplicacion) {
        this.origenAplicacion = origenAplicacion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUseSeIDSession() {
        return useSeIDSession;
    }

    public void setUseSeIDSession(String useSeIDSession) {
        this.useSeIDSession = useSeIDSession;
    }

    public String getPSPProducto() {
        return pSPProducto;
    }

    public void setPSPProducto(String pSPProducto) {
        this.pSPProducto = pSPProducto;
    }

    public String getPSPMedioPago() {
        return pSPMedioPago;
    }

    public void setPSPMedioPago(String pSPMedioPago) {
        this.pSPMedioPago = pSPMedioPago;
    }

    public String getPSPCodBonificacion() {
        return pSPCodBonificacion;
    }

    public void setPSPCodBonificacion(String pSPCodBonificacion) {
        this.pSPCodBonificacion = pSPCodBonificacion;
    }

    public String getPSPMontoTarifa() {
        return pSPMontoTarifa;
    }

    public void setPSPMontoTarifa(String pSPMontoTarifa) {
        this.pSPMontoTarifa = pSPMontoTarifa;
    }
}
