/*
 * Shows a client's credit lookup as swipeable tabs: one client tab, or client and spouse tabs. It
 * reads document numbers, the service number, a tab count and a profile code from the launching
 * intent, then creates the tab fragments from those fields. The same activity implements
 * SabioCallback and keeps the client's name parts from actualizarCliente, so the obtener getters
 * can return them later. The extras must be read before setupViewPager, because the fragments are
 * created from those fields.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.SabioCallback;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.adapter.ViewPagerAdapter;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.fragment.SabioTabClienteFragment;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.fragment.SabioTabConyugeFragment;

public class SabioConsCrediticiaActvity extends UserActivity implements SabioCallback {

    private Integer codigoPerfil;
    private String tipoDocCli;
    private String docCliente;
    private String tipoDocCony;
    private String docConyuge;
    private int cont;
    private String nombre;
    private String nroServicio;
    private String apePat;
    private String apeMat;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String completo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabio_viewpager);
        enableEdgeToEdge(R.id.root_layout);

        // Take values from the previous activity
        Bundle data = getIntent().getExtras();
        // The launching intent must carry extras; every value below comes from that one Bundle.
        tipoDocCli = data.getString("tipo_doc_cli");
        docCliente = data.getString("num_doc_cli");
        tipoDocCony = data.getString("tipo_doc_cony");
        docConyuge = data.getString("num_doc_cony");
        // Bundle.getInt returns 0 when the key is absent, so a missing count gives cont 0, and
        // setupViewPager then builds both tabs.
        cont = data.getInt("cont");
        nroServicio = data.getString("nroServicio");
        // getInt returns a primitive int that is boxed here, so a missing "codigo" becomes 0 and
        // setPerfil(0) is called.
        codigoPerfil = data.getInt("codigo");
        viewPager = findViewById(R.id.viewpager);
        if(codigoPerfil!=null){  setPerfil(codigoPerfil); }
        setupViewPager(viewPager, cont);

        //TabLayout
        tabLayout = findViewById(R.id.tabs);
        // Must run after setupViewPager, because the tab strip builds its tabs from the adapter
        // already set on the pager.
        tabLayout.setupWithViewPager(viewPager);
        setIconBack();

    }

    /**
     * Only a count of exactly 1 gives a single client tab; any other value, such as 0 or 2, also
     * adds the spouse tab built from the cónyuge document fields.
     */
    private void setupViewPager(ViewPager viewPager, int cont) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if(cont==1){
                adapter.addFragment( SabioTabClienteFragment.newInstance(docCliente,tipoDocCli, nroServicio), "CLIENTE" );
        } else {
                adapter.addFragment(SabioTabClienteFragment.newInstance(docCliente, tipoDocCli, nroServicio), "CLIENTE");
                adapter.addFragment(SabioTabConyugeFragment.newInstance(docConyuge, tipoDocCony, nroServicio), "CÓNYUGE");

        }
        viewPager.setAdapter( adapter );
    }

    /**
     * Stores the client's name parts for the four getters below; until this is called, each getter
     * returns null.
     */
    @Override
    public void actualizarCliente(String nombre, String apePat, String apeMat, String completo) {
        this.nombre = nombre;
        this.apePat = apePat;
        this.apeMat = apeMat;
        this.completo = completo;
    }

    @Override
    public String obtenerNombreCliente() {
        return nombre;
    }

    @Override
    public String obtenerApePatCliente() {
        return apePat;
    }

    @Override
    public String obtenerApeMatCliente() {
        return apeMat;
    }

    @Override
    public String obtenerCompletoCliente() {
        return completo;
    }

}
