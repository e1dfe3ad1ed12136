/*
 * Shows a single-button dialog whose accept button reports button code 2 and the request code to
 * the inherited listener; no other button is wired. Once the fragment resumes, its window is made
 * transparent and sized to the shorter display side.
 */
package com.obnotia.misentinel.ui.recuperapass.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseDialogFragment;

/**
 * Dialogo indicando que se le ha enviado un correo
 */
public class ReceivedEmailDialog extends BaseDialogFragment {


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ReceivedEmailDialog newInstance() {
        Bundle args = new Bundle();

        ReceivedEmailDialog fragment = new ReceivedEmailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_received_email, container,
                false);

        // The dialog is not dismissed here; the listener decides, and without one the tap is
        // ignored.
        rootView.findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClickDialogButton(getDialog(), getRequestCode(), 2, null);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when the fragment is not shown as a dialog, since there is then no dialog window
        // to adjust.
        if (getShowsDialog()) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            // Using the smaller display dimension keeps the width the same in portrait and
            // landscape, for example 720 px on a 720x1280 screen.
            int minSize = Math.min(dm.widthPixels, dm.heightPixels);
            getDialog().getWindow().setLayout(minSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
