/*
 * Shows the premium home screen. onCreateView looks up the layout's views and wires their click
 * handlers. Each onResume reloads the cached or fetched service list, requests the premium home
 * data and logs an analytics event. When that data arrives, configureView fills in several parts
 * of the screen: the notification badge, a score pager, a score panel colored by risk level, the
 * third-party and pyme counters, the alert list and a monthly debt chart pager. It also publishes
 * the data in HomePremiumDataSingleton. Navigation either swaps the host's menu and content
 * containers in one back-stacked transaction or starts another activity.
 */
package com.obnotia.misentinel.ui.newhome.homepremium;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.HomePremiumData;
import com.obnotia.misentinel.model.data.api.response.HomePremiumDataSingleton;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.comun.ScreenSlidePagerAdapter;
import com.obnotia.misentinel.ui.inicio.HomeCallback;
import com.obnotia.misentinel.ui.inicio.home.presenter.NewHomePresenterImpl;
import com.obnotia.misentinel.ui.inicio.home.view.MenuFragment;
import com.obnotia.misentinel.ui.inicio.home.view.TabHomeFragment;
import com.obnotia.misentinel.ui.inicio.menu.menu.view.TabMenuFragment;
import com.obnotia.misentinel.ui.inicio.thirdpartyreports.ContainerCompraReportesActivity;
import com.obnotia.misentinel.ui.newhome.homepremium.adapter.AlertsAdapter;
import com.obnotia.misentinel.ui.newnotifications.NewNotificationActivity;
import com.obnotia.misentinel.ui.newpyme.home.PymeHomeFragment;
import com.obnotia.misentinel.ui.premiumgraphs.PremiumGraphsActivity;
import com.obnotia.misentinel.ui.premiumgraphs.SlideGraphDeudaTotal;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.reporteshome.ReportesHomeFragment;
import com.obnotia.misentinel.ui.tienda.view.pyme.CompraPymeActivity;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class InicioPremiumFragment extends BaseLoadFragment implements GenericView, AdapterView.OnItemSelectedListener{

    /**
     * Created in onCreate. It fetches the service list when none is cached, and it receives the
     * Servicio chosen in onItemSelected.
     */
    private NewHomePresenterImpl presenter;
    /**
     * Assigned in onAttach only when the host context implements HomeCallback; otherwise it stays
     * null.
     */
    private HomeCallback callback;
    private ImageView image_menu, image_puntaje, vw_chevron_habit, vw_chevron_endeu, vw_chevron_estado, vw_chevron_exp, vw_chevron_sig;
    private ViewPager viewPager, viewPagerDeudaTotal;
    /**
     * Holds the last non-empty service list accepted by cargarSpinner.
     */
    private ArrayList<Servicio> lista;
    private RelativeLayout rlsentinel, rlbuscacredito, rlthirdpartyreports, home_viejo, rl_endeudamiento, rl_habito, rl_state, rl_experiencia, rl_data_puntaje, rl_significado, rl_notifications;
    private CardView llexperiencia, llhabito, llstate, llendeudamiento, llsignificado, cardview_quantity_notifications;
    /**
     * cardViewPage1 and cardViewPage2 act as the two page indicators of the score pager, and the
     * Graph pair does the same for the debt chart pager. They are recolored by setViewPageControl
     * and setViewPageControlGraph.
     */
    private CardView go_to_third, add_third, go_to_pyme, add_pyme, cardViewPage1, cardViewPage2, cardViewPage1Graph,
            cardViewPage2Graph, rl_alerts;
    private LinearLayout llinfohabito, llinfostate, llinfoendeudamiento, llinfoexperiencia, llinfosignificado;
    private RecyclerView alertsPremium;
    private AlertsAdapter adapter;
    private TextView tv_quantity_third, tv_quantity_pyme, tv_endeudamiento, tv_experiencia, tv_habito, tv_state, tv_significado, tv_descript_puntaje,
            tv_title_puntaje, tv_quantity_notif, text_score_descript;
    private RelativeLayout rlseen;
    private Button btn_see_reports, buttonNext, buttonPrevious, gotoseegraphs, buttonPreviousGraph, buttonNextGraph;
    /**
     * The last premium home response. It is set by getData's success callback just before
     * configureView reads it, so configureView must not run before a response arrives.
     */
    private HomePremiumData datapremium;
    /**
     * Built from the application context at field initialization, so it exists before onAttach.
     * configureView reads the user's first name from it for the greeting.
     */
    private final DataManager dataManager = new DataManager(SentinelApplication.getAppContext());
    private ImageView bombillo_score;
    /**
     * Supplies the document type and user number placed in the report intents.
     */
    private PreferencesHelper.Session prefSession = new PreferencesHelper.Session(SentinelApplication.getAppContext());

    /**
     * The framework recreates fragments through a public no-argument constructor, so setup belongs
     * in newInstance or the lifecycle methods.
     */
    public InicioPremiumFragment() {
        // require a empty public constructor
    }

    /**
     * Attaches an empty arguments Bundle; this class reads no arguments back from it.
     */
    public static InicioPremiumFragment newInstance(){
        InicioPremiumFragment fragment = new InicioPremiumFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casting only after the instanceof check keeps a host that does not implement
        // HomeCallback from throwing ClassCastException.
        if(context instanceof HomeCallback)
            callback = (HomeCallback)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before onCreateView runs, so it is ready for onResume and
        // onItemSelected.
        presenter = new NewHomePresenterImpl();
        presenter.initValues();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view field is looked up here, from this inflated layout. configureClickLayouts
        // runs last because it calls setOnClickListener on these fields, which must already be
        // assigned.
        View vista = inflater.inflate(R.layout.fragment_home_premium,container,false);
        image_menu = vista.findViewById(R.id.image_menu);
        btn_see_reports = vista.findViewById(R.id.btn_see_reports);
        rlsentinel = vista.findViewById(R.id.rlsentinel);
        rlbuscacredito = vista.findViewById(R.id.rlbuscacredito);
        rlthirdpartyreports = vista.findViewById(R.id.rlthirdpartyreports);
        home_viejo = vista.findViewById(R.id.home_viejo);
        llexperiencia = vista.findViewById(R.id.llexperiencia);
        llhabito = vista.findViewById(R.id.llhabito);
        llstate = vista.findViewById(R.id.llstate);
        llendeudamiento = vista.findViewById(R.id.llendeudamiento);
        llsignificado = vista.findViewById(R.id.llsignificado);
        llinfohabito = vista.findViewById(R.id.llinfohabito);
        llinfostate = vista.findViewById(R.id.llinfostate);
        llinfoendeudamiento = vista.findViewById(R.id.llinfoendeudamiento);
        llinfoexperiencia = vista.findViewById(R.id.llinfoexperiencia);
        llinfosignificado = vista.findViewById(R.id.llinfosignificado);
        // Four info panels start collapsed. The llinfosignificado panel keeps whatever visibility
        // the layout gives it until a toggle changes it.
        llinfoexperiencia.setVisibility(View.GONE);
        llinfoendeudamiento.setVisibility(View.GONE);
        llinfohabito.setVisibility(View.GONE);
        llinfostate.setVisibility(View.GONE);
        rl_alerts = vista.findViewById(R.id.rl_alerts);

        rlseen = vista.findViewById(R.id.rl_seen);
        viewPager = vista.findViewById(R.id.viewPager);
        buttonPrevious = vista.findViewById(R.id.buttonPrevious);
        buttonNext = vista.findViewById(R.id.buttonNext);
        gotoseegraphs = vista.findViewById(R.id.gotoseegraphs);
        buttonPreviousGraph = vista.findViewById(R.id.buttonPreviousGraph);
        buttonNextGraph = vista.findViewById(R.id.buttonNextGraph);
        rl_data_puntaje = vista.findViewById(R.id.rl_data_puntaje);
        bombillo_score = vista.findViewById(R.id.bombillo_score);
        text_score_descript = vista.findViewById(R.id.text_score_descript);
        alertsPremium = vista.findViewById(R.id.recyclerAlertas);
        tv_quantity_third = vista.findViewById(R.id.tv_quantity_third);
        tv_quantity_pyme = vista.findViewById(R.id.tv_quantity_pyme);
        add_pyme = vista.findViewById(R.id.add_pyme);
        add_third = vista.findViewById(R.id.add_third);
        go_to_third = vista.findViewById(R.id.go_to_third);
        go_to_pyme = vista.findViewById(R.id.go_to_pyme);
        cardViewPage1 = vista.findViewById(R.id.cardViewPage1);
        cardViewPage2 = vista.findViewById(R.id.cardViewPage2);
        cardViewPage1Graph = vista.findViewById(R.id.cardViewPage1Graph);
        cardViewPage2Graph = vista.findViewById(R.id.cardViewPage2Graph);
        rl_data_puntaje = vista.findViewById(R.id.rl_data_puntaje);
        viewPagerDeudaTotal = vista.findViewById(R.id.viewPagerDeudaTotal);

        vw_chevron_habit = vista.findViewById(R.id.vw_chevron_habit);
        vw_chevron_endeu = vista.findViewById(R.id.vw_chevron_endeu);
        vw_chevron_estado = vista.findViewById(R.id.vw_chevron_estado);
        vw_chevron_exp = vista.findViewById(R.id.vw_chevron_exp);
        vw_chevron_sig = vista.findViewById(R.id.vw_chevron_sig);
        tv_endeudamiento = vista.findViewById(R.id.tv_endeudamiento);
        tv_experiencia = vista.findViewById(R.id.tv_experiencia);
        tv_habito = vista.findViewById(R.id.tv_habito);
        tv_state = vista.findViewById(R.id.tv_state);
        tv_significado = vista.findViewById(R.id.tv_significado);
        rl_habito = vista.findViewById(R.id.rl_habito);
        rl_state = vista.findViewById(R.id.rl_state);
        rl_endeudamiento = vista.findViewById(R.id.rl_endeudamiento);
        rl_experiencia = vista.findViewById(R.id.rl_experiencia);
        rl_significado = vista.findViewById(R.id.rl_significado);

        image_puntaje = vista.findViewById(R.id.image_puntaje);
        tv_title_puntaje = vista.findViewById(R.id.tv_title_puntaje);
        tv_descript_puntaje = vista.findViewById(R.id.tv_descript_puntaje);

        cardview_quantity_notifications = vista.findViewById(R.id.cardview_quantity_notifications);
        tv_quantity_notif = vista.findViewById(R.id.tv_quantity_notif);
        rl_notifications = vista.findViewById(R.id.rl_notifications);
        // Listeners are registered once per view creation. Handlers that depend on loaded data are
        // added later, in configureView.
        configureClickLayouts();
        return vista;
    }



    /**
     * Binds ButterKnife against the view that the base class's inflateView returns for the same
     * layout. Every view field used in this class comes from findViewById in onCreateView instead.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, inflateView(R.layout.fragment_home_premium, (ViewGroup)getView()));
    }


    /**
     * Three kinds of handler are registered here. pasarFragment replaces the menu and content (tab
     * index 0 menu, 1 reports, 2 pyme). startActivity opens a purchase, notification or report
     * screen. toggleSection expands one info panel.
     */
    private void configureClickLayouts(){
        image_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pasar al fragmento Pantalla
                TabMenuFragment tabMenuFragment = new TabMenuFragment();
                // A static value written before the transaction. Here it is 0, the same tab index
                // that pasarFragment passes to the menu as BOTONPULSADO.
                SentinelUtil.setCurrentItem = 0;
                pasarFragment(tabMenuFragment, 0);
            }
        });

        rl_notifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), NewNotificationActivity.class);
                // Request code 100 is the only code that onActivityResult reacts to.
                startActivityForResult(i, 100);
            }
        });

        // Opens the reports tab. validateSpnServices(0) writes setCurrentItem 0 but always passes
        // tab index 1 to pasarFragment.
        go_to_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pasar al fragmento Pantalla
                validateSpnServices(0);
            }
        });
        // Opens the third-party report purchase screen with no extras.
        add_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ContainerCompraReportesActivity.class);
                startActivity(intent);
            }
        });


        go_to_pyme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pasar al fragmento Pantalla
                PymeHomeFragment pymeHomeFragment = new PymeHomeFragment();
                // Tab index 2 goes both into the static setCurrentItem and into the menu's
                // BOTONPULSADO argument.
                SentinelUtil.setCurrentItem = 2;
                pasarFragment(pymeHomeFragment, 2);
            }
        });

        add_pyme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CompraPymeActivity.class);
                startActivity(intent);
            }
        });

        // Each panel header toggles its own panel together with the matching chevron, title and
        // header background. The four arrays in hideOtherSections must list these same views at
        // the same index.
        llsignificado.setOnClickListener(v -> {
            toggleSection(llinfosignificado, vw_chevron_sig, tv_significado, rl_significado);
        });
        llexperiencia.setOnClickListener(v -> {
            toggleSection(llinfoexperiencia, vw_chevron_exp, tv_experiencia, rl_experiencia);
        });

        llhabito.setOnClickListener(v -> {
            toggleSection(llinfohabito, vw_chevron_habit, tv_habito, rl_habito);
        });

        llstate.setOnClickListener(v -> {
            toggleSection(llinfostate, vw_chevron_estado, tv_state, rl_state);
        });

        // After toggleSection, this handler also hides three more panels. llinfosignificado is
        // left to hideOtherSections.
        llendeudamiento.setOnClickListener(v -> {
            toggleSection(llinfoendeudamiento, vw_chevron_endeu, tv_endeudamiento, rl_endeudamiento);
            llinfohabito.setVisibility(View.GONE);
            llinfoexperiencia.setVisibility(View.GONE);
            llinfostate.setVisibility(View.GONE);
        });

        // Opens ReporteActivity for the signed-in user's own report, with tipSer 0 and codSer "0".
        // It also passes position 2, the only extra that btn_see_reports does not send.
        rlseen.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), ReporteActivity.class);
            intent.putExtra("tipDoc",prefSession.getTipDoc());
            intent.putExtra("numDoc",prefSession.getUser());
            intent.putExtra("tipSer", 0);
            intent.putExtra("codSer", "0");
            intent.putExtra("position", 2 );
            // tipCon is "D" for a premium account and "G" otherwise. The check is made at click
            // time on a DataManager built from the current context.
            if (new DataManager(requireContext()).esPremium()) {
                intent.putExtra("tipCon", "D");
            } else {
                intent.putExtra("tipCon", "G");
            }
            startActivity(intent);

        });


        // The same report intent as rl_seen, but without the position extra.
        btn_see_reports.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), ReporteActivity.class);
            intent.putExtra("tipDoc",prefSession.getTipDoc());
            intent.putExtra("numDoc",prefSession.getUser());
            intent.putExtra("tipSer", 0);
            intent.putExtra("codSer", "0");
            if (new DataManager(requireContext()).esPremium()) {
                intent.putExtra("tipCon", "D");
            } else {
                intent.putExtra("tipCon", "G");
            }
            startActivity(intent);
        });

        // Shares the same path as go_to_third: the reports tab with setCurrentItem 0.
        rlthirdpartyreports.setOnClickListener(view -> {
            validateSpnServices(0);
        });

        // The URL is opened with ACTION_VIEW. If no installed app handles it, startActivity throws
        // ActivityNotFoundException, and the catch shows a short Toast instead of crashing.
        rlbuscacredito.setOnClickListener(view -> {
            try {
                Uri uri = Uri.parse("https://buscacredito.experianconsumidor.com.pe/?utm_source=Sentinel&utm_medium=Sentinelweb&utm_campaign=botonsentinel");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Manejar el caso en el que no se encuentra una aplicación que pueda abrir la URL
                Toast.makeText(getContext(), "No se encontró una aplicación para abrir la URL", Toast.LENGTH_SHORT).show();
            }
        });

        // Opens the same purchase screen that add_pyme opens.
        rlsentinel.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), CompraPymeActivity.class);
            startActivity(intent);
        });

        // Switches back to the tab home through a transaction that gives the menu no BOTONPULSADO
        // argument.
        home_viejo.setOnClickListener(view -> {
            goToHomeViejo();
        });
    }

    /**
     * Only request code 100 with RESULT_OK acts. A cancelled result or any other request code
     * leaves the screen as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A type "T" notification returns RESULT_OK: go on to the reports screen, as the free home does.
        if (requestCode == 100 && resultCode == android.app.Activity.RESULT_OK) validateSpnServices(0);
    }

    /**
     * The position argument only sets the static setCurrentItem; the menu always receives tab 1.
     * Every call in this class passes 0.
     */
    private void validateSpnServices(int position) {
        ReportesHomeFragment reportesHomeFragment = new ReportesHomeFragment();
        SentinelUtil.setCurrentItem = position;
        pasarFragment(reportesHomeFragment, 1);
    }



    /**
     * Runs each time the screen becomes visible again, including on return from any activity
     * started here. So the service list and the home data are requested again every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Services are loaded before the home data request starts. Neither call blocks, and each
        // result arrives through its own callback.
        obtenerServicios();
        getData();

        String tokenService = FirebaseMessaging.getInstance().getToken().toString();

        // The string built just above is handed straight to onNewToken on a freshly created
        // FirebaseServicesToken.
        FirebaseServicesToken tokenServices = new FirebaseServicesToken();
        tokenServices.onNewToken(tokenService);
        // Logs a VerPremiumHome event with a Plataforma parameter on every resume, not only on the
        // first display.
        Bundle bundle = new Bundle();
        bundle.putString("Plataforma", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("VerPremiumHome", bundle);
    }

    /**
     * These GenericView hooks are left empty. Setup happens in onCreateView, configureClickLayouts
     * and onResume instead.
     */
    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadViews(View view) {
    }

    @Override
    public void getIntents() {
    }

    /**
     * Progress requests from the presenter have no visible effect on this screen.
     */
    @Override
    public void showProgressDia(String message) {
    }

    @Override
    public void hideProgressDia() {
    }

    @Override
    public void itemSelecionadoAdapter(Object object, List list, int position, int tipo) {
    }

    /**
     * Returns early for an empty adapter. Items that are not a Servicio are ignored, and a
     * Servicio is forwarded to the presenter.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if(adapterView.getAdapter().isEmpty()) return;
        if(adapterView.getAdapter().getItem(position) instanceof Servicio){
            Servicio servicio = (Servicio) adapterView.getAdapter().getItem(position);
            presenter.servicesSelected(servicio);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Keeps the list only while the fragment is attached and the list has at least one item. An
     * empty list leaves the previous lista in place, and a null list throws on size().
     */
    private void cargarSpinner(ArrayList<Servicio> servicios) {
        if(getActivity() == null || servicios.size() <= 0)
            return;
        lista = servicios;
    }

    /**
     * A null cached combo list means nothing is stored yet, so the presenter is asked to fetch it.
     * onSuccess case 0 accepts a service list; otherwise the cached list goes to cargarSpinner
     * directly.
     */
    private void obtenerServicios(){
        PreferencesHelper.Session session = new PreferencesHelper.Session(getActivity());
        ArrayList<Servicio> servicios = session.getServicesCombo();
        if(servicios == null)
            presenter.obtenerServicios();
        else
            cargarSpinner(servicios);
    }

    /**
     * tipoRequest picks the handling: 0 stores a service list, while 1 and 3 open the object as a
     * URI with ACTION_VIEW and the read-permission flag. Case 1 casts the object to String and
     * case 3 calls toString. Any exception, such as no handler or a failed cast, is only logged.
     * Other codes are ignored.
     */
    @Override
    public void onSuccess(Object object, List list, int tipoRequest) {
        switch (tipoRequest){
            case 0:
                // lista de servicios
                cargarSpinner((ArrayList<Servicio>) list);
                break;
            case 3:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setData(Uri.parse(object.toString()));
                    startActivity(intent);
                }catch (Exception ex){
                    Log.e("TAGS", "onSuccess: "+ex.getMessage());
                }
                break;
            case 1:
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String)object));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }catch (Exception ex){
                    Log.e("TAGS", "onSuccess: "+ex.getMessage());
                }
                break;
        }
    }

    /**
     * Web-service and general errors reported through GenericView leave the screen unchanged.
     */
    @Override
    public void onErrorWs(String error) {

    }

    @Override
    public void onError(String error) {

    }

    /**
     * Replaces both the host's menu container and its content container in one transaction, so a
     * single back press restores both. The menu receives the tab index i under BOTONPULSADO.
     * R.id.menu and R.id.contenido must exist in the view hierarchy of the fragment manager's
     * host.
     */
    public void pasarFragment(Fragment fragment, int i){
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        MenuFragment menuFragment = new MenuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("BOTONPULSADO", i);
        menuFragment.setArguments(bundle);


        ft.replace(R.id.menu,menuFragment);
        ft.replace(R.id.contenido, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }


    /**
     * Same two-container replacement as pasarFragment, with TabHomeFragment as the content and a
     * MenuFragment that gets no arguments.
     */
    public void goToHomeViejo(){
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        MenuFragment menuFragment = new MenuFragment();
        ft.replace(R.id.menu,menuFragment);
        TabHomeFragment tabHomeFragment = new TabHomeFragment();
        ft.replace(R.id.contenido, tabHomeFragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Asynchronous request through a DataManager built from the activity. A web-service error
     * shows the content together with an error dialog. Any other error only shows the content.
     * Success stores the response and calls configureView, which is the only path that fills the
     * data-driven views.
     */
    private void getData() {
        DataManager dataManager = new DataManager(getActivity());
        dataManager.getHomePremium(new DataCallback<HomePremiumData>() {
            @Override
            public void onErrorWs(String message) {
                setContentShown(true);
                showApiErrorDialog(message, false);
            }

            @Override
            public void onSuccess(HomePremiumData homePremiumData) {
                datapremium = homePremiumData;
                configureView();
            }

            @Override
            public void onError(String message) {
                setContentShown(true);
            }
        });
    }

    /**
     * Every value read from datapremium must be non-null, because each getter's result is used
     * without a check.
     */
    private void configureView() {

        // The counter arrives as a string and must be numeric, or parseInt throws
        // NumberFormatException. For example, "3" shows the badge reading 3, while "0" or a
        // negative value hides it.
        int NOTIFICATIONS = Integer.parseInt(datapremium.getContadorNotificaciones());
        if (NOTIFICATIONS > 0){
            cardview_quantity_notifications.setVisibility(View.VISIBLE);
            tv_quantity_notif.setText(datapremium.getContadorNotificaciones());
        }else {
            cardview_quantity_notifications.setVisibility(View.GONE);
        }
        // Published in the singleton so that code outside this fragment can read the same
        // response.
        HomePremiumDataSingleton.getInstance().setData(datapremium);
        // Fills the four info panels before the score views. The panels are cleared first, so
        // repeated loads do not stack rows.
        populateData(datapremium);

        // A four-entry list: color, score, "Tu Score es " plus the risk label, and a greeting. The
        // name is capitalized by hand, so a name of "ABC" gives "¡Hola  Abc!" with two spaces,
        // because the format adds one after "¡Hola ". An empty name throws from charAt(0).
        List<String> scoreDetails = Arrays.asList(datapremium.getScoreSentinel().getColorScore(), String.valueOf(datapremium.getScoreSentinel().getScore()),
                "Tu Score es " + String.valueOf(datapremium.getScoreSentinel().getRiesgo()), String.format("%s %s%s", "¡Hola ", Character.toUpperCase(dataManager.obtenerDatosUsuario().getNombres().charAt(0)) +
                        dataManager.obtenerDatosUsuario().getNombres().toLowerCase().substring(1), "!"));



        /** PREMIUM HOME */
        PagerAdapter adapter = new ScreenSlidePagerAdapter(scoreDetails);
        // configureView runs again on every successful load, so the pager gets a new adapter each
        // time, and its buttons get new handlers.
        viewPager.setAdapter(adapter);

        // onPageScrolled reports the left page's index while dragging, so the indicator updates
        // mid-swipe. Any index other than 0 lights the second card.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setViewPageControl(position);
            }

            @Override
            public void onPageSelected(int position) {
                setViewPageControl(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The indicator is set to the fixed value 0, or 1 for Next, rather than to the new index.
        // With two indicator cards, 0 lights the first card and any other value lights the second.
        buttonPrevious.setOnClickListener(v -> {
            // Verificar si hay páginas anteriores para volver
            int currentItem = viewPager.getCurrentItem();
            if (currentItem > 0) {
                // Mover al elemento anterior a la izquierda
                viewPager.setCurrentItem(currentItem - 1);
                setViewPageControl(0);
            }
        });


        buttonNext.setOnClickListener(v -> {
            // Verificar si hay más páginas para avanzar
            int currentItem = viewPager.getCurrentItem();
            // Next only moves while a later page exists, so the last page stays put. For example,
            // with 2 pages, an item of 1 is not below getCount() minus 1, which is 1.
            if (currentItem < adapter.getCount() - 1) {
                // Mover al siguiente elemento a la derecha
                viewPager.setCurrentItem(currentItem + 1);
                setViewPageControl(1);
            }
        });

        // The risk label alone, not the numeric score, chooses the panel's colors and texts.
        setViewInfoScore(datapremium.getScoreSentinel().getRiesgo());

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // The count plus a trailing space is the enlarged part. The span covers exactly those
        // characters, so with a count of 4 the text reads "4 terceros" and "4 " is drawn 1.1 times
        // the base size.
        String numero = datapremium.getContadorReporteTerceros() + " ";
        builder.append(numero);
        int smaller = 1;
        // smaller is 1, so the relative size works out to 1.1.
        float smallerSize = smaller * 1.1f;
        builder.setSpan(
                new RelativeSizeSpan(smallerSize),
                0,
                numero.length(),         //  start and end of the text that  need to be smaller
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        String textoRestante = "terceros";
        builder.append(textoRestante);
        tv_quantity_third.setText(builder);


        SpannableStringBuilder builderPyme = new SpannableStringBuilder();
        // Same construction as the third-party counter. For example, a count of 12 gives "12 pyme"
        // with "12 " enlarged to 1.1 times.
        String numeroPyme = datapremium.getContadorPyme() + " ";
        builderPyme.append(numeroPyme);

        float smallerSizePyme = smaller * 1.1f;
        builderPyme.setSpan(
                new RelativeSizeSpan(smallerSizePyme),
                0,
                numeroPyme.length(),         //  start and end of the text that  need to be smaller
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        String textoRestantePyme = "pyme";
        builderPyme.append(textoRestantePyme);

        tv_quantity_pyme.setText(builderPyme);

        // The alert list must not be null, since isEmpty is called on it. A non-empty list gets a
        // new layout manager and adapter on every load, and an empty one hides the whole alerts
        // card.
        if(!(datapremium.getAlertasPremium().isEmpty())) {
            rl_alerts.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            alertsPremium.setLayoutManager(linearLayoutManager);
            this.adapter = new AlertsAdapter(datapremium.getAlertasPremium());
            alertsPremium.setAdapter(this.adapter);
        }else{
            rl_alerts.setVisibility(View.GONE);
        }

        List<HomePremiumData.DeudaTotalMes> deudaTotalMesList = new ArrayList<>();
        // This loop reads at most the first twelve monthly entries, fewer when the list is
        // shorter; an empty list leaves both pages of the pager without bars.
        for(int i=0; i < 12 && i < datapremium.getGraficoDeudaTotal().size(); i++){
            if(!datapremium.getGraficoDeudaTotal().isEmpty()){
                deudaTotalMesList.add(datapremium.getGraficoDeudaTotal().get(i));
            }
        }

        // Invertir la lista de elementos
        Collections.reverse(deudaTotalMesList);

        // Reversing puts the entries in the opposite order from the response. For example, entries
        // e0 to e11 reach SlideGraphDeudaTotal as e11 down to e0.
        PagerAdapter slideGraphDeudaTotal = new SlideGraphDeudaTotal(deudaTotalMesList);
        viewPagerDeudaTotal.setAdapter(slideGraphDeudaTotal);

        // Same indicator logic as the score pager, applied to the two graph indicator cards.
        viewPagerDeudaTotal.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setViewPageControlGraph(position);
            }

            @Override
            public void onPageSelected(int position) {
                setViewPageControlGraph(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // As with the score pager, Previous marks indicator 0 and Next marks 1, each only when a
        // move actually happens.
        buttonPreviousGraph.setOnClickListener(v -> {
            // Verificar si hay páginas anteriores para volver
            int currentItem = viewPagerDeudaTotal.getCurrentItem();
            if (currentItem > 0) {
                // Mover al elemento anterior a la izquierda
                viewPagerDeudaTotal.setCurrentItem(currentItem - 1);
                setViewPageControlGraph(0);
            }
        });


        buttonNextGraph.setOnClickListener(v -> {
            // Verificar si hay más páginas para avanzar
            int currentItem = viewPagerDeudaTotal.getCurrentItem();
            if (currentItem < slideGraphDeudaTotal.getCount() - 1) {
                // Mover al siguiente elemento a la derecha
                viewPagerDeudaTotal.setCurrentItem(currentItem + 1);
                setViewPageControlGraph(1);
            }
        });

        // Opens the detailed graphs screen with no extras.
        gotoseegraphs.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PremiumGraphsActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Two-state indicator: 0 highlights the first card, and any other value highlights the second.
     */
    private void setViewPageControl(int viewPagerItem){
        if(viewPagerItem == 0){
            cardViewPage1.setCardBackgroundColor(getResources().getColor(R.color.blue_selected_text));
            cardViewPage2.setCardBackgroundColor(getResources().getColor(R.color.light_blue_indicator));
        }else{
            cardViewPage1.setCardBackgroundColor(getResources().getColor(R.color.light_blue_indicator));
            cardViewPage2.setCardBackgroundColor(getResources().getColor(R.color.blue_selected_text));
        }
    }

    /**
     * The same two-state coloring as setViewPageControl, applied to the debt chart's indicator
     * cards.
     */
    private void setViewPageControlGraph(int viewPagerItem){
        if(viewPagerItem == 0){
            cardViewPage1Graph.setCardBackgroundColor(getResources().getColor(R.color.blue_selected_text));
            cardViewPage2Graph.setCardBackgroundColor(getResources().getColor(R.color.light_blue_indicator));
        }else{
            cardViewPage1Graph.setCardBackgroundColor(getResources().getColor(R.color.light_blue_indicator));
            cardViewPage2Graph.setCardBackgroundColor(getResources().getColor(R.color.blue_selected_text));
        }
    }

    /**
     * Matching is exact and case-sensitive. "Bueno" and "Excelente" share colors and texts and
     * differ only in the icon. "Medio" and "Bajo" share the title and description but use
     * different tints. Any other label, including another spelling, falls to the default red
     * styling. A null label throws NullPointerException in the switch.
     */
    private void setViewInfoScore(String nivelScore){
        switch (nivelScore) {
            case "Bueno":
            case "Excelente":
                // Background and bulb tints come from color state lists resolved with the
                // application context, while text colors come from the fragment's resources.
                rl_data_puntaje.setBackgroundTintList(ContextCompat.getColorStateList(SentinelApplication.getAppContext(), R.color.backgroundBueno));
                bombillo_score.setImageTintList(ContextCompat.getColorStateList(SentinelApplication.getAppContext(), R.color.tintColorBueno));
                text_score_descript.setTextColor(getResources().getColor(R.color.tintColorBueno));
                text_score_descript.setText(getString(R.string.text_descript_score_bueno));
                if(nivelScore.equals("Bueno")){
                    image_puntaje.setImageResource(R.drawable.icono_score_verde2);
                }else{
                    image_puntaje.setImageResource(R.drawable.icono_score_verde1);
                }
                tv_title_puntaje.setText(getText(R.string.titleBuenPuntaje));
                tv_descript_puntaje.setText(getText(R.string.bueno_excelente_puntaje));
                tv_title_puntaje.setTextColor(getResources().getColor(R.color.tintColorBueno));
                break;
            case "Medio":
                rl_data_puntaje.setBackgroundTintList(ContextCompat.getColorStateList(SentinelApplication.getAppContext(), R.color.backgroundMedio));
                bombillo_score.setImageTintList(ContextCompat.getColorStateList(SentinelApplication.getAppContext(), R.color.tintColorMedio));
                text_score_descript.setTextColor(getResources().getColor(R.color.tintColorMedio));
                text_score_descript.setText(getString(R.string.text_descript_score_medio));
                image_puntaje.setImageResource(R.drawable.icono_score_amarillo);
                tv_title_puntaje.setText(getText(R.string.titleMalPuntaje));
                tv_descript_puntaje.setText(getText(R.string.medio_malo_puntaje));
                tv_title_puntaje.setTextColor(getResources().getColor(R.color.tintColorMedio));
                break;
            case "Bajo":
                rl_data_puntaje.setBackgroundTintList(ContextCompat.getColorStateList(SentinelApplication.getAppContext(), R.color.backgroundBajo));
                bombillo_score.setImageTintList(ContextCompat.getColorStateList(SentinelApplication.getAppContext(), R.color.tintColorBajo));
                text_score_descript.setTextColor(getResources().getColor(R.color.tintColorBajo));
                text_score_descript.setText(getString(R.string.text_descript_score_bajo));
                image_puntaje.setImageResource(R.drawable.icono_score_naranja);
                tv_title_puntaje.setText(getText(R.string.titleMalPuntaje));
                tv_descript_puntaje.setText(getText(R.string.medio_malo_puntaje));
                tv_title_puntaje.setTextColor(getResources().getColor(R.color.tintColorBajo));
                break;
            default:
                rl_data_puntaje.setBackgroundTintList(ContextCompat.getColorStateList(SentinelApplication.getAppContext(), R.color.backgroundMuyBajo));
                bombillo_score.setImageTintList(ContextCompat.getColorStateList(SentinelApplication.getAppContext(), R.color.tintColorMuyBajo));
                text_score_descript.setTextColor(getResources().getColor(R.color.tintColorMuyBajo));
                // The default branch reuses the Bajo description text but applies its own darker
                // tint and the red icon.
                text_score_descript.setText(getString(R.string.text_descript_score_bajo));
                image_puntaje.setImageResource(R.drawable.icono_score_rojo);
                tv_title_puntaje.setText(getText(R.string.titleMalPuntaje));
                tv_descript_puntaje.setText(getText(R.string.medio_malo_puntaje));
                tv_title_puntaje.setTextColor(getResources().getColor(R.color.tintColorMuyBajo));
                break;
        }
    }

    /**
     * Each panel is cleared before it is refilled, so repeated onResume loads do not duplicate
     * rows. llinfosignificado is not filled from the response here.
     */
    public void populateData(HomePremiumData data) {

        // Limpiar el LinearLayout antes de llenarlo de nuevo
        llinfoexperiencia.removeAllViews();
        llinfoendeudamiento.removeAllViews();
        llinfostate.removeAllViews();
        llinfohabito.removeAllViews();

        populateLinearLayout(llinfoexperiencia, data.getExperienciaCrediticia());
        populateLinearLayout(llinfoendeudamiento, data.getEndeudamiento());
        populateLinearLayout(llinfostate, data.getEstadoDeudas());
        populateLinearLayout(llinfohabito, data.getHabitoPago());
    }

    /**
     * Returns without adding rows when the fragment has no context. Each entry becomes one
     * horizontal row: a rounded colored dot and a three-line text. An empty list adds nothing.
     */
    public void populateLinearLayout(LinearLayout layout, List<HomePremiumData.Experiencia> experiencias) {
        Context context = getContext();
        if (context == null) {
            // No hay contexto disponible
            return;
        }

        // Obtener las dimensiones de pantalla
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converting to dp and back later makes the dot 5.5 percent of the screen width at any
        // density. For example, 1080 px at density 3.0 is 360 dp, giving 19.8 dp, which becomes a
        // 59 px dot.
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;

        // Crear y agregar elementos al LinearLayout
        for (int i = 0; i < experiencias.size(); i++) {
            HomePremiumData.Experiencia experiencia = experiencias.get(i);

            // Crear un punto de color con el tamaño calculado
            View colorPoint = new View(getContext());
            colorPoint.setBackgroundColor(colorForSem(experiencia.getColorSem()));

            float cornerRadius = 30f;
            // The rounded ShapeDrawable replaces the plain background color set just before. A 30
            // px radius on each of the eight corner values of a square of about 59 px draws it as
            // a circle or near-circle.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null));
            shapeDrawable.getPaint().setColor(colorForSem(experiencia.getColorSem()));
            colorPoint.setBackground(shapeDrawable);

            // Twenty dp becomes the left margin. For example, at 480 dpi that is 20 × 480 / 160 =
            // 60 px. The 46 px top margin is in raw pixels, so it is not scaled.
            int paddingStartPixels = convertDpToPixel(20f, requireContext());
            int pointSizeInPixels = (int) (screenWidthDp * 0.055f * displayMetrics.density); // 5.5% del ancho de pantalla
            LinearLayout.LayoutParams colorPointLayoutParams = new LinearLayout.LayoutParams(
                    pointSizeInPixels, pointSizeInPixels);

            // Configurar el margen izquierdo y superior
            colorPointLayoutParams.setMargins(paddingStartPixels, 46, 0, 0);
            colorPoint.setLayoutParams(colorPointLayoutParams);
            colorPoint.setForegroundGravity(Gravity.CENTER_VERTICAL);

            // Crear un TextView para mostrar la experiencia
            TextView experienceTextView = new TextView(getContext());
            experienceTextView.setText(experiencia.getTexto());
            experienceTextView.setTypeface(Typeface.create("Roboto-Regular", Typeface.NORMAL));
            experienceTextView.setTextColor(Color.BLACK);
            // A fixed three-line height keeps every row the same size, whether the text is short
            // or long.
            experienceTextView.setLines(3);
            experienceTextView.setGravity(Gravity.CENTER_VERTICAL);
            experienceTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Padding is in raw pixels and sets the gap between the dot and the text.
            experienceTextView.setPadding(40, 0, 20, 0); // Añadir espacio entre el punto de color y el texto

            // Crear un contenedor horizontal para el punto de color y el TextView
            LinearLayout containerLayout = new LinearLayout(getContext());
            containerLayout.setOrientation(LinearLayout.HORIZONTAL);
            containerLayout.setGravity(Gravity.LEFT);
            // Row padding is also in raw pixels, so row spacing varies with screen density.
            containerLayout.setPadding(20, 40, 40, 40);

            // Agregar el punto de color y el TextView al contenedor
            containerLayout.addView(colorPoint);
            containerLayout.addView(experienceTextView);

            // Agregar el contenedor al LinearLayout principal
            layout.addView(containerLayout);
        }
    }


    /**
     * Maps a one-letter code to a color: R red, A yellow, V green and G light gray. Any other code
     * returns Color.GRAY, and a null code throws NullPointerException in the switch.
     */
    public int colorForSem(String sem){
        switch (sem){
            case "R":
                return Color.rgb(188, 33, 41);
            case "A":
                return Color.rgb(250, 218, 12);
            case "V":
                return Color.rgb(0, 159, 77);
            case "G":
                return Color.rgb(157, 157, 157);
            default:
                return Color.GRAY;
        }
    }


    /**
     * Flips the panel's visibility. Opening it shows an upward chevron, the purple header
     * background and the font loaded from roboto_bold. Closing it reverts to the downward chevron,
     * the white border and roboto_regular. hideOtherSections then collapses every other panel, so
     * after any toggle at most one panel is open. Resources.getFont needs API level 26 or higher.
     */
    public void toggleSection(View section, ImageView chevron, TextView text, RelativeLayout viewPrincipal) {
        Typeface typefaceRegularNuevo = getResources().getFont(R.font.roboto_bold);
        Typeface typefaceBoldNuevo = getResources().getFont(R.font.roboto_regular);
        if (section.getVisibility() == View.VISIBLE) {
            // Ocultar la sección
            section.setVisibility(View.GONE);
            chevron.setImageResource(R.drawable.chevron_down_svg);
            text.setTypeface(typefaceBoldNuevo);
            viewPrincipal.setBackground(getResources().getDrawable(R.drawable.white_bg_border));
        } else {
            // Mostrar la sección
            section.setVisibility(View.VISIBLE);
            chevron.setImageResource(R.drawable.chevron_up);
            text.setTypeface(typefaceRegularNuevo);
            viewPrincipal.setBackground(getResources().getDrawable(R.drawable.purple_corners));
        }

        hideOtherSections(section);
    }

    /**
     * The four arrays are parallel, with index i of each referring to the same panel's body,
     * chevron, title and header. Views are compared by reference, so passing a view that is not
     * one of the five bodies collapses all five.
     */
    public void hideOtherSections(View lineActive) {
        Typeface typefaceRegularNuevo = getResources().getFont(R.font.roboto_regular);
        View[] sections = {llinfoendeudamiento, llinfostate, llinfoexperiencia, llinfohabito, llinfosignificado};
        ImageView[] chevrons = {vw_chevron_endeu, vw_chevron_estado, vw_chevron_exp, vw_chevron_habit, vw_chevron_sig};
        TextView[] textView = {tv_endeudamiento, tv_state, tv_experiencia, tv_habito, tv_significado};
        RelativeLayout[] viewsPrincipal = {rl_endeudamiento, rl_state, rl_experiencia, rl_habito, rl_significado};

        for (int i = 0; i < sections.length; i++) {
            if (sections[i] != lineActive) {
                sections[i].setVisibility(View.GONE);
                chevrons[i].setImageResource(R.drawable.chevron_down_svg);
                textView[i].setTypeface(typefaceRegularNuevo);
                viewsPrincipal[i].setBackground(getResources().getDrawable(R.drawable.white_bg_border));
            }
        }
    }

    /**
     * px = dp × densityDpi / 160, truncated toward zero. For example, 20 dp at 420 dpi gives 52.5,
     * which becomes 52 px.
     */
    public static int convertDpToPixel(final float dp, final Context context) {
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

}
