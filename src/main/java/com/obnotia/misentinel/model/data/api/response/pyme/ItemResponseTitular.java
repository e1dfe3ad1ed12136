/*
 * Gson maps four name parts from the "AFMV..." keys into String fields: paternal surname, maternal
 * surname, given name and business name. A constructor also lets code build the object directly,
 * and getters give read-only access.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class ItemResponseTitular extends BaseResponse
{

    @SerializedName("AFMVApePat")
    private String apellidoPaterno;

    @SerializedName("AFMVApeMat")
    private String apellidoMaterno;

    @SerializedName("AFMVnom")
    private String nombre;

    @SerializedName("AFMVNomRaz")
    private String razonSocial;

    /**
     * The argument order is business name, given name, maternal surname, paternal surname, which
     * is the reverse of the field declarations. Since all four are Strings, a call that follows
     * the field order compiles but swaps the values.
     */
    public ItemResponseTitular(String razonSocial, String nombre, String apellidoMaterno, String apellidoPaterno) {
        this.razonSocial = razonSocial;
        this.nombre = nombre;
        this.apellidoMaterno = apellidoMaterno;
        this.apellidoPaterno = apellidoPaterno;
    }


    public String getApellidoMaterno() {
        return apellidoMaterno;
    }


    public String getNombre() {
        return nombre;
    }


    public String getRazonSocial() {
        return razonSocial;
    }


    public String getApellidoPaterno() {
        return apellidoPaterno;
    }
}
