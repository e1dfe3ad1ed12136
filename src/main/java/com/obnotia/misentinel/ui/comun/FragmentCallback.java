/*
 * Usuario marks activities that end the session themselves on expiry.
 */
package com.obnotia.misentinel.ui.comun;

public interface FragmentCallback {
    interface Usuario {
        void cerrarSesion();
    }
}
