/*
 * Gson request body that holds the session id, the user's document type and number, and a second
 * document pair sent as NroDocCPT and TDocCPT.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.SerializedName;

public class FavoriteRequest {

    @SerializedName("SesionId")
    private String sesionId;

    @SerializedName("TipoDocumento")
    private String tipoDocumento;

    @SerializedName("NroDocumento")
    private String nroDocumento;

    @SerializedName("NroDocCPT")
    private String nroDocCPT;

    @SerializedName("TDocCPT")
    private String tDocCPT;

    /**
     * The initializer runs before the constructor body, and no setter exists, so every instance
     * sends 8.
     */
    @SerializedName("origenAplicacion")
    private int origenAplicacion = 8;

    /**
     * The parameters come in a different order from the fields. Since all of them are Strings,
     * swapped arguments still compile.
     */
    public FavoriteRequest(String tipoDocumento, String nroDocumento, String sesionId, String nroDocCPT, String tDocCPT) {
        this.tipoDocumento = tipoDocumento;
        this.nroDocumento = nroDocumento;
        this.sesionId = sesionId;
        this.nroDocCPT = nroDocCPT;
        this.tDocCPT = tDocCPT;
    }


}
