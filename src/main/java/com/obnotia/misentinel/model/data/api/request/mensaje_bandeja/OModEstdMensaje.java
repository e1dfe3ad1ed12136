/*
 * Carries the request body for changing a message's state. The constructor takes the user,
 * session, document type and code, the CntMsjNroCor value, the CntMsjEst value and the origin, and
 * Gson serializes them under the keys named in @SerializedName.
 */
package com.obnotia.misentinel.model.data.api.request.mensaje_bandeja;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OModEstdMensaje {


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
    /**
     * CntMsjNroCor is the one key this request adds over the listing request's user, session and
     * document fields. As a String it is left out of the JSON when null under Gson's default
     * settings.
     */
    @SerializedName("CntMsjNroCor")
    @Expose
    private String CntMsjNroCor;
    @SerializedName("CntMsjEst")
    @Expose
    private String CntMsjEst;
    /**
     * This JSON key starts in lower case, origenAplicacion, while the listing request sends
     * OrigenAplicacion, so keep each spelling as the receiving endpoint reads it. Being an int, it
     * is sent as 0 if never set.
     */
    @SerializedName("origenAplicacion")
    @Expose
    private int origenAplicacion;


    public OModEstdMensaje(String usuario, String sesionId, String cntMsjUseTipDoc, String cntMsjUseCod, String cntMsjNroCor, String cntMsjEst, int origenAplicacion){
        this.Usuario=usuario;
        this.SesionId=sesionId;
        this.CntMsjUseTipDoc=cntMsjUseTipDoc;
        this.CntMsjUseCod=cntMsjUseCod;
        this.CntMsjNroCor=cntMsjNroCor;
        this.CntMsjEst=cntMsjEst;
        this.origenAplicacion=origenAplicacion;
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

    public String getCntMsjNroCor() {
        return CntMsjNroCor;
    }

    public void setCntMsjNroCor(String CntMsjNroCor) {
        this.CntMsjNroCor = CntMsjNroCor;
    }

    public String getCntMsjEst() {
        return CntMsjEst;
    }

    public void setCntMsjEst(String CntMsjEst) {
        this.CntMsjEst = CntMsjEst;
    }

    public int getOrigenAplicacion() {
        return origenAplicacion;
    }

    public void setOrigenAplicacion(int origenAplicacion) {
        this.origenAplicacion = origenAplicacion;
    }
}
