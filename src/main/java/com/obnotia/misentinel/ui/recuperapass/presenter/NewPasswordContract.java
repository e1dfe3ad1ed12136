/*
 * Declares the view, presenter and interactor roles of the new password screen. The presenter
 * calls the interactor, the interactor answers through a DataCallback of RecoverPassResponse, and
 * the presenter then picks one of the two view methods.
 */
package com.obnotia.misentinel.ui.recuperapass.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.RecoverPassResponse;
import com.obnotia.misentinel.ui.comun.BaseView;

public interface NewPasswordContract {

    interface View extends BaseView {

        /**
         * Called when the link's code is accepted and a new password can be entered.
         */
        void showLayoutNewPass();

        /**
         * Displays the server's message as the final state of the screen.
         */
        void showStateScreen(String message);
    }

    interface Presenter {

        void validateLink(String codePass);

        void generateNewPass(String codePass, String newPass, String confirmPass);
    }

    interface Interactor {

        void fetchValidateLink(String codePass, final DataCallback<RecoverPassResponse> callback);

        void fetchGenerateNewPass(String codePass, String newPass, String confirmPass, final DataCallback<RecoverPassResponse> callback);
    }
}
