/*
 * Lets the signed-in user spend a prepaid report on a person or a company: it loads the user's
 * report balance, collects a document type and number, and checks them before starting a search.
 * onResume fetches the services and then the balance of the first one, which enables or disables
 * the summary and detailed radio buttons. setActions wires the listeners, and every text, spinner,
 * tab or radio change goes through validateEdtIdentification, enableButton and disableButton to
 * keep the search button in step. A search maps the spinner position to a document-type code and
 * either queries the holders endpoint or opens the results screen directly. The same panel,
 * llnoreports, serves both the empty-balance and not-found messages, and each case rebinds
 * btn_buy.
 */
package com.obnotia.misentinel.ui.usereports;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.ui.comun.BaseActivity;
import com.obnotia.misentinel.ui.inicio.thirdpartyreports.ContainerCompraReportesActivity;
import com.obnotia.misentinel.ui.reporte.busqueda.ResultadoBusquedaActivity;
import com.obnotia.misentinel.util.Util;
import com.obnotia.misentinel.util.customdialogerror.CustomDialogErrorClass;
import com.obnotia.misentinel.util.customdialogerror.CustomDialogInvalid;

import java.util.ArrayList;

public class UseReportsActivity extends BaseActivity {

    /**
     * The toolbar title view; it is set to a fixed label in onCreate.
     */
    TextView titleView;
    TextView title_typedoc, error_numberid;
    Button btn_persons, btn_companies;

    Button btn_search, btn_buy, btn_leave;
    LinearLayout llnoreports;

    EditText edt_numberid;
    Spinner type_document;
    RadioButton check_resumido, check_detallado;
    TextView tv_detallado, tv_resumido, tvtitlenoreports, tv_error_desc;
    /**
     * Original label colours, captured before getSaldo can grey a label out, so that a non-zero
     * balance can restore them.
     */
    private ColorStateList defaultResColor, defaultDetColor;
    /**
     * The first service returned by obtenerServicios; its number is what the balance is requested
     * for.
     */
    Servicio servicio;
    private DataManager dataManager;
    private PreferencesHelper.Session prefSession;

    /**
     * Spinner labels for the persons tab; positions 0 to 2 must line up with the switch in
     * isIdentificationValid and with tipo_doc in obtenerTipoDoc.
     */
    final String[] options = {"DNI", "CE", "Pasaporte"};
    /**
     * Spinner labels for the companies tab; positions 0 and 1 must line up with tipo_doc_comp and
     * the company branch of isIdentificationValid.
     */
    final String[] optionsCompany = {"RUC", "Razón Social"};
    /**
     * Chooses which label array, validation rules and code table the spinner position is read
     * against; changeTypeReport is what flips it.
     */
    boolean isPersonTypeReport = true;
    /**
     * Set only when a radio becomes checked and forwarded as an extra to the results screen; it
     * starts true before either radio is chosen.
     */
    boolean isDetailedReport = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_reports);

        enableEdgeToEdge(R.id.root_layout);

        titleView = (TextView) findViewById(R.id.titulo);
        btn_persons = (Button) findViewById(R.id.btn_persons);
        btn_companies = (Button) findViewById(R.id.btn_companies);
        btn_search = (Button) findViewById(R.id.btn_search);
        edt_numberid = (EditText) findViewById(R.id.edt_numberid);
        type_document = (Spinner) findViewById(R.id.type_document);

        tv_detallado = (TextView) findViewById(R.id.tv_detallado);
        tv_resumido = (TextView) findViewById(R.id.tv_resumido);
        // Read here, before any balance arrives, so the colours are the layout's own and not the
        // greyed ones.
        defaultDetColor = tv_detallado.getTextColors();
        defaultResColor = tv_resumido.getTextColors();

        check_resumido = (RadioButton) findViewById(R.id.check_resumido);
        check_detallado = (RadioButton) findViewById(R.id.check_detallado);

        error_numberid = (TextView) findViewById(R.id.error_numberid);

        dataManager = new DataManager(this);

        titleView.setText("Ver reportes");
        title_typedoc = (TextView) findViewById(R.id.title_typedoc);

        llnoreports = (LinearLayout) findViewById(R.id.llnoreports);
        tv_error_desc = (TextView) findViewById(R.id.tv_error_desc);

        btn_buy = (Button) findViewById(R.id.btn_buy);
        btn_leave = (Button) findViewById(R.id.btn_leave);
        tvtitlenoreports = (TextView) findViewById(R.id.tvtitlenoreports);

        // Search stays off until a radio is checked and the document passes isIdentificationValid
        // (see enableButton).
        btn_search.setEnabled(false);

        setActions();
        setIconBack();

        prefSession = new PreferencesHelper.Session(this);
        // Resets the stored services position to 0 each time the screen is created.
        prefSession.saveServicesPosition(0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only on creation, so the balance is reloaded after returning
        // from the purchase screen.
        getData();
    }

    private void setActions() {

        // Initial purchase action; showNoReports and showNotFound later replace this listener.
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UseReportsActivity.this, ContainerCompraReportesActivity.class);
                startActivity(intent);
            }
        });


        btn_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Applies the DNI hint and numeric input type to match the persons adapter set just below.
        changeNamesTypeDocument(options[0]);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        type_document.setAdapter(adapter);

        btn_persons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTypeReport(true);
            }
        });

        btn_companies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTypeReport(false);
            }
        });

        // The two radios are exclusive only through these listeners: checking one unchecks the
        // other. Checking "resumido" first unchecks "detallado", whose listener calls
        // disableButton; only then does enableButton run, so the final state follows the new
        // choice. Reversing those two calls would leave search disabled.
        check_resumido.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_detallado.setChecked(false);
                    enableButton();
                    isDetailedReport = false;

                } else {
                    disableButton();

                }
            }
        });

        check_detallado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_resumido.setChecked(false);
                    enableButton();
                    isDetailedReport = true;
                } else {
                    disableButton();

                }
            }
        });

        // Revalidates on every keystroke so the button and error border follow the text as it is
        // typed.
        edt_numberid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateEdtIdentification(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The text is revalidated against the newly selected position, because a length that
        // passes one document type can fail another. Index i picks the label from whichever array
        // the current tab's adapter was built from.
        type_document.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                validateEdtIdentification(edt_numberid.getText().toString());
                if (isPersonTypeReport) {
                    changeNamesTypeDocument(options[i]);
                } else {
                    changeNamesTypeDocument(optionsCompany[i]);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

    }

    /**
     * Sets the field title to the label, then the hint and keyboard type. DNI, CE and RUC get a
     * numeric keyboard, while passport and company name allow text. An unknown label changes only
     * the title.
     */
    private void changeNamesTypeDocument(String text) {
        title_typedoc.setText(text);
        switch (text) {
            case "DNI":
                edt_numberid.setHint("Ingresa el número de DNI");
                edt_numberid.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "RUC":
            case "CE":
                edt_numberid.setHint("Nro. Documento");
                edt_numberid.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Pasaporte":
                edt_numberid.setHint("Nro. Documento");
                edt_numberid.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "Razón Social":
                edt_numberid.setHint("Ingresa la Razón Social");
                edt_numberid.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:
                break;
        }
    }

    /**
     * Non-empty text swaps the border and the error label according to validity, and a valid value
     * also tries to enable search. Empty text only disables search and leaves the border and label
     * as they were.
     */
    private void validateEdtIdentification(CharSequence charSequence) {
        if (charSequence.length() > 0) {
            if (isIdentificationValid()) {
                enableButton();
                edt_numberid.setBackground(ContextCompat.getDrawable(UseReportsActivity.this, R.drawable.border_gray_dark));
                error_numberid.setVisibility(View.GONE);
            } else {
                edt_numberid.setBackground(ContextCompat.getDrawable(UseReportsActivity.this, R.drawable.border_edt_error));
                error_numberid.setVisibility(View.VISIBLE);

            }
        } else {
            disableButton();
        }
    }

    /**
     * Turns search on only when a radio is checked, the field is non-empty and the document is
     * valid. Otherwise it changes nothing, and turning search off is left to disableButton.
     */
    private void enableButton() {
        if ((check_resumido.isChecked() || check_detallado.isChecked()) && edt_numberid.getText().length() > 0) {
            if (isIdentificationValid()) {
                btn_search.setEnabled(true);
                btn_search.setTextColor(ContextCompat.getColor(UseReportsActivity.this, R.color.white));
            }
        }
    }

    private void disableButton() {
        btn_search.setEnabled(false);
        btn_search.setTextColor(ContextCompat.getColor(this, R.color.gray_unselected_text2));
    }

    /**
     * Length rules by tab and spinner position. With persons, for example, "1234567" under DNI has
     * 7 characters, not 8, so it fails. CE allows up to 11 characters, and passport needs at least
     * one. With companies, RUC needs exactly 11 and company name at least 2. Any other position
     * counts as valid.
     */
    private boolean isIdentificationValid() {

        if (isPersonTypeReport) {
            switch (type_document.getSelectedItemPosition()) {
                case 0:
                    //DNI
                    return edt_numberid.getText().length() == 8;
                case 1:
                    //CE
                    return edt_numberid.getText().length() <= 11;
                case 2:
                    //Pasaporte
                    return edt_numberid.getText().length() > 0;
                default:
                    return true;
            }
        } else {
            switch (type_document.getSelectedItemPosition()) {
                case 0:
                    //RUC
                    return edt_numberid.getText().length() == 11;
                case 1:
                    //Razon Social

                    return edt_numberid.getText().length() > 1;
            }

        }
        return true;
    }

    /**
     * Clearing the text first fires the TextWatcher with empty input, which disables search before
     * the spinner's contents change. A new adapter starts again at position 0, so the hint is
     * reset to the first label of the chosen tab at the end. The selected tab gets the rounded
     * blue background and white text, and the other becomes transparent and grey.
     */
    private void changeTypeReport(boolean switcher) {
        edt_numberid.setText("");
        if (switcher) {
            isPersonTypeReport = true;
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type_document.setAdapter(adapter);

            btn_persons.setBackground(ContextCompat.getDrawable(UseReportsActivity.this, R.drawable.left_blue_corners));
            btn_companies.setBackground(ContextCompat.getDrawable(UseReportsActivity.this, R.color.trans));
            btn_persons.setTextColor(ContextCompat.getColor(UseReportsActivity.this, R.color.white));
            btn_companies.setTextColor(ContextCompat.getColor(UseReportsActivity.this, R.color.gray_unselected_text2));
        } else {
            isPersonTypeReport = false;
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, optionsCompany);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type_document.setAdapter(adapter);

            btn_companies.setBackground(ContextCompat.getDrawable(UseReportsActivity.this, R.drawable.right_blue_corners));
            btn_persons.setBackground(ContextCompat.getDrawable(UseReportsActivity.this, R.color.trans));
            btn_companies.setTextColor(ContextCompat.getColor(UseReportsActivity.this, R.color.white));
            btn_persons.setTextColor(ContextCompat.getColor(UseReportsActivity.this, R.color.gray_unselected_text2));
        }

        if (isPersonTypeReport) {
            changeNamesTypeDocument(options[0]);
        } else {
            changeNamesTypeDocument(optionsCompany[0]);
        }

    }

    /**
     * Both failure callbacks show the same generic error dialog. On success, only the first
     * service in the list is used, and its number chains into getSaldo.
     */
    private void getData() {
        dataManager.obtenerServicios(new DataCallback<ArrayList<Servicio>>() {
            @Override
            public void onErrorWs(String msn) {
                new CustomDialogErrorClass(UseReportsActivity.this).show();
            }

            @Override
            public void onSuccess(ArrayList<Servicio> servicios) {

                servicio = servicios.get(0);

                getSaldo(servicio.getNroServicio());
            }

            @Override
            public void onError(String error) {
                new CustomDialogErrorClass(UseReportsActivity.this).show();

            }
        });
    }

    /**
     * The available counts arrive as strings and are compared with "0" as text. For example,
     * dispRes "0" and dispDet "3" hide the panel and show "0 Resumido(s)" and "3 Detallado(s)".
     * The summary radio is disabled with a grey label, and only the detailed one stays selectable.
     */
    private void getSaldo(String servicio) {
        dataManager.obtenerDatosServicio(servicio, new DataCallback<SaldoServicio>() {
            @Override
            public void onErrorWs(String msn) {
                new CustomDialogErrorClass(UseReportsActivity.this).show();
            }

            @Override
            public void onSuccess(SaldoServicio saldoServicio) {

                if (saldoServicio.getDispRes().equals("0") && saldoServicio.getDispDet().equals("0")) {
                    showNoReports();
                } else {
                    llnoreports.setVisibility(View.GONE);
                }

                tv_resumido.setText(saldoServicio.getDispRes() + " Resumido(s)");
                tv_detallado.setText(saldoServicio.getDispDet() + " Detallado(s)");

                if (saldoServicio.getDispRes().equals("0")) {
                    check_resumido.setEnabled(false);
                    tv_resumido.setTextColor(getColor(R.color.gray_unselected_text));
                } else {
                    check_resumido.setEnabled(true);
                    tv_resumido.setTextColor(defaultResColor);
                }

                if (saldoServicio.getDispDet().equals("0")) {
                    check_detallado.setEnabled(false);
                    tv_detallado.setTextColor(getColor(R.color.gray_unselected_text));

                } else {
                    check_detallado.setEnabled(true);
                    tv_detallado.setTextColor(defaultDetColor);
                }

            }

            @Override
            public void onError(String error) {
                new CustomDialogErrorClass(UseReportsActivity.this).show();
            }

        });
    }

    /**
     * Reuses the shared panel for an empty balance. btn_buy is rebound here because showNotFound
     * may have pointed it at hiding the panel.
     */
    private void showNoReports() {

        llnoreports.setVisibility(View.VISIBLE);

        tvtitlenoreports.setText("¡Aún no tienes reportes\ndisponibles para consultar!");

        // Html.fromHtml renders the bold, coloured "Comprar reporte" span inside the description.
        tv_error_desc.setText(Html.fromHtml("Para usarlos debes ir a <font color=\"#6D2077\"><b>'Comprar reporte'</b></font> y luego buscar los datos de la persona o empresa que quieras ver."));

        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UseReportsActivity.this, ContainerCompraReportesActivity.class);
                startActivity(intent);
            }
        });

        btn_buy.setText("Comprar reporte");


    }

    /**
     * Reuses the same panel for an empty search result. Its button now only hides the panel, and
     * that listener stays until showNoReports rebinds it.
     */
    private void showNotFound() {

        llnoreports.setVisibility(View.VISIBLE);

        tvtitlenoreports.setText("¡No encontramos ningún resultado!");

        tv_error_desc.setText("Por favor, revisa los datos ingresados y vuelve a intentarlo.");

        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llnoreports.setVisibility(View.GONE);
            }
        });

        btn_buy.setText("Volver a buscar");


    }

    /**
     * Validates again at click time, because the field can have changed since the button was
     * enabled.
     */
    private void search() {

        if (isIdentificationValid()) {

            existeDoc();

        }

    }

    /**
     * Blocks a search whose type code and number both equal the logged-in user's own document.
     * Otherwise the code '6' goes to getDataCompany, and every other code, 'R' included, is looked
     * up through obtenerDatosPerson with the trimmed text.
     */
    private void existeDoc() {

        User user = dataManager.obtenerDatosUsuario();

        Character tipoDoc = obtenerTipoDoc();

        if (tipoDoc != null) {

            if (user.getTDocusu().equals(tipoDoc.toString()) &&
                    edt_numberid.getText().toString().equals(user.getNroDocusu())) {
                Util.showToast(this, "No se puede buscar a sí mismo.");
            } else {

                if (tipoDoc != '6') {
                    obtenerDatosPerson(tipoDoc.toString(), edt_numberid.getText().toString().trim());
                } else {
                    getDataCompany(edt_numberid.getText().toString());
                }

            }

        }

    }

    /**
     * Maps the spinner position to a code for the current tab, in the same order as options and
     * optionsCompany. For example, companies tab position 1 gives '6' and position 0 gives 'R'.
     * The arrays have 3 and 2 entries, matching the adapters built in changeTypeReport.
     */
    private Character obtenerTipoDoc() {
        char tipo_doc[] = {'D', '4', '5'};

        char tipo_doc_comp[] = {'R', '6'};

        if (isPersonTypeReport) {
            return tipo_doc[type_document.getSelectedItemPosition()];
        } else {
            return tipo_doc_comp[type_document.getSelectedItemPosition()];
        }


    }

    /**
     * Shows a progress dialog, then queries holders by type code and number with a separate
     * DataManager instance.
     */
    private void obtenerDatosPerson(String tipDoc, String numDoc) {

        showProgressDialog(getString(R.string.cargando));

        DataManager dataManager = new DataManager(this);

        dataManager.obtenerTitulares(tipDoc, numDoc, new DataCallback<Titular>() {
            @Override
            public void onSuccess(Titular titular) {
                if (titular != null) {
                    // A holder counts as found when either the paternal surname or the name field
                    // is non-empty; otherwise the invalid-data dialog is shown.
                    if (!titular.getApePat().isEmpty() || !titular.getNombreRazSoc().isEmpty()) {
                        // Any extras this activity was started with are copied forward, and the
                        // keys below are put afterwards, so they override copies with the same
                        // names.
                        Bundle bundle = getIntent().getExtras();
                        Intent intent = new Intent(UseReportsActivity.this, ResultadoBusquedaActivity.class);
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }

                        intent.putExtra("tipLista", 1);
                        intent.putExtra("tipo_per", tipDoc);

                        // When the paternal surname is empty, the name field is sent under
                        // "ape_pat" instead.
                        if (titular.getApePat().equals("")) {
                            intent.putExtra("ape_pat", titular.getNombreRazSoc());
                        } else {
                            intent.putExtra("ape_pat", titular.getApePat());
                        }

                        intent.putExtra("ape_mat", titular.getApeMat());
                        intent.putExtra("nombre", titular.getNombres());
                        intent.putExtra("num_doc", numDoc);
                        intent.putExtra("isDetailedReport", isDetailedReport);
                        startActivity(intent);
                    } else {
                        new CustomDialogInvalid(UseReportsActivity.this).show();
                    }
                    hideProgressDialog();
                }
            }

            @Override
            public void onError(String s) {
                hideProgressDialog();
                new CustomDialogErrorClass(UseReportsActivity.this).show();
            }

            // A service message equal to "3" shows the not-found panel; any other message shows
            // the generic error dialog.
            @Override
            public void onErrorWs(String msn) {
                hideProgressDialog();
                if (msn.equals("3")) {
                    showNotFound();
                } else {
                    new CustomDialogErrorClass(UseReportsActivity.this).show();
                }
            }
        });

    }


    /**
     * Makes no network call and opens the results screen directly. The raw, untrimmed text goes in
     * "ape_pat" with list type 2 and "J" as the person type.
     */
    private void getDataCompany(String ruc) {

        Bundle bundle = getIntent().getExtras();
        Intent intent = new Intent(UseReportsActivity.this, ResultadoBusquedaActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        intent.putExtra("tipLista", 2);
        intent.putExtra("tipo_per", "J");
        intent.putExtra("ape_pat", ruc);
        intent.putExtra("ape_mat", "");
        intent.putExtra("nombre", "");
        intent.putExtra("isDetailedReport", isDetailedReport);
        startActivity(intent);
    }

}
