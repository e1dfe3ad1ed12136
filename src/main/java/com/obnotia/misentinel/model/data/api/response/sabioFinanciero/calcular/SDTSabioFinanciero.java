/*
 * Serves as the payload of SabioFinancieroResponse and bundles five members: an OpcionPrestamo, a
 * list of Recomendacion, a Termometro, the SESeguimiento risk block and a list of Producto. Gson
 * fills each member from the key in its @SerializedName and recurses into nested types. It leaves
 * any absent object or list null.
 */
package com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SDTSabioFinanciero implements Serializable
{

    @SerializedName("OpcionPrestamo")
    @Expose
    private OpcionPrestamo opcionPrestamo;
    @SerializedName("Recomendacion")
    @Expose
    private List<Recomendacion> recomendacion = null;
    @SerializedName("Termometro")
    @Expose
    private Termometro termometro;
    @SerializedName("SESeguimiento")
    @Expose
    private SESeguimiento sESeguimiento;
    @SerializedName("Productos")
    @Expose
    private List<Producto> productos = null;

    public List<Recomendacion> getRecomendacion() {
        return recomendacion;
    }

    public void setRecomendacion(List<Recomendacion> recomendacion) {
        this.recomendacion = recomendacion;
    }

    public Termometro getTermometro() {
        return termometro;
    }

    public void setTermometro(Termometro termometro) {
        this.termometro = termometro;
    }

    public SESeguimiento getSESeguimiento() {
        return sESeguimiento;
    }

    public void setSESeguimiento(SESeguimiento sESeguimiento) {
        this.sESeguimiento = sESeguimiento;
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }

    public OpcionPrestamo getOpcionPrestamo() {
        return opcionPrestamo;
    }

    public void setOpcionPrestamo(OpcionPrestamo opcionPrestamo) {
        this.opcionPrestamo = opcionPrestamo;
    }

}
