/*
 * One payment method: a numeric code and its description, read from the Cod and Desc keys. cod
 * reads 0 when Cod is absent.
 */
package com.obnotia.misentinel.model.data.api.response.tienda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedioPagoResponse {
    @Expose
    @SerializedName("Cod")
    private int cod;
    @Expose
    @SerializedName("Desc")
    private String desc;

    public int getCod() {
        return cod;
    }

    public String getDesc() {
        return desc;
    }
}
