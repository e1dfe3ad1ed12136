package com.obnotia.misentinel.ui.inicio.menu.menu.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.TabMenuApiHelper;
import com.obnotia.misentinel.model.data.api.request.OBase;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.BaseFragment;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.AlertaPagosActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_personal.view.AlertaPersonalActivity;
import com.obnotia.misentinel.ui.inicio.menu.codigo_promocional.view.CodigoPromoActivity;
import com.obnotia.misentinel.ui.inicio.menu.mensaje_bandeja.MensajesBandejaActivity;
import com.obnotia.misentinel.ui.inicio.menu.menu.adapter.TabMenuAdapter;
import com.obnotia.misentinel.ui.inicio.menu.menu.interactor.TabMenuInteractor;
import com.obnotia.misentinel.ui.inicio.menu.menu.presenter.TabMenuPresenter;

import java.util.List;

/**
 * Side menu shown in Home's content area: one row per R.array.tab_menu entry, with the unread
 * counters of RWS_MSContNotif on the alerts and messages rows; each row opens its screen.
 */
public class TabMenuFragment extends BaseFragment implements GenericView {

    /** Screen opened by each row, in the order of R.array.tab_menu (payment alerts last). */
    private static final Class<?>[] PANTALLAS = {
            AlertaPersonalActivity.class,
            MensajesBandejaActivity.class,
            CodigoPromoActivity.class,
            ConfiguracionActivity.class,
            AlertaPagosActivity.class
    };

    private RecyclerView rvTabMenu;
    private TabMenuAdapter tabMenuAdapter;
    private TabMenuPresenter tabMenuPresenter;

    /**
     * The framework needs an empty public constructor to recreate the fragment.
     */
    public TabMenuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_menu, container, false);
        loadViews(view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counters are read again on every return, so a screen that cleared them is reflected.
        loadData();
    }

    @Override
    public void getIntents() {
    }

    @Override
    public void loadViews(View view) {
        rvTabMenu = view.findViewById(R.id.rvTabMenu);
    }

    @Override
    public void init() {
        tabMenuAdapter = new TabMenuAdapter(this, this);
        rvTabMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTabMenu.setAdapter(tabMenuAdapter);
        // The presenter is built here, before onResume calls loadData for the first time.
        tabMenuPresenter = new TabMenuPresenter(new DataManager(getActivity()), this, new TabMenuInteractor(new TabMenuApiHelper()));
    }

    @Override
    public void loadData() {
        // The presenter fills in document type, user and session.
        tabMenuPresenter.cargarAlertas(new OBase("", "", ""));
    }

    @Override
    public void onSuccess(Object result, List listresult, int code) {
        // The response can arrive after the fragment is detached; the adapter is then left
        // untouched.
        if (isAdded()) {
            tabMenuAdapter.loadData(null, result, 0);
        }
    }

    @Override
    public void onErrorWs(String mensaje) {
        // Service errors show a dialog, unlike onError, which stays silent.
        showApiErrorDialog(mensaje, false);
    }

    @Override
    public void onError(String errorMensaje) {
        // Without counters the menu still works; the rows keep their plain descriptions.
    }

    /**
     * No progress dialog is shown, because the counters reload on every resume.
     */
    @Override
    public void showProgressDia(String message) {
    }

    @Override
    public void hideProgressDia() {
    }

    @Override
    public void itemSelecionadoAdapter(Object object, List listresult, int position, int code) {
        // A row beyond PANTALLAS has no screen and opens nothing, instead of indexing past the
        // array.
        if (position < PANTALLAS.length) {
            startActivity(new Intent(getActivity(), PANTALLAS[position]));
        }
    }
}
