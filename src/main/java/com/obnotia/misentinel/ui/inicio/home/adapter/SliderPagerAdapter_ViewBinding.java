/*
 * Fills SliderPagerAdapter's four view fields by id from a source view and clears them on unbind.
 * Each lookup fails if no view with that id exists or it is not of the expected type. unbind may
 * run only once: the target reference is cleared first, so a second call throws.
 */
package com.obnotia.misentinel.ui.inicio.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class SliderPagerAdapter_ViewBinding implements Unbinder {
  private SliderPagerAdapter target;

  public SliderPagerAdapter_ViewBinding(SliderPagerAdapter target, View source) {
    this.target = target;

    target.imgServicio = Utils.findRequiredViewAsType(source, R.id.imgServicio, "field 'imgServicio'", ImageView.class);
    target.txtServicio = Utils.findRequiredViewAsType(source, R.id.txtServicio, "field 'txtServicio'", TextView.class);
    target.txtDescripcion = Utils.findRequiredViewAsType(source, R.id.txtDescripcion, "field 'txtDescripcion'", TextView.class);
    target.btnLoQuiero = Utils.findRequiredViewAsType(source, R.id.btnLoQuiero, "field 'btnLoQuiero'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the target's views are cleared.
    SliderPagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgServicio = null;
    target.txtServicio = null;
    target.txtDescripcion = null;
    target.btnLoQuiero = null;
  }
}
