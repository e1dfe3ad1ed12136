/*
 * Offers three tappable rows for buying reports, using reports and viewing report history. Buying
 * always opens the purchase screen. Using reports and viewing history first ask
 * DataManager.obtenerServicioCT(); a value of "0" sends the user to the same purchase screen, and
 * any other value opens the use screen or the history screen. The single DataManager made while
 * building the view is shared by both checks, and it is asked again on every click rather than
 * once.
 */
package com.obnotia.misentinel.ui.reporteshome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.inicio.thirdpartyreports.ContainerCompraReportesActivity;
import com.obnotia.misentinel.ui.reporte.busqueda.containerhistory.ContainerHistoryActivity;
import com.obnotia.misentinel.ui.usereports.UseReportsActivity;

public class ReportesHomeFragment extends Fragment {

    LinearLayout llbuyreports,llusereports,llseehistory;

    public ReportesHomeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reportes_home, container, false);
        // Final so that the click listeners below can capture it; the value is read only when a
        // row is tapped.
        final DataManager dataManager = new DataManager(getContext());
        llbuyreports = view.findViewById(R.id.llbuyreports);
        llusereports = view.findViewById(R.id.llusereports);
        llseehistory = view.findViewById(R.id.llseehistory);

        llbuyreports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShop();
            }
        });

        llusereports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value "0" means the use screen is skipped and the purchase screen opens
                // instead.
                if (dataManager.obtenerServicioCT().equals("0")) {
                    goToShop();
                }else{
                    Intent i = new Intent(getActivity(), UseReportsActivity.class);
                    startActivity(i);
                }
            }
        });

        llseehistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same "0" rule as the use-reports row, so both gated rows send the
                // user to the shop under the same condition.
                if (dataManager.obtenerServicioCT().equals("0")) {
                    goToShop();
                }else{
                    Intent i=new Intent(getActivity(),ContainerHistoryActivity.class);
                    startActivity(i);
                }
            }
        });

        return view;
    }

    /**
     * This is the one purchase-screen launch, shared by the buy row and by both gated rows.
     */
    private void goToShop()
    {
        Intent i=new Intent(getActivity(), ContainerCompraReportesActivity.class);
        startActivity(i);
    }

}
