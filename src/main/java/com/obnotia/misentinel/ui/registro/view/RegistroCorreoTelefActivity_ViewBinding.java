/*
 * Assigns RegistroCorreoTelefActivity's five annotated view fields from its layout and clears them
 * again in unbind. No click listeners are set here; the activity registers its own in onCreate.
 */
package com.obnotia.misentinel.ui.registro.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class RegistroCorreoTelefActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private RegistroCorreoTelefActivity target;

    public RegistroCorreoTelefActivity_ViewBinding(RegistroCorreoTelefActivity target) {
        // Searches from the window's decor view, which covers the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    public RegistroCorreoTelefActivity_ViewBinding(RegistroCorreoTelefActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has a
        // different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edtCelular = Utils.findRequiredViewAsType(source, R.id.edtCelular, "field 'edtCelular'", EditText.class);
        target.edtCorreo = Utils.findRequiredViewAsType(source, R.id.edtCorreo, "field 'edtCorreo'", EditText.class);
        target.btnContinuar = Utils.findRequiredViewAsType(source, R.id.btnContinuar, "field 'btnContinuar'", Button.class);
        target.titulo = Utils.findRequiredViewAsType(source, R.id.titulo, "field 'titulo'", TextView.class);
    }

    @Override
    public void unbind() {
        RegistroCorreoTelefActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.edtCelular = null;
        target.edtCorreo = null;
        target.btnContinuar = null;
        target.titulo = null;
    }
}
