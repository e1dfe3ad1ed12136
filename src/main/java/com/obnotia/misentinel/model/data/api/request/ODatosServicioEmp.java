package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body with a numeric FatProCod, a user id, a service code sent as "AFSerCod", and a
 * session id sent as "UseSeIDSession".
 */
public class ODatosServicioEmp {

    /**
     * Being an int, this field is always serialized, as 0 when unset. Null String fields, by
     * contrast, are dropped by default Gson.
     */
    @SerializedName("FatProCod")
    @Expose
    private int FatProCod;

    /**
     * The key is "UserID" with uppercase "D", while OBusquedaPorNombre sends "UserId". The
     * spelling must match each endpoint.
     */
    @SerializedName("UserID")
    @Expose
    private String UserID;

    @SerializedName("AFSerCod")
    @Expose
    private String AFSerCod;

    @SerializedName("UseSeIDSession")
    @Expose
    private String UseSeIDSession;

    /**
     * The parameter names differ from the fields only in case, which lets the assignments skip
     * "this.".
     */
    public ODatosServicioEmp(int fatProCod, String userId, String afSerCod, String useSeIDSession) {
        FatProCod = fatProCod;
        UserID = userId;
        AFSerCod = afSerCod;
        UseSeIDSession = useSeIDSession;
    }

    public int getFatProCod() {
        return FatProCod;
    }

    public void setFatProCod(int fatProCod) {
        FatProCod = fatProCod;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userId) {
        UserID = userId;
    }

    public String getAFSerCod() {
        return AFSerCod;
    }

    public void setAFSerCod(String afSerCod) {
        AFSerCod = afSerCod;
    }

    public String getUseSeIDSession() {
        return UseSeIDSession;
    }

    public void setUseSeIDSession(String useSeIDSession) {
        UseSeIDSession = useSeIDSession;
    }
}
