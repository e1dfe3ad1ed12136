/*
 * Request body for sending a credit schedule, shaped to serve two calls. One constructor fills the
 * user, session, service, product, operation and credit-acceptance fields. The other fills
 * document type and number, Sesion, service, product, operation, the SBTSOCodPro code and the
 * recipient mail. Fields the chosen constructor leaves out stay null or 0. Under Gson's default
 * settings the null Strings are dropped from the JSON, while the int and long fields are still
 * sent as 0. All fields are public, so callers may also set them directly.
 */
package com.obnotia.misentinel.model.data.api.request.sabio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CronogramaEnvioRequest {
    @Expose
    @SerializedName("Usuario")
    public String usuario;
    @Expose
    @SerializedName("SesionId")
    public String sesionId;
    @Expose
    @SerializedName("AFUsuTDoc")
    public String usuTDoc;
    @Expose
    @SerializedName("AFUsuNroDoc")
    public String usuNroDoc;
    /**
     * Sesion and SesionId are separate keys: the first constructor fills only SesionId, and the
     * second fills only Sesion.
     */
    @Expose
    @SerializedName("Sesion")
    public String sesion;
    @Expose
    @SerializedName("SBTSOCodSer")
    public long codServicio;
    @Expose
    @SerializedName("SBTSOCodProd")
    public int codProd;
    /**
     * The field name starts with get, so its accessors are getGetCodOper and setGetCodOper. Both
     * constructors set it under the key SBTSOCodOpe.
     */
    @Expose
    @SerializedName("SBTSOCodOpe")
    public String getCodOper;
    @Expose
    @SerializedName("SBTSOCodPro")
    public int codOpCred;
    @Expose
    @SerializedName("MailPara")
    public String mailPara;

    @Expose
    @SerializedName("AceptaCredito")
    public String aceptaCredito;

    /**
     * Example: building with this constructor and leaving mailPara unset yields JSON without
     * MailPara but with SBTSOCodPro set to 0.
     */
    public CronogramaEnvioRequest(String usuario, String sesionId, long codServicio, int codProd, String getCodOper, String aceptaCredito) {
        this.usuario = usuario;
        this.sesionId = sesionId;
        this.codServicio = codServicio;
        this.codProd = codProd;
        this.getCodOper = getCodOper;
        this.aceptaCredito = aceptaCredito;
    }

    /**
     * Takes no usuario, sesionId or aceptaCredito, so those keys are left out of the JSON unless
     * they are set afterwards.
     */
    public CronogramaEnvioRequest(String usuTDoc, String usuNroDoc, String sesion, long codServicio, int codProd, String getCodOper, int codOpCred, String mailPara) {
        this.usuTDoc = usuTDoc;
        this.usuNroDoc = usuNroDoc;
        this.sesion = sesion;
        this.codServicio = codServicio;
        this.codProd = codProd;
        this.getCodOper = getCodOper;
        this.codOpCred = codOpCred;
        this.mailPara = mailPara;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSesionId() {
        return sesionId;
    }

    public void setSesionId(String sesionId) {
        this.sesionId = sesionId;
    }

    public String getUsuTDoc() {
        return usuTDoc;
    }

    public void setUsuTDoc(String usuTDoc) {
        this.usuTDoc = usuTDoc;
    }

    public String getUsuNroDoc() {
        return usuNroDoc;
    }

    public void setUsuNroDoc(String usuNroDoc) {
        this.usuNroDoc = usuNroDoc;
    }

    public String getSesion() {
        return sesion;
    }

    public void setSesion(String sesion) {
        this.sesion = sesion;
    }

    public long getCodServicio() {
        return codServicio;
    }

    public void setCodServicio(long codServicio) {
        this.codServicio = codServicio;
    }

    public int getCodProd() {
        return codProd;
    }

    public void setCodProd(int codProd) {
        this.codProd = codProd;
    }

    public String getGetCodOper() {
        return getCodOper;
    }

    public void setGetCodOper(String getCodOper) {
        this.getCodOper = getCodOper;
    }

    public int getCodOpCred() {
        return codOpCred;
    }

    public void setCodOpCred(int codOpCred) {
        this.codOpCred = codOpCred;
    }

    public String getMailPara() {
        return mailPara;
    }

    public void setMailPara(String mailPara) {
        this.mailPara = mailPara;
    }

    public String getAceptaCredito() {
        return aceptaCredito;
    }

    public void setAceptaCredito(String aceptaCredito) {
        this.aceptaCredito = aceptaCredito;
    }
}
