/*
 * Opens the search-by-document screen and chooses which search fragment to show, and which profile
 * to apply, from the launching intent. onCreate reads the extras into fields, then branches on
 * whether a counter is shown and on the service type. The BusquedaCallback getters hand those
 * stored values back to callers, and setContador can replace the counter after the activity
 * starts.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import android.os.Bundle;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.comun.UserActivity;

import java.io.Serializable;

public class BuscarPorDocumentoActivity extends UserActivity implements BusquedaCallback {

    /**
     * Service type from the "tipSer" extra, defaulting to 0. It drives the fragment and profile
     * choice in onCreate.
     */
    private int tipSer;
    private int busqueda;

    private String codSerConsulta;
    private String codSer;
    private String sabio;
    /**
     * Starts as the "contador" extra and can later be replaced through setContador.
     */
    private Serializable objContador;
    private boolean conVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        enableEdgeToEdge(R.id.root_layout);

        // Missing extras default to a null counter, a visible counter, service 0 and search 0.
        // "codSerConsulta" is null when absent.
        objContador = getIntent().getSerializableExtra("contador");
        conVisible = getIntent().getBooleanExtra("conVisible", true);
        tipSer = getIntent().getIntExtra("tipSer", 0);
        busqueda = getIntent().getIntExtra("busqueda", 0);
        codSerConsulta = getIntent().getStringExtra("codSerConsulta");

        setIconBack();

        // Both a visible counter and a non-null counter object are needed for the service-specific
        // branch. Otherwise codSer and sabio stay null and no profile is set.
        if (conVisible && objContador != null) {
            codSer = getIntent().getStringExtra("codSer");
            sabio = getIntent().getStringExtra("sabio");

            int perfil;
            switch (tipSer) {
                case 0:
                case 14: {
                    // Services 0 and 14 use profile 0 for premium users and 1 for everyone else.
                    perfil = (new DataManager(this)).esPremium() ? 0 : 1;
                    showFragment(R.id.container, BuscarPorDocumentoFragment.newInstance());
                    break;
                }
                case 20: {
                    // Service 20 always gets profile 2.
                    perfil = 2;
                    showFragment(R.id.container, BuscarPorDocumentoFragment.newInstance());
                    break;
                }
                default: {
                    perfil = 3;
                    // Any other service shows the company fragment only when a non-empty "tipBus"
                    // extra is present. A null or empty value falls back to the plain document
                    // fragment.
                    String tipBus = getIntent().getStringExtra("tipBus");
                    if (tipBus == null || tipBus.isEmpty()) {
                        showFragment(R.id.container, BuscarPorDocumentoFragment.newInstance());
                    } else {
                        showFragment(R.id.container, BuscarPorDocumentoEmpFragment.newInstance());
                    }
                    break;
                }
            }
            // Other services fall back to the profile given by the premium status
            if (perfil != 3) {
                // Profile 3 only marks the default branch and is never passed to setPerfil. For
                // example, service 7 on a non-premium account ends with setPerfil(1).
                setPerfil(perfil);
            } else {
                setPerfil((new DataManager(this)).esPremium() ? 0 : 1);
            }
        } else {
            // Without a visible counter the plain document fragment is shown, and no profile is
            // applied.
            showFragment(R.id.container, BuscarPorDocumentoFragment.newInstance());
        }
    }

    @Override
    public void setContador(Serializable objContador) {
        // Replaces the counter, so later getContador calls return the new object.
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
        // Reports the "conVisible" extra as read in onCreate, true when it was absent.
        return conVisible;
    }

    @Override
    public int getTipoServicio() {
        return tipSer;
    }

    @Override
    public String getCodigoServicio() {
        // Null unless onCreate took the counter branch, because only that branch reads "codSer".
        // The same holds for sabio below.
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
