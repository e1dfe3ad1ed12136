/*
 * Backs the create and edit screen for a payment alert. It stamps the user's document type, id and
 * session onto create or modify requests, calls AlertaPagoInteractor, and reports back through the
 * activity, which must implement GenericView. It also opens the date and time pickers that fill
 * EditTexts and checks that fields are filled in.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoCreaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoModificaRequest;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.interactor.AlertaPagoInteractor;
import com.obnotia.misentinel.util.CustomCalendarDialog;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class CreaAlertaPresenter implements CreaAlertaPresenterImpl {

    private AlertaPagoInteractor alertaPagoInteractor;
    /**
     * Weak so the presenter does not keep the activity alive; obtenerFecha and obtenerHora read it
     * when they run.
     */
    private WeakReference<Activity> weakReference;
    /**
     * The cast throws ClassCastException in the constructor if the activity does not implement
     * GenericView.
     */
    private GenericView genericView;
    private DataManager dataManager;

    /**
     * Captured once when the presenter is built, so the time picker starts at that moment's hour
     * and minute, not the time the dialog opens.
     */
    private final Calendar c = Calendar.getInstance();
    private final int hora = c.get(Calendar.HOUR_OF_DAY);
    private final int minuto = c.get(Calendar.MINUTE);

    public CreaAlertaPresenter(AlertaPagoInteractor alertaPagoInteractor, Activity activity, DataManager dataManager) {
        this.alertaPagoInteractor = alertaPagoInteractor;
        weakReference = new WeakReference<>(activity);
        genericView = (GenericView) activity;
        this.dataManager=dataManager;
    }

    @Override
    public void guardarAlertaCreada(AlertaPagoCreaRequest request) {
        request.setUseTipDoc(dataManager.obtenerDatosUsuario().getTDocusu());
        request.setUserId(dataManager.obtenerUsuario());
        request.setSesionId(dataManager.obtenerSession());
        alertaPagoInteractor.creaAlerta(new DataCallback() {
            @Override
            public void onErrorWs(String body) {
                genericView.onErrorWs(body);
            }

            @Override
            public void onSuccess(Object response) {
                // The response is dropped; the view only learns that creation succeeded, unlike
                // modificaAlerta, which passes the response on.
                genericView.onSuccess(null, null, 0);
            }

            @Override
            public void onError(String error) {
                genericView.onError(error);
            }
        }, request);
    }

    @Override
    public void obtenerFecha(final EditText editText) {
        // Any previous "dialog" fragment is removed and the transaction goes on the back stack, so
        // only one calendar dialog is shown and Back closes it.
        FragmentTransaction ft = weakReference.get().getFragmentManager().beginTransaction();
        Fragment prev = weakReference.get().getFragmentManager().findFragmentByTag("dialog");

        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        CustomCalendarDialog newFragment = new CustomCalendarDialog();
        newFragment.setEditText(editText);
        // Not cancelable, so the dialog can only be closed through its own controls.
        newFragment.setCancelable(false);
        newFragment.setaBoolean(false);
        newFragment.show(ft, "dialog");

    }

    @Override
    public void obtenerHora(final EditText editText) {
        final TimePickerDialog timePickerDialog = new TimePickerDialog(weakReference.get(),
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // No zero padding: 9 hours and 5 minutes gives "9:5", not "09:05".
                        editText.setText(String.format("%s:%s", hourOfDay, minute));
                    }
                }, hora, minuto, true);

        timePickerDialog.show();
    }

    /**
     * Same identity stamping as guardarAlertaCreada, but success passes the interactor response to
     * the view.
     */
    @Override
    public void modificaAlerta(AlertaPagoModificaRequest request) {
        request.setUseTipDoc(dataManager.obtenerDatosUsuario().getTDocusu());
        request.setUserId(dataManager.obtenerUsuario());
        request.setSesionId(dataManager.obtenerSession());
        alertaPagoInteractor.modificaAlerta(new DataCallback() {
            @Override
            public void onErrorWs(String body) {
                genericView.onErrorWs(body);
            }

            @Override
            public void onSuccess(Object response) {
                genericView.onSuccess(response, null, 0);
            }

            @Override
            public void onError(String error) {
                genericView.onError(error);
            }
        }, request);
    }


    /**
     * Returns true as soon as one field is empty; whitespace counts as filled, and no arguments
     * give false.
     */
    @Override
    public Boolean validarCamposVacios(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (editText.getText().toString().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
