/*
 * Holds five String values that Gson writes as JSON: the shared UseTipDoc, UserId and SesionId
 * plus STEntTDoc and STEntNDoc. The only constructor sets all five together, and setters can
 * replace any of them before serialization.
 */
package com.obnotia.misentinel.model.data.api.request.alerta_pago;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LugaresPagoRequest {

    @SerializedName("UseTipDoc")
    @Expose
    private String useTipDoc;

    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("SesionId")
    @Expose
    private String sesionId;


    /**
     * Uses the same STEntTDoc and STEntNDoc keys as AlertaPagoCreaRequest, though that class names
     * its fields sTEUTDoc and sTEUNDoc.
     */
    @SerializedName("STEntTDoc")
    @Expose
    private String sTEntTDoc;

    @SerializedName("STEntNDoc")
    @Expose
    private String sTEntNDoc;

    /**
     * The five String parameters are not checked. A null argument is left out of the JSON by a
     * default Gson, and swapping sTEntTDoc with sTEntNDoc compiles but sends each value under the
     * other's key.
     */
    public LugaresPagoRequest(String useTipDoc, String userId, String sesionId, String sTEntTDoc, String sTEntNDoc) {
        this.useTipDoc = useTipDoc;
        this.userId = userId;
        this.sesionId = sesionId;
        this.sTEntTDoc = sTEntTDoc;
        this.sTEntNDoc = sTEntNDoc;
    }

    public String getUseTipDoc() {
        return useTipDoc;
    }

    public void setUseTipDoc(String useTipDoc) {
        this.useTipDoc = useTipDoc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSesionId() {
        return sesionId;
    }

    public void setSesionId(String sesionId) {
        this.sesionId = sesionId;
    }

    public String getSTEntTDoc() {
        return sTEntTDoc;
    }

    public void setSTEntTDoc(String sTEntTDoc) {
        this.sTEntTDoc = sTEntTDoc;
    }

    public String getSTEntNDoc() {
        return sTEntNDoc;
    }

    public void setSTEntNDoc(String sTEntNDoc) {
        this.sTEntNDoc = sTEntNDoc;
    }
}
