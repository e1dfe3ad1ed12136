/*
 * Shared service constants: two request-type codes used by the dialogs, response status codes, and
 * a no-data text.
 */
package com.obnotia.misentinel.util;

public interface ConstantesServicios {
    //Universales
    int ENVIOCRONOGRAMA = 0;
    int ENVIOPETICION = 1;
    String SUCCESS = "0";
    String CLOSE_SESSION = "99";
    String VACIO = "NO TIENE DATOS";
}
