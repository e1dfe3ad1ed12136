/*
 * Binds the settings screen for ButterKnife. It finds the premium card, stores it in
 * cvMemberPremium, and attaches a debouncing click listener to it and to the change-password and
 * sign-out rows, each forwarding to onViewClicked. The three views are kept in fields so unbind
 * can detach their listeners later. unbind nulls target first and throws if it runs twice.
 */
package com.obnotia.misentinel.ui.inicio.menu.menu.view;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class ConfiguracionActivity_ViewBinding implements Unbinder {
  private ConfiguracionActivity target;

  /**
   * Kept only so unbind can remove the listener; the two row views below serve the same purpose.
   */
  private View viewMemberPremium;

  private View viewCerrarSesion;

  private View viewCambiarContrasena;

  public ConfiguracionActivity_ViewBinding(ConfiguracionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfiguracionActivity_ViewBinding(final ConfiguracionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_member_premium, "field 'cvMemberPremium' and method 'onViewClicked'");
    target.cvMemberPremium = Utils.castView(view, R.id.cv_member_premium, "field 'cvMemberPremium'", CardView.class);
    viewMemberPremium = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start two
    // activities or two sign-off calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two rows have no field in the activity, so only their listener is bound, and a missing
    // row still fails the lookup.
    view = Utils.findRequiredView(source, R.id.ln_cerrarSesion, "method 'onViewClicked'");
    viewCerrarSesion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_cambiarContrasena, "method 'onViewClicked'");
    viewCambiarContrasena = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfiguracionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvMemberPremium = null;

    // Listeners are removed before the references are dropped, so a detached view can no longer
    // call back into the finished activity.
    viewMemberPremium.setOnClickListener(null);
    viewMemberPremium = null;
    viewCerrarSesion.setOnClickListener(null);
    viewCerrarSesion = null;
    viewCambiarContrasena.setOnClickListener(null);
    viewCambiarContrasena = null;
  }
}
