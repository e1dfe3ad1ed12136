/*
 * Describes a page of the home slider as an immutable value: a drawable resource, a title, a
 * description and a product code, all fixed at construction. getListaSlider builds the two
 * standing pages, while premiun and promociones each build a single extra page that callers add on
 * their own.
 */
package com.obnotia.misentinel.model;

import com.obnotia.misentinel.R;

import java.util.Arrays;
import java.util.List;

/**
 * A page of the home slider: a product of the store (tipoProd is its product code: 14 debt
 * reports, 31 PyME, 56 Premium, 65 promotions).
 */
public class SliderHome {

    private final int imagen;
    private final String titulo;
    private final String descripcion;
    private final int tipoProd;

    public SliderHome(int imagen, String titulo, String descripcion, int tipoProd) {
        this.imagen = imagen;
        this.titulo = titulo;
        this.descripcion = descripcion;
        this.tipoProd = tipoProd;
    }

    public static List<SliderHome> getListaSlider() {
        // Arrays.asList gives a fixed-size list, so a caller that wants to append the Premium or
        // promotions page must first copy it into a resizable list; add on this one throws.
        return Arrays.asList(
                new SliderHome(R.drawable.prod_deudas, "Reporte de Deudas", "Toma las mejores decisiones.", 14),
                new SliderHome(R.drawable.prod_pyme, "PyME", "Tu negocio crece en tus manos.", 31));
    }

    public static SliderHome premiun() {
        return new SliderHome(R.drawable.prod_premium, "Premium", "Todo el poder de tu reporte a tu alcance.", 56);
    }

    public static SliderHome promociones() {
        return new SliderHome(R.drawable.prod_promociones, "Promociones", "Aprovecha tus promociones.", 65);
    }

    public int getImagen() {
        return imagen;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public int getTipoProd() {
        return tipoProd;
    }
}
