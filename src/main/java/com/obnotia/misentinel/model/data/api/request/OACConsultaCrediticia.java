/*
 * Gson request body with user, session id, service code, and a document type and number. The
 * fields are capitalised to match their JSON keys, and each has a getter and setter.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OACConsultaCrediticia {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;

    @SerializedName("SesionId")
    @Expose
    private String SesionId;

    @SerializedName("Servicio")
    @Expose
    private String Servicio;

    @SerializedName("TDoc")
    @Expose
    private String TDoc;

    @SerializedName("NroDoc")
    @Expose
    private String NroDoc;


    /**
     * The other assignments work without "this." because the parameter names start in lowercase
     * and the fields do not.
     */
    public OACConsultaCrediticia(String usuario, String sesionId, String servicio, String TDoc, String nroDoc) {
        Usuario = usuario;
        SesionId = sesionId;
        Servicio = servicio;
        // The parameter TDoc has the same name as the field. "this." is needed here, or the
        // parameter would be assigned to itself and the field would stay null.
        this.TDoc = TDoc;
        NroDoc = nroDoc;
    }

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

    public String getServicio() {
        return Servicio;
    }

    public void setServicio(String servicio) {
        Servicio = servicio;
    }

    public String getTDoc() {
        return TDoc;
    }

    public void setTDoc(String TDoc) {
        this.TDoc = TDoc;
    }

    public String getNroDoc() {
        return NroDoc;
    }

    public void setNroDoc(String nroDoc) {
        NroDoc = nroDoc;
    }
}
