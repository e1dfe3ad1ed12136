/*
 * Lists what a host activity provides to the search fragments: service codes and type, the search
 * mode, counter visibility, and the counter object. It also declares string constants holding key
 * names.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import java.io.Serializable;

public interface BusquedaCallback {
    String COD_SER = "codSer";
    String TIP_SER = "tipSer";
    String BUSQUEDA = "busqueda";
    String CON_VISIBLE = "conVisible";
    String TIP_BUS = "tipBus";
    String SABIO = "sabio";
    String VISIBLE_VIEW = "visible";
    String CODIGO_SERVICIO_CONSULTA = "codSerConsulta";
    String CONTADOR = "contador";

    String getSabio();
    String getCodigoServicio();
    String getcodSerConsulta();
    int getTipoServicio();
    int getBusqueda();
    boolean contadorVisible();
    void setContador(Serializable contador);
    Serializable getContador();
}
