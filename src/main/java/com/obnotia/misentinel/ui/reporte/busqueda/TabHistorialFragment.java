/*
 * Shows the user's history entries in a list and opens a report screen when an entry is tapped.
 * After onActivityCreated inflates the layout, iniciar binds the list and message views and asks
 * DataManager for the history. A non-null result reveals the content and is rendered by
 * mostrarDatos; errors show a toast or an API error dialog. Before the list is built, non-premium
 * users lose entries whose service type is 20. The tap handler reads the service and balance from
 * the host activity, so the host must be a HomeActivity.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Historial;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.FreemiumReporteActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.widget.RecyclerListener;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

public class TabHistorialFragment extends BaseLoadFragment {

    /**
     * Bundle keys under which newInstance stores the service type and service code.
     */
    public static final String TIP_SER = "tipSer";
    public static final String COD_SER = "codSer";
    private RecyclerView rvHistorial;
    private TextView tvMensaje;
    private View view;
    private DataManager dataManager;

    public static TabHistorialFragment newInstance(int tipSer, String codSer) {
        Bundle arguments = new Bundle();
        arguments.putInt(TIP_SER, tipSer);
        arguments.putString(COD_SER, codSer);
        TabHistorialFragment fragment = new TabHistorialFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new DataManager(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        view = inflateView(R.layout.fragment_tab_historial, (ViewGroup) getView());
        setView(view);
    }

    /**
     * Binds views from the inflated layout and starts the load; view must already have been set by
     * onActivityCreated, or findViewById runs on null.
     */
    public void iniciar() {
        rvHistorial = (RecyclerView) view.findViewById(R.id.rvHistorial);
        rvHistorial.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvMensaje = (TextView) view.findViewById(R.id.tvMensaje);

        obtenerDatos();
    }

    private void obtenerDatos() {
        dataManager.obtenerHistorial(new DataCallback<ArrayList<Historial>>() {
            @Override
            public void onSuccess(ArrayList<Historial> historials) {
                // A null list is ignored: setContentShown is not called and nothing is rendered.
                if (historials != null) {
                    setContentShown(true);
                    mostrarDatos(historials);
                }
            }

            @Override
            public void onError(String response) {
                setContentShown(true);
                Util.showToast(getActivity(), response);
            }

            @Override
            public void onErrorWs(String codeError) {
                // Code "99" raises a dialog; any other code shows the content and its message.
                if (codeError.equals("99")) {
                    showApiErrorDialog(codeError, true);
                } else {
                    setContentShown(true);
                    showApiErrorDialog(codeError, false);
                }
            }
        });
    }

    private void mostrarDatos(final ArrayList<Historial> historials) {
        // An empty response only shows tvMensaje and sets no adapter, so any adapter set earlier
        // stays in place.
        if (historials.size() > 0) {
            tvMensaje.setVisibility(View.GONE);

            // Premium users get the list as received; others get it with type-20 entries removed,
            // and validaHistorial edits this same list object.
            HistorialAdapter adapter = new HistorialAdapter(
                    validaHistorial(dataManager.esPremium(), historials));
            adapter.setOnClickListener(new RecyclerListener<Historial>() {
                @Override
                public void onItemClickListener(View view, int position,
                        Historial item) {
                    // ReporteActivity is the default target; it is replaced only in the
                    // own-document branch below.
                    Intent intent = new Intent(getActivity(), ReporteActivity.class);
                    // When DataManager reports the entry's document type and number as the user's
                    // own, the report opens with fixed service values. Otherwise the entry's own
                    // service data is forwarded.
                    if (dataManager.esUsuario(item.getCptTipDoc(), item.getCptNumDoc())) {
                        DataManager dataManager2 = new DataManager(requireContext());
                        // A non-premium user is sent to FreemiumReporteActivity instead; the
                        // extras below go on whichever intent was chosen.
                        if (!dataManager2.esPremium()) {
                            intent = new Intent(getActivity(), FreemiumReporteActivity.class);
                        }
                        intent.putExtra("tipDoc", item.getCptTipDoc());
                        intent.putExtra("numDoc", item.getCptNumDoc());
                        intent.putExtra("objeto",
                                ((HomeActivity) getActivity())
                                        .getSaldoServicio());
                        // Own-document reports always carry service type 0 and code "0"; tipCon is
                        // "D" for premium users and "R" otherwise.
                        intent.putExtra("tipSer", 0);
                        intent.putExtra("codSer", "0");
                        if (dataManager.esPremium()) {
                            intent.putExtra("tipCon", "D");
                        } else {
                            intent.putExtra("tipCon", "R");
                        }
                    } else {
                        // For another document the entry's service type, code and query type are
                        // passed on. The number of the host's current service is added as
                        // codSerConsulta.
                        intent.putExtra("tipDoc", item.getCptTipDoc());
                        intent.putExtra("numDoc", item.getCptNumDoc());
                        intent.putExtra("tipSer", item.getTipSer());
                        intent.putExtra("codSer", item.getCodSer());
                        intent.putExtra("tipCon", item.getTipConsulta());

                        intent.putExtra("codSerConsulta",
                                ((HomeActivity) getActivity())
                                        .obtenerServicio()
                                        .getNroServicio());
                        ((HomeActivity) getActivity()).getSaldoServicio();
                        intent.putExtra("objeto",
                                ((HomeActivity) getActivity()).getSaldoServicio());
                    }

                    startActivity(intent);
                }
            });
            rvHistorial.setAdapter(adapter);
        } else {
            tvMensaje.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the list unchanged for paid users; otherwise removes every entry whose getTipSer()
     * is 20 in place and returns the same list object.
     */
    private ArrayList<Historial> validaHistorial(boolean isPaid,
            ArrayList<Historial> historials) {
        if (isPaid) {
            return historials;
        } else {
            for (int i = 0; i < historials.size(); i++) {
                if (historials.get(i).getTipSer() == 20) {
                    historials.remove(i);
                    // Steps back after a removal because the next entry has shifted into index i.
                    // For types [20, 20, 5], i=0 removes the first 20 and drops back to -1. Index
                    // 0 is checked again and removes the second 20, leaving [5].
                    i--;
                }
            }
            return historials;
        }
    }
}
