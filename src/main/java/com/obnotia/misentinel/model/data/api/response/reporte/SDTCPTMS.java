/*
 * Gson holder for one subject's record, with eighteen string fields named like their JSON keys,
 * covering document data, names, dates and debt values. Instances come either from JSON or from
 * the fifteen-argument constructor. Because every value is a string, callers must parse any dates
 * or amounts themselves.
 */
package com.obnotia.misentinel.model.data.api.response.reporte;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class SDTCPTMS {

    /**
     * Java code can read VarCod but cannot set it, because its setter is suppressed; only Gson,
     * writing the field reflectively, gives it a value, and the constructor leaves it null.
     */
    @SerializedName("VarCod")
    @Expose
    @Setter(AccessLevel.NONE)
    private String VarCod;

    @SerializedName("TipoDocumento")
    @Expose
    private String TipoDocumento;

    @SerializedName("NroDocumento")
    @Expose
    private String NroDocumento;

    @SerializedName("FechaNacimiento")
    @Expose
    private String FechaNacimiento;

    @SerializedName("Nombre")
    @Expose
    private String Nombre;

    @SerializedName("ApePaterno")
    @Expose
    private String ApePaterno;

    @SerializedName("ApeMaterno")
    @Expose
    private String ApeMaterno;

    @SerializedName("NomRazSoc")
    @Expose
    private String NomRazSoc;

    @SerializedName("Semaforos")
    @Expose
    private String Semaforos;

    @SerializedName("Rectificaciones")
    @Expose
    private String Rectificaciones;

    @SerializedName("FechaProceso")
    @Expose
    private String FechaProceso;

    @SerializedName("Nota")
    @Expose
    private String Nota;

    @SerializedName("SemActual")
    @Expose
    private String SemActual;

    @SerializedName("DeudaTotal")
    @Expose
    private String DeudaTotal;

    @SerializedName("DscDeuda")
    @Expose
    private String DscDeuda;

    @SerializedName("SemMit")
    @Expose
    private String SemMit;

    /**
     * TDocRel and NDocRel have setters but are not constructor parameters, so they stay null
     * unless JSON or a setter fills them.
     */
    @SerializedName("TDocRel")
    @Expose
    private String TDocRel;

    @SerializedName("NDocRel")
    @Expose
    private String NDocRel;

    /**
     * Arguments map to fields by position, and all fifteen are strings, so two swapped arguments
     * still compile; for example, primerApellido goes to ApePaterno and apellidoMaterno goes to
     * ApeMaterno.
     */
    public SDTCPTMS(String tipoDocumento,String numDocumento,String fechaNacimiento,String nombre,String primerApellido,String apellidoMaterno,String razonSocial,String semaforo,String rectificacion,String fechaProceso,String nota,String semActual,String deudaTotal,String descDeuda,String semMit){
        this.TipoDocumento = tipoDocumento;
        this.NroDocumento = numDocumento;
        this.FechaNacimiento = fechaNacimiento;
        this.Nombre = nombre;
        this.ApePaterno = primerApellido;
        this.ApeMaterno = apellidoMaterno;
        this.NomRazSoc = razonSocial;
        this.Semaforos = semaforo;
        this.Rectificaciones = rectificacion;
        this.FechaProceso = fechaProceso;
        this.Nota = nota;
        this.SemActual = semActual;
        this.DeudaTotal = deudaTotal;
        this.DscDeuda = descDeuda;
        this.SemMit = semMit;
    }
}
