/*
 * Holds one offer row from the ListaOfertas array of OfertasPreAprobadas; Gson fills each field
 * from the JSON key named in its @SerializedName, and every value stays a String.
 */
package com.obnotia.misentinel.model.data.api.response.credito;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListaOferta {

    /**
     * Monto, Plazo, Cuota, TEA and TCEA are all kept as Strings, so no number parsing happens on
     * read and callers that calculate with them must parse the text themselves; a key missing from
     * the JSON leaves its field null.
     */
    @SerializedName("Monto")
    @Expose
    private String monto;

    @SerializedName("Plazo")
    @Expose
    private String plazo;

    @SerializedName("Cuota")
    @Expose
    private String cuota;

    @SerializedName("TEA")
    @Expose
    private String tEA;

    @SerializedName("TCEA")
    @Expose
    private String tCEA;

    @SerializedName("Entidad")
    @Expose
    private String entidad;

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public String getPlazo() {
        return plazo;
    }

    public void setPlazo(String plazo) {
        this.plazo = plazo;
    }

    public String getCuota() {
        return cuota;
    }

    public void setCuota(String cuota) {
        this.cuota = cuota;
    }

    public String getTEA() {
        return tEA;
    }

    public void setTEA(String tEA) {
        this.tEA = tEA;
    }

    public String getTCEA() {
        return tCEA;
    }

    public void setTCEA(String tCEA) {
        this.tCEA = tCEA;
    }

    public String getEntidad() {
        return entidad;
    }

    public void setEntidad(String entidad) {
        this.entidad = entidad;
    }
}
