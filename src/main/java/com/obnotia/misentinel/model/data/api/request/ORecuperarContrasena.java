/*
 * Holds a code and a mail address that Gson writes under the JSON keys "UseCod" and "UseMail" for
 * a request body. Callers build it with the constructor and can read or replace either value
 * through its accessors before serialization.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ORecuperarContrasena {

    @SerializedName("UseCod")
    @Expose
    private String UseCod;
    @SerializedName("UseMail")
    @Expose
    private String UseMail;

    public ORecuperarContrasena(String UseCod, String UseMail) {
        this.UseCod = UseCod;
        this.UseMail = UseMail;
    }

    public String getUseCod() {
        return UseCod;
    }

    public void setUseCod(String UseCod) {
        this.UseCod = UseCod;
    }

    public String getUseMail() {
        return UseMail;
    }

    public void setUseMail(String UseMail) {
        this.UseMail = UseMail;
    }

}
