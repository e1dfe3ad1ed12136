package com.obnotia.misentinel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotia.misentinel.backend.StubBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Runs the app under Robolectric as its host: starts activities the app starts, lets the screen settle. */
public class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> pending = new ArrayList<>();
    /** Intents for other apps (no component: browser, dialer...) the app started, in order. */
    public final List<Intent> outside = new ArrayList<>();

    /** A fresh run against the local stand-in backend (seed data, no sessions), as a person who granted the phone permission. */
    public AppDriver() {
        hostAsAndroid();
        System.setProperty("misentinel.api.url", StubBackend.start());
        System.setProperty("misentinel.culqi.url", StubBackend.url() + "tokens");
        StubBackend.reset();
        com.obnotia.misentinel.util.SentinelUtil.paginaInicial = null;  // as in a new process: Home opens on its first tab
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** Retrofit posts its callbacks to the main thread only on Android (java.vm.name "Dalvik"): make it see the host as Android. */
    public static void hostAsAndroid() {
        String vm = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, AppDriver.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts the app from the manifest's launcher intent. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the app and signs in on the login screen, as a person types and taps. */
    public Activity logIn(String doc, String password) {
        Activity login = launch();
        ((android.widget.EditText) login.findViewById(R.id.edt_dni)).setText(doc);
        ((android.widget.EditText) login.findViewById(R.id.edt_password)).setText(password);
        return click(R.id.btn_login);
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /** Idles the main looper (and waits for the local backend's answers) until no new screen starts. */
    public Activity settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null) {
                if (!stack.isEmpty()) background();
                return start(next);
            }
            if (next != null) { outside.add(next); continue; }
            Activity top = current();
            if (top != null && top.isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1).destroy();
                stack.get(stack.size() - 1).restart().resume();
                quiet = 0;
                continue;
            }
            if (!networkBusy()) quiet++;
            try { Thread.sleep(40); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        return current();
    }

    /** The earliest started activity not yet followed (Robolectric hands the latest first), so the last one started ends on top. */
    private Intent nextStarted() {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(0, i);
        pending.addAll(started);
        return pending.isEmpty() ? null : pending.remove(0);
    }

    /** OkHttp names its thread after the URL while a call runs; a dispatcher thread that runs has just taken a call. */
    private static boolean networkBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if (n.startsWith("OkHttp http") || (n.equals("OkHttp Dispatcher") && t.getState() == Thread.State.RUNNABLE)) return true;
        }
        return false;
    }

    /** The person leaves the app (home button): the top screen pauses and stops. */
    public void background() {
        stack.get(stack.size() - 1).pause().stop();
    }

    /** The person comes back to the app. */
    public Activity foreground() {
        stack.get(stack.size() - 1).restart().resume();
        return settle();
    }

    /**
     * The system kills the app in the background and the person comes back: the top screen is built again from the
     * state it saved, written to a parcel and read back as the system hands it over; newProcess resets what a new
     * process would not hold.
     */
    public Activity recreateAfterProcessDeath(Runnable newProcess) {
        ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
        Bundle saved = new Bundle();
        top.pause().stop().saveInstanceState(saved).destroy();
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        newProcess.run();
        stack.add(Robolectric.buildActivity(top.get().getClass(), top.get().getIntent()).setup(restored));
        return settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Activity click(int id) {
        View v = dialogShowing() ? ShadowDialog.getLatestDialog().findViewById(id) : null;
        if (v == null) v = current().findViewById(id);
        if (v == null) throw new AssertionError("no view " + id + " on " + current());
        v.performClick();
        return settle();
    }

    /** Settles again until the condition holds (on a busy machine an answer can come after settle() went quiet); fails after 15 s. */
    public Activity settleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        Activity a = settle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached on: " + texts());
            try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            a = settle();
        }
        return a;
    }

    public static boolean dialogShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** The texts a person sees: the screen's shown TextViews, then those of a dialog over it. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        collect(current().getWindow().getDecorView(), sb);
        if (dialogShowing()) collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb.append("[dialog] "));
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Writes a PNG of the current screen (and a dialog over it, if one shows). */
    public void screenshot(File file) throws Exception {
        View root = dialogShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : current().getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
