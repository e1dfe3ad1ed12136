/*
 * Shows a TabVieronReporteFragment in R.id.container. On first creation it adds the fragment
 * synchronously and then asks it to load its data. When the activity is recreated, the fragment
 * manager restores the fragment and this method does not request a load.
 */
package com.obnotia.misentinel.ui.reporte.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.reporte.view.fragment.TabVieronReporteFragment;

public class VieronReporteContainerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vieron_reporte_container);

        TabVieronReporteFragment fragment = TabVieronReporteFragment.newInstance();

        if (savedInstanceState == null) {
            // commitNow plus executePendingTransactions make sure the fragment is attached before
            // obtenerDatos is called on it in the next step.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
            getSupportFragmentManager().executePendingTransactions();
            fragment.obtenerDatos();
        }
    }

}
