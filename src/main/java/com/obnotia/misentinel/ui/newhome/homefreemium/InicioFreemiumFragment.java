/*
 * Home screen for free-tier users. Each time the fragment resumes, it fetches a home summary
 * through DataManager. The success callback stores the summary in datapremium and calls
 * configureView, which fills the notification badge, a paged score slider with its two indicator
 * cards, the risk-coloured score card and the third-party and pyme counters. onCreateView binds
 * every view field and wires the click listeners. Those listeners either start activities or swap
 * fragments into the host's menu and content containers through one back-stacked transaction.
 * Before some of those swaps, the target item is stored in the static SentinelUtil.setCurrentItem.
 */
package com.obnotia.misentinel.ui.newhome.homefreemium;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.HomeFreemiumData;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.service.FirebaseServicesToken;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.comun.ScreenSlidePagerAdapter;
import com.obnotia.misentinel.ui.inicio.home.presenter.NewHomePresenterImpl;
import com.obnotia.misentinel.ui.inicio.home.view.MenuFragment;
import com.obnotia.misentinel.ui.inicio.home.view.TabHomeFragment;
import com.obnotia.misentinel.ui.inicio.menu.menu.view.TabMenuFragment;
import com.obnotia.misentinel.ui.inicio.thirdpartyreports.ContainerCompraReportesActivity;
import com.obnotia.misentinel.ui.newnotifications.NewNotificationActivity;
import com.obnotia.misentinel.ui.premiumplans.PlanesPremiumActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.FreemiumReporteActivity;
import com.obnotia.misentinel.ui.reporteshome.ReportesHomeFragment;
import com.obnotia.misentinel.ui.tienda.view.pyme.CompraPymeActivity;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Of the GenericView and spinner callbacks, only onSuccess does any work. The rest have empty
 * bodies, so list results arrive only through onSuccess with item_id 0.
 */
public class InicioFreemiumFragment extends BaseLoadFragment implements GenericView, AdapterView.OnItemSelectedListener {


    /**
     * Null until the first successful fetch, then replaced on every later success. configureView
     * reads it without a null check, so it must only run after it is set.
     */
    public HomeFreemiumData datapremium;
    private Button btn_see_premium, btn_see_premium2, buttonNext, buttonPrevious, btn_see_reports;
    public ImageView image_menu;
    private RelativeLayout rlbuscacredito, rlsentinel, rlthirdpartyreports, rlpremium, rl_notifications, rl_data_puntaje, home_viejo;
    private CardView go_to_pyme, go_to_third, add_pyme, add_third, cardview_quantity_notifications;
    private CardView cardViewPage1, cardViewPage2;
    private ViewPager viewPager;
    private TextView text_score_descript, tvinfopremium, tv_quantity_third, tv_quantity_notif, tv_quantity_pyme;
    private NewHomePresenterImpl presenter;
    /**
     * Built from the application context. Here it is read only for the user's names in the
     * greeting, while getData builds its own DataManager from the activity.
     */
    private final DataManager dataManager = new DataManager(SentinelApplication.getAppContext());
    /**
     * Supplies the document type and user number passed as extras to the reports activity.
     */
    private PreferencesHelper.Session prefSession = new PreferencesHelper.Session(SentinelApplication.getAppContext());
    public ImageView significado_score, bombillo_score;
    /**
     * Set only by cargarSpinner, and only for a non-empty list while the fragment is attached.
     */
    private ArrayList<Servicio> lista;
    /**
     * Tags the notifications activity launch, so that onActivityResult can tell its result apart
     * from other results.
     */
    private  static final int REQUEST_CODE_ACTIVITY_2=100;

    /**
     * Both parameters are ignored, and the fragment gets an empty arguments bundle.
     */
    public static InicioFreemiumFragment newInstance(String param1, String param2) {
        InicioFreemiumFragment fragment = new InicioFreemiumFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadViews(View view) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before any view exists, and initialised right away.
        presenter = new NewHomePresenterImpl();
        presenter.initValues();
    }

    /**
     * Runs on every return to this screen, so the counters and score are refetched each time
     * rather than cached.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();

        FirebaseServicesToken token = new FirebaseServicesToken();
        // getToken is asynchronous and only the success listener is attached, so a failed token
        // request does nothing here.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(model -> token.onNewToken(model));

        Bundle parametersItem = new Bundle();
        parametersItem.putString("Plataforma", "Android");
        // Logs one analytics event per resume, with the platform as its only parameter.
        FirebaseAnalytics.getInstance(getContext()).logEvent("VerFreemiumHome", parametersItem);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every view field below is bound here. configureClickLayouts and configureView
        // dereference them, so both rely on this having run first.
        View view = inflater.inflate(R.layout.fragment_home_freemium, container, false);
        image_menu = view.findViewById(R.id.image_menu);
        btn_see_reports = view.findViewById(R.id.btn_see_reports);
        rlsentinel = (RelativeLayout) view.findViewById(R.id.rlsentinel);
        rlbuscacredito = (RelativeLayout) view.findViewById(R.id.rlbuscacredito);
        rlthirdpartyreports = (RelativeLayout) view.findViewById(R.id.rlthirdpartyreports);
        home_viejo = (RelativeLayout) view.findViewById(R.id.home_viejo);
        btn_see_premium = view.findViewById(R.id.btn_see_premium);
        btn_see_premium2 = view.findViewById(R.id.btn_see_premium2);
        viewPager = view.findViewById(R.id.viewPager);
        buttonPrevious = view.findViewById(R.id.buttonPrevious);
        buttonNext = view.findViewById(R.id.buttonNext);
        rl_data_puntaje = view.findViewById(R.id.rl_data_puntaje);
        bombillo_score = view.findViewById(R.id.bombillo_score);
        text_score_descript = view.findViewById(R.id.text_score_descript);
        tv_quantity_third = view.findViewById(R.id.tv_quantity_third);
        tv_quantity_pyme = view.findViewById(R.id.tv_quantity_pyme);
        add_pyme = view.findViewById(R.id.add_pyme);
        add_third = view.findViewById(R.id.add_third);
        go_to_third = view.findViewById(R.id.go_to_third);
        go_to_pyme = view.findViewById(R.id.go_to_pyme);
        cardViewPage1 = view.findViewById(R.id.cardViewPage1);
        cardViewPage2 = view.findViewById(R.id.cardViewPage2);
        significado_score = view.findViewById(R.id.significado_score);
        rlpremium = view.findViewById(R.id.rlpremium);
        tvinfopremium = view.findViewById(R.id.tvinfopremium);
        rl_notifications = view.findViewById(R.id.rl_notifications);
        cardview_quantity_notifications = view.findViewById(R.id.cardview_quantity_notifications);
        tv_quantity_notif = view.findViewById(R.id.tv_quantity_notif);

        // Configuramos el click a todos los layouts del fragment

        configureClickLayouts();


        /*
        Set Info premium highlighted
         */
        String infoPremium = getString(R.string.text_info_adquirir_premium);
        // The phrase must appear verbatim in the string resource. If it does not, indexOf returns
        // -1, setSpan receives a negative start and throws.
        String textoResaltar = "descarga el PDF de tu historial crediticio";
        int startIndex = infoPremium.indexOf(textoResaltar);
        // The end index is exclusive. The phrase is 42 characters long, so if it starts at index
        // 10, the span covers 10 through 51 and endIndex is 52.
        int endIndex = startIndex + textoResaltar.length();

        // Creamos un SpannableString con el texto
        Spannable spannableString = new SpannableString(infoPremium);

        // Creamos un objeto ForegroundColorSpan para establecer el color del texto
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.purple));

        // Aplicamos el color al texto a resaltar
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Creamos un objeto StyleSpan para hacer el texto negrita
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        // Aplicamos el estilo negrita al texto a resaltar
        spannableString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The colour span and the bold span cover the same range, so only the phrase changes and
        // the rest keeps the TextView's own style.
        tvinfopremium.setText(spannableString);




        return view;
    }

    private void configureClickLayouts(){

        /* Click menu principal */
        image_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the shared current item to 0 before the swap. pasarFragment then passes 0
                // to the menu as the pressed button.
                TabMenuFragment tabHomeFragment = new TabMenuFragment();
                SentinelUtil.setCurrentItem = 0;
                pasarFragment(tabHomeFragment, 0);

            }
        });

        /* Click a las notificaciones */
        rl_notifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NewNotificationActivity.class);
                // Started for a result. Only a RESULT_OK reply makes onActivityResult open the
                // reports screen.
                startActivityForResult(intent, REQUEST_CODE_ACTIVITY_2);
            }
        });

        /* view third */
        go_to_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does the same as the rlthirdpartyreports click: it opens the reports fragment at
                // item 0.
                validateSpnServices(0);
            }
        });

        add_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ContainerCompraReportesActivity.class);
                startActivity(intent);
            }
        });
        /* view pyme */
        go_to_pyme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns null when that package is not installed, in which case the click does
                // nothing.
                Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage("com.obnotia.sentinelmype");
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
            }
        });
        /*REDIRECT TO BUY PYME */
        add_pyme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CompraPymeActivity.class);
                startActivity(intent);
            }
        });

        /* Click view reports */
        btn_see_reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FreemiumReporteActivity.class);
                // The document type and user number come from the stored session. The service type
                // is the int 0, while the service code and query type are passed as the strings
                // "0" and "G".
                intent.putExtra("tipDoc", prefSession.getTipDoc());
                intent.putExtra("numDoc", prefSession.getUser());
                intent.putExtra("tipSer", 0);
                intent.putExtra("codSer", "0");
                intent.putExtra("tipCon", "G");
                startActivity(intent);
            }
        });

        /* Click a reportes de terceros */
        rlthirdpartyreports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateSpnServices(0);
            }
        });

        /* Click buscacredito */
        rlbuscacredito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse("https://buscacredito.experianconsumidor.com.pe/?utm_source=Sentinel&utm_medium=Sentinelweb&utm_campaign=botonsentinel"); // Cambia esta URL por la que desees abrir
                    // An ACTION_VIEW intent for a web URI. If no installed app can handle it, the
                    // catch below shows a toast instead of crashing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), "No se encontró una aplicación para abrir la URL", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /* Click sentinel */
        rlsentinel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same purchase activity as the add_pyme card.
                Intent intent = new Intent(getContext(), CompraPymeActivity.class);
                startActivity(intent);
            }
        });

        /* Click premium buttons */
        significado_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This view and the three below all open the same premium plans screen.
                goToPremiumPlans();
            }
        });
        btn_see_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPremiumPlans();
            }
        });
        btn_see_premium2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPremiumPlans();
            }
        });
        rlpremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPremiumPlans();
            }
        });

        home_viejo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps in the older tabbed home, with a menu that receives no pressed-button
                // argument.
                goToHomeViejo();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled notifications screen, leaves the current screen
        // unchanged.
        if (requestCode == REQUEST_CODE_ACTIVITY_2 && resultCode == Activity.RESULT_OK) {
            validateSpnServices(0);
        }
    }

    /**
     * Abre el fragmento de reportes en el item indicado.
     */
    private void validateSpnServices(int item) {
        Fragment reporte = new ReportesHomeFragment();
        // Stored in the static field before the transaction. The menu then receives 1 as its
        // pressed button.
        SentinelUtil.setCurrentItem = item;
        pasarFragment(reporte, 1);
    }

    private void cargarSpinner(ArrayList<Servicio> list) {
        // A null list throws here. An empty list, or a detached fragment, keeps the previous value
        // of lista.
        if (getActivity() != null && list.size() > 0) {
            lista = list;
        }
    }

    public void pasarFragment(Fragment fragment, int final_value) {
        // The menu and content containers are replaced in one transaction. A single back press
        // therefore restores both together. The host layout must contain both R.id.menu and
        // R.id.contenido.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment menuFragment = new MenuFragment();
        Bundle args = new Bundle();
        // The menu reads which button is pressed from the BOTONPULSADO argument.
        args.putInt("BOTONPULSADO", final_value);
        menuFragment.setArguments(args);
        fragmentTransaction.replace(R.id.menu, menuFragment);
        fragmentTransaction.replace(R.id.contenido, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void goToHomeViejo() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment menuFragment = new MenuFragment();
        Fragment homeFragment = new TabHomeFragment();
        fragmentTransaction.replace(R.id.menu, menuFragment);
        fragmentTransaction.replace(R.id.contenido, homeFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void getData() {
        // A new manager per call, built from the activity context. The callbacks may therefore
        // arrive after the fragment has left the screen.
        DataManager manager = new DataManager(getActivity());
        manager.getHomeFreemium(new DataCallback<HomeFreemiumData>() {
            @Override
            public void onErrorWs(String message) {
                // A service error reveals the content and shows the message in a dialog. A plain
                // error, below, only reveals the content.
                setContentShown(true);
                showApiErrorDialog(message, false);
            }

            @Override
            public void onSuccess(HomeFreemiumData data) {
                datapremium = data;
                // Stores the data first, because configureView reads every value from datapremium.
                configureView();
            }

            @Override
            public void onError(String message) {
                setContentShown(true);
            }
        });
    }

    public void configureView() {

        // The counter must be a decimal integer string. A null or non-numeric value makes parseInt
        // throw before any view is updated.
        int cantNotifications = Integer.parseInt(datapremium.getContadorNotificaciones());

        // The badge is shown only for a positive count. It displays the raw string, so a counter
        // of "05" parses to 5 and shows "05".
        if (cantNotifications > 0) {
            cardview_quantity_notifications.setVisibility(View.VISIBLE);
            tv_quantity_notif.setText(datapremium.getContadorNotificaciones());
        }else{
            cardview_quantity_notifications.setVisibility(View.GONE);
        }


        // Builds four strings in a fixed order: the score colour, the score number, the risk
        // sentence and the greeting. The greeting capitalises the first letter and lowercases the
        // rest, so names "MARIA JOSE" become "Maria jose". Empty names throw on charAt(0).
        List<String> info_reporte = Arrays.asList(
                datapremium.getScoreSentinel().getColorScore(),
                String.valueOf(datapremium.getScoreSentinel().getScore()),
                "Tu Score es " + datapremium.getScoreSentinel().getRiesgo(),
                String.format("%s %s%s", "¡Hola ", Character.toUpperCase(dataManager.obtenerDatosUsuario().getNombres().charAt(0)) + dataManager.obtenerDatosUsuario().getNombres().toLowerCase().substring(1), "!")
        );

        PagerAdapter pagerAdapter = new ScreenSlidePagerAdapter(info_reporte);
        viewPager.setAdapter(pagerAdapter);
        // A new listener is added each time configureView runs, that is, after every successful
        // fetch.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging, position is the left-hand page. The indicator therefore changes
                // once the second page is fully reached.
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

        buttonPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = viewPager.getCurrentItem();
                // On the first page this does nothing. Otherwise it moves back one page and
                // highlights the first indicator card.
                if (currentPosition > 0) {
                    viewPager.setCurrentItem(currentPosition - 1);
                    setViewPageControl(0);
                }
            }
        });

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = viewPager.getCurrentItem();
                int totalSlides = pagerAdapter.getCount();
                // Stops at the last slide. For example, with a count of 2, only position 0 can
                // advance.
                if (currentPosition < totalSlides - 1) {
                    viewPager.setCurrentItem(currentPosition + 1);
                    // The indicator has just two states: index 0 highlights the first card, and
                    // any other index highlights the second.
                    setViewPageControl(1);
                }
            }
        });

        // setViewInfoScore calls requireContext, which throws when the fragment is not attached.
        // The score card is therefore only styled while the fragment is added.
        if (isAdded()) {
            setViewInfoScore(datapremium.getScoreSentinel().getRiesgo());
        }
        /* Text Reportes Terceros*/
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String quantityText = datapremium.getContadorReporteTerceros() + " ";
        builder.append(quantityText);
        // The enlarged range is the number plus its trailing space. For a counter of 3 that is "3
        // ", at 1.1 times the size. Because the span is exclusive at both ends, the appended word
        // keeps normal size.
        builder.setSpan(new RelativeSizeSpan(1.1f), 0, quantityText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("terceros");
        tv_quantity_third.setText(builder);

        /* Text Pyme Reportes */
        SpannableStringBuilder builderPyme = new SpannableStringBuilder();
        String quantityTextPyme = datapremium.getContadorPyme() + " ";
        builderPyme.append(quantityTextPyme);
        // Same layout as the third-party text, for example "2 pyme" with "2 " enlarged.
        builderPyme.setSpan(new RelativeSizeSpan(1.1f), 0, quantityTextPyme.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderPyme.append("pyme");
        tv_quantity_pyme.setText(builderPyme);

    }

    /**
     * Colours the two indicator cards so that exactly one has the selected blue.
     */
    private void setViewPageControl(int selectedPageIndex) {
        if (selectedPageIndex == 0) {
            cardViewPage1.setCardBackgroundColor(getResources().getColor(R.color.blue_selected_text));
            cardViewPage2.setCardBackgroundColor(getResources().getColor(R.color.light_blue_indicator));
        } else {
            cardViewPage1.setCardBackgroundColor(getResources().getColor(R.color.light_blue_indicator));
            cardViewPage2.setCardBackgroundColor(getResources().getColor(R.color.blue_selected_text));
        }
    }

    private void setViewInfoScore(String riesgo) {
        // A null risk value throws here. "Excelente" and "Bueno" share one style.
        switch (riesgo) {
            case "Excelente":
            case "Bueno":
                rl_data_puntaje.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.backgroundBueno));
                bombillo_score.setImageTintList(ContextCompat.getColorStateList(requireContext(), R.color.tintColorBueno));
                text_score_descript.setTextColor(ContextCompat.getColor(requireContext(), R.color.tintColorBueno));
                text_score_descript.setText(getString(R.string.text_descript_score_bueno));
                break;
            case "Medio":
                rl_data_puntaje.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.backgroundMedio));
                bombillo_score.setImageTintList(ContextCompat.getColorStateList(requireContext(), R.color.tintColorMedio));
                text_score_descript.setTextColor(getResources().getColor(R.color.tintColorMedio));
                text_score_descript.setText(getString(R.string.text_descript_score_medio));
                break;
            case "Bajo":
                rl_data_puntaje.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.backgroundBajo));
                bombillo_score.setImageTintList(ContextCompat.getColorStateList(requireContext(), R.color.tintColorBajo));
                text_score_descript.setTextColor(ContextCompat.getColor(requireContext(), R.color.tintColorBajo));
                text_score_descript.setText(getString(R.string.text_descript_score_bajo));
                break;
            // "Muy bajo" and any unrecognised value both get the very-low colours, with the same
            // description text as "Bajo".
            case "Muy bajo":
            default:
                rl_data_puntaje.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.backgroundMuyBajo));
                bombillo_score.setImageTintList(ContextCompat.getColorStateList(requireContext(), R.color.tintColorMuyBajo));
                text_score_descript.setTextColor(ContextCompat.getColor(requireContext(), R.color.tintColorMuyBajo));
                text_score_descript.setText(getString(R.string.text_descript_score_bajo));
                break;
        }

    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void getIntents() {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onSuccess(Object model, List lista, int item_id) {
        // Dispatches on item_id. 0 stores a service list, 1 and 3 open the model as a URI, and
        // every other id is ignored.
        switch (item_id) {
            case 0:
                cargarSpinner((ArrayList<Servicio>) lista);
                return;
            case 1:
                try {
                    // The model must be a String here. Any other type throws ClassCastException,
                    // which is caught and only logged.
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) model));
                    // Lets the app that receives the intent read a content URI that this app
                    // grants.
                    myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(myIntent);
                    return;
                } catch (Exception e) {
                    Log.e("TAGS", "onSuccess: " + e.getMessage());
                    return;
                }
            case 3:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Unlike case 1, this case accepts any model, using its toString as the URI.
                    intent.setData(Uri.parse(model.toString()));
                    startActivity(intent);
                    return;
                } catch (Exception e2) {
                    Log.e("TAGS", "onSuccess: " + e2.getMessage());
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void itemSelecionadoAdapter(Object item, List lista, int position, int opcion) {

    }

    @Override
    public void onErrorWs(String message) {

    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void showProgressDia(String message) {

    }

    @Override
    public void hideProgressDia() {

    }


    private void goToPremiumPlans() {
        // Starts the premium plans screen without extras and without waiting for a result.
        startActivity(new Intent(getActivity(), PlanesPremiumActivity.class));
    }
}
