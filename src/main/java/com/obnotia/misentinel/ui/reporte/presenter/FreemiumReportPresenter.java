/*
 * Connects the freemium report view to a FreemiumReportInteractor that is handed this presenter at
 * construction. Only initializeValues does work: it asks the view to build its pager and tabs.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.ui.reporte.interactor.FreemiumReportInteractor;

public class FreemiumReportPresenter implements FreemiumReportContact.presenter {

    private FreemiumReportContact.view view;
    private FreemiumReportContact.interactor interactor;

    public FreemiumReportPresenter(FreemiumReportContact.view view){
        this.view=view;
        // The interactor receives this presenter, so it holds a reference back to the presenter
        // and through it the view.
        interactor=new FreemiumReportInteractor(this);
    }


    public void initializeValues() {
        view.setupViewPagerandTab();

    }
    public void enviarReporte() {

    }


    public void filtarResultadoResult(int resultados) {

    }


    public void goIntentbrowser(String url, String numero) {

    }


    public void showProgress(String msg) {

    }


    public void showToast(String message) {

    }




    public void showsetTabTextColors() {

    }


    public void showOnErrorWs(String message, boolean status) {

    }


    public void hideProgress() {

    }

}
