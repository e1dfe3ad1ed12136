/*
 * Binds the premium button and the credit lines list of TabLineaDeCreditoFragment to views found
 * in the given root, failing if either is missing or of another type; unbind nulls both fields and
 * may run only once.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class TabLineaDeCreditoFragment_ViewBinding implements Unbinder {
  private TabLineaDeCreditoFragment target;

  public TabLineaDeCreditoFragment_ViewBinding(TabLineaDeCreditoFragment target, View source) {
    this.target = target;

    target.btn_see_premium = Utils.findRequiredViewAsType(source, R.id.btn_see_premium, "field 'btn_see_premium'", Button.class);
    target.rcvLineasCredito = Utils.findRequiredViewAsType(source, R.id.rcvLineaCredito, "field 'rcvLineasCredito'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabLineaDeCreditoFragment target = this.target;
    // A second unbind throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_see_premium = null;
    target.rcvLineasCredito = null;
  }
}
