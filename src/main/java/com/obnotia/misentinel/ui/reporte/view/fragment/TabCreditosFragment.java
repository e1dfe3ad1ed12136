/*
 * Shows the credit-indicator list for a report tab through a presenter contract. A caller passes
 * the raw indicators to setIndicadores, which builds a presenter. The presenter answers through
 * showIndicadores, or through showTextNoIndicators when there are none. Tapping an indicator asks
 * the presenter for entity data, which comes back through showReactivaDialog as a dialog. These
 * callbacks use views bound in onCreateView, so the view must already exist when they run.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.reporte.Entidades;
import com.obnotia.misentinel.model.data.api.response.reporte.Indicador;
import com.obnotia.misentinel.model.data.api.response.reporte.IndicadoresResponse;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.reporte.adapter.CreditosAdapter;
import com.obnotia.misentinel.ui.reporte.presenter.TabCreditosContract;
import com.obnotia.misentinel.ui.reporte.presenter.TabCreditosPresenter;
import com.obnotia.misentinel.ui.reporte.view.dialog.ReactivaPeruDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabCreditosFragment extends BaseFragment implements TabCreditosContract.View{

    /**
     * Root view inflated in onCreateView and also used as the ButterKnife binding source.
     */
    View vista;
    @BindView(R.id.rvIndicadores)
    RecyclerView rvIndicadores;
    @BindView(R.id.textView2)
    TextView tvCredInd;
    TabCreditosPresenter presenter;
    /**
     * @return an instance of fragment
     */
    public static TabCreditosFragment newInstance() {
        Bundle args = new Bundle();
        TabCreditosFragment fragment = new TabCreditosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vista = inflater.inflate(R.layout.fragment_creditos, container, false);
        ButterKnife.bind(this, vista);
        return vista;
    }

    public void setIndicadores(ArrayList<Indicador> data) {
        // Each call creates a new presenter bound to this view, and later item clicks go to the
        // most recent one.
        presenter = new TabCreditosPresenter(this);
        presenter.setIndicadores(data);
    }

    @Override
    public void showIndicadores(IndicadoresResponse data) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        CreditosAdapter creditosAdapter = new CreditosAdapter(data.getIndicadores());
        // Item clicks pass no position or item; the presenter alone decides which entity data to
        // fetch.
        creditosAdapter.setListener(new CreditosAdapter.CreditosAdapterListener() {
            @Override
            public void onItemClick() {
                presenter.getReactiva();
            }
        });
        rvIndicadores.setLayoutManager(mLayoutManager);
        rvIndicadores.setAdapter(creditosAdapter);
        if(getContext() != null) {
            // The empty onDraw stops the divider line from being painted. The decoration still
            // adds its item offsets, so rows stay spaced as if a divider were present.
            rvIndicadores.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL) {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

                }
            });
        }
    }

    @Override
    public void showTextNoIndicators(String msj) {
        tvCredInd.setText(msj);
    }

    @Override
    public void showReactivaDialog(List<Entidades> reactiva) {
        FragmentManager fm = getFragmentManager();
        Bundle args = new Bundle();
        // The cast requires the list implementation to be Serializable; otherwise it throws before
        // the dialog is built.
        args.putSerializable("reactiva", (Serializable) reactiva);
        // The tag lookup means that repeated taps while the dialog is open do not stack a second
        // copy.
        ReactivaPeruDialog element = (ReactivaPeruDialog) fm.findFragmentByTag("popap");
        if(element==null){
            ReactivaPeruDialog OpenPopUp = ReactivaPeruDialog.newInstance();
            OpenPopUp.setArguments(args);
            OpenPopUp.show(fm, "popap");
        }
    }

    @Override
    public void showError(String msj) {
        showMessageDialog(msj);
    }

    @Override
    public void showErrorWS(String msj) {
        showApiErrorDialog(msj, false);
    }

    @Override
    public void onDestroy() {
        // The presenter only exists once setIndicadores has run, so a tab destroyed before
        // receiving data skips this call.
        if(presenter!=null)
            presenter.onDestroy();
        super.onDestroy();
    }
}
