/*
 * Callback that switches the visible page by menu button index.
 */
package com.obnotia.misentinel.ui.inicio;

public interface ComunicaMenu {
	void menu(int boton);
}
