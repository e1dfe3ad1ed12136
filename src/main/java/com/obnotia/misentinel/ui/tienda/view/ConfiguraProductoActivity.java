/*
 * Lets the user configure a store product before buying it. Items come from the shared
 * TiendaSingleton's tiendaResponses and are listed in a RecyclerView, while the user enters a
 * quantity or amount. "Calcular" has ConfiguraProductoPresenter work out the total into tvTotal
 * and hides the keyboard. "Adquirir" validates, recomputes the total and writes totalConsulta,
 * totalDescuento, cantidadConsulta and descripcion into the shared object, which
 * CompraExitosaActivity later reads, then asks the presenter to start identity validation.
 */
package com.obnotia.misentinel.ui.tienda.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.tienda.adapter.ConfiguraAdapter;
import com.obnotia.misentinel.ui.tienda.presenter.ConfiguraProductoPresenter;
import com.obnotia.misentinel.ui.viso.view.compra.ComValidateIdentityActivity;
import com.obnotia.misentinel.ui.widget.CustomEditText;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfiguraProductoActivity extends UserActivity implements GenericView, View.OnClickListener {

    private RecyclerView rvConfiguraProducto;
    private CustomEditText edtCantidadProductos;
    private TextView tvTipoReporte;
    private TextView tvTotal;
    private Button btnAdquirir;

    private TiendaSingleton t;
    private Button btnCalcular;
    private TextView tv3;
    private TextView tv2;
    private LinearLayout lnTotal;
    private LinearLayout lnlHideKeyboard;
    private ConfiguraProductoPresenter configuraProductoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configura);
        enableEdgeToEdge(R.id.root_layout);
        // t must be set before loadViews, init and loadData, since init and loadData read it; the
        // presenter is created last, once the views exist.
        t = TiendaSingleton.getInstance();
        loadViews(null);
        init();
        loadData();
        setIconBack();
        configuraProductoPresenter = new ConfiguraProductoPresenter(this, new DataManager(this));
    }


    @Override
    public void init() {
        List list;
        // A null or an empty tiendaResponses both give the adapter a new empty list, so the
        // RecyclerView never receives null.
        if (t.tiendaResponses != null) {
            if (!t.tiendaResponses.isEmpty()) {
                list = t.tiendaResponses;
            } else {
                list = new ArrayList<>();
            }
        } else {
            list = new ArrayList<>();
        }
        ConfiguraAdapter adapterConfiguraProducto = new ConfiguraAdapter(this, list);
        LinearLayoutManager layoutManagerConfigura = new LinearLayoutManager(this);
        rvConfiguraProducto.setLayoutManager(layoutManagerConfigura);
        rvConfiguraProducto.setAdapter(adapterConfiguraProducto);

    }


    @Override
    public void onSuccess(Object o, List lista, int indice) {

    }

    @Override
    public void onError(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show();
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
    public void loadData() {
        // When the selected product type is 20, the report label, calculate button and total row
        // are hidden and the prompt asks for an amount to recharge.
        if (t.tipoProductoSeleccionado == 20) {
            tv2.setVisibility(View.INVISIBLE);
            tvTipoReporte.setVisibility(View.INVISIBLE);
            btnCalcular.setVisibility(View.GONE);
            lnTotal.setVisibility(View.GONE);
            tv3.setText("Ingrese el monto a recargar");
        } else {
            tvTipoReporte.setText(t.tipoReporteDescripcion);
        }
    }

    @Override
    public void loadViews(View view) {
        rvConfiguraProducto = (RecyclerView) findViewById(R.id.rvConfiguraProducto);
        edtCantidadProductos = (CustomEditText) findViewById(R.id.edtCantidadProductos);
        tvTipoReporte = (TextView) findViewById(R.id.tvTipoReporte);
        tvTotal = (TextView) findViewById(R.id.tvTotal);
        btnAdquirir = (Button) findViewById(R.id.btnAdquirir);
        btnCalcular = (Button) findViewById(R.id.btnCalcular);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv2 = (TextView) findViewById(R.id.tv2);
        lnTotal = (LinearLayout) findViewById(R.id.lnTotal);
        btnAdquirir.setOnClickListener(this);
        btnCalcular.setOnClickListener(this);
        lnlHideKeyboard = (LinearLayout) findViewById(R.id.lnlHideKeyboard);
        // The stored premium flag decides the color of the buy button.
        boolean isPremium = new DataManager(this).esPremium();
        SentinelUtil.changeColorButtonIsOrNotPremium(btnAdquirir, isPremium);
    }

    @Override
    public void getIntents() {

    }

    @Override
    public void itemSelecionadoAdapter(Object o, List lista, int indice, int accion) {

    }

    @Override
    public void onClick(View view) {
        String cantidadProductos = edtCantidadProductos.getText().toString();
        int id = view.getId();
        if (id == R.id.btnAdquirir) {
                if (configuraProductoPresenter.validar(t, edtCantidadProductos, tvTotal.toString())) {
                    // An empty quantity is passed as 0 instead of being parsed; the returned total
                    // is also shown in tvTotal by the presenter.
                    t.totalConsulta = configuraProductoPresenter
                            .validarCalculo(!cantidadProductos.isEmpty() ?
                                            Integer.parseInt(cantidadProductos) : 0,
                                    t,
                                    tvTotal);
                    // The total is copied unchanged into totalDescuento, the value that
                    // CompraExitosaActivity formats as the amount paid.
                    t.totalDescuento = t.totalConsulta;
                    t.cantidadConsulta = edtCantidadProductos.getText().toString();
                    t.descripcion = configuraProductoPresenter.cargarDescripcion(t.tipoProd,
                            edtCantidadProductos.getText().toString());
                    // The cast truncates, so a total of 0.5 counts as zero and shows "Monto no
                    // válido" instead of moving on to identity validation.
                    if ((int) t.totalConsulta != 0)
                        configuraProductoPresenter.validateViso();
                    else
                        onError("Monto no v\u00e1lido");
                }
        } else if (id == R.id.btnCalcular) {
                // Only recomputes and displays the total; the returned value is not stored in t,
                // so a later purchase recalculates it.
                configuraProductoPresenter.validarCalculo(cantidadProductos.isEmpty() ? 0 :
                        Integer.parseInt(cantidadProductos), t, tvTotal);
                InputMethodManager inputMethodManager = (InputMethodManager)
                        this.getSystemService(
                                INPUT_METHOD_SERVICE);
                // The keyboard is hidden using the window token of the lnlHideKeyboard container.
                inputMethodManager.hideSoftInputFromWindow(
                        lnlHideKeyboard.getWindowToken(),
                        0);
        }
    }

    /**
     * Public, with no caller inside this class; it records origin "C" in DataManager before
     * opening the identity validation screen.
     */
    public void showValidateVisoActiviy() {
        DataManager dataManager = new DataManager(this);
        dataManager.saveOrigenValidateViso("C");
        Intent intent = new Intent(this, ComValidateIdentityActivity.class);
        startActivity(intent);
    }

    public void showCompraActivity() {
        startActivity(new Intent(this, CompraActivity.class));
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The shared store state is saved under "Objeto" so that onRestoreInstanceState can assign
        // it back to t.
        savedInstanceState.putSerializable("Objeto", this.t);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After restore, t holds the deserialized copy, which became the shared instance.
        t = (TiendaSingleton) savedInstanceState.getSerializable("Objeto");
    }
}
