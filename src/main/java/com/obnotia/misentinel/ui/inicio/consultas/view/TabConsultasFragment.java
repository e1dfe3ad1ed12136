/*
 * Hosts the consultations screen: a toolbar plus a tab strip bound to a ViewPager whose pages come
 * from ConsultasPagerAdapter. On view creation it asks DataManager for the user's services. Only
 * when that request succeeds does it pick and publish the selected service to the host, install
 * the adapter, attach the page listener, choose the starting tab and cache the list. The host,
 * reached through HomeCallback, holds the current service that the adapter, tab icons and profile
 * header read, while the starting item comes from static fields on SentinelUtil.
 */
package com.obnotia.misentinel.ui.inicio.consultas.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.HomeCallback;
import com.obnotia.misentinel.ui.inicio.consultas.adapter.ConsultasPagerAdapter;
import com.obnotia.misentinel.ui.reporte.busqueda.TabBusquedaFragment;
import com.obnotia.misentinel.ui.reporte.busqueda.TabHistorialEmpresarialFragment;
import com.obnotia.misentinel.ui.reporte.busqueda.TabHistorialFragment;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;
import com.obnotia.misentinel.util.VPUtils;

import java.util.ArrayList;

public class TabConsultasFragment extends BaseFragment implements View.OnClickListener {
    private DataManager dataManager;

    /**
     * Set only when the attaching context implements HomeCallback, and null otherwise.
     * isCallbackDifferentNull checks this before the service is read.
     */
    private HomeCallback callback;
    private ConsultasPagerAdapter adapter;
    private PreferencesHelper.Session prefSession;

    private static int CALLBACK_ISNULL = 0;
    private static int CALLBACK_ISNOTNULL = 1;

    Toolbar toolbar;

    ViewPager mViewPager;
    TabLayout mTabLayout;

    public TabConsultasFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeCallback) {
            this.callback = (HomeCallback) context;
        }
        prefSession = new PreferencesHelper.Session(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consultas, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.consulta));
        SentinelUtil.paginaInicial = 1;
        mViewPager = view.findViewById(R.id.pager);

        mTabLayout = view.findViewById(R.id.tablayout);

        dataManager = new DataManager(getActivity());

        // The tab layout is bound before any adapter exists. setupWithViewPager also follows later
        // setAdapter calls, so the tabs appear once the success path installs the adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        // The service request is asynchronous, so the adapter and tab selection are set up in its
        // success callback, after this method has already returned the view.
        getInfoService(toolbar);
        String token = FirebaseMessaging.getInstance().getToken().toString();
        FirebaseServicesToken firebaseServicesToken = new FirebaseServicesToken();
        firebaseServicesToken.onNewToken(token);
        Bundle bundle =new Bundle();
        bundle.putString("Plataforma", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("VerInicioReportes", bundle);

        return view;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void getInfoService(Toolbar toolbar) {
        dataManager.obtenerServicios(new DataCallback<ArrayList<Servicio>>() {
            @Override
            public void onSuccess(ArrayList<Servicio> response) {
                // With a single service, or a saved position past the end of the list, index 0 is
                // used. An empty response selects no service.
                int position = 0;
                if (response.size() > 1 && prefSession.getServicesPosition() < response.size())
                    position = prefSession.getServicesPosition();
                if (!response.isEmpty())
                    callback.actualizarServicio(response.get(position));
                // Stores the chosen index, so an out-of-range saved index is reset for the next
                // visit. For example, a saved 5 with three services stores 0, and an empty list
                // also stores 0.
                prefSession.saveServicesPosition(position);
                // The listener is attached before the adapter exists but reads the adapter field
                // only when page events fire, after comprobarCallback has assigned it.
                // comprobarCallback2 then moves to the starting page, which can fire those events.
                addOnPageListener();
                comprobarCallback(toolbar);
                comprobarCallback2();
                dataManager.guardarServiciosCombo(response);

            }

            // On either error nothing is set up, so the pager keeps no adapter and shows no pages.
            @Override
            public void onError(String message) {

            }

            @Override
            public void onErrorWs(String message) {

            }
        });

    }

    private void addOnPageListener() {
        // A one-element array gives the anonymous listener a flag it can change, since the local
        // variables it captures must be effectively final.
        final boolean[] isPrimerInicio = {true};

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only the first scroll event starts the current page
                if (isPrimerInicio[0]) {
                    isPrimerInicio[0] = false;
                    // The current page's fragment may not be registered yet. In that case null is
                    // passed on and iniciarSegunFragmentActual does nothing.
                    Fragment fragment = adapter.getRegisteredFragment(mViewPager.getCurrentItem());

                    iniciarSegunFragmentActual(fragment);
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem());


                }
            }

            @Override
            public void onPageSelected(int position) {

                if (isCallbackDifferentNull()) {
                    iniciarSegunFragmentActual(adapter.getRegisteredFragment(position));
                } else {
                    iniciarSegunFragmentActual(adapter.getRegisteredFragment(position));
                }
                VPUtils.pagerSelected(position, mTabLayout, callback.obtenerServicio().getTipServ(), dataManager.esPremium());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void comprobarCallback(Toolbar toolbar) {
        if (isCallbackDifferentNull()) {
            // The adapter is built from the host's current service, and the profile header gets
            // the code from obtenerCodigoSegunServicio(1).
            adapter = obtenerAdaptador(CALLBACK_ISNOTNULL);
            mViewPager.setAdapter(adapter);
            VPUtils.getIconTab(mTabLayout, callback.obtenerServicio().getTipServ(),dataManager.esPremium());
            Util.setPerfil(null, obtenerCodigoSegunServicio(1), getActivity(), toolbar, mTabLayout);

            String token = FirebaseMessaging.getInstance().getToken().toString();
            FirebaseServicesToken firebaseServicesToken = new FirebaseServicesToken();
            firebaseServicesToken.onNewToken(token);

            Bundle bundle =new Bundle();
            bundle.putString("Plataforma", "Android");
            // Type 20 logs the personal report event and type 14 the third-party one. Other types
            // log nothing here.
            if (callback.obtenerServicio().getTipServ()==20) {
                FirebaseAnalytics.getInstance(getContext()).logEvent("VerReportePersonal", bundle);
            }else if(callback.obtenerServicio().getTipServ()==14){
                FirebaseAnalytics.getInstance(getContext()).logEvent("VerReporteTerceros", bundle);
            }
        } else {
            // Without a host service, the adapter gets a new Servicio(0, "0"), and no icons,
            // profile or analytics are set.
            adapter = obtenerAdaptador(CALLBACK_ISNULL);
            mViewPager.setAdapter(adapter);

        }
    }

    private void comprobarCallback2() {
        // Only premium accounts get any tab adjustment here.
        if (isPremium()) {
            if (isItemCurrentDifferentActual()) {
                if (isCallbackDifferentNull()) {
                    // A stored item equal to 2 with type 14 only swaps the first tab's icon to
                    // search. Any other type first goes to page 0 and refreshes the icons. Both
                    // cases then move to the stored item.
                    if (SentinelUtil.setCurrentItem.equals(2)) {
                        if(callback.obtenerServicio().getTipServ() == 14){
                            mTabLayout.getTabAt(0).setIcon(R.drawable.ic_search);
                        }
                        else{
                            mViewPager.setCurrentItem(0);
                            VPUtils.getIconTab2(mTabLayout, callback.obtenerServicio().getTipServ());
                        }

                        mViewPager.setCurrentItem(SentinelUtil.setCurrentItem);

                    } else {
                        mViewPager.setCurrentItem(0);
                        VPUtils.getIconTab2(mTabLayout, callback.obtenerServicio().getTipServ());
                    }
                }
            } else {
                // With no stored item, the first tab is selected and the icons are refreshed.
                mTabLayout.getTabAt(0).select();
                VPUtils.getIconTab2(mTabLayout, callback.obtenerServicio().getTipServ());
            }
        }
    }

    /**
     * Both branches assign the adapter field as well as returning it. An option matching neither
     * returns the previous adapter unchanged.
     */
    private ConsultasPagerAdapter obtenerAdaptador(int option) {
        if (option == CALLBACK_ISNOTNULL) {
            adapter = new ConsultasPagerAdapter(getChildFragmentManager(), dataManager.esPremium(), dataManager.obtenerCodFlash(), callback.obtenerServicio());
        } else if (option == CALLBACK_ISNULL) {
            adapter = new ConsultasPagerAdapter(getChildFragmentManager(), dataManager.esPremium(), dataManager.obtenerCodFlash(), new Servicio(0, "0"));
        }
        return adapter;
    }

    /**
     * Starts from the given code: type 0 keeps it, type 14 gives 0 only for premium accounts and
     * keeps it otherwise, and any other type gives 3. Called with 1 as in comprobarCallback, type
     * 0 gives 1, type 14 gives 0 for premium and 1 otherwise, and type 20 gives 3.
     */
    private int obtenerCodigoSegunServicio(int codigoPersona) {
        int codigoActual = codigoPersona;
        int servicio = callback.obtenerServicio().getTipServ();
        switch (servicio) {
            case 0:
                break;
            case 14:
                if (new DataManager(getActivity()).esPremium()) {
                    codigoActual = 0;
                }
                break;
            default:
                codigoActual = 3;
                break;
        }
        return codigoActual;
    }

    /**
     * True only when the host exists and has a current service. This guards the calls that read
     * the service's type.
     */
    private boolean isCallbackDifferentNull() {
        return callback != null && callback.obtenerServicio() != null;
    }


    private boolean isPremium() {
        return dataManager.esPremium();
    }

    /**
     * True whenever the static SentinelUtil.setCurrentItem holds a value, including 0.
     */
    private boolean isItemCurrentDifferentActual() {
        return SentinelUtil.setCurrentItem != null;
    }

    /**
     * Calls iniciar on whichever page type the fragment is. Null or any other fragment is ignored,
     * since instanceof is false for null.
     */
    private void iniciarSegunFragmentActual(Fragment fragment) {
        if (fragment instanceof TabBusquedaFragment)
            ((TabBusquedaFragment) fragment).iniciar();


        if (fragment instanceof TabHistorialEmpresarialFragment)
            ((TabHistorialEmpresarialFragment) fragment).iniciar();


        if (fragment instanceof TabHistorialFragment)
            ((TabHistorialFragment) fragment).iniciar();

    }

    @Override
    public void onClick(View view) {

    }

}
