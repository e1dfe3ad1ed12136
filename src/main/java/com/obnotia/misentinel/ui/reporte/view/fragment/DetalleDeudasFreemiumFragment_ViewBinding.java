/*
 * Copies each view with a known id from the inflated layout into the matching field of
 * DetalleDeudasFreemiumFragment, and clears those fields when unbind is called. Every lookup is
 * required, so a view that is missing or has the wrong type fails during construction rather than
 * leaving a null field.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class DetalleDeudasFreemiumFragment_ViewBinding implements Unbinder {
    private DetalleDeudasFreemiumFragment target;

    /**
     * The binding holds the fragment until unbind. All eight fields are assigned here, in the
     * order ButterKnife.bind runs them.
     */
    public DetalleDeudasFreemiumFragment_ViewBinding(DetalleDeudasFreemiumFragment target, View source) {
        this.target = target;

        target.rvDeudasSbs = Utils.findRequiredViewAsType(source, R.id.rvDeudasSbs, "field 'rvDeudasSbs'", RecyclerView.class);
        target.rvVencidos = Utils.findRequiredViewAsType(source, R.id.rvVencidos, "field 'rvVencidos'", RecyclerView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_dni = Utils.findRequiredViewAsType(source, R.id.tv_dni, "field 'tv_dni'", TextView.class);
        target.tv_monty_year = Utils.findRequiredViewAsType(source, R.id.tv_monty_year, "field 'tv_monty_year'", TextView.class);
        target.btn_see_premium = Utils.findRequiredViewAsType(source, R.id.btn_see_premium, "field 'btn_see_premium'", Button.class);
        target.btn_see_premium2 = Utils.findRequiredViewAsType(source, R.id.btn_see_premium2, "field 'btn_see_premium2'", Button.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_freemium, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DetalleDeudasFreemiumFragment target = this.target;
        // Clearing target first makes a second unbind throw, instead of silently nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDeudasSbs = null;
        target.rvVencidos = null;
        target.tv_name = null;
        target.tv_dni = null;
        target.tv_monty_year = null;
        target.btn_see_premium = null;
        target.btn_see_premium2 =null;
        target.imageView =null;
    }
}
