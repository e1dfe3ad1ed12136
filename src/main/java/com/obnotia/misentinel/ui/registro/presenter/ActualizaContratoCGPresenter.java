/*
 * Drives the screen where a user re-accepts the contract: it loads the current terms versions and
 * URLs, hands the view each legal link, and submits the acceptance. initialize seeds the
 * interactor with the phone and email passed to the screen, then fetches the versions. The fetched
 * version numbers are kept in fields and sent back by actualizarContrato, so the fetch must finish
 * first or zeros are sent. Every callback checks view before touching it.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.VersionTyC;
import com.obnotia.misentinel.ui.registro.interactor.ActualizaContractoCGInteractor;

public class ActualizaContratoCGPresenter implements ActualizaContractoCGContract.Presenter {

    private ActualizaContractoCGContract.View view;
    private ActualizaContractoCGContract.Interactor interactor;


    private String uRLPoli;
    /**
     * These stay 0 until obtenerTyC succeeds; actualizarContrato sends whatever values are held at
     * that moment.
     */
    private int verTyC = 0, verPoli, verDatPer;
    private String urlTyC;
    private String uRLDatPer;

    public ActualizaContratoCGPresenter(ActualizaContractoCGContract.View view){
        this.view = view;
        this.interactor = new ActualizaContractoCGInteractor();
    }
    @Override
    public void initialize() {
        interactor.initializeValues(view.getIntentToString("celular"),view.getIntentToString("correo"));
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

                    // Store the versions and URLs before building the links, because the
                    // clickableSpan methods read these fields.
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
        // Passes the URL first and the label right after, so the view gets each link's target just
        // before its text; the other two span methods follow the same pattern.
        view.clickableSpan(uRLPoli);
        view.makeLinkPoli("Políticas de Privacidad de Mi Sentinel");
    }

    @Override
    public void clickableSpanTyC() {
        view.clickableSpan(urlTyC);
        view.makeLinkTyC("Términos y Condiciones de Mi Sentinel");
    }

    @Override
    public void clickableSpanGC() {
        view.clickableSpan(uRLDatPer);
        view.makeLinkGC("Tratamiento de datos personales");
    }

    @Override
    public void actualizarContrato(final String aceTyc, String otoCon) {
        interactor.actualizarContrato(aceTyc, otoCon, verTyC, verPoli, verDatPer, new DataCallback() {
            @Override
            public void onErrorWs(String b) {
                if (view != null){
                    view.onErrorWs(b);
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (view != null){
                    // Only the exact value "S" counts as acceptance and leads home. Any other
                    // value, such as "N", sends the user to login and then clears stored data
                    // through the interactor.
                    if (aceTyc.equals("S")){
                        view.navigateToHome();
                    } else {
                        view.navigateToLogin();
                        interactor.cleanDataManager();
                    }
                }
            }

            @Override
            public void onError(String b) {
                if (view != null){
                    view.onError(b);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Re-reads the phone and email extras on resume without refetching the terms, so the
        // stored versions and URLs are kept.
        interactor.initializeValues(view.getIntentToString("celular"),view.getIntentToString("correo"));
    }
}
