/*
 * Collects a client's document type and number, and optionally a spouse's, before moving on to a
 * credit-query screen or a product screen. The form views hand their input to
 * SabioBusquedaProductoPresenter. The presenter reports back through onSuccess with a step number:
 * 3 starts the holder check, 2 receives the holder and picks the path, 0 asks for the product
 * list, and 1 receives that list and picks the list or the recommendation screen. The profile
 * code, the path flag tipoSabio and the service number come from the intent or the saved state and
 * are forwarded with every screen launched. A document given in the intent pre-selects the client
 * fields and locks them.
 */
package com.obnotia.misentinel.ui.sabio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.SabioComercialApiHelper;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductoListaResponse;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.sabio.interactor.SabioBusquedarInteractor;
import com.obnotia.misentinel.ui.sabio.presenter.SabioBusquedaProductoPresenter;
import com.obnotia.misentinel.ui.sabio.sabioComercial.SabioComListarActivity;
import com.obnotia.misentinel.ui.sabio.sabioComercial.SabioComRecomendarActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioConsCrediticiaActvity;

import java.util.List;

public class SabioBusquedaActivity extends UserActivity implements GenericView {

    public Spinner spnTipoDocClie;
    public Spinner spnTipoDocCony;

    public EditText edtNroConyuge;
    public EditText edtNroCliente;
    public CardView cvCony;
    private Button btnSiguiente;
    private Integer codigoPerfil;
    private String nroServicio;
    /**
     * Public and starting empty; whatever it holds is forwarded as the client document type
     * ("TDoc" or "tipo_doc_cli").
     */
    public String TIPO_PER = "";
    /**
     * True leads to the credit-query screen after the holder check, false leads to the product
     * flow, and null skips validarTipoSabio.
     */
    private Boolean tipoSabio;
    /**
     * Set only by the spouse spinner: 'D' for position 0 and '4' for positions 1 and 2.
     */
    private Character tipoDocCony;
    private SabioBusquedaProductoPresenter sabioBusquedaProductoPresenter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each storeData call carries one value under its key and leaves the other typed slots
        // null.
        storeData(outState, "codigo", null, codigoPerfil, null);
        storeData(outState, "sabioTipo", null, null, tipoSabio);
        storeData(outState, "nroServicio", nroServicio, null, null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle getters return 0 or false for a missing key, so restored values are never null
        // here.
        codigoPerfil = savedInstanceState.getInt("codigo");
        tipoSabio = savedInstanceState.getBoolean("sabioTipo");
        nroServicio = savedInstanceState.getString("nroServicio");
    }

    private String tipDoc;
    private String nroDoc;
    private PreferencesHelper.Session preferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabio_busqueda);
        enableEdgeToEdge(R.id.root_layout);

        // Views are looked up before init attaches listeners to them. The listeners read the
        // presenter field only when they fire, not when they are attached.
        loadViews(null);
        init();
        getIntents();

        setIconBack();
        // The presenter receives tipoSabio as it stands after getIntents, so that call must come
        // first.
        sabioBusquedaProductoPresenter = new SabioBusquedaProductoPresenter(this, new SabioBusquedarInteractor(new SabioComercialApiHelper(), new DataManager(this)), tipoSabio);
        if (tipoSabio != null) {
            sabioBusquedaProductoPresenter.validarTipoSabio();
        }

        if (codigoPerfil != null) {
            setPerfil(codigoPerfil);
        }

        // A document passed in the intent locks the client fields
        if (tipDoc != null && !tipDoc.isEmpty() && nroDoc != null && !nroDoc.isEmpty()) {
            edtNroCliente.setEnabled(false);
            spnTipoDocClie.setEnabled(false);

            // This uses the same code-to-position order as the client spinner listener in init:
            // "D" 0, "R" 1, "4" 2. Any other code leaves the current selection.
            switch (tipDoc) {
                case "D":
                    spnTipoDocClie.setSelection(0);
                    break;
                case "R":
                    spnTipoDocClie.setSelection(1);
                    break;
                case "4":
                    spnTipoDocClie.setSelection(2);
                    break;
            }

        }
    }

    @Override
    public void showProgressDia(String mensaje) {
    }

    @Override
    public void hideProgressDia() {
    }

    private String nombres;
    private String apellidos;

    @Override
    public void onSuccess(Object obj, List li, int val) {

        Intent i = null;

        // The step number picks the action. Only cases 1 and 2 can produce an intent for the
        // launch at the end.
        switch (val) {

            case 0:
                preferencesHelper = new PreferencesHelper.Session(this);
                // Builds the request from the stored user, the session and the service number.
                sabioBusquedaProductoPresenter.cargarListaProductos(new ODatoServicio(preferencesHelper.getUser(), preferencesHelper.getSession(), nroServicio));
                break;

            case 1:
                ProductoListaResponse productoListaResponse = (ProductoListaResponse) obj;

                // A response with more than one product, for example three, opens the list screen
                // with the whole response. One or none goes straight to the recommendation screen
                // without the list.
                if (productoListaResponse.getProductos().size() > 1) {
                    i = new Intent(SabioBusquedaActivity.this, SabioComListarActivity.class);
                    i.putExtra("listaproducto", productoListaResponse);
                    i.putExtra("dni", edtNroCliente.getText().toString());
                    i.putExtra("TDoc", TIPO_PER);
                    i.putExtra("codigo", codigoPerfil);
                    i.putExtra("nroServicio", nroServicio);
                    i.putExtra("nombres", nombres);
                    i.putExtra("apellidos", apellidos);
                } else {
                    i = new Intent(SabioBusquedaActivity.this, SabioComRecomendarActivity.class);
                    i.putExtra("dni", edtNroCliente.getText().toString());
                    i.putExtra("TDoc", TIPO_PER);
                    i.putExtra("codigo", codigoPerfil);
                    i.putExtra("nroServicio", nroServicio);
                    i.putExtra("nombres", nombres);
                    i.putExtra("apellidos", apellidos);
                }

                break;
            case 2:

                // The names kept here are forwarded later by case 1. Any exception in this block,
                // such as a null holder or a null tipoSabio being unboxed, ends up as the
                // "Documento Invalido" error.
                Titular titular = (Titular) obj;

                try {
                    nombres = titular.getNombres();
                    // Joins the paternal and maternal surnames with one space.
                    apellidos = titular.getApePat() + " " + titular.getApeMat();

                    if (tipoSabio) {
                        i = new Intent(SabioBusquedaActivity.this, SabioConsCrediticiaActvity.class);
                        i.putExtra("tipo_doc_cli", TIPO_PER);
                        i.putExtra("num_doc_cli", edtNroCliente.getText().toString());
                        i.putExtra("nroServicio", nroServicio);
                        i.putExtra("codigo", codigoPerfil);
                        // The spouse is sent only when the card is visible and a number was typed;
                        // "cont" then counts two documents instead of one.
                        if (cvCony.isShown() && !edtNroConyuge.getText().toString().isEmpty()) {
                            i.putExtra("tipo_doc_cony", tipoDocCony.toString());
                            i.putExtra("num_doc_cony", edtNroConyuge.getText().toString());
                            i.putExtra("cont", 2);
                        } else {
                            i.putExtra("cont", 1);
                        }
                    } else {
                        // The product path re-enters as step 0. The local intent stays null here,
                        // so this frame launches nothing.
                        onSuccess(null, null, 0);
                    }
                } catch (Exception e) {
                    onError("Documento Invalido");
                }


                break;
            case 3:
                // This progress dialog is closed only when a later step launches a screen or when
                // onError runs.
                showProgressDialog("Validando Datos");
                sabioBusquedaProductoPresenter.validarTitulares(TIPO_PER, edtNroCliente.getText().toString());
                break;
        }

        // Cases 0 and 3 leave the intent null, so the dialog stays up while their requests are
        // pending.
        if (i != null) {
            startActivity(i);
            hideProgressDialog();
        }

    }

    @Override
    public void itemSelecionadoAdapter(Object obj, List lis, int accion, int position) {

    }

    @Override
    public void onError(String msg) {
        // The application context is used, so the toast does not depend on this activity's window.
        Toast.makeText(getApplicationContext(),
                msg,
                Toast.LENGTH_SHORT).show();

        hideProgressDialog();
    }

    @Override
    public void loadViews(View v) {
        edtNroCliente = findViewById(R.id.edtNroCliente);
        edtNroConyuge = findViewById(R.id.edtNroConyuge);

        spnTipoDocClie = findViewById(R.id.spnTipoDocClie);
        spnTipoDocCony = findViewById(R.id.spnTipoDocCony);
        btnSiguiente = findViewById(R.id.btnSiguiente);

        cvCony = findViewById(R.id.cvCony);
    }

    @Override
    public void init() {
        spnTipoDocClie.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Each client spinner position passes its document code and two numbers to
                        // the presenter; the position order matches the mapping in onCreate.
                        sabioBusquedaProductoPresenter.validarItemSeleccionadoCliente("D", 8, 0);
                        break;
                    case 1:
                        sabioBusquedaProductoPresenter.validarItemSeleccionadoCliente("R", 11, 8);
                        break;
                    case 2:
                        sabioBusquedaProductoPresenter.validarItemSeleccionadoCliente("4", 20, 0);
                        break;
                }

                // The intent's document number is written back after every selection, so the
                // locked field keeps it whichever type is chosen.
                if (tipDoc != null && !tipDoc.isEmpty() && nroDoc != null && !nroDoc.isEmpty()) {
                    edtNroCliente.setText(nroDoc);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnTipoDocCony.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any change of spouse document type clears the number typed so far.
                edtNroConyuge.setText("");
                switch (position) {
                    case 0:
                        tipoDocCony = 'D';
                        sabioBusquedaProductoPresenter.validarItemSeleccionadoConyuge(8);
                        break;
                    case 1:
                        tipoDocCony = '4';
                        sabioBusquedaProductoPresenter.validarItemSeleccionadoConyuge(20);
                        break;
                    case 2:
                        tipoDocCony = '4';
                        sabioBusquedaProductoPresenter.validarItemSeleccionadoConyuge(20);
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSiguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The views themselves go to the presenter, which reads and checks them.
                sabioBusquedaProductoPresenter.validarBusqueda(edtNroCliente, edtNroConyuge, cvCony);
            }
        });

    }

    @Override
    public void getIntents() {
        // Intent values are read only while no profile code is set. When there are extras, missing
        // keys still give 0 or false, so tipoSabio stays null only when the intent carries no
        // extras.
        if (codigoPerfil == null) {
            if (getIntent() != null) {
                if (getIntent().getExtras() != null) {
                    codigoPerfil = getIntent().getExtras().getInt("codigo");
                    tipoSabio = getIntent().getExtras().getBoolean("sabioTipo");
                    nroServicio = getIntent().getExtras().getString("nroServicio");

                    tipDoc = getIntent().getExtras().getString("tipo_doc_cli");
                    nroDoc = getIntent().getExtras().getString("num_doc_cli");
                }
            }
        }
    }

    @Override
    public void onErrorWs(String ErrorMsg) {
        // Service errors use the shared API error dialog instead of onError's toast.
        showApiErrorDialog(ErrorMsg,false);
    }

    @Override
    public void loadData() {

    }
}
