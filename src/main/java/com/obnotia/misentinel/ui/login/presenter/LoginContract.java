/*
 * Declares the login screen's three layers: View receives results, Presenter holds the flow, and
 * Interact wraps data access behind DataCallback. LoginPresenter chains its Presenter methods off
 * each other's callbacks, and LoginInteract implements Interact over DataManager.
 */
package com.obnotia.misentinel.ui.login.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.login.LoginResponse;
import com.obnotia.misentinel.model.data.api.response.login.SaveSessionResponse;
import com.obnotia.misentinel.model.data.api.response.login.SentOtpResponse;

public interface LoginContract {

    /**
     * onErrorWs and onError mirror DataCallback's two failure kinds, and the presenter passes each
     * error string through unchanged.
     */
    interface View{
        void onErrorWs(String error);
        void navigateToScreenTwoStepVerification(String message);
        void showTipDocAndUser(String tipoDoc,String numDoc);
        void showValidateVersionAppAndFlags(String versionApp,User userData);
        void showMessageDia(String message);
        void onError(String error);
    }

    interface Presenter{
        void login(String user, String password, String appCode);
        /**
         * Also called from login's success for an active, registered device; user and password are
         * carried along to validateSession.
         */
        void saveSession(String user, String password, String token);
        void sendOtp(String token);
        void validateSession(String user, String pass,String sessionId);
        void validateVersionApp();
        void getDataUserRegistered();
        void clearDataPref();
    }

    interface Interact{
        void fetchLogin(String user, String password, String appCode, DataCallback<LoginResponse> dataCallback);
        void fetchSaveSession(String token, DataCallback<SaveSessionResponse> dataCallback);
        void fetchSendOtp(String token, DataCallback<SentOtpResponse> dataCallback);
        void fetchValidateSession(String user, String pass,String sessionId, DataCallback<User> dataCallback);
        void fetchValidateVersionApp(DataCallback<String> dataCallback);
        /**
         * The only synchronous Interact member; the presenter calls it from inside
         * validateVersionApp's success.
         */
        User fetchDataUser();
        void fetchDataUserRegistered(DataCallback<Boolean> dataCallback);
        void fetchClearDataPref();
    }
}
