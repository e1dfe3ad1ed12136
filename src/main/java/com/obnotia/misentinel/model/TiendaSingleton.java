package com.obnotia.misentinel.model;

import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * State of the purchase in progress (product, amounts, payment data) and of the identity check
 * made during it. Kept in memory and shared by the store screens.
 */
public class TiendaSingleton implements Serializable {

    private static TiendaSingleton instance;

    public int tipoProductoSeleccionado;
    public String tipoProd;
    public String tipoReporteDescripcion;
    public TiendaResponse tiendaResponse;
    public List<TiendaResponse> tiendaResponses;
    public String cantidadConsulta;
    public double totalConsulta;
    public double totalDescuento;
    public String descripcion;
    public String correoCP;
    public String tipoDocPago;
    public String nroRucPago;
    public String codVendedor;
    public String codigoBonif;
    public String formaPago;
    public int tipoPago;
    public boolean pantallaDistinta;
    public String numTarjeta;
    public String codSegTarjeta;
    public int mesExpTarjeta;
    public int anioExpTarjeta;
    public String correo;
    public String direccion;
    public String ciudad;
    public String celular;
    // Identity check (VISO)
    public int resulVISO;
    public long timeQuestions;
    public String codEvaFin;
    public int screenAnswer;
    public int codError;
    public String estado;

    private TiendaSingleton() {
        reset();
    }

    public static synchronized TiendaSingleton getInstance() {
        if (instance == null) instance = new TiendaSingleton();
        return instance;
    }

    // A copy read back from a screen's saved state (after the process was killed) becomes the
    // shared instance, so the screens keep working on one purchase.
    private Object readResolve() {
        instance = this;
        return this;
    }

    // Starts a new purchase: every field back to its initial value.
    public void reset() {
        tipoProductoSeleccionado = 0;
        tipoProd = "";
        tipoReporteDescripcion = "";
        tiendaResponse = null;
        tiendaResponses = new ArrayList<>();
        cantidadConsulta = "";
        totalConsulta = 0;
        totalDescuento = 0;
        descripcion = "";
        correoCP = "";
        tipoDocPago = "";
        nroRucPago = "";
        codVendedor = "";
        codigoBonif = "";
        formaPago = "";
        tipoPago = 0;
        pantallaDistinta = false;
        numTarjeta = "";
        codSegTarjeta = "";
        mesExpTarjeta = 0;
        anioExpTarjeta = 0;
        correo = "";
        direccion = "";
        ciudad = "";
        celular = "";
        clear();
    }

    // Clears only the identity-check results, keeping the purchase.
    public void clear() {
        resulVISO = 0;
        timeQuestions = 0;
        codEvaFin = "";
        screenAnswer = 0;
        codError = 0;
        estado = "";
    }
}
