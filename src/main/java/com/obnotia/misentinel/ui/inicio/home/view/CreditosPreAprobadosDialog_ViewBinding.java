/*
 * Binds CreditosPreAprobadosDialog's layout with ButterKnife. It finds tv_creditos and the two
 * buttons in the inflated view, and routes clicks from both buttons to onViewClicked through
 * debouncing listeners. unbind clears the field and the listeners and drops the target, and it can
 * run only once.
 */
package com.obnotia.misentinel.ui.inicio.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class CreditosPreAprobadosDialog_ViewBinding implements Unbinder {
  private CreditosPreAprobadosDialog target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View viewFbClose;

  private View viewBtnQuieroVer;

  @UiThread
  public CreditosPreAprobadosDialog_ViewBinding(CreditosPreAprobadosDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different type,
    // so the layout must contain a TextView with this id.
    target.tvCreditos = Utils.findRequiredViewAsType(source, R.id.tv_creditos, "field 'tvCreditos'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_close, "method 'onViewClicked'");
    viewFbClose = view;
    // The debouncing listener drops extra clicks that arrive right after the first one, so a
    // double tap sends one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quiero_ver, "method 'onViewClicked'");
    viewBtnQuieroVer = view;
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
    CreditosPreAprobadosDialog target = this.target;
    // target set to null marks the binding as released, so a second unbind fails here instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditos = null;

    viewFbClose.setOnClickListener(null);
    viewFbClose = null;
    viewBtnQuieroVer.setOnClickListener(null);
    viewBtnQuieroVer = null;
  }
}
