/*
 * Backs the second-factor screen's presenter with DataManager calls. Each call is wrapped in a
 * DataCallback that stores part of the response and then forwards it, and both error kinds pass
 * through unchanged. Unlike LoginInteract, sending the code and validating the session take no
 * token or credentials as arguments; these are read back from DataManager instead. Order matters:
 * fetchSecondAuth's success goes through saveToken, and the presenter feeds its token into
 * fetchSaveSession. That call's stored session id then leads into fetchValidateSession.
 */
package com.obnotia.misentinel.ui.login.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.login.SaveSessionResponse;
import com.obnotia.misentinel.model.data.api.response.login.SecondAuthResponse;
import com.obnotia.misentinel.model.data.api.response.login.SentOtpResponse;
import com.obnotia.misentinel.ui.login.presenter.TwoStepVerificationContract;

public class TwoStepVerificationInteract implements TwoStepVerificationContract.Interact{

    /**
     * Built from the application context in the constructor, separate from the DataManager
     * instances in LoginInteract and in the presenter.
     */
    private final DataManager manager;

    public TwoStepVerificationInteract(){
        manager = new DataManager(SentinelApplication.getAppContext());
    }

    @Override
    public void fetchSecondAuth(boolean valid, String code,
                                final DataCallback<SecondAuthResponse> dataCallback) {
        // valid and code are passed on untouched; this layer does no checking of the code.
        manager.fetchSecondAuth(valid, code, new DataCallback<SecondAuthResponse>() {
            @Override
            public void onErrorWs(String error) {
                dataCallback.onErrorWs(error);
            }

            @Override
            public void onSuccess(SecondAuthResponse secondAuthResponse) {
                // saveToken runs on every success before the caller is notified, including a
                // response the presenter then handles as status 510.
                manager.saveToken(secondAuthResponse.getToken());
                dataCallback.onSuccess(secondAuthResponse);
            }

            @Override
            public void onError(String error) {
                dataCallback.onError(error);
            }
        });
    }

    @Override
    public void fetchSendOtp(final DataCallback<SentOtpResponse> dataCallback) {
        // The token comes from getToken at the moment of the call rather than from an argument, so
        // it is whatever DataManager returns then.
        manager.fetchSentOtp(manager.getToken(), new DataCallback<SentOtpResponse>() {
            @Override
            public void onErrorWs(String error) {
                dataCallback.onErrorWs(error);
            }

            @Override
            public void onSuccess(SentOtpResponse sendOtpResponse) {
                dataCallback.onSuccess(sendOtpResponse);
            }

            @Override
            public void onError(String error) {
                dataCallback.onError(error);
            }
        });
    }

    @Override
    public void fetchSaveSession(String token, final DataCallback<SaveSessionResponse> dataCallback) {
        manager.fetchSaveSession(token, new DataCallback<SaveSessionResponse>() {
            @Override
            public void onErrorWs(String error) {
                dataCallback.onErrorWs(error);
            }

            @Override
            public void onSuccess(SaveSessionResponse saveSessionResponse) {
                // The session id goes to saveSessionIdOtp before the presenter chains
                // validateSession with it.
                manager.saveSessionIdOtp(saveSessionResponse.getSessionId());
                dataCallback.onSuccess(saveSessionResponse);
            }

            @Override
            public void onError(String error) {
                dataCallback.onError(error);
            }
        });
    }

    @Override
    public void fetchValidateSession(String sessionId, final DataCallback<User> dataCallback) {
        manager.fetchValidateSession(sessionId, new DataCallback<User>() {
            @Override
            public void onErrorWs(String error) {
                dataCallback.onErrorWs(error);
            }

            @Override
            public void onSuccess(User user) {
                // User and password come from obtenerUsuario and obtenerContrasena instead of
                // parameters, while the user data comes from this response. guardarServicioCT is
                // not called here; TwoStepVerificationPresenter calls it in its own onSuccess.
                manager.guardardatos(user,manager.obtenerUsuario(),manager.obtenerContrasena());
                dataCallback.onSuccess(user);
            }

            @Override
            public void onError(String error) {
                dataCallback.onError(error);
            }
        });
    }

    @Override
    public void fetchValidateVersionApp(final DataCallback<String> dataCallback) {
        manager.obtenerVersionApp(new DataCallback<String>() {
            @Override
            public void onErrorWs(String error) {
                dataCallback.onErrorWs(error);
            }

            @Override
            public void onSuccess(String dataVersionApp) {
                dataCallback.onSuccess(dataVersionApp);
            }

            @Override
            public void onError(String error) {
                // onError forwards the error first and then calls limpiarDatos; onErrorWs clears
                // nothing.
                dataCallback.onError(error);
                manager.limpiarDatos();
            }
        });
    }

    @Override
    public User fetchDataUser() {
        // This is synchronous, with no callback and no request step.
        return manager.obtenerDatosUsuario();
    }

    @Override
    public void fetchDataUserRegistered(final DataCallback<Boolean> dataCallback) {
        manager.obtenerDatosUsuarioReg(new DataCallback<User>() {
            @Override
            public void onErrorWs(String error) {
                dataCallback.onErrorWs(error);
            }

            @Override
            public void onSuccess(User user) {
                // Only phone and mail from the User are passed to savePhoneEmail, and the caller
                // receives a fixed true.
                manager.savePhoneEmail(user.getCelular(),user.getMail());
                dataCallback.onSuccess(true);
            }

            @Override
            public void onError(String error) {
                dataCallback.onError(error);
            }
        });
    }

    @Override
    public void fetchClearDataPref() {
        // Delegates to limpiarDatos, the same call made when the version check reports onError.
        manager.limpiarDatos();
    }
}
