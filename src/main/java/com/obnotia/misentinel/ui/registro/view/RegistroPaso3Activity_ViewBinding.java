/*
 * Finds each required view in source by id and stores it, cast, in the activity's field. It also
 * installs debouncing click listeners on the finalize button and the tooltip icon, and both
 * listeners call onViewClicked. unbind reverses this by clearing every field it set and removing
 * both listeners. It may run only once, because a second call finds target null and throws. The
 * activity fields cannot be private, since this class writes them directly.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.widget.CheckedImageView;

/**
 * Binding for the third step: its view fields, and clicks on the finalize button and the password
 * tooltip icon routed to onViewClicked.
 */
public class RegistroPaso3Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as released.
     */
    private RegistroPaso3Activity target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View btnFinalizeView;
    private View imvTooltipView;

    public RegistroPaso3Activity_ViewBinding(RegistroPaso3Activity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public RegistroPaso3Activity_ViewBinding(final RegistroPaso3Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, with this description in its
        // message.
        view = Utils.findRequiredView(source, R.id.btn_finalize, "field 'btnContinuar' and method 'onViewClicked'");
        target.btnContinuar = Utils.castView(view, R.id.btn_finalize, "field 'btnContinuar'", MaterialButton.class);
        btnFinalizeView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.cim1 = Utils.findRequiredViewAsType(source, R.id.imgStep1, "field 'cim1'", CheckedImageView.class);
        target.cim2 = Utils.findRequiredViewAsType(source, R.id.imgStep2, "field 'cim2'", CheckedImageView.class);
        target.cim3 = Utils.findRequiredViewAsType(source, R.id.imgStep3, "field 'cim3'", CheckedImageView.class);
        target.etClaveInicial = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'etClaveInicial'", TextInputEditText.class);
        target.etConfirmarPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'etConfirmarPassword'", TextInputEditText.class);
        target.tvAcceptTerms = Utils.findRequiredViewAsType(source, R.id.tv_tyc, "field 'tvAcceptTerms'", TextView.class);
        target.tvGrantConsent = Utils.findRequiredViewAsType(source, R.id.tv_grant_consent, "field 'tvGrantConsent'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubtitle'", TextView.class);
        target.cvInfoPass = Utils.findRequiredViewAsType(source, R.id.cv_tooltip_pass, "field 'cvInfoPass'", CardView.class);
        target.cboOtoCon = Utils.findRequiredViewAsType(source, R.id.cbo_consent, "field 'cboOtoCon'", CheckBox.class);
        target.cboAcepTyc = Utils.findRequiredViewAsType(source, R.id.cbo_tyc, "field 'cboAcepTyc'", CheckBox.class);

        // Only a click handler is bound for this view; the activity has no field for the tooltip
        // icon.
        view = Utils.findRequiredView(source, R.id.imv_tooltip, "method 'onViewClicked'");
        imvTooltipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        RegistroPaso3Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call sees the bindings as already released.
        this.target = null;

        target.btnContinuar = null;
        target.cim1 = null;
        target.cim2 = null;
        target.cim3 = null;
        target.etClaveInicial = null;
        target.etConfirmarPassword = null;
        target.tvAcceptTerms = null;
        target.tvGrantConsent = null;
        target.tvSubtitle = null;
        target.cvInfoPass = null;
        target.cboOtoCon = null;
        target.cboAcepTyc = null;

        // The anonymous listeners capture target, so removing them drops their references to the
        // activity.
        btnFinalizeView.setOnClickListener(null);
        btnFinalizeView = null;
        imvTooltipView.setOnClickListener(null);
        imvTooltipView = null;
    }
}
