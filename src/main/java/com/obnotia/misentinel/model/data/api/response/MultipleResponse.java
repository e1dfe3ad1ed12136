/*
 * Gathers the optional sections that different service replies carry, on top of whatever
 * BaseResponse holds. Gson maps each fixed JSON key onto a private field, and any key absent from
 * a reply leaves its field null, so every getter can return null. Accessors only read or replace
 * the stored reference, and lists are returned live, not copied.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.historial.ItemHistory;
import com.obnotia.misentinel.model.data.api.response.promociones.PromoUsuario;
import com.obnotia.misentinel.model.data.api.response.reporte.DetalleDeuda;

import java.util.ArrayList;

public class MultipleResponse extends BaseResponse {

    @SerializedName("MisEmpresas")
    @Expose
    private ArrayList<Empresa> misEmpresas;

    @SerializedName("SaldoServicio")
    @Expose
    private SaldoServicio saldoServicio;

    @SerializedName("SDTBusAlf")
    @Expose
    private ArrayList<SDTBusAlf> busquedaPorNombre;

    /**
     * SDTNConRap and SDTConRap both hold Historial lists but land in separate fields, historial
     * and historialEmp, so code must read the field that matches the key the reply used.
     */
    @SerializedName("SDTNConRap")
    @Expose
    private ArrayList<Historial> historial;

    @SerializedName("SDTConRap")
    @Expose
    private ArrayList<Historial> historialEmp;

    @SerializedName("Servicio")
    @Expose
    private String codServicio;

    /**
     * Kept as the string received; nothing here generates or checks it.
     */
    @SerializedName("NroAleatorio")
    @Expose
    private String nroAleatorio;

    @SerializedName("RWS_MSPromoUsuario")
    @Expose
    private ArrayList<PromoUsuario> promoUsuario;

    @SerializedName("SDT_MSDeudaTitular")
    @Expose
    private DetalleDeuda deudaTitular;

    /**
     * Consultados feeds newHistory, a list of ItemHistory distinct from the Historial lists above;
     * it has a getter but no setter.
     */
    @SerializedName("Consultados")
    @Expose
    private ArrayList<ItemHistory> newHistory;

    @SerializedName("ServiciosUsuario")
    @Expose
    private ArrayList<Servicio> serviciosUsuario;

    public ArrayList<Servicio> getServiciosUsuario() {
        return serviciosUsuario;
    }

    public ArrayList<ItemHistory> getNewHistory() {
        return newHistory;
    }

    /**
     * Public, unlike the other fields, and declared among the methods; it has a setter but no
     * getter, so reads go through the field itself, still mapped from the URL key.
     */
    @SerializedName("URL")
    @Expose
    public String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public DetalleDeuda getDeudaTitular() {
        return deudaTitular;
    }

    public void setDeudaTitular(DetalleDeuda deudaTitular) {
        this.deudaTitular = deudaTitular;
    }

    public void setServiciosUsuario(ArrayList<Servicio> servicios){
        return;
    }


    /**
     * No args constructor for use in serialization
     */
    public MultipleResponse() {
    }

    public ArrayList<Empresa> getMisEmpresas() {
        return misEmpresas;
    }

    public void setMisEmpresas(ArrayList<Empresa> misEmpresas) {
        this.misEmpresas = misEmpresas;
    }

    public SaldoServicio getSaldoServicio() {
        return saldoServicio;
    }

    public void setSaldoServicio(SaldoServicio saldoServicio) {
        this.saldoServicio = saldoServicio;
    }

    public ArrayList<SDTBusAlf> getBusquedaPorNombre() {
        return busquedaPorNombre;
    }

    public void setBusquedaPorNombre(ArrayList<SDTBusAlf> busquedaPorNombre) {
        this.busquedaPorNombre = busquedaPorNombre;
    }

    public ArrayList<Historial> getHistorial() {
        return historial;
    }

    public void setHistorial(ArrayList<Historial> historial) {
        this.historial = historial;
    }

    public ArrayList<Historial> getHistorialEmp() {
        return historialEmp;
    }

    public void setHistorialEmp(ArrayList<Historial> historialEmp) {
        this.historialEmp = historialEmp;
    }

    public String getCodServicio() {
        return codServicio;
    }

    public void setCodServicio(String codServicio) {
        this.codServicio = codServicio;
    }

    public String getNroAleatorio() {
        return nroAleatorio;
    }

    public void setNroAleatorio(String nroAleatorio) {
        this.nroAleatorio = nroAleatorio;
    }

    /**
     * These accessor names follow the JSON key RWS_MSPromoUsuario rather than the field name
     * promoUsuario.
     */
    public ArrayList<PromoUsuario> getRWSMSPromoUsuario() {
        return promoUsuario;
    }

    public void setRWSMSPromoUsuario(ArrayList<PromoUsuario> promoUsuario) {
        this.promoUsuario = promoUsuario;
    }
}
