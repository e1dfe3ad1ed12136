/*
 * Hosts the search-by-company screen and serves the launch intent's extras to its fragment through
 * BusquedaCallback. onCreate copies the counter, service type, visibility flag, busqueda mode and
 * consult code into fields; the getters return them. The service type chooses which fragment to
 * show and which profile to set via setPerfil. setContador lets the fragment replace the counter
 * that getContador later returns.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.os.Bundle;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.comun.UserActivity;

import java.io.Serializable;

public class BuscarPorEmpresaActivity extends UserActivity implements BusquedaCallback {

    private Serializable objContador;
    private int tipSer, busqueda;
    private String codSer, codSerConsulta, sabio;
    private boolean conVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        enableEdgeToEdge(R.id.root_layout);
        objContador = getIntent().getSerializableExtra("contador");

        tipSer = getIntent().getIntExtra("tipSer", 0);
        // Missing conVisible defaults to true, so the counter is shown unless the caller turns it
        // off.
        conVisible = getIntent().getBooleanExtra("conVisible", true);
        busqueda = getIntent().getIntExtra("busqueda", 0);
        codSerConsulta = getIntent().getStringExtra("codSerConsulta");

        setIconBack();
        // codSer and sabio are read only in this branch; without a visible counter both getters
        // return null.
        if (conVisible && objContador != null) {
            int perfil;
            codSer = getIntent().getStringExtra("codSer");
            sabio = getIntent().getStringExtra("sabio");
            // Types 0 and 14 set profile 1 for non-premium accounts and 0 for premium ones; type
            // 20 sets profile 2. Any other type shows the Emp fragment when tipBus is non-empty,
            // or the plain fragment when tipBus is null or empty.
            switch (tipSer) {
                case 0:
                case 14:
                    perfil = !new DataManager(this).esPremium() ? 1 : 0;
                    showFragment(R.id.container, BuscarPorEmpresaFragment.newInstance());
                    break;
                case 20:
                    showFragment(R.id.container, BuscarPorEmpresaFragment.newInstance());
                    perfil = 2;
                    break;
                default:
                    String tipBus = getIntent().getStringExtra("tipBus");
                    if (tipBus == null || tipBus.isEmpty()) {
                        showFragment(R.id.container, BuscarPorEmpresaFragment.newInstance());
                    } else {
                        showFragment(R.id.container, BuscarPorEmpresaEmpFragment.newInstance());
                    }
                    perfil = 3;
                    break;
            }
            // 3 is only a marker for "decide by premium status". For example, type 6 on a
            // non-premium account ends with setPerfil(1).
            if (perfil != 3) {
                setPerfil(perfil);
            } else {
                setPerfil(!new DataManager(this).esPremium() ? 1 : 0);
            }
        } else {
            // Without a visible counter, only the plain fragment is shown and setPerfil is not
            // called.
            showFragment(R.id.container, BuscarPorEmpresaFragment.newInstance());
        }
    }

    @Override
    public void setContador(Serializable objContador) {
        this.objContador = objContador;
    }

    @Override
    public Serializable getContador() {
        return objContador;
    }

    @Override
    public int getBusqueda() {
        return busqueda;
    }

    @Override
    public boolean contadorVisible() {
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
