/*
 * Gson model with an Integer notification count, the notification list and a CodigoWS status; the
 * Integer lets a missing count stay null.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsData {

    @SerializedName("ContadorNotificaciones")
    public Integer contadorNotificaciones;

    @SerializedName("Notificaciones")
    public List<Notification> notificaciones;

    @SerializedName("CodigoWS")
    public String codigoWS;

}
