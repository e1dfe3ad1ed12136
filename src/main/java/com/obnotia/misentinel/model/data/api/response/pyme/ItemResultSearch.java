/*
 * Gson fills one search result from the "CNTHis..." keys: a document number, a document type and a
 * name, all read-only Strings.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class ItemResultSearch extends BaseResponse
{
    @SerializedName("CNTHisNroDoc")
    private String numeroDocumento;

    @SerializedName("CNTHisTDoc")
    private String tipoDocumento;

    @SerializedName("CNTHisNomRazSoc")
    private String nombreRazonSocial;

    /**
     * The constructor takes the type first and the number second, unlike the field order, and a
     * swap between these String arguments goes unnoticed by the compiler.
     */
    public ItemResultSearch(String tipoDocumento, String numeroDocumento, String nombreRazonSocial) {
        this.tipoDocumento = tipoDocumento;
        this.numeroDocumento = numeroDocumento;
        this.nombreRazonSocial = nombreRazonSocial;
    }

    public String getNumeroDocumento()
    {
        return numeroDocumento;
    }


    public String getTipoDocumento() {
        return tipoDocumento;
    }


    public String getNombreRazonSocial()
    {
        return nombreRazonSocial;
    }
}
