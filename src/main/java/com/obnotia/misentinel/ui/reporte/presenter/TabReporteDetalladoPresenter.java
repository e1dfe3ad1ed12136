/*
 * Relays between the detailed-report view and an interactor that the presenter creates itself,
 * passing itself to the interactor's constructor. initializeValues pulls the intent extras from
 * the view, seeds the interactor with them and then asks it for the report. Every other method
 * forwards its arguments to the matching view method. All methods do nothing while view is null.
 * setListaIndicadores adds a filter on the first indicator, and navigation reads the document type
 * and number back from the interactor.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;
import com.obnotia.misentinel.model.data.api.response.reporte.ScoreSentinel;
import com.obnotia.misentinel.ui.reporte.interactor.TabReporteDetalladoInteractor;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabReporteDetalladoFragment;

import java.util.ArrayList;

public class TabReporteDetalladoPresenter implements TabReporteDetalladoContract.Presenter {

    /**
     * Created in the constructor with this presenter as its argument, before any other method can
     * run.
     */
    TabReporteDetalladoContract.Interactor interactor;
    /**
     * Private and assigned only in the constructor; every method checks it for null before use.
     */
    private TabReporteDetalladoContract.View view;

    public TabReporteDetalladoPresenter(TabReporteDetalladoContract.View view) {
        this.view = view;
        interactor = new TabReporteDetalladoInteractor(this);
    }


    @Override
    public void initializeValues(TabReporteDetalladoFragment.CallBackReporteDetalladoFragment callBackReporteDetalladoFragment) {

        if (view != null) {

            // Arguments are positional, so the order of the keys here decides which initalizeData
            // parameter each extra fills; 0 is the value argument given with "tipSer".
            interactor.initalizeData(view.getIntentToInt("tipSer", 0),
                    view.getIntentToString("codSer"),
                    view.getIntentToString("tipDoc"),
                    view.getIntentToString("numDoc"),
                    view.getIntentToString("tipCon"));

            // Called only after initalizeData, so the interactor is seeded before loading is
            // requested; the fragment callback passes through unchanged.
            interactor.obtenerReporte(callBackReporteDetalladoFragment);
        }

    }

    /**
     * getErrorWS and getError stay separate all the way to the view, which has one show method for
     * each.
     */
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
    public void setInfoScore(ScoreSentinel infoSentinel, int puntaje, int NIVL, String color, int rango, String DESPUN, boolean mCustomTextVisibilityObj, String origen) {
        if (view != null) {
            view.showInfoScore(infoSentinel, puntaje, NIVL, color, rango, DESPUN, mCustomTextVisibilityObj, origen);
        }
    }

    @Override
    public void setListaIndicadores(ArrayList<Indicador> indicadores) {
        // The list is shown only if its first element's code is not "0". Example: a first code of
        // "0" shows nothing, while "12" shows the whole list, including any later entries whose
        // code is "0". With view null, && short-circuits and the list is never touched. Otherwise
        // the list must hold at least one element, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        if (view != null && !indicadores.get(0).getCICodInd().equals("0")) {
            view.showListaIndicadores(indicadores);
        }
    }

    @Override
    public void setSemaforosAdapter(ArrayList<String[]> semaforos, String texto_01, String texto_02, String texto_03) {
        if (view != null) {
            view.showSemaforosAdapter(semaforos, texto_01, texto_02, texto_03);
        }
    }

    @Override
    public void setTextSemaForoAct(String texto_01) {
        if (view != null) {
            view.showTextSemaForoAct(texto_01);
        }
    }

    @Override
    public void hideThermometer() {
        if (view != null) {
            view.hideThermometer();
        }
    }

    @Override
    public void setTextBtnVerRuc(String texto) {
        if (view != null) {
            view.showTextBtnVerRuc(texto);
        }
    }

    @Override
    public void navigateToReporteActiviy() {
        if (view != null) {
            // The type and number are read from the interactor at call time, not from the view's
            // extras, so they reflect whatever the interactor holds at that moment.
            view.navigateToReporteActiviy(interactor.getTipoDocumento(), interactor.getNumeroDocumento());

        }
    }

    @Override
    public void setVisibility(int visibility, int g) {
        if (view != null) {
            view.showVisibility(visibility, g);
        }
    }

    @Override
    public void showRucDisclaimer(String disclaimer) {
        if (view != null) {
            view.showRucDisclaimer(disclaimer);
        }
    }
}
