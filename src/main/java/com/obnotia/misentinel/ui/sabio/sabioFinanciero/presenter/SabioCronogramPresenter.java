/*
 * Declares the schedule presenter's three actions: load a schedule from a CronogramaRequest, and
 * send a CronogramaEnvioRequest either as a schedule or as a credit acceptance.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter;

import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaEnvioRequest;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaRequest;

public interface SabioCronogramPresenter {
    void cargarDatos(CronogramaRequest cronogramaRequest);
    void enviarCronograma(CronogramaEnvioRequest cronogramaEnvioRequest);
    void enviarAceptoCredito(CronogramaEnvioRequest cronogramaEnvioRequest);

}
