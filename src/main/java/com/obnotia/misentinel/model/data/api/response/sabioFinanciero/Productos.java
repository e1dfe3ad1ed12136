/*
 * A product entry with a name, numeric id, image reference and type. It can be filled by Gson or
 * built by hand through its two-argument constructor, and it implements Serializable.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Productos implements Serializable{

    @SerializedName("NomProducto")
    @Expose
    private String nomProducto;
    @SerializedName("IdProducto")
    @Expose
    private int idProducto;
    @SerializedName("ImgProducto")
    @Expose
    private String imgProducto;
    /**
     * The field name is capitalised. The setter assigns it without "this." because the parameter's
     * name differs in case.
     */
    @SerializedName("TipoProducto")
    @Expose
    private String TipoProducto;

    /**
     * The only constructor. It sets name and image, leaving idProducto at 0 and TipoProducto null.
     * With no no-argument constructor, Gson creates parsed instances without calling this one.
     */
    public Productos(String nomProducto, String imgProducto) {
        this.nomProducto = nomProducto;
        this.imgProducto = imgProducto;
    }

    public int getIdProducto() {
        return idProducto;
    }

    public void setIdProducto(int idProducto) {
        this.idProducto = idProducto;
    }

    public String getNomProducto() {
        return nomProducto;
    }

    public void setNomProducto(String nomProducto) {
        this.nomProducto = nomProducto;
    }

    public String getImgProducto() {
        return imgProducto;
    }

    public void setImgProducto(String imgProducto) {
        this.imgProducto = imgProducto;
    }

    public String getTipoProducto() {
        return TipoProducto;
    }

    public void setTipoProducto(String tipoProducto) {
        TipoProducto = tipoProducto;
    }

    /**
     * Prints only the id, name and image; TipoProducto is not included.
     */
    @Override
    public String toString() {
        return "Productos{" +
                "idProducto=" + idProducto +
                ", nomProducto='" + nomProducto + '\'' +
                ", imgProducto='" + imgProducto + '\'' +
                '}';
    }
}
