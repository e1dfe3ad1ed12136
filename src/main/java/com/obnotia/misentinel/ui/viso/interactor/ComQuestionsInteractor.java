/*
 * Sends the user's chosen alternatives for a questionnaire to the backend through DataManager and
 * relays the outcome. intialize must run first, because sendQuestionary submits whichever question
 * and evaluation codes are stored, and both are 0 if never set. Each DataCallback outcome (service
 * error, general error or success) goes straight to the caller's callback. sendTransaction starts
 * a transaction request through the same DataManager.
 */
package com.obnotia.misentinel.ui.viso.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.viso.AlternativasRequest;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.model.data.api.response.viso.ValidaCuestionarioResponse;
import com.obnotia.misentinel.ui.viso.presenter.QuestionsContract;

import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public class ComQuestionsInteractor implements QuestionsContract.Interactor {
    private static final String MENSAJE_OK = "venta_exitosa";
    private QuestionsContract.Presenter presenter;
    private DataManager manager;
    private int codQuestion;
    private int codEvaluation;
    private String keyCulqiResponse;
    private TiendaSingleton tiendaSingleton;

    public ComQuestionsInteractor(QuestionsContract.Presenter presenter) {
        this.presenter = presenter;
        manager = new DataManager(SentinelApplication.getAppContext());
        tiendaSingleton = TiendaSingleton.getInstance();

    }

    @Override
    public void intialize(int codQuestion, int codEvaluation) {
        this.codQuestion = codQuestion;
        this.codEvaluation = codEvaluation;
    }

    @Override
    public void sendQuestionary(ArrayList<AlternativasRequest> alternativas, final DataCallback<ValidaCuestionarioResponse> callback) {
        // The wrapper forwards each outcome one to one, so callers see the same message strings
        // and response object that DataManager delivers.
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
        manager.enviarTransaccion(new DataCallback<BaseResponse>() {
            @Override
            public void onError(String messageError) {

            }

            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onErrorWs(String messageError) {

            }
        });
    }
}
