/*
 * Runs the questionnaire request for the identity-check screen and sends the reply to the view. It
 * shows a progress dialog, asks the interactor for the questionnaire, and hides the dialog in
 * every callback before reporting. A result of "0" resets the shared VisoSingleton, copies the
 * questions with new numbers, stores the evaluation time and opens the question screen. Any other
 * result is saved in the singleton and shown as an alert. A null view skips the request, and each
 * callback checks the view again before using it.
 */
package com.obnotia.misentinel.ui.viso.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.viso.CuestionarioResponse;
import com.obnotia.misentinel.model.data.api.response.viso.Pregunta;
import com.obnotia.misentinel.ui.viso.interactor.RegValidateIdentityInteractor;
import com.obnotia.misentinel.ui.viso.view.VisoSingleton;

import java.util.ArrayList;

public class RegValidateIdentityPresenter implements ValidateIdentityContract.Presenter {

    ValidateIdentityContract.View view;
    ValidateIdentityContract.Interactor interactor;

    VisoSingleton visoSingleton;

    public RegValidateIdentityPresenter(ValidateIdentityContract.View view) {
        this.view = view;
        // The interactor is built here rather than passed in, so this presenter always uses
        // RegValidateIdentityInteractor.
        interactor = new RegValidateIdentityInteractor();
        // This is the same static instance that the alert and question screens read.
        visoSingleton = VisoSingleton.getInstance();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void getQuestionary() {
        if (view != null) {
            view.showProgressDia("Validando...");
            interactor.obtenerCuestionario(new DataCallback<CuestionarioResponse>() {
                @Override
                public void onErrorWs(String error) {
                    if (view != null) {
                        view.hideProgressDia();
                        view.onErrorWs(error);
                    }
                }

                @Override
                public void onSuccess (CuestionarioResponse response) {
                    if (view != null) {
                        view.hideProgressDia();
                        // The result is compared as text, so success needs its string form to be
                        // exactly "0".
                        if (response.getResulVISO().toString().equals("0")) {
                            // Clearing first drops estado, resulVISO and codError left by an
                            // earlier attempt before the new time is stored.
                            visoSingleton.clear();
                            ArrayList<Pregunta> preguntas = new ArrayList<>();
                            ArrayList<Pregunta> responsePreguntas = (ArrayList<Pregunta>) response.getCuestionario().getPreguntas();
                            // Questions are renumbered starting at 1
                            for (int i = 0; i < responsePreguntas.size(); i++) {
                                // Each question is copied into a new Pregunta with the same code,
                                // text and alternatives, so the objects in the response are not
                                // changed.
                                preguntas.add(new Pregunta(responsePreguntas.get(i).getCodPregunta(), responsePreguntas.get(i).getDesPregunta(), responsePreguntas.get(i).getAlternativas(), i + 1));
                            }
                            // The evaluation time is cut to an int and then stored in the long
                            // field timeQuestions.
                            visoSingleton.timeQuestions = response.getCuestionario().getTiempoEvaluacion().intValue();
                            view.showRegValQuestionIdentityActivity(response.getCodCue(), response.getCuestionario().getCodEvaluacion(), preguntas);
                        } else {
                            // The failing code is stored so that alert screens reading resulVISO
                            // can choose their buttons. The second alert message is passed empty.
                            visoSingleton.resulVISO = response.getResulVISO();
                            view.showAlertActivity(response.getDscResulVISO(), "");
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
            });
        }
    }
}
