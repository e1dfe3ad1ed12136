/*
 * Wraps remote user, session and account endpoints as asynchronous calls. Each method builds a
 * request body, either a request object or a JSON string assembled with Gson's JsonObject, then
 * enqueues it on one of the two services that ApiAdapter exposes, and it reports back only through
 * the callback it is given. Two result conventions appear. The older endpoints return a string
 * code where "0" means success and any other code is handed to onErrorWs. The login and session
 * endpoints return a numeric status where 200 means success and the server's message goes to
 * onError. The only state is the TYPE_DOC constant, so no method here depends on another having
 * been called first.
 */
package com.obnotia.misentinel.model.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.api.request.OBase;
import com.obnotia.misentinel.model.data.api.request.ONuevaContrasena;
import com.obnotia.misentinel.model.data.api.request.OUser;
import com.obnotia.misentinel.model.data.api.response.BaseResponse;
import com.obnotia.misentinel.model.data.api.response.ChangePassResponse;
import com.obnotia.misentinel.model.data.api.response.Empresa;
import com.obnotia.misentinel.model.data.api.response.EncryptedDataResponse;
import com.obnotia.misentinel.model.data.api.response.MSValClave;
import com.obnotia.misentinel.model.data.api.response.MultipleResponse;
import com.obnotia.misentinel.model.data.api.response.Popap;
import com.obnotia.misentinel.model.data.api.response.Response;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.VersionTyC;
import com.obnotia.misentinel.model.data.api.response.base.BaseResponseRegister;
import com.obnotia.misentinel.model.data.api.response.culqi.KeyCulqiResponse;
import com.obnotia.misentinel.model.data.api.response.login.LoginResponse;
import com.obnotia.misentinel.model.data.api.response.login.SaveSessionResponse;
import com.obnotia.misentinel.model.data.api.response.login.SecondAuthResponse;
import com.obnotia.misentinel.model.data.api.response.login.SentOtpResponse;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.util.AESCrypt;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class UsuarioApiHelper {
    /**
     * Document type that fetchLogin always sends as documentType; obtenerMisEmpresas,
     * obtenerPromoUsuario, fetchSignOff and changePassword take the type as a parameter instead.
     */
    public static final String TYPE_DOC = "D";

    /**
     * Looks up the text for a server error code. It posts {"CodigoWS": code} as a JSON string and
     * parses the raw reply by hand, passing its ErrorDes field to onSuccess. This takes a plain
     * Callback rather than a DataCallback, so there is no onErrorWs path, and every problem with
     * the reply becomes onError.
     */
    public void obtenerError(String codigoErrorWS, final Callback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("CodigoWS", codigoErrorWS);

        Gson gson = new Gson();
        String json = gson.toJson(body);

        ApiAdapter.getApiService().getMensajeError(json)
                .enqueue(new ApiAdapter.ClientCallback<String>() {
                    @Override
                    public void onResponseSuccess(String response) {
                        if (callback != null) {

                                // JSONObject throws on malformed text and getString throws when
                                // ErrorDes is missing, so both cases end in the catch with the
                                // fixed message "No disponible.".
                                try {
                                    JSONObject objresponse = new JSONObject(response);
                                    callback.onSuccess(objresponse.getString("ErrorDes"));
                                } catch (Exception e) {
                                    callback.onError("No disponible.");
                                }



                        }
                    }

                    // Transport failures arrive here with the adapter's message, which is
                    // forwarded unchanged; the same pattern repeats in every method below.
                    @Override
                    public void onRequestFail(String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }
                });
    }

    /**
     * Authenticates with an OUser request object. The typed User reply carries its own CodigoWS,
     * and only "0" (compared ignoring case) counts as success, in which case the whole User goes
     * to onSuccess. Any other code goes to onErrorWs for the caller to resolve.
     */
    public void login(OUser body, final DataCallback<User> callback) {
        ApiAdapter.getApiService().getUser(body).enqueue(new ApiAdapter.ClientCallback<User>() {

            @Override
            public void onResponseSuccess(User response) {
                if (callback != null) {
                    if (response.getCodigoWS().equalsIgnoreCase("0")) {
                        callback.onSuccess(response);
                    } else {
                        callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * Asks for the app version recorded for an origin app. It sends the user, the session id and
     * the numeric origin as JSON, and on CodigoWS "0" it returns only the CCOVerId string. For
     * example, a reply of {"CodigoWS":"0","CCOVerId":"12"} gives onSuccess("12"), while
     * {"CodigoWS":"5"} gives onErrorWs("5").
     */
    public void obtenerVersionApp(String user, String session, int app, final DataCallback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("Usuario", user);
        body.addProperty("SesionId", session);
        body.addProperty("CCVisOrigenId", app);

        Gson gson = new Gson();
        String json = gson.toJson(body);

        ApiAdapter.getApiService().getVersionApp(json)
                .enqueue(new ApiAdapter.ClientCallback<String>() {
                    @Override
                    public void onResponseSuccess(String response) {
                        if (callback != null) {

                                // A malformed body, or a missing CodigoWS or CCOVerId key, throws
                                // inside this block and is reported as onError("No disponible.").
                                try {
                                    JSONObject objresponse = new JSONObject(response);
                                    if (objresponse.getString("CodigoWS").equalsIgnoreCase("0")) {
                                        callback.onSuccess(objresponse.getString("CCOVerId"));
                                    } else {
                                        callback.onErrorWs(objresponse.getString("CodigoWS"));
                                    }

                                } catch (Exception e) {
                                    callback.onError("No disponible.");
                                }


                        }
                    }

                    @Override
                    public void onRequestFail(String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }
                });
    }

    /**
     * Submits a password change as an ONuevaContrasena object on the first service; changePassword
     * below does a similar job on the business service with a JSON body. Success needs two
     * conditions: code "0" and EsValido equal to "S" (ignoring case). A "0" code with any other
     * flag sends the server's Mensaje to onError.
     */
    public void cambiarContrasena(ONuevaContrasena body, final DataCallback<Boolean> callback) {
        ApiAdapter.getApiService().getCambiarContrasena(body).enqueue(new ApiAdapter.ClientCallback<Response>() {

            @Override
            public void onResponseSuccess(Response response) {
                if (callback != null) {
                    // Putting the literal first means a null code is not dereferenced; it simply
                    // fails the match and is passed to onErrorWs as null.
                    if ("0".equals(response.getCodigo())) {
                        if (response.getEsValido().equalsIgnoreCase("S"))
                            callback.onSuccess(true);
                        else {
                            callback.onError(response.getMensaje());
                        }
                    } else {
                        callback.onErrorWs(response.getCodigo());
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * Fetches the user's services from an OBase request. On code "0" it passes the list from
     * getServiciosUsuario straight to onSuccess, without checking it.
     */
    public void obtenerServicios(OBase body, final DataCallback<ArrayList<Servicio>> callback) {
        ApiAdapter.getApiService().getServiciosCombo(body).enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {

            @Override
            public void onResponseSuccess(MultipleResponse response) {
                if (callback != null) {
                    // A switch on a String matches "0" exactly, which is stricter than the
                    // equalsIgnoreCase checks used elsewhere; every other value takes the default
                    // branch to onErrorWs.
                    switch (response.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(response.getServiciosUsuario());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                            break;
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });

    }

    /**
     * Lists the companies tied to a user. It sends the user, the document type and the session id
     * as JSON, and on "0" it returns the getMisEmpresas list. The same MultipleResponse type also
     * serves obtenerServicios, obtenerUsuarioWeb and obtenerPromoUsuario, each reading a different
     * part of it.
     */
    public void obtenerMisEmpresas(String usuTipoDoc, String usuario, String sesionId, final DataCallback<ArrayList<Empresa>> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("Usuario", usuario);
        body.addProperty("UsuTipDoc", usuTipoDoc);
        body.addProperty("SesionId", sesionId);

        Gson gson = new Gson();
        String json = gson.toJson(body);
        ApiAdapter.getApiService().getMisEmpresas(json).enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {

            @Override
            public void onResponseSuccess(MultipleResponse response) {
                if (callback != null) {
                    switch (response.getCodigoWS()) {
                        case "0":
                            callback.onSuccess(response.getMisEmpresas());
                            break;
                        default:
                            callback.onErrorWs(response.getCodigoWS());
                            break;
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * Looks up a parameter by code on the business service, with SisTip fixed to "Z". The reply is
     * mapped to KeyCulqiResponse, and whatever getParCon returns is passed on directly.
     */
    public void validarCodigoSistema(String sisCode, final DataCallback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("SisTip", "Z");
        body.addProperty("ParCod", sisCode);

        Gson gson = new Gson();
        String json = gson.toJson(body);
        ApiAdapter.getApiBusinessService().validarCodigo(json)
        .enqueue(new ApiAdapter.ClientCallback<KeyCulqiResponse>() {

            // No status code is checked here, so any reply the adapter delivers as a success
            // reaches onSuccess.
            @Override
            public void onResponseSuccess(KeyCulqiResponse response) {
                if(callback!=null){
                    callback.onSuccess(response.getParCon());
                }
            }

            @Override
            public void onRequestFail(String msg) {

                if(callback!=null){
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * Reads the server's date and time from the business service. It parses the raw reply with
     * org.json and returns the Fecha field as text, with no status code check.
     */
    public void obtenerFecha(final DataCallback<String> callback) {
        ApiAdapter.getApiBusinessService().getFechaHora().enqueue(new ApiAdapter.ClientCallback<String>() {
            @Override
            public void onResponseSuccess(String response) {
                if (callback != null) {
                    try {
                        JSONObject objresponse = new JSONObject(response);
                        callback.onSuccess(objresponse.getString("Fecha"));
                    } catch (Exception e) {
                        callback.onError("Error de datos.");
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * Requests a URL for a web user. The request is built from the stored session's user and
     * session id plus the service, the query type, and the document type and number. The callback
     * is the second parameter rather than the last. The session must not be null, because its
     * getters are called before anything is sent.
     */
    public void obtenerUsuarioWeb(PreferencesHelper.Session session, final DataCallback<String> callback, String servicio, String tipoConsulta, String tipoDoc, String documento) {
        JsonObject body = new JsonObject();
        body.addProperty("Usuario", session.getUser());
        body.addProperty("SesionId", session.getSession());
        body.addProperty("Servicio", servicio);
        body.addProperty("TipoConsulta", tipoConsulta);
        body.addProperty("TDocCPT", tipoDoc);
        body.addProperty("NDocCPT", documento);

        Gson gson = new Gson();
        String json = gson.toJson(body);

        ApiAdapter.getApiBusinessService().getUsuarioAleatorio(json)
                .enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {
                    @Override
                    public void onResponseSuccess(MultipleResponse response) {
                        if (callback != null) {
                            switch (response.getCodigoWS()) {
                                case "0":
                                    // The public url field is read directly rather than through a
                                    // getter; on code "0" it is the only part of the response
                                    // passed on.
                                    callback.onSuccess(response.url);
                                    break;
                                default:
                                    callback.onErrorWs(response.getCodigoWS());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onRequestFail(String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }
                });
    }

    /**
     * Loads the registered user's data for a user and session id. It uses the same rule as login:
     * CodigoWS "0", compared ignoring case, returns the whole User and any other code goes to
     * onErrorWs.
     */
    public void obtenerDatosUsuarioReg(String usuario,String sesionId,final DataCallback<User> callback){


        JsonObject body = new JsonObject();
        body.addProperty("Usuario",usuario);
        body.addProperty("SesionId",sesionId);

        Gson gson = new Gson();
        String json = gson.toJson(body);

        ApiAdapter.getApiService().getDatosUsuarioRegistrado(json).enqueue(new ApiAdapter.ClientCallback<User>() {
            @Override
            public void onResponseSuccess(User response) {
                if(callback!=null){
                    if(response.getCodigoWS().equalsIgnoreCase("0")){
                        callback.onSuccess(response);
                    }else{
                        callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if(callback!=null){
                    callback.onError(msg);
                }
            }
        });


    }

    /**
     * Fetches promotions for a campaign and segment for the given user, session and origin app. On
     * code "0" the entire MultipleResponse is handed over, leaving the caller to read the fields
     * it needs.
     */
    public void obtenerPromoUsuario(String usuTDoc, String usuario,
                                    String sesionId, String campId, String segmeId, int originApp, final DataCallback<MultipleResponse> callback) {
        JsonObject body=new JsonObject();
        body.addProperty("UsuTDoc",usuTDoc);
        body.addProperty("Usuario",usuario);
        body.addProperty("SesionId",sesionId);
        body.addProperty("CampId ",campId);
        body.addProperty("SegmId",segmeId);
        // The origin app is added as a number, so it is serialized without quotes, unlike the
        // string fields above.
        body.addProperty("origenAplicacion",originApp);

        Gson gson =new Gson();
        String json=gson.toJson(body);

        ApiAdapter.getApiService().getOptenerPromo(json).enqueue(new ApiAdapter.ClientCallback<MultipleResponse>() {
            @Override
            public void onResponseSuccess(MultipleResponse response) {
                if(callback!=null){
                    switch (response.getCodigoWS()){
                        case "0":
                            callback.onSuccess(response);
                            break;
                        default:
                            // The default branch has no break, which changes nothing because it is
                            // the last case.
                            callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if(callback!=null){
                    callback.onError(msg);
                }
            }
        });
    }
    /**
     * Requests the Popap record for the given mode and origin app. On code "0" the Popap response
     * is returned whole, and other codes go to onErrorWs.
     */
    public void obtenerPopap(String usuario, String sesionId, String modo, int appOrigen,
                             final DataCallback<Popap> callback){

        JsonObject body=new JsonObject();
        body.addProperty("Usuario",usuario);
        body.addProperty("SesionId",sesionId);
        body.addProperty("Modo",modo);
        // JSON keys are case-sensitive, and each key is sent exactly as spelled here; this method
        // uses OrigenAplicacion, while obtenerPromoUsuario, validatePassword and
        // validationEmailPhone use origenAplicacion.
        body.addProperty("OrigenAplicacion",appOrigen);
        Gson gson =new Gson();
        String json=gson.toJson(body);

        ApiAdapter.getApiService().mostrarPopap(json).enqueue(new ApiAdapter.ClientCallback<Popap>() {
            @Override
            public void onResponseSuccess(Popap response) {
                if(callback!=null){
                    if(response.getCodigoWS().equalsIgnoreCase("0")){
                        callback.onSuccess(response);
                    }else{
                        callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if(callback!=null){
                    callback.onError(msg);
                }
            }
        });
    }
    /**
     * Fetches the VersionTyC record for a user, session and origin app. It follows the same
     * CodigoWS "0" rule and returns the response object whole.
     */
    public void obtenerVersionTyC(String usuario, String sesionId, int originApp, final DataCallback<VersionTyC> callback){

        JsonObject body= new JsonObject();
        body.addProperty("Usuario",usuario);
        body.addProperty("SesionId",sesionId);
        body.addProperty("OrigenAplicacion",originApp);

        Gson gson=new Gson();
        String json=gson.toJson(body);

        ApiAdapter.getApiService().getVersionTyC(json).enqueue(new ApiAdapter.ClientCallback<VersionTyC>() {
            @Override
            public void onResponseSuccess(VersionTyC response) {
                if(callback!=null){
                    if(response.getCodigoWS().equalsIgnoreCase("0")){
                        callback.onSuccess(response);
                    }else{
                        callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if(callback!=null){
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * Checks a password for a user and origin app. The Clave field is sent as given inside the
     * JSON string, and on code "0" the MSValClave reply is returned whole for the caller to
     * inspect.
     */
    public void validatePassword(String usuario,String clave,int origenAplicacion,final DataCallback<MSValClave> callback){

        JsonObject body=new JsonObject();
        body.addProperty("Usuario",usuario);
        body.addProperty("Clave",clave);
        body.addProperty("origenAplicacion",origenAplicacion);

        Gson gson = new Gson();
        String json=gson.toJson(body);

        ApiAdapter.getApiService().validacionPassword(json).enqueue(new ApiAdapter.ClientCallback<MSValClave>() {
            @Override
            public void onResponseSuccess(MSValClave response) {
                if(callback!=null){
                    if(response.getCodigoWS().equalsIgnoreCase("0")){
                        callback.onSuccess(response);
                    }else{
                        callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if(callback!=null){
                    callback.onError(msg);
                }
            }
        });

    }


    /**
     * Validates an email and phone pair for the user's session. Only the code matters: "0" is
     * reported as true and the rest of the response is discarded, and any other code goes to
     * onErrorWs.
     */
    public void validationEmailPhone(String usuario,String email,String phone,String sesionId,int originApp ,final DataCallback<Boolean> callback){

        JsonObject body=new JsonObject();
        body.addProperty("Usuario",usuario);
        body.addProperty("Mail",email);
        body.addProperty("Celular",phone);
        body.addProperty("SesionId",sesionId);
        body.addProperty("origenAplicacion",originApp);

        Gson gson=new Gson();
        String json=gson.toJson(body);

        ApiAdapter.getApiService().validationEmailPhone(json).enqueue(new ApiAdapter.ClientCallback<BaseResponse>() {
            @Override
            public void onResponseSuccess(BaseResponse response) {
                if(callback!=null){
                    if(response.getCodigoWS().equalsIgnoreCase("0")){
                        callback.onSuccess(true);
                    }else{
                        callback.onErrorWs(response.getCodigoWS());
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                if(callback!=null){
                    callback.onError(msg);
                }
            }
        });
    }


    /**
     * Logs in on the business service using an encrypted envelope. The credentials, TYPE_DOC and
     * the channel number are serialized to JSON, encrypted with AESCrypt, and wrapped as
     * {"encryptedData": ...}. The reply uses the same envelope, so its encryptedData is decrypted
     * back to JSON before Gson maps it to LoginResponse.
     */
    public void fetchLogin(String documentNumber, String password, String explorerID,final DataCallback<LoginResponse> callback) {
        JsonObject request = new JsonObject();
        request.addProperty("documentType",TYPE_DOC);
        request.addProperty("documentNumber",documentNumber);
        request.addProperty("password",password);
        request.addProperty("explorerId",explorerID);
        request.addProperty("channel",8);

        String body = request.toString();

        // Reassigning body to the wrapper means only the encrypted form is passed to the service;
        // the plaintext JSON exists only as the input to encryption.
        String bodyEncrypted = AESCrypt.encrypt(body);
        JsonObject jBody = new JsonObject();
        jBody.addProperty("encryptedData",bodyEncrypted);
        body = jBody.toString();
        ApiAdapter.getApiBusinessService().login(body)
                .enqueue(new ApiAdapter.ClientCallback<EncryptedDataResponse>() {
                    @Override
                    public void onResponseSuccess(EncryptedDataResponse responseEncrypt) {
                        String decrypted = AESCrypt.decrypt(responseEncrypt.getEncryptedData());
                        String json = decrypted;

                        // A TypeToken gives Gson the target Type; for a non-generic class such as
                        // LoginResponse this has the same effect as passing LoginResponse.class.
                        Type type = new TypeToken<LoginResponse>() {
                        }.getType();

                        // Parsing and dispatch share one try block. Malformed decrypted text, a
                        // null result from Gson (for example on empty input), or an exception
                        // thrown by the caller's own onSuccess all end in onError("Error").
                        try {
                            Gson gson = new Gson();
                            LoginResponse response = gson.fromJson(json, type);
                            if (callback != null) {
                                // Only status 200 counts as success; any other status passes the
                                // server's message to onError, so a reply that arrived normally
                                // can still be reported as a failure.
                                if(response.getStatusCode() == 200) {
                                    callback.onSuccess(response);
                                }else{
                                    callback.onError(response.getMessage());
                                }
                            }



                        } catch (Exception e) {
                            callback.onError("Error");
                        }

                    }


                    @Override
                    public void onRequestFail(String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }
                });
    }
    /**
     * Saves the session for a token on the business service. The token string itself is the
     * request body and is not wrapped in JSON. Status 200 returns the response, and any other
     * status sends its message to onError.
     */
    public void fetchSaveSession(String token, final DataCallback<SaveSessionResponse> callback) {
        ApiAdapter.getApiBusinessService().saveSession(token)
                .enqueue(new ApiAdapter.ClientCallback<SaveSessionResponse>() {
                    @Override
                    public void onResponseSuccess(SaveSessionResponse response) {
                        if (callback != null) {
                            if(response.getStatusCode() == 200) {
                                callback.onSuccess(response);
                            }else{
                                callback.onError(response.getMessage());
                            }
                        }
                    }


                    @Override
                    public void onRequestFail(String msg) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }
                });
    }

    /**
     * Requests an OTP for the token, sending otpType and channel as fixed numbers. Status 200
     * yields the SentOtpResponse, and any other status sends the server's message to onError.
     */
    public void fetchSentOtp(String token,final DataCallback<SentOtpResponse> callback) {

        JsonObject body = new JsonObject();
        body.addProperty("otpType",0);
        body.addProperty("token",token);
        body.addProperty("channel",8);

         ApiAdapter.getApiBusinessService().sendOtp(body.toString())
                 .enqueue(new ApiAdapter.ClientCallback<SentOtpResponse>() {
                     @Override
                     public void onResponseSuccess(SentOtpResponse response) {

                         if(callback!=null){
                             if(response.getStatusCode() == 200) {
                                 callback.onSuccess(response);
                             }else{
                                 callback.onError(response.getMessage());
                             }
                         }
                     }

                     @Override
                     public void onRequestFail(String msg) {
                         if(callback!=null){
                             callback.onError(msg);
                         }
                     }
                 });

    }

    /**
     * Submits the otp and token together with the registerDevice flag. The body is a compact JSON
     * string built with JsonObject.toString, and the channel number is the same as in the other
     * business-service login calls.
     */
    public void fetchSecondAuth(boolean register,String otp,String token,final DataCallback<SecondAuthResponse> callback) {

        JsonObject body = new JsonObject();
        body.addProperty("registerDevice",register);
        body.addProperty("sentOtp",otp);
        body.addProperty("token",token);
        body.addProperty("channel",8);

        ApiAdapter.getApiBusinessService().secondAuth(body.toString())
                .enqueue(new ApiAdapter.ClientCallback<SecondAuthResponse>() {
                    @Override
                    public void onResponseSuccess(SecondAuthResponse response) {
                        if(callback!=null){
                            // Both 200 and 510 reach onSuccess with the same response object, so a
                            // caller that must tell them apart has to read getStatusCode itself.
                            // Every other status sends getMessage to onError.
                            if(response.getStatusCode() == 200) {
                                callback.onSuccess(response);
                            }else if(response.getStatusCode() == 510){
                                callback.onSuccess(response);
                            }
                            else{
                                callback.onError(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onRequestFail(String msg) {
                        if(callback!=null){
                            callback.onError(msg);
                        }
                    }
                });

    }

    /**
     * Checks a session token, sent as sessionId with a fixed productId and channel. On status 200
     * the reply, mapped to User, is returned; otherwise its message goes to onError.
     */
    public void fetchValidateSession(String token,final DataCallback<User> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("sessionId",token);
        body.addProperty("productId",4);
        body.addProperty("channel",8);

        ApiAdapter.getApiBusinessService().validateSession(body.toString())
                .enqueue(new ApiAdapter.ClientCallback<User>() {
                    @Override
                    public void onResponseSuccess(User response) {
                        if(callback!=null){
                            if(response.getStatusCode() == 200) {
                                callback.onSuccess(response);
                            }else{
                                callback.onError(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onRequestFail(String msg) {
                        if(callback!=null){
                            callback.onError(msg);
                        }
                    }
                });

    }

    /**
     * Closes a session on the business service. The first argument is sent as documentNumber, the
     * second as sessionId, and the document type is passed in rather than taken from TYPE_DOC.
     */
    public void fetchSignOff(String miSentinelToken, String userToken,String typeDoc,final DataCallback<Boolean> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("documentNumber",miSentinelToken);
        body.addProperty("documentType",typeDoc);
        body.addProperty("sessionId",userToken);
        body.addProperty("channel",8);

        ApiAdapter.getApiBusinessService().closeSession(body.toString())
                .enqueue(new ApiAdapter.ClientCallback<BaseResponseRegister>() {
                    // Any reply delivered here counts as success and yields true; its contents are
                    // never read, so only transport failures reach onError.
                    @Override
                    public void onResponseSuccess(BaseResponseRegister response) {
                        if(callback!=null){
                            callback.onSuccess(true);
                        }
                    }

                    @Override
                    public void onRequestFail(String msg) {
                        if(callback!=null){
                            callback.onError(msg);
                        }
                    }
                });
    }

    /**
     * Changes the password on the business service. Along with the current and new passwords, it
     * sends two separate session values, SesionId from usuSesionId and Sesion from sesionId. The
     * callback parameter is not declared final, but the anonymous class may still capture it
     * because it is never reassigned.
     */
    public void changePassword(String tipoDoc, String usuario, String usuSesionId,String sesionId,
                               String clave,String clavenueva, DataCallback<ChangePassResponse> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("UsuTDoc",tipoDoc);
        body.addProperty("Usuario",usuario);
        body.addProperty("SesionId",usuSesionId);
        body.addProperty("Sesion",sesionId);
        body.addProperty("UsePwd",clave);
        body.addProperty("UsePwdN",clavenueva);

        ApiAdapter.getApiBusinessService().changePass(body.toString())
                .enqueue(new ApiAdapter.ClientCallback<ChangePassResponse>() {
                    @Override
                    public void onResponseSuccess(ChangePassResponse response) {
                        if (callback != null) {
                            // A code of "0" returns the ChangePassResponse. Any other code,
                            // including null thanks to the literal-first comparison, goes to
                            // onErrorWs.
                            if ("0".equals(response.getCodeWs())) {
                                callback.onSuccess(response);
                            } else {
                                callback.onErrorWs(response.getCodeWs());
                            }
                        }
                    }

                    @Override
                    public void onRequestFail(String msg) {
                        if(callback!=null){
                            callback.onError(msg);
                        }
                    }
                });
    }


}
