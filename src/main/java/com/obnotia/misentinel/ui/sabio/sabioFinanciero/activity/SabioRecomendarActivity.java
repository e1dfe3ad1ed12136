/*
 * Shows a financial advisor's recommendation for one client and lets the user go on to loan
 * options. onCreate binds the views, reads the request and the names from the intent, shows a
 * progress dialog and hands the request to the presenter. onSuccess receives the response, keeps
 * it, and then either closes the screen or calls loadData to fill the document, name,
 * recommendation, score thermometer and risk labels. The button handler reads the same response to
 * decide whether to open SabioOpCreditoActivity. The request, the response and the names are saved
 * and restored when the activity is recreated.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.SabioFinancieroApiHelper;
import com.obnotia.misentinel.model.data.api.request.OSabioFinanciero;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.Producto;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.Recomendacion;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.SDTSabioFinanciero;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.SabioFinancieroResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.Termometro;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.interactor.SabioFinancieroInteractor;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter.SabioRecomendarPresenter;
import com.obnotia.misentinel.ui.widget.TermometroView;
import com.obnotia.misentinel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SabioRecomendarActivity extends UserActivity implements GenericView {
    private TermometroView termometro;
    private TextView tvNombres, tvApellidos, tvTipoDoc, tvDoc, tvNomProd, tvRecomendacion, tvScore, tvEvalCred, tvEndSeg, tvEndOrig;
    private Button btnOpCred;
    private ImageView imgEstado;
    /**
     * Request built by the previous screen and read from the "objDeuda" extra. Its service,
     * product, document type and document number are forwarded when the loan-options screen is
     * opened.
     */
    private OSabioFinanciero oSabioFinanciero;
    /**
     * Set in onSuccess. loadData and the button's click handler both read it, so they depend on a
     * response having arrived.
     */
    private SabioFinancieroResponse sabioFinancieroResponse;
    private String nombres, apellidos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabio_recomendar);
        enableEdgeToEdge(R.id.root_layout);
        // Must run before init, because init attaches the click listener to btnOpCred, which stays
        // null until findViewById has run.
        loadViews(null);
        init();
        // Must run before the presenter call below, which receives oSabioFinanciero as its
        // request.
        getIntents();
        setIconBack();
        // On the success path, loadData hides this dialog only after the views are filled.
        showProgressDialog("Obteniendo Datos");
        new SabioRecomendarPresenter(new DataManager(this), this).obtenerDatosRecomienda(new SabioFinancieroInteractor(new SabioFinancieroApiHelper()), oSabioFinanciero);
    }

    @Override
    public void loadViews(View v) {
        termometro = findViewById(R.id.termometro);
        tvNombres = findViewById(R.id.tvNombres);
        tvApellidos = findViewById(R.id.tvApellidos);
        tvTipoDoc = findViewById(R.id.tvTipoDoc);
        tvDoc = findViewById(R.id.tvDoc);
        tvNomProd = findViewById(R.id.tvNomProd);
        tvRecomendacion = findViewById(R.id.tvRecomendacion);
        tvScore = findViewById(R.id.tvScore);
        tvEvalCred = findViewById(R.id.tvEvalCred);
        tvEndSeg = findViewById(R.id.tvEndSeg);
        tvEndOrig = findViewById(R.id.tvEndOrig);
        btnOpCred = findViewById(R.id.btnOpCred);
        imgEstado = findViewById(R.id.imgEstado);
        btnOpCred = findViewById(R.id.btnOpCred);
    }

    @Override
    public void init() {
        btnOpCred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tests the text on screen, which loadData copies from the first recommendation.
                // The comparison ignores case, so "Aprobar" also passes. Any other text only shows
                // the validation message.
                if (!tvRecomendacion.getText().toString().equalsIgnoreCase("APROBAR")) {
                    showMessageDialog(getString(R.string.recomendar_sabio_valida));
                } else {
                    // Navigation needs a loan option whose alternatives list is non-null and
                    // non-empty. If the option exists with no alternatives, its informative text
                    // is shown instead. If the option is null, the click does nothing.
                    if (sabioFinancieroResponse.getSDTSabioFinanciero().getOpcionPrestamo() != null && sabioFinancieroResponse.getSDTSabioFinanciero().getOpcionPrestamo().getAlternativas() != null && !sabioFinancieroResponse.getSDTSabioFinanciero().getOpcionPrestamo().getAlternativas().isEmpty()) {
                        // The whole loan-option object goes under "listaproducto", together with
                        // the request's service, product id, document type and document number.
                        SabioRecomendarActivity.this.startActivity(new Intent(SabioRecomendarActivity.this, SabioOpCreditoActivity.class).putExtra("listaproducto", sabioFinancieroResponse.getSDTSabioFinanciero().getOpcionPrestamo()).putExtra("nroServicio", oSabioFinanciero.getServicio()).putExtra("idProducto", oSabioFinanciero.getProducto()).putExtra("TDoc", oSabioFinanciero.gettDoc()).putExtra("dni", oSabioFinanciero.getNroDoc()));
                    } else if (sabioFinancieroResponse.getSDTSabioFinanciero().getOpcionPrestamo() != null) {
                        showMessageDialog(sabioFinancieroResponse.getSDTSabioFinanciero().getOpcionPrestamo().getTextoInformativo());
                    }
                }
            }
        });
    }

    @Override
    public void getIntents() {
        // Extras are read only while the request field is still unset and the intent carries
        // extras; otherwise the fields keep their current values.
        if (oSabioFinanciero == null && getIntent() != null && getIntent().getExtras() != null) {
            oSabioFinanciero = (OSabioFinanciero) getIntent().getExtras().getSerializable("objDeuda");
            nombres = getIntent().getExtras().getString("nombres");
            apellidos = getIntent().getExtras().getString("apellidos");
        }
    }


    @Override
    public void loadData() {
        // A response with no SDT block skips all view filling and is reported through onError with
        // a fixed message.
        if (sabioFinancieroResponse.getSDTSabioFinanciero() != null) {
            SDTSabioFinanciero sdtSabioFinanciero = sabioFinancieroResponse.getSDTSabioFinanciero();
            tvDoc.setText(oSabioFinanciero.getNroDoc());
            tvNombres.setText(String.format("%s", Util.stringNull(nombres)));
            tvTipoDoc.setText(String.format("%s", Util.tipoDocumento(oSabioFinanciero.gettDoc())));
            if (sdtSabioFinanciero.getRecomendacion() != null && !sdtSabioFinanciero.getRecomendacion().isEmpty()) {
                // Only the first recommendation is shown; its text also drives the button check in
                // init.
                Recomendacion recomendacion = sabioFinancieroResponse.getSDTSabioFinanciero().getRecomendacion().get(0);
                tvNomProd.setText(Util.stringNull(recomendacion.getProducto()));
                tvRecomendacion.setText(Util.stringNull(recomendacion.getTextoRecomendacion()));
                // The recommendation's color string is turned into a color for the text via
                // Util.parseColor.
                tvRecomendacion.setTextColor(Util.parseColor(recomendacion.getColorRecomendacion()));
                // Picasso loads the recommendation image into the status icon and shows ic_user2
                // if the load fails.
                Picasso.with(this).load(recomendacion.getImagen()).error(R.drawable.ic_user2).into(imgEstado);
            }

            if (sdtSabioFinanciero.getTermometro() != null) {
                Termometro termometro1 = sabioFinancieroResponse.getSDTSabioFinanciero().getTermometro();
                // The same score color is applied to the thermometer and to the risk label below
                // it.
                termometro.setColor(Util.parseColor(termometro1.getColorScore()));
                termometro.setMin(termometro1.getMinimo());
                termometro.setMax(termometro1.getMaximo());
                // The thermometer takes its range from the response's minimum and maximum, then
                // its score as the progress value.
                termometro.setProgress(termometro1.getScore());
                tvScore.setText(termometro1.getRiesgo());
                tvScore.setTextColor(Util.parseColor(termometro1.getColorScore()));
            }

            if (sdtSabioFinanciero.getProductos() != null && !sdtSabioFinanciero.getProductos().isEmpty()) {
                // Only the first product is used: its credit evaluation verdict and its
                // origination risk level, each with its own color.
                Producto producto = sdtSabioFinanciero.getProductos().get(0);
                tvEvalCred.setText(producto.getEvaluacionCrediticia().getDictamen());
                tvEvalCred.setTextColor(Util.parseColor(producto.getEvaluacionCrediticia().getColorDictamen()));
                tvEndOrig.setText(producto.getSEOriginacion().getNivelRiesgo());
                tvEndOrig.setTextColor(Util.parseColor(producto.getSEOriginacion().getColorRiesgo()));
            }
            // The follow-up risk comes from the top-level block, not from the product, so it is
            // shown even when the product list is empty.
            if (sdtSabioFinanciero.getSESeguimiento() != null) {
                tvEndSeg.setTextColor(Util.parseColor(sdtSabioFinanciero.getSESeguimiento().getColorRiesgo()));
                tvEndSeg.setText(sdtSabioFinanciero.getSESeguimiento().getNivelRiesgo());
            }

            hideProgressDialog();
        } else {
            onError("No tiene informacion");
        }
    }


    @Override
    public void onSuccess(Object obj, List lista, int idAccion) {
        // The object is cast directly to SabioFinancieroResponse.
        sabioFinancieroResponse = (SabioFinancieroResponse) obj;
        // Only "S" counts as valid, in any case. Any other value leaves the screen through
        // onBackPressed and then finish, and no data is shown.
        if (!sabioFinancieroResponse.getEsValido().equalsIgnoreCase("S")) {
            super.onBackPressed();
            finish();
        } else {
            loadData();
        }
    }

    @Override
    public void itemSelecionadoAdapter(Object o, List lista, int position, int vista) {

    }

    @Override
    public void showProgressDia(String cad) {

    }

    @Override
    public void onError(String error) {
        // Plain errors, including loadData's "no information" case, are shown in a message dialog.
        showMessageDialog(error);
    }

    @Override
    public void onErrorWs(String error) {
        // Service errors go through the API error dialog instead of the plain message dialog.
        showApiErrorDialog(error, false);
    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The response is saved under "objDeuda", the same key the intent uses for the request;
        // the request itself goes under "ObjetoSabio". The names are saved with putSerializable
        // and read back with getString, which works because String is Serializable.
        outState.putSerializable("objDeuda", sabioFinancieroResponse);
        outState.putSerializable("nombres", nombres);
        outState.putSerializable("apellidos", apellidos);
        outState.putSerializable("ObjetoSabio", oSabioFinanciero);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onCreate, so these restored values replace the fields that
        // onCreate set.
        sabioFinancieroResponse = ( SabioFinancieroResponse) savedInstanceState.getSerializable("objDeuda");
        nombres = savedInstanceState.getString("nombres");
        apellidos = savedInstanceState.getString("apellidos");
        oSabioFinanciero = (OSabioFinanciero) savedInstanceState.getSerializable("ObjetoSabio");
    }
}
