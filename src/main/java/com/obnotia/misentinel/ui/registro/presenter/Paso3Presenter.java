/*
 * Runs the password step of registration: it loads the current terms versions and URLs, hands the
 * view each legal link, validates the password pair and the terms checkbox, then submits the
 * registration with the fetched versions. The view is held through a WeakReference, so most
 * callbacks check both the reference and its referent before use. Versions are kept as strings
 * because registrarPaso5 takes strings, and they stay null until obtenerTyC succeeds.
 * setPaso5Response passes the registration result on to the view.
 */
package com.obnotia.misentinel.ui.registro.presenter;

import android.text.TextUtils;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso5;
import com.obnotia.misentinel.model.data.api.response.VersionTyC;
import com.obnotia.misentinel.ui.registro.interactor.Paso3Interactor;
import com.obnotia.misentinel.ui.registro.view.RegistroPaso3Activity;

import java.lang.ref.WeakReference;

public class Paso3Presenter implements Paso3Contract.Presenter {

    /**
     * A WeakReference does not keep the activity reachable, so get() may return null after the
     * activity is collected.
     */
    private WeakReference<Paso3Contract.View> view;
    private Paso3Contract.Interactor interactor;
    private String verTyC, uRLPoli, urlTyC, uRLDatPer, verPoli, verDatPer, aceTyc;


    public Paso3Presenter(RegistroPaso3Activity view) {
        this.view = new WeakReference<>(view);
        this.interactor = new Paso3Interactor(this);
    }

    @Override
    public void initialize() {
        if (view != null) {
            // Seeds the interactor with the usuario extra passed to this screen.
            interactor.initializeValues(view.get().getIntentString("usuario"));
        }
        obtenerTyC();
    }

    @Override
    public void clickableSpanPoli() {
        view.get().clickableSpan(uRLPoli);
        view.get().makeLinkPoli("Políticas de Privacidad de Mi Sentinel");
    }

    @Override
    public void clickableSpanTyC() {
        view.get().clickableSpan(urlTyC);
        view.get().makeLinkTyC("Términos y Condiciones de Mi Sentinel");
    }

    @Override
    public void clickableSpanGC() {
        view.get().clickableSpan(uRLDatPer);
        view.get().makeLinkGC("Tratamiento de datos personales");
    }

    @Override
    public void validate(String clave, String claveConfirmacion, String usuario, boolean aceptaTyc) {
        if (view != null){
            if(validar(clave, claveConfirmacion, aceptaTyc)){
                view.get().showProgress("Espere");
                // Once validar passes, clave equals claveConfirmacion and the checkbox is set. So
                // the confirmation value and a fixed "S" acceptance are sent, together with the
                // version strings stored by obtenerTyC.
                interactor.registrarPaso5(claveConfirmacion, "S", usuario, verTyC, verPoli, verDatPer);
            }
        }
    }

    @Override
    public void obtenerTyC() {
        interactor.obtenerTyC(new DataCallback() {
            @Override
            public void onErrorWs(String b) {
                if (view != null && view.get() != null) {
                    view.get().onErrorWs(b);
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (view != null && view.get() != null) {
                    VersionTyC t = (VersionTyC) data;

                    // The numeric versions are turned into strings here because the interactor's
                    // registration call takes them as strings.
                    verTyC = t.getVerTyC().toString();
                    uRLPoli = t.getuRLPoli();
                    urlTyC = t.getURLTyC();
                    uRLDatPer = t.getuRLDatPer();
                    verPoli = t.getVerPoli().toString();
                    verDatPer = t.getVerDatPer().toString();

                    clickableSpanPoli();
                    clickableSpanTyC();
                    clickableSpanGC();

                }
            }

            @Override
            public void onError(String b) {
                if (view != null && view.get() != null) {
                    view.get().onError(b);
                }
            }
        });
    }


    @Override
    public void setPaso5Response(ORegistroPaso5 response) {
        if (view != null && view.get() != null) {
            view.get().showValidationSuccessful(response);
        }
    }

    @Override
    public void onError(String b) {
        if (view != null && view.get() != null) {
            view.get().onError(b);
        }
    }

    @Override
    public void onErrorWs(String b) {
        if (view != null && view.get() != null) {
            view.get().onErrorWs(b);
        }
    }

    private boolean validar(String clave, String claveConfirmacion, boolean aceptaTyc){
        // Equality is checked before emptiness, so the message depends on this order. With clave
        // "" and confirmation "abc", the mismatch toast shows; with both empty, equality passes
        // and the empty-password toast shows. The checkbox is checked last.
        if (!clave.equals(claveConfirmacion)){
            view.get().showToast("Las contraseñas deben ser iguales");
            return false;
        } else if (TextUtils.isEmpty(clave)){
            view.get().showToast("Debe ingresar su contraseña");
            return false;
        }else if (TextUtils.isEmpty(claveConfirmacion)){
            view.get().showToast("Debe confirmar su contraseña");
            return false;
        } else if (!aceptaTyc){
            view.get().showToast("No ha aceptado los términos y condiciones");
            return false;
        } else {
            return true;
        }
    }
}
