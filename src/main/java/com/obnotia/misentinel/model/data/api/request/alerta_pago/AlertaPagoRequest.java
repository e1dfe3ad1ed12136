/*
 * Holds only the three values UseTipDoc, UserId and SesionId, which the other requests in this
 * package also carry, for Gson to write as JSON.
 */
package com.obnotia.misentinel.model.data.api.request.alerta_pago;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertaPagoRequest {

    /**
     * The Java names differ from the keys: useTipoCodigo goes out as UseTipDoc and the
     * package-private field Sesionid as SesionId. Renaming a field leaves the JSON unchanged, but
     * editing an annotation string changes it.
     */
    @SerializedName("UseTipDoc")
    @Expose
    String useTipoCodigo;

    @SerializedName("UserId")
    @Expose
    String userId;

    @SerializedName("SesionId")
    @Expose
    String Sesionid;

    public AlertaPagoRequest(String useTipoCodigo, String userId, String sesionId) {
        this.useTipoCodigo = useTipoCodigo;
        this.userId = userId;
        Sesionid = sesionId;
    }

    public String getUseTipoCodigo() {
        return useTipoCodigo;
    }

    public void setUseTipoCodigo(String useTipoCodigo) {
        this.useTipoCodigo = useTipoCodigo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSesionid() {
        return Sesionid;
    }

    public void setSesionid(String sesionId) {
        Sesionid = sesionId;
    }
}
