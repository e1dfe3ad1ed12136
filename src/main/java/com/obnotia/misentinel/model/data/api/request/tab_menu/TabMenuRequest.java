/*
 * Request body for the tab-menu calls, identifying the caller by document type, document number
 * and session id under capitalized JSON keys.
 */
package com.obnotia.misentinel.model.data.api.request.tab_menu;

import com.google.gson.annotations.SerializedName;

public class TabMenuRequest {

    @SerializedName("TipoDocumento")
    private String tipoDocumento;

    @SerializedName("NroDocumento")
    private String nroDocumento;

    @SerializedName("SesionId")
    private String sesionId;

    /**
     * No setter exists and the constructor leaves it alone, so every request sends 8.
     */
    @SerializedName("origenAplicacion")
    private int origenAplicacion = 8;

    public TabMenuRequest(String tipoDocumento, String nroDocumento, String sesionId) {
        this.tipoDocumento = tipoDocumento;
        this.nroDocumento = nroDocumento;
        this.sesionId = sesionId;
    }
}
