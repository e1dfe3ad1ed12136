/*
 * A search form for PyME lookups in which a spinner picks the search type. Picking a type clears
 * all fields, shows either one query field or three name fields, and sets the hint and keyboard
 * type. A single TextWatcher revalidates the input after every edit against the selected option's
 * rule. It turns the search button green and clickable only when the input is valid. On click, the
 * button maps the spinner position to a document-type character, re-checks the fields and starts
 * ResultadosBusquedaPymeActivity with matching extras.
 */
package com.obnotia.misentinel.ui.newpyme.buscarpyme;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.newpyme.resultadospyme.ResultadosBusquedaPymeActivity;

public class SearchPymeActivity extends AppCompatActivity {

    Spinner spinnerSearchOptions;
    EditText editTextSearchQuery, editTextNombre, editTextApellido1, editTextApellido2;
    RelativeLayout rlSearch;
    /**
     * validateText and handleSpinnerSelection switch on this label, so the entries in
     * search_options must match these case strings exactly; any other label counts as invalid.
     */
    String selectedOption = "DNI";  // Valor inicial seleccionado

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_search_pyme);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        findViewById(R.id.image_back).setOnClickListener(v -> finish());

        spinnerSearchOptions = findViewById(R.id.spinner_search_options);

        editTextSearchQuery = findViewById(R.id.editText_search_query);
        editTextNombre = findViewById(R.id.editText_nombre);
        editTextApellido1 = findViewById(R.id.editText_apellido1);
        editTextApellido2 = findViewById(R.id.editText_apellido2);

        rlSearch = findViewById(R.id.rl_search);

        // Crear un ArrayAdapter usando el arreglo search_options
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.search_options, android.R.layout.simple_spinner_item);

        // Especificar el layout a usar cuando la lista de opciones aparece
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Aplicar el adaptador al spinner
        spinnerSearchOptions.setAdapter(adapter);

        // Manejar la selección del spinner
        spinnerSearchOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored before handleSpinnerSelection runs, so the validateText calls triggered
                // by clearing the fields already use the new option.
                selectedOption = (String) parent.getItemAtPosition(position);

                // Editar el hint según la opción seleccionada y ajustar el teclado
                handleSpinnerSelection(selectedOption);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Esto puede quedarse vacío si no necesitas manejar la no-selección
            }
        });

        // The button starts grey; the first selection event runs validateText again and sets its
        // real state.
        rlSearch.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                R.color.pyme_disabled)));

        // One watcher is shared by all four fields, so an edit in any field revalidates; for the
        // names option the Editable is ignored and all three name fields are checked.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateText(s);
            }
        };

        editTextSearchQuery.addTextChangedListener(textWatcher);
        editTextNombre.addTextChangedListener(textWatcher);
        editTextApellido1.addTextChangedListener(textWatcher);
        editTextApellido2.addTextChangedListener(textWatcher);

        // The click handler re-reads and re-checks the fields itself instead of relying on the
        // button's enabled state.
        findViewById(R.id.rl_search).setOnClickListener(v -> {
            Intent intent = new Intent(this, ResultadosBusquedaPymeActivity.class);

            char tipoDocumento = obtenerTipoDoc();
            String apellido1 = "", apellido2 = "";
            String input = editTextSearchQuery.getText().toString().trim();

            // 'N' takes all three name fields; '6' takes apellido1 from the query field.
            if (tipoDocumento == 'N' || tipoDocumento == '6') {
                String nombre = editTextNombre.getText().toString().trim();
                if(tipoDocumento!='6') {
                    apellido1 = editTextApellido1.getText().toString().trim();
                } else {
                    // Razón social is typed in the search query field
                    apellido1 = input;
                }
                apellido2 = editTextApellido2.getText().toString().trim();
                // All three name fields must be at least three characters; only then are nombre,
                // apellido1 and apellido2 all sent.
                if (isNombreAndApellidosNotEmpty()) {
                    intent.putExtra("nombre", nombre);
                    intent.putExtra("apellido1", apellido1);
                    intent.putExtra("apellido2", apellido2);
                } else if(tipoDocumento=='6'){
                    intent.putExtra("apellido1", apellido1);
                } else {
                    showValidationError();
                    return;
                }
            } else {
                // Other types only need a non-empty trimmed query here; format checks such as
                // eight digits for DNI belong to validateText.
                if (input.isEmpty()) {
                    showValidationError();
                    return;
                }
                intent.putExtra("numDoc", input);

            }

            // Put as a char extra, so the results screen must read it with getCharExtra.
            intent.putExtra("tipoDoc", tipoDocumento);

            startActivity(intent);
        });
    }


    private void showValidationError() {
        Toast.makeText(SearchPymeActivity.this, "Por favor, completa los campos requeridos.",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Clickable, focusable and tint are always set together, so a grey button cannot be tapped.
     */
    private void validateText(Editable s) {
        boolean isValid = false;

        switch (selectedOption) {
            case "DNI":
                isValid = isValidDNI(s.toString());
                break;
            case "Nombres y Apellidos":
                isValid = isNombreAndApellidosNotEmpty();
                break;
            case "CE":
                isValid = isValidCE(s.toString());
                break;
            case "RUC":
                isValid = isValidRUC(s.toString());
                break;
            case "Razón social":
                isValid = isNotEmpty(s.toString());
                break;
            default:
                break;
        }

        rlSearch.setClickable(isValid);
        rlSearch.setFocusable(isValid);
        rlSearch.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(isValid ?
                R.color.pyme_green : R.color.pyme_disabled)));
    }

    private boolean isNombreAndApellidosNotEmpty() {
        String nombre = editTextNombre.getText().toString().trim();
        String apellido1 = editTextApellido1.getText().toString().trim();
        String apellido2 = editTextApellido2.getText().toString().trim();

        // For example, "Ana", "Paz" and "Sol" pass, but a two-letter surname such as "Li" makes
        // the whole check fail.
        return nombre.length() >= 3 && apellido1.length() >= 3 && apellido2.length() >= 3;
    }

    /**
     * Index 0 gives 'D' and index 3 gives 'N'; the spinner must have at most five entries in the
     * same order, or the array lookup throws.
     */
    private Character obtenerTipoDoc() {
        int selectedIndex = spinnerSearchOptions.getSelectedItemPosition();

        char[] validCharacters = new char[]{'D', '4', 'R', 'N', '6'};
        char selectedCharacter = validCharacters[selectedIndex];

        return selectedCharacter;
    }

    private void handleSpinnerSelection(String selectedOption) {
        // Clearing first leaves the button disabled, since empty input fails every option's rule.
        emptyEditText();
        showOrHideEdittext(true);

        switch (selectedOption) {
            case "DNI":
                editTextSearchQuery.setHint("Ingrese DNI");
                editTextSearchQuery.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                break;
            case "CE":
                editTextSearchQuery.setHint("Ingrese CE");
                editTextSearchQuery.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                break;
            case "RUC":
                editTextSearchQuery.setHint("Ingrese RUC");
                editTextSearchQuery.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                break;
            case "Razón social":
                editTextSearchQuery.setHint("Ingrese Razón Social");
                editTextSearchQuery.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                break;
            case "Nombres y Apellidos":
                showOrHideEdittext(false);
                break;
            default:
                editTextSearchQuery.setHint("Seleccione una opción");
                break;
        }
    }

    private void emptyEditText() {
        editTextSearchQuery.setText("");
        editTextNombre.setText("");
        editTextApellido1.setText("");
        editTextApellido2.setText("");

        // Each setText("") already runs the watcher; this call validates once more on the
        // now-empty text, which fails for every option and leaves the button grey.
        validateText(editTextApellido2.getText());
    }

    /**
     * true shows only the single query field; false shows only the three name fields.
     */
    private void showOrHideEdittext(Boolean flag) {
        editTextNombre.setVisibility(flag ? View.GONE : View.VISIBLE);
        editTextApellido1.setVisibility(flag ? View.GONE : View.VISIBLE);
        editTextApellido2.setVisibility(flag ? View.GONE : View.VISIBLE);
        editTextSearchQuery.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public boolean isValidDNI(String dni) {
        // String.matches must match the whole string, so "12345678" passes, while "1234567" and
        // "123456789" fail.
        String patternString = "\\d{8}";
        return dni.matches(patternString);
    }

    public boolean isValidCE(String cE) {
        // Accepts 1 to 10 characters of any kind; the text is not trimmed, so spaces count toward
        // the length.
        return cE.length() <= 10 && !cE.isEmpty();
    }

    public boolean isValidRUC(String ruc) {
        // Exactly eleven digits and nothing else, for example "20123456789".
        String patternString = "\\d{11}";
        return ruc.matches(patternString);
    }


    public boolean isNotEmpty(String text) {
        // Trims first, so text of only spaces is rejected; null is rejected as well.
        return text != null && !text.trim().isEmpty();
    }

}
