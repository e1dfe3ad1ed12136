/*
 * A screen that loads a person's debt detail and shows it in two lists, SBS debts and overdue
 * items, with a combined total. Query parameters come from the host activity's Intent and the
 * "fecha" argument. Views and the DataManager are created in onActivityCreated, so obtenerDatos
 * works only after that. A successful response flows to mostrarDatos, which filters, sums, sorts
 * and fills the adapters. The send-report button is forwarded to the host through
 * DetalleDeudasCallback.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Vencido;
import com.obnotia.misentinel.model.data.api.response.reporte.DetalleDeuda;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.reporte.DetalleDeudasCallback;
import com.obnotia.misentinel.ui.reporte.adapter.SbsMicrofinanzasAdapter;
import com.obnotia.misentinel.ui.reporte.adapter.VencidosAdapter;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.Collections;

public class DetalleDeudasFragment extends BaseLoadFragment {

    @BindView(R.id.tvDeuda)
    TextView tvDeuda;
    @BindView(R.id.rvDeudasSbs)
    RecyclerView rvDeudasSbs;
    @BindView(R.id.rvVencidos)
    RecyclerView rvVencidos;
    @BindView(R.id.btnEnviarReporte)
    Button btnSendReport;

    /**
     * Set only when the host activity implements DetalleDeudasCallback. Otherwise it stays null
     * and the send button does nothing.
     */
    DetalleDeudasCallback callback;

    /**
     * The next five values come from the host Intent extras. They are passed unchanged, together
     * with fecha, to obtenerDetalleDeuda.
     */
    String tipDoc;
    String numDoc;
    /**
     * Defaults to 0 when the extra is absent.
     */
    int tipSer;
    String codSer;
    String tipCon;
    String fecha;

    DataManager dataManager;

    public static DetalleDeudasFragment newInstance(String fecha) {

        Bundle args = new Bundle();
        args.putString("fecha", fecha);

        DetalleDeudasFragment fragment = new DetalleDeudasFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DetalleDeudasCallback) {
            callback = (DetalleDeudasCallback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity().getIntent() != null) {
            tipDoc = getActivity().getIntent().getStringExtra("tipDoc");
            numDoc = getActivity().getIntent().getStringExtra("numDoc");
            tipSer = getActivity().getIntent().getIntExtra("tipSer", 0);
            codSer = getActivity().getIntent().getStringExtra("codSer");
            tipCon = getActivity().getIntent().getStringExtra("tipCon");
        }
        // getArguments is non-null when the fragment is created through newInstance.
        fecha = getArguments().getString("fecha");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Inflates the layout through BaseLoadFragment into the fragment's root view and binds
        // fields to it. setView then hands the view to the base class, whose setContentShown
        // toggles between loading and content.
        View view = inflateView(R.layout.fragment_detalle_deuda, (ViewGroup) getView());
        ButterKnife.bind(this, view);

        dataManager = new DataManager(getActivity());
        rvDeudasSbs.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVencidos.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The send button's color reflects whether the stored user is premium.
        SentinelUtil.changeColorButtonIsOrNotPremium(btnSendReport, dataManager.esPremium());
        setView(view);
    }

    public void obtenerDatos() {
        // Each outcome ends the loading state differently. onSuccess and onError both show the
        // content first. onErrorWs goes straight to the API error dialog.
        dataManager.obtenerDetalleDeuda(tipSer, codSer, tipDoc, numDoc, tipCon, fecha, new DataCallback<DetalleDeuda>() {
            @Override
            public void onErrorWs(String mensaje) {
                showApiErrorDialog(mensaje, true);
            }

            @Override
            public void onSuccess(DetalleDeuda response) {
                setContentShown(true);
                mostrarDatos(response);
            }

            @Override
            public void onError(String error) {
                setContentShown(true);
                showMessageDialog(error);
            }
        });
    }

    /**
     * Sums the SBS debts and overdue balances and shows their total. It also changes data: SBS
     * entries with a rating of 77 are removed from the list before it is sorted and shown.
     */
    public void mostrarDatos(DetalleDeuda data) {
        double totalSbs = 0;
        double totalvencidos = 0;
        if (data.getInfoSbs() != null) {
            // Delete situation 77
            for (int i = data.getInfoSbs().size() - 1; i >= 0; i--) {
                if (data.getInfoSbs().get(i).getCalifEnt() != 77) {
                    totalSbs += Double.parseDouble(data.getInfoSbs().get(i).getSaldoDeuda());
                } else {
                    data.getInfoSbs().remove(i);
                }
            }

        }

        if (data.getVencidos() != null) {
            for (Vencido vencido : data.getVencidos()) {
                totalvencidos += Double.parseDouble(vencido.getSaldoDeudaVen());
            }
        }
        if (data.getInfoSbs() != null) {
            // Sorting relies on the entries' natural ordering and happens after the removal, so
            // the adapter shows only the filtered list.
            Collections.sort(data.getInfoSbs());
            rvDeudasSbs.setAdapter(new SbsMicrofinanzasAdapter(data.getInfoSbs()));
        }
        // Set even when getVencidos is null, unlike the SBS list.
        rvVencidos.setAdapter(new VencidosAdapter(data.getVencidos()));

        // For example, totalSbs 100.5 and totalvencidos 50 pass 150.5 to Util.decimalFormat.
        tvDeuda.setText(Util.decimalFormat(totalSbs + totalvencidos));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It passes the string form of the getToken() result to
        // FirebaseServicesToken.onNewToken and then logs the VerReportePersonal analytics event
        // with Plataforma=Android.
        String refreshedToken = FirebaseMessaging.getInstance().getToken().toString();
        FirebaseServicesToken firebaseServicesToken = new FirebaseServicesToken();
        firebaseServicesToken.onNewToken(refreshedToken);
        Bundle params = new Bundle();
        params.putString("Plataforma", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("VerReportePersonal", params);
    }

    @OnClick(R.id.btnEnviarReporte)
    public void onViewClicked(View view) {
        // Only btnEnviarReporte is wired to this method, and the generated binding passes the
        // clicked view, so this case matches.
        switch (view.getId()) {
            case R.id.btnEnviarReporte:
                if (callback != null) {
                    callback.enviarReporte();
                }
                break;
        }
    }

}
