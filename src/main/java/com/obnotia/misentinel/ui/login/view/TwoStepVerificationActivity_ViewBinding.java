/*
 * Unbinder for TwoStepVerificationActivity. The constructor finds each required view by id under
 * the given root, using the decor view when none is passed, and stores it in the activity's field.
 * unbind clears the target and nulls those five fields.
 */
package com.obnotia.misentinel.ui.login.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obnotia.misentinel.R;

public class TwoStepVerificationActivity_ViewBinding implements Unbinder {
    private TwoStepVerificationActivity target;

    public TwoStepVerificationActivity_ViewBinding(TwoStepVerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TwoStepVerificationActivity_ViewBinding(TwoStepVerificationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class.
        // btnGenerateCode is bound as a plain TextView, matching its field type.
        target.tvMessageReceive = Utils.findRequiredViewAsType(source, R.id.tv_message_receive, "field 'tvMessageReceive'", TextView.class);
        target.btnGenerateCode = Utils.findRequiredViewAsType(source, R.id.btn_generate_code, "field 'btnGenerateCode'", TextView.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", MaterialButton.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", TextInputEditText.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    }

    @Override
    public void unbind() {
        TwoStepVerificationActivity target = this.target;
        // unbind can run only once. target is cleared before the fields are nulled, so a second
        // call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessageReceive = null;
        target.btnGenerateCode = null;
        target.btnContinue = null;
        target.edtCode = null;
        target.tvTimer = null;
    }
}
