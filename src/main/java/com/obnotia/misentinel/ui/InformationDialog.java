/*
 * Shows an information popup with a close icon and a checkbox. Closing reports RESULT_OK to the
 * listener inherited from BaseDialogFragment and dismisses the dialog. Ticking the checkbox posts
 * the "UPD" state through DataManager. The DataManager is created in initView, so obtenerPopap
 * works only after onCreateView has run.
 */
package com.obnotia.misentinel.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Popap;
import com.obnotia.misentinel.ui.comun.BaseDialogFragment;

public class InformationDialog extends BaseDialogFragment {
    CheckBox cboNoMostrar;
    DataManager manager;

    /**
     * Same value as InformationDialogBranding.REQUEST_CODE; the close handler passes
     * getRequestCode(), not this constant.
     */
    public static final int REQUEST_CODE = 101;

    /**
     * The arguments are an empty Bundle, so the dialog takes no parameters.
     */
    public static InformationDialog newInstance() {
        Bundle args = new Bundle();
        InformationDialog fragment = new InformationDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_information, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        manager = new DataManager(getContext());
        ImageView imvClose = view.findViewById(R.id.imvClose);
        cboNoMostrar = view.findViewById(R.id.cboNoMostrar);

        // The listener is told first and the dialog is dismissed afterwards, even when no listener
        // is set.
        imvClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickDialogButton(getDialog(), getRequestCode(), Activity.RESULT_OK, null);
            }

            getDialog().dismiss();


        });

        // Only checking sends the update; unchecking sends nothing, and each new check sends "UPD"
        // again.
        cboNoMostrar.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                obtenerPopap("UPD");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width becomes the screen's shorter side, e.g. 1080 on a 1080×2340 display in either
        // orientation, and height wraps content. This is skipped when the fragment is embedded
        // rather than shown as a dialog.
        if (getShowsDialog()) {
            Resources r = getActivity().getResources();
            DisplayMetrics metrics = r.getDisplayMetrics();
            int measure = Math.min(metrics.widthPixels, metrics.heightPixels);//in portrait widthPixels is smaller but in landscape heightPixels is smaller.
            getDialog().getWindow().setLayout(measure, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Sends the given state through DataManager; the callback ignores success and both error
     * paths, so the dialog does not react to the result.
     */
    public void obtenerPopap(String estado) {
        manager.obtenerPopap(estado, new DataCallback<Popap>() {
            @Override
            public void onSuccess(Popap object) {

            }

            @Override
            public void onError(String errorMensaje) {

            }

            @Override
            public void onErrorWs(String mensaje) {

            }
        });

    }
}
