package com.obnotia.misentinel.service;

import com.google.gson.annotations.SerializedName;

/**
 * Data part of a push message: notification type (an integer as text), title and body.
 */
public class TestResponse {

    /**
     * Each annotation ties the field to its key in the message data, so renaming a field keeps the
     * key.
     */
    @SerializedName("tipo")
    private String tipo;

    @SerializedName("titulo")
    private String titulo;

    @SerializedName("mensaje")
    private String mensaje;

    public String getTipo() {
        return tipo;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getMensaje() {
        return mensaje;
    }
}
