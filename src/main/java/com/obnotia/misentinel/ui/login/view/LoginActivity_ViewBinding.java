/*
 * Implements ButterKnife's Unbinder for LoginActivity, which ButterKnife.bind(this) reaches. The
 * constructor looks up each view by id under a root view and writes it into the matching activity
 * field. The one-argument form uses the window's decor view as that root. unbind sets those fields
 * back to null.
 */
package com.obnotia.misentinel.ui.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obnotia.misentinel.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another class,
        // naming the quoted field. A layout lacking any of these seven ids therefore fails at bind
        // time.
        target.edtUser = Utils.findRequiredViewAsType(source, R.id.edt_dni, "field 'edtUser'", TextInputEditText.class);
        target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPass'", EditText.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", MaterialButton.class);
        target.btnCreateAccount = Utils.findRequiredViewAsType(source, R.id.btn_create_account, "field 'btnCreateAccount'", MaterialButton.class);
        target.btnForgotPass = Utils.findRequiredViewAsType(source, R.id.btn_forgot_pass, "field 'btnForgotPass'", MaterialButton.class);
        target.btnComplaintsBook = Utils.findRequiredViewAsType(source, R.id.btn_complaints_book, "field 'btnComplaintsBook'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'tvVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // unbind works only once. target is cleared before the fields, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtUser = null;
        target.edtPass = null;
        target.btnLogin = null;
        target.btnCreateAccount = null;
        target.btnForgotPass = null;
        target.btnComplaintsBook = null;
        target.tvVersion = null;
    }
}
