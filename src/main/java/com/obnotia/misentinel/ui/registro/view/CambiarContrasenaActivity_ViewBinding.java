/*
 * Connects CambiarContrasenaActivity's annotated fields and click handler to the views in its
 * layout. The constructor finds each required view by id, checks its type and assigns it. It also
 * wires the save button and the tooltip icon to onViewClicked through debouncing listeners. The
 * target and both clickable views are kept so unbind can later null the fields and detach the
 * listeners.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obnotia.misentinel.R;

public class CambiarContrasenaActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private CambiarContrasenaActivity target;

    /**
     * Hold the save button and the tooltip icon so unbind can remove their click listeners.
     */
    private View view7f0a0098;
    private View view7f0a01d3;

    public CambiarContrasenaActivity_ViewBinding(CambiarContrasenaActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public CambiarContrasenaActivity_ViewBinding(final CambiarContrasenaActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the id is missing from the
        // layout or the view has a different type.
        target.titulo = Utils.findRequiredViewAsType(source, R.id.titulo, "field 'titulo'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitleNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_title_new_password, "field 'tvTitleNewPassword'", TextView.class);
        target.tvForSecurityUpdatePassword = Utils.findRequiredViewAsType(source, R.id.tv_for_security_update_password, "field 'tvForSecurityUpdatePassword'", TextView.class);
        target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_new_password, "field 'tvNewPassword'", TextView.class);
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", TextInputEditText.class);
        target.tilNewPassword = Utils.findRequiredViewAsType(source, R.id.til_new_password, "field 'tilNewPassword'", TextInputLayout.class);
        target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
        target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", TextInputEditText.class);
        target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'tilConfirmPassword'", TextInputLayout.class);
        target.tvPasswordNotMatch = Utils.findRequiredViewAsType(source, R.id.tv_password_not_match, "field 'tvPasswordNotMatch'", TextView.class);
        // The save button is looked up once and serves both as the btnSave field and as a click
        // source.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        view7f0a0098 = view;
        // The debouncing listener ignores clicks that arrive while another click is still being
        // handled, which keeps a double tap from firing save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cvInfoTooltip = Utils.findRequiredViewAsType(source, R.id.cv_info_tooltip, "field 'cvInfoTooltip'", CardView.class);
        // The tooltip icon has no field; it is kept only in view7f0a01d3 so its listener can be
        // removed.
        view = Utils.findRequiredView(source, R.id.imv_tooltip, "method 'onViewClicked'");
        view7f0a01d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CambiarContrasenaActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titulo = null;
        target.toolbar = null;
        target.tvTitleNewPassword = null;
        target.tvForSecurityUpdatePassword = null;
        target.tvNewPassword = null;
        target.edtNewPassword = null;
        target.tilNewPassword = null;
        target.tvConfirmPassword = null;
        target.edtConfirmPassword = null;
        target.tilConfirmPassword = null;
        target.tvPasswordNotMatch = null;
        target.btnSave = null;
        target.cvInfoTooltip = null;

        // Removing the listeners drops their references to the activity.
        view7f0a0098.setOnClickListener(null);
        view7f0a0098 = null;
        view7f0a01d3.setOnClickListener(null);
        view7f0a01d3 = null;
    }
}
