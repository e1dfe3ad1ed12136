/*
 * Request body with a user, a document type and number, and a session id, which Gson writes under
 * "Usuario", "TDoc", "NDoc" and "SesionId". The constructor takes them in that order, and the
 * setters replace them one at a time.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTitulares {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    /**
     * Both document fields are Strings, so a document number keeps any leading zeros and is sent
     * as a JSON string.
     */
    @SerializedName("TDoc")
    @Expose
    private String TDoc;
    @SerializedName("NDoc")
    @Expose
    private String NDoc;
    @SerializedName("SesionId")
    @Expose
    private String SesionId;

    public OTitulares(String Usuario, String TDoc, String NDoc, String SesionId) {
        this.Usuario = Usuario;
        this.TDoc = TDoc;
        this.NDoc = NDoc;
        this.SesionId = SesionId;
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String Usuario) {
        this.Usuario = Usuario;
    }

    public String getTDoc() {
        return TDoc;
    }

    public void setTDoc(String TDoc) {
        this.TDoc = TDoc;
    }

    public String getNDoc() {
        return NDoc;
    }

    public void setNDoc(String NDoc) {
        this.NDoc = NDoc;
    }

    public String getSesionId() {
        return SesionId;
    }

    public void setSesionId(String SesionId) {
        this.SesionId = SesionId;
    }

}
