/*
 * Binds the failure alert's views and clicks. The constructor looks up the title, description,
 * action button and image by id and fails if any is missing. Both buttons go to onViewClicked
 * through debouncing listeners. unbind() clears those fields and listeners and can succeed only
 * once.
 */
package com.obnotia.misentinel.ui.viso.view.Registro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class RegAlertVisoActivity_ViewBinding implements Unbinder {
  private RegAlertVisoActivity target;

  private View viewBtnAction;

  private View viewBtnCancel;

  public RegAlertVisoActivity_ViewBinding(RegAlertVisoActivity target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegAlertVisoActivity_ViewBinding(final RegAlertVisoActivity target, View source) {
    this.target = target;

    View view;
    target.tvAlertTitle = Utils.findRequiredViewAsType(source, R.id.tv_alert_title, "field 'tvAlertTitle'", TextView.class);
    target.tvAlertSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_alert_description, "field 'tvAlertSubTitle'", TextView.class);
    // The button view is kept so unbind() can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    viewBtnAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imvAlert = Utils.findRequiredViewAsType(source, R.id.imv_alert, "field 'imvAlert'", ImageView.class);
    // The cancel button has no field; only its listener is attached and tracked.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegAlertVisoActivity target = this.target;
    // A second call fails here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlertTitle = null;
    target.tvAlertSubTitle = null;
    target.btnAction = null;
    target.imvAlert = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
