/*
 * Runs a small dialog whose layout resource id comes from the "tipoVista" argument. It has two
 * modes, a yes/no choice or an email entry, and the layout's views decide which one applies. Once
 * a choice or email passes its check, the dialog passes it with a request code from
 * ConstantesServicios to loadDialogs on the host SabioCronogramaActivity, then closes. Input that
 * fails a check shows a Toast, and the dialog stays open.
 */
package com.obnotia.misentinel.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioCronogramaActivity;

public class CustomDialogFragment extends DialogFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private int tipoVista;
    private RadioGroup rgCustom;
    private EditText edtCorreo;
    private Button btnEnviar,btnCancelar, btnAceptar;
    private String acepto = null;

    public CustomDialogFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tipoVista holds a layout resource id. The fragment must be created with an arguments
        // Bundle that contains it.
        tipoVista = getArguments().getInt("tipoVista");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates whichever layout the caller picked, so the same fragment serves both modes.
        View view = inflater.inflate(tipoVista, container, false);
        loadViews(view);

        return view;
    }

    private void loadViews(View view) {
        rgCustom = (RadioGroup) view.findViewById(R.id.rgCustom);
        edtCorreo = (EditText) view.findViewById(R.id.edtCorreo);
        btnEnviar = (Button) view.findViewById(R.id.btnEnviar);
        btnCancelar = (Button) view.findViewById(R.id.btnCancelar);
        btnAceptar = (Button) view.findViewById(R.id.btnAceptar);

        // A layout with rgCustom is taken as the yes/no mode with a send button. Any other layout
        // is taken as the email mode with accept and cancel buttons, and those views must then
        // exist.
        if(rgCustom != null){
            btnEnviar.setOnClickListener(this);
            rgCustom.setOnCheckedChangeListener(this);
        } else {
            btnAceptar.setOnClickListener(this);
            btnCancelar.setOnClickListener(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Turns the checked radio button into "S" or "N". Any other id leaves the previous answer
        // in place.
        switch (i) {
            case R.id.rbSi:
                acepto = "S";
                break;
            case R.id.rbNo:
                acepto = "N";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnEnviar:
            // Sending requires an answer first. The host activity must be a
            // SabioCronogramaActivity for the cast to succeed.
            if(acepto != null){
                ((SabioCronogramaActivity) getActivity()).loadDialogs(ConstantesServicios.ENVIOCRONOGRAMA, acepto);
                dismiss();
            }else{
                showError("Seleccione una opcion");
            }
            break;
            case R.id.btnCancelar:
                dismiss();
                break;
            case R.id.btnAceptar:
                // Checks for an empty field before the email format check, so each case gets its
                // own message. A valid email goes to the host with the ENVIOPETICION code.
                if(!edtCorreo.getText().toString().isEmpty()){
                    if(Util.validarEmail(edtCorreo.getText().toString())){
                        ((SabioCronogramaActivity) getActivity()).loadDialogs(ConstantesServicios.ENVIOPETICION, edtCorreo.getText().toString());
                        dismiss();
                    }else{
                        showError("Ingrese un Correo valido");
                    }
                }else{
                    showError("Ingrese su correo");
                }
                break;
        }
    }

    public void showError(String mensaje){
        Toast.makeText(getActivity(), mensaje, Toast.LENGTH_LONG).show();
    }
}
