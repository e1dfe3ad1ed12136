/*
 * Loads the user's notifications and lists them, or shows an empty-state panel when there are
 * none. onCreate sets up the layout and session preferences, then calls getData. On success,
 * getData stores the result and calls configureView to attach a NotificationsAdapter. A tap on a
 * row comes back to onItemClick, which picks an action from the notification's type: return a
 * result, open a self-report screen, or open a web page. The self-report path chooses the screen
 * and builds its extras from the premium flag and the session values.
 */
package com.obnotia.misentinel.ui.newnotifications;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.NotificationsData;
import com.obnotia.misentinel.model.data.local.PreferencesHelper;
import com.obnotia.misentinel.ui.reporte.view.activity.FreemiumReporteActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.util.Util;

public class NewNotificationActivity extends AppCompatActivity implements NotificationsAdapter.OnItemClickListener {
    private ImageView image_back;
    private PreferencesHelper.Session prefSession;
    private LinearLayout ll_no_notif;
    private RecyclerView recyclerview;
    private NotificationsData notificationsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_notification);
        // Pads the root view by the system-bar insets, because EdgeToEdge lets content draw under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        image_back = findViewById(R.id.image_back);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_no_notif = findViewById(R.id.ll_no_notif);
        recyclerview = findViewById(R.id.recyclerview);

        // Session preferences supply the document type and user that setupIntentExtras copies into
        // the self-report intent.
        prefSession = new PreferencesHelper.Session(SentinelApplication.getAppContext());

        getData();
    }

    private void getData() {
        DataManager dataManager = new DataManager(this);
        // Results arrive through this callback; neither error method changes any view, so after an
        // error neither the empty panel nor a list is shown.
        dataManager.getNewNotifications(new DataCallback<NotificationsData>() {
            @Override
            public void onSuccess(NotificationsData data) {
                // Kept in a field because onItemClick later looks up the tapped notification by
                // position in this same list.
                notificationsData = data;
                // An empty list shows ll_no_notif and never builds an adapter; a non-empty list
                // hides the panel and calls configureView.
                if (notificationsData.notificaciones.isEmpty()) {
                    ll_no_notif.setVisibility(View.VISIBLE);
                } else {
                    ll_no_notif.setVisibility(View.GONE);
                    configureView();
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onErrorWs(String message) {

            }
        });
    }

    private void configureView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The activity serves as both the Context and the click listener, so description taps come
        // back to onItemClick with their adapter position.
        NotificationsAdapter notificationsAdapter = new NotificationsAdapter(notificationsData.notificaciones,
                this, this);

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(notificationsAdapter);
    }

    /**
     * Sends RESULT_OK and a "resultado" extra back to the activity that started this one for a
     * result, then closes this screen.
     */
    public void finalizarConResultado() {
        Intent intent = new Intent();
        intent.putExtra("resultado", "Tarea completada");
        setResult(RESULT_OK, intent);
        finish();  // Cierra la actividad
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same list the adapter was built from, so this type matches the
        // one the adapter used to style the row.
        String tipoNotificacion = notificationsData.notificaciones.get(position).getTipoNotificacion();
        // Type "T" closes with a result, "H" opens a self report, and "P" opens the url_pyme
        // string in the browser; any other type is only logged.
        switch (tipoNotificacion) {
            case "T":
                finalizarConResultado();
                break;
            case "H":
                goToSelfReport(); // tip con:G free, D premium
                break;
            case "P":
                Util.openUrlInBrowser(this, getString(R.string.url_pyme));
                break;
            default:
                Log.d("NotificationTap", "Se ha pulsado un tipo de notificación desconocido");
                break;
        }
    }

    private void goToSelfReport() {
        Intent intent = new Intent(this, getTargetActivity());
        setupIntentExtras(intent);
        startActivity(intent);
    }

    /**
     * Both this method and getTipCon ask a new DataManager for esPremium, so the screen and the
     * tipCon extra stay paired only while esPremium returns the same value on both calls.
     */
    private Class<?> getTargetActivity() {
        DataManager dataManager = new DataManager(this);
        return dataManager.esPremium() ? ReporteActivity.class : FreemiumReporteActivity.class;
    }

    private void setupIntentExtras(Intent intent) {
        intent.putExtra("tipDoc", prefSession.getTipDoc());
        intent.putExtra("numDoc", prefSession.getUser());
        // tipSer is put as an int and codSer as a String, both fixed at zero, so the receiving
        // screen must read each with the matching type.
        intent.putExtra("tipSer", 0);
        intent.putExtra("codSer", "0");
        intent.putExtra("tipCon", getTipCon());
    }

    private String getTipCon() {
        DataManager dataManager = new DataManager(this);
        return dataManager.esPremium() ? "D" : "G";
    }
}
