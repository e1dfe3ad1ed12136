/*
 * Defines the debt-detail screen's roles: the view reads launch extras and renders name, document,
 * tabs and dialogs; the presenter relays requests and UI commands; the interactor holds the query
 * values, checks name and document, sends the request and picks profile and report codes.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import java.util.ArrayList;

public interface DetalleDeudasContact {
    interface view{
        void showNombre(String nombres);
        void showDocumento(String documento);
        void showProgress(String message);
        void hideProgress();
        void showToast(String message);
        String getIntentToString(String ID);
        int getIntentToInt(String ID,int number);
        /**
         * DetalleDeudasPresenter passes the month list, the position read from the posicion extra,
         * and 0 as the count.
         */
        void setupViewPagerandTab(ArrayList<String[]> lisMes,int posicion,int contar);
        void showTabmode();
        void goIntentbrowser(String url,String cod);
        void showPerfilConfig(int cod);
        void showsetTabTextColors();
        void showReporteDialog(String cod);
        ArrayList<String[]> getIntentToArrayList(String ID);
        void showOnErrorWs(String message,boolean status);
    }
    interface presenter{
        void    initializeValues();
        void    filtarResultadoResult(int resultados);
        void    hideProgress();
        void    goIntentbrowser(String url,String numero);
        void    showProgress(String msg);
        void    showToast(String message);
        void    enviarReporte();
        void    showOnErrorWs(String message,boolean status);
        void    showsetTabTextColors();
    }

    interface interactor{
        /**
         * Parameter order matters: tipDoc, numDoc, perfil, tipCon, name, document text, tipSer;
         * DetalleDeudasPresenter fills perfil from the codSer extra.
         */
        void    initalizeData(String tipDoc,String numDoc,String perfil,String tipCon,String sdtNombre,String txtdoc,int tipSer);
        void    comprobarResultado(int  resultados,String message);
        /**
         * A true result makes the presenter switch the tabs through showTabmode.
         */
        boolean isListDistinct(ArrayList<String[]> lis);
        boolean isNombreNullorEmpty();
        boolean isDocumentoNullorEmpty();
        /**
         * The presenter passes its result count here as the request code.
         */
        void sendRequest(int cod);
        String fecthnameUser();
        String fecthdocumento();
        int filtrarCodigo();
        String obtenerTipoReporte();

    }
}
