/*
 * Groups an AnhoMes text, a count and a list of Consulta items. Gson fills it through the default
 * constructor, and callers read it through the getters.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VioReporte{

    @SerializedName("AnhoMes")
    @Expose
    private String anhoMes;

    /**
     * This is a primitive int, so it reads 0 when Cont is missing. Nothing in this class ties it
     * to the size of consultas.
     */
    @SerializedName("Cont")
    @Expose
    private int cont;

    @SerializedName("consultas")
    @Expose
    private List<Consulta> consultas = null;

    public String getAnhoMes() {
        return anhoMes;
    }

    public int getCont() {
        return cont;
    }

    public List<Consulta> getConsultas() {
        return consultas;
    }

    public void setAnhoMes(String anhoMes) {
        this.anhoMes = anhoMes;
    }

    public void setCont(int cont) {
        this.cont = cont;
    }

    public void setConsultas(List<Consulta> consultas) {
        this.consultas = consultas;
    }

}
