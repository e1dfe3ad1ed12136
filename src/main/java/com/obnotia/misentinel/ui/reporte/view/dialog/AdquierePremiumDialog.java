/*
 * A dialog offering the premium purchase. It has one button that reports to the shared dialog
 * callback and one that only closes the dialog. While it is shown as a dialog, it sizes its window
 * to a square-screen width.
 */
package com.obnotia.misentinel.ui.reporte.view.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseDialogFragment;

public class AdquierePremiumDialog extends BaseDialogFragment {

    /**
     * No arguments are needed, so the bundle stays empty.
     */
    public static AdquierePremiumDialog newInstance() {

        Bundle args = new Bundle();

        AdquierePremiumDialog fragment = new AdquierePremiumDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_adquiere_premium, container, false);
        view.findViewById(R.id.btnLoQuiero).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the click to the callback supplied by BaseDialogFragment, tagged with this
                // dialog's request code and button value 2. The receiver tells the dialogs apart
                // by the request code. The dialog itself is not dismissed here.
                getCallback().onClickDialogButton(getDialog(), getRequestCode(), 2, null);
            }
        });
        view.findViewById(R.id.btnCancelar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without notifying the callback.
                getDialog().dismiss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Width is the smaller screen dimension, so it is the same in both orientations. For
        // example, 1080x2340 and 2340x1080 both give 1080. Height wraps the content. This runs
        // only when the fragment is shown as a dialog, not when it is embedded.
        if (getShowsDialog()) {
            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
            int smallest = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

            int width = smallest;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
        }
    }

}
