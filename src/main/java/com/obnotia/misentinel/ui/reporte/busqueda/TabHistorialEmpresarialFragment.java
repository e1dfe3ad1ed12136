/*
 * Lists a company's history entries for a service code and opens a report screen for the tapped
 * entry. onCreate reads the arguments and onCreateView only inflates the layout. iniciar must be
 * called afterwards to bind the list and start the request, whose success callback passes the list
 * to mostrarDatos to build the adapter and its click handler.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Historial;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.widget.RecyclerListener;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

public class TabHistorialEmpresarialFragment extends BaseFragment {

    private int tipSer;
    private String codSer;
    private String sabio;
    private DataManager dataManager;
    private RecyclerView rvHistorial;
    private TextView tvMensaje;
    private View view;

    public TabHistorialEmpresarialFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the service type, code and sabio that the click handler later forwards for entries
     * that are not the user's own.
     */
    public static TabHistorialEmpresarialFragment newInstance(int tipSer, String codSer, String sabio) {
        Bundle args = new Bundle();
        args.putInt("tipSer", tipSer);
        args.putString("codSer", codSer);
        args.putString("sabio", sabio);

        TabHistorialEmpresarialFragment fragment = new TabHistorialEmpresarialFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tipSer = getArguments().getInt("tipSer");
            codSer = getArguments().getString("codSer");
            sabio = getArguments().getString("sabio");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are looked up in iniciar, not here, and iniciar relies on this inflated view, so
        // it must run after onCreateView.
        view = inflater.inflate(R.layout.fragment_tab_historial, container, false);
        
        return view;
    }

    public void iniciar() {

        rvHistorial = view.findViewById(R.id.rvHistorial);
        rvHistorial.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvMensaje = view.findViewById(R.id.tvMensaje);

        obtenerDatos();
    }

    private void obtenerDatos() {
        // Created at request time, before the click handler that uses it can exist.
        dataManager = new DataManager(getContext());
        dataManager.obtenerHistorialEmpresarial(codSer, new DataCallback<ArrayList<Historial>>() {
            @Override
            public void onSuccess(ArrayList<Historial> historial) {
                mostrarDatos(historial);
            }

            @Override
            public void onError(String message) {
                Util.showToast(getActivity(), message);
            }

            @Override
            public void onErrorWs(String message) {
                // Only code "99" opens the error dialog; other codes leave the list and message as
                // they were.
                if (message.equals("99"))
                    showApiErrorDialog(message, true);
            }
        });
    }

    private void mostrarDatos(ArrayList<Historial> orderList) {
        // An empty list shows the message view and sets no adapter.
        if (orderList.size() > 0) {
            tvMensaje.setVisibility(View.GONE);
            HistorialEmpAdapter adapter = new HistorialEmpAdapter(orderList);
            adapter.setOnClickListener(new RecyclerListener<Historial>() {
                @Override
                public void onItemClickListener(View view, int pos, Historial item) {
                    Intent intent = new Intent(getActivity(), ReporteActivity.class);
                    // An entry whose document matches the user opens their own report with type 0
                    // and code "0", read as D for premium users and R otherwise. Any other entry
                    // carries this fragment's service type, code and sabio, always with R.
                    if (dataManager.esUsuario(item.getCptTipDoc(), item.getCptNumDoc())) {
                        intent.putExtra("tipDoc", item.getCptTipDoc());
                        intent.putExtra("numDoc", item.getCptNumDoc());
                        intent.putExtra("tipSer", 0);
                        intent.putExtra("codSer", "0");
                        if(dataManager.esPremium()){
                            intent.putExtra("tipCon", "D");
                        }
                        else{
                            intent.putExtra("tipCon", "R");
                        }

                    } else {
                        intent.putExtra("tipDoc", item.getCptTipDoc());
                        intent.putExtra("numDoc", item.getCptNumDoc());
                        intent.putExtra("tipSer", tipSer);
                        intent.putExtra("codSer", codSer);
                        intent.putExtra("tipCon", "R");
                        intent.putExtra("sabio", sabio);
                    }
                    startActivity(intent);

                }
            });
            rvHistorial.setAdapter(adapter);
        } else {
            tvMensaje.setVisibility(View.VISIBLE);
        }
    }

}
