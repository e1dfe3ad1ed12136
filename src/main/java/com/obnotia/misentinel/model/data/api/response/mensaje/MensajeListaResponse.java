/*
 * Carries one message entry that arrives as JSON through Gson and can then be passed between
 * Android components as a Parcelable. writeToParcel flattens the fifteen string fields in a fixed
 * order, and CREATOR rebuilds an instance through the protected Parcel constructor, which reads
 * them back in that same order. Getters and setters give plain access and play no part in either
 * conversion.
 */
package com.obnotia.misentinel.model.data.api.response.mensaje;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MensajeListaResponse implements Parcelable {

    /**
     * Fields are bound by Gson to the JSON key named in each annotation; all stay raw strings, so
     * no value is parsed or checked here.
     */
    @SerializedName("usuarioTipoDoc")
    @Expose
    private String usuarioTipoDoc;
    @SerializedName("usuarioCod")
    @Expose
    private String usuarioCod;
    @SerializedName("numCorrelativo")
    @Expose
    private String numCorrelativo;
    @SerializedName("fechaEnvio")
    @Expose
    private String fechaEnvio;
    @SerializedName("horaEnvio")
    @Expose
    private String horaEnvio;
    @SerializedName("asunto")
    @Expose
    private String asunto;
    @SerializedName("fechaLectura")
    @Expose
    private String fechaLectura;
    @SerializedName("horaLectura")
    @Expose
    private String horaLectura;
    @SerializedName("estado")
    @Expose
    private String estado;
    @SerializedName("tipo")
    @Expose
    private String tipo;
    @SerializedName("usuEnvio")
    @Expose
    private String usuEnvio;
    @SerializedName("cuerpo")
    @Expose
    private String cuerpo;
    @SerializedName("prio")
    @Expose
    private String prio;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("codWs")
    @Expose
    private String codWs;


    /**
     * Reads fields positionally, with no keys in the Parcel, so the order here must match
     * writeToParcel exactly. If, say, cuerpo and prio were swapped in only one of the two methods,
     * an unparceled message would show its prio text as cuerpo and the reverse; a field added in
     * one method but not the other shifts every later field.
     */
    protected MensajeListaResponse(Parcel in) {
        usuarioTipoDoc = in.readString();
        usuarioCod = in.readString();
        numCorrelativo = in.readString();
        fechaEnvio = in.readString();
        horaEnvio = in.readString();
        asunto = in.readString();
        fechaLectura = in.readString();
        horaLectura = in.readString();
        estado = in.readString();
        tipo = in.readString();
        usuEnvio = in.readString();
        cuerpo = in.readString();
        prio = in.readString();
        url = in.readString();
        codWs = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so renaming
     * or removing it breaks reading instances back from a Bundle or Intent.
     */
    public static final Creator<MensajeListaResponse> CREATOR = new Creator<MensajeListaResponse>() {
        @Override
        public MensajeListaResponse createFromParcel(Parcel in) {
            return new MensajeListaResponse(in);
        }

        @Override
        public MensajeListaResponse[] newArray(int size) {
            return new MensajeListaResponse[size];
        }
    };

    public String getUsuarioTipoDoc() {
        return usuarioTipoDoc;
    }

    public void setUsuarioTipoDoc(String usuarioTipoDoc) {
        this.usuarioTipoDoc = usuarioTipoDoc;
    }

    public String getUsuarioCod() {
        return usuarioCod;
    }

    public void setUsuarioCod(String usuarioCod) {
        this.usuarioCod = usuarioCod;
    }

    public String getNumCorrelativo() {
        return numCorrelativo;
    }

    public void setNumCorrelativo(String numCorrelativo) {
        this.numCorrelativo = numCorrelativo;
    }

    public String getFechaEnvio() {
        return fechaEnvio;
    }

    public void setFechaEnvio(String fechaEnvio) {
        this.fechaEnvio = fechaEnvio;
    }

    public String getHoraEnvio() {
        return horaEnvio;
    }

    public void setHoraEnvio(String horaEnvio) {
        this.horaEnvio = horaEnvio;
    }

    public String getAsunto() {
        return asunto;
    }

    public void setAsunto(String asunto) {
        this.asunto = asunto;
    }

    public String getFechaLectura() {
        return fechaLectura;
    }

    public void setFechaLectura(String fechaLectura) {
        this.fechaLectura = fechaLectura;
    }

    public String getHoraLectura() {
        return horaLectura;
    }

    public void setHoraLectura(String horaLectura) {
        this.horaLectura = horaLectura;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getUsuEnvio() {
        return usuEnvio;
    }

    public void setUsuEnvio(String usuEnvio) {
        this.usuEnvio = usuEnvio;
    }

    public String getCuerpo() {
        return cuerpo;
    }

    public void setCuerpo(String cuerpo) {
        this.cuerpo = cuerpo;
    }

    public String getPrio() {
        return prio;
    }

    public void setPrio(String prio) {
        this.prio = prio;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCodWs() {
        return codWs;
    }

    /**
     * Setters change only this instance; a copy already written to a Parcel keeps the values it
     * had when writeToParcel ran.
     */
    public void setCodWs(String codWs) {
        this.codWs = codWs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(usuarioTipoDoc);
        dest.writeString(usuarioCod);
        dest.writeString(numCorrelativo);
        dest.writeString(fechaEnvio);
        dest.writeString(horaEnvio);
        dest.writeString(asunto);
        dest.writeString(fechaLectura);
        dest.writeString(horaLectura);
        dest.writeString(estado);
        dest.writeString(tipo);
        dest.writeString(usuEnvio);
        dest.writeString(cuerpo);
        dest.writeString(prio);
        dest.writeString(url);
        dest.writeString(codWs);
    }
}
