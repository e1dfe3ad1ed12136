/*
 * Binds TabReporteFragment's annotated fields to views found under the given root view and routes
 * clicks on its four buttons to onViewClicked. The constructor fails with an exception naming the
 * field when a required id is missing or has the wrong type. unbind reverses all of this, clearing
 * the fragment's view fields and the click listeners, and may run only once per binding.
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

public class TabReporteFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private TabReporteFragment target;

    /**
     * Button views kept so unbind can remove the click listeners set here.
     */
    private View viewBtnVerRuc;
    private View viewBtnSabio;
    private View viewBtnWeb;
    private View viewBtnLoQuiero;

    public TabReporteFragment_ViewBinding(final TabReporteFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the field's type; the
        // string names the field in the error raised when the view is absent.
        target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", CircleImageView.class);
        target.tvApellidos = Utils.findRequiredViewAsType(source, R.id.tvApellidos, "field 'tvApellidos'", TextView.class);
        target.tvNombres = Utils.findRequiredViewAsType(source, R.id.tvNombres, "field 'tvNombres'", TextView.class);
        target.tvFecNac = Utils.findRequiredViewAsType(source, R.id.tvFecNac, "field 'tvFecNac'", TextView.class);
        target.lnlFechaNac = Utils.findRequiredViewAsType(source, R.id.lnlFechaNac, "field 'lnlFechaNac'", LinearLayout.class);
        target.tvDocumento = Utils.findRequiredViewAsType(source, R.id.tvDocumento, "field 'tvDocumento'", TextView.class);
        target.tvSemaforoActual = Utils.findRequiredViewAsType(source, R.id.tvSemaforoActual, "field 'tvSemaforoActual'", TextView.class);
        target.imgSemActual = Utils.findRequiredViewAsType(source, R.id.imgSemActual, "field 'imgSemActual'", ImageView.class);
        target.tvMoneda = Utils.findRequiredViewAsType(source, R.id.tvMoneda, "field 'tvMoneda'", TextView.class);
        target.tvDeuda = Utils.findRequiredViewAsType(source, R.id.tvDeuda, "field 'tvDeuda'", TextView.class);
        target.tvIndicadores = Utils.findRequiredViewAsType(source, R.id.tvIndicadores, "field 'tvIndicadores'", TextView.class);
        target.rvIndicadores = Utils.findRequiredViewAsType(source, R.id.rvIndicadores, "field 'rvIndicadores'", RecyclerView.class);
        target.rvSemaforos = Utils.findRequiredViewAsType(source, R.id.rvSemaforos, "field 'rvSemaforos'", RecyclerView.class);
        target.lnLoQuiero = Utils.findRequiredViewAsType(source, R.id.lnLoQuiero, "field 'lnLoQuiero'", LinearLayout.class);

        // Each button is looked up once and used for both the field and the click listener.
        View viewVerRuc = Utils.findRequiredView(source, R.id.btnVerRuc, "field 'btnVerRuc' and method 'onViewClicked'");
        target.btnVerRuc = Utils.castView(viewVerRuc, R.id.btnVerRuc, "field 'btnVerRuc'", Button.class);
        viewBtnVerRuc = viewVerRuc;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one is
        // handled, then forwards to onViewClicked, which dispatches by view id.
        viewVerRuc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewSabio = Utils.findRequiredView(source, R.id.btnSabio, "field 'btnSabio' and method 'onViewClicked'");
        target.btnSabio = Utils.castView(viewSabio, R.id.btnSabio, "field 'btnSabio'", Button.class);
        viewBtnSabio = viewSabio;
        viewSabio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewWeb = Utils.findRequiredView(source, R.id.btnWeb, "field 'btnWeb' and method 'onViewClicked'");
        target.btnWeb = Utils.castView(viewWeb, R.id.btnWeb, "field 'btnWeb'", Button.class);
        viewBtnWeb = viewWeb;
        viewWeb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewLoQuiero = Utils.findRequiredView(source, R.id.btnLoQuiero, "field 'btnLoQuiero' and method 'onViewClicked'");
        target.btnLoQuiero = Utils.castView(viewLoQuiero, R.id.btnLoQuiero, "field 'btnLoQuiero'", Button.class);
        viewBtnLoQuiero = viewLoQuiero;
        viewLoQuiero.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        TabReporteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFoto = null;
        target.tvApellidos = null;
        target.tvNombres = null;
        target.tvFecNac = null;
        target.lnlFechaNac = null;
        target.tvDocumento = null;
        target.tvSemaforoActual = null;
        target.imgSemActual = null;
        target.tvMoneda = null;
        target.tvDeuda = null;
        target.tvIndicadores = null;
        target.rvIndicadores = null;
        target.rvSemaforos = null;
        target.lnLoQuiero = null;
        target.btnVerRuc = null;
        target.btnSabio = null;
        target.btnWeb = null;
        target.btnLoQuiero = null;

        // Listeners are removed before the saved references are dropped, since those references
        // are the only way to reach the buttons here; afterwards the views no longer call back
        // into the fragment.
        viewBtnVerRuc.setOnClickListener(null);
        viewBtnVerRuc = null;
        viewBtnSabio.setOnClickListener(null);
        viewBtnSabio = null;
        viewBtnWeb.setOnClickListener(null);
        viewBtnWeb = null;
        viewBtnLoQuiero.setOnClickListener(null);
        viewBtnLoQuiero = null;
    }
}
