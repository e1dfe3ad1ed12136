/*
 * Routes the app's data needs through one object: stored values are read and written through a
 * PreferencesHelper.Session built in the constructor, and remote calls go to an ApiHelper created
 * fresh for each call. Most remote methods pull the stored user, session id and document type from
 * that session. They pack those values with the caller's arguments into a request object and hand
 * it, with the caller's DataCallback, to the helper. Results therefore come back through the
 * callback rather than as return values. Because stored values are read at call time, the login
 * data, token and OTP session id need to be saved before the methods that send them.
 */
package com.obnotia.misentinel.model.data;

import android.content.Context;
import android.util.Log;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.api.ActualizaContratoCGApiHelper;
import com.obnotia.misentinel.model.data.api.BuscaCreditoApiHelper;
import com.obnotia.misentinel.model.data.api.CodigoPromocionalApiHelper;
import com.obnotia.misentinel.model.data.api.ConsultaApiHelper;
import com.obnotia.misentinel.model.data.api.CulqiApiHelper;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.HomeFreemiumApiHelper;
import com.obnotia.misentinel.model.data.api.HomePremiumApiHelper;
import com.obnotia.misentinel.model.data.api.HomePymeApiHelper;
import com.obnotia.misentinel.model.data.api.MensajeBandejaApiHelper;
import com.obnotia.misentinel.model.data.api.MisAlertasApiHelper;
import com.obnotia.misentinel.model.data.api.NotificationsApiHelper;
import com.obnotia.misentinel.model.data.api.RegistroApiHelper;
import com.obnotia.misentinel.model.data.api.ReporteApiHelper;
import com.obnotia.misentinel.model.data.api.SabioFinancieroApiHelper;
import com.obnotia.misentinel.model.data.api.TabMenuApiHelper;
import com.obnotia.misentinel.model.data.api.UsuarioApiHelper;
import com.obnotia.misentinel.model.data.api.ValidacionVisoApiHelper;
import com.obnotia.misentinel.model.data.api.request.FavoriteRequest;
import com.obnotia.misentinel.model.data.api.request.HomeFreemiumRequest;
import com.obnotia.misentinel.model.data.api.request.HomePremiumRequest;
import com.obnotia.misentinel.model.data.api.request.OACConsultaCrediticia;
import com.obnotia.misentinel.model.data.api.request.OACProductosSabio;
import com.obnotia.misentinel.model.data.api.request.OBase;
import com.obnotia.misentinel.model.data.api.request.OBusquedaPorNombre;
import com.obnotia.misentinel.model.data.api.request.ODatoServicio;
import com.obnotia.misentinel.model.data.api.request.ODatosServicioEmp;
import com.obnotia.misentinel.model.data.api.request.OEnvioReporteResquest;
import com.obnotia.misentinel.model.data.api.request.ONuevaContrasena;
import com.obnotia.misentinel.model.data.api.request.OReporte;
import com.obnotia.misentinel.model.data.api.request.OSabioFinanciero;
import com.obnotia.misentinel.model.data.api.request.OTitulares;
import com.obnotia.misentinel.model.data.api.request.OUser;
import com.obnotia.misentinel.model.data.api.request.OVieronMiReporte;
import com.obnotia.misentinel.model.data.api.request.PymeResumeRequest;
import com.obnotia.misentinel.model.data.api.request.TitularPymeRequest;
import com.obnotia.misentinel.model.data.api.request.actualizaContrato.ActualizaContratoCGRequest;
import com.obnotia.misentinel.model.data.api.request.culqi.OMSPagoSafetyPay;
import com.obnotia.misentinel.model.data.api.request.culqi.OPagoEfectivo;
import com.obnotia.misentinel.model.data.api.request.culqi.OProcesarPagoCulqi;
import com.obnotia.misentinel.model.data.api.request.mensaje_bandeja.OListarMensajeOrigen;
import com.obnotia.misentinel.model.data.api.request.mensaje_bandeja.OModEstdMensaje;
import com.obnotia.misentinel.model.data.api.request.mis_alertas.OMisAlertas;
import com.obnotia.misentinel.model.data.api.request.promociones.OCodigoPromocional;
import com.obnotia.misentinel.model.data.api.request.tab_menu.TabMenuRequest;
import com.obnotia.misentinel.model.data.api.request.viso.AlternativasRequest;
import com.obnotia.misentinel.model.data.api.request.viso.CuestionarioRequest;
import com.obnotia.misentinel.model.data.api.request.viso.TransaccionErrorRequest;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.model.data.api.response.BusquedaCptServicioResponse;
import com.obnotia.misentinel.model.data.api.response.ChangePassResponse;
import com.obnotia.misentinel.model.data.api.response.Empresa;
import com.obnotia.misentinel.model.data.api.response.Historial;
import com.obnotia.misentinel.model.data.api.response.HomeFreemiumData;
import com.obnotia.misentinel.model.data.api.response.HomePremiumData;
import com.obnotia.misentinel.model.data.api.response.MSValClave;
import com.obnotia.misentinel.model.data.api.response.MultipleResponse;
import com.obnotia.misentinel.model.data.api.response.NotificationsData;
import com.obnotia.misentinel.model.data.api.response.Popap;
import com.obnotia.misentinel.model.data.api.response.RecoverPassResponse;
import com.obnotia.misentinel.model.data.api.response.SDTBusAlf;
import com.obnotia.misentinel.model.data.api.response.SDTDatosservicio;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.VersionTyC;
import com.obnotia.misentinel.model.data.api.response.VioReporte;
import com.obnotia.misentinel.model.data.api.response.actualizaContrato.ActualizaContratoCGResponse;
import com.obnotia.misentinel.model.data.api.response.credito.Direccionamiento;
import com.obnotia.misentinel.model.data.api.response.credito.OfertasPreAprobadas;
import com.obnotia.misentinel.model.data.api.response.culqi.MSPagoSafetyPayResponse;
import com.obnotia.misentinel.model.data.api.response.culqi.ResultadoPagoCulqiResponse;
import com.obnotia.misentinel.model.data.api.response.historial.ItemHistory;
import com.obnotia.misentinel.model.data.api.response.login.LoginResponse;
import com.obnotia.misentinel.model.data.api.response.login.SaveSessionResponse;
import com.obnotia.misentinel.model.data.api.response.login.SecondAuthResponse;
import com.obnotia.misentinel.model.data.api.response.login.SentOtpResponse;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.Mensaje;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.ModEstadoMensajeResponse;
import com.obnotia.misentinel.model.data.api.response.mis_alertas.ListadoAlertasPersonales;
import com.obnotia.misentinel.model.data.api.response.promociones.CodigoPromocionalResponse;
import com.obnotia.misentinel.model.data.api.response.promociones.PromoUsuario;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemConsultaHomePyme;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseEncabezado;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseInformacion;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseRepLegal;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResponseTitular;
import com.obnotia.misentinel.model.data.api.response.pyme.ItemResumenPyme;
import com.obnotia.misentinel.model.data.api.response.reporte.DetalleDeuda;
import com.obnotia.misentinel.model.data.api.response.reporte.Reactiva;
import com.obnotia.misentinel.model.data.api.response.reporte.Reporte;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.ACConsultaCrediticiaResponse;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.Periods;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.Productos;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.SDTOCSabioFinanciero;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.SabioFinancieroResponse;
import com.obnotia.misentinel.model.data.api.response.tab_menu.CancelaSuscripcionResponse;
import com.obnotia.misentinel.model.data.api.response.tab_menu.SuscripcionResponse;
import com.obnotia.misentinel.model.data.api.response.viso.CuestionarioResponse;
import com.obnotia.misentinel.model.data.api.response.viso.ValidaCuestionarioResponse;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own besides prefSession, so two instances differ only in the Context each
 * was built with.
 */
public class DataManager {

    /**
     * All stored user data this class reads or writes goes through this object; it is assigned
     * only in the constructor.
     */
    private PreferencesHelper.Session prefSession;

    public DataManager(Context context) {
        // The context is used only to build the preferences session; this class keeps no other
        // reference to it.
        prefSession = new PreferencesHelper.Session(context);
    }

    //Método para iniciar sesión de usuario
    public void login(String user, String password, String documentType, String documentNumber, String device,DataCallback<User> dataCallback){
        // Builds the login request from the caller's values plus the fixed literal "AND" and the
        // fixed number 8. This method stores nothing locally; the returned User is saved by a
        // separate call such as guardardatos.
        OUser ouser = new OUser(user, password, "AND", documentType,documentNumber,device, 8);
        UsuarioApiHelper usuarioHelper = new UsuarioApiHelper();
        usuarioHelper.login(ouser, dataCallback);

    }


    //Método que guarda datos del usuario en preferencias compartidas
    public void guardardatos(User user, String session, String flash){
        // Persists the three values in one call; getters such as obtenerUsuario and obtenerSession
        // read from the same session object.
        prefSession.save(user,session,flash);
    }

    //Método que guarda el tipo de notificaciones en preferencias compartidas
    public void guardarTipo(String tipo){
        // Hands the tipo string unchanged to the session's notification counter.
        prefSession.saveCounterNotifications(tipo);
    }

    /**
     * Counterpart to guardarTipo: asks the session to drop what it recorded under this type, so
     * later counts read from the session reflect the removal.
     */
    public void removerNotificaciones(String tipoNot){
        prefSession.removeNotificationByType(tipoNot);
    }

    //Método que retorna el número de notificaciones totales
    public int obtenerCantidadNotificaciones(){
        // Reads local storage only, with no network call, so the count is only as current as the
        // last change made through the session.
        return prefSession.getQuantityTotal();
    }

    //Método que guarda info de servicio CT
    public void guardarServicioCT(User user){
        prefSession.saveServiceCt(user);
    }

    //Método que obtiene el servicio con el que cuenta el usuario
    public String obtenerServicioCT(){
        return prefSession.getSerCT();
    }

    //Método que obtiene info de preferencias compartidas
    public User obtenerDatosUsuario(){
        // Returns the User as the session rebuilds it. esPremium and obtenerUsuarioWebHome call
        // methods on this result directly, so they need a stored user.
        return prefSession.getDataUser();
    }

    /**
     * Returns the stored user value. Most requests below send it as the user, and several, such as
     * getCuestionario and obtenerMensajeBandeja, also send it as the document number.
     */
    public String obtenerUsuario(){
        return prefSession.getUser();
    }

    public String obtenerSession(){
        return prefSession.getSession();
    }

    public String obtenerContrasena(){
        return prefSession.getPass();
    }

    public String obtenerTipDoc(){
        return prefSession.getTipDoc();
    }

    /**
     * Overwrites only the stored flash code, which obtenerCodFlash reads back.
     */
    public void setCodFlash(String flash){
        prefSession.updateCodFlash(flash);
    }

    /**
     * Checks whether a document matches the stored user: the type is compared ignoring case and
     * the number exactly. Example: stored D and 12345678 with arguments "d" and "12345678" give
     * true, while "D" and "012345678" give false. tipDoc and nrodoc must be non-null because
     * methods are called on them; a null stored value simply yields false.
     */
    public boolean esUsuario(String tipDoc,String nrodoc){
        boolean esUser=false;
        String usuTipDoc = prefSession.getTipDoc();
        String usuNroDoc = prefSession.getUser();

        if(tipDoc.equalsIgnoreCase(usuTipDoc)&& nrodoc.equals(usuNroDoc))
            esUser=true;

        return esUser;
    }

    /**
     * Stores the flag string as given, with no normalisation of case or value.
     */
    public void guardarPremium(String esPrem){
        prefSession.savePremium(esPrem);
    }

    //Método que guarda número de celular y correo del usuario
    public void savePhoneEmail(String numCelular, String email){
        prefSession.savePhoneEmail(numCelular,email);
    }

    //Método que guarda nueva contraseña en preferencias compartidas
    public void guardarNewPassword(String newPassword){
        prefSession.saveNewPassword(newPassword);
    }

    public void guardarUsuario(String user){
        prefSession.saveUser(user);
    }

    public void updateFlagViso(String flag){
        prefSession.updateFlagVISO(flag);

    }

    /**
     * Counts as premium only for the exact uppercase "S"; "s", "N" or an empty string all give
     * false. If getEsPremium returns null, the equals call throws NullPointerException instead of
     * returning false.
     */
    public boolean esPremium(){
        if (prefSession.getDataUser().getEsPremium().equals("S")) return  true;
        else return false;
    }

    public void saveOrigenValidateViso(String origen){
        prefSession.saveOriginValidateVISO(origen);
    }

    public void saveEstateOfert(int stateOfer){
        prefSession.saveStateOffers(stateOfer);
    }

    public Integer getStateOfer(){
        return prefSession.getStateOffers();
    }

    public String obtenerCodFlash(){
        return prefSession.getCodFlash();
    }



    /**
     * Clears the whole preferences session. Afterwards the getters here return whatever the
     * session yields for missing data, and remote calls send those values.
     */
    public void limpiarDatos(){
        prefSession.deletePreferences();
    }

    /**
     * The document type and number saved by this pair of methods are read back by
     * obtenerTipDocCredIndicadores and obtenerNumDoCreditosIndacadores, despite the different
     * names.
     */
    public void saveTipDocConsultaReactiva(String tipDoc){
        prefSession.saveTipDocConsultReactiv(tipDoc);
    }

    public void saveNumDoConsultaReactiva(String nroDoc){
        prefSession.saveNumDoConsultReactive(nroDoc);
    }

    public String obtenerTipDocCredIndicadores(){
        return prefSession.getTipDocConsultReactive();
    }

    public String obtenerNumDoCreditosIndacadores(){
        return prefSession.getNumDocConsultReactive();
    }

    //Método que obtiene código de usuario y valida el mismo codigo
    public void obtenerUsuarioWebHome(DataCallback<String> dataCallback, String codSistema, String codFlash){
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Makes the same call as obtenerUsuarioWeb, but takes the document type and number from
        // the stored user instead of from arguments. The prefSession object itself is also handed
        // to the helper, not only values read from it.
        usuarioApiHelper.obtenerUsuarioWeb(prefSession, dataCallback,codSistema,codFlash, prefSession.getDataUser().getTDocusu(), prefSession.getDataUser().getNroDocusu());
    }

    //Método que obtiene el código de usuario de la web
    public void obtenerUsuarioWeb(DataCallback<String> dataCallback, String codSistema, String codFlash, String tipDoc, String nroDoc){
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Sends caller-supplied document data, so this request can run for a document other than
        // the stored user's.
        usuarioApiHelper.obtenerUsuarioWeb(prefSession, dataCallback,codSistema,codFlash, tipDoc, nroDoc);
    }

    //Método que valida token con el número de código de sistema
    public void validarCodigoSistema(String codSistema, DataCallback<String> dataCallback){
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Reads no stored session values; only the system code is sent.
        usuarioApiHelper.validarCodigoSistema(codSistema, dataCallback);
    }

    //Método para cambiar contraseña
    public void cambiarContrasena(String actualPassword, String newPassword,
                                  String repetirPassword, String preguntaSecreta, DataCallback<Boolean> dataCallback){

        // Passes the stored user twice, in the first and third positions, with the session id
        // between them. The three password strings are forwarded as given; this method does not
        // check that newPassword and repetirPassword match.
        ONuevaContrasena oNuevaContrasena = new ONuevaContrasena(prefSession.getUser(), prefSession.getSession(),
                prefSession.getUser(), actualPassword, newPassword, repetirPassword, preguntaSecreta);

        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        usuarioApiHelper.cambiarContrasena(oNuevaContrasena, dataCallback);
    }

    //Obtener la versión actual de aplicación
    public void obtenerVersionApp(DataCallback<String> dataCallback){
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Puts the fixed value 8 beside the stored user and session; the same 8 recurs in most
        // requests below.
        usuarioApiHelper.obtenerVersionApp(prefSession.getUser(), prefSession.getSession(), 8, dataCallback);
    }

    public void obtenerServicios(DataCallback<ArrayList<Servicio>> dataCallback){
        // Bundles the document type, user and session into an OBase. obtenerListaIndicadores
        // builds the same type but with an empty document type.
        OBase base = new OBase(prefSession.getTipDoc(), prefSession.getUser(), prefSession.getSession());
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        usuarioApiHelper.obtenerServicios(base, dataCallback);
    }

    //Método que obtiene las empresas asociadas al usuario
    public void obtenerMisEmpresas(DataCallback<ArrayList<Empresa>> dataCallback){
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Unlike obtenerServicios, passes the three session values as separate arguments instead
        // of wrapping them in an OBase.
        usuarioApiHelper.obtenerMisEmpresas(prefSession.getTipDoc(), prefSession.getUser(), prefSession.getSession(), dataCallback);
    }

    //Método que obtiene lista de los que vieron mí reporte
    public void obtenerVieronReporte(DataCallback<ArrayList<VioReporte>> dataCallback){
        OVieronMiReporte oVieronMiReporte = new OVieronMiReporte(prefSession.getTipDoc(), prefSession.getUser(), prefSession.getSession());
        ReporteApiHelper reporteApiHelper = new ReporteApiHelper();
        reporteApiHelper.listarVieronReporte(oVieronMiReporte, dataCallback);
    }

    //Método que guarda la lista de los servicios combo en preferencias compartidas
    public void guardarServiciosCombo(ArrayList<Servicio> servicios){
        // Stores whatever list the caller passes, with no fetch or filtering here.
        prefSession.saveServicesCombo(servicios);
    }

    //Método que obtiene un reporte para despues mostrarlo
    public void obtenerReporte(int tipo, String tipoDocumento, String tipoReporte, String nroDocumento, String nroOrden, DataCallback<Reporte> dataCallback){
        OReporte oReporte = new OReporte(prefSession.getUser(), tipoDocumento, tipoReporte, nroDocumento, prefSession.getSession(), nroOrden);
        ReporteApiHelper reporteApiHelper = new ReporteApiHelper();
        // Routes by tipo: 14, 0 and 20 go to obtenerReporte, and any other value goes to
        // obtenerReporteEmp. Only tipo 0 can change the consultation type. Example: tipo 0 with
        // "R" and "20601234567" sends consultation type "L". tipo 14 with the same values, or tipo
        // 0 with "10601234567", leaves it unchanged.
        if (tipo == 14 || tipo == 0 || tipo == 20 ){
            if(tipo == 0){
                // The && short-circuits, so substring runs only when tipoReporte equals "R". In
                // that case nroDocumento needs at least two characters, or substring(0,2) throws
                // StringIndexOutOfBoundsException.
                if(tipoReporte.equals("R") && nroDocumento.substring(0,2).equals("20")){
                    oReporte.setTipoConsulta("L");
                }
            }

            reporteApiHelper.obtenerReporte(oReporte, dataCallback);

        } else {
            reporteApiHelper.obtenerReporteEmp(oReporte, dataCallback);
        }
    }

    //Método para listar reactiva
    public void obtenerListaIndicadores(DataCallback dataCallback){
        // Sends an empty document type instead of the stored one. The callback is raw-typed, so
        // the result type is not checked at compile time.
        OBase oBase = new OBase("", prefSession.getUser(), prefSession.getSession());
        ReporteApiHelper reporteApiHelper = new ReporteApiHelper();
        reporteApiHelper.listaIndicadores(oBase, dataCallback);
    }

    //Método que devuelve el detalle de la información reactiva
    public void obtenerDetReactiva(String tipoDocumento, String nroDocumento,DataCallback<Reactiva> dataCallback){
        ReporteApiHelper reporteApiHelper = new ReporteApiHelper();
        // Looks up the caller's document, while the user and session come from storage and the
        // fixed 8 sits between them.
        reporteApiHelper.getDetReactiva(prefSession.getUser(), prefSession.getSession(),8,tipoDocumento,nroDocumento,dataCallback);
    }

    //Método que devuelve el detalle de deuda
    public void obtenerDetalleDeuda(int tipo, String tipoDocumento, String tipoReporte, String nroDocumento, String nroOrden, String codPag, DataCallback<DetalleDeuda> dataCallback){
        // Routes like obtenerReporte, with codPag added to the request: tipo 14, 0 or 20 go to
        // obtenerDetalleDeuda, and every other tipo goes to obtenerDetalleDeudaEmp.
        OReporte oReporte = new OReporte(prefSession.getUser(), tipoDocumento, tipoReporte, nroDocumento, prefSession.getSession(), nroOrden, codPag);
        ReporteApiHelper reporteApiHelper = new ReporteApiHelper();
        if (tipo == 14 || tipo == 0 || tipo == 20){
            if(tipo==0){
                // Applies the same "R" plus "20" prefix rule as obtenerReporte, with the same need
                // for at least two characters in nroDocumento.
                if(tipoReporte.equals("R") && nroDocumento.substring(0,2).equals("20")){
                    oReporte.setTipoConsulta("L");
                }
            }
            reporteApiHelper.obtenerDetalleDeuda(oReporte, dataCallback);
        }
        else {
            reporteApiHelper.obtenerDetalleDeudaEmp(oReporte, dataCallback);
        }
    }

    //Enviar el reporte generado en pdf
    public void enviarReportePdf(int tipo, String nroOrden, String tipoReporte, String nroDocumento, String tipoEnvio, String email, DataCallback<String> dataCallback){
        // Passes an empty string where enviarReportePdfV2 passes codPag; otherwise the two methods
        // build the same request.
        OEnvioReporteResquest oEnvio = new OEnvioReporteResquest(prefSession.getTipDoc(), prefSession.getUser(), "",prefSession.getSession(), nroOrden, tipoReporte, nroDocumento, tipoEnvio, email);

        // Checks only tipo 0, with no 14 or 20 routing. The override changes the report type
        // itself to "L", whereas the report methods above change the consultation type. Example:
        // tipo 0 with "R" and a number starting "20" sends report type "L".
        if(tipo==0){
            if(tipoReporte.equals("R") && nroDocumento.substring(0,2).equals("20")){
                oEnvio.setTipoReporte("L");
            }
        }

        ReporteApiHelper reporteApiHelper = new ReporteApiHelper();
        reporteApiHelper.envioReportePdf(oEnvio, dataCallback);
    }

    //Envío de reporte pdfV2
    public void enviarReportePdfV2(int tipo, String nroOrden, String codPag, String tipoReporte, String nroDocumento, String tipoEnvio, String email, DataCallback<String> dataCallback){
        OEnvioReporteResquest oEnvio = new OEnvioReporteResquest(prefSession.getTipDoc(), prefSession.getUser(), codPag,prefSession.getSession(), nroOrden, tipoReporte, nroDocumento, tipoEnvio, email);

        // Applies the same tipo 0 override as enviarReportePdf, and needs a document of two or
        // more characters when tipoReporte is "R".
        if(tipo==0){
            if(tipoReporte.equals("R") && nroDocumento.substring(0,2).equals("20")){
                oEnvio.setTipoReporte("L");
            }
        }

        ReporteApiHelper reporteApiHelper = new ReporteApiHelper();
        reporteApiHelper.envioReportePdfV2(oEnvio, dataCallback);
    }

    public void obtenerTitulares(String tipoDocumento, String nroDocumento, DataCallback<Titular> dataCallback){
        // Queries titulares for the caller's document rather than the stored user's.
        OTitulares oTitulares = new OTitulares(prefSession.getUser(), tipoDocumento, nroDocumento, prefSession.getSession());
        ConsultaApiHelper consultaApiHelper = new ConsultaApiHelper();
        consultaApiHelper.listarTitulares(oTitulares, dataCallback);
    }

    //Se obtiene el código de un servicio específico
    public void obtenerCodigoServicio(int codSubServicio, DataCallback<String> dataCallback){
        ConsultaApiHelper consultaApiHelper = new ConsultaApiHelper();
        // Forwards codSubServicio as an int alongside the stored document type, user and session.
        consultaApiHelper.getCodigoServicio(prefSession.getTipDoc(),prefSession.getUser(), prefSession.getSession(), codSubServicio, dataCallback);
    }
    //Método para obtener los datos de un servicio específico
    public void obtenerDatosServicio(String codSer, DataCallback<SaldoServicio> dataCallback){
        ODatoServicio oDatoServicio = new ODatoServicio(prefSession.getUser(), prefSession.getSession(), codSer);
        ConsultaApiHelper consultaApiHelper = new ConsultaApiHelper();
        consultaApiHelper.listarDatosServicio(oDatoServicio, dataCallback);
    }

    //Método para la consulta Nombre Apellido
    public void obtenerBusquedaXNombre(String nombres, String apePaterno, String apeMaterno, String nroDoc, String tipDoc, DataCallback<ArrayList<SDTBusAlf>> dataCallback){
        // Puts the stored user first and the session last, with the caller's names and document in
        // between.
        OBusquedaPorNombre oBusquedaPorNombre = new OBusquedaPorNombre(prefSession.getUser(),nombres, apePaterno, apeMaterno, nroDoc, tipDoc, prefSession.getSession());
        ConsultaApiHelper consultaApiHelper = new ConsultaApiHelper();
        consultaApiHelper.listarBusXNombre(oBusquedaPorNombre,dataCallback);
    }

    //Método para la búsqueda por servicio
    public void obtenerBusquedaXServicio(String tipDoc, String tipCod, String codSer, DataCallback<BusquedaCptServicioResponse> dataCallback){
        // Reuses OBusquedaPorNombre through a different constructor, in which the caller's tipDoc
        // comes before the stored user.
        OBusquedaPorNombre oBusquedaPorNombre = new OBusquedaPorNombre(tipDoc,prefSession.getUser(),tipCod,codSer, prefSession.getSession());
        ConsultaApiHelper consultaApiHelper = new ConsultaApiHelper();
        consultaApiHelper.busquedaCptServicio(oBusquedaPorNombre,dataCallback);
    }

    //Método para la búsqueda por servicio con sede de entidad
    public void obtenerBusquedaXServicio(String tipDoc, String tipCod, String codSer, String sedeEntidad, DataCallback<BusquedaCptServicioResponse> dataCallback){
        // Same as the overload above with sedeEntidad added. Both end in busquedaCptServicio, so
        // the helper receives the same request type either way.
        OBusquedaPorNombre oBusquedaPorNombre = new OBusquedaPorNombre(tipDoc,prefSession.getUser(),tipCod,codSer, sedeEntidad, prefSession.getSession());
        ConsultaApiHelper consultaApiHelper = new ConsultaApiHelper();
        consultaApiHelper.busquedaCptServicio(oBusquedaPorNombre,dataCallback);
    }

    //Método para obtener historial
    public void obtenerHistorial(DataCallback<ArrayList<Historial>> dataCallback){
        ConsultaApiHelper consultaApiHelper = new ConsultaApiHelper();
        // Sends document type, user and session. obtenerNewHistorial below leaves out the document
        // type and returns ItemHistory entries instead of Historial.
        consultaApiHelper.obtenerHistorial(prefSession.getTipDoc(), prefSession.getUser(), prefSession.getSession(), dataCallback);
    }

    //Método para obtener  el  nuevo historial
    public void obtenerNewHistorial(DataCallback<ArrayList<ItemHistory>> dataCallback){
        ConsultaApiHelper consultaApiHelper = new ConsultaApiHelper();
        consultaApiHelper.obtenerNewHistorial( prefSession.getUser(), prefSession.getSession(), dataCallback);
    }

    //Método para obtener el historial empresarial
    public void obtenerHistorialEmpresarial(String nroRuc, DataCallback<ArrayList<Historial>> dataCallback){
        ConsultaApiHelper consultaApiHelper = new ConsultaApiHelper();
        consultaApiHelper.obtenerHistorialEmpresarial(prefSession.getTipDoc(), prefSession.getUser(), prefSession.getSession(), nroRuc, dataCallback);
    }

    //Método para la CONSULTA CREDITICIA
    public void obtenerConsultaCrediticia(String tipDoc, String nroDoc, String user, DataCallback<ACConsultaCrediticiaResponse> dataCallback){
        // Builds the same request as obtenerDeudasSabioFinanciero; only the helper method, and so
        // the response type, differs. The user argument is sent in addition to the stored user.
        OACConsultaCrediticia oConsultaCrediticia = new OACConsultaCrediticia(prefSession.getUser(), prefSession.getSession(), tipDoc, nroDoc, user);
        SabioFinancieroApiHelper sabioFinancieroApiHelper = new SabioFinancieroApiHelper();
        sabioFinancieroApiHelper.listarConsultaCrediticia(oConsultaCrediticia, dataCallback);
    }

    //Método para la LISTA DE PRODUCTOS DE SABIO FINANCIERO
    public void obtenerProductoSabioFinanciero(String tipDoc, DataCallback<ArrayList<Productos>> dataCallback){
        OACProductosSabio oacProductosSabio = new OACProductosSabio(prefSession.getUser(), prefSession.getSession(), tipDoc);
        SabioFinancieroApiHelper sabioFinancieroApiHelper = new SabioFinancieroApiHelper();
        sabioFinancieroApiHelper.listarProductosSabioFinanciero(oacProductosSabio, dataCallback);
    }

    //Método para la consulta de DEUDAS SABIO FINANCIERO
    public void obtenerDeudasSabioFinanciero(String tipDoc, String nroDoc, String user, DataCallback<List<SDTOCSabioFinanciero>> dataCallback){
        OACConsultaCrediticia oConsultaCrediticia = new OACConsultaCrediticia(prefSession.getUser(), prefSession.getSession(), tipDoc, nroDoc, user);
        SabioFinancieroApiHelper sabioFinancieroApiHelper = new SabioFinancieroApiHelper();
        sabioFinancieroApiHelper.listarDeudasSabioFinanciero(oConsultaCrediticia, dataCallback);
    }

    //Método para SABIO FINANCIERO
    public void obtenerSabioFinanciero(long monto, String tipDoc, String nroDoc, int numMes, String moneda,
                                       String tipoCredito, String user, int sector,
                                       String fechaNac,
                                       String estClientCompa, String tipTaza, List<SDTOCSabioFinanciero> deuda,
                                       DataCallback<SabioFinancieroResponse> dataCallback){

        // Passes every caller value through unchanged after the stored user and session. monto is
        // a long, so no fractional amount reaches the request from this method.
        OSabioFinanciero oSabioFinanciero = new OSabioFinanciero(prefSession.getUser(), prefSession.getSession(), monto, tipDoc, nroDoc, numMes, moneda,
                tipoCredito, user, sector, fechaNac, estClientCompa, tipTaza, deuda);
        SabioFinancieroApiHelper sabioFinancieroApiHelper = new SabioFinancieroApiHelper();
        sabioFinancieroApiHelper.listarSabioFinanciero(oSabioFinanciero, dataCallback);
    }

    public void obtenerSabioFinancieroEmpresas(long monto, String tipDoc, String nroDoc, int numMes, String moneda,
                                       String tipoCredito, String user, int sector,
                                       String fechaNac,
                                       String estClientCompa, String tipTaza, List<SDTOCSabioFinanciero> deuda, String IUsuNroRUC,
                                       DataCallback<SabioFinancieroResponse> dataCallback){

        // Identical to obtenerSabioFinanciero except that IUsuNroRUC is appended, which selects
        // the longer OSabioFinanciero constructor. Both methods call listarSabioFinanciero.
        OSabioFinanciero oSabioFinanciero = new OSabioFinanciero(prefSession.getUser(), prefSession.getSession(), monto, tipDoc, nroDoc, numMes, moneda,
                tipoCredito, user, sector, fechaNac, estClientCompa, tipTaza, deuda, IUsuNroRUC);
        SabioFinancieroApiHelper sabioFinancieroApiHelper = new SabioFinancieroApiHelper();
        sabioFinancieroApiHelper.listarSabioFinanciero(oSabioFinanciero, dataCallback);
    }

    public void obtenerDatosServicioEmp(int codSer, String codSub, DataCallback<SDTDatosservicio> dataCallback){
        // Reads the session through obtenerSession(), which returns the same stored value as the
        // prefSession.getSession() calls used elsewhere.
        ODatosServicioEmp oDatosServicioEmp = new ODatosServicioEmp(codSer, prefSession.getUser(),codSub, obtenerSession());
        ConsultaApiHelper consultaApiHelper = new ConsultaApiHelper();
        consultaApiHelper.listarDatosServicioEmp(oDatosServicioEmp, dataCallback);
    }

    //Método para enviar el pago safety
    public void enviarPagoBySafetyPay(String usuario, int cantidad, Double monto, String descripcion,
                                      String nroTarjeta, String nombres, String apellidos,
                                      int duesAmount, String direccion, String ciudad, int pais, String currency, DataCallback<MSPagoSafetyPayResponse> dataCallback){
        // Sends both the usuario argument and the stored user. The fixed number goes out as the
        // string "8" from String.valueOf, unlike the int 8 in most other requests.
        OMSPagoSafetyPay oMSPagoSafetyPay = new OMSPagoSafetyPay(prefSession.getTipDoc(), prefSession.getUser(), prefSession.getSession(),
                cantidad, monto, descripcion, nroTarjeta, nombres, apellidos, duesAmount, direccion, ciudad, pais, currency, usuario, String.valueOf(8));
        CulqiApiHelper culqiApiHelper = new CulqiApiHelper();
        culqiApiHelper.pagarBySafetyPay(oMSPagoSafetyPay, dataCallback);
    }
    //Método para enviar el pago en Efectivo
    public void enviarPagoEfectivo (OPagoEfectivo oPagoEfectivo, DataCallback<MSPagoSafetyPayResponse> dataCallback){


        // Changes the caller's object: the user, session id and document type are overwritten with
        // stored values just before sending, replacing anything the caller set.
        oPagoEfectivo.setUsuario(prefSession.getUser());
        oPagoEfectivo.setSesionId(prefSession.getSession());
        oPagoEfectivo.setAFUsuTDoc(prefSession.getTipDoc());

        CulqiApiHelper culqiApiHelper = new CulqiApiHelper();
        culqiApiHelper.pagarEfectivo(oPagoEfectivo, dataCallback);
    }
    //Método para obtener el resultado del pago de Culqi
    public void obtenerResultPagoCulqi(String tarjeta, int cuotas, int codCulqi, int mes,
                                       OProcesarPagoCulqi.Customer customer,String nroCelular, Double monto, String email,
                                       String codigo, String tipDoc, int tipTar,
                                       OProcesarPagoCulqi.Token token, String titular, String nropago, int anio,
                                       DataCallback<ResultadoPagoCulqiResponse> dataCallback){

        // Sends two document types, the stored one and the tipDoc argument; user and session still
        // come from storage.
        OProcesarPagoCulqi oProcesarPagoCulqi = new OProcesarPagoCulqi(tarjeta, cuotas, codCulqi, mes,
                customer, nroCelular, monto, email, prefSession.getSession(),
                prefSession.getTipDoc(), codigo, tipDoc, tipTar, token,prefSession.getUser(),
                titular, nropago, anio);
        CulqiApiHelper culqiApiHelper = new CulqiApiHelper();
        culqiApiHelper.resultPagoCulqi(oProcesarPagoCulqi, dataCallback);
    }

    //Método para obtener mis alertas personales
    public void obtenerMisAlertasPersonales (DataCallback<List<ListadoAlertasPersonales>> dataCallback){
        OMisAlertas oMAlertas = new OMisAlertas(prefSession.getTipDoc(), prefSession.getUser(), prefSession.getSession());
        MisAlertasApiHelper misAlertasApiHelper = new MisAlertasApiHelper();
        misAlertasApiHelper.listarMisAlertasPersonales(oMAlertas, dataCallback);
    }
    //Método para obtener mis Mensaje de bandeja
    public void obtenerMensajeBandeja (String tipoMensaje, DataCallback<List<Mensaje>> dataCallback){
        // Fills both the first and fourth positions with the stored user and passes 8 twice at the
        // end.
        OListarMensajeOrigen oListarMensajeOrigen = new OListarMensajeOrigen(prefSession.getUser(), prefSession.getSession(), prefSession.getTipDoc(), prefSession.getUser(), tipoMensaje, 8, 8);
        MensajeBandejaApiHelper mensajeBandejaApiHelper = new MensajeBandejaApiHelper();
        mensajeBandejaApiHelper.listarMensajeBandeja(oListarMensajeOrigen, dataCallback);
    }
    //Método para obtener el estado MSM
    public void obtenerEstadoMsm (String numMensaje, String numOrden,  DataCallback<ModEstadoMensajeResponse> dataCallback){
        // Like obtenerMensajeBandeja, passes the user twice. numMensaje and numOrden go to
        // modificarEstadoMsm together with the fixed 8.
        OModEstdMensaje omModEstdMensaje = new OModEstdMensaje(prefSession.getUser(), prefSession.getSession(), prefSession.getTipDoc(), prefSession.getUser(), numMensaje, numOrden,8);
            MensajeBandejaApiHelper mensajeBandejaApiHelper = new MensajeBandejaApiHelper();
        mensajeBandejaApiHelper.modificarEstadoMsm(omModEstdMensaje, dataCallback);
    }
    //Método para enviar el código promocional
    public void sendCodPromocional(int codCanal, String codPromo,  DataCallback<CodigoPromocionalResponse> dataCallback){
            // Takes codCanal from the caller while 8 stays fixed, so the two numbers in this
            // request are separate values.
            OCodigoPromocional oCodigoPromocional = new OCodigoPromocional(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),8, codCanal,codPromo );
        CodigoPromocionalApiHelper codigoPromocionalApiHelper = new CodigoPromocionalApiHelper();
        codigoPromocionalApiHelper.enviarCodigoPromocional(oCodigoPromocional, dataCallback);
    }
// Envía actualización de contrato
    public void enviarActualizaContrato(String tipDoc, String nroDoc, String celular, String email,
                                        DataCallback<ActualizaContratoCGResponse> dataCallback) {
        // Takes user and session from storage and the document, phone and email from the caller.
        // The session sits between celular and email in the constructor.
        ActualizaContratoCGRequest actualizaContratoCGRequest = new ActualizaContratoCGRequest(prefSession.getUser(),
                tipDoc, nroDoc, celular, prefSession.getSession(), email);
        ActualizaContratoCGApiHelper actualizaContratoCGApiHelper = new ActualizaContratoCGApiHelper();
        actualizaContratoCGApiHelper.enviarActualizaContratoCG(actualizaContratoCGRequest, dataCallback);
    }

    public void sendActualizaContrato(String tipDoc, String nroDoc, String celular, String email, int numei, int numsi,int numno ,
                                        DataCallback<ActualizaContratoCGResponse> dataCallback) {
        // Calls the same helper method as enviarActualizaContrato, with three extra int counts
        // that select the longer constructor.
        ActualizaContratoCGRequest actualizaContratoCGRequest = new ActualizaContratoCGRequest(prefSession.getUser(),
                tipDoc, nroDoc, celular, prefSession.getSession(), email, numei, numsi, numno);
        ActualizaContratoCGApiHelper actualizaContratoCGApiHelper = new ActualizaContratoCGApiHelper();
        actualizaContratoCGApiHelper.enviarActualizaContratoCG(actualizaContratoCGRequest, dataCallback);
    }

    // Obtener promociones de usuario
    public void obtenerPromoUsuario(String usuDocumento,String nroDocumento, DataCallback<MultipleResponse> dataCallback){
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Puts the stored document type, user and session before the caller's two document values;
        // the reply arrives as a MultipleResponse through the callback.
        usuarioApiHelper.obtenerPromoUsuario(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),usuDocumento,nroDocumento,8,dataCallback);
    }

    public ArrayList<PromoUsuario> obtnerPromoUsuaro(){
        // Reads local storage only: returns the promotions list kept in the session without any
        // network call.
        return prefSession.getPromotionUsers();
    }

    public static String obtenerRecursoString(int resId) {
        // Static, so it works without a DataManager instance. It needs
        // SentinelApplication.getAppContext() to return a context, and an unknown id makes
        // getString throw Resources.NotFoundException.
        return SentinelApplication.getAppContext().getString(resId);
    }

    public void obtenerPopap(String codUsuario, DataCallback<Popap> dataCallback){
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        usuarioApiHelper.obtenerPopap(prefSession.getUser(),prefSession.getSession(),codUsuario,8, dataCallback);
    }

    /**
     * obtenerOfertasCredito and obtenerUrlDireccionamiento send the same three values, stored
     * user, session and 8, and differ only in the helper method called.
     */
    public void obtenerOfertasCredito(DataCallback<OfertasPreAprobadas> dataCallback){
        BuscaCreditoApiHelper buscaCreditoApiHelper = new BuscaCreditoApiHelper();
        buscaCreditoApiHelper.obtenerOfertasCredito(prefSession.getUser(),prefSession.getSession(),8,dataCallback);
    }

    public void obtenerUrlDireccionamiento(DataCallback<Direccionamiento> dataCallback){
        BuscaCreditoApiHelper buscaCreditoApiHelper = new BuscaCreditoApiHelper();
        buscaCreditoApiHelper.obtenerUrl(prefSession.getUser(),prefSession.getSession(),8,dataCallback);
    }


    public void obtenerVersionTyC(DataCallback<VersionTyC> dataCallback){
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        usuarioApiHelper.obtenerVersionTyC(prefSession.getUser(),prefSession.getSession(),8,dataCallback);
    }

    public void validatePassword(String clave, DataCallback<MSValClave> msValClaveDataCallback){
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Sends no session id, only the stored user, the given password and 8.
        usuarioApiHelper.validatePassword(prefSession.getUser(),clave,8,msValClaveDataCallback);
    }

    public void validateEmailPhone(String email, String celular, DataCallback<Boolean> dataCallback){
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Places the stored session id after the email and phone, followed by 8.
        usuarioApiHelper.validationEmailPhone(prefSession.getUser(),email,celular,prefSession.getSession(),8,dataCallback);
    }

    public void getCuestionario(DataCallback<CuestionarioResponse> dataCallback){
        ValidacionVisoApiHelper validacionVisoApiHelper = new ValidacionVisoApiHelper();
        // Replaces an empty stored document type with "D" and sends any other value as is. The
        // stored user also goes out as the document number. getTipDoc must not return null here,
        // since equals is called on its result.
        String tipoDocVISO_ = prefSession.getTipDoc().equals("") ? "D" : prefSession.getTipDoc();
        validacionVisoApiHelper.getCuestionario(prefSession.getUser(),prefSession.getSession(),8,tipoDocVISO_,prefSession.getUser(),dataCallback);
    }

    public void enviarCuestionario(int codCue, int codEva, ArrayList<AlternativasRequest> preRpta, DataCallback<ValidaCuestionarioResponse> dataCallback){
        ValidacionVisoApiHelper validacionVisoApiHelper = new ValidacionVisoApiHelper();
        CuestionarioRequest request = new CuestionarioRequest();
        request.setUsuario(prefSession.getUser());
        request.setSesionId(prefSession.getSession());
        request.setOrigenAplicacion(8);
        // Applies the same empty-to-"D" default as getCuestionario, through the setter instead of
        // a ternary.
        if (prefSession.getTipDoc().equals("")) request.setTipoDocumento("D");
        else request.setTipoDocumento(prefSession.getTipDoc());
        request.setNroDocumento(prefSession.getUser());
        // Takes codCue, codEva and the answer list straight from the caller; only the identity
        // fields above come from storage.
        request.setCodCue(codCue);
        request.setCodEvaluacion(codEva);
        request.setPreRpta(preRpta);
        validacionVisoApiHelper.enviarCuestionario(request,dataCallback);
    }

    public void enviarTransaccion(DataCallback<BaseResponse> baseResponseDataCallback) {
        ValidacionVisoApiHelper validacionVisoApiHelper = new ValidacionVisoApiHelper();
        // Reads everything except the session values from the shared TiendaSingleton, so that
        // singleton must already hold the purchase state when this runs.
        TiendaSingleton tiendaSingleton = TiendaSingleton.getInstance();
        TransaccionErrorRequest request = new TransaccionErrorRequest();
        request.setTDocUsuario(prefSession.getTipDoc());
        request.setUsuario(prefSession.getUser());
        request.setSesionId(prefSession.getSession());
        // Parses FATarCabCod only when it is non-null. When present it must be numeric text, or
        // Integer.parseInt throws NumberFormatException.
        if (tiendaSingleton.tiendaResponse.getFATarCabCod()!=null)
            request.setCabCod(Integer.parseInt(tiendaSingleton.tiendaResponse.getFATarCabCod()));
        request.setTipoProd(tiendaSingleton.tipoProductoSeleccionado);
        // Fills both the product type and the product code from tipoProductoSeleccionado.
        request.setCodProd(tiendaSingleton.tipoProductoSeleccionado);
        // Parses cantidadConsulta with no null check, so it must hold numeric text.
        request.setCanCPT(Integer.parseInt(tiendaSingleton.cantidadConsulta));
        request.setMailComprador(tiendaSingleton.correoCP);
        // The (int) cast truncates toward zero, so a total of 49.9 is sent as 49.
        request.setMonto((int) tiendaSingleton.totalDescuento);
        request.setDescription(tiendaSingleton.descripcion);
        request.setTipDocPago(tiendaSingleton.tipoDocPago);
        request.setNroRucPago(tiendaSingleton.nroRucPago);
        request.setOrigenAplicacion(8);
        // Sets TipTar under the same FATarCabCod null check and turns the value into text with
        // String.valueOf.
        if (tiendaSingleton.tiendaResponse.getFATarCabCod()!=null)
            request.setTipTar(String.valueOf(tiendaSingleton.tiendaResponse.getFATipTarCod()));
        request.setVendedor(tiendaSingleton.codVendedor);
        request.setCNTPAYUCodPromocion(tiendaSingleton.codigoBonif);
        // Sends source, medium and campaign as empty strings on every call.
        request.setSource("");
        request.setMedium("");
        request.setCampaign("");
        request.setResulVISO(tiendaSingleton.resulVISO);

        validacionVisoApiHelper.enviarTransaccion(request,baseResponseDataCallback);
    }

    public void obtenerDatosUsuarioReg(DataCallback<User> userDataCallback) {
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        usuarioApiHelper.obtenerDatosUsuarioReg(prefSession.getUser(),prefSession.getSession(),userDataCallback);
    }

    //Obtener suscripción
    public void getDataSubscription(final DataCallback<SuscripcionResponse> suscripcionResponseDataCallback){
        TabMenuApiHelper tabMenuApiHelper = new TabMenuApiHelper();
        tabMenuApiHelper.getDataSubscription(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),suscripcionResponseDataCallback);
    }

    //Método que elimina suscripción
    public void cancelSubscription(int val, final DataCallback<CancelaSuscripcionResponse> cancelSuscripcionResponseDataCallback){
        TabMenuApiHelper tabMenuApiHelper = new TabMenuApiHelper();
        // Forwards val unchanged beside the stored document type, user and session.
        tabMenuApiHelper.cancelSubscription(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),val,cancelSuscripcionResponseDataCallback);
    }

    //Método para validar el link 'Recuperar Password'
    public void validateLink(String uuid, DataCallback<RecoverPassResponse> dataCallback){
        RegistroApiHelper registroApiHelper = new RegistroApiHelper();
        // Sends only the uuid; no stored session value is read by this method.
        registroApiHelper.validateLink(uuid,dataCallback);
    }

    //Método para generar una nueva contraseña
    public void generateNewPass(String uuid, String newPass, String confirmPass, DataCallback<RecoverPassResponse> dataCallback){
        RegistroApiHelper registroApiHelper = new RegistroApiHelper();
        // Forwards both newPass and confirmPass without comparing them.
        registroApiHelper.generateNewPass(uuid,newPass,confirmPass,dataCallback);

    }

    /**
     * Takes credentials from the caller rather than storage. Nothing from the response is saved by
     * this method; a token or OTP session id is stored through saveToken and saveSessionIdOtp.
     */
    public void fetchLogin(String usuario, String password, String dynModal, DataCallback<LoginResponse> dataCallback) {
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        usuarioApiHelper.fetchLogin(usuario,password,dynModal,dataCallback);
    }

    public void fetchSaveSession(String usuario, DataCallback<SaveSessionResponse> dataCallback) {
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        usuarioApiHelper.fetchSaveSession(usuario,dataCallback);
    }

    public void fetchSentOtp(String usuario, DataCallback<SentOtpResponse> dataCallback) {
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        usuarioApiHelper.fetchSentOtp(usuario,dataCallback);
    }

    public void fetchSecondAuth(boolean state, String otp, DataCallback<SecondAuthResponse> dataCallback) {
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Sends the token last written by saveToken, so saveToken must have run for the request to
        // carry a token.
        usuarioApiHelper.fetchSecondAuth(state,otp,prefSession.getToken(),dataCallback);
    }

    public void fetchValidateSession(String sessionId, DataCallback<User> dataCallback) {
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Validates the session id given by the caller, not the stored one.
        usuarioApiHelper.fetchValidateSession(sessionId,dataCallback);
    }

    public void fetchSignOff(DataCallback<Boolean> dataCallback) {
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Signs off with the OTP session id from saveSessionIdOtp rather than the regular session
        // id, together with the stored user and document type.
        usuarioApiHelper.fetchSignOff(prefSession.getUser(),prefSession.getSessionIdOtp(),prefSession.getTipDoc(),dataCallback);
    }

    public void changePassword(String currentPass, String newPass, DataCallback<ChangePassResponse> dataCallback) {
        UsuarioApiHelper usuarioApiHelper = new UsuarioApiHelper();
        // Sends both the regular session id and the OTP session id, so both need to be stored.
        // Unlike cambiarContrasena, it sends no repeated password or secret question.
        usuarioApiHelper.changePassword(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),prefSession.getSessionIdOtp(),currentPass,newPass,dataCallback);
    }


    public void getInstallmentsMonths(String monto, DataCallback<Periods> dataCallback) {
        SabioFinancieroApiHelper sabioFinancieroApiHelper = new SabioFinancieroApiHelper();
        // monto is a String here, unlike the long used by obtenerSabioFinanciero, and it is
        // forwarded without parsing.
        sabioFinancieroApiHelper.getInstallmentsMonths(prefSession.getUser(),prefSession.getSession(),monto,dataCallback);
    }

    /**
     * Writes the token that getToken returns and that fetchSecondAuth sends.
     */
    public void saveToken(String token) {
        prefSession.saveToken(token);
    }
    public String getToken() { return  prefSession.getToken(); }

    /**
     * getState and updateState read and change a flag kept in the session; this class only passes
     * it through.
     */
    public boolean getState() { return  prefSession.getState(); }

    public void updateState() { prefSession.updateState(); }

    /**
     * Stores the OTP session id that fetchSignOff and changePassword send.
     */
    public void saveSessionIdOtp(String sessionIdOtp) { prefSession.saveSessionIdOtp(sessionIdOtp); }
    public String getSessionIdOtp() { return prefSession.getSessionIdOtp(); }

    public void getHomePremium(DataCallback<HomePremiumData> dataCallback) {
        // getHomePremium, getHomeFreemium and getNewNotifications all send the stored document
        // type, user, session and 8.
        HomePremiumRequest hpr = new HomePremiumRequest(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(), 8);
        HomePremiumApiHelper premiumApiHelper = new HomePremiumApiHelper();
        premiumApiHelper.getHomePremium(hpr,dataCallback);
    }

    public void getHomeFreemium(DataCallback<HomeFreemiumData> dataCallback) {
        HomeFreemiumRequest hfr = new HomeFreemiumRequest(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),8);
        HomeFreemiumApiHelper freemiumApiHelper = new HomeFreemiumApiHelper();
        freemiumApiHelper.getHomeFreemium(hfr, dataCallback);
    }

    //Obtener nuevas notificaciones Premium
    public void getNewNotifications(DataCallback<NotificationsData> dataCallback) {
        // Reuses the premium request type for the notifications call.
        HomePremiumRequest hfr = new HomePremiumRequest(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),8);
        NotificationsApiHelper notificationsApiHelper = new NotificationsApiHelper();
        notificationsApiHelper.getNotifications(hfr,dataCallback);
    }

    //Obtener home Pyme
    public void getPymeHome(DataCallback<ItemConsultaHomePyme> dataCallback) {
        Log.e("Sesion",prefSession.getTipDoc()+" "+prefSession.getUser());
        // Builds a TabMenuRequest from only document type, user and session, with no fixed 8.
        TabMenuRequest tabMenuRequest = new TabMenuRequest(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession());
        HomePymeApiHelper pymeApiHelper = new HomePymeApiHelper();
        pymeApiHelper.getHomePyme(tabMenuRequest,dataCallback);
    }

    //Método para añadir o quitar favorito
    public void setFavoritePyme(String accion, String numRuc, DataCallback<BaseResponse> dataCallback) {
        // Handles adding and removing through the same request, chosen by the accion string passed
        // through; numRuc goes fourth and accion fifth.
        FavoriteRequest favoriteRequest = new FavoriteRequest(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),numRuc,accion);
        HomePymeApiHelper pymeApiHelper = new HomePymeApiHelper();
        pymeApiHelper.setFavorite(favoriteRequest,dataCallback);
    }

    public void getDataPymeConsultado(String numRuc, String nombre, DataCallback<ItemResponseEncabezado> dataCallback) {
        // Reuses FavoriteRequest with nombre in the fourth slot and numRuc in the fifth, whereas
        // setFavoritePyme puts numRuc fourth.
        FavoriteRequest footRequest = new FavoriteRequest(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),nombre,numRuc);
        HomePymeApiHelper pymeApiHelper = new HomePymeApiHelper();
        pymeApiHelper.consultaCPTPyme(footRequest,dataCallback);
    }

    public void getResumenPyme(String nroRuc, String nroCPT, String tipoDoc, DataCallback<ItemResumenPyme> dataCallback) {
        // Passes nroCPT and tipoDoc before nroRuc in the constructor, the reverse of the method's
        // parameter order.
        PymeResumeRequest pymeResumeRequest = new PymeResumeRequest(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),nroCPT,tipoDoc,nroRuc);
        HomePymeApiHelper pymeApiHelper = new HomePymeApiHelper();
        pymeApiHelper.getResumenPyme(pymeResumeRequest,dataCallback);
    }

    public void getGeneralInformation(String num_Ruc, String num_Cpt, DataCallback<ItemResponseInformacion> dataCallback) {
        // Sends an empty string in the tipoDoc slot where getResumenPyme passes the caller's
        // value; getRepLegal does the same.
        PymeResumeRequest pymeResumeRequest = new PymeResumeRequest(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),num_Cpt,"",num_Ruc);
        HomePymeApiHelper pymeApiHelper = new HomePymeApiHelper();
        pymeApiHelper.getGeneralInformation(pymeResumeRequest,dataCallback);
    }

    public void getRepLegal(String num_Ruc, String num_Cpt, DataCallback<ItemResponseRepLegal> dataCallback) {
        PymeResumeRequest pymeResumeRequest = new PymeResumeRequest(prefSession.getTipDoc(),prefSession.getUser(),prefSession.getSession(),num_Cpt,"",num_Ruc);
        HomePymeApiHelper pymeApiHelper = new HomePymeApiHelper();
        pymeApiHelper.getRepLegal(pymeResumeRequest,dataCallback);
    }

    public void getTitularPyme(String num_Ruc, String num_Cpt, DataCallback<ItemResponseTitular> dataCallback) {
        // Builds a TitularPymeRequest that leaves out the stored document type and takes only
        // user, session, RUC and CPT.
        TitularPymeRequest request = new TitularPymeRequest(prefSession.getUser(),prefSession.getSession(),num_Ruc,num_Cpt);
        HomePymeApiHelper pymeApiHelper = new HomePymeApiHelper();
        pymeApiHelper.getTitular(request,dataCallback);
    }
}
