/*
 * Shows the outcome of a store purchase and sends the user on from it. onCreate binds the views,
 * takes the shared TiendaSingleton and reads the intent extras, then loadData shows success or
 * failure, the amount breakdown and the current time, refreshes the messaging token and logs an
 * analytics event. The lowercased "resultado" extra drives most branches: on "venta exitosa" the
 * accept button first asks DataManager for the product's service code and stores it, otherwise it
 * goes straight to pasarActivity. getIntents must run before loadData, because loadData reads
 * resultado, mensajeCliente and descProd.
 */
package com.obnotia.misentinel.ui.tienda.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.inicio.HomeCallback;
import com.obnotia.misentinel.ui.usereports.UseReportsActivity;
import com.obnotia.misentinel.util.SentinelUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CompraExitosaActivity extends UserActivity implements GenericView, View.OnClickListener, HomeCallback {

    private ImageView imvCompraExitosa;
    private Button btnAceptar;
    private TiendaSingleton tiendaSingleton;
    private String resultado;
    private String mensajeCliente;
    /**
     * Compared against resultado only after getIntents lowercases it, so an extra such as "Venta
     * Exitosa" also matches.
     */
    private static final String MENSAJE_OK = "venta exitosa";
    private TextView tv_pago_total;
    private TextView tv_igv;
    private TextView tv_subtotal;
    private Servicio objServicio;
    private RelativeLayout btnrl;
    private String descProd = "";
    private TextView type_product;
    private TextView date_payment;

    private TextView tv_compra;
    private TextView tv_text_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compra_exitosa);
        enableEdgeToEdge(R.id.root_layout);
        // Views are bound before loadData runs, because loadData writes straight into these
        // fields.
        loadViews(null);
        tiendaSingleton = TiendaSingleton.getInstance();
        getIntents();
        loadData();
        // The description goes out with all whitespace removed, so "Reporte Pyme" is sent as
        // "ReportePyme"; the flag is true when the product is 14 or the sale succeeded.
        if (tiendaSingleton.tipoProd.equals(String.valueOf(14)) || resultado.equals(MENSAJE_OK)) {
            sendEvent(descProd.replaceAll("\\s", ""), true);
        } else if (resultado.equals(MENSAJE_OK)) {
            sendEvent(descProd.replaceAll("\\s", ""), false);
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAceptar) {
            if (resultado.equals(MENSAJE_OK)) {
                // The three callbacks of enviarServicio each hide this dialog again, whether the
                // call succeeds or fails.
                showProgressDialog("Validando Compra");
                enviarServicio();
            } else {
                pasarActivity();
            }
        }
    }

    private void enviarServicio() {
        final DataManager dataManager = new DataManager(this);
        // tipoProd is parsed as an int here, so it must hold only digits; the service code comes
        // back as a String in onSuccess.
        dataManager.obtenerCodigoServicio(Integer.parseInt(tiendaSingleton.tipoProd), new DataCallback<String>() {
            @Override
            public void onErrorWs(String error) {
                showApiErrorDialog(error, false);
                hideProgressDialog();
            }

            @Override
            public void onSuccess(String input) {
                User user = new User();
                // Detailed (14) and summary (57) reports share the CT service; Pyme (22) keeps no local code.
                if (tiendaSingleton.tipoProd.equals(String.valueOf(14)) || tiendaSingleton.tipoProd.equals("57")) {
                    user.setNroSerCT(input);
                    dataManager.guardarServicioCT(user);
                } else if (!tiendaSingleton.tipoProd.equals("22") && Integer.parseInt(input) > 0) {
                        dataManager.setCodFlash(input);
                        dataManager.guardarPremium("S");
                }
                // On success the user always leaves this screen, whichever branch ran; on either
                // error path a dialog is shown and the user stays here and can press accept again.
                pasarActivity();
                hideProgressDialog();
            }

            @Override
            public void onError(String error) {
                showMessageDialog(error);
                hideProgressDialog();
            }
        });
    }

    /**
     * Goes to HomeActivity by default, or to UseReportsActivity when the product is 14, and resets
     * SentinelUtil.paginaInicial to 0 before finishing.
     */
    private void pasarActivity() {
        Intent i = new Intent(getApplicationContext(), HomeActivity.class);
        if (tiendaSingleton.tipoProd.equals(String.valueOf(14))) {
            i = new Intent(this, UseReportsActivity.class);
        }
        // CLEAR_TASK together with NEW_TASK starts a fresh task, so the back button cannot return
        // to this screen or to the purchase steps before it.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        SentinelUtil.paginaInicial = 0;
        finish();
    }

    @Override
    public void loadData() {
        if (resultado.equals(MENSAJE_OK)) {
            // On success the icon gets a green-check background and the button area turns white;
            // on failure a close icon on a dark circle is shown instead.
            imvCompraExitosa.setBackgroundResource(R.drawable.icon_green_check);
            btnrl.setBackgroundColor(getResources().getColor(R.color.white));
            tv_text_date.setText("Pagado el:");
        } else {
            imvCompraExitosa.setImageResource(R.drawable.ic_close);
            imvCompraExitosa.setBackgroundResource(R.drawable.circle_dark);
            tv_text_date.setText("Fecha:");
        }
        // The button label changes only for a successful purchase of product 14, which matches
        // pasarActivity sending that product to the reports screen.
        if (tiendaSingleton.tipoProd.equals(String.valueOf(14)) && resultado.equals(MENSAJE_OK)) {
            btnAceptar.setText("Usar reportes");
        }
        tv_compra.setText(mensajeCliente);
        type_product.setText(descProd);
        date_payment.setText(getCurrentDateTime());


        // IGV is taken as 18% of totalDescuento and the subtotal as the rest, so a total of 100
        // shows "S/ 100.00", "S/ 18.00" and "S/ 82.00"; Locale.US keeps the decimal point whatever
        // the device locale is.
        String totalString = String.format(Locale.US, "S/ %.2f", tiendaSingleton.totalDescuento);
        String igvString = String.format(Locale.US, "S/ %.2f", (tiendaSingleton.totalDescuento * 0.18));
        String subTotal = String.format(Locale.US, "S/ %.2f", tiendaSingleton.totalDescuento - (tiendaSingleton.totalDescuento * 0.18));
        tv_pago_total.setText(totalString);
        tv_igv.setText(igvString);
        tv_subtotal.setText(subTotal);

        // The token arrives asynchronously and is handed to FirebaseServicesToken.onNewToken, so
        // this runs on every loadData call, after a failed purchase too.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> new FirebaseServicesToken().onNewToken(token));

        Bundle bundle = new Bundle();
        bundle.putString("Plataforma", "Android");
        // Payment types 1 to 4 are logged as a card purchase and any other value as a cash
        // purchase, with the same "Plataforma" bundle.
        if (tiendaSingleton.tipoPago == 1 || tiendaSingleton.tipoPago == 2
                || tiendaSingleton.tipoPago == 4 || tiendaSingleton.tipoPago == 3) {

            FirebaseAnalytics.getInstance(this).logEvent("CompraTarjetaExitosa", bundle);
        } else {

            FirebaseAnalytics.getInstance(this).logEvent("CompraEfectivoExitosa", bundle);
        }

    }

    @Override
    public void loadViews(View view) {
        imvCompraExitosa = findViewById(R.id.imvCompraExitosa);
        btnAceptar = findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(this);
        tv_pago_total = findViewById(R.id.tv_pago_total);
        tv_igv = findViewById(R.id.tv_igv);
        tv_subtotal = findViewById(R.id.tv_subtotal);
        type_product = findViewById(R.id.type_product);
        date_payment = findViewById(R.id.date_payment);
        btnrl = findViewById(R.id.btnrl);
        tv_compra = findViewById(R.id.tv_compra);
        tv_text_date = findViewById(R.id.tv_text_date);

    }

    @Override
    public void getIntents() {
        // The activity needs intent extras with a "resultado" string, since the value is
        // lowercased below with no null check.
        resultado = getIntent().getExtras().getString("resultado");
        mensajeCliente = getIntent().getExtras().getString("MensajeCliente");
        // A blank client message is shown as "Compra fallida".
        if (mensajeCliente.isEmpty() || mensajeCliente.equals("")) {
            mensajeCliente = "Compra fallida";
        }
        resultado = convertirMinuscula(resultado);
        descProd = getIntent().getExtras().getString("descripcion");
    }

    @Override
    public void onSuccess(Object o, List lista, int indice) {

    }

    @Override
    public void onError(String mensaje) {

    }

    @Override
    public void onErrorWs(String error) {

    }

    @Override
    public void showProgressDia(String message) {

    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void itemSelecionadoAdapter(Object o, List lista, int indice, int accion) {

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The shared store state is saved under "Objeto" so that onRestoreInstanceState can read
        // it back after the activity is recreated.
        savedInstanceState.putSerializable("Objeto", this.tiendaSingleton);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After restore, this field points to the deserialized object, which getInstance now
        // returns too.
        tiendaSingleton = (TiendaSingleton) savedInstanceState.getSerializable("Objeto");
    }

    @Override
    public void actualizarServicio(Servicio servicio) {
        // Holds the Servicio given through HomeCallback; obtenerServicio hands back the same
        // reference, and nothing else in this class reads it.
        this.objServicio = servicio;
    }

    @Override
    public Servicio obtenerServicio() {
        return objServicio;
    }

    /**
     * Uses the device's default locale for lowercasing, and the result is what gets compared with
     * MENSAJE_OK.
     */
    private String convertirMinuscula(String mensaje) {
        String mensajeConvertido = null;
        mensajeConvertido = mensaje.toLowerCase();
        return mensajeConvertido;
    }

    private String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        // Formats the device's current time as day/month/year, then the literal "a las", then the
        // 24-hour hour and minutes.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy 'a las' HH:mm", Locale.getDefault());
        return outputFormat.format(calendar.getTime());
    }
}
