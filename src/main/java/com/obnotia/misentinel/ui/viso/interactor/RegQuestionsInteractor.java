/*
 * Submits the chosen alternatives for a questionnaire through DataManager, using the question and
 * evaluation codes saved by intialize. Each outcome goes back to the caller's callback unchanged.
 * It implements the same QuestionsContract.Interactor flow as ComQuestionsInteractor, so a
 * presenter can use either one.
 */
package com.obnotia.misentinel.ui.viso.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.viso.AlternativasRequest;
import com.obnotia.misentinel.model.data.api.response.viso.ValidaCuestionarioResponse;
import com.obnotia.misentinel.ui.viso.presenter.QuestionsContract;

import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public class RegQuestionsInteractor implements QuestionsContract.Interactor {

    private DataManager manager;
    private int codQuestion;
    private int codEvaluation;

    public RegQuestionsInteractor(QuestionsContract.Presenter presenter) {

        manager = new DataManager(SentinelApplication.getAppContext());
    }

    @Override
    public void intialize(int codQuestion, int codEvaluation) {
        this.codQuestion = codQuestion;
        this.codEvaluation = codEvaluation;
    }

    @Override
    public void sendQuestionary(ArrayList<AlternativasRequest> alternativas, final DataCallback<ValidaCuestionarioResponse> callback) {
        // Results arrive only through callback, so the caller has to handle all three outcomes:
        // service error, general error and success.
        manager.enviarCuestionario(codQuestion, codEvaluation, alternativas, new DataCallback<ValidaCuestionarioResponse>() {
            @Override
            public void onErrorWs(String messageError) {
                callback.onErrorWs(messageError);
            }

            @Override
            public void onError(String messageError) {
                callback.onError(messageError);
            }

            @Override
            public void onSuccess(ValidaCuestionarioResponse response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public void sendTransaction() {

    }
}
