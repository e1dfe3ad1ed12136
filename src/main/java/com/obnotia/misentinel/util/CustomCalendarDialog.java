/*
 * Shows a date picker dialog that writes the chosen date into an EditText that callers supply.
 * Before the dialog is shown, callers set the target field and whether only month and year are
 * wanted. The picker starts at today and can't go earlier. Each change updates the shared
 * ahno/mes/dia fields and, in full-date mode, a Spanish title line. On accept, the fields are
 * written out as day/month/year or month/year.
 */
package com.obnotia.misentinel.util;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.MenuSingleton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomCalendarDialog extends DialogFragment implements View.OnClickListener {

    TextView tvTitulo, tvCancelar, tvAceptar;
    DatePicker dpCalendar;
    /**
     * The current selection. mes uses Calendar's zero-based months, from 0 to 11.
     */
    int ahno, mes, dia;
    private EditText editText;
    /**
     * Stays null until setaBoolean is called or the value is restored. cargarVistas reads it as a
     * plain boolean, so it must be set before the view is created.
     */
    private Boolean soloMesAhno;
    MenuSingleton menuSingleton;

    public void setaBoolean(Boolean parSoloMesAhno) {
        soloMesAhno = parSoloMesAhno;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the flag only when no caller set it first, so a value from setaBoolean wins
        // over saved state.
        if (savedInstanceState != null && soloMesAhno == null) {
            soloMesAhno = savedInstanceState.getBoolean("soloMesAhno", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Boolean.TRUE.equals stores false when the flag is null, so a null never gets unboxed
        // here.
        outState.putBoolean("soloMesAhno", Boolean.TRUE.equals(soloMesAhno));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.custom_dialog_calendar, container, false);
        cargarVistas(v);
        menuSingleton = MenuSingleton.getInstance();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes the dialog window to the full screen width and to the height of its content. The
        // window belongs to the dialog, which is in place by the time the fragment resumes.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getDialog().getWindow().setAttributes(params);
    }

    private void cargarVistas(View view) {
        tvTitulo = view.findViewById(R.id.tvTitulo);
        tvCancelar = view.findViewById(R.id.tvCancelar);
        tvAceptar = view.findViewById(R.id.tvAceptar);
        dpCalendar = view.findViewById(R.id.dpCalendar);

        //Ocultar los días cuando solo se pide mes y año
        if (soloMesAhno) {
            // Looks up the platform's own "day" view id inside the DatePicker and hides that
            // spinner, so only month and year remain.
            View daySpinner = dpCalendar.findViewById(getResources()
                    .getIdentifier("day", "id", "android"));
            daySpinner.setVisibility(View.GONE);
            tvTitulo.setVisibility(View.GONE);
        }

        tvAceptar.setOnClickListener(this);
        tvCancelar.setOnClickListener(this);

        Calendar calendario = Calendar.getInstance();
        // calendario stays fixed at today for the starting values and the minimum date.
        // changeCalendar follows the user's changes so the title can be reformatted.
        final Calendar changeCalendar = Calendar.getInstance();
        calendario.setTime(new Date());
        final SimpleDateFormat formatoDia = new SimpleDateFormat("EEEE", new Locale("es", "ES"));
        final SimpleDateFormat formatoMes = new SimpleDateFormat("MMMM", new Locale("es", "ES"));
        // The year uses the English locale so it always comes out as plain ASCII digits.
        final SimpleDateFormat formatoAhno = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        ahno = calendario.get(Calendar.YEAR);
        mes = calendario.get(Calendar.MONTH);
        dia = calendario.get(Calendar.DAY_OF_MONTH);

        // Builds the title as "weekday, day de month de year", with the weekday and month named in
        // Spanish.
        tvTitulo.setText(String.format("%s, %s de %s de %s",
                formatoDia.format(calendario.getTime()),
                calendario.get(Calendar.DAY_OF_MONTH),
                formatoMes.format(calendario.getTime()),
                calendario.get(Calendar.YEAR)));

        dpCalendar.init(calendario.get(Calendar.YEAR), calendario.get(Calendar.MONTH),
                calendario.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int parAhno, int parMes, int parDia) {
                ahno = parAhno;
                mes = parMes;
                dia = parDia;
                // Only the date fields change. The time of day stays as it was when the dialog
                // opened, which is enough for weekday and month names.
                changeCalendar.set(parAhno, parMes, parDia);

                // In month-and-year mode the title is hidden, so it isn't updated.
                if (!soloMesAhno) {
                    tvTitulo.setText(String.format("%s, %s de %s de %s",
                            formatoDia.format(changeCalendar.getTime()),
                            dia,
                            formatoMes.format(changeCalendar.getTime()),
                            formatoAhno.format(changeCalendar.getTime())));
                }
            }
        });
        // Setting the minimum to now blocks any earlier date.
        dpCalendar.setMinDate(calendario.getTimeInMillis());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAceptar:
                if (editText != null && !soloMesAhno)
                    editText.setText(String.format("%s/%s/%s", dia, mes + 1, ahno));
                else if (editText != null) editText.setText(String.format("%s/%s", mes + 1, ahno));
                dismiss();
                break;
            case R.id.tvCancelar:
                dismiss();
                break;
        }
    }
}
