/*
 * Connects CancelSubscriptionPremiumDialog's three view fields to views found in the given root,
 * and sends clicks on both buttons to its onViewClicked method. unbind undoes this exactly once:
 * it clears the fields and removes the click listeners.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class CancelSubscriptionPremiumDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CancelSubscriptionPremiumDialog target;

  /**
   * The two button views are kept so unbind can remove their click listeners later.
   */
  private View view2131361917;

  private View view2131361934;

  @UiThread
  public CancelSubscriptionPremiumDialog_ViewBinding(final CancelSubscriptionPremiumDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_cancel_subscription, "field 'btnCancelSubscription' and method 'onViewClicked'");
    target.btnCancelSubscription = Utils.castView(view, R.id.btn_cancel_subscription, "field 'btnCancelSubscription'", Button.class);
    view2131361917 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_keep_my_subscription, "field 'btnKeepSubscription' and method 'onViewClicked'");
    target.btnKeepSubscription = Utils.castView(view, R.id.btn_keep_my_subscription, "field 'btnKeepSubscription'", Button.class);
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateSubscription = Utils.findRequiredViewAsType(source, R.id.tv_date_subscription, "field 'tvDateSubscription'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelSubscriptionPremiumDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the IllegalStateException
    // above.
    this.target = null;

    target.btnCancelSubscription = null;
    target.btnKeepSubscription = null;
    target.tvDateSubscription = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    view2131361917.setOnClickListener(null);
    view2131361917 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
  }
}
