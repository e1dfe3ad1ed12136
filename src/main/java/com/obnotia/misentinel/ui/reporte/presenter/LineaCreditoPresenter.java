/*
 * Loads debt detail through the DataManager and hands the credit-line part to a GenericView.
 * listaBlogs checks that the report has holder info and reads its process date; obtenerBlogs then
 * sends the request with that date and routes success, service error or general error to the
 * matching view method.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.reporte.DetalleDeuda;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.ui.GenericView;

public class LineaCreditoPresenter implements LineaCreditoContract.Presenter {
    GenericView genericView;
    private DataManager manager;

    public LineaCreditoPresenter(GenericView genericView, DataManager manager) {
        this.genericView = genericView;
        this.manager = manager;
    }

    /**
     * Nothing is requested when the report has no holder info; the fourth argument is forwarded in
     * the tipCon position.
     */
    public void listaBlogs(int tipoSer, String codSer, String codSerConsulta, String tipCon, String numDoc, Reporte reporte) {
        if (reporte.getInfoTitular() !=null){
            obtenerBlogs(tipoSer, codSer, codSerConsulta, tipCon, numDoc ,reporte.getInfoTitular().getSDTCPTMS().getFechaProceso());
        }
    }

    /**
     * fecha is the holder's process date when called from listaBlogs; every value reaches
     * obtenerDetalleDeuda unchanged.
     */
    public void obtenerBlogs(int tipoSer, String codSer, String codSerConsulta, String tipCon, String txtdoc, String fecha){
        manager.obtenerDetalleDeuda(tipoSer,codSer,codSerConsulta,tipCon,txtdoc,fecha ,new DataCallback<DetalleDeuda>() {
            @Override
            public void onErrorWs(String message) {
                genericView.onErrorWs(message);
            }

            @Override
            public void onSuccess(DetalleDeuda detalleDeuda) {
                // The view gets both the full detail and its credit-line list, with 1 passed as
                // the third argument.
                genericView.onSuccess(detalleDeuda ,detalleDeuda.getLineaDeCreditos() ,1);
            }

            @Override
            public void onError(String message) {
                genericView.onError(message);
            }
        });
    }
}
