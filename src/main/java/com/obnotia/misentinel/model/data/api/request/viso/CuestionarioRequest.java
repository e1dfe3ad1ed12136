/*
 * Builds the questionnaire answer body sent as JSON. Callers create it empty, fill the session,
 * document and code fields through the setters, and attach the answer list before Gson writes it
 * under the keys in @SerializedName. Document type and document number each appear under two keys,
 * each pair set by separate setters, so the server gets whatever each one was given. The two int
 * codes and origenAplicacion default to 0 and are written even when never set.
 */
package com.obnotia.misentinel.model.data.api.request.viso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CuestionarioRequest {


    @SerializedName("SesionId")
    @Expose
    private String SesionId;
    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    @SerializedName("origenAplicacion")
    @Expose
    private int origenAplicacion;
    /**
     * TipDocEnt and TipoDocumento are separate fields with separate keys. Setting one leaves the
     * other null, and a default Gson then omits it.
     */
    @SerializedName("TipDocEnt")
    @Expose
    private String TipDocEnt;
    @SerializedName("TipoDocumento")
    @Expose
    private String TipoDocumento;
    @SerializedName("NumDocEnt")
    @Expose
    private String NumDocEnt;
    @SerializedName("NroDocumento")
    @Expose
    private String NroDocumento;
    @SerializedName("CodCue")
    @Expose
    private int CodCue;
    @SerializedName("CodEvaluacion")
    @Expose
    private int CodEvaluacion;
    /**
     * Sent as the JSON array PreRpta. The field holds the list reference it was given, so entries
     * added after setPreRpta are still written, and a null list drops the key.
     */
    @SerializedName("PreRpta")
    @Expose
    private ArrayList<AlternativasRequest> PreRpta ;

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String usuario) {
        Usuario = usuario;
    }

    public String getSesionId() {
        return SesionId;
    }

    public void setSesionId(String sesionId) {
        SesionId = sesionId;
    }

    public int getOrigenAplicacion() {
        return origenAplicacion;
    }

    public void setOrigenAplicacion(int origenAplicacion) {
        this.origenAplicacion = origenAplicacion;
    }

    public String getTipoDocumento() {
        return TipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        TipoDocumento = tipoDocumento;
    }

    public String getNroDocumento() {
        return NroDocumento;
    }

    public void setNroDocumento(String nroDocumento) {
        NroDocumento = nroDocumento;
    }

    public int getCodCue() {
        return CodCue;
    }

    public void setCodCue(int codCue) {
        CodCue = codCue;
    }

    public int getCodEvaluacion() {
        return CodEvaluacion;
    }

    public void setCodEvaluacion(int codEvaluacion) {
        CodEvaluacion = codEvaluacion;
    }

    public ArrayList<AlternativasRequest> getPreRpta() {
        return PreRpta;
    }

    public void setPreRpta(ArrayList<AlternativasRequest> preRpta) {
        PreRpta = preRpta;
    }

    public String getTipDocEnt() {
        return TipDocEnt;
    }

    public void setTipDocEnt(String tipDocEnt) {
        TipDocEnt = tipDocEnt;
    }

    public String getNumDocEnt() {
        return NumDocEnt;
    }

    public void setNumDocEnt(String numDocEnt) {
        NumDocEnt = numDocEnt;
    }
}
