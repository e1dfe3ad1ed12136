/*
 * Covers two sign-in branches beside the main flows: an account StubBackend marks inactive, and
 * the encryption AESCrypt applies to the login body. The first test reuses SignInTest's helpers to
 * start from a cleared login screen. The second checks AESCrypt against the JDK's own AES cipher
 * in both directions.
 */
package com.obnotia.misentinel.ui.login;

import static com.obnotia.misentinel.ui.login.SignInTest.PASS;
import static com.obnotia.misentinel.ui.login.SignInTest.atLogin;
import static com.obnotia.misentinel.ui.login.SignInTest.login;
import static com.obnotia.misentinel.ui.login.SignInTest.prefs;
import static com.obnotia.misentinel.ui.login.SignInTest.progressShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.util.AESCrypt;
import com.obnotia.misentinel.ui.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The branches sign-in rests on: inactive accounts and the encrypted login body. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    @Test
    public void inactiveAccountIsToldSoAndGetsNoSession() {
        AppDriver app = atLogin();
        login(app, "41223344", PASS);
        assertEquals(LoginActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("Su cuenta se encuentra inactiva."));
        // The inactive refusal must also close the progress dialog and leave no one-time session
        // id stored.
        assertFalse(progressShowing());
        assertTrue(TextUtils.isEmpty(prefs().getSessionIdOtp()));
    }

    @Test
    public void loginBodyRoundTripsWithTheKeySetting() throws Exception {
        // The key comes from a JVM system property as Base64 text, and the JDK cipher decodes that
        // same text, so both sides use identical key bytes.
        String key = System.getProperty("misentinel.aes.key");
        assertNotEquals("AES_KEY_PLACEHOLDER", key);
        Cipher jdk = Cipher.getInstance("AES/ECB/PKCS5Padding");
        SecretKeySpec spec = new SecretKeySpec(Base64.getDecoder().decode(key), "AES");
        String body = "{\"documentNumber\":\"44556677\",\"password\":\"Clave123\"}";

        String wire = AESCrypt.encrypt(body);
        jdk.init(Cipher.DECRYPT_MODE, spec);
        // AESCrypt output is treated as Base64 of AES/ECB/PKCS5 ciphertext: decoding it and
        // decrypting with the JDK must return the JSON body unchanged in UTF-8.
        assertEquals(body, new String(jdk.doFinal(Base64.getDecoder().decode(wire)), StandardCharsets.UTF_8));

        jdk.init(Cipher.ENCRYPT_MODE, spec);
        // In the other direction, ciphertext made and Base64-encoded by the JDK must decrypt in
        // AESCrypt to the same body, so mode, padding, key and encoding agree both ways.
        assertEquals(body, AESCrypt.decrypt(Base64.getEncoder().encodeToString(jdk.doFinal(body.getBytes(StandardCharsets.UTF_8)))));
    }
}
