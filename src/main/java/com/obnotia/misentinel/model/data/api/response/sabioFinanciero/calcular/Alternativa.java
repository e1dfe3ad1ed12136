/*
 * Holds one loan alternative that Gson reads from a JSON response. Gson fills each field from the
 * key named in its @SerializedName, not from the field or accessor name. The amount and the
 * instalment stay as text, while the term and the proposal code are numeric.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Alternativa implements Serializable
{

    @SerializedName("Monto")
    @Expose
    private String monto;
    /**
     * This field is primitive, so a missing or null Plazo leaves it at 0. A non-numeric value
     * makes Gson fail the whole parse.
     */
    @SerializedName("Plazo")
    @Expose
    private int plazo;
    @SerializedName("Cuota")
    @Expose
    private String cuota;
    @SerializedName("CodOperacion")
    @Expose
    private String codOperacion;
    @SerializedName("CodPropuesto")
    @Expose
    private long codPropuesto;
    @SerializedName("FlgMiAlternativa")
    @Expose
    private String flgMiAlternativa;

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public int getPlazo() {
        return plazo;
    }

    public void setPlazo(int plazo) {
        this.plazo = plazo;
    }

    public String getCuota() {
        return cuota;
    }

    public void setCuota(String cuota) {
        this.cuota = cuota;
    }

    public String getCodOperacion() {
        return codOperacion;
    }

    public void setCodOperacion(String codOperacion) {
        this.codOperacion = codOperacion;
    }

    public long getCodPropuesto() {
        return codPropuesto;
    }

    public void setCodPropuesto(long codPropuesto) {
        this.codPropuesto = codPropuesto;
    }

    public String getFlgMiAlternativa() {
        return flgMiAlternativa;
    }

    public void setFlgMiAlternativa(String flgMiAlternativa) {
        this.flgMiAlternativa = flgMiAlternativa;
    }

}
