/*
 * Serializable Gson mapping of one JSON item with CodAlternativa and DesAlternativa, plus an
 * isChecked flag that no JSON key maps to, all with plain accessors.
 */
package com.obnotia.misentinel.model.data.api.response.viso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Alternativa implements Serializable {
    @Expose
    @SerializedName("CodAlternativa")
    private Integer codAlternativa;
    @Expose
    @SerializedName("DesAlternativa")
    private String desAlternativa;
    private boolean isChecked;

    public Alternativa(Integer codAlternativa, String desAlternativa, boolean isChecked) {
        this.codAlternativa = codAlternativa;
        this.desAlternativa = desAlternativa;
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Integer getCodAlternativa() {
        return codAlternativa;
    }

    public void setCodAlternativa(Integer codAlternativa) {
        this.codAlternativa = codAlternativa;
    }

    public String getDesAlternativa() {
        return desAlternativa;
    }

    public void setDesAlternativa(String desAlternativa) {
        this.desAlternativa = desAlternativa;
    }
}
