/*
 * Drives the terms-acceptance screen: it loads the current terms versions and URLs, optionally
 * shows the full terms text, hands the view each legal link, and submits acceptance together with
 * the optional consent choice. The version numbers fetched by obtenerTyC are kept in fields and
 * sent by actualizarContrato. After a successful update, the stored user's personal-data flag is
 * checked first and can send the user to the data-update screen. Otherwise the acceptance value
 * picks home or login.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.VersionTyC;
import com.obnotia.misentinel.ui.registro.interactor.TermsConditionsInteractor;

public class TermsConditionsPresenter implements TermsConditionsContract.Presenter {
    private TermsConditionsContract.View view;
    private TermsConditionsContract.Interactor interactor;
    private DataManager manager;

    private String uRLPoli;
    /**
     * These stay 0 until obtenerTyC succeeds.
     */
    private int verTyC = 0, verPoli, verDatPer;
    private String urlTyC;
    private String uRLDatPer;
    /**
     * Set by validarDatos and passed to actualizarContrato as its second argument.
     */
    private String otoCon;

    public TermsConditionsPresenter(TermsConditionsContract.View view){
        this.view = view;
        this.interactor = new TermsConditionsInteractor();
        // Built from the application context. It is read on update success to get the stored
        // user's personal-data flag.
        this.manager = new DataManager(SentinelApplication.getAppContext());

    }
    @Override
    public void initialize() {
        interactor.initializeValues();
        obtenerTyC();
    }

    @Override
    public void obtenerTyC() {
        interactor.obtenerTyC(new DataCallback() {
            @Override
            public void onErrorWs(String b) {
                if (view != null) {
                    view.onErrorWs(b);
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (view != null) {
                    VersionTyC t = (VersionTyC) data;

                    // Only the exact flag "S" reveals the detail area and fills it with the terms
                    // text.
                    if (t.getFlgDetTyC().equals("S")) {
                        view.visibleDetail();
                        view.showContainTyC(t.getDetTyC());
                    }

                    verTyC = t.getVerTyC();
                    uRLPoli = t.getuRLPoli();
                    urlTyC = t.getURLTyC();
                    uRLDatPer = t.getuRLDatPer();
                    verPoli = t.getVerPoli();
                    verDatPer = t.getVerDatPer();

                    clickableSpanPoli();
                    clickableSpanTyC();
                    clickableSpanGC();
                }
            }

            @Override
            public void onError(String b) {
                if (view != null) {
                    view.onError(b);
                }
            }
        });
    }

    @Override
    public void clickableSpanPoli() {
        view.clickableSpan(uRLPoli);
        view.makeLinkPoli("Política y Privacidad");
    }

    @Override
    public void clickableSpanTyC() {
        view.clickableSpan(urlTyC);
        view.makeLinkTyC("Términos y Condiciones");
    }

    @Override
    public void clickableSpanRestrictions() {
    }

    @Override
    public void clickableSpanGC() {
        view.clickableSpan(uRLDatPer);
        view.makeLinkGC("autorización");
    }

    @Override
    public void validarDatos(boolean isChecked, boolean isCheckOptional) {
        if (validate(isChecked)) {
            // Maps the optional checkbox to the consent flag: checked gives "S", unchecked gives
            // "N". For example, with terms checked and the optional box unchecked,
            // actualizarContrato("S", "N") is called; with terms unchecked, a toast shows and
            // nothing is sent.
            if (!isCheckOptional) {
                otoCon = "N";
            } else {
                otoCon = "S";
            }

            actualizarContrato("S", otoCon);
        }
    }

    @Override
    public void actualizarContrato(final String aceTyc, String otoCon) {
        // Empty usuario and clave are passed, along with the acceptance, the consent and the
        // stored versions.
        interactor.actualizarContrato("", "", aceTyc, otoCon, verTyC, verPoli, verDatPer, new DataCallback() {
            @Override
            public void onErrorWs(String b) {
                if (view != null) {
                    view.onErrorWs(b);
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (view != null) {
                    // The personal-data flag wins over acceptance: a user whose flag is "N" goes
                    // to the update screen even when aceTyc is "S". Otherwise "S" goes home, and
                    // any other value goes to login, after which stored data is cleared.
                    if (manager.obtenerDatosUsuario().getFlgDatPer().equals("N")) {
                        view.navigateUpdateData();
                    } else if (aceTyc.equals("S")) {
                        view.navigateToHome();
                    } else {
                        view.navigateToLogin();
                        interactor.cleanDataManager();
                    }
                }
            }

            @Override
            public void onError(String b) {
                if (view != null) {
                    view.onError(b);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Re-initializes the interactor on resume without refetching the terms.
        interactor.initializeValues();
    }

    private boolean validate(boolean isChecked) {
        if (!isChecked) {
            view.showToast("No ha aceptado los términos y condiciones");
            return false;
        } else {
            return true;
        }
    }
}
