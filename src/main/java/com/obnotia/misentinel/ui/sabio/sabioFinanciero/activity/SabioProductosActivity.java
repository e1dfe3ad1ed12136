/*
 * Shows a list of products received in a nested Bundle. When a product is tapped, it opens
 * SabioCalcularActivity. The client, referral, spouse, service and profile values are read once in
 * onCreate and kept in fields. They are forwarded unchanged when a product is tapped, together
 * with that product's id, name and type.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.Productos;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter.SabioProductosAdapter;

import java.util.ArrayList;

public class SabioProductosActivity extends UserActivity {

    private ArrayList<Productos> productosList = new ArrayList<>() ;
    private RecyclerView rcvProductSabioF;
    private SabioProductosAdapter adapter;
    private String tipoDocReferido;
    private String docRefereido;
    private String nomReferido;
    private Integer codigoPerfil;
    private String nombre;
    private String nroServicio,nomClie,nDocCony,tDocCony;
    private String apePat;
    private String apeMat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_sabio_productos );
        enableEdgeToEdge(R.id.root_layout);
        rcvProductSabioF =(RecyclerView) findViewById(R.id.rcvProductSabioF);
        rcvProductSabioF.setLayoutManager(new LinearLayoutManager(this));
        setIconBack();
        // The launching intent must carry a Bundle under "BUNDLE_INTENT"; its "BUNDLE_OBJECT"
        // entry replaces the empty list that productosList starts with.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE_INTENT");
        productosList = (ArrayList<Productos>) bundle.getSerializable("BUNDLE_OBJECT");
        tipoDocReferido=bundle.getString("tipo_doc_cli");
        nomReferido=bundle.getString("nom");
        docRefereido=bundle.getString("num_doc_cli");
        apePat=bundle.getString("apePat");
        apeMat=bundle.getString("apeMat");
        nombre=bundle.getString("nombres");
        nomClie=bundle.getString("nomClie");
        nDocCony=bundle.getString("num_doc_cony");
        tDocCony=bundle.getString("tipo_doc_cony");
        nroServicio = bundle.getString("nroServicio");
        // getInt returns 0 for a missing key, so codigoPerfil is never null here.
        codigoPerfil = bundle.getInt("codigo");
        mostrarDatos();
    }
    private void mostrarDatos(){
        adapter = new SabioProductosAdapter( productosList );
        rcvProductSabioF.setAdapter(adapter);
        // Each tap passes the tapped product's id, name and type on to pasarDatosIntent.
        adapter.setClickListener((view1, producto) ->
            pasarDatosIntent(producto.getIdProducto(),producto.getNomProducto(), producto.getTipoProducto())
        );
    }

    private void pasarDatosIntent(Integer id, String producto, String tipo) {//aquí los parámetros que quieres mandar

        Intent intent= new Intent(this, SabioCalcularActivity.class) ;
        intent.putExtra("tipo_doc_cli",tipoDocReferido);
        intent.putExtra("num_doc_cli",docRefereido);
        intent.putExtra("apePat",apePat);
        intent.putExtra("apeMat",apeMat);
        intent.putExtra("nombres",nombre);
        intent.putExtra("nomClie",nomClie);
        intent.putExtra("nom",nomReferido);
        intent.putExtra("idProducto",id);
        // The product name and type are trimmed before they are sent, so both must be non-null, or
        // trim throws NullPointerException.
        intent.putExtra("prod",producto.trim());
        intent.putExtra("TIPO_PRODUCTO",tipo.trim());
        intent.putExtra("num_doc_cony",nDocCony);
        intent.putExtra("tipo_doc_cony",tDocCony);
        intent.putExtra("nroServicio", nroServicio);
        // The profile code is sent as an Integer extra under the key "codigo".
        intent.putExtra("codigo", codigoPerfil);
        startActivity( intent);
    }


}
