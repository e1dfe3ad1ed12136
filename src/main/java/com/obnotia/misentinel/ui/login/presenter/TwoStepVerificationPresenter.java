/*
 * Runs the second-factor step. It submits the entered code, and unless the response carries status
 * 510 it chains saveSession into validateSession. validateSession then starts the registered-user
 * lookup and the version check before showing the document type and number. sendOtp requests a new
 * code and keeps the code field, generate button and timer in step with the outcome. Every view
 * call sits behind a null check, and saveSession and validateSession stop the chain when the view
 * is null.
 */
package com.obnotia.misentinel.ui.login.presenter;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.login.SaveSessionResponse;
import com.obnotia.misentinel.model.data.api.response.login.SecondAuthResponse;
import com.obnotia.misentinel.model.data.api.response.login.SentOtpResponse;
import com.obnotia.misentinel.ui.login.interactor.TwoStepVerificationInteract;

public class TwoStepVerificationPresenter implements TwoStepVerificationContract.Presenter {

    /**
     * Not final, but within this class it is assigned only in the constructor.
     */
    private TwoStepVerificationContract.View view;
    private final TwoStepVerificationContract.Interact interact;

    public TwoStepVerificationPresenter(TwoStepVerificationContract.View view) {
        this.view = view;
        // Creates its own TwoStepVerificationInteract, and with it its own DataManager.
        interact = new TwoStepVerificationInteract();
    }

    @Override
    public void getSecondAuth(boolean valid, String code) {
        interact.fetchSecondAuth(valid, code, new DataCallback<SecondAuthResponse>() {
            @Override
            public void onErrorWs(String error) {
                if (view != null) {
                    view.onErrorWs(error);
                }
            }

            @Override
            public void onSuccess(SecondAuthResponse secondAuthResponse) {
                if(view != null){
                    // Status 510 arrives through onSuccess, not onError, so it is tested here. A
                    // response with status 510 calls showDialogLimitIntent with the message and
                    // never calls saveSession; any other status passes its token on. The
                    // interactor has already called saveToken in both cases.
                    if(secondAuthResponse.getStatusCode() == 510){
                        view.showDialogLimitIntent(secondAuthResponse.getMessage());
                    }else {
                        saveSession(secondAuthResponse.getToken());
                    }
                }
            }

            @Override
            public void onError(String error) {
                if(view != null){
                    view.onError(error);
                }
            }
        });
    }

    @Override
    public void sendOtp() {
        interact.fetchSendOtp(new DataCallback<SentOtpResponse>() {
            @Override
            public void onErrorWs(String error) {
                if(view != null){
                    view.onErrorWs(error);
                    // Both error paths clear the code field and re-enable generate so a new code
                    // can be requested.
                    view.cleanEtCode();
                    view.enabledBtnGenerate();}
            }

            @Override
            public void onSuccess(SentOtpResponse sendOtpResponse) {
                if (view != null){
                    view.showMessageCode(sendOtpResponse.getMessage());
                    view.cleanEtCode();
                    // Within this class, generate is re-enabled only from sendOtp's error paths,
                    // so after a success it stays disabled until the view itself changes it.
                    view.disabledBtnGenerate();
                    view.showCounterTimer();
                }
            }

            @Override
            public void onError(String error) {
                if(view != null){
                    view.onError(error);
                    view.cleanEtCode();
                    view.enabledBtnGenerate();}
            }
        });
    }

    @Override
    public void saveSession(String token) {
        interact.fetchSaveSession(token, new DataCallback<SaveSessionResponse>() {
            @Override
            public void onErrorWs(String error) {
                if(view != null){
                    view.onErrorWs(error);
                }
            }

            @Override
            public void onSuccess(SaveSessionResponse saveSessionResponse) {
                if(view != null){
                    // A null view ends the chain before validateSession, so guardardatos is never
                    // reached.
                    validateSession(saveSessionResponse.getSessionId());
                }
            }

            @Override
            public void onError(String error) {
                if(view != null){
                    view.onError(error);
                }
            }
        });
    }

    @Override
    public void validateSession(String sessionId) {
        interact.fetchValidateSession(sessionId, new DataCallback<User>() {
            @Override
            public void onErrorWs(String error) {
                if(view != null){
                    view.onErrorWs(error);
                }
            }

            @Override
            public void onSuccess(User user) {
                if (view != null) {
                    // Two requests start before this user is handled. One is the registered-user
                    // lookup, whose interactor success passes phone and mail to savePhoneEmail.
                    // The other is the version check, whose callback calls
                    // showValidateVersionAppAndFlags. Their results arrive through their own
                    // callbacks.
                    getDataUserRegistered();
                    validateVersionApp();
                    // A separate DataManager is built just for guardarServicioCT, since
                    // TwoStepVerificationInteract does not pass this user to it.
                    new DataManager(SentinelApplication.getAppContext()).guardarServicioCT(user);
                    view.showTipDocAndUser(user.getTDocusu(), user.getNroDocusu());
                }
            }

            @Override
            public void onError(String error) {
                if(view != null){
                    view.onError(error);
                }
            }
        });
    }

    @Override
    public void validateVersionApp() {
        interact.fetchValidateVersionApp(new DataCallback<String>() {
            @Override
            public void onErrorWs(String error) {
                if(view != null){
                    view.onErrorWs(error);
                }
            }

            @Override
            public void onSuccess(String versionApp) {
                if(view != null) {
                    // fetchDataUser is read synchronously when the version result arrives; in the
                    // chain from validateSession, that is after the interactor's guardardatos
                    // call.
                    view.showValidateVersionAppAndFlags(versionApp,interact.fetchDataUser());
                }
            }

            @Override
            public void onError(String error) {
                if(view != null){
                    view.onError(error);
                }
            }
        });
    }

    @Override
    public void getDataUserRegistered() {
        interact.fetchDataUserRegistered(new DataCallback<Boolean>() {
            @Override
            public void onErrorWs(String error) {
                if(view != null){
                    view.onErrorWs(error);
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(String error) {
                if(view != null){
                    view.onError(error);
                }
            }
        });
    }

    @Override
    public void clearDataPref() {
        // Synchronous pass-through to the interactor, which calls limpiarDatos.
        interact.fetchClearDataPref();
    }
}
