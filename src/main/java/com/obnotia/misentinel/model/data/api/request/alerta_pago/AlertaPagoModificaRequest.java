/*
 * Holds up to eleven String values for one request, which Gson writes to JSON under the keys in
 * @SerializedName. The three constructors fill no values, seven values or all eleven, and setters
 * can fill the rest afterwards. Fields never set stay null, and a default Gson leaves them out of
 * the JSON, so the constructor chosen decides which keys the server sees.
 */
package com.obnotia.misentinel.model.data.api.request.alerta_pago;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertaPagoModificaRequest {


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
     * The keys here are STEUTDoc, STEUNDoc and, below, STEUNom, whereas AlertaPagoCreaRequest
     * sends the values of the same Java fields under STEntTDoc, STEntNDoc and STEntNom.
     */
    @SerializedName("STEUTDoc")
    @Expose
    private String sTEUTDoc;

    @SerializedName("STEUNDoc")
    @Expose
    private String sTEUNDoc;

    @SerializedName("STAPFecAle")
    @Expose
    private String sTAPFecAle;

    @SerializedName("STAPEstPago")
    @Expose
    private String sTAPEstPago;

    @SerializedName("STAPHorAle")
    @Expose
    private String sTAPHorAle;

    @SerializedName("STAPMonto")
    @Expose
    private String sTAPMonto;

    @SerializedName("STAPFecPago")
    @Expose
    private String sTAPFecPago;

    @SerializedName("STEUNom")
    @Expose
    private String sTEUNom;

    /**
     * Leaves every field null, and callers fill what they need through the setters. Gson can also
     * use this constructor when reading JSON into the class.
     */
    public AlertaPagoModificaRequest() {
    }

    /**
     * Sets only seven values and leaves sTAPHorAle, sTAPMonto, sTAPFecPago and sTEUNom null. With
     * a default Gson, a request built this way carries just UseTipDoc, UserId, SesionId, STEUTDoc,
     * STEUNDoc, STAPFecAle and STAPEstPago unless setters add more.
     */
    public AlertaPagoModificaRequest(String useTipDoc, String userId, String sesionId, String sTEUTDoc, String sTEUNDoc, String sTAPFecAle, String sTAPEstPago) {
        this.useTipDoc = useTipDoc;
        this.userId = userId;
        this.sesionId = sesionId;
        this.sTEUTDoc = sTEUTDoc;
        this.sTEUNDoc = sTEUNDoc;
        this.sTAPFecAle = sTAPFecAle;
        this.sTAPEstPago = sTAPEstPago;
    }

    /**
     * Takes sTAPEstPago ninth, after sTAPMonto, although the field is declared before sTAPHorAle.
     * Since every parameter is a String, a caller following field order would still compile and
     * send values under the wrong keys.
     */
    public AlertaPagoModificaRequest(String useTipDoc, String userId, String sesionId, String sTEUTDoc, String sTEUNDoc, String sTAPFecAle, String sTAPHorAle, String sTAPMonto, String sTAPEstPago, String sTAPFecPago, String sTEUNom) {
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
     * These accessors capitalise the S (getSTEUTDoc), unlike AlertaPagoCreaRequest. Gson uses the
     * fields, not these methods, for the JSON.
     */
    public String getSTEUTDoc() {
        return sTEUTDoc;
    }

    public void setSTEUTDoc(String sTEUTDoc) {
        this.sTEUTDoc = sTEUTDoc;
    }

    public String getSTEUNDoc() {
        return sTEUNDoc;
    }

    public void setSTEUNDoc(String sTEUNDoc) {
        this.sTEUNDoc = sTEUNDoc;
    }

    public String getSTAPFecAle() {
        return sTAPFecAle;
    }

    public void setSTAPFecAle(String sTAPFecAle) {
        this.sTAPFecAle = sTAPFecAle;
    }

    public String getSTAPHorAle() {
        return sTAPHorAle;
    }

    public void setSTAPHorAle(String sTAPHorAle) {
        this.sTAPHorAle = sTAPHorAle;
    }

    public String getSTAPMonto() {
        return sTAPMonto;
    }

    public void setSTAPMonto(String sTAPMonto) {
        this.sTAPMonto = sTAPMonto;
    }

    public String getSTAPEstPago() {
        return sTAPEstPago;
    }

    public void setSTAPEstPago(String sTAPEstPago) {
        this.sTAPEstPago = sTAPEstPago;
    }

    public String getSTAPFecPago() {
        return sTAPFecPago;
    }

    public void setSTAPFecPago(String sTAPFecPago) {
        this.sTAPFecPago = sTAPFecPago;
    }

    public String getSTEUNom() {
        return sTEUNom;
    }

    public void setSTEUNom(String sTEUNom) {
        this.sTEUNom = sTEUNom;
    }
}
