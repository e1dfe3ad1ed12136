/*
 * Lists the loan alternatives from an OpcionPrestamo passed in the intent, together with its
 * informational text. When an alternative is selected, it builds a CronogramaRequest and opens
 * SabioCronogramaActivity with that request, the amount and the client's document data. onCreate
 * calls getIntents before init and loadData, because both of them read opcionPrestamo. This screen
 * makes no network calls, which is why the progress and error callbacks are empty.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaRequest;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.Alternativa;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.OpcionPrestamo;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter.SabioOpCreditoAdapter;

import java.util.List;

public class SabioOpCreditoActivity extends UserActivity implements GenericView {
    private OpcionPrestamo opcionPrestamo;
    private RecyclerView rcvOpCredito;
    private TextView txtMensaje;
    private long servicio;
    private String prodID;
    private String tDocumento, nroDocumento;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_sabio_opcredito );
        enableEdgeToEdge(R.id.root_layout);
        loadViews(null);
        setIconBack();
        getIntents();
        init();
        loadData();


    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void itemSelecionadoAdapter(Object o, List list, int position, int type) {
        // The adapter must hand over an Alternativa, or this cast throws ClassCastException.
        Alternativa alternativa = (Alternativa) o;

        // servicio and codPropuesto are turned into strings here, for example 123 becomes "123".
        // SabioCronogramaActivity.loadDialogs parses them back into numbers.
        CronogramaRequest cronogramaRequest= new CronogramaRequest(
                "",
                "",
                String.valueOf( servicio ),
                prodID,
                alternativa.getCodOperacion(),
                String.valueOf( alternativa.getCodPropuesto() )
        );

        // These extra keys are the ones read by SabioCronogramaActivity.getIntents.
        Intent intent = new Intent(this, SabioCronogramaActivity.class);
        intent.putExtra("listaproducto",cronogramaRequest);
        intent.putExtra("monto",alternativa.getMonto());
        intent.putExtra("TDoc",tDocumento);
        intent.putExtra("dni",nroDocumento);
        startActivity(intent);

    }

    @Override
    public void showProgressDia(String str) {

    }

    @Override
    public void onSuccess(Object o, List list, int tag) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void loadData() {
        // Needs opcionPrestamo, so it runs only after getIntents in onCreate.
        txtMensaje.setText(opcionPrestamo.getTextoInformativo());
    }

    @Override
    public void loadViews(View view) {
        rcvOpCredito=findViewById( R.id.rcvOpCredito );
        txtMensaje=findViewById(R.id.txtMensaje);
    }

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rcvOpCredito.setLayoutManager(linearLayoutManager);
        SabioOpCreditoAdapter sabioOpCreditoAdapter =
                new SabioOpCreditoAdapter(this,opcionPrestamo.getAlternativas(),this);
        rcvOpCredito.setAdapter(sabioOpCreditoAdapter);

    }

    @Override
    public void getIntents() {
        // Extras are read only while opcionPrestamo is still unset.
        if(opcionPrestamo==null){
            if(getIntent()!=null)
                if (getIntent().getExtras()!=null){
                    opcionPrestamo = (OpcionPrestamo) getIntent().getExtras().getSerializable("listaproducto");
                    // getLong returns 0 when the key is absent, so servicio becomes 0.
                    servicio=getIntent().getExtras().getLong("nroServicio");
                    // The product id arrives as an int and is kept as a string; 5 becomes "5", and
                    // a missing key becomes "0".
                    prodID=String.valueOf(getIntent().getExtras().getInt("idProducto"));
                    tDocumento= getIntent().getExtras().getString("TDoc");
                    nroDocumento= getIntent().getExtras().getString("dni");
                }
        }
    }

    @Override
    public void onErrorWs(String message) {

    }

    @Override
    protected void onSaveInstanceState(Bundle inState) {
        super.onSaveInstanceState( inState );
        // Saves the same values under the same keys used for the launching extras; prodID is saved
        // as a string.
        inState.putSerializable("listaproducto", opcionPrestamo);
        inState.putLong("nroServicio",servicio);
        inState.putString("idProducto",prodID);
        inState.putString("TDoc",tDocumento);
        inState.putString("dni",nroDocumento);
    }



    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState( outState );
        outState.getSerializable("listaproducto");
        outState.getLong("nroServicio");
        outState.getString("idProducto");
        outState.getLong("TDoc");
        outState.getLong("dni");

    }
}
