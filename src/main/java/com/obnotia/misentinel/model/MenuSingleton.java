package com.obnotia.misentinel.model;

import com.obnotia.misentinel.model.data.api.response.alerta_pago.SDTListadoAlertaPagoResponse;
import com.obnotia.misentinel.model.menu.AlertaPagos;

import java.util.ArrayList;

/**
 * Payment-alert state shared by the alert screens: the alert being created/edited/viewed
 * (alertaPagos.editable: null create, false view, true edit) and the listed alerts.
 */
public class MenuSingleton {

    private static MenuSingleton instance;

    public AlertaPagos alertaPagos = new AlertaPagos();
    public ArrayList<SDTListadoAlertaPagoResponse> alertaPagoResponses = new ArrayList<>();

    private MenuSingleton() {
    }

    /**
     * Created lazily under the class lock, so the process has exactly one instance.
     */
    public static synchronized MenuSingleton getInstance() {
        if (instance == null) instance = new MenuSingleton();
        return instance;
    }

    /**
     * Replaces both objects instead of emptying them, so anyone still holding the old alert or
     * list keeps its contents.
     */
    public void MenuSingletonClear() {
        alertaPagos = new AlertaPagos();
        alertaPagoResponses = new ArrayList<>();
    }
}
