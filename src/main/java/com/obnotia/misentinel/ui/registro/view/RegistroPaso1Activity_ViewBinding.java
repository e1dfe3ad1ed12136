/*
 * Connects RegistroPaso1Activity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view by id and stores it on the activity. It routes
 * clicks on next, sign-in, tooltip and close to onViewClicked, and unbind reverses all of this.
 * Binding must happen once, after the layout is set, and unbind may be called only once.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.widget.CheckedImageView;

public class RegistroPaso1Activity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the activity's fields. It is set to null afterwards, which
     * marks the binding as released.
     */
    private RegistroPaso1Activity target;

    /**
     * The click views are kept here rather than on the activity, so that unbind can detach their
     * listeners.
     */
    private View btnNextView;
    private View btnSignInHereView;
    private View imvTooltipView;
    private View imvCloseView;

    public RegistroPaso1Activity_ViewBinding(RegistroPaso1Activity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public RegistroPaso1Activity_ViewBinding(final RegistroPaso1Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is missing or the view has
        // another type. Layout mistakes therefore surface at bind time rather than as null views
        // later.
        target.etUsuario = Utils.findRequiredViewAsType(source, R.id.edt_dni, "field 'etUsuario'", TextInputEditText.class);
        target.etMail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'etMail'", TextInputEditText.class);
        target.etDigitoVer = Utils.findRequiredViewAsType(source, R.id.edt_check_digit, "field 'etDigitoVer'", TextInputEditText.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.cim1 = Utils.findRequiredViewAsType(source, R.id.imgStep1, "field 'cim1'", CheckedImageView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubtitle'", TextView.class);

        target.includeTooltipDni = Utils.findRequiredView(source, R.id.include_tooltip_dni, "field 'includeTooltipDni'");
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        btnNextView = view;
        // The debouncing listener guards against a rapid second tap firing the handler twice, for
        // example calling vilidate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign_in_here, "method 'onViewClicked'");
        btnSignInHereView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.imv_tooltip, "method 'onViewClicked'");
        imvTooltipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        view = Utils.findRequiredView(source, R.id.imv_close, "method 'onViewClicked'");
        imvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    public void unbind() {
        RegistroPaso1Activity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsuario = null;
        target.etMail = null;
        target.etDigitoVer = null;
        target.tvUser = null;
        target.cim1 = null;
        target.tvSubtitle = null;

        target.includeTooltipDni = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the released activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnSignInHereView.setOnClickListener(null);
        btnSignInHereView = null;
        imvTooltipView.setOnClickListener(null);
        imvTooltipView = null;
        imvCloseView.setOnClickListener(null);
        imvCloseView = null;
    }
}
