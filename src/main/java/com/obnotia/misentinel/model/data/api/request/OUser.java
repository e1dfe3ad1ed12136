/*
 * Holds a user, a password, platform, version, option and operator strings, and an integer origin,
 * all set only through the constructor. With no getters or setters, the values are read solely by
 * reflection, as Gson does when it writes the fields under their annotated keys.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OUser {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;
    @SerializedName("Password")
    @Expose
    private String Password;
    @SerializedName("Plataforma")
    @Expose
    private String Plataforma;
    @SerializedName("VersionId")
    @Expose
    private String VersionId;
    @SerializedName("VersOpc")
    @Expose
    private String VersOpc;
    @SerializedName("Operador")
    @Expose
    private String Operador;
    @SerializedName("IdOrigen")
    @Expose
    private int IdOrigen;

    public OUser(String Usuario, String Password, String Plataforma, String VersionId, String VersOpc, String Operador, int IdOrigen) {
        this.Usuario = Usuario;
        this.Password = Password;
        this.Plataforma = Plataforma;
        this.VersionId = VersionId;
        this.VersOpc = VersOpc;
        this.Operador = Operador;
        this.IdOrigen = IdOrigen;
    }

}
