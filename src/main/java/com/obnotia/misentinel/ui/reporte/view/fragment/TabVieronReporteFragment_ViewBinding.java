/*
 * Connects the fragment's RecyclerView field to the view with id rc_vieronReporte and later clears
 * it again. The constructor looks the view up in the given source and assigns it. unbind drops
 * both the fragment reference and the field, and a second call is rejected.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class TabVieronReporteFragment_ViewBinding implements Unbinder {
  private TabVieronReporteFragment target;

  public TabVieronReporteFragment_ViewBinding(TabVieronReporteFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails at once if the id is missing from the source view
    // or has another type.
    target.rcvVieronReporte = Utils.findRequiredViewAsType(source, R.id.rc_vieronReporte, "field 'rcvVieronReporte'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabVieronReporteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw, since it will find null.
    this.target = null;

    target.rcvVieronReporte = null;
  }
}
