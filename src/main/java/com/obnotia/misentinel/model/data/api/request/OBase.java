package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body with user, session id and two document-type fields sent as TDocUsu and
 * UsuTipDoc.
 */
public class OBase {

    @SerializedName("TDocUsu")
    @Expose
    private String TDocUsu;

    @SerializedName("Usuario")
    @Expose
    private String Usuario;

    @SerializedName("SesionId")
    @Expose
    private String SesionId;

    /**
     * The constructor does not set this field, so it stays null until setUsuTipDoc is called. Gson
     * by default leaves null fields out of the JSON.
     */
    @SerializedName("UsuTipDoc")
    @Expose
    private String UsuTipDoc;

    /**
     * Only TDocUsu needs "this.", because its parameter has the same name as the field.
     */
    public OBase(String TDocUsu, String usuario, String sesionId) {
        this.TDocUsu = TDocUsu;
        Usuario = usuario;
        SesionId = sesionId;
    }

    public String getTDocUsu() {
        return TDocUsu;
    }

    public void setTDocUsu(String TDocUsu) {
        this.TDocUsu = TDocUsu;
    }

    public String getUsuTipDoc() {
        return UsuTipDoc;
    }

    public void setUsuTipDoc(String usuTipDoc) {
        UsuTipDoc = usuTipDoc;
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
}
