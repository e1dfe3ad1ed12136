/*
 * Wires the password screen's four widgets into the activity's fields by view id and clears them
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup is
 * required and typed, so a missing or mismatched view fails while binding. unbind may succeed
 * once; target doubles as the marker, so a second call throws IllegalStateException.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class CambiarContrasenaActivity_ViewBinding implements Unbinder {
  private CambiarContrasenaActivity target;

  public CambiarContrasenaActivity_ViewBinding(CambiarContrasenaActivity target) {
    // Binding from the decor view means setContentView must already have run, which the activity
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CambiarContrasenaActivity_ViewBinding(CambiarContrasenaActivity target, View source) {
    this.target = target;

    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etd_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continuar, "field 'btnContinue'", Button.class);
  }

  @Override
  public void unbind() {
    CambiarContrasenaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure part-way still counts as unbound.
    this.target = null;

    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
    target.btnContinue = null;
  }
}
