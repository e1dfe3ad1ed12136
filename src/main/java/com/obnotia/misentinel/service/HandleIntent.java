/*
 * Receives the broadcast fired when a push notification is tapped and opens the screen for its
 * "tipo" extra. It first checks whether the app's process is in front, then picks the target
 * activity. For types "1" and "3", a true check goes straight to the matching screen; otherwise,
 * and for types "2" and "4", SplashActivity opens.
 */
package com.obnotia.misentinel.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obnotia.misentinel.ui.inicio.menu.mensaje_bandeja.MensajesBandejaActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_personal.view.AlertaPersonalActivity;
import com.obnotia.misentinel.ui.login.SplashActivity;
import com.obnotia.misentinel.util.SentinelUtil;

import java.util.Iterator;
import java.util.List;

public class HandleIntent extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Holds isAppOnForeground's result, which loadTipoIntent receives as its background
        // parameter.
        boolean backgorund = isAppOnForeground(context, context.getPackageName());
        loadTipoIntent(context, intent, backgorund);
    }

    /**
     * Does nothing when context, intent or the "tipo" extra is null; a tipo other than "1" to "4"
     * leaves newintent null, so nothing starts.
     */
    private void loadTipoIntent(Context context, Intent intent, boolean background) {
        if (context != null && intent != null) {
            Intent newintent = null;
            String tipo = intent.getStringExtra("tipo");
            if (tipo != null) {
                switch (tipo) {
                    case "1":
                        if (background) {
                            newintent = new Intent(context, AlertaPersonalActivity.class);
                        } else {
                            newintent = new Intent(context, SplashActivity.class);
                            // Only this path and the matching type "3" path forward the tipo
                            // extra; types "2" and "4" reach SplashActivity without it.
                            newintent.putExtra("tipo", tipo);
                        }

                        break;
                    case "2":
                        newintent = new Intent(context, SplashActivity.class);
                        break;

                    case "3":
                        if (background) {
                            newintent = new Intent(context, MensajesBandejaActivity.class);
                        } else {
                            newintent = new Intent(context, SplashActivity.class);
                            newintent.putExtra("tipo", tipo);
                        }
                        break;
                    case "4":
                        newintent = new Intent(context, SplashActivity.class);
                        break;
                }

                if (newintent != null) {

                    // NEW_TASK is required to start an activity from a receiver's non-activity
                    // context; CLEAR_TOP removes activities above an existing instance of the
                    // target.
                    newintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(newintent);

                }

            }

        }

    }

    /**
     * Returns true when the first listed process is in the foreground and named after this
     * package. When that process fails the test, it returns SentinelUtil.IsInBackGround; a null or
     * empty list or any exception yields false.
     */
    private boolean isAppOnForeground(Context context, String appPackageName) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            // Only the first reported process is checked
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = appProcesses.iterator();
            if (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(appPackageName)) {
                    return true;
                }
                return SentinelUtil.IsInBackGround;
            }
        } catch (Exception e) {

        }
        return false;
    }

}
