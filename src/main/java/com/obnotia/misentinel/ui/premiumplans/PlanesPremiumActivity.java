/*
 * Shows the monthly, semiannual and annual Premium plans with prices fetched from the tariff
 * service, and opens the purchase screen for the plan the user taps. onCreate binds the views and
 * listeners and calls getData. Its callback stores each matching tariff entry and its price in
 * fields, then putData shows a row only for plans that received a price. The three buy buttons
 * read those fields at tap time, and goToPremium ignores taps until a successful response has set
 * datafinished. The chosen plan reaches CompraActivity through TiendaSingleton plus one intent
 * extra.
 */
package com.obnotia.misentinel.ui.premiumplans;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.TarifarioApiHelper;
import com.obnotia.misentinel.model.data.api.request.tienda.TarifarioRequest;
import com.obnotia.misentinel.model.data.api.response.tienda.ObjetoTiendaResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.tienda.interactor.TiendaInteractor;
import com.obnotia.misentinel.ui.tienda.view.CompraActivity;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class PlanesPremiumActivity extends BaseActivity {
    ImageView goback,info1,info2,info3;
    Button btn_semestral,btn_anual,btn_mensual;
    TextView tv_price_anual,tv_price_semestral,tv_price_mensual;
    RelativeLayout rlmensual,rlsemestral,rlanual;
    /**
     * An empty string means no price was received, and putData hides that plan's row.
     */
    String price_mensual ="",price_semestral ="",price_anual="";
    /**
     * These are placeholders until onSuccess replaces them. A plan missing from the response keeps
     * its blank object, but its row is hidden.
     */
    TiendaResponse tiendaResponseMensual = new TiendaResponse();
    TiendaResponse tiendaResponseSemestral = new TiendaResponse();
    TiendaResponse tiendaResponseAnual = new TiendaResponse();
    /**
     * Only onSuccess sets this, and until then all three buy buttons do nothing.
     */
    boolean datafinished = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_plans);
        enableEdgeToEdge(R.id.root_layout);

        tv_price_anual = findViewById(R.id.tv_price_anual);
        tv_price_semestral = findViewById(R.id.tv_price_semestral);
        tv_price_mensual = findViewById(R.id.tv_price_mensual);
        goback = findViewById(R.id.goback);
        rlmensual = findViewById(R.id.rlmensual);
        rlsemestral = findViewById(R.id.rlsemestral);
        rlanual = findViewById(R.id.rlanual);
        info1 = findViewById(R.id.info1);
        info2 = findViewById(R.id.info2);
        info3 = findViewById(R.id.info3);
        btn_semestral = findViewById(R.id.btn_semestral);
        btn_anual = findViewById(R.id.btn_anual);
        btn_mensual = findViewById(R.id.btn_mensual);
        sendEvent("VerPlanesPremium",false);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three info icons open the same plans dialog, creating a new one on each tap.
        info1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPlans planes = new DialogPlans(PlanesPremiumActivity.this);
                planes.show();
            }
        });
        info2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPlans planes = new DialogPlans(PlanesPremiumActivity.this);
                planes.show();
            }
        });
        info3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPlans planes = new DialogPlans(PlanesPremiumActivity.this);
                planes.show();
            }
        });

        // The request starts before the buy listeners are attached, which does no harm because the
        // listeners read the response fields and datafinished only when tapped.
        getData();

        btn_anual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the button is tapped, so it holds whatever onSuccess
                // stored, not the placeholder present at registration.
                goToPremium(tiendaResponseAnual);
            }
        });

        btn_mensual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPremium(tiendaResponseMensual);
            }
        });

        btn_semestral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPremium(tiendaResponseSemestral);
            }
        });

    }

    private void goToPremium(TiendaResponse response) {
        // Blocks a purchase while only placeholder responses exist, whether the list has not
        // arrived yet or the request failed.
        if(!datafinished){
            return;
        }
        // The singleton is filled before startActivity, so every value is already set when the
        // purchase screen starts.
        TiendaSingleton.getInstance().tiendaResponse = response;
        TiendaSingleton.getInstance().tipoReporteDescripcion =  response.getFaTarDes();
        TiendaSingleton.getInstance().totalConsulta =  Util.stringNullDecimal(response.getFATarMonTotal());
        TiendaSingleton.getInstance().tipoProd =  "20";
        TiendaSingleton.getInstance().cantidadConsulta =  "1";
        // 56 is the same tariff code that getData sends.
        TiendaSingleton.getInstance().tipoProductoSeleccionado = 56;
        Intent intento = new Intent(PlanesPremiumActivity.this, CompraActivity.class);
        // The plan's FATarFlgRecu value travels as an intent extra rather than through the
        // singleton.
        intento.putExtra("FATarFlgRecu",response.getFATarFlgRecu());
        startActivity(intento);
    }

    private void getData() {

        TarifarioRequest request = new TarifarioRequest();
        DataManager data = new DataManager(this);
        request.setUsuario(data.obtenerUsuario());
        request.setSesionId(data.obtenerSession());
        // Tariff code 56 picks the entries this screen scans for the three plans.
        request.setCodTarifa("56");
        TiendaInteractor interactor = new TiendaInteractor(new TarifarioApiHelper());

        interactor.obtenerReporteDeudasDetallado(new DataCallback() {

            @Override
            public void onSuccess(Object respuesta) {
                // Set before the list is scanned, so any successful response enables purchases.
                datafinished = true;
                ObjetoTiendaResponse objetoTiendaResponse = (ObjetoTiendaResponse) respuesta;
                List<TiendaResponse> list = objetoTiendaResponse.getTarifario();
                // Entries are matched by exact description text. Any other description is ignored,
                // and a repeated description overwrites the earlier match.
                for(TiendaResponse res : list){
                    if("Sentinel Premium mensual".equals(res.getFaTarDes())){
                        tiendaResponseMensual = res;
                        price_mensual = res.getFATarMonTotal();
                    }else if("Sentinel Premium anual".equals(res.getFaTarDes())){
                        tiendaResponseAnual = res;
                        price_anual = res.getFATarMonTotal();
                    }else if("Sentinel Premium semestral".equals(res.getFaTarDes())){
                        tiendaResponseSemestral = res;
                        price_semestral = res.getFATarMonTotal();
                    }
                }
                // Runs once the whole list has been scanned, so each row reflects the final match.
                putData();

            }

            // On either error nothing is stored, datafinished stays false and putData is not
            // called. The rows keep their layout visibility and taps are ignored.
            @Override
            public void onError(String error) {
            }

            @Override
            public void onErrorWs(String error) {

            }
        }, request);
    }

    private void putData() {
        // Each plan is handled on its own, so a missing price hides only that row. For a price of
        // 19.90 the monthly text reads S/19.90 / mes.
        if(price_mensual.equals("")){
            rlmensual.setVisibility(View.GONE);
        }else {
            rlmensual.setVisibility(View.VISIBLE);
            tv_price_mensual.setText("S/" + price_mensual + " / mes");
        }
        if(price_semestral.equals("")){
            rlsemestral.setVisibility(View.GONE);
        }else {
            rlsemestral.setVisibility(View.VISIBLE);
            tv_price_semestral.setText("S/" + price_semestral+ " / Semestre");
        }
        if(price_anual.equals("")){
            rlanual.setVisibility(View.GONE);
        }else {
            rlanual.setVisibility(View.VISIBLE);
            tv_price_anual.setText("S/" + price_anual+ " / Anual");
        }
    }
}
