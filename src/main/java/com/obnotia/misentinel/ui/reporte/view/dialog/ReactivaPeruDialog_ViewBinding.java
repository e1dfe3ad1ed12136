/*
 * Connects ReactivaPeruDialog's annotated fields to views in the inflated layout and routes clicks
 * on the close icon to its onViewClicked. unbind reverses this by clearing the fields and the
 * listener, and it may be called only once.
 */
package com.obnotia.misentinel.ui.reporte.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class ReactivaPeruDialog_ViewBinding implements Unbinder {
    private ReactivaPeruDialog target;

    private View imvCloseView;

    public ReactivaPeruDialog_ViewBinding(ReactivaPeruDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks this id. The same
        // view is then cast, kept for unbinding and given the click listener.
        view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onViewClicked'");
        target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
        imvCloseView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the current click
        // has finished dispatching.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rcvReactiva = Utils.findRequiredViewAsType(source, R.id.rcv_reactiva, "field 'rcvReactiva'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReactivaPeruDialog target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvClose = null;
        target.rcvReactiva = null;
        target.tvEmpty = null;

        // Removing the listener drops the listener's reference to the dialog.
        imvCloseView.setOnClickListener(null);
        imvCloseView = null;
    }
}
