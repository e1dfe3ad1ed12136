/*
 * Shows a confirmation after a favorite is added or removed. A flag fixed at construction picks
 * the icon, title, description and button labels. Before the dialog is shown, a caller may
 * register a CustomDialogListener with setCustomDialogListener. The action button reports to that
 * listener and then dismisses, while the other button only dismisses.
 */
package com.obnotia.misentinel.util.customdialogerror;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotia.misentinel.R;

public class CustomDialogFavorites extends Dialog implements
        android.view.View.OnClickListener {
    public Dialog d;
    public Activity c;
    /**
     * Always replaced by the constructor argument. A null argument makes the check in onCreate
     * throw when it is unboxed.
     */
    Boolean isAddingFavorite = true;

    /**
     * Optional. When it is unset, the action button only closes the dialog.
     */
    CustomDialogListener listener;



    public CustomDialogFavorites(Activity a, Boolean isAddingFavorite) {
        super(a);
        this.c = a;
        this.isAddingFavorite = isAddingFavorite;
    }

    public void setCustomDialogListener(CustomDialogListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_favorite);
        ImageView iconAlert = findViewById(R.id.icon_alert);
        TextView titleAlert = findViewById(R.id.title_alert);
        TextView descriptionAlert = findViewById(R.id.description_alert);
        Button btn_dismiss = findViewById(R.id.btn_dismiss);
        Button btn_done = findViewById(R.id.btn_accion);

        // Both branches fill the same views, so the layout stays the same for adding and removing;
        // only icon, texts and labels differ.
        if(isAddingFavorite){
            iconAlert.setImageResource(R.drawable.estrella_ilustracion);
            titleAlert.setText(R.string.alert_favorite_add_title);
            descriptionAlert.setText(R.string.alert_favorite_add_description);
            btn_done.setText("Ir a mis Favoritos");
            btn_dismiss.setText("Salir");
        }else{
            iconAlert.setImageResource(R.drawable.no_favorite);
            titleAlert.setText(R.string.alert_favorite_remove_title);
            descriptionAlert.setText(R.string.alert_favorite_remove_description);
            btn_done.setText("Entendido");
            btn_dismiss.setText("Deshacer");
        }

        // The action button uses its own lambda rather than onClick. The listener is called before
        // dismiss, so it still receives the showing dialog.
        btn_done.setOnClickListener(view -> {
            if(listener!=null)
                listener.onDialogPositiveClick(CustomDialogFavorites.this);
            dismiss();
        });
        btn_dismiss.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the dismiss button is routed here; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_dismiss:
                dismiss();
                break;
            default:
                break;
        }

    }

    public interface AdapterCallback {
        void onMethodCallback();
    }

    /**
     * Gets the dialog itself so the caller can tell which dialog was confirmed or act on it.
     */
    public interface CustomDialogListener {
         void onDialogPositiveClick(Dialog dialog);
    }
}
