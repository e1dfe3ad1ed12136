/*
 * Binds each view field of TabReporteDetalladoFragment to its view in the given root, failing
 * through Utils on any missing or mistyped view. Clicks on btnVerRuc are routed to onViewClicked
 * through a DebouncingOnClickListener. unbind reverses this: it nulls every field and detaches the
 * click listener, and it may run only once.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class TabReporteDetalladoFragment_ViewBinding implements Unbinder {
  private TabReporteDetalladoFragment target;

  /**
   * Kept so that unbind can still reach the button and remove its listener after the fragment's
   * own field has been nulled.
   */
  private View btnVerRucView;

  /**
   * Every lookup runs at construction time, so a layout lacking any listed id fails here, before
   * the fragment uses its fields.
   */
  public TabReporteDetalladoFragment_ViewBinding(final TabReporteDetalladoFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvApellidos = Utils.findRequiredViewAsType(source, R.id.tvApellidos, "field 'tvApellidos'", TextView.class);
    target.tvNombres = Utils.findRequiredViewAsType(source, R.id.tvNombres, "field 'tvNombres'", TextView.class);
    target.tvFecNac = Utils.findRequiredViewAsType(source, R.id.tvFecNac, "field 'tvFecNac'", TextView.class);
    target.lnlFechaNac = Utils.findRequiredViewAsType(source, R.id.lnlFechaNac, "field 'lnlFechaNac'", LinearLayout.class);
    target.tvDocumento = Utils.findRequiredViewAsType(source, R.id.tvDocumento, "field 'tvDocumento'", TextView.class);
    target.tvSemaforoActual = Utils.findRequiredViewAsType(source, R.id.tvSemaforoActual, "field 'tvSemaforoActual'", TextView.class);
    target.imgSemActual = Utils.findRequiredViewAsType(source, R.id.imgSemActual, "field 'imgSemActual'", ImageView.class);
    target.tvMoneda = Utils.findRequiredViewAsType(source, R.id.tvMoneda, "field 'tvMoneda'", TextView.class);
    target.tvDeuda = Utils.findRequiredViewAsType(source, R.id.tvDeuda, "field 'tvDeuda'", TextView.class);
    target.txtRiesgo = Utils.findRequiredViewAsType(source, R.id.txtRiesgo, "field 'txtRiesgo'", TextView.class);
    target.scoreNumber = Utils.findRequiredViewAsType(source, R.id.scoreNumber, "field 'scoreNumber'", TextView.class);
    target.tvIndicadores = Utils.findRequiredViewAsType(source, R.id.tvIndicadores, "field 'tvIndicadores'", TextView.class);
    target.rvIndicadores = Utils.findRequiredViewAsType(source, R.id.rvIndicadores, "field 'rvIndicadores'", RecyclerView.class);
    target.rvSemaforos = Utils.findRequiredViewAsType(source, R.id.rvSemaforos, "field 'rvSemaforos'", RecyclerView.class);
    // Found as a plain View first, so the same instance can be cast into the field and also carry
    // the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btnVerRuc, "field 'btnVerRuc' and method 'onViewClicked'");
    target.btnVerRuc = Utils.castView(view, R.id.btnVerRuc, "field 'btnVerRuc'", Button.class);
    btnVerRucView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so the
    // presenter is not asked to navigate twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lnlLightDebts = Utils.findRequiredViewAsType(source, R.id.lnl_light_debts, "field 'lnlLightDebts'", LinearLayout.class);
    target.btn_downloadpdf = Utils.findRequiredViewAsType(source, R.id.btn_downloadpdf, "field 'btn_downloadpdf'", Button.class);
    target.btn_send_correo = Utils.findRequiredViewAsType(source, R.id.btn_send_correo, "field 'btn_send_correo'", Button.class);
    target.velocimetro = Utils.findRequiredViewAsType(source, R.id.velocimetro, "field 'velocimetro'", CardView.class);
    target.rucDisclaimer = Utils.findRequiredViewAsType(source, R.id.tercero_ruc_disclaimer, "field 'rucDisclaimer'", ConstraintLayout.class);
    target.disclaimerText = Utils.findRequiredViewAsType(source, R.id.disclaimer_text, "field 'disclaimerText'", TextView.class);
    target.velocimetroRucContainer = Utils.findRequiredViewAsType(source, R.id.information_container, "field 'velocimetroRucContainer'", ConstraintLayout.class);
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabReporteDetalladoFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.tvApellidos = null;
    target.tvNombres = null;
    target.tvFecNac = null;
    target.lnlFechaNac = null;
    target.tvDocumento = null;
    target.tvSemaforoActual = null;
    target.imgSemActual = null;
    target.tvMoneda = null;
    target.tvDeuda = null;
    target.txtRiesgo = null;
    target.scoreNumber = null;
    target.tvIndicadores = null;
    target.rvIndicadores = null;
    target.rvSemaforos = null;
    target.btnVerRuc = null;
    target.lnlLightDebts = null;
    target.btn_downloadpdf = null;
    target.btn_send_correo = null;
    target.velocimetro = null;
    target.rucDisclaimer = null;
    target.disclaimerText = null;
    target.velocimetroRucContainer = null;
    target.wheel = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class
    // captured as target.
    btnVerRucView.setOnClickListener(null);
    btnVerRucView = null;
  }
}
