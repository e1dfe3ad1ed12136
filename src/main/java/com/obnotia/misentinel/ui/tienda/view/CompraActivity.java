/*
 * On entry, resets the purchase discount state in TiendaSingleton and shows the product, quantity
 * and total read from it. Each button then leads either to a payment screen or to the promo code
 * dialog. A code entered in CodeDialogFragment is written back into the same singleton, and the
 * payment screens started afterwards can read it from there.
 */
package com.obnotia.misentinel.ui.tienda.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.tienda.modal.CodeDialogFragment;
import com.obnotia.misentinel.util.Util;

/**
 * Purchase hub every store path ends on: shows the product chosen in TiendaSingleton, takes an
 * optional promotional code and opens the payment method screens. Recurring plans are card only.
 */
public class CompraActivity extends UserActivity implements View.OnClickListener, CodeDialogFragment.OnCodeEnteredListener {

    private TiendaSingleton tienda;
    private TextView tvCodigo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compra);
        enableEdgeToEdge(R.id.root_layout);
        setIconBack();
        // The singleton is shared with the payment screens, so every value written here is visible
        // to them.
        tienda = TiendaSingleton.getInstance();
        // A new purchase starts without a code; the payment screen computes the discounted total.
        tienda.codigoBonif = "";
        // Without this reset, a total discounted on an earlier visit would stay in the singleton.
        tienda.totalDescuento = tienda.totalConsulta;

        // Only the title changes for a Pyme purchase. The product data still come from the
        // singleton.
        if (getIntent().getBooleanExtra("isPymePurchase", false)) {
            ((TextView) findViewById(R.id.titulo)).setText("Compra Sentinel Pyme");
        }
        ((TextView) findViewById(R.id.tvProducto)).setText(tienda.tipoReporteDescripcion);
        ((TextView) findViewById(R.id.tvCantidad)).setText("Cantidad: " + tienda.cantidadConsulta);
        ((TextView) findViewById(R.id.tvTotal)).setText("Total: S/ " + Util.decimalFormat(tienda.totalConsulta));
        tvCodigo = findViewById(R.id.tvCodigo);
        tvCodigo.setOnClickListener(this);
        findViewById(R.id.btnTarjeta).setOnClickListener(this);
        findViewById(R.id.btnMediosPago).setOnClickListener(this);
        findViewById(R.id.btnEfectivo).setOnClickListener(this);

        // The intent extra takes priority, and the stored store response is used only when the
        // extra is absent. With neither present, the flag stays null and cash payment stays
        // available.
        String recurrente = getIntent().getStringExtra("FATarFlgRecu");
        if (recurrente == null && tienda.tiendaResponse != null) {
            recurrente = tienda.tiendaResponse.getFATarFlgRecu();
        }
        // "S" in any letter case marks a recurring plan: the cash button is hidden and the
        // recurring note is shown.
        if ("S".equalsIgnoreCase(recurrente)) {
            findViewById(R.id.btnEfectivo).setVisibility(View.GONE);
            findViewById(R.id.tvRecurrente).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCodigo) {
            // A new dialog is created on each tap, and its result arrives in onCodeEntered.
            CodeDialogFragment dialog = new CodeDialogFragment();
            dialog.setOnCodeEnteredListener(this);
            dialog.show(getSupportFragmentManager(), "codigo");
        } else if (id == R.id.btnTarjeta) {
            startActivity(new Intent(this, PagoCreditCardActivity.class));
        } else if (id == R.id.btnEfectivo) {
            startActivity(new Intent(this, PagoEfectivoActivity.class));
        } else if (id == R.id.btnMediosPago) {
            startActivity(new Intent(this, FormaPagoActivity.class));
        }
    }

    @Override
    public void onCodeEntered(String code) {
        // Only the code is stored. totalDescuento keeps the full price set in onCreate.
        tienda.codigoBonif = code;
        tvCodigo.setText("Código promocional: " + code);
    }
}
