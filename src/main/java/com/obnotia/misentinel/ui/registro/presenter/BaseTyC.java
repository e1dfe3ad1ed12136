/*
 * Shared view callbacks that attach a URL and render the legal links.
 */
package com.obnotia.misentinel.ui.registro.presenter;

public interface BaseTyC {
    void clickableSpan(String link);

    void makeLinkPoli(String text);

    void makeLinkTyC(String text);

    void makeLinkGC(String text);
}
