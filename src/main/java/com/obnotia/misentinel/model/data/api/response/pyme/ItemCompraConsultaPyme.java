/*
 * Gson maps a purchase line from JSON into this holder: a unit price, a query count and a total
 * price, all kept as the raw strings received. The constructor sets all three at once, and each
 * setter overwrites one field.
 */
package com.obnotia.misentinel.model.data.api.response.pyme;

import com.google.gson.annotations.SerializedName;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;

public class ItemCompraConsultaPyme extends BaseResponse
{

    /**
     * All three values are Strings, so callers must parse them before doing arithmetic, and
     * nothing here checks that the total matches unit price times count.
     */
    @SerializedName("precio_unitario")
    private String precio_unitario;

    @SerializedName("cantidad_consultas")
    private String cantidad_consultas;

    @SerializedName("precio_total")
    private String precio_total;

    /**
     * The arguments are positional Strings in the order unit price, count, total, so swapping two
     * of them still compiles.
     */
    public ItemCompraConsultaPyme(String precio_unitario, String cantidad_consultas, String precio_total) {
        this.precio_unitario = precio_unitario;
        this.cantidad_consultas = cantidad_consultas;
        this.precio_total = precio_total;
    }


    public String getPrecio_unitario() {
        return precio_unitario;
    }


    public void setPrecio_unitario(String precio_unitario) {
        this.precio_unitario = precio_unitario;
    }


    public String getCantidad_consultas() {
        return cantidad_consultas;
    }


    public void setCantidad_consultas(String cantidad_consultas) {
        this.cantidad_consultas = cantidad_consultas;
    }


    public String getPrecio_total() {
        return precio_total;
    }


    public void setPrecio_total(String precio_total) {
        this.precio_total = precio_total;
    }
}
