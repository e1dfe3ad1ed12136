/*
 * Builds a home screen of consultation history, reloading it from the server through DataManager
 * each time the fragment resumes. The loaded ItemConsultaHomePyme goes through setData into two
 * list copies, a capped slice for PymeConsultaAdapter, a donut chart with legend, and the service
 * counters. The All/Favorites tabs, the expand button and the filter panel then rebuild what the
 * adapter shows from consultaPymeList, guided by the shared fields showingFavorites, itemLimit and
 * showingAllItems. configureViewsAndClicks must run before any of these, since they all write to
 * views it binds. Toggling a favorite through the adapter callback calls the service and then
 * reloads the whole screen.
 */
package com.obnotia.misentinel.ui.newpyme.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.PymeSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemConsultaHomePyme;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemConsultaPyme;
import com.obnotia.misentinel.ui.comun.BaseLoadFragment;
import com.obnotia.misentinel.ui.inicio.home.view.MenuFragment;
import com.obnotia.misentinel.ui.inicio.menu.menu.view.TabMenuFragment;
import com.obnotia.misentinel.ui.newhome.homefreemium.InicioFreemiumFragment;
import com.obnotia.misentinel.ui.newhome.homepremium.InicioPremiumFragment;
import com.obnotia.misentinel.ui.newpyme.buscarpyme.SearchPymeActivity;
import com.obnotia.misentinel.ui.newpyme.home.adapter.PymeConsultaAdapter;
import com.obnotia.misentinel.ui.premiumgraphs.DonutChartView;
import com.obnotia.misentinel.ui.tienda.view.pyme.CompraPymeActivity;
import com.obnotia.misentinel.util.MainColors;
import com.obnotia.misentinel.util.SentinelUtil;
import com.obnotia.misentinel.util.customdialogerror.CustomDialogFavorites;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class PymeHomeFragment extends BaseLoadFragment implements PymeConsultaAdapter.AdapterCallback {
    public static PymeHomeFragment newInstance(String param1, String param2) {
        PymeHomeFragment fragment = new PymeHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public PymeHomeFragment() {
        // Required empty public constructor
    }

    RecyclerView rvConsultas;
    PymeConsultaAdapter adapter;
    ImageView imagemenu;

    /**
     * Working copy of the loaded history; the tabs, the expand toggle and the code filter all
     * start from it, and setData replaces it on every load.
     */
    List<ItemConsultaPyme> consultaPymeList = new ArrayList<>();
    /**
     * Second copy of the same history, read only by createGraph to decide whether the chart card
     * is shown.
     */
    List<ItemConsultaPyme> staticPymeList = new ArrayList<>();
    RelativeLayout rl_search,rl_go_tienda;
    Button btnFilterAll, btnFilterFavorites, btnShowAllConsultas;
    ItemConsultaHomePyme homePyme;
    TextView tv_cantidad_consultados;

    TextView tv_reportes_quantity, tv_caducidad;
    ImageView ivCheckAll, ivCheckVerde, ivCheckAmarillo, ivCheckRojo, ivCheckGris,iv_check_antiguos,iv_check_recientes;
    CardView graph_semaf,cardview_description;
    TextView quantity_seguimiento;
    LinearLayout llleyendaSemaf,ll_sem_verde,ll_sem_amarillo,ll_sem_rojo,ll_sem_gris,ll_all_sem,ll_ordenar_antiguos,ll_ordenar_recientes,llfavorites_info;
    RelativeLayout rl_filters,rl_see_all,rl_see_favorites;
    DonutChartView pieChartSemaf;
    /**
     * Expand state, flipped by showMoreItems together with itemLimit.
     */
    private boolean showingAllItems = false;

    /**
     * Maximum rows that showAll and showFavorites hand to the adapter: 6 when collapsed, the full
     * history size when expanded; with 10 items and a limit of 6, rows 0 to 5 are shown.
     */
    int itemLimit = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_pyme_home, container, false);

        // Views and listeners are bound once per created view; the data itself only arrives later,
        // from onResume.
        configureViewsAndClicks(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, for example after coming back from the search
        // or purchase screens, so counters and favorite flags match the server.
        getData();
    }

    private void configureViewsAndClicks(View view){
        ivCheckAll = view.findViewById(R.id.iv_check_all);
        ivCheckVerde = view.findViewById(R.id.iv_check_verde);
        ivCheckAmarillo = view.findViewById(R.id.iv_check_amarillo);
        ivCheckRojo = view.findViewById(R.id.iv_check_rojo);
        ivCheckGris = view.findViewById(R.id.iv_check_gris);
        iv_check_antiguos = view.findViewById(R.id.iv_check_antiguos);
        iv_check_recientes = view.findViewById(R.id.iv_check_recientes);

        ll_all_sem = view.findViewById(R.id.ll_all_sem);
        ll_sem_verde = view.findViewById(R.id.ll_sem_verde);
        ll_sem_amarillo = view.findViewById(R.id.ll_sem_amarillo);
        ll_sem_rojo = view.findViewById(R.id.ll_sem_rojo);
        ll_sem_gris = view.findViewById(R.id.ll_sem_gris);

        rl_filters = view.findViewById(R.id.rl_filters);
        llfavorites_info = view.findViewById(R.id.llfavorites_info);

        cardview_description = view.findViewById(R.id.cardview_description);

        llleyendaSemaf = view.findViewById(R.id.llleyendaSemaf);
        pieChartSemaf = view.findViewById(R.id.pieChartSemaf);
        quantity_seguimiento = view.findViewById(R.id.quantity_seguimiento);
        graph_semaf = view.findViewById(R.id.graph_semaf);
        rl_search = view.findViewById(R.id.rl_search);
        tv_reportes_quantity = view.findViewById(R.id.tv_reportes_quantity);
        tv_caducidad = view.findViewById(R.id.tv_caducidad);
        tv_cantidad_consultados = view.findViewById(R.id.tv_cantidad_consultados);

        ll_all_sem.setOnClickListener(view1 -> selectFilter("todos", ivCheckAll));
        ll_sem_verde.setOnClickListener(view1 -> selectFilter("V", ivCheckVerde));
        ll_sem_amarillo.setOnClickListener(view1 -> selectFilter("A", ivCheckAmarillo));
        ll_sem_rojo.setOnClickListener(view1 -> selectFilter("R", ivCheckRojo));
        ll_sem_gris.setOnClickListener(view1 -> selectFilter("G", ivCheckGris));

        rl_see_all = view.findViewById(R.id.rl_see_all);
        rl_see_favorites = view.findViewById(R.id.rl_see_favorites);

        ll_ordenar_antiguos = view.findViewById(R.id.ll_ordenar_antiguos);
        ll_ordenar_recientes = view.findViewById(R.id.ll_ordenar_recientes);

        // The flag passed is isRecentFirst, so the "recientes" row asks for newest dates first.
        ll_ordenar_antiguos.setOnClickListener(view1 -> sortByDate(false));
        ll_ordenar_recientes.setOnClickListener(view1 -> sortByDate(true));

        // The filter panel is an overlay that this button shows; tapping the overlay itself hides
        // it again.
        view.findViewById(R.id.btn_filters).setOnClickListener(view1 -> rl_filters.setVisibility(View.VISIBLE));

        rvConsultas = view.findViewById(R.id.recicler_consultas);
        btnFilterAll = view.findViewById(R.id.btn_filter_all);
        btnFilterFavorites = view.findViewById(R.id.btn_filter_favorites);
        btnShowAllConsultas = view.findViewById(R.id.btn_show_all_consultas);

        btnFilterAll.setOnClickListener(v -> showAll());
        btnFilterFavorites.setOnClickListener(v -> showFavorites());
        btnShowAllConsultas.setOnClickListener(v -> showMoreItems());

        rl_go_tienda = view.findViewById(R.id.rl_go_tienda);
        rl_go_tienda.setOnClickListener(view16 -> startActivity(new Intent(getActivity(), CompraPymeActivity.class)));

        imagemenu = view.findViewById(R.id.image_menu);
        imagemenu.setOnClickListener(view17 -> {
            // Resets SentinelUtil.setCurrentItem and swaps the content area for TabMenuFragment,
            // marking menu button 0.
            TabMenuFragment name = new TabMenuFragment();
            SentinelUtil.setCurrentItem=0;
            pasarFragment(name,0);});

        rl_filters.setOnClickListener(view18 -> rl_filters.setVisibility(View.GONE));

        showAll();
        hideAllSemaforosChecks();
        ivCheckAll.setVisibility(View.VISIBLE);

        // Reads the service value from the last loaded home record, so it needs getData to have
        // succeeded: a non-zero value opens search, zero opens the purchase screen.
        rl_search.setOnClickListener(view14 -> {
            if (!homePyme.getInfoServicio().getServicio().equals(0)){
                startActivity(new Intent(getActivity(), SearchPymeActivity.class));
            }else {
                startActivity(new Intent(getActivity(), CompraPymeActivity.class));
            }
        });
    }

    private void getData(){
        Log.e("Obteniendo", "Obteniendo data");
        // The progress dialog is shown before the asynchronous call and each of the three callback
        // branches hides it; only success stores the record and rebuilds the screen.
        showProgressDialog("Cargando...");
        DataManager dataManager = new DataManager(getActivity());
        dataManager.getPymeHome(new DataCallback<ItemConsultaHomePyme>() {
            @Override
            public void onSuccess(ItemConsultaHomePyme data) {
                Log.e("Data", "Data obtenida");
                hideProgressDialog();
                homePyme = data;
                setData();
            }

            @Override
            public void onErrorWs(String msg) {
                hideProgressDialog();
                showMessageDialogAndClose(msg);
            }

            @Override
            public void onError(String msg) {
                hideProgressDialog();
                showMessageDialogAndClose(msg);
            }
        });
    }

    /**
     * Rebuilds the whole screen from homePyme; called only from the getData success callback.
     */
    private void setData(){
        adapter = new PymeConsultaAdapter(consultaPymeList, this);
        // Two separate copies of the history array: one for list filtering, one for the chart
        // visibility check.
        consultaPymeList = new ArrayList<>(Arrays.asList(homePyme.getHistorial()));
        staticPymeList = new ArrayList<>(Arrays.asList(homePyme.getHistorial()));
        // First slice is capped by itemLimit; with 4 items and a limit of 6, min(6, 4) gives 4
        // rows.
        adapter.updateList(new ArrayList<>(consultaPymeList.subList(0, Math.min(itemLimit, consultaPymeList.size()))));
        createGraph();
        // sortByDate reorders only what the adapter currently holds, that is the capped slice, and
        // marks the "recientes" check.
        sortByDate(true);
        rvConsultas.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvConsultas.setAdapter(adapter);
        tv_reportes_quantity.setText(homePyme.getInfoServicio().getDisponibles()+" reportes");
        tv_caducidad.setText("Caducidad del paquete: "+homePyme.getInfoServicio().getCaducidad());
        // Counts the full history, not the capped slice shown in the list.
        tv_cantidad_consultados.setText(consultaPymeList.size() + " reportes consultados");
        // Reapplies the active tab so a reload after a favorite change keeps the user on the same
        // tab; both branches hand the adapter a fresh capped slice from consultaPymeList.
        if (showingFavorites)
            showFavorites();
        else
            showAll();


        // Stores the service value in the shared PymeSingleton.
        PymeSingleton.getInstance().servicio = homePyme.getInfoServicio().getServicio();

        // With a service value of 0 the purchase screen is opened and this fragment's container is
        // switched to the home fragment, so coming back does not land here.
        if(homePyme.getInfoServicio().getServicio()==0) {
            startActivity(new Intent(getActivity(), CompraPymeActivity.class));
            goHome();
        }
    }
    /**
     * Chooses the premium or freemium start fragment from DataManager.esPremium() and swaps it in
     * with menu button 0 marked.
     */
    private void goHome(){
        BaseLoadFragment name;
        DataManager dataManager = new DataManager(getActivity());
        if (dataManager.esPremium()) {
            name = new InicioPremiumFragment();

        } else {
            name = new InicioFreemiumFragment();
        }
        SentinelUtil.setCurrentItem=0;
        pasarFragment(name,0);
    }

    /**
     * Hides the chart card and returns before any percentage is computed when there is no history;
     * chart values come from homePyme counts, so every filter or tab that calls this redraws the
     * same figures.
     */
    private void createGraph() {
        if(this.staticPymeList.isEmpty()){
            graph_semaf.setVisibility(View.GONE);
            return;
        }else
            graph_semaf.setVisibility(View.VISIBLE);

        // populateLinearLayout indexes the color array by legend position, so colorsGraphSemaforo
        // needs at least as many entries as textsGraphSemaforo.
        float[] valores = getDataPercentajes();
        int[] colores = MainColors.colorsGraphSemaforo;
        String[] leyendas = MainColors.textsGraphSemaforo;

        // Aplicar los datos y colores al gráfico de dona
        pieChartSemaf.setData(valores);
        pieChartSemaf.setColors(colores);

        // Generar la lista de LinearLayouts en el LinearLayout
         populateLinearLayout(llleyendaSemaf, Arrays.asList(leyendas), colores, valores);
    }

    /**
     * Replaces both the menu container and the content container in one transaction, giving a new
     * MenuFragment the button index under "BOTONPULSADO"; the back stack entry lets Back restore
     * the previous pair.
     */
    public void pasarFragment(Fragment fragment,int boton) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        Fragment menu=new MenuFragment();

        Bundle datosAEnviar = new Bundle();
        datosAEnviar.putInt("BOTONPULSADO", boton);
        menu.setArguments(datosAEnviar);

        ft.replace(R.id.menu, menu);
        ft.replace(R.id.contenido,fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Tab styling helpers each take the selected view first and the other one second, so callers
     * swap the order to move the highlight.
     */
    private void updateTextColor(Button selected, Button unselected) {
        selected.setTextColor(getResources().getColor(R.color.pyme_green));
        unselected.setTextColor(getResources().getColor(R.color.gray_unselected_text));
    }

    private void updateBackgrounds(View selectedView, View unselectedView) {
        selectedView.setBackgroundColor(getResources().getColor(R.color.pyme_green));
        unselectedView.setBackgroundColor(getResources().getColor(R.color.gray_unselected_text));
    }

    private void updateTypefaces(Button selected, Button unselected) {
        selected.setTypeface(Typeface.create("Roboto-Bold", Typeface.BOLD));
        unselected.setTypeface(Typeface.create("Roboto-Regular", Typeface.NORMAL));
    }

    /**
     * The casts need both underline views to sit inside a LinearLayout; heights are raw pixels, so
     * showAll and showFavorites draw the active underline 3 px tall and the other 1 px.
     */
    private void updateHeight(View selectedView, View unselectedView, int selectedHeight, int unselectedHeight) {
        LinearLayout.LayoutParams selectedParams = (LinearLayout.LayoutParams) selectedView.getLayoutParams();
        selectedParams.height = selectedHeight;
        selectedView.setLayoutParams(selectedParams);

        LinearLayout.LayoutParams unselectedParams = (LinearLayout.LayoutParams) unselectedView.getLayoutParams();
        unselectedParams.height = unselectedHeight;
        unselectedView.setLayoutParams(unselectedParams);
    }

    /**
     * Tab state, read by setData, showMoreItems and filterByTrafficLight to know which subset is
     * active.
     */
    private boolean showingFavorites = false;
    public void showFavorites() {
        Log.e("Favorites", "Showing favorites");

        updateTextColor(btnFilterFavorites, btnFilterAll);
        updateBackgrounds(rl_see_favorites, rl_see_all);
        updateTypefaces(btnFilterFavorites, btnFilterAll);
        updateHeight(rl_see_favorites, rl_see_all, 3, 1);

        showingFavorites = true;

        List<ItemConsultaPyme> favoritesList = consultaPymeList.stream()
                .filter(pyme -> "S".equals(pyme.getIsFavorite()))
                .collect(Collectors.toList());
        adapter.updateList(new ArrayList<>(favoritesList.subList(0, Math.min(itemLimit, favoritesList.size()))));

        hideAllSemaforosChecks();
        ivCheckAll.setVisibility(View.VISIBLE);

        // With no favorites the info panel replaces the expand button and the description card.
        if (favoritesList.isEmpty()) {
            llfavorites_info.setVisibility(View.VISIBLE);
            btnShowAllConsultas.setVisibility(View.GONE);
            cardview_description.setVisibility(View.GONE);
        } else {
            btnShowAllConsultas.setVisibility(View.VISIBLE);
            llfavorites_info.setVisibility(View.GONE);
            cardview_description.setVisibility(View.VISIBLE);
        }

        createGraph();
    }

    /**
     * The adapter check exists because configureViewsAndClicks calls this before the first setData
     * has created an adapter.
     */
    public void showAll() {
        updateTextColor(btnFilterAll, btnFilterFavorites);
        updateBackgrounds(rl_see_all, rl_see_favorites);
        updateTypefaces(btnFilterAll, btnFilterFavorites);
        updateHeight(rl_see_all, rl_see_favorites, 3, 1);

        showingFavorites = false;
        llfavorites_info.setVisibility(View.GONE);
        btnShowAllConsultas.setVisibility(View.VISIBLE);
        cardview_description.setVisibility(View.VISIBLE);

        if (adapter != null) {
            adapter.updateList(new ArrayList<>(consultaPymeList.subList(0, Math.min(itemLimit, consultaPymeList.size()))));
            createGraph();
        }
    }

    /**
     * The new limit is chosen from the flag before it flips: with 10 items, the first tap sets 10
     * and the second sets 6 again; the full history size also covers any favorites subset.
     */
    public void showMoreItems() {
        itemLimit = showingAllItems ? 6 : consultaPymeList.size();
        showingAllItems = !showingAllItems;

        // Actualizar la vista basada en el estado de favoritos
        if (showingFavorites) {
            showFavorites();
        } else {
            showAll();
        }
    }


    /**
     * Filters first, then moves the check mark and closes the panel, so the panel hides even when
     * the result is empty.
     */
    private void selectFilter(String semaforo, ImageView selectedCheck) {
        filterByTrafficLight(semaforo);
        hideAllSemaforosChecks();
        selectedCheck.setVisibility(View.VISIBLE);
        rl_filters.setVisibility(View.GONE);
    }

    private void hideAllSemaforosChecks(){
        ivCheckAll.setVisibility(View.INVISIBLE);
        ivCheckVerde.setVisibility(View.INVISIBLE);
        ivCheckAmarillo.setVisibility(View.INVISIBLE);
        ivCheckRojo.setVisibility(View.INVISIBLE);
        ivCheckGris.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts from the full history, not the capped slice, narrows to favorites when that tab is
     * active, then keeps rows whose code matches ignoring case; the result reaches the adapter
     * without the itemLimit cap.
     */
    private void filterByTrafficLight(String color) {
        List<ItemConsultaPyme> currentList = new ArrayList<>(consultaPymeList);

        // Filtrar por consultas visibles (favoritas o todas)
        if (showingFavorites) {
            currentList = currentList.stream()
                    .filter(pyme -> "S".equals(pyme.getIsFavorite()))
                    .collect(Collectors.toList());
        }

        // Filtrar por semaforo seleccionado
        List<ItemConsultaPyme> filteredList;
        if (!color.equals("todos")) {
            filteredList = currentList.stream()
                    .filter(pyme -> pyme.getSemaforo().equalsIgnoreCase(color))
                    .collect(Collectors.toList());
        } else {
            filteredList = currentList;
        }

        // Actualizar la lista
        adapter.updateList(filteredList);

        // Actualizar graph
        createGraph();
    }

    /**
     * The position indexes the adapter's current list, so it must refer to what is on screen;
     * adding calls the service at once, while removing first asks through a CustomDialogFavorites
     * and calls it only on the positive click.
     */
    private void showAlertFavorites(int pos, Boolean isFavorite) {
        List<ItemConsultaPyme> currentList = adapter.getCurrentList();
        ItemConsultaPyme selectedFavorite = currentList.get(pos);
        if(isFavorite)
            setFavorite(selectedFavorite.getTipoDocumento(), selectedFavorite.getNumeroDocumento(), isFavorite);
        else {
            CustomDialogFavorites customDialogFavorite = new CustomDialogFavorites(getActivity(), false);
            customDialogFavorite.setCustomDialogListener(new CustomDialogFavorites.CustomDialogListener() {
                @Override
                public void onDialogPositiveClick(Dialog dialog) {
                    setFavorite(selectedFavorite.getTipoDocumento(), selectedFavorite.getNumeroDocumento(), false);
                }
            });
            // A transparent window background lets the dialog's own layout shape show instead of
            // the default window frame.
            customDialogFavorite.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customDialogFavorite.show();
        }
    }

    /**
     * Only the document type and number go to the service; the flag merely picks the follow-up,
     * either the added alert, which reloads, or a direct reload after removal.
     */
    private void setFavorite(String tipoDoc, String nroDoc, Boolean isFavorite) {
        DataManager dataManager = new DataManager(getActivity());
        dataManager.setFavoritePyme(tipoDoc, nroDoc, new DataCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                hideProgressDialog();
                if(isFavorite)
                    showFavoriteAddedAlert();
                else
                    getData();
            }

            @Override
            public void onErrorWs(String msg) {
                hideProgressDialog();
                showMessageDialogAndClose(msg);
            }

            @Override
            public void onError(String msg) {
                hideProgressDialog();
                showMessageDialogAndClose(msg);
            }
        });
    }

    /**
     * Starts the reload before showing the confirmation, so the positive click, which switches to
     * the Favorites tab, may come before or after setData runs.
     */
    private void showFavoriteAddedAlert(){
        getData();

        CustomDialogFavorites customDialogFavorite = new CustomDialogFavorites(getActivity(), true);
        customDialogFavorite.setCustomDialogListener(new CustomDialogFavorites.CustomDialogListener() {
            @Override
            public void onDialogPositiveClick(Dialog dialog) {
                showFavorites();
            }
        });
        customDialogFavorite.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        customDialogFavorite.show();
    }

    /**
     * Sorts a copy of the adapter's current rows, so only the visible, possibly capped or
     * filtered, items are ordered; dates are read as "yyyy-MM-dd", and one unparseable date aborts
     * the sort with IllegalArgumentException.
     */
    private void sortByDate(boolean isRecentFirst) {
        List<ItemConsultaPyme> currentList = new ArrayList<>(adapter.getCurrentList());

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        currentList.sort((o1, o2) -> {
            try {
                Date date1 = format.parse(o1.getFechaRegistro());
                Date date2 = format.parse(o2.getFechaRegistro());

                // Newest first is obtained by swapping the compare arguments rather than negating
                // the result.
                return isRecentFirst ? date2.compareTo(date1) : date1.compareTo(date2);
            } catch (ParseException e) {
                throw new IllegalArgumentException("Error parsing the date");
            }
        });

        if(isRecentFirst) {
            iv_check_recientes.setVisibility(View.VISIBLE);
            iv_check_antiguos.setVisibility(View.INVISIBLE);
        } else {
            iv_check_recientes.setVisibility(View.INVISIBLE);
            iv_check_antiguos.setVisibility(View.VISIBLE);
        }

        rl_filters.setVisibility(View.GONE);
        adapter.updateList(currentList);
    }

    @Override
    public void onMethodCallback(int position, Boolean isFavorite) {
        showAlertFavorites(position, isFavorite);
    }

    /**
     * Each share is its count divided by the sum of the four counts, times 100: counts 2, 1, 1, 0
     * give a total of 4 and values 50, 25, 25, 0; if all four are zero, each value is 0f/0, which
     * is NaN in float arithmetic.
     */
    private float[] getDataPercentajes() {
        int total = homePyme.getGraficoConsultados().getSemV() + homePyme.getGraficoConsultados().getSemA() + homePyme.getGraficoConsultados().getSemR() + homePyme.getGraficoConsultados().getSemG();
        float[] valores = {
                ((float) homePyme.getGraficoConsultados().getSemV() / total) * 100,
                ((float) homePyme.getGraficoConsultados().getSemA() / total) * 100,
                ((float) homePyme.getGraficoConsultados().getSemR() / total) * 100,
                ((float) homePyme.getGraficoConsultados().getSemG() / total) * 100
        };

        // Side effect: also fills the "consultados" label, from getNroConsultados rather than from
        // the summed counts.
        quantity_seguimiento.setText(String.valueOf(homePyme.getNroConsultados()) + " consultados");

        return valores;
    }

    /**
     * Clearing first keeps repeated createGraph calls from stacking duplicate legends; each legend
     * gets one row holding a swatch in colores[i] and its label.
     */
    private void populateLinearLayout(LinearLayout parentLayout, List<String> leyendas, int[] colores, float[] pieChartSemafPorcentajes) {
        // Limpiar las vistas existentes (opcional)
        parentLayout.removeAllViews();

        for (int i = 0; i < leyendas.size(); i++) {

            View view = new View(getContext());
            // applyDimension multiplies by the screen density and the cast truncates; at density
            // 2.0 the 20 dp by 10 dp swatch becomes 40 by 20 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()), // Width in dp
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())  // Height in dp
            );
            // Margins run left, top, right, bottom: 20 dp, 7 dp, 8 dp and 7 dp around the swatch.
            params.setMargins( (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics()));

            view.setLayoutParams(params);
            GradientDrawable gradientDrawable = new GradientDrawable();

            gradientDrawable.setColor(colores[i]);
            gradientDrawable.setCornerRadius(TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()) );

            view.setBackground(gradientDrawable);

            TextView textView = new TextView(getContext());
            textView.setText(String.format("%s", leyendas.get(i)));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);  // Set text size
            textView.setTextColor(android.graphics.Color.parseColor("#545454"));  // Set text color
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));



            // Crear un nuevo LinearLayout para contener la vista y el TextView
            LinearLayout childLayout = new LinearLayout(getContext());
            childLayout.setOrientation(LinearLayout.HORIZONTAL);


            childLayout.setBackgroundColor(android.graphics.Color.WHITE); // Blanco

            childLayout.setGravity(Gravity.CENTER_VERTICAL);

            childLayout.addView(view);  // Agregar la vista
            childLayout.addView(textView);  // Agregar el TextView

            LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Legend rows are spaced only by a 7 dp top margin.
            childParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics()),0,0);
            childLayout.setLayoutParams(childParams);

            // Agregar el nuevo LinearLayout al LinearLayout principal
            parentLayout.addView(childLayout);
        }
    }

}
