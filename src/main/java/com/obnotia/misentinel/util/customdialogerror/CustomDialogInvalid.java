package com.obnotia.misentinel.util.customdialogerror;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.obnotia.misentinel.R;

/**
 * Tells the user the document searched gave no valid result; its button closes it.
 */
public class CustomDialogInvalid extends Dialog {

    public CustomDialogInvalid(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bases_dialog_invalid);
        // The button only closes the dialog.
        findViewById(R.id.bases_btn_invalid_aceptar).setOnClickListener(v -> dismiss());
    }
}
