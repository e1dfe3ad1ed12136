/*
 * Holds one recommendation entry: an image value, a product label, a text and a colour. Gson reads
 * all four as raw strings from the matching JSON keys. Nothing here validates or converts them, so
 * any handling of colour or image format happens wherever these getters are used.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Recomendacion implements Serializable
{

    /**
     * Every field is a String, so Java serialization of an instance needs no custom handling.
     */
    @SerializedName("Imagen")
    @Expose
    private String imagen;
    @SerializedName("Producto")
    @Expose
    private String producto;
    @SerializedName("TextoRecomendacion")
    @Expose
    private String textoRecomendacion;
    @SerializedName("ColorRecomendacion")
    @Expose
    private String colorRecomendacion;

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getProducto() {
        return producto;
    }

    public void setProducto(String producto) {
        this.producto = producto;
    }

    public String getTextoRecomendacion() {
        return textoRecomendacion;
    }

    public void setTextoRecomendacion(String textoRecomendacion) {
        this.textoRecomendacion = textoRecomendacion;
    }

    public String getColorRecomendacion() {
        return colorRecomendacion;
    }

    public void setColorRecomendacion(String colorRecomendacion) {
        this.colorRecomendacion = colorRecomendacion;
    }

}
