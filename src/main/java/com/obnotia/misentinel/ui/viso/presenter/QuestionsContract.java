/*
 * Defines the three roles of the questionnaire screen that the Com and Reg presenters share. The
 * view renders the screen and reads intent extras, the presenter holds the answers and decides
 * when to submit, and the interactor talks to the service and reports back through a DataCallback.
 */
package com.obnotia.misentinel.ui.viso.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.viso.AlternativasRequest;
import com.obnotia.misentinel.model.data.api.response.viso.Alternativa;
import com.obnotia.misentinel.model.data.api.response.viso.Pregunta;
import com.obnotia.misentinel.model.data.api.response.viso.ValidaCuestionarioResponse;

import java.io.Serializable;
import java.util.ArrayList;

public interface QuestionsContract {

    interface View {
        void showMessage(String message);

        void onError(String error);

        void onErrorWs(String errorWs);

        void showProgressDia(String message);

        void hideProgressDia();

        void showQuestionary(ArrayList<Pregunta> model);

        void showValidationSuccessfulActivity();

        void showAlertActivity(String msgVal1, String msgVal2, String msgVal3);

        void initializeTimer(Long timeQuestions);

        void cancelarTimer();

        /**
         * These return the extras that the presenters read by key: codCue, codEva and array.
         */
        int getIntentToInt(String key);

        Serializable getIntentToSerializable(String key);

    }

    interface Presenter {
        void actionQuestionary();

        void actionQuestionaryBack();

        void onClickItem(Alternativa altCod, Pregunta codPregunta);

        void setQuestionary(ArrayList<Pregunta> model);

        void showProgressDia(String message);

        void hideProgressDia();

        void onError(String error);

        void onErrorWs(String errorWs);

        void initialize();
    }

    interface Interactor {
        /**
         * Called from initialize with the two codes, before sendQuestionary is used.
         */
        void intialize(int codCue, int codEva);

        /**
         * Receives one AlternativasRequest per answered question and reports the outcome through
         * the callback.
         */
        void sendQuestionary(ArrayList<AlternativasRequest> response, DataCallback<ValidaCuestionarioResponse> callback);

        void sendTransaction();
    }

}
