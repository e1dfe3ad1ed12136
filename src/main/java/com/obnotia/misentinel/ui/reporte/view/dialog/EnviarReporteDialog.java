/*
 * A dialog that lets the user choose how the report is delivered. The optional title comes from
 * the fragment arguments. Each of the two choice buttons reports its own button value to the
 * shared dialog callback under the same request code, and cancel only dismisses. While shown as a
 * dialog, the window width is set to the smaller screen dimension.
 */
package com.obnotia.misentinel.ui.reporte.view.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.comun.BaseDialogFragment;

public class EnviarReporteDialog extends BaseDialogFragment {

    public static EnviarReporteDialog newInstance(String title) {

        Bundle args = new Bundle();
        // Stored under "title" and read back in onCreateView. The value must not be null, because
        // isEmpty is called on it.
        args.putString("title", title);

        EnviarReporteDialog fragment = new EnviarReporteDialog();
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
        View view = inflater.inflate(R.layout.dialog_reporte_pdf, container, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        String title = getArguments().getString("title");
        // An empty title keeps whatever text the layout defines for tvTitle.
        if (!title.isEmpty()) {
            tvTitle.setText(title);
        }
        view.findViewById(R.id.btnCorreo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btnCorreo reports button value 2 and btnPantalla reports 0. Both use the same
                // request code, so the callback picks the delivery route by this value alone.
                // Neither click dismisses the dialog here.
                getCallback().onClickDialogButton(getDialog(), getRequestCode(), 2, null);
            }
        });
        view.findViewById(R.id.btnPantalla).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCallback().onClickDialogButton(getDialog(), getRequestCode(), 0, null);
            }
        });
        view.findViewById(R.id.btnCancelar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses the dialog without calling the callback.
                getDialog().dismiss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only when shown as a dialog: width is min(width, height) of the screen. For example,
        // 720x1280 gives 720. Height wraps the content.
        if (getShowsDialog()) {
            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
            int smallest = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

            int width = smallest;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
        }
    }
}
