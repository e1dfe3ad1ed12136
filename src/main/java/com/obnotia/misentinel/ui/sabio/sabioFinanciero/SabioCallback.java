/*
 * Contract for reading a client's name fields one at a time and updating all four of them in a
 * single call.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero;

public interface SabioCallback {

    String obtenerNombreCliente();
    void actualizarCliente(String nombre, String ApePat, String ApeMat, String nombreComplete);
    String obtenerApePatCliente();
    String obtenerApeMatCliente();
    String obtenerCompletoCliente();


}
