/*
 * Sends the phone number and the user's code as the step 3 registration request through
 * RegistroApiHelper. The outcome goes to the presenter given at construction: success moves on to
 * step 3, and the two error kinds go to onErrorWs and onError separately.
 */
package com.obnotia.misentinel.ui.registro.interactor;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.RegistroApiHelper;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso3;
import com.obnotia.misentinel.ui.registro.presenter.Paso2Contract;

public class Paso2Interactor implements Paso2Contract.Interactor {
    private Paso2Contract.Presenter presenter;
    private RegistroApiHelper apiHelper;

    public Paso2Interactor(Paso2Contract.Presenter presenter) {
        this.presenter = presenter;
        this.apiHelper = new RegistroApiHelper();
    }

    @Override
    public void validarTelefono(String telefono, String code) {
        // The fixed value 1 is sent as the third request field on every call.
        ORegistroPaso3 oRegistroPaso3 = new ORegistroPaso3(telefono,
                code, 1);
        apiHelper.registrarPaso3(oRegistroPaso3, new DataCallback<Boolean>() {
            @Override
            public void onErrorWs(String error) {
                presenter.onErrorWs(error);
            }

            @Override
            public void onSuccess(Boolean result) {
                // The returned Boolean is not checked; any success advances to step 3.
                presenter.navigateToPaso3Activity();
            }

            @Override
            public void onError(String error) {
                presenter.onError(error);
            }
        });
    }
}
