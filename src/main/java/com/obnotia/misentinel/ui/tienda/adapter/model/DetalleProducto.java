/*
 * Plain holder for one title and subtitle pair.
 */
package com.obnotia.misentinel.ui.tienda.adapter.model;

/**
 * One row of the product detail list: a title and a subtitle.
 */
public class DetalleProducto {

    private String titulo;
    private String subtitulo;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public DetalleProducto() {
    }

    public DetalleProducto(String titulo, String subtitulo) {
        this.titulo = titulo;
        this.subtitulo = subtitulo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public void setSubtitulo(String subtitulo) {
        this.subtitulo = subtitulo;
    }
}
