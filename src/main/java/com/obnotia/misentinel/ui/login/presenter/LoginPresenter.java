/*
 * Drives the login flow by chaining interactor calls through their callbacks and reporting to the
 * view. login uses the response flags to choose between going straight to saveSession and sending
 * an OTP. saveSession leads into validateSession, which starts validateVersionApp and shows the
 * document type and number. Every view call sits behind a null check, and saveSession and
 * validateSession also stop the chain when the view is null.
 */
package com.obnotia.misentinel.ui.login.presenter;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.login.LoginResponse;
import com.obnotia.misentinel.model.data.api.response.login.SaveSessionResponse;
import com.obnotia.misentinel.model.data.api.response.login.SentOtpResponse;
import com.obnotia.misentinel.ui.login.interactor.LoginInteract;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Final and set once in the constructor; the null checks cover a null view passed in.
     */
    private final LoginContract.View view;
    private final LoginContract.Interact interact;

    public LoginPresenter(LoginContract.View view){
        this.view = view;
        // The interactor is created here rather than passed in, so each presenter has its own
        // LoginInteract and, through it, its own DataManager.
        interact = new LoginInteract();
    }

    @Override
    public void login(final String user, final String password, String appCode) {
        interact.fetchLogin(user, password, appCode, new DataCallback<LoginResponse>() {
            @Override
            public void onErrorWs(String error) {
                if(view != null){
                    view.onErrorWs(error);
                }
            }

            @Override
            public void onSuccess(LoginResponse loginResponse) {
                // The three ifs split on the two flags. Active and registered goes to saveSession,
                // active and not registered goes to sendOtp, and inactive shows the message; for
                // example, isActive true with isRegisteredDevice false matches only the second.
                // The first two start requests without checking the view, but their callbacks do
                // check it.
                if(loginResponse.isActive() && loginResponse.isRegisteredDevice()){
                    saveSession(user,password,loginResponse.getToken());
                }
                if(!loginResponse.isRegisteredDevice() && loginResponse.isActive()){
                    sendOtp(loginResponse.getToken());
                }
                if(!loginResponse.isActive() && view != null){
                    view.showMessageDia(loginResponse.getMessage());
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
    public void saveSession(final String user, final String password, String token) {
        interact.fetchSaveSession(token, new DataCallback<SaveSessionResponse>() {
            @Override
            public void onErrorWs(String error) {
                if(view != null) {
                    view.onErrorWs(error);
                }
            }

            @Override
            public void onSuccess(SaveSessionResponse saveSessionResponse) {
                // A null view stops the chain here, so validateSession and its call to
                // guardardatos are skipped.
                if(view != null) {
                    validateSession(user,password,saveSessionResponse.getSessionId());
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
    public void sendOtp(String token) {
        interact.fetchSendOtp(token, new DataCallback<SentOtpResponse>() {
            @Override
            public void onErrorWs(String error) {
                if(view != null) {
                    view.onErrorWs(error);
                }
            }

            @Override
            public void onSuccess(SentOtpResponse sendOtpResponse) {
                if(view != null){
                    // getResult chooses between moving to the two-step screen and showing a
                    // dialog; both use getMessage.
                    if (sendOtpResponse.getResult()) {
                        view.navigateToScreenTwoStepVerification(sendOtpResponse.getMessage());
                    } else {
                        view.showMessageDia(sendOtpResponse.getMessage());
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
    public void validateSession(String user, String pass, String sessionId) {
        interact.fetchValidateSession(user, pass, sessionId,new DataCallback<User>() {
            @Override
            public void onErrorWs(String error) {
                if(view != null){
                    view.onErrorWs(error);
                }
            }

            @Override
            public void onSuccess(User user) {
                if(view != null){
                    // The version check is started before guardarServicioCT and showTipDocAndUser,
                    // and its own callback later calls showValidateVersionAppAndFlags.
                    // LoginInteract has already passed this same user to guardarServicioCT before
                    // this callback ran.
                    validateVersionApp();
                    // A fresh DataManager is built for this single call, separate from the
                    // interactor's.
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
                    // fetchDataUser is read synchronously when the version result arrives, so in
                    // the login chain it runs after LoginInteract has passed the user to
                    // guardardatos.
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
