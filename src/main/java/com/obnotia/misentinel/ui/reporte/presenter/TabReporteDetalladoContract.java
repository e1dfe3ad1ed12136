/*
 * Declares the three roles behind the detailed-report screen. The Presenter receives requests and
 * results, the View renders them and supplies intent extras, and the Interactor loads the data.
 * Every Presenter method except initializeValues has a View counterpart, usually a get or set name
 * paired with a show name. The Interactor is seeded through initalizeData before obtenerReporte
 * runs, and its document getters supply the arguments for the View's navigation.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;
import com.obnotia.misentinel.model.data.api.response.reporte.ScoreSentinel;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabReporteDetalladoFragment;

import java.util.ArrayList;

public interface TabReporteDetalladoContract {

    public interface Presenter {
        /**
         * The callback goes through unchanged to the Interactor's obtenerReporte, so the caller
         * that starts loading supplies it here.
         */
        void initializeValues(TabReporteDetalladoFragment.CallBackReporteDetalladoFragment callBackReporteDetalladoFragment);

        void getErrorWS(String mensaje);

        void getError(String mensaje);

        void setUpdateIndicadors(ArrayList<Indicador> indicadores);

        void isRuc();

        void getTextApellido(String apellido);

        void getTextDocumento(String documento);

        void getTextFechaNac(String fechaNacimiento);

        void setFullName(String apellidoPaterno, String apellidoMaterno, String nombres);

        /**
         * Same eight arguments in the same order as View.showInfoScore, which receives them
         * unchanged.
         */
        void setInfoScore(ScoreSentinel infoSentinel, int puntaje, int NIVL, String color, int rango, String DESPUN, boolean mCustomTextVisibilityObj, String origen);

        void setListaIndicadores(ArrayList<Indicador> indicadores);

        void setSemaforosAdapter(ArrayList<String[]> semaforos, String texto_01, String texto_02, String texto_03);

        void setTextSemaForoAct(String texto);

        void hideThermometer();

        void setTextBtnVerRuc(String texto);

        void navigateToReporteActiviy();

        void setVisibility(int visibility, int g);

        void showRucDisclaimer(String disclaimer);
    }

    public interface View {
        /**
         * Together with getIntentToString, this is the only source of the values the Interactor is
         * initialized with.
         */
        int getIntentToInt(String index, int value);

        String getIntentToString(String index);

        void showErrorWS(String mensaje);

        void showError(String mensaje);

        void showUpdateIndicadors(ArrayList<Indicador> indicadores);

        void isRuc();

        void showTextApellido(String apellido);

        void showTextDocumento(String documento);

        void showTextFechaNac(String fechaNacimiento);

        void showFullName(String apellidoPaterno, String apellidoMaterno, String nombres);

        void showInfoScore(ScoreSentinel infoSentinel, int puntaje, int NIVL, String color, int rango, String DESPUN, boolean mCustomTextVisibilityObj, String origen);

        void showListaIndicadores(ArrayList<Indicador> indicadores);

        void showSemaforosAdapter(ArrayList<String[]> semaforos, String texto_01, String texto_02, String texto_03);

        void showTextSemaForoAct(String texto_01);

        void hideThermometer();

        void showTextBtnVerRuc(String texto);

        /**
         * Unlike the Presenter's method of the same name, this takes the document type and number,
         * which the Presenter reads from the Interactor.
         */
        void navigateToReporteActiviy(String tipDoc, String numDoc);

        void showVisibility(int visibility, int g);

        void showRucDisclaimer(String disclaimer);
    }

    public interface Interactor {

        /**
         * The Presenter calls this before obtenerReporte, filling the parameters in order from the
         * extras tipSer, codSer, tipDoc, numDoc and tipCon.
         */
        void initalizeData(int intExtra, String codSer, String tipDoc, String numDoc, String tipCon);

        void obtenerReporte(TabReporteDetalladoFragment.CallBackReporteDetalladoFragment callBackReporteDetalladoFragment);

        String getNumeroDocumento();

        String getTipoDocumento();
    }
}
