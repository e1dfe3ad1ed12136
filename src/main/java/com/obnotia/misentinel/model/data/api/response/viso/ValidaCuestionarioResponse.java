/*
 * Gson mapping of a flat JSON object whose nine keys all map to String fields, from Estado and
 * CodError through three MsgVal texts to CodigoWS, each with a plain getter and setter.
 * Numeric-looking values such as NroIntDisp are kept as text, so callers must parse them and
 * handle null when a key is missing.
 */
package com.obnotia.misentinel.model.data.api.response.viso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidaCuestionarioResponse {
    /**
     * Gson fills a String field from a JSON string, number or boolean, so Estado arriving as 1 or
     * "1" is stored as the same text "1" and compares equal with equals.
     */
    @Expose
    @SerializedName("Estado")
    private String estado;
    @Expose
    @SerializedName("CodError")
    private String codError;
    @Expose
    @SerializedName("DscError")
    private String dscError;
    @Expose
    @SerializedName("CodEvaFin")
    private String codEvaFin;
    /**
     * Integer.parseInt on this value throws NumberFormatException when it is null or not a plain
     * integer, so guard any conversion.
     */
    @Expose
    @SerializedName("NroIntDisp")
    private String nroIntDisp;
    @Expose
    @SerializedName("MsgVal1")
    private String msgVal1;
    @Expose
    @SerializedName("MsgVal2")
    private String msgVal2;
    @Expose
    @SerializedName("MsgVal3")
    private String msgVal3;
    @Expose
    @SerializedName("CodigoWS")
    private String codigoWS;

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getCodError() {
        return codError;
    }

    public void setCodError(String codError) {
        this.codError = codError;
    }

    public String getDscError() {
        return dscError;
    }

    public void setDscError(String dscError) {
        this.dscError = dscError;
    }

    public String getCodEvaFin() {
        return codEvaFin;
    }

    public void setCodEvaFin(String codEvaFin) {
        this.codEvaFin = codEvaFin;
    }

    public String getNroIntDisp() {
        return nroIntDisp;
    }

    public void setNroIntDisp(String nroIntDisp) {
        this.nroIntDisp = nroIntDisp;
    }

    public String getMsgVal1() {
        return msgVal1;
    }

    public void setMsgVal1(String msgVal1) {
        this.msgVal1 = msgVal1;
    }

    public String getMsgVal2() {
        return msgVal2;
    }

    public void setMsgVal2(String msgVal2) {
        this.msgVal2 = msgVal2;
    }

    public String getMsgVal3() {
        return msgVal3;
    }

    public void setMsgVal3(String msgVal3) {
        this.msgVal3 = msgVal3;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }
}
