/*
 * Read-only model of one notification, filled by Gson from capitalized JSON keys: a numeric id, a
 * type, a title, a description and a date. The date stays the string exactly as sent, and a
 * missing id reads as 0.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.SerializedName;

public class Notification {
    @SerializedName("IdNotificacion")
    private int idNotificacion;
    @SerializedName("TipoNotificacion")
    private String tipoNotificacion;
    @SerializedName("TituloNotificacion")
    private String tituloNotificacion;
    @SerializedName("DescripcionNotificacion")
    private String descripcionNotificacion;
    @SerializedName("Fecha")
    private String fecha;

    public int getIdNotificacion() {
        return idNotificacion;
    }

    public String getTipoNotificacion() {
        return tipoNotificacion;
    }

    public String getTituloNotificacion() {
        return tituloNotificacion;
    }

    public String getDescripcionNotificacion() {
        return descripcionNotificacion;
    }

    public String getFecha() {
        return fecha;
    }
}
