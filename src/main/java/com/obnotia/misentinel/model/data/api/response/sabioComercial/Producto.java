/*
 * One product entry of the commercial reply. It holds a name, a result, two image references, a
 * colour and a list of detail lines, each mapped from its JSON key by @SerializedName. The
 * accessors neither copy nor validate, so getDetalleEvaluacion returns the very list that
 * setDetalleEvaluacion stored or that Gson created.
 */
package com.obnotia.misentinel.model.data.api.response.sabioComercial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Producto {

    @SerializedName("NombreProducto")
    @Expose
    private String nombreProducto;
    @SerializedName("Resultado")
    @Expose
    private String resultado;
    @SerializedName("ImgProducto")
    @Expose
    private String imgProducto;
    @SerializedName("ImgEvaluacion")
    @Expose
    private String imgEvaluacion;
    @SerializedName("ColorEvaluacion")
    @Expose
    private String colorEvaluacion;
    /**
     * The explicit null matches Java's default. When Gson reads an object without a
     * "DetalleEvaluacion" key, the field stays null instead of becoming an empty list, so check it
     * before iterating.
     */
    @SerializedName("DetalleEvaluacion")
    @Expose
    private List<String> detalleEvaluacion = null;

    public String getNombreProducto() {
        return nombreProducto;
    }

    public void setNombreProducto(String nombreProducto) {
        this.nombreProducto = nombreProducto;
    }

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }


    public String getImgProducto() {
        return imgProducto;
    }

    public void setImgProducto(String imgProducto) {
        this.imgProducto = imgProducto;
    }

    public String getImgEvaluacion() {
        return imgEvaluacion;
    }

    public void setImgEvaluacion(String imgEvaluacion) {
        this.imgEvaluacion = imgEvaluacion;
    }


    public String getColorEvaluacion() {
        return colorEvaluacion;
    }

    public void setColorEvaluacion(String colorEvaluacion) {
        this.colorEvaluacion = colorEvaluacion;
    }


    public List<String> getDetalleEvaluacion() {
        return detalleEvaluacion;
    }

    public void setDetalleEvaluacion(List<String> detalleEvaluacion) {
        this.detalleEvaluacion = detalleEvaluacion;
    }
}
