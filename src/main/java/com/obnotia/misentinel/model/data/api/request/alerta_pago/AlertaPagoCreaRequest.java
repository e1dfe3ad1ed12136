/*
 * Carries eleven String values for one request, which Gson writes to JSON under the keys given by
 * @SerializedName. Every value is text, including the amount, date and hour fields, so no format
 * or range is checked here and whatever the caller passes is sent as is. The only constructor
 * takes all eleven values, and setters can replace any of them before serialization.
 */
package com.obnotia.misentinel.model.data.api.request.alerta_pago;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertaPagoCreaRequest {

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
     * The Java field sTEUTDoc is sent under the key STEntTDoc, the same key LugaresPagoRequest
     * uses, while AlertaPagoModificaRequest sends its field of the same Java name under STEUTDoc.
     * The annotation, not the field name, decides what the server receives.
     */
    @SerializedName("STEntTDoc")
    @Expose
    private String sTEUTDoc;

    @SerializedName("STEntNDoc")
    @Expose
    private String sTEUNDoc;

    @SerializedName("STAPFecAle")
    @Expose
    private String sTAPFecAle;

    @SerializedName("STAPHorAle")
    @Expose
    private String sTAPHorAle;

    /**
     * Kept as text, so a value such as 1500.50 reaches the JSON as the quoted string "1500.50",
     * not as a number.
     */
    @SerializedName("STAPMonto")
    @Expose
    private String sTAPMonto;

    @SerializedName("STAPEstPago")
    @Expose
    private String sTAPEstPago;

    @SerializedName("STAPFecPago")
    @Expose
    private String sTAPFecPago;

    @SerializedName("STEntNom")
    @Expose
    private String sTEUNom;

    /**
     * Eleven String parameters in a row means a swapped pair compiles and silently sends each
     * value under the other's key, so callers must follow this exact parameter order.
     */
    public AlertaPagoCreaRequest(String useTipDoc, String userId, String sesionId, String sTEUTDoc, String sTEUNDoc, String sTAPFecAle, String sTAPHorAle, String sTAPMonto, String sTAPEstPago, String sTAPFecPago, String sTEUNom) {
        this.useTipDoc = useTipDoc;
        this.userId = userId;
        this.sesionId = sesionId;
        this.sTEUTDoc = sTEUTDoc;
        this.sTEUNDoc = sTEUNDoc;
        this.sTAPFecAle = sTAPFecAle;
        this.sTAPHorAle = sTAPHorAle;
        this.sTAPMonto = sTAPMonto;
        this.sTAPEstPago = sTAPEstPago;
        this.sTAPFecPago = sTAPFecPago;
        this.sTEUNom = sTEUNom;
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

    /**
     * These accessors use a lower-case s after get and set, unlike AlertaPagoModificaRequest. Gson
     * reads the fields directly, so these method names do not affect the JSON.
     */
    public String getsTEUTDoc() {
        return sTEUTDoc;
    }

    public void setsTEUTDoc(String sTEUTDoc) {
        this.sTEUTDoc = sTEUTDoc;
    }

    public String getsTEUNDoc() {
        return sTEUNDoc;
    }

    public void setsTEUNDoc(String sTEUNDoc) {
        this.sTEUNDoc = sTEUNDoc;
    }

    public String getsTAPFecAle() {
        return sTAPFecAle;
    }

    public void setsTAPFecAle(String sTAPFecAle) {
        this.sTAPFecAle = sTAPFecAle;
    }

    public String getsTAPHorAle() {
        return sTAPHorAle;
    }

    public void setsTAPHorAle(String sTAPHorAle) {
        this.sTAPHorAle = sTAPHorAle;
    }

    public String getsTAPMonto() {
        return sTAPMonto;
    }

    public void setsTAPMonto(String sTAPMonto) {
        this.sTAPMonto = sTAPMonto;
    }

    public String getsTAPEstPago() {
        return sTAPEstPago;
    }

    public void setsTAPEstPago(String sTAPEstPago) {
        this.sTAPEstPago = sTAPEstPago;
    }

    public String getsTAPFecPago() {
        return sTAPFecPago;
    }

    public void setsTAPFecPago(String sTAPFecPago) {
        this.sTAPFecPago = sTAPFecPago;
    }

    public String getsTEUNom() {
        return sTEUNom;
    }

    public void setsTEUNom(String sTEUNom) {
        this.sTEUNom = sTEUNom;
    }
}
