/*
 * Wraps a list reply: the "CodigoWS" string and the "Productos" array, parsed into
 * ProductosResponse elements.
 */
package com.obnotia.misentinel.model.data.api.response.sabioComercial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductoListaResponse implements Serializable{

    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    /**
     * Declared as ArrayList, so Gson builds that type directly. The field stays null when the key
     * is absent.
     */
    @SerializedName("Productos")
    @Expose
    private ArrayList<ProductosResponse> productos = null;

    public ArrayList<ProductosResponse> getProductos() {
        return productos;
    }

    public void setProductos(ArrayList<ProductosResponse> productos) {
        this.productos = productos;
    }

    public String getCodigoWS() {
        return codigoWS;
    }

    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }


}
