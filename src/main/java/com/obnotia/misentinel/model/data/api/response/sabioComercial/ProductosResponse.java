/*
 * Name and image string of one product, with getters only. Being Serializable, it can be put whole
 * into a Bundle or Intent, and the image value is handed on exactly as received.
 */
package com.obnotia.misentinel.model.data.api.response.sabioComercial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductosResponse implements Serializable {
    @SerializedName("NomProducto")
    @Expose
    private String nomProducto;
    @SerializedName("ImgProducto")
    @Expose
    private String imgProducto;

    public String getNomProducto() {
        return nomProducto;
    }

    public String getImgProducto() {
        return imgProducto;
    }
}
