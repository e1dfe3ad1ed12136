/*
 * Wraps a service-details reply: the status code under the "codigoWs" key, plus a nested
 * SDTDatosservicio that Gson builds from the JSON object of that name.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatosSerivicioResponse {
    /**
     * This class does not extend BaseResponse, so only this one spelling of the code key is read.
     */
    @SerializedName("codigoWs")
    @Expose
    private String codigoWs;
    @SerializedName("SDTDatosservicio")
    @Expose
    private SDTDatosservicio sDTDatosservicio;

    public String getCodigoWs() {
        return codigoWs;
    }

    public void setCodigoWs(String codigoWs) {
        this.codigoWs = codigoWs;
    }

    public SDTDatosservicio getSDTDatosservicio() {
        return sDTDatosservicio;
    }

    public void setSDTDatosservicio(SDTDatosservicio sDTDatosservicio) {
        this.sDTDatosservicio = sDTDatosservicio;
    }
}
