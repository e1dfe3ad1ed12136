/*
 * A service code and the Productos list. The list comes back null, not empty, when the key is
 * absent, so callers must test it before use.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductoResponse {
    @SerializedName("CodigoWS")
    @Expose
    private String codigoWS;
    @SerializedName("Productos")
    @Expose
    private ArrayList<Productos> productos = null;

    public String getCodigoWS() {
        return codigoWS;
    }

    public ArrayList<Productos> getProductos() {
        return productos;
    }
}
