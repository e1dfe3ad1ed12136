/*
 * Shows a comparison list in a RecyclerView and styles its two column headers according to the
 * product type held in the shared TiendaSingleton. onCreate sets the layout, binds the views,
 * attaches the adapter and then applies the header styling. loadViews must run before init and
 * loadData, because both use the fields it fills. Every GenericView callback here except
 * loadViews, init and loadData has an empty body, so the screen ignores presenter results. The
 * home action asks UserActivity to go to the main menu before default handling runs.
 */
package com.obnotia.misentinel.ui.tienda.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.tienda.adapter.ComparaAdapter;

import java.util.List;

public class ComparaActivity extends UserActivity implements GenericView {

    /**
     * The reference is taken once in the constructor; loadData reads tipoProductoSeleccionado from
     * it during onCreate.
     */
    private TiendaSingleton tiendaSingleton;
    private String titulo;
    private RecyclerView rvCompara;
    private TextView tvTitle1, tvTitle2;

    public ComparaActivity(){
        this.tiendaSingleton = TiendaSingleton.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compara);

        enableEdgeToEdge(R.id.root_layout);


        // The argument is null because views are looked up with findViewById on the activity's own
        // content view. That lookup only works after setContentView.
        loadViews(null);
        init();
        loadData();
    }

    @Override
    public void getIntents() {

    }

    @Override
    public void loadData() {
        // Any product type other than 56, 14 or 31 keeps the headers as the layout defines them.
        // Case 14 changes colours only, so the layout's header text stays.
        switch (tiendaSingleton.tipoProductoSeleccionado){
            case 56:
                tvTitle1.setText("Gratuito");
                tvTitle2.setText("Premium");
                tvTitle1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvTitle2.setTextColor(getResources().getColor(R.color.premiun_ends));
                break;
            case 14:
                tvTitle1.setTextColor(getResources().getColor(R.color.azul));
                tvTitle2.setTextColor(getResources().getColor(R.color.premiun_ends));
                break;
            case 31:
                getTxtTitulo().setText("Beneficios");
                // INVISIBLE keeps the first header's space in the row, whereas GONE would let the
                // second header shift into it.
                tvTitle1.setVisibility(View.INVISIBLE);
                tvTitle2.setTextColor(getResources().getColor(R.color.azul));
                tvTitle2.setText("SENTINEL PYME");
                // This cast requires tvTitle2's parent to be a LinearLayout, and the width of 280
                // is in pixels, not dp.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle2.getLayoutParams();
                params.width = 280;
                tvTitle2.setLayoutParams(params);
                tvTitle2.setGravity(Gravity.CENTER);
                break;
        }
    }

    @Override
    public void showProgressDia(String tag) {

    }

    @Override
    public void hideProgressDia() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onErrorWs(String msg) {

    }

    @Override
    public void onSuccess(Object obj, List list, int TAG) {

    }

    @Override
    public void itemSelecionadoAdapter(Object obj, List listOrigen, int position, int accion) {

    }

    @Override
    public void loadViews(View viewInflate) {
        rvCompara = findViewById(R.id.rvCompara);
        tvTitle1 = findViewById(R.id.tvTitle1);
        tvTitle2 = findViewById(R.id.tvTitle2);
    }

    @Override
    public void init() {
        // The adapter is built from this activity alone; no data from the singleton is passed to
        // it here.
        ComparaAdapter comparaAdapter = new ComparaAdapter(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCompara.setLayoutManager(mLayoutManager);
        rvCompara.setAdapter(comparaAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            // Only the flag is set here; super still handles the item and provides the return
            // value.
            setGoMainMenu(true);
        }
        return super.onOptionsItemSelected(item);
    }

}
