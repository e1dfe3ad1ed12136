/*
 * Holds state shared by the identity-validation screens in one static instance. clear() resets
 * estado, timeQuestions, resulVISO and codError, but leaves paso5, cantAlert and cantProt as they
 * are. The class is Serializable so the screens can store it in saved state, and its public
 * constructor allows other instances.
 */
package com.obnotia.misentinel.ui.viso.view;

import com.obnotia.misentinel.model.data.api.request.ORegistroPaso5;

import java.io.Serializable;

public class VisoSingleton implements Serializable {
    private static final VisoSingleton instance = new VisoSingleton();
    public ORegistroPaso5 paso5;
    public long timeQuestions = 0;
    public int resulVISO = 0;
    public int codError = 0;
    public String estado = "";
    public String cantAlert = "";
    public String cantProt = "";

    public VisoSingleton() {
        paso5 = new ORegistroPaso5();
    }

    public static VisoSingleton getInstance() {
        return instance;
    }

    public void clear() {
        estado = "";
        timeQuestions = 0;
        resulVISO = 0;
        codError = 0;
    }
}
