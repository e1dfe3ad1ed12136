package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for a password change. It holds user, session id, user code, a case value, and
 * the current, new and confirmation passwords. The constructor always sets OrigenAplicacion to the
 * string "8", and only setOrigenAplicacion changes it afterwards. The constructor does not compare
 * the new and confirmation values; both are sent as given.
 */
public class ONuevaContrasena {

    @SerializedName("Usuario")
    @Expose
    private String Usuario;

    /**
     * The key here is "IdSesion", whereas most other requests in this package send "SesionId".
     */
    @SerializedName("IdSesion")
    @Expose
    private String IdSesion;

    @SerializedName("UseCod")
    @Expose
    private String UseCod;

    @SerializedName("Caso")
    @Expose
    private String Caso;

    @SerializedName("UseClave")
    @Expose
    private String UseClave;

    @SerializedName("UseClaveNuev")
    @Expose
    private String UseClaveNuev;

    @SerializedName("UseClaveConf")
    @Expose
    private String UseClaveConf;

    /**
     * Declared as a String, so it serializes as "8" in quotes rather than as the number used in
     * other requests.
     */
    @SerializedName("OrigenAplicacion")
    @Expose
    private String OrigenAplicacion;

    /**
     * Seven parameters, all Strings, arrive in field order. Swapping useClaveNuev and useClaveConf
     * would still compile.
     */
    public ONuevaContrasena(String usuario, String idSesion, String useCod, String caso, String useClave, String useClaveNuev, String useClaveConf) {
        Usuario = usuario;
        IdSesion = idSesion;
        UseCod = useCod;
        Caso = caso;
        UseClave = useClave;
        UseClaveNuev = useClaveNuev;
        UseClaveConf = useClaveConf;
        // A fixed value set here rather than passed in, so every new instance sends "8".
        OrigenAplicacion = "8";
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String usuario) {
        Usuario = usuario;
    }

    public String getIdSesion() {
        return IdSesion;
    }

    public void setIdSesion(String idSesion) {
        IdSesion = idSesion;
    }

    public String getUseCod() {
        return UseCod;
    }

    public void setUseCod(String useCod) {
        UseCod = useCod;
    }

    public String getCaso() {
        return Caso;
    }

    public void setCaso(String caso) {
        Caso = caso;
    }

    public String getUseClave() {
        return UseClave;
    }

    public void setUseClave(String useClave) {
        UseClave = useClave;
    }

    public String getUseClaveNuev() {
        return UseClaveNuev;
    }

    public void setUseClaveNuev(String useClaveNuev) {
        UseClaveNuev = useClaveNuev;
    }

    public String getUseClaveConf() {
        return UseClaveConf;
    }

    public void setUseClaveConf(String useClaveConf) {
        UseClaveConf = useClaveConf;
    }

    public String getOrigenAplicacion() {
        return OrigenAplicacion;
    }

    public void setOrigenAplicacion(String origenAplicacion) {
        OrigenAplicacion = origenAplicacion;
    }

}
