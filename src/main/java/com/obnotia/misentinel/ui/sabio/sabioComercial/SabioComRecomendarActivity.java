/*
 * Loads the evaluation detail for a client and service from the commercial API and fills the
 * recommendation screen with it. onCreate reads the Intent, binds the views and builds a request
 * from the stored user and session plus the Intent values. It then starts the load behind a
 * progress dialog. The presenter answers through onSuccess or onError, and both close the dialog.
 * onSuccess picks the product at posicion, and loadData then paints it together with the payment
 * capacity, the thermometer and the client data.
 */
package com.obnotia.misentinel.ui.sabio.sabioComercial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.SabioComercialApiHelper;
import com.obnotia.misentinel.model.data.api.request.sabio.SabioDetalleRequest;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.DetalleProductoResponse;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.Producto;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.sabio.sabioComercial.adapter.AdpRecomSabioDetalle;
import com.obnotia.misentinel.ui.sabio.sabioComercial.interactor.SabioComRecomendarInteractor;
import com.obnotia.misentinel.ui.sabio.sabioComercial.presenter.SabioComRecomendarPresenter;
import com.obnotia.misentinel.ui.widget.TermometroView;
import com.obnotia.misentinel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the evaluation of the chosen product (the first when none was chosen), together with the
 * payment capacity and the score thermometer, for the client in the Intent.
 */
public class SabioComRecomendarActivity extends UserActivity implements GenericView {

    private TextView tvRecomendacion;
    private ImageView imgEstado;
    private RecyclerView rcvDetalle;
    private AdpRecomSabioDetalle adpRecomSabioDetalle;
    private TextView tvDesRiesgo;
    private TextView tvTituloCapa;
    private TextView tvCtaEstMensual;
    private TermometroView termometro;
    private TextView tvDoc;
    private TextView txtFecNac;
    private TextView tvNombresCom;
    private TextView tvApellidosCom;
    private TextView tvScore;
    private Integer codigoPerfil;
    private int posicion;
    private String tipoDoc, nroDocumento, nroServicio, nombres, apellidos;
    private PreferencesHelper.Session preferencesHelper;
    private DetalleProductoResponse productoResponse;
    private Producto producto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabio_com_recomendar);
        enableEdgeToEdge(R.id.root_layout);
        setIconBack();
        // Here getIntents runs before the views are bound, since nothing read from the Intent
        // touches a view until loadData.
        getIntents();
        loadViews(null);
        init();
        if (codigoPerfil != null) {
            setPerfil(codigoPerfil);
        }
        // The user and session sent with the detail request are read from these stored
        // preferences.
        preferencesHelper = new PreferencesHelper.Session(SabioComRecomendarActivity.this);
        showProgressDialog("Obteniendo Datos");
        // The presenter and interactor are created for this one request and not kept; the response
        // comes back through this activity's GenericView methods.
        new SabioComRecomendarPresenter(new SabioComRecomendarInteractor(new SabioComercialApiHelper()), this).cargarDetalleProductos(new SabioDetalleRequest(preferencesHelper.getUser(),
                preferencesHelper.getSession(),nroServicio, tipoDoc, nroDocumento));
    }



    @Override
    public void loadViews(View view) {
        tvRecomendacion = (TextView) findViewById(R.id.tvRecomendacion);
        imgEstado = (ImageView) findViewById(R.id.imgEstado);
        rcvDetalle = (RecyclerView) findViewById(R.id.rcvDetalle);
        tvDesRiesgo = (TextView) findViewById(R.id.tvDesRiesgo);
        tvTituloCapa = (TextView) findViewById(R.id.tvTituloCapa);
        tvCtaEstMensual = (TextView) findViewById(R.id.tvCtaEstMensual);
        termometro = (TermometroView) findViewById(R.id.termometro);
        tvDoc = (TextView) findViewById(R.id.tvDoc);
        txtFecNac = (TextView) findViewById(R.id.txtFecNac);
        tvScore = (TextView) findViewById(R.id.tvScore);
        tvApellidosCom = (TextView) findViewById(R.id.tvApellidosCom);
        tvNombresCom = (TextView) findViewById(R.id.tvNombresCom);
    }

    @Override
    public void showProgressDia(String msg) {

    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void init() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter starts empty and is filled only when the detail arrives in onSuccess.
        adpRecomSabioDetalle = new AdpRecomSabioDetalle(new ArrayList<>());
        rcvDetalle.setLayoutManager(linearLayoutManager);
        rcvDetalle.setAdapter(adpRecomSabioDetalle);
    }

    @Override
    public void onSuccess(Object response, List c, int action) {
        // The response is cast without a check, so the presenter must pass a
        // DetalleProductoResponse here.
        productoResponse = (DetalleProductoResponse) response;
        // The products come from the evaluation inside SDTSabioComercial; the same object later
        // supplies the capacity, thermometer and risk text.
        List<Producto> listaProductos = productoResponse.getSDTSabioComercial().getEvaluacion().getProductos();
        // With a null or empty product list nothing is loaded into the adapter or the views, and
        // only the progress dialog is closed.
        if (listaProductos != null && !listaProductos.isEmpty()) {
            // posicion is the index tapped on the list screen, so for example posicion 2 shows the
            // third product's detail rows and result.
            adpRecomSabioDetalle.loadData(listaProductos.get(posicion).getDetalleEvaluacion(), null, 0);
            producto = listaProductos.get(posicion);
            // loadData reads both producto and productoResponse, so both must be set before it
            // runs.
            loadData();
        }
        hideProgressDialog();
    }

    @Override
    public void onError(String msg) {
        showMessageDialog(msg);
        hideProgressDialog();
    }

    @Override
    public void onErrorWs(String msg) {

    }

    @Override
    public void getIntents() {
        // Extras are read only while these three fields are still null; missing int extras come
        // back as 0.
        if (codigoPerfil == null && tipoDoc == null && nroDocumento == null && getIntent() != null) {
            if (getIntent().getExtras() != null) {
                codigoPerfil = getIntent().getExtras().getInt("codigo");
                tipoDoc = getIntent().getExtras().getString("TDoc");
                nroDocumento = getIntent().getExtras().getString("dni");
                nroServicio = getIntent().getExtras().getString("nroServicio");
                nombres = getIntent().getExtras().getString("nombres");
                apellidos = getIntent().getExtras().getString("apellidos");
                posicion = getIntent().getExtras().getInt("posicion");
            }
        }
    }

    @Override
    public void loadData() {

        tvRecomendacion.setText(Util.stringNull(producto.getResultado()));
        // The evaluation color arrives as text and is parsed with Util.parseColor before it is
        // applied.
        tvRecomendacion.setTextColor(Util.parseColor(Util.stringNull(producto.getColorEvaluacion())));
        // Picasso loads the evaluation image from the value returned by getImgEvaluation and shows
        // ic_user2 if loading fails.
        Picasso.with(this).load(producto.getImgEvaluacion()).error(R.drawable.ic_user2).into(imgEstado);

        tvTituloCapa.setText(Util.stringNull(productoResponse.getSDTSabioComercial().getCapacidadPago().getTitulo()));
        tvCtaEstMensual.setText(Util.stringNull(productoResponse.getSDTSabioComercial().getCapacidadPago().getDescripcion()));
        // The thermometer takes its color, range and score from the same response, and the score
        // label below reuses that color.
        termometro.setColor(Util.parseColor(Util.stringNull(productoResponse.getSDTSabioComercial().getTermometro().getColorScore())));
        termometro.setMin(productoResponse.getSDTSabioComercial().getTermometro().getMinimo());
        termometro.setMax(productoResponse.getSDTSabioComercial().getTermometro().getMaximo());
        termometro.setProgress(productoResponse.getSDTSabioComercial().getTermometro().getScore());
        tvScore.setText(productoResponse.getSDTSabioComercial().getTermometro().getRiesgo());
        tvScore.setTextColor(Util.parseColor(Util.stringNull(productoResponse.getSDTSabioComercial().getTermometro().getColorScore())));

        // The risk description is the response's DescRiesgo and does not depend on the chosen
        // product.
        tvDesRiesgo.setText(Util.stringNull(productoResponse.getSDTSabioComercial().getDescRiesgo()));

        // The document number and names come from the Intent, not from the response.
        tvDoc.setText(Util.stringNull(nroDocumento));
        tvNombresCom.setText(nombres);
        tvApellidosCom.setText(apellidos);
    }

    @Override
    public void itemSelecionadoAdapter(Object obj, List c, int action, int position) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The identifiers and names are saved under the same keys that onRestoreInstanceState
        // reads back.
        storeData(outState, "codigo", null, codigoPerfil, null);
        storeData(outState, "TDoc", tipoDoc, null, null);
        storeData(outState, "dni", nroDocumento, null, null);
        storeData(outState, "nroServicio", nroServicio, null, null);
        storeData(outState, "nombres", nombres, null, null);
        storeData(outState, "apellidos", apellidos, null, null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt gives 0 when "codigo" is absent from the bundle.
        codigoPerfil = savedInstanceState.getInt("codigo");
        tipoDoc = savedInstanceState.getString("TDoc");
        nroDocumento = savedInstanceState.getString("dni");
        nroServicio = savedInstanceState.getString("nroServicio");
        nombres = savedInstanceState.getString("nombres");
        apellidos = savedInstanceState.getString("apellidos");
    }

}
