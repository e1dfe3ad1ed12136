/*
 * Title and description text of the payment-capacity block, exactly as Gson sets them from the
 * JSON; there are no setters.
 */
package com.obnotia.misentinel.model.data.api.response.sabioComercial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CapacidadPago {
    @SerializedName("Titulo")
    @Expose
    private String titulo;
    @SerializedName("Descripcion")
    @Expose
    private String descripcion;

    public String getTitulo() {
        return titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
