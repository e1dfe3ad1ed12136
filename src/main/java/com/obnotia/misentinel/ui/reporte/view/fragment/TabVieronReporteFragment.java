/*
 * Fetches a list of report entries through DataManager and shows them in a RecyclerView once this
 * fragment's activity exists. onActivityCreated inflates the tab layout into the fragment's own
 * root view, binds the list, gives it a vertical layout manager, registers the view with the base
 * class, and then starts the request. The callback either installs a new adapter holding the
 * received list or, on either kind of error, just ends the loading state; only service errors also
 * get a dialog.
 */
package com.obnotia.misentinel.ui.reporte.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.VioReporte;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.reporte.adapter.VieronReporteAdapter;

import java.util.ArrayList;

public class TabVieronReporteFragment extends BaseLoadFragment {

    @BindView(R.id.rc_vieronReporte)
    RecyclerView rcvVieronReporte;

    public static TabVieronReporteFragment newInstance() {

        // The bundle stays empty; nothing is read back from the arguments.
        Bundle args = new Bundle();

        TabVieronReporteFragment fragment = new TabVieronReporteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TabVieronReporteFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment's own root view is the parent, so this only works after the base class has
        // created that view.
        View view = inflateView(R.layout.fragment_rep_tab_vieron, (ViewGroup) getView());
        // Binding must come before the next line, because the list field stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        rcvVieronReporte.setLayoutManager(new LinearLayoutManager(getActivity()));
        setView(view);
        // The request starts last, so the list already has its layout manager when the adapter
        // arrives.
        obtenerDatos();
    }

    public void obtenerDatos() {
        DataManager dataManager = new DataManager(getActivity());
        dataManager.obtenerVieronReporte(new DataCallback<ArrayList<VioReporte>>() {
            @Override
            public void onSuccess(ArrayList<VioReporte> data) {
                // The reply can arrive after the fragment has left its activity; a null activity
                // means the views are not touched.
                if (getActivity() != null) {
                    VieronReporteAdapter adap = new VieronReporteAdapter(data);
                    rcvVieronReporte.setAdapter(adap);
                    setContentShown(true);
                }
            }

            @Override
            public void onErrorWs(String smsError) {
                // Both error paths still end the loading state, so the loading indicator does not
                // stay up after a failure.
                setContentShown(true);
                showApiErrorDialog(smsError,false);
            }

            @Override
            public void onError(String smsError) {
                // Plain errors only end the loading state and show no message, so the list stays
                // without an adapter.
                setContentShown(true);
            }
        });
    }
}
