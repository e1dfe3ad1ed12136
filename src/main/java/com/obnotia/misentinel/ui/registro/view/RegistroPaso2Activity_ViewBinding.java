/*
 * Binds RegistroPaso2Activity's fields and click handler to its layout views. The continue button
 * serves both as the btnContinuar field and as a click target, while sign-in is only a click
 * target. Both clicks go to onViewClicked. unbind clears the fields and listeners, and it may run
 * only once.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.widget.CheckedImageView;

public class RegistroPaso2Activity_ViewBinding implements Unbinder {
    private RegistroPaso2Activity target;

    private View btnContinuarView;
    private View btnSignInHereView;

    public RegistroPaso2Activity_ViewBinding(RegistroPaso2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegistroPaso2Activity_ViewBinding(final RegistroPaso2Activity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding. castView then checks that the
        // view is a MaterialButton and fails with the quoted description otherwise.
        view = Utils.findRequiredView(source, R.id.btnContinuar, "field 'btnContinuar' and method 'onViewClicked'");
        target.btnContinuar = Utils.castView(view, R.id.btnContinuar, "field 'btnContinuar'", MaterialButton.class);
        btnContinuarView = view;
        // The debouncing listener guards against a double tap sending validarNumeroTelefonico
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.etCelular = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'etCelular'", TextInputEditText.class);
        target.cim1 = Utils.findRequiredViewAsType(source, R.id.imgStep1, "field 'cim1'", CheckedImageView.class);
        target.cim2 = Utils.findRequiredViewAsType(source, R.id.imgStep2, "field 'cim2'", CheckedImageView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubtitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_sign_in_here, "method 'onViewClicked'");
        btnSignInHereView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        RegistroPaso2Activity target = this.target;
        // Throws on a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnContinuar = null;
        target.etCelular = null;
        target.cim1 = null;
        target.cim2 = null;
        target.tvSubtitle = null;

        // Detaching the listeners stops later taps from reaching the released activity.
        btnContinuarView.setOnClickListener(null);
        btnContinuarView = null;
        btnSignInHereView.setOnClickListener(null);
        btnSignInHereView = null;
    }
}
