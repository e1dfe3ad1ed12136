package com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular;

/** The financial evaluation's thermometer: the same keys as the commercial one. */
public class Termometro extends com.obnotia.misentinel.model.data.api.response.sabioComercial.Termometro {
}
