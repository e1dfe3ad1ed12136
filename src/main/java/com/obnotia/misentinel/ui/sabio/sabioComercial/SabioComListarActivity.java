/*
 * Lists the commercial products received in the Intent and opens the recommendation screen for the
 * one tapped. Client identifiers, names and the serialized product list come from the extras. The
 * product list is handed to the adapter once, in onCreate, and a tap forwards the identifiers plus
 * the tapped position. Most GenericView callbacks are empty, because this screen makes no request
 * of its own.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductoListaResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.sabio.sabioComercial.adapter.AdpListProdSabioCom;

import java.util.ArrayList;
import java.util.List;

public class SabioComListarActivity extends UserActivity implements GenericView {

    RecyclerView rcvSabCom;
    private Integer codigoPerfil;
    private String tipoDoc, nroDocumento,nroServicio, nombres, apellidos;
    private ProductoListaResponse productoListaResponse;
    AdpListProdSabioCom adpListProdSabioCom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabio_com_lista);
        enableEdgeToEdge(R.id.root_layout);
        setIconBack();
        // loadViews must run before init, because init attaches the layout manager and adapter to
        // rcvSabCom; getIntents then fills the fields checked just below.
        loadViews(null);
        init();
        getIntents();

        if (codigoPerfil != null) {
            setPerfil(codigoPerfil);
        }
        if (productoListaResponse != null) {
            // The whole response is passed with action 0; when the extra is missing the list stays
            // empty.
            adpListProdSabioCom.loadData(null, productoListaResponse, 0);
        }
    }


    @Override
    public void loadViews(View view) {
        rcvSabCom = (RecyclerView) findViewById(R.id.rcvSabCom);
    }

    /**
     * The next screen gets the client and service identifiers and the position of the chosen product.
     */
    @Override
    public void itemSelecionadoAdapter(Object obj, List c, int action, int position) {
        // position is the adapter index, and the next screen uses it to pick the same product from
        // its own evaluation list.
        Intent intent=new Intent(SabioComListarActivity.this,SabioComRecomendarActivity.class);
        intent.putExtra("dni", nroDocumento);
        intent.putExtra("TDoc", tipoDoc);
        intent.putExtra("codigo", codigoPerfil);
        intent.putExtra("nroServicio", nroServicio);
        intent.putExtra("posicion", position);
        intent.putExtra("nombres", nombres);
        intent.putExtra("apellidos", apellidos);
        startActivity(intent);
    }

    @Override
    public void showProgressDia(String mens) {

    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter starts with an empty list and this activity as its listener, which receives
        // taps through itemSelecionadoAdapter.
        adpListProdSabioCom = new AdpListProdSabioCom(new ArrayList<>(), this);
        rcvSabCom.setLayoutManager(layoutManager);
        rcvSabCom.setAdapter(adpListProdSabioCom);
    }

    @Override
    public void onSuccess(Object response, List c, int action) {

    }

    @Override
    public void onError(String mens) {

    }

    @Override
    public void onErrorWs(String mens) {

    }

    @Override
    public void getIntents() {
        // Extras are read only while these three fields are all still null. getInt returns 0 for a
        // missing "codigo", so codigoPerfil becomes non-null whenever extras exist.
        if (codigoPerfil == null && tipoDoc == null && nroDocumento == null && getIntent() != null) {
            if (getIntent().getExtras() != null) {
                codigoPerfil = getIntent().getExtras().getInt("codigo");
                tipoDoc = getIntent().getExtras().getString("TDoc");
                nroDocumento = getIntent().getExtras().getString("dni");
                nroServicio=getIntent().getExtras().getString("nroServicio");
                nombres = getIntent().getExtras().getString("nombres");
                apellidos = getIntent().getExtras().getString("apellidos");
                productoListaResponse = (ProductoListaResponse) getIntent().getExtras().getSerializable("listaproducto");
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only codigo, TDoc, dni and nroServicio go through storeData; the product list is saved
        // separately under "Objeto".
        storeData(outState, "codigo", null, codigoPerfil, null);
        storeData(outState, "TDoc", tipoDoc, null, null);
        storeData(outState, "dni", nroDocumento, null, null);
        storeData(outState, "nroServicio", nroServicio, null, null);
        outState.putSerializable("Objeto", productoListaResponse);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // As with the Intent, getInt gives 0 when "codigo" was not saved.
        codigoPerfil = savedInstanceState.getInt("codigo");
        tipoDoc = savedInstanceState.getString("TDoc");
        nroDocumento = savedInstanceState.getString("dni");
        nroServicio = savedInstanceState.getString("nroServicio");
        savedInstanceState.putSerializable("Objeto",productoListaResponse);
    }
}
