/*
 * Binds TabHomeFragment's view fields from a root view and wires three cards to onViewClicked,
 * then undoes both in unbind. The constructor must run before any bound field is used, and unbind
 * may run only once.
 */
package com.obnotia.misentinel.ui.inicio.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.widget.CustomSpinner;

public class TabHomeFragment_ViewBinding implements Unbinder {
    private TabHomeFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners.
     */
    private View view7f0a00f8;
    private View view7f0a00f3;
    private View view7f0a00f6;

    public TabHomeFragment_ViewBinding(final TabHomeFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from the layout or has the wrong
        // type, and its message names the field.
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        target.spServicios = Utils.findRequiredViewAsType(source, R.id.spServicios, "field 'spServicios'", CustomSpinner.class);
        view = Utils.findRequiredView(source, R.id.crdSabio, "field 'crdSabio' and method 'onViewClicked'");
        target.crdSabio = Utils.castView(view, R.id.crdSabio, "field 'crdSabio'", CardView.class);
        view7f0a00f8 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lnEmpresarial = Utils.findRequiredView(source, R.id.lnEmpresarial, "field 'lnEmpresarial'");

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layout_dots, "field 'layoutDots'", LinearLayout.class);
        target.rcvButtonHome = Utils.findRequiredViewAsType(source, R.id.rcv_button_home, "field 'rcvButtonHome'", RecyclerView.class);

        // crdAnalisis and crdResumen have no field in the fragment; they are looked up only to
        // attach click listeners.
        view = Utils.findRequiredView(source, R.id.crdAnalisis, "method 'onViewClicked'");
        view7f0a00f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.crdResumen, "method 'onViewClicked'");
        view7f0a00f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TabHomeFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar1 = null;
        target.spServicios = null;
        target.crdSabio = null;
        target.lnEmpresarial = null;
        target.mViewPager = null;
        target.layoutDots = null;
        target.rcvButtonHome = null;

        // Removing the listeners stops these views from keeping a reference to the fragment.
        view7f0a00f8.setOnClickListener(null);
        view7f0a00f8 = null;
        view7f0a00f3.setOnClickListener(null);
        view7f0a00f3 = null;
        view7f0a00f6.setOnClickListener(null);
        view7f0a00f6 = null;
    }
}
