/*
 * Declares the report screen's three roles. The view reads launch extras, configures pager and
 * tabs, and shows titles, dialogs, profile and name with ID. The presenter mirrors most of those
 * view calls and forwards filtering and report setup to the interactor. The interactor takes the
 * query values and the report, and answers for service type, profile code and tab options.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import android.view.Menu;

import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;

public interface ReporteContract {

    interface view {
        void showIconBack();
        void setMenu(Menu menu);
        String getIntentToString(String name);
        /**
         * Unlike the other contracts in this package, this getIntentToInt takes only the key.
         */
        int getIntentToInt(String name);
        /**
         * Tab, position, client and code pass through ReportePresenter unchanged.
         */
        void setConfigViewPager(int tap,int posicion,String cliente,String cod);
        void setTabSelect(int tab);
        void showTitle(String title);
        /**
         * The finish flag travels with the error dialog; the presenter forwards it as is.
         */
        void showapiErrorDialog(String title,boolean finish);
        void showmessageDialog(String title);
        void hideprogressDialog();
        void showTabColor(int color);
        void showDialogReporte(String cod,int opcion);
        void showPerfil(int codigo);
        void showNameandDNI(String nombre,String dni);
        void hideNameandDNI();
        void finishAc();
    }

    interface presenter {
        void initializeValues();
        void showNameandDNI(String nombre,String dni);
        void showPerfil(int codigo);
        void showIconBack();
        void setTabSelect(int tab);
        void filtrarTipoReporte(int tipoReporte);
        void filtrarTipoServicio(Menu menu);
        void showTabColor(int color);
        void showapiErrorDialog(String title,boolean finish);
        void showmessageDialog(String title);
        void hideprogressDialog();
        void showTitle(String title);
        void hideNameandDNI();
        void showDialogReporte(String cod,int opcion);
        void filtrarIndicador();
        void setearReporte(Reporte reporte);
        void setConfigViewPager(int tap, int posicion, String cliente, String cod);
        void verificarCodigo(int codigo);
        /**
         * ReportePresenter forwards this to the interactor's validarOpcionesTab.
         */
        void filtrarOpcionesTab(int tap);
        int obtenercodigoPerfil();
        void goIntent(String intent);
        void finishAc();
    }

    interface interactor {
        /**
         * Order: tipDoc, numDoc, tipCon, tipSer, then the codSer and codSerConsulta extras as cod
         * and cos.
         */
        void initializeValues(String tipDoc, String numDoc, String tipCon, int tipSer, String cod, String cos);
        void filtrarTipoReporte(int cod);
        void filtrarIndicador();
        void setearReporte(Reporte reporte);
        /**
         * ReportePresenter hands the options menu to the view only when this returns a value other
         * than 20.
         */
        int tipoServicio();
        void verificarCodigo(int codigo);
        void validarOpcionesTab(int tap);
        int obtenercodigoPerfil();
    }
}
