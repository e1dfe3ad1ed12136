/*
 * Backs the first registration step. It loads the terms version through DataManager, sends the
 * step 2 registration request, and looks up a person's names by document through
 * RegistroApiHelper. The terms call answers a callback given by the caller. The registration and
 * the lookup instead report to the presenter passed to the constructor, through
 * navigateToPaso2Activity, setUserFullName or onError. The looked-up names are title-cased before
 * being joined into one string.
 */
package com.obnotia.misentinel.ui.registro.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.RegistroApiHelper;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso2;
import com.obnotia.misentinel.model.data.api.response.RegistroUserResponse;
import com.obnotia.misentinel.model.data.api.response.VersionTyC;
import com.obnotia.misentinel.ui.registro.presenter.Paso1Contract;

public class Paso1Interactor implements Paso1Contract.Interactor {
    /**
     * Receives the results of registrarPaso2 and obtenerUsuario.
     */
    private Paso1Contract.Presenter presenter;
    private RegistroApiHelper helper;
    private DataManager manager;

    public Paso1Interactor(Paso1Contract.Presenter presenter) {
        this.presenter = presenter;
        helper = new RegistroApiHelper();
        manager = new DataManager(SentinelApplication.getAppContext());
    }

    public void obtenerTyC(final DataCallback callback) {
        manager.obtenerVersionTyC(new DataCallback<VersionTyC>() {
            @Override
            public void onErrorWs(String error) {
                callback.onErrorWs(error);
            }

            @Override
            public void onSuccess(VersionTyC result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    public void registrarPaso2(final String usuario, final String correo,
                               final String clave, final String celular) {
        // Every request carries the same fixed value 8 after the phone number.
        ORegistroPaso2 oRegistroPaso2 = new ORegistroPaso2(usuario, correo, clave, celular, 8);
        helper.registrarPaso2(oRegistroPaso2, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The Boolean result is not inspected; any success moves to the next step.
                presenter.navigateToPaso2Activity();
            }

            @Override
            public void onError(String msgError) {
                presenter.onError(msgError);
            }
        });
    }

    @Override
    public void obtenerUsuario(String tipo) {
        helper.getUserDni(tipo, new Callback<RegistroUserResponse>() {
            @Override
            public void onSuccess(RegistroUserResponse result) {
                // Each part comes back from fullnameToUpperCase with a leading space. For names
                // "ANA MARIA", "PEREZ" and "DIAZ" the pieces are " Ana Maria", " Perez" and "
                // Diaz", and the format joins them as " Ana Maria  Perez  Diaz ", with a leading
                // space, doubled spaces between parts and a trailing space.
                String fullname = String.format("%s %s %s ", fullnameToUpperCase(result.getNombres().toLowerCase()),
                        fullnameToUpperCase(result.getApePat().toLowerCase()),
                        fullnameToUpperCase(result.getApeMat().toLowerCase()));
                presenter.setUserFullName(fullname);
            }

            @Override
            public void onError(String msgError) {
                // Lookup failures reach the same presenter onError as registration failures.
                presenter.onError(msgError);
            }
        });
    }

    /**
     * Capitalises the first letter of each space-separated word, e.g. "ana maria" becomes " Ana
     * Maria". An empty word, from a double space or an empty input, is skipped.
     */
    private String fullnameToUpperCase(String fullName) {
        StringBuilder builder = new StringBuilder();
        // Only the first character of each word is raised; the rest is forced to lower case, so
        // "MARÍA" becomes "María".
        for (String s : fullName.split(" "))
            if (!s.isEmpty())
                builder.append(" " + Character.toUpperCase(s.charAt(0))).append(s.toLowerCase()
                    .substring(1));
        return builder.toString();
    }
}
