/*
 * Links TabReporteFlashFragment's annotated fields to views in an inflated layout and sends clicks
 * on both report buttons to its onViewClicked. The constructor looks up each view and assigns it,
 * and unbind later clears those fields and the click listeners.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.widget.CircleImageView;

public class TabReporteFlashFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is nulled in unbind, which is how a second unbind is detected.
   */
  private TabReporteFlashFragment target;

  /**
   * The button views are kept so unbind can detach their listeners after the fragment's fields are
   * cleared.
   */
  private View viewBtnVerRepCompleto;
  private View viewBtnVerRepSimple;

  public TabReporteFlashFragment_ViewBinding(final TabReporteFlashFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has another type.
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", CircleImageView.class);
    target.tvApellidos = Utils.findRequiredViewAsType(source, R.id.tvApellidos, "field 'tvApellidos'", TextView.class);
    target.tvNombres = Utils.findRequiredViewAsType(source, R.id.tvNombres, "field 'tvNombres'", TextView.class);
    target.tvFecNac = Utils.findRequiredViewAsType(source, R.id.tvFecNac, "field 'tvFecNac'", TextView.class);
    target.lnlFechaNac = Utils.findRequiredViewAsType(source, R.id.lnlFechaNac, "field 'lnlFechaNac'", LinearLayout.class);
    target.tvDocumento = Utils.findRequiredViewAsType(source, R.id.tvDocumento, "field 'tvDocumento'", TextView.class);
    target.imgSemActual = Utils.findRequiredViewAsType(source, R.id.imgSemActual, "field 'imgSemActual'", ImageView.class);
    target.tvDeuda = Utils.findRequiredViewAsType(source, R.id.tvDeuda, "field 'tvDeuda'", TextView.class);
    target.ivSem12 = Utils.findRequiredViewAsType(source, R.id.ivSem12, "field 'ivSem12'", ImageView.class);
    target.tvIndicadores = Utils.findRequiredViewAsType(source, R.id.tvIndicadores, "field 'tvIndicadores'", TextView.class);
    target.rvIndicadores = Utils.findRequiredViewAsType(source, R.id.rvIndicadores, "field 'rvIndicadores'", RecyclerView.class);
    target.rvSemaforos = Utils.findRequiredViewAsType(source, R.id.rvSemaforos, "field 'rvSemaforos'", RecyclerView.class);
    // Found as a plain View first, because it is both assigned to a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnVerRepCompleto, "field 'btnVerRepCompleto' and method 'onViewClicked'");
    target.btnVerRepCompleto = Utils.castView(view, R.id.btnVerRepCompleto, "field 'btnVerRepCompleto'", Button.class);
    viewBtnVerRepCompleto = view;
    // The debouncing listener drops rapid repeat taps, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVerRepSimple, "field 'btnVerRepSimple' and method 'onViewClicked'");
    target.btnVerRepSimple = Utils.castView(view, R.id.btnVerRepSimple, "field 'btnVerRepSimple'", Button.class);
    viewBtnVerRepSimple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetallado = Utils.findRequiredViewAsType(source, R.id.tvDetallado, "field 'tvDetallado'", TextView.class);
    target.tvResumido = Utils.findRequiredViewAsType(source, R.id.tvResumido, "field 'tvResumido'", TextView.class);
  }

  @Override
  public void unbind() {
    TabReporteFlashFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFoto = null;
    target.tvApellidos = null;
    target.tvNombres = null;
    target.tvFecNac = null;
    target.lnlFechaNac = null;
    target.tvDocumento = null;
    target.imgSemActual = null;
    target.tvDeuda = null;
    target.ivSem12 = null;
    target.tvIndicadores = null;
    target.rvIndicadores = null;
    target.rvSemaforos = null;
    target.btnVerRepCompleto = null;
    target.btnVerRepSimple = null;
    target.tvDetallado = null;
    target.tvResumido = null;

    // The listeners are removed so the button views no longer hold a reference to the fragment.
    viewBtnVerRepCompleto.setOnClickListener(null);
    viewBtnVerRepCompleto = null;
    viewBtnVerRepSimple.setOnClickListener(null);
    viewBtnVerRepSimple = null;
  }
}
