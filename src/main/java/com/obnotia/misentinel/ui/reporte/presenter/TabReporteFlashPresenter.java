/*
 * Drives the flash-report screen by relaying between its view and a TabReporteFlashInteractor,
 * which the constructor builds with this presenter. initializeValues reads seven extras from the
 * view, passes them to initalizeData and then calls obtenerReporte. Methods that display something
 * forward unchanged to the matching view method. Methods that react to the user forward to the
 * interactor instead. Each method guards on a non-null view except showBotones, which calls the
 * interactor regardless.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import android.app.Dialog;

import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;
import com.obnotia.misentinel.ui.reporte.interactor.TabReporteFlashInteractor;

import java.util.ArrayList;

public class TabReporteFlashPresenter implements TabReporteFlashContract.Presenter {

    /**
     * Package-private and assigned only in the constructor.
     */
    TabReporteFlashContract.View view;
    /**
     * Built right after view is set, so the interactor receives a presenter whose view is already
     * in place.
     */
    TabReporteFlashContract.Interactor interactor;

    public TabReporteFlashPresenter(TabReporteFlashContract.View view) {
        this.view = view;
        interactor = new TabReporteFlashInteractor(this);
    }


    @Override
    public void initializeValues() {

        if (view != null) {

            // The arguments are positional, so the order of these seven keys must match
            // initalizeData's parameter order; "objeto" is read with getIntentSerializable, and
            // the others come as an int or Strings.
            interactor.initalizeData(view.getIntentToInt("tipSer", 0),
                    view.getIntentToString("codSer"),
                    view.getIntentToString("tipDoc"),
                    view.getIntentToString("numDoc"),
                    view.getIntentToString("tipCon"),
                    view.getIntentToString("codSerConsulta"),
                    view.getIntentSerializable("objeto"));

            // Called after initalizeData, in the same seed-then-load order as the detailed
            // presenter.
            interactor.obtenerReporte();

        }

    }

    @Override
    public void getErrorWS(String mensaje) {
        if (view != null) {
            view.showErrorWS(mensaje);
        }
    }

    @Override
    public void getError(String mensaje) {
        if (view != null) {
            view.showError(mensaje);
        }
    }

    @Override
    public void eventosFb() {

        // Here the view check gates an interactor call, not a view call, so no events are sent
        // while no view is attached.
        if (view != null) {

            interactor.eventosFb();

        }
    }

    @Override
    public void setUpdateIndicadors(ArrayList<Indicador> indicadores) {
        if (view != null) {
            view.showUpdateIndicadors(indicadores);
        }
    }

    @Override
    public void isRuc() {
        if (view != null) {
            view.isRuc();
        }
    }

    @Override
    public void getTextApellido(String apellido) {
        if (view != null) {
            view.showTextApellido(apellido);
        }
    }

    @Override
    public void getTextDocumento(String documento) {
        if (view != null) {
            view.showTextDocumento(documento);
        }
    }

    @Override
    public void getTextFechaNac(String fechaNacimiento) {
        if (view != null) {
            view.showTextFechaNac(fechaNacimiento);
        }
    }

    @Override
    public void setFullName(String apellidoPaterno, String apellidoMaterno, String nombres) {
        if (view != null) {
            view.showFullName(apellidoPaterno, apellidoMaterno, nombres);
        }
    }

    @Override
    public void setInfoScore(int puntaje, int NIVL, String color, int rango) {
        if (view != null) {
            // Forwards four arguments only, where the detailed presenter's setInfoScore also
            // carries a ScoreSentinel and three more values.
            view.showInfoScore(puntaje, NIVL, color, rango);
        }
    }

    @Override
    public void setListaIndicadores(ArrayList<Indicador> indicadores) {
        // No check on the first indicator's code here, unlike the detailed presenter, so any list,
        // including an empty one, reaches the view.
        if (view != null) {
            view.showListaIndicadores(indicadores);
        }
    }

    @Override
    public void setSemaforosAdapter(ArrayList<String[]> semaforos, String texto_01, String texto_Def_01, String texto_02) {
        if (view != null) {
            view.showSemaforosAdapter(semaforos, texto_01, texto_Def_01, texto_02);
        }
    }

    /**
     * Forwarded to the view only while a view is attached.
     */
    @Override
    public void navigateToReporteActiviy() {
        if (view != null) {
            view.navigateToReporteActiviy();
        }
    }

    @Override
    public void setVisibility(int visibility, int g) {
        if (view != null) {
            view.showVisibility(visibility, g);
        }
    }

    @Override
    public void showBotones() {
        // Has no view check, unlike every other method, so setBotones runs even when view is null.
        interactor.setBotones();
    }

    @Override
    public void setBtnCompleto(String text) {
        if (view != null) {
            view.showBtnCompleto(text);
        }
    }

    @Override
    public void setBtnSimple(String text) {
        if (view != null) {
            view.showBtnSimple(text);
        }
    }

    @Override
    public void setTvDetallado(String text) {
        if (view != null) {
            view.showTvDetallado(text);
        }
    }


    @Override
    public void setTvResumido(String text) {
        if (view != null) {
            view.showTvResumido(text);
        }
    }

    /**
     * The dialog, action, view id and data go to the interactor unchanged; the presenter does not
     * inspect them.
     */
    @Override
    public void onClickDialogButton(Dialog d, int action, int viewId, Object viewData) {
        if (view != null) {
            interactor.onClickDialogButton(d, action, viewId, viewData);
        }
    }

    @Override
    public void navigateToDetalleProducto(String codEntidad) {
        // codEntidad passes through as is; how to navigate with it is left to the view.
        if (view != null) {
            view.navigateToDetalleProducto(codEntidad);
        }
    }

    @Override
    public void navigateResumido() {
        // The interactor makes the navigation choice, not the view; the guard means nothing
        // happens without a view.
        if (view != null) {
            interactor.navigateResumido();
        }
    }

    @Override
    public void navigateDetallado() {
        if (view != null) {
            interactor.navigateDetallado();
        }
    }

    @Override
    public void setMessageDialog(String title, String enabledMsj, int cancelable, String btnFor, String btnWc) {
        if (view != null) {
            // setMessageDialog becomes showMesjDialog here, with the same five arguments in the
            // same order.
            view.showMesjDialog(title, enabledMsj, cancelable, btnFor, btnWc);
        }
    }
}
