/*
 * Holds the request body for listing inbox messages by origin. The constructor fills all seven
 * fields at once. Gson turns the object into JSON using the @SerializedName keys, and @Expose
 * keeps each field in the output even when Gson is built to skip unannotated fields.
 */
package com.obnotia.misentinel.model.data.api.request.mensaje_bandeja;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OListarMensajeOrigen {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    @SerializedName("SesionId")
    @Expose
    private String SesionId;
    @SerializedName("CntMsjUseTipDoc")
    @Expose
    private String CntMsjUseTipDoc;
    @SerializedName("CntMsjUseCod")
    @Expose
    private String CntMsjUseCod;
    @SerializedName("CntMsjEst")
    @Expose
    private String CntMsjEst;
    @SerializedName("CCVisOrigenId")
    @Expose
    private int CCVisOrigenId;

    @SerializedName("OrigenAplicacion")
    @Expose
    private int OrigenAplicacion;
    /**
     * The two Integer parameters are unboxed into int fields, so passing null for either one
     * throws NullPointerException here rather than leaving a default. Pass a number such as 0
     * instead.
     */
    public OListarMensajeOrigen(String usuario, String sesionId, String cntMsjUseTipDoc, String cntMsjUseCod, String cntMsjEst, Integer cCVisOrigenId, Integer origenAplicacion){
        this.Usuario=usuario;
        this.SesionId=sesionId;
        this.CntMsjUseTipDoc=cntMsjUseTipDoc;
        this.CntMsjUseCod=cntMsjUseCod;
        this.CntMsjEst=cntMsjEst;
        this.CCVisOrigenId=cCVisOrigenId;
        this.OrigenAplicacion=origenAplicacion;
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String Usuario) {
        this.Usuario = Usuario;
    }

    public String getSesionId() {
        return SesionId;
    }

    public void setSesionId(String SesionId) {
        this.SesionId = SesionId;
    }

    public String getCntMsjUseTipDoc() {
        return CntMsjUseTipDoc;
    }

    public void setCntMsjUseTipDoc(String CntMsjUseTipDoc) {
        this.CntMsjUseTipDoc = CntMsjUseTipDoc;
    }

    public String getCntMsjUseCod() {
        return CntMsjUseCod;
    }

    public void setCntMsjUseCod(String CntMsjUseCod) {
        this.CntMsjUseCod = CntMsjUseCod;
    }

    public String getCntMsjEst() {
        return CntMsjEst;
    }

    public void setCntMsjEst(String CntMsjEst) {
        this.CntMsjEst = CntMsjEst;
    }

    public int getCCVisOrigenId() {
        return CCVisOrigenId;
    }

    public void setCCVisOrigenId(int CCVisOrigenId) {
        this.CCVisOrigenId = CCVisOrigenId;
    }

    public int getOrigenAplicacion() {
        return OrigenAplicacion;
    }

    public void setOrigenAplicacion(int origenAplicacion) {
        OrigenAplicacion = origenAplicacion;
    }
}
