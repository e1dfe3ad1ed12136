package com.obnotia.misentinel;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the stand-in backend on 127.0.0.1, then the app under Robolectric from its launcher
 * activity. Optional -Dstart.user=DOC -Dstart.password=PASS types them on the login screen and taps log in.
 * Prints the screen reached and writes target/start.png. Not part of the test run (pom excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        System.out.println("backend: " + System.getProperty("misentinel.api.url"));
        Activity screen = app.launch();
        String user = System.getProperty("start.user");
        // Typing happens only when a user is given and the launched screen has the document field.
        // Otherwise the screen reached by launch is reported as it is.
        if (user != null && screen.findViewById(R.id.edt_dni) != null) {
            ((EditText) screen.findViewById(R.id.edt_dni)).setText(user);
            ((EditText) screen.findViewById(R.id.edt_password)).setText(System.getProperty("start.password", ""));
            // click returns the activity in front after the tap, so the printed screen is the one
            // login led to.
            screen = app.click(R.id.btn_login);
        }
        File png = new File("target/start.png");
        // The screenshot is taken after any login, so the PNG shows the same screen that is
        // printed.
        app.screenshot(png);
        System.out.println("SCREEN: " + screen.getClass().getName());
        System.out.println("TEXTS: " + app.texts());
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
