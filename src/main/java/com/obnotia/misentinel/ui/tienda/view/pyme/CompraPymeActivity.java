/*
 * Shows the PYME consultation packages for tariff code "31" and passes the chosen one to the
 * purchase screen. onCreate wires the views and calls getTarifario. Its callback closes the screen
 * on either error, or hands the response to configureView, which fills two parallel lists and
 * attaches the adapter. The adapter reports taps through onItemSelected, which only records the
 * position in selectedPlan. The buy button then calls goToStore, which uses that position to pick
 * the matching tariff, copies its data into the shared TiendaSingleton and starts CompraActivity.
 */
package com.obnotia.misentinel.ui.tienda.view.pyme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.TarifarioApiHelper;
import com.obnotia.misentinel.model.data.api.request.tienda.TarifarioRequest;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemCompraConsultaPyme;
import com.obnotia.misentinel.model.data.api.response.tienda.ObjetoTiendaResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;
import com.obnotia.misentinel.ui.tienda.view.CompraActivity;
import com.obnotia.misentinel.ui.tienda.view.pyme.adapter.CompraPymeAdapter;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CompraPymeActivity extends AppCompatActivity implements CompraPymeAdapter.OnItemSelectedListener {

    ImageView image_back;
    RelativeLayout btn_adquirir;
    MaterialCardView cardview_beneficios;
    CardView cardview_info_pyme;
    RecyclerView recicler_compra_prime;
    CompraPymeAdapter adapter;
    List<ItemCompraConsultaPyme> compraPymeList = new ArrayList<>();
    /**
     * -1 means no plan has been chosen yet; the buy button shows a toast instead of continuing
     * while it holds that value.
     */
    int selectedPlan = -1;

    /**
     * Holds only the tariffs that are shown, in the same order as compraPymeList, so one adapter
     * position indexes both lists.
     */
    private List<TiendaResponse> tarifarioList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_compra_pyme);
        // Edge-to-edge drawing lets content run under the status and navigation bars, so the root
        // view is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        image_back = findViewById(R.id.image_back);
        image_back.setOnClickListener(view -> finish());
        btn_adquirir = findViewById(R.id.btn_adquirir);
        cardview_beneficios = findViewById(R.id.cardview_beneficios);
        cardview_info_pyme = findViewById(R.id.cardview_info_pyme);

        // Tapping the benefits card toggles the info card between visible and gone.
        cardview_beneficios.setOnClickListener(view -> {
            if (cardview_info_pyme.getVisibility() == View.VISIBLE) {
                cardview_info_pyme.setVisibility(View.GONE);
            } else {
                cardview_info_pyme.setVisibility(View.VISIBLE);
            }
        });
        recicler_compra_prime = findViewById(R.id.recicler_compra_prime);
        btn_adquirir.setOnClickListener(view -> {
            if (selectedPlan == -1) {
                Toast.makeText(this, "Seleccione un plan", Toast.LENGTH_SHORT).show();
            } else {
                goToStore();
            }
        });
        getTarifario();
    }

    private void getTarifario() {
        DataManager dataManager = new DataManager(this);

        TarifarioRequest request = new TarifarioRequest();
        request.setSesionId(dataManager.obtenerSession());
        request.setUsuario(dataManager.obtenerUsuario());
        request.setCodTarifa("31");

        TarifarioApiHelper tarifarioApiHelper = new TarifarioApiHelper();
        // Both error callbacks close the screen, so the user is never left on an empty package
        // list; on success the data is cast to ObjetoTiendaResponse.
        tarifarioApiHelper.loadOldTarifario(request, new DataCallback() {
            @Override
            public void onErrorWs(String errorMessage) {
                finish();
            }

            @Override
            public void onSuccess(Object data) {
                ObjetoTiendaResponse response = (ObjetoTiendaResponse) data;
                configureView(response);
            }

            @Override
            public void onError(String errorMessage) {
                finish();
            }
        });
    }

    private void configureView(ObjetoTiendaResponse response) {
        for (TiendaResponse tiendaResponse : response.getTarifario()) {
            // A count string that is not numeric makes Float.valueOf throw, and nothing here
            // catches it.
            float cantidadConsultas = Float.valueOf(tiendaResponse.getFATarCanCpt());

            // Tariffs with zero consultations are skipped, which also keeps the division below
            // from producing infinity or NaN.
            if (cantidadConsultas != 0) {
                // solo se guardan las tarifas mostradas, para que el indice del adaptador coincida
                tarifarioList.add(tiendaResponse);

                float total = Float.valueOf(tiendaResponse.getFATarMonTotal());
                // dividir el total por la cantidad de consultas
                float precioUnitario = total / cantidadConsultas;

                // Example: a total of "150" over "10" consultations gives 15.0, shown as "15.00";
                // String.format uses the device's default locale.
                String precioUnitarioString = String.format("%.2f", precioUnitario);

                // Count and total are passed on as the original strings; only the unit price is
                // computed.
                compraPymeList.add(new ItemCompraConsultaPyme(precioUnitarioString,
                        tiendaResponse.getFATarCanCpt(), tiendaResponse.getFATarMonTotal()));
            }
        }

        // The adapter is attached only after the list is fully built.
        adapter = new CompraPymeAdapter(compraPymeList, this);
        recicler_compra_prime.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recicler_compra_prime.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(int position) {
        selectedPlan = position;
    }

    private void goToStore() {
        // Because both lists grow together, any non-negative position reported by the adapter
        // falls within tarifarioList.
        if (selectedPlan >= 0) {
            TiendaResponse item = tarifarioList.get(selectedPlan);
            TiendaSingleton tiendaSingleton = TiendaSingleton.getInstance();
            // The chosen tariff and values taken from it are stored on the shared singleton before
            // the next screen is started.
            tiendaSingleton.tiendaResponse = item;

            tiendaSingleton.tipoReporteDescripcion = item.getFaTarDes();
            tiendaSingleton.totalConsulta = Util.stringNullDecimal(item.getFATarMonTotal());
            tiendaSingleton.tipoProd = "22";
            tiendaSingleton.cantidadConsulta = item.getFATarCanCpt();
            TiendaSingleton.getInstance().tipoProductoSeleccionado = 56;

            Intent intent = new Intent(this, CompraActivity.class);
            // The tariff's FATarFlgRecu value and an isPymePurchase flag of true travel as intent
            // extras rather than through the singleton.
            intent.putExtra("FATarFlgRecu", item.getFATarFlgRecu());
            intent.putExtra("isPymePurchase", true);
            startActivity(intent);
        }
    }
}
