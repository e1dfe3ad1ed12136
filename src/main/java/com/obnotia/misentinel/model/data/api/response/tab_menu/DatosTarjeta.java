/*
 * Empty response type; Gson maps any JSON object onto it and keeps nothing.
 */
package com.obnotia.misentinel.model.data.api.response.tab_menu;

public class DatosTarjeta {
}
