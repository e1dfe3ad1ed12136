/*
 * Checks that what DataManager saves outlives the instance that wrote it: one DataManager stores
 * the login data, a later one reads it back, and after limpiarDatos a third one sees it cleared.
 */
package com.obnotia.misentinel.model.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.response.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored session as DataManager keeps and clears it. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsSessionAcrossInstancesUntilCleared() {
        User user = new User();
        user.setSesionId("L-1");
        user.setTDocusu("D");
        user.setNroSerFl("77");
        user.setNombres("ANA");
        user.setEsPremium("N");

        // The user, password, token and OTP session are each saved on their own, and guardardatos
        // saves the User's fields next to them; each guardarTipo call stands for one notification
        // received.
        DataManager login = new DataManager(context);
        login.guardarUsuario("12345678");
        login.guardarNewPassword("clave1");
        login.saveToken("tok");
        login.saveSessionIdOtp("otp-1");
        login.guardardatos(user, "12345678", "clave1");
        login.guardarTipo("1");
        login.guardarTipo("1");
        login.guardarTipo("3");

        // A new instance on the same Context must read everything back, which shows the values
        // come from storage and not from the writer's fields.
        DataManager later = new DataManager(context);
        assertEquals("12345678", later.obtenerUsuario());
        assertEquals("clave1", later.obtenerContrasena());
        assertEquals("L-1", later.obtenerSession());
        assertEquals("D", later.obtenerTipDoc());
        assertEquals("77", later.obtenerCodFlash());
        assertEquals("tok", later.getToken());
        assertEquals("otp-1", later.getSessionIdOtp());
        assertEquals("ANA", later.obtenerDatosUsuario().getNombres());
        assertFalse(later.esPremium());
        // guardarPremium("S") makes esPremium true, even for a fresh instance; the "N" saved with
        // the user reads as false.
        later.guardarPremium("S");
        assertTrue(new DataManager(context).esPremium());
        // Every guardarTipo call counts, duplicates included, so types 1, 1 and 3 give 3; removing
        // type "1" drops both of its entries and leaves 1.
        assertEquals(3, later.obtenerCantidadNotificaciones());
        later.removerNotificaciones("1");
        assertEquals(1, later.obtenerCantidadNotificaciones());

        // After clearing, text values read back empty rather than null, premium reads false and
        // the count is 0.
        later.limpiarDatos();
        DataManager out = new DataManager(context);
        assertEquals("", out.obtenerUsuario());
        assertEquals("", out.obtenerSession());
        assertEquals("", out.obtenerTipDoc());
        assertEquals("", out.getSessionIdOtp());
        assertFalse(out.esPremium());
        assertEquals(0, out.obtenerCantidadNotificaciones());
    }
}
