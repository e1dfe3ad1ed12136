/*
 * Shows a dialog with accept and cancel buttons. Accept reports button code 2 and the fragment's
 * request code to the inherited listener. Cancel only dismisses the dialog and notifies no one.
 * onCreateView wires the two buttons. onResume runs once the dialog window exists; it then clears
 * the window background and sizes the window to the shorter screen side.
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
 * Dialogo con botones de aceptar y cancelar
 */
public class NotSaveDialog extends BaseDialogFragment {

    /**
     * Builds the fragment with an empty argument bundle, so no values are passed in.
     */
    public static NotSaveDialog newInstance() {
        Bundle args = new Bundle();

        NotSaveDialog fragment = new NotSaveDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_not_save, container,
                false);

        // Accept does not dismiss the dialog itself; closing it is left to the listener, and with
        // no listener set a tap does nothing.
        rootView.findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClickDialogButton(getDialog(), getRequestCode(), 2, null);
            }
        });
        // Cancel closes the dialog without any callback, so the listener never learns of it.
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // When the fragment is embedded as a plain view there is no dialog window, so the window
        // changes are skipped.
        if (getShowsDialog()) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            // The width is the smaller display dimension, so on a 1080x1920 screen the dialog is
            // 1080 px wide in both portrait and landscape, while the height wraps the content.
            int minSize = Math.min(dm.widthPixels, dm.heightPixels);
            getDialog().getWindow().setLayout(minSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
