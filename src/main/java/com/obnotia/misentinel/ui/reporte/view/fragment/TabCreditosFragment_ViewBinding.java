/*
 * Looks up the two views used by TabCreditosFragment by id and assigns them to its fields, then
 * clears them on unbind. A missing or mistyped view fails as soon as the binding is constructed.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class TabCreditosFragment_ViewBinding implements Unbinder {
    private TabCreditosFragment target;

    public TabCreditosFragment_ViewBinding(TabCreditosFragment target, View source) {
        this.target = target;

        target.tvCredInd = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'tvCredInd'", TextView.class);
        target.rvIndicadores = Utils.findRequiredViewAsType(source, R.id.rvIndicadores, "field 'rvIndicadores'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TabCreditosFragment target = this.target;
        // Clearing target first means a second call throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCredInd = null;
        target.rvIndicadores = null;
    }
}
