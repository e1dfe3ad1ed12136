/*
 * Loads the user's alerts on each resume through AlertaPagosPresenter and stores them in
 * MenuSingleton.alertaPagoResponses, which the calendar presenter, the month total and abrirDia
 * read. onSuccess fills the list adapter, redraws the calendar and recomputes the month total.
 * Page changes keep mesActual in step with the month on screen. A tap on a day, a list item or the
 * new-alert button prepares MenuSingleton.alertaPagos and starts the next screen, so that shared
 * object must be set before each startActivity.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.MenuSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.AlertaPagosApiHelper;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.ListaAlertaResponse;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.SDTListadoAlertaPagoResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.interactor.AlertaPagoInteractor;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter.AlertaPagosPresenter;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter.CalendarioPresenter;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.adapter.AlertaPagosAdapter;
import com.obnotia.misentinel.ui.widget.calendar.CalendarView;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Payment alerts: a month calendar with the count and amount due per day, the month's total and
 * the list of all alerts. A day opens DetalleCalendarioPago; "Nueva alerta" opens the empty form.
 */
public class AlertaPagosActivity extends UserActivity implements GenericView, View.OnClickListener {

    private CalendarView calendarView;
    private TextView tvMontoMes;
    private RecyclerView rvAlertaPagos;
    private Button btnNuevaAlerta;

    private MenuSingleton menuSingleton;
    private AlertaPagosPresenter alertaPagosPresenter;
    private CalendarioPresenter calendarioPresenter;
    private AlertaPagosAdapter alertaPagosAdapter;
    /**
     * Month whose total is shown: it starts at the current month and then follows calendar page
     * changes.
     */
    private Calendar mesActual = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerta_pagos);
        enableEdgeToEdge(R.id.root_layout);
        setIconBack();
        menuSingleton = MenuSingleton.getInstance();
        // loadViews must run before init, which uses the views it finds.
        loadViews(null);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so alerts created, edited or paid elsewhere show up.
        loadData();
    }

    @Override
    public void getIntents() {
    }

    @Override
    public void loadViews(View view) {
        calendarView = findViewById(R.id.calendarView);
        tvMontoMes = findViewById(R.id.tvMontoMes);
        rvAlertaPagos = findViewById(R.id.rvAlertaPagos);
        btnNuevaAlerta = findViewById(R.id.btnNuevaAlerta);
        btnNuevaAlerta.setOnClickListener(this);
    }

    @Override
    public void init() {
        // The presenter gets this activity as GenericView, so its results come back to onSuccess,
        // itemSelecionadoAdapter, onError and onErrorWs.
        alertaPagosPresenter = new AlertaPagosPresenter(new AlertaPagoInteractor(new AlertaPagosApiHelper()), new DataManager(this), this);
        calendarioPresenter = new CalendarioPresenter(menuSingleton);

        rvAlertaPagos.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; onSuccess fills it once the list arrives.
        alertaPagosAdapter = new AlertaPagosAdapter(true, this, new ArrayList<SDTListadoAlertaPagoResponse>(), alertaPagosPresenter);
        rvAlertaPagos.setAdapter(alertaPagosAdapter);

        calendarView.setViewDetail(R.layout.calendar_day_pagos);
        calendarView.setOnDayViewListener(new CalendarView.OnDayViewListener() {
            @Override
            public void onItemCreated(View view, Calendar date, String mMonthYearLabel) {
                // Runs for each day cell as it is built; the presenter fills that cell's count and
                // amount.
                calendarioPresenter.cargarPagos(date, (TextView) view.findViewById(R.id.tvCantidadPagos),
                        (TextView) view.findViewById(R.id.tvMontoPagos));
            }
        });
        calendarView.setOnDaySelectedListener(new CalendarView.OnDaySelectedListener() {
            @Override
            public void onDaySelected(View view, Calendar date) {
                abrirDia(date);
            }
        });
        calendarView.setOnPageChangeListener(new CalendarView.OnPageChangeListener() {
            @Override
            public void onPageSelected(int page, Calendar date) {
                // Cloned so later changes to the calendar's own date object do not move mesActual.
                mesActual = (Calendar) date.clone();
                calendarView.refreshDays();
                mostrarMontoMes();
            }
        });
        // Shown once at start, before loadData has returned alerts; onSuccess and page changes
        // recompute it.
        mostrarMontoMes();
    }

    @Override
    public void loadData() {
        showProgressDia("Cargando alertas");
        alertaPagosPresenter.cargarListaAlertas(new DataManager(this));
    }

    private void mostrarMontoMes() {
        // The month goes to the presenter as text in the MMM-yyyy pattern.
        double monto = calendarioPresenter.calcularMontoMensual(Util.dateFormat(mesActual, "MMM-yyyy"));
        tvMontoMes.setText(String.format("Total del mes: S/. %s", Util.decimalFormat(monto)));
    }

    /**
     * Opens the day's alerts (by alert date) with their total; a day without alerts only says so.
     */
    private void abrirDia(Calendar date) {
        ArrayList<SDTListadoAlertaPagoResponse> pagos = new ArrayList<>();
        double monto = 0;
        // Days are compared after both sides go through Util.getCalendarFormat, not as the raw
        // stored strings.
        String dia = Util.getCalendarFormat(date);
        for (SDTListadoAlertaPagoResponse pago : menuSingleton.alertaPagoResponses) {
            if (dia.equals(Util.getCalendarFormat(Util.getCalendar(pago.getSTAPFecAle(), "yyyy-MM-d")))) {
                pagos.add(pago);
                monto += Util.stringNullDecimal(pago.getSTAPMonto());
            }
        }
        if (pagos.isEmpty()) {
            showToast("No tienes pagos programados para este día");
            return;
        }
        Intent intent = new Intent(this, DetalleCalendarioPago.class);
        // The day's alerts travel as a parcelable list, with the total already formatted and a day
        // label in the pattern d 'de' MMMM.
        intent.putParcelableArrayListExtra("listaproducto", pagos);
        intent.putExtra("monto", Util.decimalFormat(monto));
        intent.putExtra("mes", Util.getMothAndDay(date, "d 'de' MMMM"));
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnNuevaAlerta) {
            // A null editable flag makes CrearAlertaActivity an empty "create" form.
            menuSingleton.alertaPagos.editable = null;
            startActivity(new Intent(this, CrearAlertaActivity.class));
        }
    }

    @Override
    public void onSuccess(Object response, List beans, int codigoOperacion) {
        hideProgressDia();
        ListaAlertaResponse listaAlertaResponse = (ListaAlertaResponse) response;
        // Copied into a new list, so the singleton does not hold the response's own list.
        menuSingleton.alertaPagoResponses = new ArrayList<>(listaAlertaResponse.getSDTListadoAlertaPagos());
        alertaPagosAdapter.loadData(null, listaAlertaResponse, 0);
        // Month pages not built yet read the alerts when they are; a page on screen is redrawn.
        if (calendarView.isLaidOut()) calendarView.refreshDays();
        mostrarMontoMes();
    }

    @Override
    public void itemSelecionadoAdapter(Object responseItem, List beans, int position, int codigoOperacion) {
        // Same codes as the day list: 1 edit, 2 detail (entity alert), 3 read-only (paid).
        SDTListadoAlertaPagoResponse alerta = (SDTListadoAlertaPagoResponse) responseItem;
        // Only code 1 copies the alert as editable; codes 2 and 3 copy it read-only.
        alertaPagosPresenter.loadNextPage(codigoOperacion == 1, alerta, menuSingleton);
        if (codigoOperacion == 2) {
            startActivity(new Intent(this, DetalleAlertaPagoActivity.class));
        } else {
            startActivity(new Intent(this, CrearAlertaActivity.class));
        }
    }

    @Override
    public void showProgressDia(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideProgressDia() {
        hideProgressDialog();
    }

    @Override
    public void onErrorWs(String mensaje) {
        // Both error paths hide the progress first, so it does not stay over the error message.
        hideProgressDialog();
        showApiErrorDialog(mensaje, false);
    }

    @Override
    public void onError(String errorMensaje) {
        hideProgressDialog();
        showMessageDialog(errorMensaje);
    }
}
