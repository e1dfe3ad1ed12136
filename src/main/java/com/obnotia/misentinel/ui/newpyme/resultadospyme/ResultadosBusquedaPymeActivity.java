/*
 * Shows search results for a business holder using values from the launching Intent: either one
 * lookup by document type and number, or a name search that can return several matches. Each path
 * calls a DataManager request. On success its callback fills the shared list of ItemResultSearch
 * and rebuilds the RecyclerView through updateRecycler, which shows a message when the list is
 * empty. Any request error closes the screen.
 */
package com.obnotia.misentinel.ui.newpyme.resultadospyme;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.SDTBusAlf;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseTitular;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResultSearch;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.newpyme.resultadospyme.adapter.ResultPymeAdapter;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class ResultadosBusquedaPymeActivity extends BaseActivity{

    RecyclerView recycler_resultados;
    ResultPymeAdapter adapter;
    String tipoDoc;

    /**
     * Result rows shared by both request callbacks; updateRecycler binds this same list to a new
     * adapter on each call.
     */
    List<ItemResultSearch> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_resultados_busqueda_pyme);
        View iv_back = findViewById(R.id.image_back);

        enableEdgeToEdge(R.id.main);

        iv_back.setOnClickListener(v -> {
            finish();
        });

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());;
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        recycler_resultados = findViewById(R.id.recycler_resultados);
        Intent intent = getIntent();

        // A missing extra yields a space, which is neither 'N' nor '6', so it takes the document
        // lookup path.
        char tipoDoc = intent.getCharExtra("tipoDoc", ' ');

        // 'N' and '6' select a name search; any other type is sent as a document type together
        // with its number.
        if (tipoDoc!='N' && tipoDoc != '6') {
            String numDoc = intent.getStringExtra("numDoc");
            getTitular(String.valueOf(tipoDoc), numDoc);
        } else {
            String nombre = intent.getStringExtra("nombre");
            String  apellido_materno = intent.getStringExtra("apellido1");
            String  apellido_paterno = intent.getStringExtra("apellido2");
            // '6' maps to person type "J" and 'N' to "N"; e.g. tipoDoc '6' sends "J" with the name
            // fields.
            String tipoPersona = tipoDoc=='6' ? "J" : "N";
            getBusXNom(apellido_materno, apellido_paterno, nombre, tipoPersona);

        }
    }

    /**
     * No progress dialog is shown on this path. Success adds exactly one row, built from the
     * requested type and number plus the returned razonSocial, so the empty-results message cannot
     * appear here.
     */
    private void getTitular(String tipoDoc, String numDoc) {
        new DataManager(this).getTitularPyme(tipoDoc, numDoc, new DataCallback<ItemResponseTitular>() {
            @Override
            public void onSuccess(ItemResponseTitular data) {
                list.add(new ItemResultSearch(tipoDoc,numDoc,data.getRazonSocial()));
                updateRecycler();
            }

            @Override
            public void onError(String error) {
                finish();
            }

            @Override
            public void onErrorWs(String error) {
                finish();
            }
        });
    }

    private void getBusXNom(String apellido_materno, String apellido_paterno, String nombre, String tipoPersona){
        showProgressDialog("Cargando...");
        // A fresh six-digit request id is generated for every search.
        String id = generarIdAleatorio();
        new DataManager(this).obtenerBusquedaXNombre(id, tipoPersona, apellido_materno, apellido_paterno,
                nombre, new DataCallback<ArrayList<SDTBusAlf>>() {
            @Override
            public void onSuccess(ArrayList<SDTBusAlf> data) {
                // Each match is logged as JSON and mapped to one row from its type, number and
                // description; an empty response leaves the list empty and triggers the no-results
                // message.
                for (SDTBusAlf dataTitular : data) {
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(dataTitular);
                    Log.d("SDTBusAlf", jsonString);
                    list.add(new ItemResultSearch(dataTitular.getTipodoc(), dataTitular.getNumdoc(), dataTitular.getDescripcion()));
                }
                updateRecycler();
                hideProgressDialog();
            }

            @Override
            public void onError(String error) {
               // The activity is finished first and the progress dialog is hidden afterwards.
               finish();
               hideProgressDialog();
            }

            @Override
            public void onErrorWs(String error) {
               finish();
               hideProgressDialog();
            }
        });
    }

    /**
     * Creates a new adapter and layout manager on every call rather than notifying an existing
     * adapter.
     */
    private void updateRecycler(){
        adapter = new ResultPymeAdapter(list,this);
        recycler_resultados.setLayoutManager(new LinearLayoutManager(this));
        recycler_resultados.setAdapter(adapter);
        //Si la lista esta vacia mostrar dialog
        if (list.isEmpty() || list.size()==0) {
            showMessageDialog("No se encontraron resultados");
        }
    }
    /**
     * nextInt(899999) returns 0 to 899998, so adding 100000 gives 100000 to 999998, always six
     * digits; e.g. 0 becomes "100000".
     */
    private String generarIdAleatorio(){
        SecureRandom random = new SecureRandom();
        return String.valueOf(random.nextInt(899999) + 100000);
    }
}
