/*
 * Hosts a search-result fragment and acts as its BusquedaCallback, exposing values read from the
 * launching Intent. onCreate reads the extras, sets a profile only when a "contador" extra is
 * present, then shows either ResultadoBusquedaEmpFragment or ResultadoBusquedaFragment in
 * R.id.container. Fragments can replace the contador through setContador and read the other values
 * back through the getters.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.os.Bundle;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.comun.UserActivity;

import java.io.Serializable;

public class ResultadoBusquedaActivity extends UserActivity implements BusquedaCallback {

    private Serializable objContador;
    private int tipSer, busqueda;
    private boolean conVisible;
    private String codSerConsulta;
    private String codSer, sabio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        enableEdgeToEdge(R.id.root_layout);
        setIconBack();

        // When the "contador" extra is absent, busqueda, codSer and sabio are never read, so they
        // stay 0, null and null.
        objContador = getIntent().getSerializableExtra("contador");
        tipSer = getIntent().getIntExtra("tipSer", 0);
        conVisible = getIntent().getBooleanExtra("conVisible", true);
        codSerConsulta = getIntent().getStringExtra("codSerConsulta");

        if (objContador != null) {
            busqueda = getIntent().getIntExtra("busqueda", 0);
            codSer = getIntent().getStringExtra("codSer");
            sabio = getIntent().getStringExtra("sabio");
        }


        if (objContador != null) {
            // Perfil: 0 premium, 1 básico, 2 flash, 3 empresarial
            int tipPerfil;
            // For example, tipSer 14 for a non-premium user gives 1, tipSer 20 gives 2, and tipSer
            // 6 gives 3.
            switch (tipSer) {
                case 0:
                case 14:
                    DataManager dataManager = new DataManager(this);
                    if (dataManager.esPremium()) {
                        tipPerfil = 0;
                    } else {
                        tipPerfil = 1;
                    }
                    break;
                case 20:
                    tipPerfil = 2;
                    break;
                default:
                    tipPerfil = 3;
                    break;
            }
            // Profile 3 is never passed to setPerfil. Those services fall back to the same premium
            // or basic choice as 0 and 14.
            if (tipPerfil != 3) {
                setPerfil(tipPerfil);
            } else {
                DataManager dataManager = new DataManager(this);
                setPerfil(dataManager.esPremium() ? 0 : 1);
            }
        }

        // Defaults to 2 when the extra is missing, which is the list type the business-search
        // branch below needs.
        int tipLista = getIntent().getIntExtra("tipLista", 2);
        String tipPer = getIntent().getStringExtra("tipo_per");
        String apePat = getIntent().getStringExtra("ape_pat");
        String apeMat = getIntent().getStringExtra("ape_mat");
        String nombre = getIntent().getStringExtra("nombre");
        String numDoc = getIntent().getStringExtra("num_doc");
        getIntent().getStringExtra("flag");
        String tipBus = getIntent().getStringExtra("tipBus");
        boolean isFromSabio = getIntent().getBooleanExtra("isFromSabio", true);
        boolean isDetailedReport = getIntent().getBooleanExtra("isDetailedReport", true);

        // The business fragment is used only for service 6 with list type 2 and a non-empty
        // tipBus. Every other case gets the general fragment, whose detailed-report and sabio
        // flags default to true.
        if (tipSer == 6 && tipLista == 2 && tipBus != null && !tipBus.isEmpty()) {
            showFragment(R.id.container, ResultadoBusquedaEmpFragment.newInstance(tipLista, tipPer, apePat, apeMat, nombre, numDoc, tipBus));
        } else {
            showFragment(R.id.container, ResultadoBusquedaFragment.newInstance(tipLista, tipPer, apePat, apeMat, nombre, numDoc, tipBus, isDetailedReport,isFromSabio));
        }
    }

    @Override
    public void setContador(Serializable objContador) {
        // Replaces the held contador, so later getContador calls return the fragment's value
        // instead of the Intent's.
        this.objContador = objContador;
    }

    @Override
    public Serializable getContador() {
        return objContador;
    }

    @Override
    public int getBusqueda() {
        // Zero when the activity was started without a contador.
        return busqueda;
    }

    @Override
    public boolean contadorVisible() {
        // Defaults to true when the Intent has no "conVisible" extra.
        return conVisible;
    }

    @Override
    public int getTipoServicio() {
        return tipSer;
    }

    @Override
    public String getCodigoServicio() {
        return codSer;
    }

    @Override
    public String getSabio() {
        return sabio;
    }

    @Override
    public String getcodSerConsulta() {
        return codSerConsulta;
    }

}
