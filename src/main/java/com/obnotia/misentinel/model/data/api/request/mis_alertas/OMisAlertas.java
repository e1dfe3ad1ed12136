/*
 * Builds the request body for fetching alerts from three strings: document type, user and session
 * id. Gson writes them under the keys TDocUsuario, Usuario and SesionId.
 */
package com.obnotia.misentinel.model.data.api.request.mis_alertas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OMisAlertas {


    @SerializedName("TDocUsuario")
    @Expose
    private String TDocUsuario;
    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    @SerializedName("SesionId")
    @Expose
    private String SesionId;

    /**
     * Argument order matters here. All three parameters are Strings, so swapping tDocUsuario and
     * usuario still compiles but sends the values under the wrong keys.
     */
    public OMisAlertas(String tDocUsuario, String usuario, String sesionId){
        this.TDocUsuario=tDocUsuario;
        this.Usuario=usuario;
        this.SesionId=sesionId;
    }

    public String getTDocUsuario() {
        return TDocUsuario;
    }

    public void setTDocUsuario(String TDocUsuario) {
        this.TDocUsuario = TDocUsuario;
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
}
