/*
 * Empty request type for listing messages, which Gson serializes as an empty JSON object.
 */
package com.obnotia.misentinel.model.data.api.request.mensaje;

public class MensajeListarRequest {
}
