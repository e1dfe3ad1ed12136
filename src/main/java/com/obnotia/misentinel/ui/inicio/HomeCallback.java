/*
 * Contract for storing and reading back the current Servicio held by HomeActivity.
 */
package com.obnotia.misentinel.ui.inicio;

import com.obnotia.misentinel.model.data.api.response.Servicio;

public interface HomeCallback {
	void actualizarServicio(Servicio servicio);
	Servicio obtenerServicio();
}
