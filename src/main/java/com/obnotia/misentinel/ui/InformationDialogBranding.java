/*
 * Shows a branding popup with a single close icon on a transparent window. Tapping close notifies
 * the listener inherited from BaseDialogFragment, posts the "UPD" state through DataManager and
 * dismisses the dialog, so every close sends the update.
 */
package com.obnotia.misentinel.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Popap;
import com.obnotia.misentinel.ui.comun.BaseDialogFragment;

public class InformationDialogBranding extends BaseDialogFragment {
    DataManager manager;

    /**
     * Same value as InformationDialog.REQUEST_CODE; the close handler reports getRequestCode()
     * instead.
     */
    public static final int REQUEST_CODE = 101;

    /**
     * The arguments are an empty Bundle, so the dialog takes no parameters.
     */
    public static InformationDialogBranding newInstance() {
        Bundle args = new Bundle();
        InformationDialogBranding fragment = new InformationDialogBranding();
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
        View view = inflater.inflate(R.layout.dialog_information_branding, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        manager = new DataManager(getContext());
        ImageView imvClose = view.findViewById(R.id.imv_close);

        // The order is listener callback, then the "UPD" request, then dismiss; the request is
        // sent even when no listener is set.
        imvClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickDialogButton(getDialog(), getRequestCode(), Activity.RESULT_OK, null);
            }
            obtenerPopap("UPD");
            getDialog().dismiss();


        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while shown as a dialog: width becomes the shorter screen side,
        // e.g. 1080 on a 1080×2340 display, and height wraps content.
        if (getShowsDialog()) {
            // Clearing the window background leaves only the inflated layout's drawing, without
            // the default dialog background.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Resources r = getActivity().getResources();
            DisplayMetrics metrics = r.getDisplayMetrics();
            int measure = Math.min(metrics.widthPixels, metrics.heightPixels);//in portrait widthPixels is smaller but in landscape heightPixels is smaller.
            getDialog().getWindow().setLayout(measure, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Sends the state through DataManager and ignores the result and both error paths; the manager
     * comes from initView, so this needs onCreateView to have run.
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
