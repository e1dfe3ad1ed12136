/*
 * Drives the home tab: a service spinner, an auto-advancing image slider with page dots, a list of
 * action buttons and three cards. User actions go to HomePresenterImpl, which calls back into the
 * public methods here to change visibility, show dialogs or navigate. The service list comes from
 * a session cache in PreferencesHelper when one is present, and otherwise from the presenter,
 * whose answer arrives in onSuccess with action 0. Views are bound by ButterKnife inside
 * onActivityCreated, so every bound field is null until then. Moving to another tab replaces both
 * the menu and content containers in one back-stack entry.
 */
package com.obnotia.misentinel.ui.inicio.home.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.HomeButton;
import com.obnotia.misentinel.model.SliderHome;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.InformationDialogBranding;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.inicio.HomeCallback;
import com.obnotia.misentinel.ui.inicio.consultas.view.TabConsultasFragment;
import com.obnotia.misentinel.ui.inicio.home.adapter.AsyncLoopSlider;
import com.obnotia.misentinel.ui.inicio.home.adapter.ComboAdapter;
import com.obnotia.misentinel.ui.inicio.home.adapter.HomeAdapter;
import com.obnotia.misentinel.ui.inicio.home.adapter.SliderPagerAdapter;
import com.obnotia.misentinel.ui.inicio.home.presenter.HomePresenterImpl;
import com.obnotia.misentinel.ui.inicio.thirdpartyreports.TabCompraReportesTercerosFragment;
import com.obnotia.misentinel.ui.premiumplans.PlanesPremiumActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.FreemiumReporteActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.sabio.SabioBusquedaActivity;
import com.obnotia.misentinel.ui.tienda.view.DetalleProductoActivity;
import com.obnotia.misentinel.ui.widget.CustomSpinner;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the spinner selection listener, the presenter's view and the slider page listener, so
 * all three event streams land in this object's shared fields.
 */
public class TabHomeFragment extends BaseLoadFragment implements AdapterView.OnItemSelectedListener, GenericView, ViewPager.OnPageChangeListener {
    /**
     * Set only when the host activity implements HomeCallback; otherwise it stays null and
     * actualizarbotones skips the host notification.
     */
    private HomeCallback callback;
    private HomePresenterImpl presenter;
    private PreferencesHelper.Session prefSession;
    private AsyncLoopSlider asyncLoop;

    /**
     * Service last passed to actualizarbotones; the Sabio intent and the browser redirect read it,
     * so those paths expect it to be set first.
     */
    private Servicio servicio;

    /**
     * Spinner index kept across recreation under the "valueSpinner" key; null means no item has
     * been selected yet, so nothing is saved.
     */
    private Integer spinnerPosition = null;
    /**
     * Non-empty list last shown in the spinner; validateSpnServices opens the queries tab only
     * when this holds at least one entry.
     */
    private ArrayList<Servicio> lista;
    private HomeAdapter homeAdapter;

    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    @BindView(R.id.spServicios)
    CustomSpinner spServicios;

    @BindView(R.id.crdSabio)
    CardView crdSabio;

    @BindView(R.id.lnEmpresarial)
    View lnEmpresarial;


    @BindView(R.id.pager)
    ViewPager mViewPager;
    SliderPagerAdapter sliderPagerAdapter;

    /**
     * dotsCount equals the slider adapter count at the time initSliderDots ran, and onPageSelected
     * loops over it, so dots and dotsCount are rebuilt together whenever the slider list is
     * replaced.
     */
    private int dotsCount;
    private ArrayList<ImageView> dots;

    @BindView(R.id.layout_dots)
    LinearLayout layoutDots;

    @BindView(R.id.rcv_button_home)
    RecyclerView rcvButtonHome;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeCallback) {
            callback = (HomeCallback) context;
        }
        prefSession = new PreferencesHelper.Session(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HomePresenterImpl(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the index saved in onSaveInstanceState; Bundle.getInt returns 0 when the key is
        // absent.
        if (savedInstanceState != null) {
            spinnerPosition = savedInstanceState.getInt("valueSpinner");
        }
        if (spinnerPosition != null && spServicios != null) {
            spServicios.setSelection(spinnerPosition);
        }
        // The layout is inflated into the fragment's existing root and bound only here, so
        // loadViews must come after ButterKnife.bind to see non-null views.
        View view = inflateView(R.layout.fragment_home, (ViewGroup) getView());
        ButterKnife.bind(this, view);
        loadViews(view);
        setView(view);
    }


    @Override
    public void getIntents() {

    }

    @Override
    public void init() {

    }

    @Override
    public void loadViews(View view) {
        // The loop pages mViewPager automatically; it is created before the page listener is added
        // so that onPageSelected can forward the index to it.
        asyncLoop = new AsyncLoopSlider(getContext(), mViewPager);

        presenter.initValues();

        // Resets the shared static start page to 0 each time the views are built.
        SentinelUtil.paginaInicial = 0;
        spServicios.setOnItemSelectedListener(this);
        obtenerServicios();

        mViewPager.addOnPageChangeListener(this);

        // Guarded so the loop is not started twice; onStart calls onStartLoading again without
        // this check.
        if (!asyncLoop.isStarted()) {
            asyncLoop.onStartLoading();
        }
    }

    @Override
    public void loadData() {
    }

    /**
     * All three cards route here; the view id decides which presenter action runs.
     */
    @OnClick({R.id.crdSabio, R.id.crdAnalisis, R.id.crdResumen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.crdSabio:
                presenter.actionConsultaSabio();
                break;
            case R.id.crdAnalisis:
                presenter.actionAnalisis();
                break;
            case R.id.crdResumen:
                presenter.actionResumen();
                break;
            default:
                break;
        }
    }

    /**
     * Tints the spinner background and the progress bar with the premium color.
     */
    public void showTextColorSpnPremium() {
        this.spServicios.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.premium)));
        this.progressBar1.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.premium)));
    }

    /**
     * An empty list is ignored, which leaves the previous adapter and lista unchanged; the same
     * happens when getActivity returns null because the fragment is detached.
     */
    private void cargarSpinner(ArrayList<Servicio> list) {
        if (getActivity() != null) {
            if (list.size() > 0) {
                lista = list;
                ComboAdapter adaptador = new ComboAdapter(getActivity(), list);
                adaptador.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spServicios.setAdapter(adaptador);
            }
        }
    }

    @Override
    public void itemSelecionadoAdapter(Object item, List objects, int action, int adapterPosition) {

    }

    /**
     * Records the service for later navigation, tells the host activity, then reapplies the
     * profile colors from the static SentinelUtil.codigoColor.
     */
    public void actualizarbotones(Servicio servicio) {
        if (callback != null) {
            callback.actualizarServicio(servicio);
        }
        this.servicio = servicio;
        Util.setPerfil(null, SentinelUtil.codigoColor, getActivity(), null);
    }

    public void visibleLnEmpresarial() {
        lnEmpresarial.setVisibility(View.VISIBLE);
    }

    public void goneLnEmpresarial() {
        lnEmpresarial.setVisibility(View.GONE);
    }

    public void visibleCrdSabio() {
        crdSabio.setVisibility(View.VISIBLE);
    }

    public void goneCrdSabio() {
        crdSabio.setVisibility(View.GONE);
    }

    /**
     * Passes the static color code, the service number and whether the Sabio flag equals "F"
     * ignoring case; for example "f" gives true and "T" gives false.
     */
    public void navigateToSabioBusquedaActivity() {
        Intent intent = new Intent(getActivity(), SabioBusquedaActivity.class);
        intent.putExtra("codigo", SentinelUtil.codigoColor);
        intent.putExtra("nroServicio", servicio.getNroServicio());
        intent.putExtra("sabioTipo", servicio.getFlgSabio().equalsIgnoreCase("F"));
        startActivity(intent);
    }

    /**
     * Request codes 100 and 101 tie these confirmation dialogs to the browser codes "AC" and "RV"
     * in onClickDialogButton.
     */
    public void analisis() {
        showMessageDialog(getString(R.string.app_name), getString(R.string.sera_redireccionado), 100,
                getString(R.string.aceptar), getString(R.string.cancelar));
    }

    public void resumen() {
        showMessageDialog(getString(R.string.app_name), getString(R.string.sera_redireccionado), 101,
                getString(R.string.aceptar), getString(R.string.cancelar));
    }

    /**
     * Ignored while the progress bar is visible, that is, while the service list is still loading;
     * the value 0 or 2 is stored in SentinelUtil.setCurrentItem before the queries fragment is
     * shown.
     */
    public void consultaReporte() {
        if (progressBar1 != null && progressBar1.getVisibility() == View.GONE) {
            validateSpnServices(0);
        }
    }

    public void consultaFlash() {
        if (progressBar1 != null && progressBar1.getVisibility() == View.GONE) {
            validateSpnServices(2);
        }
    }

    /**
     * Requires both a non-empty spinner and a non-empty lista; if either is empty, the call does
     * nothing.
     */
    private void validateSpnServices(int item) {
        if (spServicios != null && spServicios.getCount() > 0) {
            if (lista != null && lista.size() > 0) {
                TabConsultasFragment fragment = new TabConsultasFragment();
                SentinelUtil.setCurrentItem = item;
                pasarFragment(fragment, 5);
            }
        }
    }

    /**
     * Replaces the menu container with a new MenuFragment whose BOTONPULSADO argument is index (5
     * for the queries tab, 3 for third-party reports) and the content container with fragment, all
     * in one transaction, so a back press restores both together.
     */
    public void pasarFragment(Fragment fragment, int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        MenuFragment menuFragment = new MenuFragment();


        Bundle bundle = new Bundle();
        bundle.putInt("BOTONPULSADO", index);
        menuFragment.setArguments(bundle);

        transaction.replace(R.id.menu, menuFragment);
        transaction.replace(R.id.contenido, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClickDialogButton(Dialog dialog, int requestCode, int which, Object extraData) {
        switch (requestCode) {
            case 100:
                dialog.dismiss();
                // Only button 2 opens the browser; any other button just dismisses the dialog.
                if (which == 2) {
                    cargarNavegador("AC");
                }
                break;
            case 101:
                dialog.dismiss();
                if (which == 2) {
                    cargarNavegador("RV");
                }
                break;
            // Code 102 belongs to the pre-approved credits dialog; any button on it requests the
            // redirect URL.
            case 102:
                dialog.dismiss();
                presenter.obtenerUrlDireccionamiento();
                break;
            default:
                break;
        }
        // The superclass still receives every code after the local handling.
        super.onClickDialogButton(dialog, requestCode, which, extraData);
    }

    @Override
    public void showProgressDia(String message) {

    }

    @Override
    public void hideProgressDia() {

    }

    /**
     * Only a Servicio item is forwarded. Its position is saved both to session preferences and to
     * spinnerPosition for instance state, and an empty adapter is skipped.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (!adapterView.getAdapter().isEmpty()) {
            if (adapterView.getAdapter().getItem(i) instanceof Servicio) {
                presenter.servicesSelected((Servicio) adapterView.getAdapter().getItem(i));

                prefSession.saveServicesPosition(i);
                spinnerPosition = i;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Uses the servicio stored by actualizarbotones.
     */
    private void cargarNavegador(String codProducto) {
        presenter.cargarNavegador(servicio.getNroServicio(), codProducto);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (spinnerPosition != null) {
            outState.putInt("valueSpinner", spinnerPosition);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Fills the spinner from the session cache when one exists. A null cache clears the spinner
     * and asks the presenter, whose result reaches onSuccess action 0, which hides the progress
     * bar. onStart stores null in the cache before onResume calls this method, so each return to
     * the foreground fetches the list again.
     */
    private void obtenerServicios() {
        if (progressBar1 != null && progressBar1.getVisibility() == View.GONE) {
            progressBar1.setVisibility(View.VISIBLE);
        }
        PreferencesHelper.Session prefSession = new PreferencesHelper.Session(getActivity());
        ArrayList<Servicio> servicesCombo = prefSession.getServicesCombo();
        if (servicesCombo == null) {
            spServicios.setAdapter(null);
            presenter.obtenerServicios();
        } else {
            progressBar1.setVisibility(View.GONE);
            cargarSpinner(servicesCombo);
        }

    }

    /**
     * Action 0 carries the service list in arr; actions 1 and 3 carry a URL in response, opened
     * with ACTION_VIEW, and a failure such as no activity to handle it is only logged. Action 1
     * casts response to String, while action 3 uses toString.
     */
    @Override
    public void onSuccess(Object response, List arr, int action) {
        switch (action) {
            case 0:
                progressBar1.setVisibility(View.GONE);
                cargarSpinner((ArrayList<Servicio>) arr);
                break;
            case 1:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) response));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception ex) {
                    Log.e("TAGS", "onSuccess: " + ex.getMessage());
                }
                break;
            case 3:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.toString()));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception ex) {
                    Log.e("TAGS", "onSuccess: " + ex.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hiding the progress bar also re-enables consultaReporte and consultaFlash, which act only
     * while it is GONE.
     */
    @Override
    public void onError(String message) {
        progressBar1.setVisibility(View.GONE);
        showMessageDialog(message);
    }

    /**
     * Replaces the slider adapter, gives the loop the new page count, forwards tapped slides to
     * the presenter and rebuilds the dots to match.
     */
    public void showSlider(List<SliderHome> listSlider) {
        sliderPagerAdapter = new SliderPagerAdapter(getContext(), (ArrayList<SliderHome>) listSlider);
        mViewPager.setAdapter(sliderPagerAdapter);

        asyncLoop.sizeListSlider(sliderPagerAdapter.getCount());
        sliderPagerAdapter.setListener(object -> {
            presenter.getObjectSlider(object);
        });
        initSliderDots();


    }

    /**
     * Premium users get ReporteActivity with tipCon "D"; all others get FreemiumReporteActivity
     * with tipCon "G".
     */
    public void navigateToReporteActivity(String tipDoc, String numDoc) {
        Intent intent;
        if (new DataManager(requireContext()).esPremium()) {
            intent = new Intent(getActivity(), ReporteActivity.class);
        } else {
            intent = new Intent(getActivity(), FreemiumReporteActivity.class);
        }

        intent.putExtra("tipDoc", tipDoc);
        intent.putExtra("numDoc", numDoc);
        intent.putExtra("tipSer", 0);
        intent.putExtra("codSer", "0");

        if (new DataManager(requireContext()).esPremium()) {
            intent.putExtra("tipCon", "D");
        } else {
            intent.putExtra("tipCon", "G");
        }

        startActivity(intent);
    }

    public void navigateToDetalleProductoActivity() {
        Intent tiendaIntent = new Intent(getActivity(), DetalleProductoActivity.class);
        getActivity().startActivity(tiendaIntent);
    }

    public void goToPremium() {
        startActivity(new Intent(getActivity(), PlanesPremiumActivity.class));
    }

    public void goToReporteTerceros() {
        pasarFragment(new TabCompraReportesTercerosFragment(), 3);
    }

    /**
     * Clears the old dots and adds one inactive dot per slide, with 8-pixel side margins, then
     * marks dot 0 active using the premium or standard drawable. For example, 3 slides add three
     * ImageViews, and the first one shows the active drawable.
     */
    private void initSliderDots() {
        dotsCount = sliderPagerAdapter.getCount();

        dots = new ArrayList<>(dotsCount);
        layoutDots.removeAllViews();
        for (int i = 0; i < dotsCount; i++) {
            dots.add(i, new ImageView(getContext()));
            dots.get(i).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.nonactive_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            layoutDots.addView(dots.get(i), params);
        }

        final boolean premium = new DataManager(getContext()).esPremium();
        final int dotDrawable = premium ? R.drawable.active_dot_premium : R.drawable.active_dot;

        dots.get(0).setImageDrawable(ContextCompat.getDrawable(getContext(), dotDrawable));

    }

    @Override
    public void onErrorWs(String message) {
        showApiErrorDialog(message, false);
        progressBar1.setVisibility(View.GONE);
    }

    public void showContentProgress() {
        setContentShown(true);
    }

    /**
     * Shows the offer dialog under request code 102 and records offer state 1 through DataManager.
     */
    public void showCreditosPreAprobadosDialog(String message) {
        CreditosPreAprobadosDialog.newInstance(message).showForResult(this, 102);
        new DataManager(requireContext()).saveEstateOfert(1);
    }


    /**
     * Forwards i to the loop so its index matches the visible page, resets every dot, then marks
     * dot i active in the premium or standard style.
     */
    @Override
    public void onPageSelected(int i) {
        asyncLoop.updateIndexPager(i);

        for (int j = 0; j < dotsCount; j++) {
            dots.get(j).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.nonactive_dot));
        }

        final boolean premium = new DataManager(getContext()).esPremium();
        final int dotDrawable = premium ? R.drawable.active_dot_premium : R.drawable.active_dot;

        dots.get(i).setImageDrawable(ContextCompat.getDrawable(getContext(), dotDrawable));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    public void notifyChangeAdapterSlider() {
        sliderPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Restarts the slider loop and clears the cached service list, so the onResume that follows
     * reloads services through the presenter.
     */
    @Override
    public void onStart() {
        super.onStart();

        asyncLoop.onStartLoading();

        PreferencesHelper.Session prefSession = new PreferencesHelper.Session(getActivity());
        prefSession.saveServicesCombo(null);

    }

    @Override
    public void onResume() {
        super.onResume();
        obtenerServicios();
    }


    /**
     * Stops the slider loop while the fragment is not visible; onStart starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();

        asyncLoop.cancelLoad();
        asyncLoop.stopLoading();
        asyncLoop.cancelLoadInBackground();
    }

    /**
     * Valid only after showButtonsHome has created homeAdapter.
     */
    public void notifyChangedAdapterHome() {
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the branding dialog only when no fragment tagged "popap" is found. It uses request
     * code 101, so its button clicks reach the same branch as the resumen dialog in
     * onClickDialogButton.
     */
    public void showPoPap() {
        InformationDialogBranding dialog = (InformationDialogBranding) getFragmentManager().findFragmentByTag("popap");

        if (dialog == null) {
            InformationDialogBranding.newInstance().showForResult(this, 101);
        }
    }

    /**
     * Button ids map to presenter calls: 0 to actionConsultaDni, 1 to obtenerUrlDireccionamiento,
     * 2 to setUrlDireccionamiento with the url_sin_bc string, 3 to actionConsultaFlash and 4 to
     * actionConsultaReporte; any other id does nothing.
     */
    public void showButtonsHome(List<HomeButton> homeButtonList) {
        homeAdapter = new HomeAdapter();
        homeAdapter.addList(homeButtonList);
        homeAdapter.setListener((type) -> {
            switch (type.getId()) {
                case 0:
                    presenter.actionConsultaDni();
                    break;
                case 1:
                    presenter.obtenerUrlDireccionamiento();
                    break;
                case 2:
                    presenter.setUrlDireccionamiento(getString(R.string.url_sin_bc));
                    break;
                case 3:
                    presenter.actionConsultaFlash();
                    break;
                case 4:
                    presenter.actionConsultaReporte();
                    break;
                default:
                    break;
            }
        });
        rcvButtonHome.setAdapter(homeAdapter);
        rcvButtonHome.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
