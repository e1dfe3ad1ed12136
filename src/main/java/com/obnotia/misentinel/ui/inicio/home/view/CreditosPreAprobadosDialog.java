/*
 * Shows a dialog that greets the logged-in user by first name, followed by an offer text passed in
 * when the dialog is created. The text is stored in the fragment arguments by newInstance, then
 * read back after ButterKnife binds the layout. On resume, a shown dialog gets a transparent
 * background and a width equal to the screen's shorter side. The close button dismisses the
 * dialog. The other button reports request code and action 2 through the base class callback.
 */
package com.obnotia.misentinel.ui.inicio.home.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.comun.BaseDialogFragment;

import org.apache.commons.lang3.StringUtils;

public class CreditosPreAprobadosDialog extends BaseDialogFragment {

    /**
     * The greeting placed before the user's capitalised name.
     */
    private static final String HELLO = "Hola";

    @BindView(R.id.tv_creditos)
    TextView tvCreditos;

    DataManager manager;

    String oferta;


    /**
     * Create a new instance of CreditosPreAprobadosDialog, providing
     * "oferta" as an argument.
     */
    public static CreditosPreAprobadosDialog newInstance(String oferta) {
        Bundle bundle = new Bundle();
        // Keeping the text in the arguments bundle, not a field, lets it be restored when the
        // system recreates the fragment.
        bundle.putString("oferta", oferta);
        CreditosPreAprobadosDialog f = new CreditosPreAprobadosDialog();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_creditos_preaprobados, container, false);
        // Binding must come before initView, because initView writes to tvCreditos.
        ButterKnife.bind(this, v);
        initView();

        return v;
    }

    private void initView() {
        manager = new DataManager(getContext());
        // Fails if the dialog was created without arguments, which is why newInstance is the way
        // to build it.
        oferta = getArguments().getString("oferta");
        // Joins greeting, name, comma and offer. For example, names "luis" and oferta "tienes una
        // oferta" give "Hola Luis, tienes una oferta". StringUtils.capitalize changes only the
        // first character.
        String texto = String.format("%s %s%s%s", HELLO, StringUtils.capitalize(manager.obtenerDatosUsuario().getNombres()), ", ", oferta);
        tvCreditos.setText(texto);
    }

    /**
     * Sobreescribiendo el metodo onResume() para establecer las medidas personalizadas.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When the fragment is embedded rather than shown as a dialog, there is no dialog window
        // to style.
        if (getShowsDialog()) {
            //hago transparente el mDialog
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //Obtengo las medidas de la pantalla.
            DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
            // Using the smaller dimension keeps the width the same in both orientations: 1080x2340
            // and 2340x1080 both give 1080.
            int width = Math.min(metrics.widthPixels, metrics.heightPixels);
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

    }

    @OnClick({R.id.fb_close, R.id.btn_quiero_ver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fb_close:
                getDialog().dismiss();
                break;
            case R.id.btn_quiero_ver:
                // The dialog is not dismissed here; the callback receives the dialog so it can
                // decide.
                getCallback().onClickDialogButton(getDialog(), getRequestCode(),
                        2, null);
                break;
        }
    }
}
