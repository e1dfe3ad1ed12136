/*
 * Gson maps one JSON object of general details into nine read-only String fields: an identifier,
 * names, status, type, debt, address condition, activity and a start date. There are no setters,
 * so deserialization is the only way these values are set.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;

public class ItemInfoGeneral
{
    /**
     * The key "ETDSSunRuc" is exposed as ruc, so searches by JSON key will not match the field
     * name.
     */
    @SerializedName("ETDSSunRuc")
    private String ruc;

    @SerializedName("ETNombre")
    private String nombre;

    @SerializedName("ETNomCom")
    private String nombreComercial;

    @SerializedName("ETSUNECDe")
    private String estadoContribuyente;

    @SerializedName("ETSUNTCDe")
    private String tipoContribuyente;

    @SerializedName("ETDeuDEDe")
    private String deudaDependencia;

    @SerializedName("ETSUNCDDe")
    private String condicionDomicilio;

    @SerializedName("ETSUNAEDe")
    private String actividadEconomica;

    /**
     * The start date stays the raw string from JSON, with no parsing or format check.
     */
    @SerializedName("ETFecIniAct")
    private String fechaInicioActividades;

    /**
     * Gson needs this no-arg constructor to create the object before setting fields by reflection.
     */
    public ItemInfoGeneral() { }


    public String getRuc()
    {
        return ruc;
    }


    public String getNombre()
    {
        return nombre;
    }


    public String getNombreComercial()
    {
        return nombreComercial;
    }


    public String getEstadoContribuyente()
    {
        return estadoContribuyente;
    }


    public String getTipoContribuyente()
    {
        return tipoContribuyente;
    }


    public String getDeudaDependencia()
    {
        return deudaDependencia;
    }


    public String getCondicionDomicilio()
    {
        return condicionDomicilio;
    }


    public String getActividadEconomica()
    {
        return actividadEconomica;
    }


    public String getFechaInicioActividades()
    {
        return fechaInicioActividades;
    }
}
