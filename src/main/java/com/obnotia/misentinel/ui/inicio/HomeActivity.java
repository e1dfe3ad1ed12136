/*
 * Hosts the main navigation: a left menu pane and a content pane whose five fragments are created
 * once in onCreate and swapped by menu(). Switching is driven by the four bottom buttons, the
 * stored start page and a launch extra. The activity also holds the current Servicio, mirrored in
 * SentinelUtil, and resets the store and menu singletons each time it resumes.
 */
package com.obnotia.misentinel.ui.inicio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.MenuSingleton;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.home.view.MenuFragment;
import com.obnotia.misentinel.ui.inicio.mis_reportes.view.TabReporteFragment;
import com.obnotia.misentinel.ui.inicio.tienda.view.TabTiendaFragment;
import com.obnotia.misentinel.ui.newhome.homefreemium.InicioFreemiumFragment;
import com.obnotia.misentinel.ui.newhome.homepremium.InicioPremiumFragment;
import com.obnotia.misentinel.ui.newpyme.home.PymeHomeFragment;
import com.obnotia.misentinel.ui.reporteshome.ReportesHomeFragment;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.List;

public class HomeActivity extends UserActivity implements ComunicaMenu, View.OnClickListener, HomeCallback {
	private Fragment[] misFragmentos;
	private Servicio objServicio;
	public Boolean validaRecuper;
	private String tipoNotificacion;

	private SaldoServicio saldoServicio;


	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Util.getPermisoNotificaciones(this);

		setContentView(R.layout.activity_home);
		enableEdgeToEdge(R.id.root_layout);

		this.findViewById(R.id.ib_home).setOnClickListener(this);
		this.findViewById(R.id.ib_report).setOnClickListener(this);
		this.findViewById(R.id.ib_consulta).setOnClickListener(this);
		this.findViewById(R.id.ib_pyme).setOnClickListener(this);

		// Keeps the notification type from the launch intent; without a "tipo" extra the field
		// stays null.
		if (getIntent().getStringExtra("tipo") != null) {
			tipoNotificacion = getIntent().getStringExtra("tipo");
		}

		// Index order matches menu(): 0 home, 1 reports hub, 2 pyme, 3 my reports, 4 store (page 3 of paginaInicial/menuButton).
		misFragmentos = new Fragment[5];

		BaseLoadFragment homeFragment;
		// Premium users get InicioPremiumFragment as home, everyone else InicioFreemiumFragment.
		homeFragment = new InicioFreemiumFragment();
		if (new DataManager(this).esPremium()) {
			homeFragment = new InicioPremiumFragment();
		}

		misFragmentos[0] = homeFragment;

		misFragmentos[1] = new ReportesHomeFragment();
		misFragmentos[2] = new PymeHomeFragment();

		misFragmentos[3] = new TabReporteFragment();
		misFragmentos[4] = new TabTiendaFragment();

		// Premium maps to colour code 0 and free to 1.
		if (!new DataManager(this).esPremium()) {
			SentinelUtil.codigoColor = 1;
		} else {
			SentinelUtil.codigoColor = 0;
		}

		setPerfil(SentinelUtil.codigoColor );


		// Start page 3 means the store, which lives at index 4, so paginaInicial 3 opens
		// misFragmentos[4]. A null start page opens home.
		if(SentinelUtil.paginaInicial!=null) {
			menu(SentinelUtil.paginaInicial == 3 ? 4 : SentinelUtil.paginaInicial);
		}else{
			menu(0);
		}
		Intent start = getIntent();
		if(start!=null) {
			// A menuButton extra, mapped the same way, runs menu() a second time. Its page
			// replaces the start page and adds a second back-stack entry.
			if (start.hasExtra("menuButton")) {
				int menuButton = start.getIntExtra("menuButton", 0);
				menu(menuButton == 3 ? 4 : menuButton);
			}
		}
	}

	@Override
	public void menu(int boton) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// Each call creates a new MenuFragment that gets the raw index under BOTONPULSADO, for
		// example 4 when the store opens.
		Fragment leftFragment = new MenuFragment();
		Bundle args = new Bundle();
		args.putInt("BOTONPULSADO", boton);
		leftFragment.setArguments(args);
		ft.replace(R.id.menu, leftFragment);

		// Out-of-range indices fall back to home, so menu(7) shows misFragmentos[0]. The same
		// fragment object is reused on every visit to a page.
		if (boton >= 0 && boton < misFragmentos.length) {
			ft.replace(R.id.contenido, misFragmentos[boton]);
		} else {
			ft.replace(R.id.contenido, misFragmentos[0]);
		}
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		// Every switch is pushed onto the back stack, so back walks through the pages visited
		// before.
		ft.addToBackStack(null);
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		// The report button opens my reports (3) and consulta opens the reports hub (1); none of
		// the four buttons opens the store at index 4.
		switch (v.getId()) {
			case R.id.ib_home:
				menu(0);
				break;
			case R.id.ib_report:
				menu(3);
				break;
			case R.id.ib_pyme:
				menu(2);
				break;
			case R.id.ib_consulta:
				menu(1);
				break;
		}
	}
	@Override
	public void onBackPressed() {
		int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
		List<Fragment> lisFragmentos = getSupportFragmentManager().getFragments();

		// With only one attached fragment there is no earlier page to show, so the activity
		// closes.
		if (lisFragmentos.size() == 1){
			finish();
		} else if (backStackEntryCount == 1) {
			// The first entry holds the start page: popping it would leave an empty screen.
			finish();
		} else {
			// Popping one entry restores both the menu and the content pane, since each menu()
			// transaction replaced both.
			getSupportFragmentManager().popBackStackImmediate();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("TAGS", "onDestroy: ");

	}

	@Override
	public void actualizarServicio(Servicio servicio) {
		// Stored in the field and in SentinelUtil. obtenerServicio prefers the field and falls
		// back to the static copy, for example when a new HomeActivity has not yet set its field.
		this.objServicio = servicio;
		SentinelUtil.servicio = servicio;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so store and menu singleton state is cleared
		// each time this screen resumes.
		TiendaSingleton.getInstance().reset();
		MenuSingleton.getInstance().MenuSingletonClear();
	}

	@Override
	public Servicio obtenerServicio() {
		if (objServicio != null)
			return objServicio;
		else
			return SentinelUtil.servicio;
	}

	public SaldoServicio getSaldoServicio() {
		return saldoServicio;
	}

	public void setSaldoServicio(SaldoServicio saldoServicio) {
		this.saldoServicio = saldoServicio;
	}


}
