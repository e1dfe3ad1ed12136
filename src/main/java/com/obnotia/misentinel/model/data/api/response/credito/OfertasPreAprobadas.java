/*
 * Middle level of the offers reply, reached through Ofertas, carrying a description, an offers
 * flag kept as a String, and the ListaOferta rows Gson builds from the ListaOfertas array.
 */
package com.obnotia.misentinel.model.data.api.response.credito;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfertasPreAprobadas {

    @SerializedName("DscOferta")
    @Expose
    private String dscOferta;

    @SerializedName("TieneOfertas")
    @Expose
    private String tieneOfertas;

    /**
     * Starts null and stays null if ListaOfertas is missing or JSON null, while an empty JSON
     * array gives an empty list, so callers need to handle both.
     */
    @SerializedName("ListaOfertas")
    @Expose
    private List<ListaOferta> listaOfertas = null;

    public String getDscOferta() {
        return dscOferta;
    }

    public void setDscOferta(String dscOferta) {
        this.dscOferta = dscOferta;
    }

    public String getTieneOfertas() {
        return tieneOfertas;
    }

    public void setTieneOfertas(String tieneOfertas) {
        this.tieneOfertas = tieneOfertas;
    }

    public List<ListaOferta> getListaOfertas() {
        return listaOfertas;
    }

    public void setListaOfertas(List<ListaOferta> listaOfertas) {
        this.listaOfertas = listaOfertas;
    }
}
