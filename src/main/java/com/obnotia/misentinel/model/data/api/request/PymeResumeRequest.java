/*
 * Request body with a document type and number, a session id, a second document pair and a
 * processing date, plus an origin number fixed at 8. It has no accessors, so its fields are read
 * only by Gson's reflection.
 */
package com.obnotia.misentinel.model.data.api.request;

import com.google.gson.annotations.SerializedName;

public class PymeResumeRequest {

    @SerializedName("origenAplicacion")
    private int origenAplicacion=8;
    @SerializedName("TipoDocumento")
    private String tipoDocumento;
    @SerializedName("NroDocumento")
    private String nroDocumento;
    @SerializedName("SesionId")
    private String sesionId;
    @SerializedName("NroDocCPT")
    private String nroDocCPT;
    @SerializedName("FechaProceso")
    private String fechaProceso;
    @SerializedName("TDocCPT")
    private String tDocCPT;

    public PymeResumeRequest(String tipoDocumento, String nroDocumento, String sesionId, String nroDocCPT, String fechaProceso, String tDocCPT) {
        this.tipoDocumento = tipoDocumento;
        this.nroDocumento = nroDocumento;
        this.sesionId = sesionId;
        this.nroDocCPT = nroDocCPT;
        this.fechaProceso = fechaProceso;
        this.tDocCPT = tDocCPT;
    }
}
