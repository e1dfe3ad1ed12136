package com.obnotia.misentinel.ui.premiumplans;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.obnotia.misentinel.R;

/**
 * Explains what the premium plans include and how each one is billed.
 */
public class DialogPlans extends Dialog {

    public DialogPlans(Context context) {
        super(context);
        // This must come before setContentView, since window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_plans);
        findViewById(R.id.btnCerrar).setOnClickListener(v -> dismiss());
    }
}
