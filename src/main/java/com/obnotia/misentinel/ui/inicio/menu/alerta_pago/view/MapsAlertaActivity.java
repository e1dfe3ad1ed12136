/*
 * Shows places received from the launching screen as markers on a Google map, and passes the same
 * list on to CentroPagoActivity. onCreate reads the list from the intent before loadViews requests
 * the map, so the list is in place when onMapReady runs. Once the map is ready and a location
 * permission is held, obtenerCoordenadas adds a marker for each place. It uses the place's
 * latitude and longitude strings when they are present, and otherwise geocodes its address on a
 * background task. A custom image relays taps to the map's own my-location button, which loadViews
 * moves to the bottom of the map.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos.SDTLugaresCercanosSTResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.comun.UserActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapsAlertaActivity extends UserActivity implements GenericView, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener {
    private GoogleMap googleMap;
    /**
     * Request code sent with the location permission request; onRequestPermissionsResult acts only
     * on results that carry it.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private Button btnCentroPagos;
    private ImageView ivLocation;
    /**
     * Places shared by three methods: getIntents fills this list, obtenerCoordenadas draws it on
     * the map and onClick forwards it to the next screen.
     */
    private ArrayList<SDTLugaresCercanosSTResponse> coordenadasResponses = new ArrayList<>();
    /**
     * The map's built-in my-location button, which taps on ivLocation are passed to; it is set
     * only when loadViews finds the map controls.
     */
    private View locationButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_alerta);
        enableEdgeToEdge(R.id.root_layout);
        // getIntents must run before loadViews, because loadViews starts the map request whose
        // onMapReady reads this list.
        getIntents();
        loadViews(null);
        setIconBack();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Permission is requested only when neither fine nor coarse location is held, and the
        // request asks for fine location alone; holding either one draws the markers at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        } else {
            obtenerCoordenadas();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // Markers are drawn here only once fine location has been granted; a denial shows
                // a toast and leaves the map without markers.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        obtenerCoordenadas();
                        googleMap.setMyLocationEnabled(true);
                    }
                } else {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map apply its default reaction to a marker tap.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCentroPagos:
                Intent intent = new Intent(this, CentroPagoActivity.class);
                // The list goes out under the same extra key, "coordenadas", that getIntents
                // reads; putParcelableArrayListExtra requires the element type to be Parcelable.
                intent.putParcelableArrayListExtra("coordenadas", coordenadasResponses);
                startActivity(intent);
                break;
            case R.id.ivLocation:
                // Passes the tap to the map's own my-location button, so the custom image behaves
                // like that button.
                locationButton.callOnClick();
                break;
        }
    }

    private void obtenerCoordenadas() {
        for (SDTLugaresCercanosSTResponse coor : coordenadasResponses) {
            // Both strings must be non-null and non-empty to be used directly. Text that is not a
            // number makes Double.parseDouble throw NumberFormatException, which ends the loop.
            if (coor.getSTELCLat() != null && !coor.getSTELCLat().isEmpty() && coor.getSTELCLong() != null && !coor.getSTELCLong().isEmpty()) {
                LatLng latLng = new LatLng(Double.parseDouble(coor.getSTELCLat()), Double.parseDouble(coor.getSTELCLong()));
                googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .zIndex(1.0f)
                        .anchor(0.5f, 1.0f));
                // The camera moves to each marker in turn, so it ends on the last place with
                // coordinates and then zooms to 15. Geocoded places arrive later and zoom out to
                // 11 without moving the camera. With place A (coordinates) and place B (address
                // only), the view settles on A at zoom 15, then becomes zoom 11 around A once B
                // resolves.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                float maxZoom = googleMap.getMaxZoomLevel();
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
            } else {
                // Without coordinates, resolve the address through the geocoder
                ObtenerCoordenadas obtenerCoordenadas = new ObtenerCoordenadas(coor.getSTELCDirecc());
                obtenerCoordenadas.execute();
            }
        }
        // setMyLocationEnabled throws SecurityException when no location permission is held, so
        // the method returns early when neither permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        googleMap.setMyLocationEnabled(true);
    }

    /**
     * Background lookup of one address: it turns the stored address text into a position and adds
     * its marker on the UI thread.
     */
    class ObtenerCoordenadas extends AsyncTask<String, LatLng, LatLng> {
        String nombre;

        public ObtenerCoordenadas(String nombre) {
            this.nombre = nombre;
        }

        @Override
        protected LatLng doInBackground(String... params) {
            // The varargs are not read; the lookup uses the address given to the constructor and
            // asks the geocoder for at most one match.
            Geocoder coder = new Geocoder(MapsAlertaActivity.this, Locale.getDefault());
            List<Address> address;
            LatLng p1 = null;
            try {
                address = coder.getFromLocationName(nombre, 1);
                // p1 keeps the last non-null address in the result; an empty result or an
                // IOException leaves it null.
                for (Address location : address) {
                    if (location == null) {
                    } else {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        p1 = new LatLng(latitude, longitude);
                    }
                }
            } catch (IOException ex) {
            }
            return p1;
        }

        @Override
        protected void onPostExecute(LatLng latLng) {
            super.onPostExecute(latLng);
            // A null result means no address was found, so nothing is added to the map.
            if (latLng == null) {
                return;
            }

            googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .zIndex(1.0f)
                    .anchor(0.5f, 1.0f));
            float maxZoom = googleMap.getMaxZoomLevel();
            // Only the zoom changes and the camera does not move, so the new marker may lie
            // outside the view.
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(11));

        }
    }

    @Override
    public void loadViews(View view) {
        btnCentroPagos = findViewById(R.id.btnCentroPagos);
        ivLocation = findViewById(R.id.ivLocation);
        //Map
        SupportMapFragment fragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync calls onMapReady on this activity once the map is available.
        fragment.getMapAsync(this);
        btnCentroPagos.setOnClickListener(this);

        View mapView = fragment.getView();
        // Looks up the map's built-in my-location button by the view ids 1 and 2 inside the
        // fragment's view tree. Without Google Play services the map holds only a message and no
        // such button, so ivLocation is left without a button to stand in for.
        View mapControls = mapView.findViewById(Integer.parseInt("1"));
        // When the controls are missing, ivLocation gets no click listener and locationButton
        // stays null, so onClick is never called with ivLocation.
        if (mapControls == null) return;
        ivLocation.setOnClickListener(this);
        locationButton = ((View) mapControls.getParent()).findViewById(Integer.parseInt("2"));
        // The cast requires the button's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
// position on right bottom
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.setMargins(0, 0, 30, -100);
        locationButton.setLayoutParams(rlp);



    }

    @Override
    public void getIntents() {
        // The field starts as an empty list, so the first call replaces it with the "coordenadas"
        // extra; once the list holds places, later calls leave it as it is.
        if (coordenadasResponses.isEmpty()) {
            if (getIntent() != null && getIntent().getExtras() != null) {
                coordenadasResponses = (ArrayList<SDTLugaresCercanosSTResponse>) getIntent().getExtras().get("coordenadas");
            }
        }
    }


    /**
     * The GenericView callbacks from here to the end have empty bodies, so calls to them have no
     * effect on this screen.
     */
    @Override
    public void itemSelecionadoAdapter(Object item, List list, int posicion, int opcion) {

    }

    @Override
    public void onSuccess(Object object, List list, int accion) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onErrorWs(String error) {

    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void showProgressDia(String message) {

    }

    @Override
    public void hideProgressDia() {

    }
}
