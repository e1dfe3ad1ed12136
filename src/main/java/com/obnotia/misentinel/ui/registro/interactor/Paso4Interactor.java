/*
 * Finishes registration. registrarPaso6 sends the stored step 5 request, and on success logs the
 * new user in with that request's user name and initial password plus the app's version name and
 * code. A successful login saves the returned user and credentials and tells the presenter to
 * navigate. Either login error is reported to the presenter and then clears the stored data.
 * initialize must run before registrarPaso6 or login, since it creates the helper and manager and
 * stores the request they use.
 */
package com.obnotia.misentinel.ui.registro.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.RegistroApiHelper;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso5;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.ui.registro.presenter.Paso4Contract;
import com.obnotia.misentinel.util.Util;

public class Paso4Interactor implements Paso4Contract.Interactor {
    private Paso4Contract.Presenter presenter;
    private DataManager manager;
    private RegistroApiHelper apiHelper;
    /**
     * Package-private; set by initialize and read by both calls.
     */
    ORegistroPaso5 paso5;

    public Paso4Interactor(Paso4Contract.Presenter presenter) {
        // Only stores the presenter; the helper and manager stay null until initialize.
        this.presenter = presenter;
    }

    @Override
    public void initialize(ORegistroPaso5 paso5) {
        this.paso5 = paso5;
        apiHelper = new RegistroApiHelper();
        manager = new DataManager(SentinelApplication.getAppContext());
    }

    public void registrarPaso6() {
        apiHelper.registrarPaso6(paso5, new DataCallback<Boolean>() {
            @Override
            public void onErrorWs(String error) {
                presenter.onErrorWs(error);
            }

            @Override
            public void onSuccess(Boolean result) {
                // Chains straight into login without returning to the presenter in between.
                login();
            }

            @Override
            public void onError(String error) {
                presenter.onError(error);
            }
        });
    }

    public void login() {
        // The app's version name and code are read from the package info, the code converted to a
        // string, and an empty string is sent as the fifth argument.
        manager.login(paso5.getUsuario(), paso5.getClaveInicial(),
                Util.getPackageInfo(SentinelApplication.getAppContext()).versionName,
                String.valueOf(Util.getPackageInfo(SentinelApplication.getAppContext()).versionCode),"",
                new DataCallback<User>() {
                    @Override
                    public void onErrorWs(String error) {
                        presenter.onErrorWs(error);
                        // The stored data is cleared only after the presenter has been told of the
                        // error.
                        manager.limpiarDatos();
                    }

                    @Override
                    public void onSuccess(User result) {
                        // The user name and initial password saved here are the same ones just
                        // used to log in.
                        manager.guardardatos(result, paso5.getUsuario(), paso5.getClaveInicial());
                        presenter.actionNavigate();
                    }

                    @Override
                    public void onError(String error) {
                        presenter.onError(error);
                        manager.limpiarDatos();
                    }
                });
    }

}
