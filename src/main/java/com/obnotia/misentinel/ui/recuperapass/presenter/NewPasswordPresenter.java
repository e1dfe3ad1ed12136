/*
 * Drives the new password screen. It asks the interactor for link validation or a password change
 * and turns each reply into a view call. Every callback first checks the view for null, so a reply
 * that arrives while the view is null is dropped.
 */
package com.obnotia.misentinel.ui.recuperapass.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.RecoverPassResponse;
import com.obnotia.misentinel.ui.recuperapass.interactor.NewPasswordInteractor;

public class NewPasswordPresenter implements NewPasswordContract.Presenter {

    /**
     * Not final; the callbacks all tolerate it being null.
     */
    private NewPasswordContract.View view;
    private final NewPasswordContract.Interactor interactor;

    public NewPasswordPresenter(NewPasswordContract.View view) {
        this.view = view;
        // The interactor is created here rather than passed in, so each presenter gets its own
        // interactor and, through it, its own DataManager.
        this.interactor = new NewPasswordInteractor();
    }

    public void validateLink(String codePass) {
        interactor.fetchValidateLink(codePass, new DataCallback<RecoverPassResponse>() {
            @Override
            public void onErrorWs(String error) {
                if (view != null) {
                    view.onErrorWs(error);
                }
            }

            @Override
            public void onSuccess(RecoverPassResponse result) {
                if (view != null) {
                    // Any estado other than "0" counts as a valid link: estado "1" opens the
                    // password form, while estado "0" shows the server's mensaje instead.
                    if (!result.getEstado().equals("0")) {
                        view.showLayoutNewPass();
                    } else {
                        view.showStateScreen(result.getMensaje());
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onError(error);
                }
            }
        });
    }

    public void generateNewPass(String codePass, String newPass, String confirmPass) {
        interactor.fetchGenerateNewPass(codePass, newPass, confirmPass, new DataCallback<RecoverPassResponse>() {
            @Override
            public void onErrorWs(String error) {
                if (view != null) {
                    view.onErrorWs(error);
                }
            }

            @Override
            public void onSuccess(RecoverPassResponse result) {
                if (view != null) {
                    // Success always ends on the state screen with the server's message, whatever
                    // estado the response carries.
                    view.showStateScreen(result.getMensaje());
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.onError(error);
                }
            }
        });
    }
}
