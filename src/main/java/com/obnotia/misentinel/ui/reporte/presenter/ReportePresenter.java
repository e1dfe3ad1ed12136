/*
 * Mediates between the report screen and a ReporteInteractor built with a reference to this
 * presenter. initializeValues hands six launch extras to the interactor, and the filtering,
 * report, profile and tab calls are forwarded to it. The show, hide, set and finish methods pass
 * straight through to the view. Every method except obtenercodigoPerfil first checks that a view
 * is attached; this class never clears the view itself.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import android.view.Menu;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.ui.reporte.interactor.ReporteInteractor;
import com.obnotia.misentinel.util.Util;

public class ReportePresenter implements ReporteContract.presenter{

    private ReporteContract.view view;
    private ReporteContract.interactor interactor;

    public ReportePresenter(ReporteContract.view view){
        this.view=view;
        this.interactor=new ReporteInteractor(this);
    }


    /**
     * Report-type handling lives entirely in the interactor; the presenter only gates it on an
     * attached view.
     */
    public void filtrarTipoReporte(int cod) {
        if (view!=null){
            interactor.filtrarTipoReporte(cod);
        }
    }


    public void verificarCodigo(int codigo){
        if (view!=null){
            interactor.verificarCodigo(codigo);
        }
    }

    public void filtrarIndicador() {
        if (view!=null){
            interactor.filtrarIndicador();
        }
    }


    /**
     * For example, with service type 5 the view receives the menu, while with 20 no menu is set
     * here.
     */
    public void filtrarTipoServicio(Menu menu) {
        if ( view!=null ){
            if(interactor.tipoServicio() != 20){
                view.setMenu(menu);
            }
        }
    }

    /**
     * Returns the interactor's profile code whether or not a view is attached.
     */
    public int obtenercodigoPerfil() {
        return interactor.obtenercodigoPerfil();
    }

    public void initializeValues() {
        if (view!=null){
            // Extras map in order to tipDoc, numDoc, tipCon, tipSer, cod and cos, with the codSer
            // and codSerConsulta extras filling the last two.
            interactor.initializeValues(view.getIntentToString("tipDoc"),view.getIntentToString("numDoc"),view.getIntentToString("tipCon"),view.getIntentToInt("tipSer"),view.getIntentToString("codSer"),view.getIntentToString("codSerConsulta"));
        }
    }

    public void goIntent(String intent) {
        if (view!=null) {
            // The URL opens through the application context, not the view, but only while a view
            // is attached.
            Util.openUrlInBrowser(SentinelApplication.getAppContext(),intent);
        }
    }

    public void showmessageDialog(String title) {
        if (view!=null){
            view.showmessageDialog(title);
        }
    }


    public void hideprogressDialog() {
        if (view!=null){
            view.hideprogressDialog();
        }
    }


    public void showapiErrorDialog(String title, boolean finish) {
        if (view!=null){
            view.showapiErrorDialog(title,finish);
        }
    }


    public void showDialogReporte(String cod,int opcion) {
        if (view!=null){
            view.showDialogReporte(cod,opcion);
        }
    }


    public void showPerfil(int codigo) {
        if (view!=null){
            view.showPerfil(codigo);
        }
    }


    public void showIconBack() {
        if (view!=null){
            view.showIconBack();
        }

    }

    public void showTitle(String title) {
        if (view!=null){
            view.showTitle(title);
        }
    }

    public void showTabColor(int color) {
        if (view!=null){
            view.showTabColor(color);
        }
    }

    /**
     * Arguments pass through unchanged, so their meaning is set by whoever calls this.
     */
    public void setConfigViewPager(int tap, int posicion, String cliente, String cod) {
        if (view!=null){
            view.setConfigViewPager(tap, posicion, cliente, cod);
        }
    }

    public void setTabSelect(int tab) {
        if (view!=null){
            view.setTabSelect(tab);
        }
    }

    /**
     * The name differs from the interactor method it calls, validarOpcionesTab.
     */
    public void filtrarOpcionesTab(int tap) {
        if (view!=null){
            interactor.validarOpcionesTab(tap);
        }
    }

    public void showNameandDNI(String nombre, String dni) {
        if (view!=null){
            view.showNameandDNI(nombre, dni);
        }
    }

    public void hideNameandDNI() {
        if (view!=null){
            view.hideNameandDNI();
        }
    }

    public void finishAc() {
        if (view!=null){
            view.finishAc();
        }
    }

    /**
     * The report reaches the interactor only while a view is attached; otherwise it is dropped.
     */
    public void setearReporte(Reporte reporte) {
        if (view!=null){
            interactor.setearReporte(reporte);
        }
    }
}
