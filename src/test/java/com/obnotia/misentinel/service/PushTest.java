/*
 * Drives push messages through Firebase Messaging under Robolectric and checks five results: the
 * notifications posted, the unread count DataManager keeps, the launcher badge, the screen a
 * tapped notification leads to and the token StubBackend stores. The service used is the one the
 * manifest registers for MESSAGING_EVENT. setUp rebuilds FCM's default app and seeds its token
 * store before each test. Each test logs in through AppDriver first. The helpers then feed intents
 * to the service or to HandleIntent and let AppDriver settle the main looper before anything is
 * checked.
 */
package com.obnotia.misentinel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_personal.view.AlertaPersonalActivity;
import com.obnotia.misentinel.ui.inicio.menu.mensaje_bandeja.MensajesBandejaActivity;
import com.obnotia.misentinel.ui.login.SplashActivity;
import com.obnotia.misentinel.util.SentinelUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * Push messages through the served firebase-messaging: the service the manifest gives MESSAGING_EVENT receives them
 * (as FCM's ServiceStarter resolves it), the notification's tap goes through HandleIntent, and the token reaches
 * the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String DOC = "44556677";
    /**
     * Static, so message ids stay distinct across every test in the run.
     */
    private static int messageId;
    private final Application ctx = RuntimeEnvironment.getApplication();
    private AppDriver app;

    /** FCM as on a device with Play services: a default app for this test's Application and a token FCM gave it. */
    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Clearing the static by reflection makes getInstance below build a new store on this
        // test's Application; without it, later tests would keep reading the first test's
        // preferences.
        Field store = FirebaseMessaging.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null); // FCM's token store is a static bound to the Application it first saw
        // FirebaseApp instances are static as well; clearing them lets initializeApp create a new
        // default app instead of failing because one already exists.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(ctx);
        FirebaseMessaging.getInstance();
        fcmToken("fcm-token-1");
        ResolveInfo launcher = new ResolveInfo(); // a launcher that shows badges
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "BadgeReceiver";
        // Registering a receiver for the badge-count action makes that broadcast resolve on this
        // package manager; badge() reads the count back from the broadcasts sent.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
    }

    @Test
    public void aMessagePostsItsNotificationAndRaisesItsCountAndTheBadge() throws Exception {
        login();
        receive("1", "Nueva alerta", "Tu deuda total disminuyó");
        Notification n = shadowOf(notifications()).getNotification(1);
        assertEquals("Nueva alerta", shadowOf(n).getContentTitle().toString());
        assertEquals("Tu deuda total disminuyó", shadowOf(n).getContentText().toString());
        // Two messages of the same type still count separately, so 1 + 2 gives 3 for both the
        // stored count and the badge; notification ids follow the type, as getNotification(1) and
        // (3) show.
        receive("3", "Nuevo mensaje", "Tu reporte de mayo está listo");
        receive("3", "Nuevo mensaje", "Consejos para mejorar tu puntaje");
        assertEquals(3, new DataManager(ctx).obtenerCantidadNotificaciones());
        assertEquals(3, badge());
    }

    @Test
    public void withTheAppInFrontEachNotificationOpensItsOwnScreenWhichClearsItsCount() throws Exception {
        login();
        receive("1", "Nueva alerta", "Tu deuda total disminuyó");
        receive("3", "Nuevo mensaje", "Tu reporte de mayo está listo");
        appInFront(true);
        // Opening the inbox clears only its own type: with one alert and one message the count
        // goes from 2 to 1, and opening the alert takes it to 0.
        tap(3, MensajesBandejaActivity.class);
        assertEquals(1, new DataManager(ctx).obtenerCantidadNotificaciones());
        tap(1, AlertaPersonalActivity.class);
        assertEquals(0, new DataManager(ctx).obtenerCantidadNotificaciones());
        assertEquals(0, badge());
    }

    @Test
    public void fromAColdStartTheTapGoesThroughSplashToItsScreen() throws Exception {
        login();
        receive("3", "Nuevo mensaje", "Tu reporte de mayo está listo");
        // With the app marked as not in front, the tap opens SplashActivity first, which then
        // forwards to the inbox.
        appInFront(false);
        shadowOf(notifications()).getNotification(3).contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // peekNextStartedActivity reads the started intent without removing it from the queue.
        Intent started = shadowOf(ctx).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        on(MensajesBandejaActivity.class);
        assertEquals(0, new DataManager(ctx).obtenerCantidadNotificaciones());
    }

    @Test
    public void typesRouteToTheirScreens() {
        login();
        // Each row holds a type, the screen HandleIntent opens while the app is in front, and the
        // screen reached through SplashActivity from a cold start; types 2 and 4 go to
        // SplashActivity in both cases and end on HomeActivity.
        String[][] routes = {{"1", "AlertaPersonalActivity", "AlertaPersonalActivity"}, {"2", "SplashActivity", "HomeActivity"},
                {"3", "MensajesBandejaActivity", "MensajesBandejaActivity"}, {"4", "SplashActivity", "HomeActivity"}};
        for (String[] r : routes) {
            appInFront(true);
            // The type serves as the assertion message, so a failure names its row.
            assertEquals(r[0], r[1], name(target(r[0])));
            appInFront(false);
            Intent splash = target(r[0]);
            assertEquals(r[0], "SplashActivity", name(splash));
            app.start(splash);
            app.settleUntil(() -> app.current().getClass().getSimpleName().equals(r[2]));
        }
        // A type outside the table starts no activity, so target returns null.
        assertNull(target("9"));
    }

    @Test
    public void theDeviceTokenReachesTheBackendAfterLoginAndOnANewToken() throws Exception {
        login();
        // Logging in is what sends the token seeded in setUp.
        awaitBackendToken("fcm-token-1");
        fcmToken("fcm-token-2");
        // The store is updated before the NEW_TOKEN intent, so a read of FCM's token store after
        // the service hands over the token also yields the new value.
        messagingService().handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"));
        awaitBackendToken("fcm-token-2");
    }

    // ---- helpers ----

    private void login() {
        app.logIn(DOC, "Clave123");
        on(HomeActivity.class);
    }

    /** The token FCM keeps for this device (what Play services would have given it). */
    private void fcmToken(String token) throws Exception {
        // The installed versionCode, written as appVersion next to the token, as FCM records its
        // entries.
        String version = String.valueOf(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode);
        String json = new JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString();
        // commit() writes before returning, so the entry is in place before FCM reads it.
        ctx.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + ctx.getString(R.string.gcm_defaultSenderId) + "|*", json).commit();
    }

    /** The service FCM hands its events to: the one the manifest resolves for MESSAGING_EVENT. */
    private FirebaseMessagingService messagingService() throws Exception {
        // Resolving by action and package finds the service the way FCM does, so the test runs
        // whatever class the manifest declares.
        ResolveInfo ri = ctx.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(ctx.getPackageName()), 0);
        @SuppressWarnings("unchecked")
        Class<? extends FirebaseMessagingService> cls = (Class<? extends FirebaseMessagingService>) Class.forName(ri.serviceInfo.name);
        // Every call builds and creates a new service instance.
        return Robolectric.buildService(cls).create().get();
    }

    private void receive(String tipo, String titulo, String mensaje) throws Exception {
        // "from" carries the project's sender id; the message id must be new on each call because
        // the service skips ids it has already handled, and ++messageId together with nanoTime
        // keeps ids unique.
        messagingService().handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", ctx.getString(R.string.gcm_defaultSenderId))
                .putExtra("google.message_id", "push-" + (++messageId) + "-" + System.nanoTime())
                .putExtra("tipo", tipo).putExtra("titulo", titulo).putExtra("mensaje", mensaje));
        // settle lets the work the message started finish before the caller checks notifications
        // or counts.
        app.settle();
    }

    private NotificationManager notifications() {
        return (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void tap(int id, Class<? extends Activity> screen) throws Exception {
        shadowOf(notifications()).getNotification(id).contentIntent.send();
        on(screen);
    }

    private void on(Class<? extends Activity> screen) {
        app.settleUntil(() -> app.current().getClass() == screen);
    }

    /** In front: the first running process is the app's, in the foreground; a cold start: no screen of it ran yet. */
    private void appInFront(boolean front) {
        // One running process carrying the app's package, marked foreground or cached depending on
        // the argument.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(ctx.getPackageName(), 1, new String[]{ctx.getPackageName()});
        p.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
        // Only the cold-start case resets SentinelUtil.IsInBackGround; the foreground case leaves
        // the flag as earlier steps set it.
        if (!front) SentinelUtil.IsInBackGround = false;
    }

    /** The screen HandleIntent starts for a tapped notification of a type, or null. */
    private Intent target(String tipo) {
        // Emptying the queue first means the intent returned is the one this onReceive started, or
        // null when it starts none.
        shadowOf(ctx).clearNextStartedActivities();
        new HandleIntent().onReceive(ctx, new Intent(ctx, HandleIntent.class).putExtra("tipo", tipo));
        return shadowOf(ctx).getNextStartedActivity();
    }

    private static String name(Intent intent) {
        // The greedy .* removes everything up to the last dot, so
        // com.obnotia.misentinel.ui.inicio.HomeActivity becomes HomeActivity.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    private int badge() {
        List<Intent> sent = shadowOf(ctx).getBroadcastIntents();
        // Scans newest first, so the latest badge count wins; -1 means no badge broadcast was
        // sent.
        for (int i = sent.size() - 1; i >= 0; i--)
            if (sent.get(i).hasExtra("badge_count")) return sent.get(i).getIntExtra("badge_count", -1);
        return -1;
    }

    private void awaitBackendToken(String token) {
        // Keeps settling the app until the account's pushToken equals the expected one.
        app.settleUntil(() -> token.equals(backendToken()));
    }

    /** The push token the stand-in keeps for the account. */
    private static String backendToken() {
        // Reads under the store's monitor, the same lock other code takes on it.
        synchronized (StubBackend.get().store) {
            com.google.gson.JsonElement t = StubBackend.get().store.account(DOC).get("pushToken");
            return t == null ? null : t.getAsString();
        }
    }
}
