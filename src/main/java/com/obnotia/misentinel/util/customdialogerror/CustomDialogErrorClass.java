/*
 * Shows an untitled error dialog with a try-again button, a go-home button and a close icon. Every
 * click closes the dialog, and go-home also finishes the activity passed to the constructor.
 */
package com.obnotia.misentinel.util.customdialogerror;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.obnotia.misentinel.R;

public class CustomDialogErrorClass extends Dialog implements
        View.OnClickListener {
    /**
     * Activity that opened the dialog; go-home finishes it.
     */
    public Activity c;
    public Dialog d;
    public Button btn_try_again, btn_go_home;
    public ImageView btn_close;

    public CustomDialogErrorClass(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, since Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_error);
        btn_go_home = (Button) findViewById(R.id.btn_go_home);
        btn_try_again = (Button) findViewById(R.id.btn_try_again);
        btn_close = (ImageView) findViewById(R.id.btn_close);
        btn_try_again.setOnClickListener(this);
        btn_go_home.setOnClickListener(this);
        btn_close.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_try_again:
                dismiss();
                break;
            case R.id.btn_go_home:
                // Finishes the owning activity; the dismiss after the switch still closes the
                // dialog.
                c.finish();
                break;
        }
        // Runs for every click, including the close icon, which has no case of its own.
        dismiss();
    }
}
