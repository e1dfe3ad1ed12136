/*
 * Defines view, presenter and interactor roles for the freemium report screen. The shape follows
 * the debt-detail contract: the presenter and interactor declare the same operations, while the
 * view sets up pager and tabs without arguments, can show a title, and has no name or document
 * display methods.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import java.util.ArrayList;

public interface FreemiumReportContact {
    interface view{
        int    getIntentToInt(String ID,int number);
        String getIntentToString(String ID);
        ArrayList<String[]>   getIntentToArrayList(String nombre);
        /**
         * Takes no arguments, so whatever the pager needs must come from the view itself.
         */
        void setupViewPagerandTab();
        void showProgress(String message);
        void hideProgress();
        void showToast(String message);
        void showPerfilConfig(int cod);
        void showsetTabTextColors();
        void showTabmode();
        void showOnErrorWs(String message,boolean status);
        void goIntentbrowser(String url,String cod);
        void showTitle(String title);
        void showReporteDialog(String cod);
    }

    interface presenter{
        void    initializeValues();
        void    filtarResultadoResult(int resultados);
        void    enviarReporte();
        void    hideProgress();
        void    goIntentbrowser(String url,String numero);
        void    showProgress(String msg);
        void    showToast(String message);
        void    showOnErrorWs(String message,boolean status);
        void    showsetTabTextColors();
    }

    interface interactor{
        /**
         * Same seven-parameter order as the debt-detail interactor: tipDoc, numDoc, perfil,
         * tipCon, name, document text, tipSer.
         */
        void    initalizeData(String tipDoc,String numDoc,String perfil,String tipCon,String sdtNombre,String txtdoc,int tipSer);
        void    comprobarResultado(int  resultados,String message);
        /**
         * Compared with the debt-detail contract, the list check and the name and document checks
         * keep identical signatures.
         */
        boolean isListDistinct(ArrayList<String[]> lis);
        boolean isNombreNullorEmpty();
        boolean isDocumentoNullorEmpty();
        void    sendRequest(int cod);
        String  fecthnameUser();
        String  fecthdocumento();
        int     filtrarCodigo();
        String  obtenerTipoReporte();

    }
}
