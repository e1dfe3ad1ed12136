/*
 * Collects a referred client's figures and existing debts, sends them to a credit-calculation
 * service and opens SabioRecomendarActivity when the answer is valid. On creation it reads the
 * client and product data from the launching Intent and shows either personal fields (income) or
 * business fields (surplus and equity), depending on TIPO_PRODUCTO. It then loads the service data
 * and, once that arrives, the client's debts, and separately loads the term options. Debts are
 * split into a financial-system list and a non-regulated list, each shown in a RecyclerView, and
 * the Aplicar button adds a typed-in debt to one of them. Calcular validates the inputs, rebuilds
 * the debt list and keeps the request in oSabioFinanciero for the next screen before sending it.
 * objDatosServicio is set only by the service-data callback, and Aplicar and showOptions read it.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.OSabioFinanciero;
import com.obnotia.misentinel.model.data.api.response.SDTDatosservicio;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.Periods;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.SDTOCSabioFinanciero;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.SabioFinancieroResponse;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter.PeriodsComboAdapter;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter.SabioCreditosAdapter;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for both buttons and for item selection on spnSaldo and
 * spnOpCred.
 */
public class SabioCalcularActivity extends UserActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener {

    private Button btnAplicar,btnCalcular;
    private RadioGroup rdgTipoDeudor;
    private RadioButton rbtRecurrente,rbtNuevo;
    private EditText edtIngreso,edtExcendente,edtPatrimonio,edtMontoPres,edtDeuda,edtCuota;
    private TextView tvNombre, tvTipDoc, tvDoc, tvProd, tvEntidad, txtMensaje, tvMsjCredF, tvMsjCredN;
    /**
     * cancelaOC starts as "N" and becomes "S" or "N" when spnOpCred shows "SI" or "NO". Both
     * request types send it as the cancel option.
     */
    private String nomClie, nDocCony,tDocCony, apePat, apeMat,cancelaOC="N",nroServicio, nombre, docReferido,
            tipoProducto, nomProd, nomReferido, tipoDocReferido;
    private LinearLayout lnEntidad, lnDeuda, lnSistemaFinanciero, lnSistemaNoRegulado;
    private CardView cvEntidadCont;
    private Spinner spnOpCred, spnSaldo, spnTipCredito, spnPlazo;


    private SDTDatosservicio objDatosServicio;
    private SDTOCSabioFinanciero objDeuda;
    private OSabioFinanciero oSabioFinanciero;
    /**
     * opSpinnerCancelar and opSpinnerCredito give the initial positions of spnOpCred and
     * spnTipCredito in iniciar; position 5 maps to code "11" in Aplicar. cargaInicial stays 0
     * until obtenerDatos sets it to 1.
     */
    private int opSpinnerCancelar=0,idProd,opSpinnerCredito = 5, cargaInicial;
    /**
     * Debts whose entity document type equals this value go to the financial-system list; all
     * others go to the non-regulated list.
     */
    private final String SISTEMA_FINANCIERO = "S";
    /**
     * Both lists are filled by obtenerDatos and backed by adapter1 and adapter2; cargarSabio reads
     * them by row index.
     */
    private List<SDTOCSabioFinanciero> listSistFinanciero = new ArrayList<>();
    private List<SDTOCSabioFinanciero> listNoRegulado = new ArrayList<>();
    /**
     * Holds the loaded debt response at first; each calculation replaces it with a new list that
     * is sent and stored in oSabioFinanciero.
     */
    private List<SDTOCSabioFinanciero> listDeudas;

    private RecyclerView rcvCredFinanciero,rcvCredNoReg;
    private SabioCreditosAdapter adapter1,adapter2;

    private ProgressDialog progressDialog;
    private DataManager manager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabio_calcular);
        enableEdgeToEdge(R.id.root_layout);

        progressDialog = new ProgressDialog(this);
        // iniciar must run first, because every later step uses the views and the DataManager it
        // sets up.
        iniciar();
        rcvCredFinanciero.setLayoutManager(new LinearLayoutManager(this));

        //Info
        setIconBack();
        Intent intent = getIntent();
        nroServicio = intent.getStringExtra("nroServicio");
        nombre = intent.getStringExtra("nombres");
        this.apePat = intent.getStringExtra("apePat");
        this.apeMat = intent.getStringExtra("apeMat");
        docReferido = intent.getStringExtra("num_doc_cli");
        tipoDocReferido = intent.getStringExtra("tipo_doc_cli");
        this.nomClie = intent.getStringExtra("nomClie");
        this.nDocCony = intent.getStringExtra("num_doc_cony");
        this.tDocCony = intent.getStringExtra("tipo_doc_cony");
        // Falls back to 0 when the Intent carries no idProducto.
        idProd = intent.getIntExtra("idProducto", 0);
        nomProd = intent.getStringExtra("prod");
        // "E" selects the business fields and request, and "P" the personal ones. Any other value
        // leaves the field layouts unchanged and makes Calcular do nothing.
        tipoProducto = intent.getStringExtra("TIPO_PRODUCTO");
        nomReferido = intent.getStringExtra("nom");

        // The listeners are attached after iniciar has set the initial spinner positions.
        spnSaldo.setOnItemSelectedListener(this);
        spnOpCred.setOnItemSelectedListener(this);

        tvNombre.setText(nomReferido);
        tvTipDoc.setText(SentinelUtil.getTipoDoc(tipoDocReferido));
        tvDoc.setText(docReferido);
        tvProd.setText(nomProd);
        // Must run after tipoProducto is read, since it decides which input layouts are visible.
        filtrarTipoProducto();

        // Requests the service data; its callback then requests the debts, so they arrive in that
        // order.
        if (cargaInicial == 0)
            obtenerDatosServicioSF();
        else {
            tvEntidad.setText(String.format(getString(R.string.tv_opcionEntidad), new SDTDatosservicio().getAfserSBSNomAbr()));
        }
        // The term options are requested on their own, so they may arrive before or after the
        // debts.
        initDeadlinesRequestedMonths();
    }

    /**
     * Creates the DataManager used for the service data and the term options. The send and debt
     * methods build their own instances.
     */
    public void iniciar() {
        manager = new DataManager(this);

        tvNombre = findViewById(R.id.tvNombre);
        tvTipDoc = findViewById(R.id.tvTipDoc);
        tvDoc = findViewById(R.id.tvDoc);
        tvProd = findViewById(R.id.tvProd);

        tvEntidad = findViewById(R.id.tvEntidad);
        txtMensaje = findViewById(R.id.txtMensaje);
        tvMsjCredN = findViewById(R.id.tvMsjCredN);
        tvMsjCredF = findViewById(R.id.tvMsjCredF);


        edtIngreso = findViewById(R.id.edtIngreso);
        edtExcendente = findViewById(R.id.edtExcendente);
        edtPatrimonio = findViewById(R.id.edtPatrimonio);
        edtMontoPres = findViewById(R.id.edtMontoPres);
        edtDeuda = findViewById(R.id.edtDeuda);
        edtCuota = findViewById(R.id.edtCuota);

        btnAplicar = findViewById(R.id.btnAplicar);
        btnAplicar.setOnClickListener(this);
        btnCalcular = findViewById(R.id.btnCalcular);
        btnCalcular.setOnClickListener(this);

        rdgTipoDeudor = findViewById(R.id.rdgTipoDeudor);


        rbtRecurrente = findViewById(R.id.rbtRecurrente);
        rbtNuevo = findViewById(R.id.rbtNuevo);
        spnPlazo = findViewById(R.id.spnPlazo);

        spnOpCred = findViewById(R.id.spnOpCred);
        spnSaldo = findViewById(R.id.spnSaldo);
        spnTipCredito = findViewById(R.id.spnTipCredito);

        lnEntidad = findViewById(R.id.lnEntidad);
        cvEntidadCont = findViewById(R.id.cvEntidadCont);
        lnDeuda = findViewById(R.id.lnDeuda);

        lnSistemaFinanciero = findViewById(R.id.lnSistemaFinanciero);
        lnSistemaNoRegulado = findViewById(R.id.lnSistemaNoRegulado);

        rcvCredFinanciero = findViewById(R.id.rcvCredFinanciero);
        rcvCredNoReg = findViewById(R.id.rcvCredNoReg);

        // Restores the spinners to the positions held in the two fields.
        spnOpCred.setSelection(opSpinnerCancelar);
        spnTipCredito.setSelection(opSpinnerCredito);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAplicar:
                // An empty debt or installment field counts as 0, which validarDeuda rejects. Text
                // that is not a number makes Double.valueOf throw.
                String deudaS = edtDeuda.getText().toString().trim();
                String cuotaS = edtCuota.getText().toString().trim();
                double cuota = 0, deuda = 0;

                if (deudaS.isEmpty())
                    deuda = 0;
                else
                    deuda = Double.valueOf(deudaS);

                if (!cuotaS.isEmpty())
                    cuota = Double.valueOf(cuotaS);


                // Only a positive debt whose installment is positive and not above the debt is
                // added.
                if (validarDeuda(deuda, cuota)) {
                    // Entity document type, number and short name come from the loaded service
                    // data, so this needs obtenerDatosServicioSF to have succeeded.
                    String tipodoc = objDatosServicio.getAfserSBSTipDoc();
                    String numdoc = objDatosServicio.getAfserSBSNumDoc();
                    String numEmp = objDatosServicio.getAfserSBSNomAbr();
                    // struct keeps the credit type's displayed label, while the position below is
                    // turned into a two-digit code.
                    String struct = (String) spnTipCredito.getSelectedItem();
                    int opSpinner = spnTipCredito.getSelectedItemPosition();

                    String selectedStruct = "";
                    // Maps the credit type's position to its code. For example, position 3 gives
                    // "09" and position 6 gives "13"; any other position leaves the code empty.
                    switch (opSpinner) {
                        case 0:
                            selectedStruct = "06";
                            break;
                        case 1:
                            selectedStruct = "07";
                            break;
                        case 2:
                            selectedStruct = "08";
                            break;
                        case 3:
                            selectedStruct = "09";
                            break;
                        case 4:
                            selectedStruct = "10";
                            break;
                        case 5:
                            selectedStruct = "11";
                            break;
                        case 6:
                            selectedStruct = "13";
                            break;
                    }

                    // Amounts become text through concatenation, so a debt of 1500 is sent as
                    // "1500.0".
                    objDeuda = new SDTOCSabioFinanciero(tipodoc,numdoc, numEmp, selectedStruct, struct, deuda + "", cuota + "");

                    // The target list depends on the service's document type, not on the debt
                    // itself: "S" adds to the financial-system adapter, anything else to the
                    // non-regulated one. Both adapters are null until the debts have loaded.
                    if (objDatosServicio.getAfserSBSTipDoc().equals("S")) {
                        adapter1.agregarDeuda(objDeuda);
                        Util.showToast(this,"Se agregó el saldo de la entidad a la lista de créditos.");
                    } else {
                        adapter2.agregarDeuda(objDeuda);
                        Util.showToast(this,"Se agregó el saldo de la entidad a la lista de créditos.");
                    }

                    // Clears the inputs and moves the credit type to position 0 (code "06"), not
                    // back to its initial position 5.
                    edtCuota.getText().clear();
                    edtDeuda.getText().clear();
                    spnTipCredito.setSelection(0);
                }
                break;
            case R.id.btnCalcular:

                // Each value stays 0.0 when its field is empty, so the matching validation rejects
                // it.
                double valorPrincipal=0.0, montoPrestamo=0.0, plazoSolicitado=0.0, patrimonio=0.0;
                // The term spinner holds the service's periods as Integers (none until they load).
                plazoSolicitado = spnPlazo.getSelectedItem() == null ? 0 : (Integer) spnPlazo.getSelectedItem();
                // Business product: reads surplus, loan amount and equity; all three and the term
                // must be non-zero.
                if (tipoProducto.equals("E")) {

                    String sExcendente = edtExcendente.getText().toString().trim();
                    String sMontPres = edtMontoPres.getText().toString().trim();
                    String sPatrimonio = edtPatrimonio.getText().toString().trim();


                    if (sExcendente.length()>0)
                        valorPrincipal = Double.parseDouble(sExcendente);
                    if (sMontPres.length()>0)
                        montoPrestamo = Double.parseDouble(sMontPres);
                    if (sPatrimonio.length()>0)
                        patrimonio = Double.parseDouble(sPatrimonio);
                    if(validarCamposEmpresas(valorPrincipal,montoPrestamo,plazoSolicitado,patrimonio)) {
                        // The term was held as a double only for validation and is narrowed back
                        // to int; for example, 12.0 becomes 12.
                        cargarSabio(String.valueOf(valorPrincipal), String.valueOf(montoPrestamo), (int) plazoSolicitado, String.valueOf(patrimonio));
                    }
                } else {
                    // Personal product: reads income and loan amount and sends an empty equity.
                    if (tipoProducto.equals("P")) {

                        String sIngreso = edtIngreso.getText().toString().trim();
                        String sMontPres = edtMontoPres.getText().toString().trim();


                        if (sIngreso.length()>0)
                            valorPrincipal = Double.parseDouble(sIngreso);
                        if (sMontPres.length()>0)
                            montoPrestamo = Double.parseDouble(sMontPres);

                        if (validarCampos(valorPrincipal,montoPrestamo, plazoSolicitado)){
                            cargarSabio(String.valueOf(valorPrincipal), String.valueOf(montoPrestamo), (int) plazoSolicitado, "");
                        }
                    }
                }
                break;

        }
    }

    /**
     * One handler serves both spinners, which are told apart by view id.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {

            case R.id.spnSaldo:
                // Compares the displayed text; an item other than "SI" or "NO" leaves the
                // visibility as it was.
                String op = spnSaldo.getSelectedItem().toString();
                if (op.equals("SI")) {
                    txtMensaje.setVisibility(View.GONE);
                    lnDeuda.setVisibility(View.VISIBLE);
                } else {
                    if (op.equals("NO")) {
                        txtMensaje.setVisibility(View.VISIBLE);
                        lnDeuda.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.spnOpCred:

                // Remembers the chosen position of the cancel option.
                opSpinnerCancelar = spnOpCred.getSelectedItemPosition();
                String opcion = spnOpCred.getSelectedItem().toString();
                if (opcion.equals("SI")) {

                    // Before the debts have loaded, choosing "SI" starts the service-data and debt
                    // load, which shows the lists when it finishes. After loading, it only shows
                    // them again.
                    if (cargaInicial == 0)
                        obtenerDatosServicioSF();
                    else
                        showOptions();

                    cancelaOC = "S";

                } else {
                    if (opcion.equals("NO")) {
                        hideOptions();
                        cancelaOC = "N";
                    }
                }
                break;

        }
    }

    /**
     * Required by OnItemSelectedListener; nothing needs to change when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    //Cuando el spinner seleccione "NO" se ejcutara esta funcion que oculta toda la información
    private void hideOptions() {
        // Hides every section that showOptions shows, plus tvMsjCredF, which showOptions leaves
        // alone.
        lnSistemaFinanciero.setVisibility(View.GONE);
        lnSistemaNoRegulado.setVisibility(View.GONE);
        rcvCredFinanciero.setVisibility(View.GONE);
        rcvCredNoReg.setVisibility(View.GONE);

        tvMsjCredF.setVisibility(View.GONE);
        tvMsjCredN.setVisibility(View.GONE);

        lnEntidad.setVisibility(View.GONE);
        cvEntidadCont.setVisibility(View.GONE);
    }


    //Cuando el spinner seleccione "SI" se ejcutara esta funcion que muestra toda la información
    private void showOptions() {

        // The adapters exist only after the debts load. Re-attaching them here restores lists that
        // a successful calculation had detached.
        if (adapter1 != null)
            rcvCredFinanciero.setAdapter(adapter1);

        if (adapter2 != null)
            rcvCredNoReg.setAdapter(adapter2);

        lnSistemaFinanciero.setVisibility(View.VISIBLE);
        lnSistemaNoRegulado.setVisibility(View.VISIBLE);

        rcvCredFinanciero.setVisibility(View.VISIBLE);
        rcvCredNoReg.setVisibility(View.VISIBLE);

        // tvMsjCredN is shown here; mostrarDatos then sets both empty-list messages from the list
        // sizes.
        tvMsjCredN.setVisibility(View.VISIBLE);

        // The entity section is shown only when the service's short name is not empty; this reads
        // objDatosServicio, so it needs the service data.
        if (!objDatosServicio.getAfserSBSNomAbr().isEmpty()) {

            lnEntidad.setVisibility(View.VISIBLE);
            cvEntidadCont.setVisibility(View.VISIBLE);

        } else {
            lnEntidad.setVisibility(View.GONE);
            cvEntidadCont.setVisibility(View.GONE);
        }
    }

    private void obtenerDatosServicioSF() {

        // First step of the load chain: service data, then debts, then obtenerDatos.
        manager.obtenerDatosServicioEmp(idProd, nroServicio, new DataCallback<SDTDatosservicio>() {
            @Override
            public void onSuccess(SDTDatosservicio data) {
                // Stored for Aplicar and showOptions, both of which read the entity fields.
                objDatosServicio = data;
                tvEntidad.setText(String.format(getString(R.string.tv_opcionEntidad), data.getAfserSBSNomAbr()));
                // The debts are requested only after objDatosServicio is set, because obtenerDatos
                // calls showOptions, which reads it.
                obtenerDatosDeudaSabio(nroServicio, tipoDocReferido, docReferido);
            }

            @Override
            public void onError(String msg) {
                // The debts are not requested on failure, and cargaInicial stays 0, so choosing
                // "SI" again retries the load.
                Util.showToast(getApplicationContext(), msg);
            }

            @Override
            public void onErrorWs(String msg) {
                // Web-service code "99" shows the dialog with true; other codes show it with
                // false.
                if (msg.equals("99"))
                    showApiErrorDialog(msg, true);
                else
                    showApiErrorDialog(msg, false);
            }
        });
    }

    private void cargarSabio(String valorPrincipal, String montoPrestamo, int plazoSolicitado, String patrimonio) {


        // A new list is built for each calculation, so debts from an earlier attempt are not
        // carried over.
        listDeudas = new ArrayList<>();
        // getChildCount counts the row views currently attached to each RecyclerView. The loops
        // pair row i with entry i of the backing list.
        int total1 = rcvCredFinanciero.getChildCount();
        int total2 = rcvCredNoReg.getChildCount();
        TextView tvSaldo, tvNvoSaldo, tvMtoCancel, tvCuota;
        EditText etPorc;


        // At position 1 the debts are rebuilt from what the rows show. At any other position, the
        // loaded lists are sent as they are.
        if (spnOpCred.getSelectedItemPosition() == 1) {

            if (total1 > 0) {

                for (int i = 0; i < total1; i++) {


                    View view = rcvCredFinanciero.getChildAt(i);
                    tvSaldo = view.findViewById(R.id.tvSaldo);
                    etPorc = view.findViewById(R.id.etPorc);
                    tvNvoSaldo = view.findViewById(R.id.tvNvoSaldo);
                    tvMtoCancel = view.findViewById(R.id.tvMtoCancel);
                    tvCuota = view.findViewById(R.id.tvCuota);
                    String porc = etPorc.getText().toString();

                    // Entity document type, number and credit type come from the backing list;
                    // balance, new balance, amount to cancel and installment come from the row's
                    // text.
                    objDeuda = new SDTOCSabioFinanciero(
                            listSistFinanciero.get(i).gettDocEnt(),
                            listSistFinanciero.get(i).getnDocEnt(),
                            listSistFinanciero.get(i).gettCred(),
                            tvSaldo.getText().toString(),
                            String.valueOf(porc.length() > 0 ? Float.valueOf(porc) : 0.0F),
                            tvNvoSaldo.getText().toString(),
                            tvMtoCancel.getText().toString(),
                            tvCuota.getText().toString());

                    listDeudas.add(objDeuda);
                }
            }

            if (total2 > 0) {

                for (int i = 0; i < total2; i++) {

                    View view = rcvCredNoReg.getChildAt(i);
                    tvSaldo = view.findViewById(R.id.tvSaldo);
                    etPorc = view.findViewById(R.id.etPorc);
                    tvNvoSaldo = view.findViewById(R.id.tvNvoSaldo);
                    tvMtoCancel = view.findViewById(R.id.tvMtoCancel);
                    tvCuota = view.findViewById(R.id.tvCuota);

                    // For non-regulated rows the percentage text is sent exactly as typed, so an
                    // empty field stays "".
                    objDeuda = new SDTOCSabioFinanciero(
                            listNoRegulado.get(i).gettDocEnt(),
                            listNoRegulado.get(i).getnDocEnt(),
                            listNoRegulado.get(i).gettCred(),
                            tvSaldo.getText().toString(),
                            etPorc.getText().toString(),
                            tvNvoSaldo.getText().toString(),
                            tvMtoCancel.getText().toString(),
                            tvCuota.getText().toString());

                    listDeudas.add(objDeuda);
                }
            }

        } else {
            listDeudas.addAll(listSistFinanciero);
            listDeudas.addAll(listNoRegulado);
        }

        // The request object is built before sending, so the success callback can pass
        // oSabioFinanciero, with this same debt list, to the next screen.
        if (tipoProducto.equals("E")) {
            obtenerEstructuraEmpresa(valorPrincipal, montoPrestamo, plazoSolicitado,patrimonio);
            sendSabioFinancieroEmpresas(Long.parseLong(nroServicio), tipoDocReferido,
                    docReferido, idProd, tipoDeudorReferido(), valorPrincipal,
                    montoPrestamo, plazoSolicitado,tDocCony, nDocCony,cancelaOC,listDeudas,patrimonio);
        } else if (tipoProducto.equals("P")) {
            obtenerEstructura(valorPrincipal, montoPrestamo, plazoSolicitado);
            sendSabioFinancieroPersonas(Long.parseLong(nroServicio), tipoDocReferido,
                    docReferido, idProd, tipoDeudorReferido(), valorPrincipal,
                    montoPrestamo, plazoSolicitado,tDocCony, nDocCony,cancelaOC,listDeudas);
        }
    }

    private void sendSabioFinancieroPersonas(final long nroServicio, String tipoDoc, String numDoc, int idProducto, String tipoCliente,
                                            final String valPrincipal, final String monPrestamo, int plazo,String tipoDocCony,final String nDocCony
            ,final String opCancela,final List<SDTOCSabioFinanciero> deudas) {
        // The progress dialog is dismissed in every callback path except a success whose codigoWS
        // is not "0".
        progressDialog.show();

        DataManager dm = new DataManager(this);
        dm.obtenerSabioFinanciero(nroServicio, tipoDoc, numDoc, idProducto, tipoCliente, valPrincipal, monPrestamo, plazo,tipoDocCony,nDocCony,opCancela,deudas, new DataCallback<SabioFinancieroResponse>() {
            @Override
            public void onSuccess(SabioFinancieroResponse data) {
                // "0" marks a successful web-service answer; esValido then decides between moving
                // on and showing the service's message.
                if (data.getCodigoWS().equals("0")) {
                    progressDialog.dismiss();
                    if (data.getEsValido().equals("S")) {
                        Intent intent = new Intent(getApplicationContext(), SabioRecomendarActivity.class);

                        // Passes the request built in cargarSabio, not the response, together with
                        // the client's first name and surnames.
                        intent.putExtra("objDeuda", oSabioFinanciero);
                        intent.putExtra("nombres", nomClie);
                        // Joins the two surnames with one space, for example "A" and "B" become "A
                        // B".
                        intent.putExtra("apellidos", String.format("%s %s", apePat, apeMat));

                        startActivity(intent);
                        // The lists are detached after navigating away; onStart re-attaches them
                        // through mostrarDatos and showOptions.
                        rcvCredFinanciero.setAdapter(null);
                        rcvCredNoReg.setAdapter(null);

                    } else {
                        // When the calculation is not valid, the service's message is shown and
                        // the user stays on this screen.
                        Util.showToast(getApplicationContext(),data.getMensajeRespuesta());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                progressDialog.dismiss();
                showMessageDialog(msg);
            }

            @Override
            public void onErrorWs(String msg) {
                progressDialog.dismiss();
                // Web-service errors here always use false, unlike the service-data load, which
                // uses true for code "99".
                showApiErrorDialog(msg, false);
            }
        });
    }

    /**
     * Same flow as sendSabioFinancieroPersonas, except it sends surplus and equity to the business
     * endpoint.
     */
    private void sendSabioFinancieroEmpresas(final long nroServicio, String tipoDoc, String numDoc, int idProducto, String tipoCliente,
                                            final String excendente, final String monPrestamo, int plazo,String tipoDocCony, final String nDocCony
            ,final String opCancela,final List<SDTOCSabioFinanciero> deudas,final String patrimonio) {
        progressDialog.show();

        DataManager dm = new DataManager(this);
        dm.obtenerSabioFinancieroEmpresas(nroServicio, tipoDoc, numDoc, idProducto, tipoCliente, excendente, monPrestamo, plazo,tipoDocCony,nDocCony,opCancela,deudas,patrimonio, new DataCallback<SabioFinancieroResponse>() {
            @Override
            public void onSuccess(SabioFinancieroResponse data) {
                if (data.getCodigoWS().equals("0")) {
                    progressDialog.dismiss();
                    if (data.getEsValido().equals("S")) {
                        Intent intent = new Intent(getApplicationContext(), SabioRecomendarActivity.class);

                        intent.putExtra("objDeuda", oSabioFinanciero);
                        intent.putExtra("nombres", nomClie);
                        intent.putExtra("apellidos", String.format("%s %s", apePat, apeMat));

                        startActivity(intent);
                        rcvCredFinanciero.setAdapter(null);
                        rcvCredNoReg.setAdapter(null);

                    } else {
                        Util.showToast(getApplicationContext(),data.getMensajeRespuesta());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                progressDialog.dismiss();
                showMessageDialog(msg);
            }

            @Override
            public void onErrorWs(String msg) {
                progressDialog.dismiss();
                showApiErrorDialog(msg, false);
            }
        });
    }

    /**
     * Second step of the load chain; on success it hands the debts to obtenerDatos.
     */
    private void obtenerDatosDeudaSabio(String nroServicio, String tipoDoc, String numDoc) {
        DataManager dm = new DataManager(this);
        dm.obtenerDeudasSabioFinanciero(nroServicio, tipoDoc, numDoc, new DataCallback<List<SDTOCSabioFinanciero>>() {
            @Override
            public void onSuccess(List<SDTOCSabioFinanciero> data) {
                obtenerDatos(data);
            }

            @Override
            public void onError(String msg) {
                showMessageDialog(msg);
            }

            @Override
            public void onErrorWs(String msg) {
                showApiErrorDialog(msg, false);
            }
        });
    }

    //Separamos las deudas en dos listas (SISTEMA_FINANCIERO Y NO_REGULADOS). Luego las agregamos a los adapters de los recyclerview.
    private void obtenerDatos(List<SDTOCSabioFinanciero> resultadoSabioF) {

        // Marks the debts as loaded, so later "SI" selections only show the lists instead of
        // reloading.
        cargaInicial = 1;
        // Keeps the response list itself; cargarSabio replaces this reference later.
        listDeudas = resultadoSabioF;

        // At this point the adapters may not exist yet, so nothing is attached; mostrarDatos at
        // the end calls showOptions again once they do.
        showOptions();

        for (SDTOCSabioFinanciero creditos : listDeudas) {
            // Only an entity document type equal to "S" goes to the financial list; every other
            // value goes to the non-regulated list. The lists are not cleared here, so a second
            // call appends to the entries already held.
            if (creditos.gettDocEnt().equals(SISTEMA_FINANCIERO)) {
                listSistFinanciero.add(creditos);
            } else {
                listNoRegulado.add(creditos);
            }
        }

        // New adapters are built over the shared lists, so they and cargarSabio read the same
        // entries.
        adapter1 = new SabioCreditosAdapter(this, listSistFinanciero);
        adapter2 = new SabioCreditosAdapter(this, listNoRegulado);

        mostrarDatos();
    }

    //Compruebo que opcion tiene el spinner y muestro las listas concuerdo a ello.
    private void mostrarDatos() {

        // Position 0 hides everything. Position 1 shows the lists and their empty messages. Any
        // other position changes nothing.
        if (spnOpCred.getSelectedItemPosition() == 0) {
            hideOptions();
        } else if (spnOpCred.getSelectedItemPosition() == 1) {
            showOptions();
            // A message shows only for an empty list; for example, no financial-system debts makes
            // tvMsjCredF visible.
            if (listSistFinanciero.size() > 0)
                tvMsjCredF.setVisibility(View.GONE);
            else
                tvMsjCredF.setVisibility(View.VISIBLE);

            if (listNoRegulado.size() > 0)
                tvMsjCredN.setVisibility(View.GONE);
            else
                tvMsjCredN.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fields are checked in order, and the first one that fails shows its message and stops. Only
     * an exact zero is rejected.
     */
    private boolean validarCampos(double ingresos, double montoPres, double plazoSolicitado) {
        if (ingresos == 0.0) {
            Util.showToast(this,"El campo Ingresos de Cliente debe ser mayor a cero.");
            return false;
        }
        if (montoPres == 0.0) {
            Util.showToast(this,"El campo Monto de Préstamo debe ser mayor a cero.");
            return false;
        }
        // The term is 0 when the term spinner has no items yet, so the request cannot be sent
        // before the periods load.
        if (plazoSolicitado == 0.0) {
            Util.showToast(this,"El campo Plazo Solicitado no debe quedar vacío.");
            return false;
        }
        return true;
    }

    /**
     * Same checks as validarCampos with surplus in place of income, plus equity, which is checked
     * last.
     */
    private boolean validarCamposEmpresas(double excendente, double montoPres, double plazoSolicitado,double patrimonio) {
        if (excendente == 0.0) {
            Util.showToast(this,"El campo Excedente debe ser mayor a cero.");
            return false;
        }
        if (montoPres == 0.0) {
            Util.showToast(this,"El campo Monto de Préstamo debe ser mayor a cero.");
            return false;
        }
        if (plazoSolicitado == 0.0) {
            Util.showToast(this,"El campo Plazo Solicitado no debe quedar vacío.");
            return false;
        }
        if (patrimonio == 0.0) {
            Util.showToast(this,"El campo Patrimonio debe ser mayor a cero.");
            return false;
        }
        return true;
    }

    /**
     * For example, a debt of 1000 with an installment of 1200 fails the third check. Equal amounts
     * pass.
     */
    private boolean validarDeuda(double deuda, double cuota) {
        if (deuda == 0.0) {
            Util.showToast(this,"El campo Deuda debe ser mayor a cero.");
            return false;
        }
        if (cuota == 0.0) {
            Util.showToast(this,"El campo Cuota debe ser mayor a cero.");
            return false;
        }
        if (deuda < cuota) {
            Util.showToast(this,"El Cuota no debe ser mayor a la Deuda.");
            return false;
        }
        return true;
    }


    /**
     * Maps the checked radio button to "N" or "R", or to "" when neither is checked. It is called
     * for both the stored structure and the request, which therefore agree.
     */
    private String tipoDeudorReferido() {
        String tipoDeudor;
        switch (rdgTipoDeudor.getCheckedRadioButtonId()) {
            case R.id.rbtNuevo:
                tipoDeudor = "N";
                break;
            case R.id.rbtRecurrente:
                tipoDeudor = "R";
                break;
            default:
                tipoDeudor = "";
                break;
        }


        return tipoDeudor;
    }

    /**
     * Stores the personal request for handoff; it must run after cargarSabio has built listDeudas.
     * The first two constructor arguments are empty strings.
     */
    private void obtenerEstructura(String ingresoCliente, String montoPrestamo, int plazo) {

        oSabioFinanciero = new OSabioFinanciero(
                "",
                "",
                Long.valueOf(nroServicio),
                tipoDocReferido,
                docReferido,
                idProd,
                tipoDeudorReferido(),
                ingresoCliente,
                montoPrestamo,
                plazo,
                tDocCony,
                nDocCony,
                cancelaOC,
                listDeudas);

    }

    /**
     * Business variant of obtenerEstructura; it also stores the equity.
     */
    private void obtenerEstructuraEmpresa(String excedete, String montoPrestamo, int plazo,String patrimonio) {

        oSabioFinanciero = new OSabioFinanciero(
                "",
                "",
                Long.valueOf(nroServicio),
                tipoDocReferido,
                docReferido,
                idProd,
                tipoDeudorReferido(),
                excedete,
                montoPrestamo,
                plazo,
                tDocCony,
                nDocCony,
                cancelaOC,
                listDeudas,
                patrimonio);

    }

    @Override
    protected void onStart() {
        // When returning to this screen with debts already loaded, the lists (kept with the
        // debts added) are shown again; a calculation detached them.
        super.onStart();
        // adapter1 is set only once debts have loaded, so the start that follows onCreate skips
        // this, because loading is asynchronous.
        if (adapter1 != null)
            mostrarDatos();
    }

    /**
     * These layouts are looked up here rather than in iniciar, since only this method uses them.
     */
    private void filtrarTipoProducto() {
        LinearLayout excedente = findViewById(R.id.lyTipoExcendete);
        LinearLayout patrimonio = findViewById(R.id.lyTipoPatrimonio);
        LinearLayout ingreso = findViewById(R.id.lyIngresoCliente);
        if (tipoProducto.equals("E")) {
            ingreso.setVisibility(View.GONE);
            excedente.setVisibility(View.VISIBLE);
            patrimonio.setVisibility(View.VISIBLE);
        } else if (tipoProducto.equals("P")) {
            ingreso.setVisibility(View.VISIBLE);
            excedente.setVisibility(View.GONE);
            patrimonio.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the allowed terms for this service; until it succeeds, spnPlazo has no items.
     */
    private void initDeadlinesRequestedMonths() {
        manager.getInstallmentsMonths(nroServicio, new DataCallback<Periods>() {

            @Override
            public void onErrorWs(String msg) {
                showApiErrorDialog(msg, false);
            }

            @Override
            public void onSuccess(Periods data) {
                showListInstallments(data.getPeriods());
            }

            @Override
            public void onError(String msg) {
                showMessageDialog(msg);
            }
        });

    }

    private void showListInstallments(ArrayList<Integer> list) {
        // The spinner holds these Integers directly, which is why onClick casts the selected item
        // back to Integer.
        PeriodsComboAdapter adapter = new PeriodsComboAdapter(this, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnPlazo.setAdapter(adapter);
    }

}
