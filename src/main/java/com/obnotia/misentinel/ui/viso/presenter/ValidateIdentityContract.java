/*
 * Defines the identity-check roles. The interactor fetches a questionnaire through a DataCallback,
 * the presenter starts that fetch, and the view shows progress, the question screen, an alert, or
 * one of two error kinds.
 */
package com.obnotia.misentinel.ui.viso.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.viso.CuestionarioResponse;
import com.obnotia.misentinel.model.data.api.response.viso.Pregunta;

import java.util.ArrayList;

public interface ValidateIdentityContract {

    interface Interactor {
        void obtenerCuestionario(DataCallback<CuestionarioResponse> callback);

        void sendTransaction();
    }

    interface Presenter {
        void initialize();

        void getQuestionary();
    }

    interface View {
        void showProgressDia(String message);
        void hideProgressDia();

        /**
         * Receives the questionnaire code, the evaluation code and the questions already numbered
         * from 1.
         */
        void showRegValQuestionIdentityActivity(int codCue, String codEva, ArrayList<Pregunta> preguntas);
        void showAlertActivity(String message1, String message2);
        void onError(String message);
        void onErrorWs(String error);
    }
}
