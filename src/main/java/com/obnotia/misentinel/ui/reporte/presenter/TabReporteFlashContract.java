/*
 * Declares the Presenter, View and Interactor roles for the flash-report screen. Results reach the
 * View through Presenter methods that have a show counterpart. User actions such as eventosFb,
 * showBotones, dialog clicks and the resumido and detallado navigation are Presenter methods that
 * hand off to the Interactor. The View also supplies intent extras, including one Serializable,
 * which initalizeData receives before obtenerReporte is called; unlike the detailed contract,
 * obtenerReporte takes no callback.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import android.app.Dialog;

import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;

import java.io.Serializable;
import java.util.ArrayList;

public interface TabReporteFlashContract {

    public interface Presenter {
        void initializeValues();

        void getErrorWS(String mensaje);

        void getError(String mensaje);

        void eventosFb();

        void setUpdateIndicadors(ArrayList<Indicador> indicadores);

        void isRuc();

        void getTextApellido(String apellido);

        void getTextDocumento(String documento);

        void getTextFechaNac(String fechaNacimiento);

        void setFullName(String apellidoPaterno, String apellidoMaterno, String nombres);

        /**
         * Carries four score values only; no ScoreSentinel object travels with them, unlike the
         * detailed contract.
         */
        void setInfoScore(int puntaje, int NIVL, String color, int rango);

        void setListaIndicadores(ArrayList<Indicador> indicadores);

        void setSemaforosAdapter(ArrayList<String[]> semaforos, String texto_01, String texto_Def_01, String texto_02);

        void navigateToReporteActiviy();

        void setVisibility(int visibility, int g);

        void showBotones();

        void setBtnCompleto(String text);

        void setBtnSimple(String text);

        void setTvDetallado(String text);

        void setTvResumido(String text);

        /**
         * Takes the same four arguments as the Interactor's onClickDialogButton, to which the
         * Presenter passes them.
         */
        void onClickDialogButton(Dialog dialog, int action, int viewId, Object viewData);

        void navigateToDetalleProducto(String codEntidad);

        void navigateResumido();

        void navigateDetallado();

        /**
         * Maps to View.showMesjDialog with all five arguments in the same order; cancelable is an
         * int, not a boolean.
         */
        void setMessageDialog(String title, String enabledMsj, int cancelable, String btnFor, String btnWc);

    }

    public interface View {
        int getIntentToInt(String index, int value);

        /**
         * The only extra that is neither a String nor an int; the Presenter reads it under the key
         * "objeto" as the last initalizeData argument.
         */
        Serializable getIntentSerializable(String index);

        String getIntentToString(String index);

        void showErrorWS(String mensaje);

        void showError(String mensaje);

        void showUpdateIndicadors(ArrayList<Indicador> indicadores);

        void isRuc();

        void showTextApellido(String apellido);

        void showTextDocumento(String documento);

        void showTextFechaNac(String fechaNacimiento);

        void showFullName(String apellidoPaterno, String apellidoMaterno, String nombres);

        void showInfoScore(int puntaje, int NIVL, String color, int rango);

        void showListaIndicadores(ArrayList<Indicador> indicadores);

        void showSemaforosAdapter(ArrayList<String[]> semaforos, String texto_01, String texto_Def_01, String texto_02);

        void showVisibility(int visibility, int g);

        void showBtnCompleto(String text);

        void showBtnSimple(String text);

        void showTvDetallado(String text);

        void showTvResumido(String text);

        void navigateToDetalleProducto(String codEntidad);

        void navigateToReporteActiviy();

        void showMesjDialog(String title, String enabledMsj, int cancelable, String btnFor, String btnWc);
    }

    public interface Interactor {

        /**
         * Takes seven positional parameters that the Presenter fills from seven extras, so the key
         * order there must follow this parameter order.
         */
        void initalizeData(int intExtra, String codigoServicio, String tipoConsulta, String tipoDocumento, String numeroDocumento, String codigoServicioConsulta, Serializable objeto);

        void obtenerReporte();

        void eventosFb();

        /**
         * Reached through Presenter.showBotones, the one Presenter method that has no view check.
         */
        void setBotones();

        void onClickDialogButton(Dialog dialog, int action, int viewId, Object viewData);

        void navigateResumido();

        void navigateDetallado();
    }
}
