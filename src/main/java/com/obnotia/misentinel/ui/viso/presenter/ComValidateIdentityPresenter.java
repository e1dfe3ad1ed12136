/*
 * Requests the identity questionnaire through ComValidateIdentityInteractor and routes the result.
 * A resulVISO of zero resets TiendaSingleton, numbers the questions and opens the questionnaire
 * screen; any other value shows an alert, stores the code and sends a transaction. The singleton
 * is fetched once in the constructor and is shared by the callback.
 */
package com.obnotia.misentinel.ui.viso.presenter;

import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.viso.CuestionarioResponse;
import com.obnotia.misentinel.model.data.api.response.viso.Pregunta;
import com.obnotia.misentinel.ui.viso.interactor.ComValidateIdentityInteractor;

import java.util.ArrayList;

public class ComValidateIdentityPresenter implements ValidateIdentityContract.Presenter {

    ValidateIdentityContract.Interactor interactor;
    ValidateIdentityContract.View view;
    TiendaSingleton tiendaSingleton;

    public ComValidateIdentityPresenter(ValidateIdentityContract.View view) {
        this.view = view;
        interactor = new ComValidateIdentityInteractor();
        tiendaSingleton = TiendaSingleton.getInstance();
    }

    /**
     * Left empty; getQuestionary is the entry point that does the work.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void getQuestionary() {
        if (view != null) {
            view.showProgressDia("Validando...");
            interactor.obtenerCuestionario(new DataCallback<CuestionarioResponse>() {
                @Override
                public void onSuccess(CuestionarioResponse response) {
                    if (view != null) {
                        view.hideProgressDia();

                        // The result is compared as text, so resulVISO must be non-null, because
                        // calling toString on null throws NullPointerException.
                        if (response.getResulVISO().toString().equals("0")) {
                            // The singleton is cleared first and only then given the new
                            // evaluation time.
                            tiendaSingleton.clear();
                            ArrayList<Pregunta> nuevoPre = new ArrayList<>();
                            ArrayList<Pregunta> preguntas = (ArrayList<Pregunta>) response.getCuestionario().getPreguntas();
                            int i = 0;
                            // Each question is copied with a display number taken from ++i, so
                            // numbering starts at 1: three questions get 1, 2 and 3, in the
                            // server's order.
                            while (i < preguntas.size()) {
                                nuevoPre.add(new Pregunta(preguntas.get(i).getCodPregunta(), preguntas.get(i).getDesPregunta(), preguntas.get(i).getAlternativas(), ++i));
                            }
                            // This is the value ComQuestionsPresenter.initialize later passes to
                            // initializeTimer.
                            tiendaSingleton.timeQuestions = response.getCuestionario().getTiempoEvaluacion();
                            view.showRegValQuestionIdentityActivity(response.getCodCue(), response.getCuestionario().getCodEvaluacion(), nuevoPre);
                        } else {
                            // On failure the server description is shown with an empty second
                            // message, and resulVISO is recorded before the transaction is sent.
                            view.showAlertActivity(response.getDscResulVISO(), "");
                            tiendaSingleton.resulVISO = response.getResulVISO();
                            interactor.sendTransaction();
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    if (view != null) {
                        view.hideProgressDia();
                        view.onError(error);
                    }
                }

                @Override
                public void onErrorWs(String errorWs) {
                    if (view != null) {
                        view.hideProgressDia();
                        view.onErrorWs(errorWs);
                    }
                }
            });
        }
    }


}
