/*
 * Declares the one operation that loads credit-line detail for a report, using service, query and
 * document values plus the Reporte that supplies the date.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;

public interface LineaCreditoContract {
    interface Presenter {
        void listaBlogs(int tipoSer, String codSer,String codSerConsulta,String tipDoc,String numDoc,Reporte reporte);
    }
}
