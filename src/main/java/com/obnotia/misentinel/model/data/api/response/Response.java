/*
 * Gson model for a generic reply holding a code, a validity flag and a message, each kept as the
 * string received. Field names start with capitals to match the JSON keys, and the accessors only
 * read or replace them.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("Codigo")
    @Expose
    private String Codigo;
    /**
     * EsValido is a string, not a boolean, so any check on it must compare its text, and an absent
     * key leaves it null.
     */
    @SerializedName("EsValido")
    @Expose
    private String EsValido;
    @SerializedName("Mensaje")
    @Expose
    private String Mensaje;

    /**
     * 
     * @return
     *     The Codigo
     */
    public String getCodigo() {
        return Codigo;
    }

    /**
     * 
     * @param Codigo
     *     The Codigo
     */
    public void setCodigo(String Codigo) {
        this.Codigo = Codigo;
    }

    /**
     * 
     * @return
     *     The EsValido
     */
    public String getEsValido() {
        return EsValido;
    }

    /**
     * 
     * @param EsValido
     *     The EsValido
     */
    public void setEsValido(String EsValido) {
        this.EsValido = EsValido;
    }

    /**
     * 
     * @return
     *     The Mensaje
     */
    public String getMensaje() {
        return Mensaje;
    }

    /**
     * 
     * @param Mensaje
     *     The Mensaje
     */
    public void setMensaje(String Mensaje) {
        this.Mensaje = Mensaje;
    }

}
