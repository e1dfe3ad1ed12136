/*
 * Hosts the screen for buying third-party reports. It sets the title, adds
 * TabCompraReportesTercerosFragment to the container on first creation, shows the back icon and
 * logs a store-view event.
 */
package com.obnotia.misentinel.ui.inicio.thirdpartyreports;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseActivity;

public class ContainerCompraReportesActivity extends BaseActivity {
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_compra_reportes);
        enableEdgeToEdge(R.id.root_layout);

        this.titleView = findViewById(R.id.titulo);
        this.titleView.setText("Comprar reporte");

        FragmentManager manager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            // Added only on first creation; after recreation the fragment manager has already
            // restored the earlier fragment.
            TabCompraReportesTercerosFragment fragment = new TabCompraReportesTercerosFragment();
            transaction.add(R.id.contenedor_fragment, fragment);
            transaction.commit();
        }

        setIconBack();
        // This runs outside the savedInstanceState check, so the event is sent again each time the
        // activity is recreated, for example on rotation.
        sendEvent("VerTiendaReportes", true);
    }
}
