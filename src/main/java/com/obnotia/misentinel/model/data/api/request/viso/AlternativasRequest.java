/*
 * Pairs a question code with the chosen alternative code for one answer of the identity check;
 * both values are fixed at construction and sent under CodPregunta and CodAlternativa.
 */
package com.obnotia.misentinel.model.data.api.request.viso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlternativasRequest {
    @SerializedName("CodPregunta")
    @Expose
    private String codPregunta;
    @SerializedName("CodAlternativa")
    @Expose
    private String codAlternativa;

    public AlternativasRequest(String codPregunta, String codAlternativa) {
        this.codPregunta = codPregunta;
        this.codAlternativa = codAlternativa;
    }
}
