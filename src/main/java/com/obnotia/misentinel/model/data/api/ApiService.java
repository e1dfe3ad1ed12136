/*
 * Declares the Retrofit contract for the app's backend. Each method maps one relative POST
 * endpoint to a typed request body and a typed reply, and returns an unexecuted Call that the
 * caller must enqueue or execute. Callers obtain an implementation through
 * ApiAdapter.getApiService() and, as the helper classes do, enqueue the Call with an
 * ApiAdapter.ClientCallback, then branch on the reply's codigoWS. Every method that takes a String
 * body expects JSON text the caller has already built, and each of those methods carries an
 * explicit JSON Content-Type header. The interface holds no state, and each Call stands for a
 * single request.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.FavoriteRequest;
import com.obnotia.misentinel.model.data.api.request.FireBaseTokenRequest;
import com.obnotia.misentinel.model.data.api.request.HomeFreemiumRequest;
import com.obnotia.misentinel.model.data.api.request.HomePremiumRequest;
import com.obnotia.misentinel.model.data.api.request.OBase;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.request.OEnvioReporteResquest;
import com.obnotia.misentinel.model.data.api.request.ONuevaContrasena;
import com.obnotia.misentinel.model.data.api.request.ORecuperarContrasena;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso2;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso2Wsp;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso3;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso4;
import com.obnotia.misentinel.model.data.api.request.ORegistroPaso5;
import com.obnotia.misentinel.model.data.api.request.OReporte;
import com.obnotia.misentinel.model.data.api.request.OTitulares;
import com.obnotia.misentinel.model.data.api.request.OUser;
import com.obnotia.misentinel.model.data.api.request.OVieronMiReporte;
import com.obnotia.misentinel.model.data.api.request.PymeResumeRequest;
import com.obnotia.misentinel.model.data.api.request.TitularPymeRequest;
import com.obnotia.misentinel.model.data.api.request.actualizaContrato.ActualizaContratoCGRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoCreaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoModificaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.LugaresPagoRequest;
import com.obnotia.misentinel.model.data.api.request.culqi.OMSObtDsctoCodBon;
import com.obnotia.misentinel.model.data.api.request.culqi.OMSPagoSafetyPay;
import com.obnotia.misentinel.model.data.api.request.culqi.OPagoEfectivo;
import com.obnotia.misentinel.model.data.api.request.mensaje.BorraOLeerMensajeRequest;
import com.obnotia.misentinel.model.data.api.request.mensaje.MensajeListarRequest;
import com.obnotia.misentinel.model.data.api.request.mensaje_bandeja.OListarMensajeOrigen;
import com.obnotia.misentinel.model.data.api.request.mensaje_bandeja.OModEstdMensaje;
import com.obnotia.misentinel.model.data.api.request.mis_alertas.OMisAlertas;
import com.obnotia.misentinel.model.data.api.request.promociones.OCodigoPromocional;
import com.obnotia.misentinel.model.data.api.request.tab_menu.TabMenuRequest;
import com.obnotia.misentinel.model.data.api.request.tienda.ODescuentoRequest;
import com.obnotia.misentinel.model.data.api.request.tienda.TarifarioRequest;
import com.obnotia.misentinel.model.data.api.request.viso.CuestionarioRequest;
import com.obnotia.misentinel.model.data.api.request.viso.TransaccionErrorRequest;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.model.data.api.response.HomeFreemiumData;
import com.obnotia.misentinel.model.data.api.response.HomePremiumData;
import com.obnotia.misentinel.model.data.api.response.MSValClave;
import com.obnotia.misentinel.model.data.api.response.MultipleResponse;
import com.obnotia.misentinel.model.data.api.response.NotificationsData;
import com.obnotia.misentinel.model.data.api.response.Popap;
import com.obnotia.misentinel.model.data.api.response.Registro;
import com.obnotia.misentinel.model.data.api.response.RegistroUserResponse;
import com.obnotia.misentinel.model.data.api.response.Response;
import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.VersionTyC;
import com.obnotia.misentinel.model.data.api.response.VieronMiReporte;
import com.obnotia.misentinel.model.data.api.response.actualizaContrato.ActualizaContratoCGResponse;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.ListaAlertaResponse;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.MenuAlertaResponse;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos.CentroPagoResponse;
import com.obnotia.misentinel.model.data.api.response.credito.Direccionamiento;
import com.obnotia.misentinel.model.data.api.response.credito.Ofertas;
import com.obnotia.misentinel.model.data.api.response.culqi.MSObtDsctoCodBonResponse;
import com.obnotia.misentinel.model.data.api.response.culqi.MSPagoSafetyPayResponse;
import com.obnotia.misentinel.model.data.api.response.mensaje.BorrarOleerResponse;
import com.obnotia.misentinel.model.data.api.response.mensaje.MensajeListaResponse;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.ListarMensajeOrigenResponse;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.ModEstadoMensajeResponse;
import com.obnotia.misentinel.model.data.api.response.mis_alertas.MisAlertasResponse;
import com.obnotia.misentinel.model.data.api.response.promociones.CodigoPromocionalResponse;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemConsultaHomePyme;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseEncabezado;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseInformacion;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseRepLegal;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseTitular;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResumenPyme;
import com.obnotia.misentinel.model.data.api.response.reporte.IndicadoresResponse;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.model.data.api.response.tienda.DescuentoCuponResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.EntidadPagoResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.ObjetoTiendaResponse;
import com.obnotia.misentinel.model.data.api.response.viso.CuestionarioResponse;
import com.obnotia.misentinel.model.data.api.response.viso.ValidaCuestionarioResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    @Headers("Content-Type:application/json")
    @POST("RWS_MSPaso1Reg")
    Call<RegistroUserResponse> getPaso1(@Body String user);
    @POST("RWS_MSPaso2Reg")
    Call<Registro> getPaso2(@Body ORegistroPaso2 registroPaso2);
    /**
     * This is the WhatsApp-number alternative to getPaso2. It replies with the same Registro type,
     * so a caller can handle either path's result with the same code.
     */
    @POST("RWS_MSPaso2AppWsp")
    Call<Registro> getValidateNumberWSP(@Body ORegistroPaso2Wsp registroPaso2Wsp);
    @POST("RWS_MSPaso3Reg_sinSMS")
    Call<Registro> getPaso3(@Body ORegistroPaso3 registroPaso3);
    @POST("RWS_MSPaso4Reg")
    Call<Registro> getPaso4(@Body ORegistroPaso4 registroPaso4);
    @POST("RWS_MSPaso5Reg")
    Call<Registro> getPaso5(@Body ORegistroPaso5 registroPaso5);
    /**
     * Step 6 reuses the step 5 request type, so both steps send the same set of fields.
     */
    @POST("RWS_MSPaso6Reg")
    Call<Registro> getPaso6(@Body ORegistroPaso5 registroPaso6);
    @POST("rws_mslogin")
    Call<User> getUser (@Body OUser oUser);
    @POST("RWS_MSTitulares")
    Call<Titular> getTitulates(@Body OTitulares oTitulares);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSServicioxTipoProd")
    Call<MultipleResponse> getCodigoServicio(@Body String base);
    @POST("RWS_MSCargaCombo")
    Call<MultipleResponse> getServiciosCombo(@Body OBase Base);
    /**
     * The same OReporte request drives both the report itself and its debt detail below, so one
     * built request can serve both calls.
     */
    @POST("RWS_MSConsultaCPT")
    Call<Reporte> getReporte(@Body OReporte oReporte);
    @POST("RWS_MSConsultaCPTDeudas")
    Call<MultipleResponse> getDetalleDeuda(@Body OReporte oReporte);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSDatosUsuario")
    Call<User> getDatosUsuarioRegistrado(@Body String base);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSMisEmpresas")
    Call<MultipleResponse> getMisEmpresas(@Body String base);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSMisConsultas")
    Call<MultipleResponse> getHistorial(@Body String base);
    @Headers("Content-Type:application/json")
    @POST("RWS_MS_histconsultas")
    Call<MultipleResponse> getNewHistorial(@Body String base);
    @POST("RWS_MSVieronMiReporteV2")
    Call<VieronMiReporte> getVieronMiReporte(@Body OVieronMiReporte base);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSConsultaVersionApp")
    Call<String> getVersionApp(@Body String base);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSErrorWS")
    Call<String> getMensajeError(@Body String base);
    @POST("RWS_MSDatosServicio")
    Call<MultipleResponse> getDatosServicio(@Body ODatoServicio datoServicio);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSObtieneVersionTyC")
    Call<VersionTyC> getVersionTyC(@Body String base);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSHomeFreemium")
    Call<HomeFreemiumData> getHomeFreemium(@Body HomeFreemiumRequest request);
    @POST("RWS_MSPagoEfectivo")
    Call<MSPagoSafetyPayResponse> getPagoEfectivo(@Body OPagoEfectivo pagoEfectivo);
    @POST("RWS_MSObtDsctoCodBon")
    Call<MSObtDsctoCodBonResponse> getObtDsctoCodBon(@Body OMSObtDsctoCodBon observable);
    @POST("RWS_MSPagoSafetyPay")
    Call<MSPagoSafetyPayResponse> getBySafetyPay(@Body OMSPagoSafetyPay ms);
    @POST("RWS_MSHomePremium")
    Call<HomePremiumData> getHomePremium(@Body HomePremiumRequest request);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSValClave")
    Call<MSValClave> validacionPassword(@Body String request);
    @POST("RWS_MSCambiarClave")
    Call<Response> getCambiarContrasena(@Body ONuevaContrasena request);
    @POST("RWS_MSOlvideClave")
    Call<BaseResponse> getRecuperarContrasena(@Body ORecuperarContrasena request);
    /**
     * Notifications take the same HomePremiumRequest as getHomePremium, so a request built for the
     * premium home screen can be passed here unchanged.
     */
    @POST("RWS_MSnotific")
    Call<NotificationsData> getNotifications(@Body HomePremiumRequest request);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSValMailCelular")
    Call<BaseResponse> validationEmailPhone(@Body String request);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSGeneraDatosUsuario")
    Call<Direccionamiento> getUrlDireccionamiento(@Body String base);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSObtieneOfertas")
    Call<Ofertas> getOfertasCredito(@Body String base);
    @Headers("Content-Type:application/json")
    @POST("RWS_MSObtienePromoUsuario")
    Call<MultipleResponse> getOptenerPromo(@Body String base);
    @POST("RWS_MSPDFMiSentinel")
    Call<BaseResponse> enviarReporte(@Body OEnvioReporteResquest request);
    /**
     * The second report-sending endpoint takes the same request and reply types as enviarReporte,
     * so a caller can switch between them without changing any other code.
     */
    @POST("rws_mspdfmisentinelv2")
    Call<BaseResponse> enviarReportev2(@Body OEnvioReporteResquest request);
    @POST("RWS_MSObtDsctoV2")
    Call<DescuentoCuponResponse> obtenerDescuento(@Body ODescuentoRequest request);

    @POST("RWS_MSMedPagDispo")
    Call<EntidadPagoResponse> obtenerListaEntidades(@Body OBase base);

    @POST("RWS_MSTarifario")
    Call<ObjetoTiendaResponse> obtenerOldTarifario(@Body TarifarioRequest base);

    /**
     * This shares TarifarioRequest and ObjetoTiendaResponse with obtenerOldTarifario, so swapping
     * endpoints changes only which path is hit.
     */
    @POST("RWS_MSTarifariov2")
    Call<ObjetoTiendaResponse> obtenerTarifario(@Body TarifarioRequest base);

    @POST("RWS_MSSet_Promo")
    Call<CodigoPromocionalResponse> sendCodigoPromocional(@Body OCodigoPromocional codigoPromocional);

    @POST("RWS_MSSTListadoLugaresCercanos")
    Call<CentroPagoResponse> getCentroPagos(@Body LugaresPagoRequest request);
    /**
     * The request is sent to the v2 contract-update path.
     */
    @POST("RWS_MSActualizaContratoCGv2")
    Call<ActualizaContratoCGResponse>sendUpdateContratoCG(@Body ActualizaContratoCGRequest request);
    @POST("RWS_MSContNotif")
    Call<MenuAlertaResponse> obtenerMenu(@Body OBase blas);

    /**
     * The listing comes first, and its entries are what creaAlerta, modificaAlerta and
     * enviarActivaAlerta act on.
     */
    @POST("RWS_MSSTListadoAlertaPago")
    Call<ListaAlertaResponse> obtenerListaAlerta(@Body AlertaPagoRequest request);

    @POST("RWS_MSSTRegistroAlertaPago")
    Call<BaseResponse> creaAlerta(@Body AlertaPagoCreaRequest request);
    @POST("RWS_MSSTModificarAlertaPago")
    Call<BaseResponse> modificaAlerta(@Body AlertaPagoModificaRequest request);
    /**
     * Activation reuses the modification request type, and both reply with BaseResponse.
     */
    @POST("RWS_MSSTActivaPagado")
    Call<BaseResponse> enviarActivaAlerta(@Body AlertaPagoModificaRequest request);

    /**
     * The reply is a bare JSON array mapped straight to a List, with no wrapper object carrying a
     * codigoWS.
     */
    @POST("5bae96e42e00009800bb42aa")
    Call<List<MensajeListaResponse>> getListaMensajes(@Body MensajeListarRequest request);

    @POST("5baeb1722e00007000bb42d1")
    Call<BorrarOleerResponse> borrarOleer(@Body BorraOLeerMensajeRequest request);

    /**
     * The message-inbox listing pairs with modEstadoMsm, which changes the state of the messages
     * it returns.
     */
    @POST("RWS_MSListadoMensajesOrigen")
    Call<ListarMensajeOrigenResponse> getMensajeBandeja(@Body OListarMensajeOrigen request);

    @POST("RWS_MSModificaEstMensajes")
    Call<ModEstadoMensajeResponse> modEstadoMsm(@Body OModEstdMensaje request);

    @POST("RWS_MSListadoAlePer")
    Call<MisAlertasResponse> getMisAlertasPersonales(@Body OMisAlertas request);

    @POST("RWS_MSListadoIndicadores")
    Call<IndicadoresResponse> obtenerIndicadores(@Body OBase request);

    @POST("rws_pyme_misconsultas")
    Call<ItemConsultaHomePyme> getMisConsultasPyme(@Body TabMenuRequest request);

    @POST("rws_pyme_seguimiento")
    Call<BaseResponse> setFavorite(@Body FavoriteRequest request);

    /**
     * The tracking (favorite) and CPT query endpoints take the same FavoriteRequest.
     */
    @POST("rws_pyme_consultacpt")
    Call<ItemResponseEncabezado> consultaCPTPyme(@Body FavoriteRequest request);

    /**
     * The general-info, monthly-summary and legal-representative queries all take
     * PymeResumeRequest, so one built request can feed all three calls.
     */
    @POST("rws_pyme_infogeneral")
    Call<ItemResponseInformacion> consultaInfoGeneral(@Body PymeResumeRequest request);

    @POST("rws_pyme_resummes")
    Call<ItemResumenPyme> consultaResummes(@Body PymeResumeRequest request);

    @POST("rws_pyme_replegal")
    Call<ItemResponseRepLegal> consultaRepLegal(@Body PymeResumeRequest request);

    @POST("RWS_AFPMAETIT")
    Call<ItemResponseTitular> consultaTitular(@Body TitularPymeRequest request);

    @Headers("Content-Type:application/json")
    @POST("RWS_MSGeneraCuestionario")
    Call<CuestionarioResponse> generarCuestionario(@Body String request);

    @Headers("Content-Type:application/json")
    @POST("RWS_MSValidaCuestionario")
    Call<ValidaCuestionarioResponse> validarCuestionario(@Body CuestionarioRequest request);

    @Headers("Content-Type:application/json")
    @POST("RWS_MSPopUpInicial")
    Call<Popap> mostrarPopap(@Body String codigoUsuario);

    @Headers("Content-Type:application/json")
    @POST("RWS_MSCreaTransaccionError")
    Call<BaseResponse> crearTransaccion(@Body TransaccionErrorRequest request);

    @Headers("Content-Type:application/json")
    @POST("rws_aclavalidacuestionario")
    Call<ValidaCuestionarioResponse> aclaValidaCuestionario(@Body CuestionarioRequest request);

    /**
     * The reply is typed as OBase, the same type that other endpoints here take as their request
     * body.
     */
    @POST("RWS_MSActTokenUsuario")
    Call<OBase> enviarToken(@Body FireBaseTokenRequest request);
}
