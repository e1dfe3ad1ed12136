/*
 * Hosts the query-history screen: it inflates its layout and extends it edge to edge around the
 * root view. It then sets a fixed title, places a TabNewHistorialFragment in the container on
 * first creation only, and turns on the back icon through BaseActivity.
 */
package com.obnotia.misentinel.ui.reporte.busqueda.containerhistory;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.reporte.busqueda.TabNewHistorialFragment;

public class ContainerHistoryActivity extends BaseActivity {


    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_history);
        enableEdgeToEdge(R.id.root_layout);

        // The title view belongs to activity_container_history, so setContentView has to run
        // before this lookup.
        titleView = findViewById(R.id.titulo);
        titleView.setText("Historial de consultas");
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment is added only on first creation; after recreation the fragment
            // manager has already restored the earlier fragment.
            fragmentTransaction.add(R.id.contenedor_fragment, new TabNewHistorialFragment());
            fragmentTransaction.commit();
        }
        setIconBack();
    }
}
