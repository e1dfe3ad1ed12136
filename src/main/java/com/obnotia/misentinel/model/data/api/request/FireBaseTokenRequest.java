/*
 * Gson request body that carries a user, a session id, a token string sent as UseTokenApp, and a
 * numeric origin id, with a getter and setter for each.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FireBaseTokenRequest {

    @SerializedName("Usuario")
    @Expose
    private String usuario;

    @SerializedName("SesionId")
    @Expose
    private String sesionId;

    @SerializedName("UseTokenApp")
    @Expose
    private String useTokenApp;

    @SerializedName("OrigenId")
    @Expose
    private int OrigenId;


    public FireBaseTokenRequest(String usuario, String sesionId, String useTokenApp, int origenId) {
        this.usuario = usuario;
        this.sesionId = sesionId;
        this.useTokenApp = useTokenApp;
        OrigenId = origenId;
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

    public String getUseTokenApp() {
        return useTokenApp;
    }

    public void setUseTokenApp(String useTokenApp) {
        this.useTokenApp = useTokenApp;
    }

    public int getOrigenId() {
        return OrigenId;
    }

    public void setOrigenId(int origenId) {
        OrigenId = origenId;
    }
}
