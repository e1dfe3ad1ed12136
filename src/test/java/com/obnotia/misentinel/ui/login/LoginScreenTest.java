/*
 * Launches the app with no stored user, checks that the splash opens the login screen, then
 * presses login with the document field empty and expects the invalid-document message.
 */
package com.obnotia.misentinel.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void withNoStoredUserSplashOpensLoginAndAnEmptyDocumentIsRefused() {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        assertEquals(LoginActivity.class, screen.getClass());
        app.click(R.id.btn_login);
        // app.texts() doubles as the failure message, so a failed check prints every text on
        // screen.
        assertTrue(app.texts(), app.texts().contains("DNI no válido."));
    }
}
