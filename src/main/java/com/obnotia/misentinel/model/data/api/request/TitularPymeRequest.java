/*
 * Request body whose Java field names differ from its wire keys: Gson writes usuario, session,
 * tipoDocumento and numeroDocumento as "Usuario", "UseSeIDSession", "AFMVTdoc" and "AFMVNroDoc".
 * It has no accessors.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.SerializedName;

public class TitularPymeRequest{

    @SerializedName("Usuario")
    private String usuario;
    @SerializedName("UseSeIDSession")
    private String session;
    @SerializedName("AFMVTdoc")
    private String tipoDocumento;
    @SerializedName("AFMVNroDoc")
    private String numeroDocumento;

    public TitularPymeRequest(String usuario, String session, String tipoDocumento, String numeroDocumento) {
        this.usuario = usuario;
        this.session = session;
        this.tipoDocumento = tipoDocumento;
        this.numeroDocumento = numeroDocumento;
    }
}
