/*
 * Shows the repayment schedule for a chosen loan alternative and lets the user accept it or send
 * it by email. A CronogramaRequest and display values arrive as intent extras, and init hands the
 * request to the presenter. The presenter reports back through onSuccess: tag 0 carries the
 * schedule, which fills the summary labels and the installment list, and tag 1 confirms a send.
 * Both buttons open one non-cancelable CustomDialogFragment with a different layout, and the
 * chosen action is sent through loadDialogs. onCreate runs getIntents, loadViews and init in that
 * order, because init needs both the request and the RecyclerView.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.SabioFinancieroApiHelper;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaEnvioRequest;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaRequest;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.CronogramaResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter.SabioCronogramaAdapter;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.interactor.SabioFinancieroInteractor;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter.SabioCronogamaPresenter;
import com.obnotia.misentinel.util.CustomDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SabioCronogramaActivity extends UserActivity implements GenericView, View.OnClickListener {
    private TextView tvMonto,tvTea,tvTem,tvPlazo,tvPeriodo,tvCuotaMensual,tvFecha,tvDesembolso;
    private RecyclerView rcvCronograma;
    /**
     * Null until the tag 0 response arrives; loadData and onClick read it.
     */
    private CronogramaResponse co;
    private SabioCronogramaAdapter sabioCronogramaAdapter;
    private SabioCronogamaPresenter sabioCronogamaPresenter;
    private CronogramaRequest cronogramaRequest;
    private Button btnEnvCronog;
    private Button btnAcepto;
    private String monto;
    private String tDocumento,nroDocumento;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_sabio_cronograma );
        enableEdgeToEdge(R.id.root_layout);
        getIntents();
        loadViews(null);
        init();
    }

    @Override
    public void hideProgressDia() {
    }

    @Override
    public void itemSelecionadoAdapter(Object o, List list, int position, int type) {

    }

    @Override
    public void showProgressDia(String str) {
    }

    /**
     * Tag 0 stores the schedule and fills the screen, tag 1 confirms a successful send, and any
     * other tag is ignored after the progress dialog is hidden.
     */
    @Override
    public void onSuccess(Object o, List list, int tag) {
        hideProgressDialog();
        switch (tag){
            case 0:
                co=(CronogramaResponse) o;
                // loadData must run after co is assigned, because it reads every label value from
                // co.
                loadData();
                sabioCronogramaAdapter.loadData(co.getSDTCronogramaCredito(),null,0);

                break;
                case 1:
                showMessageDialog("Envio Exitoso");
                break;

        }

    }

    @Override
    public void onError(String message) {
            // Hides the progress dialog opened in init before reporting the message.
            hideProgressDialog();
            showMessageDialogAndClose(message);
    }

    @Override
    public void loadData() {
        tvMonto.setText(co.getMontoPrestamo());
        tvTea.setText(String.valueOf(co.getTEA()));
        tvTem.setText(String.valueOf(co.getTEM()));
        // With 6 installments this gives "06 Meses", and with 12 it gives "12 Meses"; getNumCuotas
        // must be an integer type or the %d format throws.
        tvPlazo.setText(String.format("%02d Meses", co.getNumCuotas()));
        // A period of 30 gives "30 dīas".
        tvPeriodo.setText(String.format("%d dīas", co.getPeriodoPago()));
        tvCuotaMensual.setText(co.getCuota());
        tvFecha.setText(co.getFechaCuotaInicial());
        // The disbursement label uses the amount passed in the intent, not a value from the
        // response.
        tvDesembolso.setText(monto);

    }

    @Override
    public void loadViews(View view) {
        tvMonto=findViewById(R.id.tvMonto);
        tvTea=findViewById(R.id.tvTea);
        tvTem=findViewById(R.id.tvTem);
        tvPlazo=findViewById(R.id.tvPlazo);
        tvPeriodo=findViewById(R.id.tvPeriodo);
        tvCuotaMensual=findViewById(R.id.tvCuotaMensual);
        tvFecha=findViewById(R.id.tvFecha);
        tvDesembolso=findViewById(R.id.tvDesembolso);
        rcvCronograma=findViewById(R.id.rcvCronograma);
        btnEnvCronog=findViewById(R.id.btnEnvCronog);
        btnAcepto=findViewById(R.id.btnAcepto);
        btnAcepto.setOnClickListener(this);
        btnEnvCronog.setOnClickListener(this);

    }

    @Override
    public void init() {
        // The progress dialog stays up until onSuccess, onError or onErrorWs hides it.
        showProgressDialog("Obteniendo Datos");
        sabioCronogamaPresenter = new SabioCronogamaPresenter( this, new SabioFinancieroInteractor( new SabioFinancieroApiHelper() ), new DataManager( this ) );
        sabioCronogamaPresenter.cargarDatos(cronogramaRequest);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        // The adapter starts with an empty list and is filled only when the tag 0 response
        // arrives.
        sabioCronogramaAdapter = new SabioCronogramaAdapter( this, new ArrayList<>() );
        rcvCronograma.setLayoutManager( linearLayoutManager );
        rcvCronograma.setAdapter( sabioCronogramaAdapter );

    }

    @Override
    public void getIntents() {
        // Extras are read only while cronogramaRequest is unset, so calling this a second time
        // changes nothing.
        if(cronogramaRequest==null){
            if(getIntent()!=null)
                if (getIntent().getExtras()!=null){
                    // SabioOpCreditoActivity stores a CronogramaRequest under the key
                    // "listaproducto", together with "monto", "TDoc" and "dni".
                    cronogramaRequest = (CronogramaRequest) getIntent().getExtras().getSerializable("listaproducto");
                    monto= getIntent().getExtras().getString("monto");
                    tDocumento= getIntent().getExtras().getString("TDoc");
                    nroDocumento= getIntent().getExtras().getString("dni");
                }
        }
    }

    @Override
    public void onErrorWs(String message) {
        hideProgressDialog();
        showApiErrorDialog( message,true );

    }
    @Override
    protected void onSaveInstanceState(Bundle instate){
        super.onSaveInstanceState( instate );
        // Saves the same four values under the same keys used for the launching extras.
        instate.putSerializable("listaproducto",cronogramaRequest );
        instate.putSerializable("monto",monto);
        instate.putString("TDoc",tDocumento);
        instate.putString("dni",nroDocumento);



    }


    @Override
    protected void onRestoreInstanceState(Bundle instace){
        super.onRestoreInstanceState( instace );
        instace.getSerializable("listaproducto");
        instace.getSerializable("monto");
        instace.getLong("TDoc");
        instace.getLong("dni");


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnAcepto:
                // The confirmation dialog opens only if the schedule has at least one installment;
                // a null or empty list shows a toast instead.
                if (co.getSDTCronogramaCredito() !=null && !co.getSDTCronogramaCredito().isEmpty()){
                    setCustomFragment(new CustomDialogFragment(), R.layout.custom_acepto_sabio);
                }else{
                    showToast("No hay productos");
                }

                break;
            case R.id.btnEnvCronog:
                if (co.getSDTCronogramaCredito() !=null && !co.getSDTCronogramaCredito().isEmpty()){
                    setCustomFragment(new CustomDialogFragment(), R.layout.custom_envia_cronograma_sabio);
                }else{
                    showToast("No hay productos");
                }

                break;

        }
    }

    /**
     * Type 0 sends the acceptance, built from the user, session, service, product, operation code
     * and email. Type 1 sends the schedule by email and adds the document type, number and
     * proposed code. The service, product id and proposed code are strings that must parse as
     * numbers, or this throws NumberFormatException.
     */
    public void loadDialogs(int type,String email){
        switch (type){
            case 0:
                // The service string is parsed to a long and the product id to an int; for
                // example, "123" becomes 123L.
                sabioCronogamaPresenter.enviarAceptoCredito(new CronogramaEnvioRequest( cronogramaRequest.getUsuario(),
                        cronogramaRequest.getSesionId(),Long.parseLong(cronogramaRequest.getServicio()),
                        Integer.parseInt(cronogramaRequest.getProdId()),
                        cronogramaRequest.getCodOper(),email));
                break;
                case 1:
                String tDocumentoEnv=tDocumento;
                String nroDocumentoEnv=nroDocumento;
                // The service goes in twice, once as its string and once parsed to a long, and
                // codProp is parsed to an int.
                CronogramaEnvioRequest cronogramaEnvioRequest  = new CronogramaEnvioRequest( tDocumentoEnv,
                        nroDocumentoEnv,cronogramaRequest.getServicio(),
                        Long.parseLong(cronogramaRequest.getServicio()),
                       Integer.parseInt(cronogramaRequest.getProdId()),
                        cronogramaRequest.getCodOper(),
                        Integer.parseInt(cronogramaRequest.getCodProp()),
                        email);

                sabioCronogamaPresenter.enviarCronograma(cronogramaEnvioRequest);
                break;
        }
    }
    /**
     * The layout id is passed under the argument "tipoVista", so one CustomDialogFragment class
     * renders either dialog. The transaction is added to the back stack. setCancelable(false)
     * stops the user from dismissing the dialog by touching outside it or pressing back.
     */
    private void setCustomFragment(DialogFragment dialogFragment, int layout) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("dialog");
        // Removes any earlier fragment tagged "dialog" in the same transaction before the new one
        // is shown.
        if (prev != null) {ft.remove(prev);}
        ft.addToBackStack( null );
        Bundle args = new Bundle();
        args.putInt("tipoVista", layout);
        dialogFragment.setArguments(args);
        dialogFragment.show(ft, "");
        dialogFragment.setCancelable(false);
    }
}
