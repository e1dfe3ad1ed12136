/*
 * Responds to a new messaging registration token by fetching the current token from Firebase
 * Messaging and posting it, with the stored user and session, through the token upload helper.
 */
package com.obnotia.misentinel.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.FireBaseTokenApiHelper;
import com.obnotia.misentinel.model.data.api.request.FireBaseTokenRequest;

public class FirebaseServicesToken extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        // Ignores the passed token and asks Firebase for the current one asynchronously; the
        // listener runs later, after super.onNewToken has already returned.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w("FirebaseMessaging", "Fetching FCM registration token failed", task.getException());
                return;
            }

            String token = task.getResult();
            Log.d("FirebaseMessaging", "Token: " + " " + token);
            sendToken(token);
        });
        super.onNewToken(s);

    }

    private void sendToken(String token) {
        // Takes the application context instead of this service, so the call from HandleMessage,
        // which builds this class with new, still has a usable context.
        DataManager dataManager = new DataManager(SentinelApplication.getAppContext());
        new FireBaseTokenApiHelper().enviarToken(new FireBaseTokenRequest(dataManager.obtenerUsuario(),
                dataManager.obtenerSession(), token, 8), new DataCallback() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onError(String errorMensaje) {

            }

            @Override
            public void onErrorWs(String mensaje) {

            }
        });
    }
}
