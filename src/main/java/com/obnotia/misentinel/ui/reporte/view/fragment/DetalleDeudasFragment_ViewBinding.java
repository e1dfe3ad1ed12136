/*
 * Connects DetalleDeudasFragment's annotated fields to views in the inflated layout and routes
 * clicks on the send-report button to onViewClicked. Binding is created from ButterKnife.bind in
 * onActivityCreated. unbind clears every field and the button listener, and it may be called only
 * once.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class DetalleDeudasFragment_ViewBinding implements Unbinder {
    private DetalleDeudasFragment target;

    private View btnSendReportView;

    public DetalleDeudasFragment_ViewBinding(DetalleDeudasFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the layout lacks the id or the view has
        // a different type.
        target.tvDeuda = Utils.findRequiredViewAsType(source, R.id.tvDeuda, "field 'tvDeuda'", TextView.class);
        target.rvDeudasSbs = Utils.findRequiredViewAsType(source, R.id.rvDeudasSbs, "field 'rvDeudasSbs'", RecyclerView.class);
        target.rvVencidos = Utils.findRequiredViewAsType(source, R.id.rvVencidos, "field 'rvVencidos'", RecyclerView.class);
        // The button view is fetched once, used both for the field and for the listener, and kept
        // so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btnEnviarReporte, "field 'btnSendReport' and method 'onViewClicked'");
        target.btnSendReport = Utils.castView(view, R.id.btnEnviarReporte, "field 'btnSendReport'", Button.class);
        btnSendReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onViewClicked's switch on view.getId() sees
                // R.id.btnEnviarReporte.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetalleDeudasFragment target = this.target;
        // target is cleared on the first unbind, so calling it again throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeuda = null;
        target.rvDeudasSbs = null;
        target.rvVencidos = null;
        target.btnSendReport = null;

        // Clearing the listener drops its reference to the fragment.
        btnSendReportView.setOnClickListener(null);
        btnSendReportView = null;
    }
}
