/*
 * Declares the Retrofit endpoints for searches, debt reports, subscriptions, credit simulations,
 * payments, company data and session handling, all as POST requests relative to the base URL
 * chosen in ApiAdapter. Methods that take a typed request object have it serialized to JSON by
 * Gson. Methods that take a String send that text unchanged, so callers must build the JSON
 * themselves, and those methods declare the JSON content type explicitly. Each method returns an
 * unexecuted Call that the caller must enqueue or execute.
 */
package com.obnotia.misentinel.model.data.api;

import com.obnotia.misentinel.model.data.api.request.OACConsultaCrediticia;
import com.obnotia.misentinel.model.data.api.request.OACProductosSabio;
import com.obnotia.misentinel.model.data.api.request.OBusquedaPorNombre;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.request.ODatosServicioEmp;
import com.obnotia.misentinel.model.data.api.request.OReporte;
import com.obnotia.misentinel.model.data.api.request.OSabioFinanciero;
import com.obnotia.misentinel.model.data.api.request.culqi.OKeyCulqi;
import com.obnotia.misentinel.model.data.api.request.culqi.OProcesarPagoCulqi;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaEnvioRequest;
import com.obnotia.misentinel.model.data.api.request.sabio.CronogramaRequest;
import com.obnotia.misentinel.model.data.api.request.sabio.SabioDetalleRequest;
import com.obnotia.misentinel.model.data.api.response.BusquedaCptServicioResponse;
import com.obnotia.misentinel.model.data.api.response.ChangePassResponse;
import com.obnotia.misentinel.model.data.api.response.DatosSerivicioResponse;
import com.obnotia.misentinel.model.data.api.response.EncryptedDataResponse;
import com.obnotia.misentinel.model.data.api.response.MultipleResponse;
import com.obnotia.misentinel.model.data.api.response.RecoverPassResponse;
import com.obnotia.misentinel.model.data.api.response.RespuestaGeneral;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.base.BaseResponseRegister;
import com.obnotia.misentinel.model.data.api.response.culqi.KeyCulqiResponse;
import com.obnotia.misentinel.model.data.api.response.culqi.ResultadoPagoCulqiResponse;
import com.obnotia.misentinel.model.data.api.response.login.SaveSessionResponse;
import com.obnotia.misentinel.model.data.api.response.login.SecondAuthResponse;
import com.obnotia.misentinel.model.data.api.response.login.SentOtpResponse;
import com.obnotia.misentinel.model.data.api.response.reporte.Reactiva;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.DetalleProductoResponse;
import com.obnotia.misentinel.model.data.api.response.sabioComercial.ProductoListaResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.ACConsultaCrediticiaResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.CronogramaResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.DeudasSabioResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.Periods;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.ProductoResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.SabioFinancieroResponse;
import com.obnotia.misentinel.model.data.api.response.tab_menu.CancelaSuscripcionResponse;
import com.obnotia.misentinel.model.data.api.response.tab_menu.SuscripcionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * ApiAdapter.getApiBusinessService creates the proxy for this interface once, and every caller
 * shares it.
 */
public interface ApiBusinessServices {

    /**
     * This name search and getBusquedaCptServicio take the same request type but differ in
     * endpoint and response shape.
     */
    @POST("RWSBusXNomCT")
    Call<MultipleResponse>getBusquedaPorNombre(@Body OBusquedaPorNombre oBusquedaPorNombre);

    @POST("RWS_BusquedaCPT_Servicio")
    Call<BusquedaCptServicioResponse>getBusquedaCptServicio(@Body OBusquedaPorNombre oBusquedaPorNombre);

    /**
     * The debt detail and getReporte both take OReporte, so the same request type serves the
     * report and its debt detail.
     */
    @POST("RWS_MSConsultaCPTDeudas")
    Call<MultipleResponse> getDetalleDeuda(@Body OReporte oReporte);

    /**
     * The body is prebuilt JSON text. The explicit header is needed because the scalars converter
     * would otherwise label the string as plain text.
     */
    @Headers("Content-Type:application/json")
    @POST("RWS_MSCancelaSuscripcion")
    Call<CancelaSuscripcionResponse> cancelSubscription(@Body String body);

    @Headers("Content-Type:application/json")
    @POST("RWS_MSDatosSuscripcion")
    Call<SuscripcionResponse> getDataSubscription(@Body String body);

    @Headers("Content-Type:application/json")
    @POST("rws_ms_change_password")
    Call<ChangePassResponse> changePass(@Body String body);

    @POST("RWS_MSConsultaCPT")
    Call<Reporte> getReporte(@Body OReporte oReporte);

    /**
     * Despite the parameter name, the string is sent unchanged as the whole request body.
     */
    @Headers("Content-Type:application/json")
    @POST("RWS_MSDetReactiva")
    Call<Reactiva> getDetReactiva(@Body String msisdn);

    /**
     * validarCodigo below declares this same path with a raw String body, and both parse the reply
     * into the same response type.
     */
    @POST("RWS_PRecPar2")
    Call<KeyCulqiResponse> getKeyCulqi(@Body OKeyCulqi request);

    @POST("RWS_MSPagoCulqi")
    Call<ResultadoPagoCulqiResponse> getResultPagoCulqi(@Body OProcesarPagoCulqi request);

    /**
     * The debt lookup and getConsultaCrediticia share one request type but call separate
     * endpoints.
     */
    @POST("RWS_DeudasSabioFinanciero")
    Call<DeudasSabioResponse> getDeudasSabioFinanciero(@Body OACConsultaCrediticia oacConsultaCrediticia);

    @POST("RWS_ACConsultaCrediticia")
    Call<ACConsultaCrediticiaResponse> getConsultaCrediticia(@Body OACConsultaCrediticia oacConsultaCrediticia);

    @POST("RWS_ACProductosSabioV2")
    Call<ProductoResponse> getProductosSabioFinanciero(@Body OACProductosSabio oacProductosSabio);

    @POST("RWS_SabioFinancieroV3")
    Call<SabioFinancieroResponse> getSabioFinanciero(@Body OSabioFinanciero oSabioFinanciero);

    @POST("RWS_CronogramaCreditoV2")
    Call<CronogramaResponse> getCronograma(@Body CronogramaRequest request);

    @POST("RWS_SabioComercial")
    Call<DetalleProductoResponse> getDetalleProducto(@Body SabioDetalleRequest request);

    /**
     * sendPeticion and sendCronograma post the same request type and both return RespuestaGeneral;
     * they differ only in endpoint.
     */
    @POST("RWS_SFAceptoCredito")
    Call<RespuestaGeneral> sendPeticion(@Body CronogramaEnvioRequest request);

    @POST("RWS_SabioFinancieroCronograma")
    Call<RespuestaGeneral> sendCronograma(@Body CronogramaEnvioRequest request);

    @POST("RWS_ACProductosSabioCom")
    Call<ProductoListaResponse> getProductos(@Body ODatoServicio request);

    @POST("RWSDatosServicio")
    Call<DatosSerivicioResponse> getDatosSerivicioEmp(@Body ODatosServicioEmp request);

    @Headers("Content-Type:application/json")
    @POST("RWS_CNPCargaHistoria")
    Call<MultipleResponse> getHistorialEmpresarial(@Body String request);

    @Headers("Content-Type:application/json")
    @POST("rws_mspersab")
    Call<Periods> getInstallmentsMonths(@Body String request);

    /**
     * First authentication step; its reply is parsed as EncryptedDataResponse rather than a user
     * or login model.
     */
    @Headers("Content-Type:application/json")
    @POST("rws_ms_first_authn_v2")
    Call<EncryptedDataResponse> login(@Body String request);

    @Headers("Content-Type:application/json")
    @POST("rws_ms_second_authn")
    Call<SecondAuthResponse> secondAuth(@Body String request);

    @Headers("Content-Type:application/json")
    @POST("rws_ms_send_otp")
    Call<SentOtpResponse> sendOtp(@Body String request);

    @Headers("Content-Type:application/json")
    @POST("rws_ms_validate_session")
    Call<User> validateSession(@Body String request);

    /**
     * No body is sent. The token string goes into the Authorization header exactly as passed, so
     * any scheme prefix must already be part of it.
     */
    @Headers("Content-Type:application/json")
    @POST("rws_ms_save_session")
    Call<SaveSessionResponse> saveSession(@Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @POST("rws_ms_signoff")
    Call<BaseResponseRegister> closeSession(@Body String request);

    /**
     * Takes no parameters and sends no body; the scalars converter reads the reply as plain text
     * rather than parsing it as JSON.
     */
    @Headers("Content-Type:application/json")
    @POST("RWS_ObtieneFechaHora")
    Call<String> getFechaHora();

    @Headers("Content-Type:application/json")
    @POST("RWS_MSValLinkClave")
    Call<RecoverPassResponse> validateLink(@Body String request);

    @Headers("Content-Type:application/json")
    @POST("RWS_MSCambiarClaveNew")
    Call<RecoverPassResponse> generateNewPass(@Body String request);

    @Headers("Content-Type:application/json")
    @POST("RWS_MSObtieneLinkEmp")
    Call<MultipleResponse> getUsuarioAleatorio(@Body String request);

    /**
     * Same path and response type as getKeyCulqi, but the caller supplies the JSON text directly
     * instead of a typed request.
     */
    @Headers("Content-Type:application/json")
    @POST("RWS_PRecPar2")
    Call<KeyCulqiResponse> validarCodigo(@Body String request);

}
