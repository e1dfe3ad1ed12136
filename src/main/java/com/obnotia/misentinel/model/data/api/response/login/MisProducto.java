/*
 * Wraps one element of a product list, mapping the JSON key CodProd to a single string field for
 * Gson.
 */
package com.obnotia.misentinel.model.data.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MisProducto {
    @SerializedName("CodProd")
    @Expose
    private String codProd;

    public String getCodProd() {
        return codProd;
    }

    public void setCodProd(String codProd) {
        this.codProd = codProd;
    }
}
