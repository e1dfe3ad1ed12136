/*
 * Holds the Productos list; getProductos returns null rather than an empty list when the JSON
 * omits that key.
 */
package com.obnotia.misentinel.model.data.api.response.sabioComercial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Evaluacion {
    @SerializedName("Productos")
    @Expose
    private List<Producto> productos = null;

    public List<Producto> getProductos() {
        return productos;
    }
}
