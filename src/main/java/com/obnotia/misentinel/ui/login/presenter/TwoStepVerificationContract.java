/*
 * Declares the second-factor screen's View, Presenter and Interact roles.
 * TwoStepVerificationPresenter chains getSecondAuth into saveSession and then validateSession,
 * driving the View's buttons, code field and timer along the way. TwoStepVerificationInteract
 * implements Interact over DataManager.
 */
package com.obnotia.misentinel.ui.login.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.login.SaveSessionResponse;
import com.obnotia.misentinel.model.data.api.response.login.SecondAuthResponse;
import com.obnotia.misentinel.model.data.api.response.login.SentOtpResponse;

public interface TwoStepVerificationContract {

    interface View{
        void onError(String message);
        void onErrorWs(String message);
        /**
         * Shown when getSecondAuth's response carries status 510, in place of continuing to
         * saveSession.
         */
        void showDialogLimitIntent(String message);
        void showMessageCode(String message);
        void cleanEtCode();
        /**
         * sendOtp calls this on success and calls enabledBtnGenerate on either kind of error.
         */
        void disabledBtnGenerate();
        void disabledBtnContinue();
        void enabledBtnGenerate();
        void showTipDocAndUser(String tipoDoc,String numDoc);
        void showValidateVersionAppAndFlags(String versionApp, User userData);
        void showCounterTimer();
    }

    interface Presenter{
        void getSecondAuth(boolean valid, String code);
        void sendOtp();
        void saveSession(String token);
        void validateSession(String sessionId);
        void validateVersionApp();
        void getDataUserRegistered();
        void clearDataPref();
    }

    interface Interact{
        void fetchSecondAuth(boolean valid, String code, DataCallback<SecondAuthResponse> dataCallback);
        /**
         * Takes no token, unlike LoginContract's fetchSendOtp; the implementation reads the token
         * from DataManager.
         */
        void fetchSendOtp(DataCallback<SentOtpResponse> dataCallback);
        void fetchSaveSession(String token, DataCallback<SaveSessionResponse> dataCallback);
        /**
         * Takes only a session id; the implementation reads user and password from DataManager.
         */
        void fetchValidateSession(String sessionId, DataCallback<User> dataCallback);
        void fetchValidateVersionApp(DataCallback<String> dataCallback);
        User fetchDataUser();
        void fetchDataUserRegistered(DataCallback<Boolean> dataCallback);
        void fetchClearDataPref();
    }
}
