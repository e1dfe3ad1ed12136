/*
 * Builds the My Reports tab, which shows the user's DNI and RUC numbers with their traffic-light
 * icons. When the user has a related RUC with a status, it also loads the user's companies into a
 * list. Both cards share one click handler, which opens the paid or the free report screen
 * depending on DataManager.esPremium. objUser is read from DataManager in onCreateView, before
 * either card gets its listener. The companies request returns later through a callback that
 * attaches the adapter.
 */
package com.obnotia.misentinel.ui.inicio.mis_reportes.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Empresa;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.mis_reportes.adapter.MisEmpresasAdapter;
import com.obnotia.misentinel.ui.reporte.view.activity.FreemiumReporteActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;

public class TabReporteFragment extends BaseFragment implements View.OnClickListener{

    private TextView tvEmpresas;
    private RecyclerView rvMisEmpresas;

    private DataManager dataManager;
    User objUser;

    public TabReporteFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mis_reportes, container, false);

        // Resets the shared static page index every time this view is created.
        SentinelUtil.paginaInicial = 0;
        final Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.mis_reportes));

        tvEmpresas = v.findViewById(R.id.tvEmpresas);
        rvMisEmpresas = v.findViewById(R.id.rvMisEmpresas);

        ImageView semafActual = (ImageView) v.findViewById(R.id.imgSemActual);
        ImageView semafRel = (ImageView) v.findViewById(R.id.imgSemRel);

        CardView crdRuc =  (CardView) v.findViewById(R.id.crdRuc);
        CardView crdDni = (CardView) v.findViewById(R.id.crdDni);

        TextView textViewDniNumber = (TextView) v.findViewById(R.id.tv_dni_number);
        TextView textViewRucNumber = (TextView) v.findViewById(R.id.tv_ruc_number);

        dataManager = new DataManager(getActivity());
        objUser = dataManager.obtenerDatosUsuario();

        textViewDniNumber.setText("DNI: " + objUser.getNroDocusu());
        textViewRucNumber.setText("RUC: " + objUser.getNroDocRel());

        // The layout manager is set now, and the adapter is attached later from the asynchronous
        // companies callback.
        rvMisEmpresas.setLayoutManager(new LinearLayoutManager(getActivity()));

        User dataUser = dataManager.obtenerDatosUsuario();

        String sem = dataUser.getSemAct();
        String semRel = dataUser.getSemActRel();

        semafActual.setImageResource(SentinelUtil.getNewImgSemaforo(sem));
        // The RUC card is only shown when the user has a related document with a traffic-light status
        if (dataUser.getNroDocRel().isEmpty() || semRel.isEmpty()){
            crdRuc.setVisibility(View.GONE);
        }else {
            semafRel.setImageResource(SentinelUtil.getNewImgSemaforo(semRel));
            // This is the only place the companies are requested, so users without a related RUC
            // and status never load the list.
            obtenerEmpresas();
        }

        crdDni.setOnClickListener(this);
        crdRuc.setOnClickListener(this);

        // When codigoColor is 3, the profile value comes from the plan: premium gives 0 and free
        // gives 1. Any other value is passed through unchanged, so 2 stays 2.
        if(SentinelUtil.codigoColor != 3)
        {
            Util.setPerfil(null, SentinelUtil.codigoColor, getActivity(), toolbar);

        }else {
            Util.setPerfil(null, dataManager.esPremium()?0:1, getActivity(), toolbar);
        }

        return v;
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        // Premium users go to ReporteActivity with query type "D", and others go to
        // FreemiumReporteActivity with "G". A click on any other view builds the intent but starts
        // nothing.
        if(dataManager.esPremium()) {
            intent = new Intent(getActivity(), ReporteActivity.class);
        }else {
            intent = new Intent(getActivity(), FreemiumReporteActivity.class);
        }
        int id = v.getId();
        if (id == R.id.crdDni) {
                intent.putExtra("tipDoc", objUser.getTDocusu());
                intent.putExtra("numDoc", objUser.getNroDocusu());
                intent.putExtra("tipSer", 0);
                intent.putExtra("codSer", "0");
                if(dataManager.esPremium()) {
                    intent.putExtra("tipCon", "D");
                }else
                {
                    intent.putExtra("tipCon", "G");
                }
                startActivity(intent);
        } else if (id == R.id.crdRuc) {
                // Unlike the DNI card, which sends the user's own document type, this card always
                // sends type "R" with the related document number.
                intent.putExtra("tipDoc", "R");
                intent.putExtra("numDoc", objUser.getNroDocRel());
                intent.putExtra("tipSer", 0);
                intent.putExtra("codSer", "0");
                if(dataManager.esPremium()) {
                    intent.putExtra("tipCon", "D");
                }else
                {
                    intent.putExtra("tipCon", "G");
                }
                startActivity(intent);
        }
    }

    private void obtenerEmpresas(){
        dataManager.obtenerMisEmpresas(new DataCallback<ArrayList<Empresa>>() {
            @Override
            public void onSuccess(ArrayList<Empresa> empresas) {
                // An empty result sets no adapter and leaves tvEmpresas untouched.
                if(empresas.size()>0){
                    tvEmpresas.setVisibility(View.VISIBLE);
                    rvMisEmpresas.setAdapter(new MisEmpresasAdapter(empresas, TabReporteFragment.this.dataManager.esPremium()));
                }
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onErrorWs(String codeError) {
                // Only service code "99" raises the error dialog through BaseFragment. Every other
                // code is ignored.
                if(codeError.equals("99"))
                {
                    TabReporteFragment.this.showApiErrorDialog(codeError, true);
                }
            }
        });
    }
}
