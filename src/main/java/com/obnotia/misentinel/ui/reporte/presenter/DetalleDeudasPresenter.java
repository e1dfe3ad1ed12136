/*
 * Drives the debt-detail screen through a DetalleDeudasInteractor created with this presenter.
 * initializeValues pulls the launch extras from the view into the interactor, then fills in name,
 * document, pager, tab mode and profile from what the interactor decides. The remaining methods
 * forward report, request and browser actions, and the show and hide methods pass UI commands to
 * the view, each guarded by a null check on the view.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.ui.reporte.interactor.DetalleDeudasInteractor;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

public class DetalleDeudasPresenter implements DetalleDeudasContact.presenter{
    private DetalleDeudasContact.view view;
    private DetalleDeudasContact.interactor interactor;

    public DetalleDeudasPresenter(DetalleDeudasContact.view view){
        this.view=view;
        this.interactor=new DetalleDeudasInteractor(this);
    }

    public void initializeValues() {
        if (view!=null) {
            // Extras map to initalizeData in a fixed order; note that the codSer extra goes into
            // the perfil parameter and tipSer is read with 0 as the second argument.
            interactor.initalizeData(view.getIntentToString("tipDoc"), view.getIntentToString("numDoc"), view.getIntentToString("codSer"), view.getIntentToString("tipCon"), view.getIntentToString("nombre"), view.getIntentToString("documento"), view.getIntentToInt("tipSer",0));
            // The interactor's own values are shown only when it reports the name or document as
            // null or empty.
            if (interactor.isNombreNullorEmpty()) {
                view.showNombre(interactor.fecthnameUser());
            }
            if (interactor.isDocumentoNullorEmpty()) {
                view.showDocumento(interactor.fecthdocumento());
            }

            // The selected tab comes from the posicion extra, read with 11 as the second argument;
            // the count passed to the pager is always 0.
            int digit=view.getIntentToInt("posicion",11);
            ArrayList<String[]> lis=view.getIntentToArrayList("lisMes");
            view.setupViewPagerandTab(lis,digit,0);

            if (interactor.isListDistinct(lis)){
                view.showTabmode();
            }

            // The profile code is derived by the interactor from the data given to initalizeData
            // above, so this step must come after it.
            int cod=interactor.filtrarCodigo();
            view.showPerfilConfig(cod);
        }

    }


    public void showProgress(String msg) {
        if (view!=null) {
            view.showProgress(msg);
        }
    }


    /**
     * The interactor chooses the report type and the view opens the matching dialog.
     */
    public void enviarReporte() {
            String cod=interactor.obtenerTipoReporte();
            view.showReporteDialog(cod);
    }

    /**
     * The result count is reused as the request code, and nothing is sent once the view is gone.
     */
    public void filtarResultadoResult(int resultados) {
        if (view!=null) {
            interactor.sendRequest(resultados);
        }
    }


    /**
     * Opens url through the application context rather than the view, yet only while a view is
     * attached.
     */
    public void goIntentbrowser(String url,String numero) {
        if (view!=null){
            Util.openUrlInBrowser(SentinelApplication.getAppContext(),url);
        }
    }



    public void showToast(String message) {
        if (view!=null){
            view.showToast(message);
        }
    }


    public void showsetTabTextColors() {
        if (view!=null){
            view.showsetTabTextColors();
        }
    }


    public void showOnErrorWs(String message, boolean status) {
        if (view!=null){
            view.showOnErrorWs(message,status);
        }
    }


    public void hideProgress() {
        if (view!=null){
            view.hideProgress();
        }
    }
}
