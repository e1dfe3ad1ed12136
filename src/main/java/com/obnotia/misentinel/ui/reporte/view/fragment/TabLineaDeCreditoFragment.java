/*
 * Lists the credit lines for the consulted document, using a presenter that reports back through
 * the GenericView callbacks. onCreate reads the identifiers from the host intent and builds the
 * presenter. onActivityCreated inflates and binds the layout, then obtenerDatosDesacopled fetches
 * a fresh report and passes it to the presenter's listaBlogs. The presenter's result arrives in
 * onSuccess, which fills the list and shows the content. obtenerDatos is a second entry point that
 * takes the report already held by ReporteActivity instead of requesting it. Only onSuccess and
 * onError act on results; the other GenericView callbacks do nothing.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.premiumplans.PlanesPremiumActivity;
import com.obnotia.misentinel.ui.reporte.adapter.LineasCreditoAdapter;
import com.obnotia.misentinel.ui.reporte.presenter.LineaCreditoPresenter;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;

import java.util.ArrayList;
import java.util.List;

public class TabLineaDeCreditoFragment extends BaseLoadFragment implements GenericView {
    @BindView(R.id.rcvLineaCredito)
    RecyclerView rcvLineasCredito;
    @BindView(R.id.btn_see_premium)
    Button btn_see_premium;
    LineasCreditoAdapter adapter;
    /**
     * Filled from intent extras in onCreate, and passed unchanged to the report request and to
     * listaBlogs; tipSer defaults to 0.
     */
    String tipDoc, numDoc, tipCon, codSer;
    int tipSer;
    LineaCreditoPresenter presenter;


    public TabLineaDeCreditoFragment() {
        // Required empty public constructor
    }

    /**
     * @return an instance of fragment
     */
    public static TabLineaDeCreditoFragment newInstance() {
        Bundle args = new Bundle();
        TabLineaDeCreditoFragment fragment = new TabLineaDeCreditoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity().getIntent() != null) {
            tipDoc = getActivity().getIntent().getStringExtra("tipDoc");
            numDoc = getActivity().getIntent().getStringExtra("numDoc");
            tipSer = getActivity().getIntent().getIntExtra("tipSer",0);
            codSer = getActivity().getIntent().getStringExtra("codSer");
            tipCon = getActivity().getIntent().getStringExtra("tipCon");

            // The presenter is created only inside this intent check, and every later data path
            // calls it.
            presenter = new LineaCreditoPresenter(this, new DataManager(getActivity()));

        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = inflateView(R.layout.fragment_tab_linea_de_credito, (ViewGroup) getView());
        ButterKnife.bind(this, view);
        setView(view);
        obtenerDatosDesacopled();

        // esTitular is true when the consulted document belongs to the signed-in user. The button
        // is shown only for a non-premium user viewing their own document: premium users or anyone
        // viewing another document get it hidden.
        boolean esTitular = new DataManager(SentinelApplication.getAppContext()).esUsuario(tipDoc, numDoc);
        DataManager manager = new DataManager(requireContext());
       if (manager.esPremium() || !esTitular) {
            btn_see_premium.setVisibility(View.GONE);
        } else {
            btn_see_premium.setVisibility(View.VISIBLE);
        }

        btn_see_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPremiumPlans();
            }
        });
    }

    private void goToPremiumPlans() {
        startActivity(new Intent(getActivity(), PlanesPremiumActivity.class));
        // Finishing the host means pressing Back on the plans screen does not return to this
        // report.
        getActivity().finish();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showProgressDia(String message) {

    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void onSuccess(Object data, List Lista, int TipoPeticion) {
        // A null list leaves the view untouched, so the content stays hidden.
        if (Lista != null) {

            setContentShown(true);
            rcvLineasCredito.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The raw cast requires the presenter to pass an ArrayList; any other List type throws
            // here.
            adapter = new LineasCreditoAdapter((ArrayList) Lista);
            rcvLineasCredito.setAdapter(adapter);

        }
    }


    @Override
    public void onError(String msgError) {
        // The content is revealed before the dialog, so the user is not left on the loading state
        // behind it.
        setContentShown(true);
        showMessageDialog(msgError);
    }

    @Override
    public void onErrorWs(String msgError) {

    }

    @Override
    public void itemSelecionadoAdapter(Object data, List Lista, int posicionAdapter, int TipoPeticion) {

    }

    @Override
    public void init() {

    }

    @Override
    public void loadViews(View view) {

    }

    @Override
    public void getIntents() {

    }

    public void obtenerDatosDesacopled() {
        // Requests the report directly instead of reading the copy held by the host activity, so
        // this tab works without ReporteActivity.
        new DataManager(getContext()).obtenerReporte(tipSer, codSer, tipDoc, numDoc, tipCon, new DataCallback<Reporte>() {
            @Override
            public void onErrorWs(String msgError) {
                showApiErrorDialog(msgError, true);
            }

            @Override
            public void onSuccess(Reporte reporte) {
                presenter.listaBlogs(tipSer, codSer, tipDoc, numDoc, tipCon, reporte);
            }

            @Override
            public void onError(String error) {
                showMessageDialog(error);
            }
        });
    }

    public void obtenerDatos() {
        // The cast limits this path to a ReporteActivity host; a fragment with no attached
        // activity returns without doing anything.
        final ReporteActivity reporteActivity = ((ReporteActivity) getActivity());
        if (reporteActivity == null)
            return;
        final Reporte reporte = reporteActivity.obtenerReporte();
        if (reporte != null) {


            presenter.listaBlogs(tipSer, codSer, tipDoc, numDoc, tipCon, reporte);
        } else {

            // Retry once after a short wait, in case the report is still loading
            new CountDownTimer(2000, 666) {

                public void onTick(long millisUntilFinished) {
                }

                // If the report is still null after the wait, nothing is scheduled again and this
                // path never loads the list.
                public void onFinish() {
                    Reporte reporteActual = reporteActivity.obtenerReporte();
                    if(reporteActual!= null)
                        presenter.listaBlogs(tipSer, codSer, tipDoc, numDoc, tipCon, reporteActual);
                }
            }.start();

        }
    }


}
