/*
 * Shows one inbox message passed through intent extras and, as soon as the screen opens, sends
 * state "L" for it to the server through DataManager. The extra keys are the public constants
 * below, which MensajesBandejaActivity uses to build the intent. The correlative number travels as
 * an int and is sent as its decimal string. Success replies are ignored, while failures open an
 * error dialog. An image is loaded into the zoomable PhotoView only when a non-empty URL is given.
 */
package com.obnotia.misentinel.ui.inicio.menu.mensaje_bandeja;

import android.os.Bundle;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.ModEstadoMensajeResponse;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.squareup.picasso.Picasso;

public class DetalleMsjBandejaActivity extends UserActivity {
    /**
     * Keys shared with whoever builds the intent. The correlative must be put as an int, because
     * it is read with getInt, which returns 0 for a missing key.
     */
    public static String NRO_CORRELATIVO = "nro_correlativo";
    public static String ASUNTO = "asunto";
    public static String FECHA = "fecha";
    public static String CUERPO = "cuerpo";
    public static String URL_IMAGEN = "imagen";

    /**
     * State code sent for every opened message; MensajesBandejaActivity fetches its list with the
     * same code.
     */
    private static final String EDO_SMS = "L";

    private PhotoView ivImage;
    TextView tvHeader;
    TextView tvFecha;
    TextView tvMensaje;

    DataManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detallle_mensaje);
        enableEdgeToEdge(R.id.root_layout);

        tvHeader = (TextView) findViewById(R.id.tvHeader);
        tvFecha = (TextView) findViewById(R.id.tvFecha);
        tvMensaje = (TextView) findViewById(R.id.tvMensaje);
        ivImage = (PhotoView) findViewById(R.id.ivImage);


        // getExtras() must be non-null. A missing correlative reads as 0 and is sent as "0".
        sendEstadoMsm(String.valueOf(getIntent().getExtras().getInt(NRO_CORRELATIVO)));

        tvHeader.setText(getIntent().getExtras().getString(ASUNTO));
        tvFecha.setText(getIntent().getExtras().getString(FECHA));
        tvMensaje.setText(getIntent().getExtras().getString(CUERPO));
        String urleImage = getIntent().getExtras().getString(URL_IMAGEN);
        // Null or empty URLs skip the load, so the PhotoView keeps whatever the layout gives it.
        if(urleImage != null && !urleImage.isEmpty()){
            Picasso.with(this).load(urleImage).into(ivImage);
        }

        setIconBack();
    }

    private void sendEstadoMsm(String correlativo){
        // A new DataManager is created for this call and kept in the field.
        manager = new DataManager(this);
        manager.obtenerEstadoMsm(correlativo,EDO_SMS, new DataCallback<ModEstadoMensajeResponse>() {
            @Override
            public void onSuccess(ModEstadoMensajeResponse data) {

            }

            @Override
            public void onErrorWs(String errorWs) {
               showApiErrorDialog(errorWs, false);
            }

            @Override
            public void onError(String error) {
                showMessageDialog(error);
            }
        });
    }

}
