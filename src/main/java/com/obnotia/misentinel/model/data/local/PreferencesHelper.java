/*
 * Keeps the signed-in user's session in one private SharedPreferences file: login values, session
 * and OTP identifiers, flags, counters and Gson-serialized objects such as the User and the
 * service list. Session wraps the file. Most methods read or write one key, while the User
 * updaters load the stored User, change fields and write the JSON back. Every write uses apply, so
 * it takes effect in memory at once and reaches disk asynchronously. deletePreferences wipes the
 * whole file.
 */
package com.obnotia.misentinel.model.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnotia.misentinel.model.data.api.response.Servicio;
import com.obnotia.misentinel.model.data.api.response.User;
import com.obnotia.misentinel.model.data.api.response.promociones.PromoUsuario;

import java.util.ArrayList;
import java.util.Map;

/**
 * Local storage of the signed-in session (SharedPreferences).
 */
public class PreferencesHelper {

    /**
     * getSharedPreferences returns the same object for this name, so separate Session instances
     * see each other's writes.
     */
    public static final String PREF_NAME = "misentinel_session";

    /**
     * Holds nothing but the prefs handle and a Gson, so it can be created wherever a Context is at
     * hand.
     */
    public static class Session {

        private static final String USER = "usuario";
        private static final String PASS = "clave";
        private static final String SESSION = "sesionId";
        private static final String TIP_DOC = "tipDoc";
        private static final String DATA_USER = "datosUsuario";
        private static final String SER_CT = "servicioCT";
        private static final String COD_FLASH = "codFlash";
        private static final String TOKEN = "token";
        private static final String SESSION_ID_OTP = "sessionIdOtp";
        private static final String STATE = "estado";
        private static final String STATE_OFFERS = "estadoOfertas";
        private static final String ORIGIN_VISO = "origenValidaVISO";
        private static final String SERVICES_COMBO = "serviciosCombo";
        private static final String SERVICES_POSITION = "posicionServicio";
        private static final String TIP_DOC_REACTIVA = "tipDocReactiva";
        private static final String NUM_DOC_REACTIVA = "numDocReactiva";
        private static final String PROMOTION_USERS = "promoUsuario";
        /**
         * This is a prefix, not a full key: each counter key is this prefix plus the notification
         * type, and getQuantityTotal relies on no other key starting with it.
         */
        private static final String NOTIFICATION = "notificacion_";

        private final SharedPreferences prefs;
        private final Gson gson = new Gson();

        public Session(Context context) {
            // MODE_PRIVATE limits the file to this app.
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }

        // Callers pass (user, document number, password): session id, document type and flash code come from the User.
        public void save(User user, String usuario, String password) {
            // All six values go through one editor, so they are applied together. A null session
            // id, document type or flash code passed to putString removes that key, and its getter
            // then returns the empty default.
            prefs.edit()
                    .putString(DATA_USER, gson.toJson(user))
                    .putString(USER, usuario)
                    .putString(PASS, password)
                    .putString(SESSION, user.getSesionId())
                    .putString(TIP_DOC, user.getTDocusu())
                    .putString(COD_FLASH, user.getNroSerFl())
                    .apply();
        }

        public User getDataUser() {
            // With no stored user, prefs returns null and Gson parses a null string to a null
            // User, which the next branch replaces.
            User user = gson.fromJson(prefs.getString(DATA_USER, null), User.class);
            if (user == null) {
                user = new User();
                // The fallback is not saved, so each call builds a fresh one until save or an
                // updater writes a User.
                user.setEsPremium("N");
            }
            return user;
        }

        /**
         * Only the JSON copy changes; the separate session, document-type and flash-code keys
         * written by save keep their values.
         */
        private void saveDataUser(User user) {
            prefs.edit().putString(DATA_USER, gson.toJson(user)).apply();
        }

        public void savePremium(String esPremium) {
            User user = getDataUser();
            user.setEsPremium(esPremium);
            saveDataUser(user);
        }

        public void updateFlagVISO(String flag) {
            // With no stored user this persists the fallback, so the saved User then carries
            // esPremium N plus the new flag; savePhoneEmail behaves the same way.
            User user = getDataUser();
            user.setFlgViso(flag);
            saveDataUser(user);
        }

        public void savePhoneEmail(String celular, String email) {
            User user = getDataUser();
            user.setCelular(celular);
            // Both values land in the JSON User only; the separate usuario key is untouched.
            user.setMail(email);
            saveDataUser(user);
        }

        public String getUser() {
            return prefs.getString(USER, "");
        }

        public void saveUser(String usuario) {
            prefs.edit().putString(USER, usuario).apply();
        }

        public String getPass() {
            return prefs.getString(PASS, "");
        }

        public void saveNewPassword(String password) {
            prefs.edit().putString(PASS, password).apply();
        }

        public String getSession() {
            return prefs.getString(SESSION, "");
        }

        public String getTipDoc() {
            return prefs.getString(TIP_DOC, "");
        }

        public void saveServiceCt(User user) {
            // Stores only the User's NroSerCT value, not the User itself.
            prefs.edit().putString(SER_CT, user.getNroSerCT()).apply();
        }

        public String getSerCT() {
            // Defaults to 0 as a string, rather than empty, when nothing was saved.
            return prefs.getString(SER_CT, "0");
        }

        public void updateCodFlash(String codFlash) {
            prefs.edit().putString(COD_FLASH, codFlash).apply();
        }

        public String getCodFlash() {
            return prefs.getString(COD_FLASH, "");
        }

        public void saveToken(String token) {
            prefs.edit().putString(TOKEN, token).apply();
        }

        public String getToken() {
            return prefs.getString(TOKEN, "");
        }

        public void saveSessionIdOtp(String sessionIdOtp) {
            prefs.edit().putString(SESSION_ID_OTP, sessionIdOtp).apply();
        }

        public String getSessionIdOtp() {
            return prefs.getString(SESSION_ID_OTP, "");
        }

        public boolean getState() {
            // Reads true until updateState runs, and true again after deletePreferences.
            return prefs.getBoolean(STATE, true);
        }

        public void updateState() {
            prefs.edit().putBoolean(STATE, false).apply();
        }

        public void saveStateOffers(int state) {
            prefs.edit().putInt(STATE_OFFERS, state).apply();
        }

        public Integer getStateOffers() {
            // Boxed from an int read, so it is never null; it reads 0 when unset.
            return prefs.getInt(STATE_OFFERS, 0);
        }

        public void saveOriginValidateVISO(String origen) {
            prefs.edit().putString(ORIGIN_VISO, origen).apply();
        }

        // Push counters: one per notification type.
        public void saveCounterNotifications(String tipo) {
            // Reads the current count for this type (0 if none), adds one and writes it back. For
            // example, two calls with type A leave notificacion_A at 2.
            prefs.edit().putInt(NOTIFICATION + tipo, prefs.getInt(NOTIFICATION + tipo, 0) + 1).apply();
        }

        public void removeNotificationByType(String tipo) {
            // Removing the key resets that type to 0, both for the next increment and for
            // getQuantityTotal.
            prefs.edit().remove(NOTIFICATION + tipo).apply();
        }

        public int getQuantityTotal() {
            int total = 0;
            // Sums every type's counter by scanning all keys for the prefix; for example,
            // notificacion_A at 2 and notificacion_B at 1 give 3. The cast expects each such key
            // to hold an int, as saveCounterNotifications writes.
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (entry.getKey().startsWith(NOTIFICATION)) total += (Integer) entry.getValue();
            }
            return total;
        }

        public void saveServicesCombo(ArrayList<Servicio> servicios) {
            // A null list is written as null, which removes the key, so getServicesCombo then
            // returns null.
            prefs.edit().putString(SERVICES_COMBO, servicios == null ? null : gson.toJson(servicios)).apply();
        }

        public ArrayList<Servicio> getServicesCombo() {
            // Returns null when nothing was saved. Otherwise it builds a new list on each call, so
            // changing that list does not change what is stored.
            return gson.fromJson(prefs.getString(SERVICES_COMBO, null), new TypeToken<ArrayList<Servicio>>() {}.getType());
        }

        public void saveServicesPosition(int position) {
            prefs.edit().putInt(SERVICES_POSITION, position).apply();
        }

        public int getServicesPosition() {
            // Reads 0 when unset, the same value as a saved first position.
            return prefs.getInt(SERVICES_POSITION, 0);
        }

        public void saveTipDocConsultReactiv(String tipDoc) {
            prefs.edit().putString(TIP_DOC_REACTIVA, tipDoc).apply();
        }

        public void saveNumDoConsultReactive(String nroDoc) {
            prefs.edit().putString(NUM_DOC_REACTIVA, nroDoc).apply();
        }

        public String getTipDocConsultReactive() {
            // Both document getters for reactivation return empty strings until their matching
            // save runs.
            return prefs.getString(TIP_DOC_REACTIVA, "");
        }

        public String getNumDocConsultReactive() {
            return prefs.getString(NUM_DOC_REACTIVA, "");
        }

        // Nothing in the app writes this list; null means no promotions.
        public ArrayList<PromoUsuario> getPromotionUsers() {
            return gson.fromJson(prefs.getString(PROMOTION_USERS, null), new TypeToken<ArrayList<PromoUsuario>>() {}.getType());
        }

        public void deletePreferences() {
            // After this every getter falls back to its default: getState reads true, getSerCT
            // reads 0, and the counters and lists are gone.
            prefs.edit().clear().apply();
        }
    }
}
