/*
 * Shows the details of the store product type held in the shared TiendaSingleton, fills a list of
 * its offers through DetalleProductoPresenter and sends the user on to the next purchase step.
 * onCreate binds the views before init builds the adapter and presenter, because init hands those
 * views to the presenter and starts the product query at once. An optional "consulta" extra makes
 * the screen pass straight through: the matching onSuccess result stores the chosen report in the
 * singleton and opens ConfiguraProductoActivity. Taps in the list arrive through
 * itemSelecionadoAdapter, which also writes the selection into the singleton that later screens
 * read.
 */
package com.obnotia.misentinel.ui.tienda.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.TarifarioApiHelper;
import com.obnotia.misentinel.model.data.api.request.tienda.TarifarioRequest;
import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.tienda.adapter.DetalleProductoAdapter;
import com.obnotia.misentinel.ui.tienda.interactor.TiendaInteractor;
import com.obnotia.misentinel.ui.tienda.presenter.DetalleProcPresenter;
import com.obnotia.misentinel.ui.tienda.presenter.DetalleProductoPresenter;
import com.obnotia.misentinel.ui.viso.view.compra.ComValidateIdentityActivity;
import com.obnotia.misentinel.util.LinkUtils;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DetalleProductoActivity extends UserActivity implements GenericView {

    private DetalleProcPresenter detalleProcPresenter;

    private DetalleProductoAdapter detalleProductoAdapter;

    private RecyclerView rvProductos;

    /**
     * Copied from the singleton in onCreate. Being an Integer, it is unboxed in the comparison
     * with 31, so a null value would throw there.
     */
    private Integer productoSeleccionado;

    private TextView tvTitulo;

    private ImageView ivFondo;

    private ViewStub viewStub;

    private LinearLayout lnProgress;

    /**
     * Taken when the activity is constructed and replaced by the deserialized copy in
     * onRestoreInstanceState.
     */
    private TiendaSingleton tiendaSingleton = TiendaSingleton.getInstance();

    /**
     * 0 when no "consulta" extra applies, 1 for "D" and 2 for "R". onSuccess sets it back to 0
     * once it has navigated.
     */
    public int typeTiendaFlash = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detalle_producto);
        enableEdgeToEdge(R.id.root_layout);
        // Read before init, which passes this value to both presenter calls.
        productoSeleccionado = tiendaSingleton.tipoProductoSeleccionado;

        setIconBack();
        loadViews(null);
        loadData();
        // Runs before init, so the progress dialog is already showing when the product query
        // starts.
        getIntents();
        init();

        if(productoSeleccionado == 31) {
            sendEvent("VerInfoSentinelPyme",true);
        }
    }

    @Override
    public void getIntents() {

        // Without a "consulta" value of "R" or "D" (compared ignoring case), no dialog is shown
        // and the value stays 0.
        if(getIntent() != null && getIntent().getExtras() != null) {

            if(getIntent().getStringExtra("consulta")!= null) {

                if(getIntent().getStringExtra("consulta").equalsIgnoreCase("R")){
                    typeTiendaFlash = 2;
                    showProgressDia("Cargando productos Resumidos");
                }else if(getIntent().getStringExtra("consulta").equalsIgnoreCase("D")){
                    typeTiendaFlash = 1;
                    showProgressDia("Cargando productos Detallado");
                }

            }

        }

    }

    @Override
    public void loadViews(View rootView){
        ivFondo = findViewById(R.id.ivFondo);
        viewStub = findViewById(R.id.vsContent);
        tvTitulo = findViewById(R.id.tvTitulo);
        rvProductos = findViewById(R.id.rvProductos);
        lnProgress = findViewById(R.id.lnProgress);
    }

    @Override
    public void loadData() {
        // Makes the toolbar transparent, so the header image in ivFondo shows behind it.
        getmToolbar().setBackgroundColor(getResources().getColor(R.color.trans));
    }

    @Override
    public void init(){
        // Starts empty. onSuccess fills it for any result id other than 1 or 2.
        detalleProductoAdapter = new DetalleProductoAdapter(this, new ArrayList<>(), this);
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this);
        rvProductos.setLayoutManager(layoutManager);
        rvProductos.setAdapter(detalleProductoAdapter);

        detalleProcPresenter = new DetalleProductoPresenter(this,
                new TiendaInteractor(new TarifarioApiHelper()), new
                DataManager(this),detalleProductoAdapter);


        // The presenter gets the ViewStub, background and title views for the selected product
        // before the query below is sent.
        detalleProcPresenter.cargarTipoProductoVistas(viewStub,ivFondo,
                productoSeleccionado,tvTitulo);

        TarifarioRequest tarifarioRequest = new TarifarioRequest();
        detalleProcPresenter.consultaProductos(productoSeleccionado,tarifarioRequest);
    }


    @Override
    public void onSuccess(Object result, List lista, int idResult) {


        // Ids 1 and 2 store the same description and product code as the matching
        // itemSelecionadoAdapter cases. They append lista to the shared list, open
        // ConfiguraProductoActivity and close the dialog opened in getIntents.
        if(idResult == 2 ){
            tiendaSingleton.tipoReporteDescripcion = "Reporte de Deudas Resumido";
            tiendaSingleton.tipoProd = String.valueOf(57);
            tiendaSingleton.tiendaResponses.addAll(lista);
            typeTiendaFlash =0;
            startActivity(new Intent(this, ConfiguraProductoActivity.class));
            hideProgressDia();
        }else if(idResult == 1){
            tiendaSingleton.tipoReporteDescripcion = "Reporte de Deudas Detallado";
            tiendaSingleton.tipoProd = String.valueOf(14);
            tiendaSingleton.tiendaResponses.addAll(lista);
            typeTiendaFlash =0;
            startActivity(new Intent(this, ConfiguraProductoActivity.class));
            hideProgressDia();
        }

        else {
            // Any other id, including 0, is treated as the normal product list and handed to the
            // adapter.
            detalleProductoAdapter.loadData(lista,result,0);
        }

    }

    @Override
    public void onErrorWs(String mensajeValidacion) {
        // Both the inline bar and the dialog are hidden, because either may be showing when a call
        // fails.
        showApiErrorDialog(mensajeValidacion, false);
        hideProgressBar();
        hideProgressDia();
    }

    @Override
    public void showProgressDia(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void hideProgressDia() {
        hideProgressDialog();
    }

    @Override
    public void onError(String errorMessage) {
        hideProgressBar();
        hideProgressDia();
        showToast(errorMessage);
    }

    public void showProgressBar() {
        lnProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        lnProgress.setVisibility(View.GONE);
    }

    @Override
    public void itemSelecionadoAdapter(Object result, List lista, int position, int id) {
        Intent intent=null;
        // Cleared for every id, so after cases 3 and 4 the shared list is left empty.
        tiendaSingleton.tiendaResponses.clear();
        // Only cases 1, 2 and 3 set an intent. Case 4 leaves through LinkUtils and case 5 hands
        // over to the presenter's identity check. Any other id does nothing beyond the clear
        // above.
        switch (id){
            case 1:
                tiendaSingleton.tipoReporteDescripcion = "Reporte de Deudas Detallado";
                tiendaSingleton.tipoProd = String.valueOf(14);
                tiendaSingleton.tiendaResponses.addAll(lista);
                intent = new Intent(this, ConfiguraProductoActivity.class);
                break;
            case 2:
                tiendaSingleton.tipoReporteDescripcion = "Reporte de Deudas Resumido";
                tiendaSingleton.tipoProd = String.valueOf(57);
                tiendaSingleton.tiendaResponses.addAll(lista);
                intent = new Intent(this, ConfiguraProductoActivity.class);
                break;
            case 3:
                intent = new Intent(this, ComparaActivity.class);
                break;
            case 4:
                sendEvent("IrAComprarPymeWeb",true);
                LinkUtils.goToBuyPyme(this);

                break;
            case 5:
                // result must be a TiendaResponse here, or the cast throws ClassCastException. The
                // description and total below are both read from it.
                tiendaSingleton.tiendaResponse = (TiendaResponse)result;
                tiendaSingleton.tipoReporteDescripcion = tiendaSingleton.tiendaResponse.getFaTarDes();
                tiendaSingleton.totalConsulta = Util.stringNullDecimal(tiendaSingleton.tiendaResponse.getFATarMonTotal());
                tiendaSingleton.tipoProd = "56";
                detalleProcPresenter.validateViso();
                break;
        }
        if(intent!=null)
            startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole shared state is saved under the key "Objeto", so TiendaSingleton must stay
        // Serializable.
        outState.putSerializable("Objeto", tiendaSingleton);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored copy becomes the shared instance (TiendaSingleton.readResolve).
        tiendaSingleton = (TiendaSingleton) savedInstanceState.getSerializable("Objeto");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home resets the shared store state before closing. The method returns true for every
        // item, so all menu items are consumed here.
        if(item.getItemId()==android.R.id.home) {
            TiendaSingleton.getInstance().reset();
            finish();
        }
        return true;
    }

    public void showValidateVisoActiviy() {
        DataManager dataManager = new DataManager(this);
        // The origin "D" is stored through DataManager before ComValidateIdentityActivity starts.
        dataManager.saveOrigenValidateViso("D");
        Intent intent = new Intent(DetalleProductoActivity.this, ComValidateIdentityActivity.class);
        startActivity(intent);
    }

    public void showCompraActivity() {
        Intent intent = new Intent(this, CompraActivity.class);
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The shared state is reset and the activity
        // finished only when pantallaDistinta is set.
        super.onBackPressed();
        if(TiendaSingleton.getInstance().pantallaDistinta){
            TiendaSingleton.getInstance().reset();
            finish();
        }
    }
}
