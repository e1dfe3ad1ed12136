/*
 * Connects NuevaContrasenaActivity's annotated fields and its click handler to the views. The
 * constructor looks up the two password fields and the tooltip card, and it routes Save, Cancel
 * and the tooltip icon to onViewClicked. unbind undoes all of this. The one-argument constructor
 * searches the window's decor view, so the activity's layout must already be set when it runs.
 */
package com.obnotia.misentinel.ui.recuperapass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.obnotia.misentinel.R;

public class NuevaContrasenaActivity_ViewBinding implements Unbinder {
    private NuevaContrasenaActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners later.
     */
    private View view7f0a0098;
    private View view7f0a007c;
    private View view7f0a01d3;

    @UiThread
    public NuevaContrasenaActivity_ViewBinding(NuevaContrasenaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NuevaContrasenaActivity_ViewBinding(final NuevaContrasenaActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has a different type. The quoted text names the
        // member in that error message.
        target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPass'", TextInputEditText.class);
        target.edtConfPass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfPass'", TextInputEditText.class);
        target.cvInfoTooltip = Utils.findRequiredViewAsType(source, R.id.cv_tooltip_pass, "field 'cvInfoTooltip'", CardView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view7f0a0098 = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a
        // double tap on Save does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view7f0a007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
    @CallSuper
    public void unbind() {
        NuevaContrasenaActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtNewPass = null;
        target.edtConfPass = null;
        target.cvInfoTooltip = null;

        // Removing the listeners stops the views from holding references back to the activity
        // after unbinding.
        view7f0a0098.setOnClickListener(null);
        view7f0a0098 = null;
        view7f0a007c.setOnClickListener(null);
        view7f0a007c = null;
        view7f0a01d3.setOnClickListener(null);
        view7f0a01d3 = null;
    }
}
