/*
 * Holds four string values (origin, alert count, document type and protest count) in one shared
 * instance, created when the class loads. Each value starts as an empty string and changes only
 * through its setter. Nothing synchronises access to the values.
 */
package com.obnotia.misentinel.ui.inicio.home.view;

public class ParamsHomeSingleton {

    private String origin;
    private String cantAlert;
    private String typeDoc;
    private String cantProtest;

    /**
     * The constructor is public, so other instances can still be made, but only this instance is
     * returned by getInstance.
     */
    public static final ParamsHomeSingleton instance = new ParamsHomeSingleton();

    public static ParamsHomeSingleton getInstance() {
        return instance;
    }

    public ParamsHomeSingleton() {
        origin = "";
        cantAlert = "";
        typeDoc = "";
        cantProtest = "";
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getCantAlert() {
        return cantAlert;
    }

    public void setCantAlert(String cantAlert) {
        this.cantAlert = cantAlert;
    }

    public String getTypeDoc() {
        return typeDoc;
    }

    public void setTypeDoc(String typeDoc) {
        this.typeDoc = typeDoc;
    }

    public String getCantProtest() {
        return cantProtest;
    }

    public void setCantProtest(String cantProtest) {
        this.cantProtest = cantProtest;
    }
}
