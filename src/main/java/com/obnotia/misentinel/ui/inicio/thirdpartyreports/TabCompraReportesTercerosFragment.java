/*
 * A fragment where the user picks how many detailed third-party debt reports to buy (1 to 6), sees
 * the price for that quantity, and starts checkout. onCreateView wires the views and click
 * listeners, then requests a tariff list whose tariff code depends on whether the user is premium.
 * When that list arrives, actualizarPrecioActual picks the entry for the current quantity, shows
 * the total and any saving, and records the chosen entry and price. The buy button copies the
 * quantity, tariff entry and price into the shared TiendaSingleton before opening CompraActivity.
 * onResume refills the report description list and the singleton's product fields each time the
 * fragment is shown.
 */
package com.obnotia.misentinel.ui.inicio.thirdpartyreports;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.TarifarioApiHelper;
import com.obnotia.misentinel.model.data.api.request.tienda.TarifarioRequest;
import com.obnotia.misentinel.model.data.api.response.tienda.ObjetoTiendaResponse;
import com.obnotia.misentinel.model.data.api.response.tienda.TiendaResponse;
import com.obnotia.misentinel.ui.premiumplans.PlanesPremiumActivity;
import com.obnotia.misentinel.ui.tienda.interactor.TiendaInteractor;
import com.obnotia.misentinel.ui.tienda.view.CompraActivity;
import com.obnotia.misentinel.ui.tienda.view.DetalleProductoActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TabCompraReportesTercerosFragment extends Fragment {
    /**
     * The selected count. The plus and minus listeners keep it between 1 and 6, and it is also the
     * 1-based index into pricesDetailed.
     */
    private int quantityOfReports = 1;
    private LinearLayout info_premium;
    private TiendaSingleton tiendaSingleton;
    private EditText etQuantityOfReports;
    private ImageButton btnPlus;
    private ImageButton btnMinus;
    private ImageButton btn_showinfo;
    private RelativeLayout layout_sentinelpyme;
    private LinearLayout layoutinforeports;
    private TextView tv_willfind;
    private DataManager dataManager;
    private TextView tv_price;
    private TextView tv_discount;
    private TextView tv_saving;

    /**
     * The tariff entry for the current quantity. It is set only when pricesDetailed holds an entry
     * for it, and the buy button passes it on.
     */
    private TiendaResponse tiendaResponseActual;
    private AppCompatButton btn_get_reports;
    /**
     * The total for the current quantity, parsed back from its two-decimal display text. Until the
     * tariff list has loaded, it stays at its default of 0.
     */
    private double actual_price;
    private TiendaInteractor tiendaInteractor;
    /**
     * The tariff list from the last successful request, with one entry per quantity: index 0 is
     * for one report. It is null until the request succeeds.
     */
    private List<TiendaResponse> pricesDetailed;
    private Button getpremium;
    private AppCompatButton pymebtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_third_party_report, container, false);
        tiendaSingleton = TiendaSingleton.getInstance();
        etQuantityOfReports = root.findViewById(R.id.et_quantityOfReports);
        btnPlus = root.findViewById(R.id.btn_plus);
        btnMinus = root.findViewById(R.id.btn_minus);
        layout_sentinelpyme = root.findViewById(R.id.layout_sentinelpyme);
        btn_showinfo = root.findViewById(R.id.btn_showinfo);
        layoutinforeports = root.findViewById(R.id.layoutinforeports);
        tv_willfind = root.findViewById(R.id.tv_willfind);
        dataManager = new DataManager(getContext());
        tv_price = root.findViewById(R.id.tv_price);
        pymebtn = root.findViewById(R.id.pymebtn);
        btn_get_reports = root.findViewById(R.id.btn_get_reports);
        tiendaInteractor = new TiendaInteractor(new TarifarioApiHelper());
        info_premium = root.findViewById(R.id.info_premium);
        getpremium = root.findViewById(R.id.getpremium);
        tv_discount = root.findViewById(R.id.tv_discount);
        tv_saving = root.findViewById(R.id.tv_saving);
        // This runs only after etQuantityOfReports and btn_get_reports are bound, because it
        // writes to both. No tariffs have loaded yet, so actualizarPrecioActual leaves the price
        // unchanged here.
        updateQuantityReports();
        // Configurar el OnClickListener para el botón de sumar
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 6 the count stays the same. Instead, this click gives layout_sentinelpyme a
                // height of 450 px so it shows, and greys out plus. For example, clicking from 5
                // to 6 keeps plus blue, and the next click opens the panel.
                if (quantityOfReports == 6) {
                    updateModalHeight(450);
                    activateDeactivateButton(false, btnPlus);
                } else {
                    quantityOfReports = Math.min(quantityOfReports + 1, 6); // Limita el valor máximo a 6
                    updateQuantityReports();
                    // Any change of count collapses the panel to height 0, so it only shows while
                    // the user keeps pressing plus at the limit.
                    updateModalHeight(0);
                    activateDeactivateButton(true, btnMinus);
                }
            }
        });

        // Configurar el OnClickListener para el botón de restar
        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is clamped at 1. A click while already at 1 still refreshes the
                // display and collapses the panel.
                quantityOfReports = Math.max(quantityOfReports - 1, 1); // Limita el valor mínimo a 1
                updateQuantityReports();
                updateModalHeight(0);
                if (quantityOfReports == 1) {
                    activateDeactivateButton(false, btnMinus);
                } else {
                    // After leaving the limit of 6, plus gets its active tint back, since the plus
                    // handler greys it out at 6.
                    activateDeactivateButton(true, btnPlus);
                }
            }
        });
        // These are the starting tints for a count of 1: minus is greyed and plus is active. Only
        // the tint changes, because the listeners themselves enforce the limits.
        activateDeactivateButton(false, btnMinus);
        activateDeactivateButton(true, btnPlus);

        btn_showinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toggles the list of what the report includes. The icon shows plus while the
                // list is collapsed and minus while it is expanded.
                if (layoutinforeports.getVisibility() == View.VISIBLE) {
                    layoutinforeports.setVisibility(View.GONE);
                    btn_showinfo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_plus));
                } else {
                    layoutinforeports.setVisibility(View.VISIBLE);
                    btn_showinfo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_minus));
                }
            }
        });
        // The count field only displays the value. It cannot take focus, so the count changes only
        // through the plus and minus buttons.
        etQuantityOfReports.setFocusable(false);

        getpremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPremiumPlans();
            }
        });
        //validar si el usuario es premium o no para saber el tarifario
        TarifarioRequest tarifarioRequest = new TarifarioRequest();
        tarifarioRequest.setSesionId(dataManager.obtenerSession());
        tarifarioRequest.setUsuario(dataManager.obtenerUsuario());
        // Premium and non-premium users request different tariff codes, so the price list and the
        // premium promotion box depend on this flag. The request is asynchronous, and prices
        // appear only when obtenerTarifas's callback runs.
        if (dataManager.esPremium()) {
            info_premium.setVisibility(View.GONE);
            tarifarioRequest.setCodTarifa("58");
            obtenerTarifas(tarifarioRequest);
        } else {
            info_premium.setVisibility(View.VISIBLE);
            tarifarioRequest.setCodTarifa("10");
            obtenerTarifas(tarifarioRequest);
        }
        pymebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This sets the product type in the shared singleton before opening the product
                // detail screen.
                TiendaSingleton.getInstance().tipoProductoSeleccionado = 31;
                Intent intent = new Intent(getActivity(), DetalleProductoActivity.class);
                Objects.requireNonNull(getActivity()).startActivity(intent);



            }
        });
        btn_get_reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tiendaSingleton.cantidadConsulta = quantityOfReports + "";
                tiendaSingleton.tiendaResponse = tiendaResponseActual;
                tiendaSingleton.totalConsulta = actual_price;
                // The total and the discounted total are both set to the same already-discounted
                // price taken from the tariff entry.
                tiendaSingleton.totalDescuento = tiendaSingleton.totalConsulta;
                startActivity(new Intent(getContext(), CompraActivity.class));
            }
        });

        return root;
    }

    /**
     * A true flag gives the button a white icon on the blue_app background. A false flag gives it
     * grey icon and background tints.
     */
    private void activateDeactivateButton(boolean deactivate, ImageButton button) {
        if (deactivate) {
            button.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF"))); // Cambia el color del ícono
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.blue_app))); // Cambia el color de fondo
        } else {
            button.setImageTintList(ColorStateList.valueOf(Color.parseColor("#C1C2C3"))); // Cambia el color del ícono
            button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E0E0E1"))); // Cambia el color de fondo
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume. It rebuilds the included-items list and resets the
        // singleton's product type and descriptions for the detailed report.
        tvDetailedReportClicked();
    }

    private void goToPremiumPlans() {
        Intent intent = new Intent(getActivity(), PlanesPremiumActivity.class);
        startActivity(intent);
    }

    /**
     * The layout params are cast to the RelativeLayout type, so layout_sentinelpyme must sit
     * inside a RelativeLayout. The height is in pixels, and 0 collapses the view.
     */
    private void updateModalHeight(Integer height) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) layout_sentinelpyme.getLayoutParams();
        param.height = height;
        layout_sentinelpyme.setLayoutParams(param);
    }

    private void updateQuantityReports() {
        etQuantityOfReports.setText(String.valueOf(quantityOfReports));
        // The clamps keep the count at 1 or more, so in practice the buy button is always enabled
        // here.
        if (quantityOfReports > 0) {
            btn_get_reports.setEnabled(true);
        } else {
            btn_get_reports.setEnabled(false);
        }
        actualizarPrecioActual();
    }

    private void tvDetailedReportClicked() {
        tv_willfind.setText("¿Qué incluye el reporte detallado?");
        tiendaSingleton.tipoProd = "14";
        tiendaSingleton.tipoReporteDescripcion = "Reporte de Deudas Detallado";
        tiendaSingleton.descripcion = "Sentinel Consulta a terceros detallado";
        updateInfoReportDetailedOrResumed(true);
    }


    /**
     * This fills layoutinforeports with a fixed list of report features. Each feature becomes a
     * row with a check icon tinted blue_app and grey 17sp text.
     */
    private void updateInfoReportDetailedOrResumed(Boolean isDetailedReport) {

        List<String> items;
        items = new ArrayList<String>() {{
            add("Score crediticio y deuda total");
            add("Calificación de puntualidad de pago de deudas en el último año (Semáforo).");
            add("Historial de deudas de préstamos y tarjetas reportados por la Superintendencia de Banca y Seguros de los últimos 2 años.");
            add("Detalle de cambios en las operaciones financieras en los últimos 24 meses.");
            add("Historial de deudas atrasadas (deuda comercial, tributaria, laboral, protestos, telecomunicaciones, otros).");
            add("Importaciones / Exportaciones.");
            add("Vista gráfica de la disminución de tus deudas.");
        }};
        // The container is emptied first. Because this method runs on every resume, skipping this
        // step would add the rows again each time.
        clearLinearLayout(layoutinforeports);
        for (int i = 0; i < items.size(); i++) {

            TextView textView = createTextView(items.get(i));
            Typeface roboto_regular = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
            textView.setTypeface(roboto_regular);

            // cambiar color de textview
            textView.setTextColor(Color.rgb(112, 112, 112));
            textView.setPadding(0, 0, 0, 10);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            Drawable checkedDrawable = getResources().getDrawable(R.drawable.circular_check);
            // If the check drawable cannot be loaded, the plain TextView is added without an icon
            // row.
            if (checkedDrawable != null) {
                checkedDrawable.setColorFilter(getResources().getColor(R.color.blue_app), PorterDuff.Mode.SRC_ATOP);

                ImageView checkedImageView = createImageView(checkedDrawable);
                LinearLayout linearLayout2 = createLinearLayout(LinearLayout.HORIZONTAL);

                int desiredSize = 50; // Cambia este valor al tamaño deseado en píxeles
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(desiredSize, desiredSize);
                checkedImageView.setLayoutParams(layoutParams);
                checkedImageView.setScaleType(ImageView.ScaleType.FIT_START);

                // Ajusta el margen superior según tus necesidades
                int topMargin = 15; // Cambia este valor al desplazamiento deseado en píxeles
                // The 15 px top margin moves the icon down to line up with the first line of text.
                // The 10 px right margin separates the icon from the text.
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) checkedImageView.getLayoutParams();
                imageLayoutParams.setMargins(0, topMargin, 10, 0);
                checkedImageView.setLayoutParams(imageLayoutParams);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.bottomMargin = 15; // Cambia este valor según tus necesidades
                linearLayout2.setLayoutParams(layoutParams2);


                linearLayout2.addView(checkedImageView);
                linearLayout2.addView(textView);
                layoutinforeports.addView(linearLayout2);
            } else {
                layoutinforeports.addView(textView);
            }


        }
        actualizarPrecioActual();
    }

    private void clearLinearLayout(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        return textView;
    }

    private ImageView createImageView(Drawable drawable) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawable);
        return imageView;
    }

    private LinearLayout createLinearLayout(int orientation) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(orientation);
        return linearLayout;
    }

    private void obtenerTarifas(TarifarioRequest tarifarioRequest) {
        // A failed request leaves pricesDetailed unchanged, so the price display keeps its
        // previous state. That is blank if no list has ever loaded.
        tiendaInteractor.obtenerPremiun(new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                ObjetoTiendaResponse tiendaResponses = (ObjetoTiendaResponse) data;
                // After storing the list, this call fills in the price for whatever count is
                // selected when the response arrives.
                pricesDetailed = (tiendaResponses.getTarifario());
                actualizarPrecioActual();
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onErrorWs(String s) {
            }
        }, tarifarioRequest);
    }

    private void actualizarPrecioActual() {
        if (quantityOfReports > 0) {
            // This does nothing if the tariffs have not loaded or the list has fewer entries than
            // the count. In that case the previous tiendaResponseActual and actual_price remain in
            // place.
            if (pricesDetailed != null && quantityOfReports <= pricesDetailed.size()) {
                tiendaResponseActual = pricesDetailed.get(quantityOfReports - 1);
                // The entry's FATarMonTotal is a per-report amount for that quantity, so it is
                // multiplied by the count. For example, if entry 2 holds 20.00 and the count is 3,
                // the total is 60.00, shown as S/60.00.
                double fatarmontotal = Double.parseDouble(pricesDetailed.get(quantityOfReports - 1).getFATarMonTotal());
                double actual_pricee = fatarmontotal * quantityOfReports;

                DecimalFormat formatter = new DecimalFormat("0.00");
                // DecimalFormat follows the device locale and may use a comma as the decimal
                // separator. Swapping it for a dot keeps the text parseable by Double.parseDouble
                // on the next line.
                String formattedPrice = formatter.format(actual_pricee).replace(",", ".");
                tv_price.setText("S/" + formattedPrice);
                actual_price = Double.parseDouble(formattedPrice);
                if (quantityOfReports > 1) {
                    tv_saving.setVisibility(View.VISIBLE);
                    tv_discount.setVisibility(View.VISIBLE);
                    // Obtener el precio sin descuento
                    double precioSinDescuento = Double.parseDouble(pricesDetailed.get(0).getFATarMonTotal()) * quantityOfReports;
                    String formattedSinDescuento = formatter.format(precioSinDescuento).replace(",", ".");

                    // Formatear el texto para que el precio sin descuento contenga el tag <s></s>
                    String sinDescuentoText = String.format("<s>%s</s>", "S/" + formattedSinDescuento);

                    // Configurar el TextView con el texto formateado
                    tv_discount.setText(Html.fromHtml(sinDescuentoText));
                    // The saving is taken from the unrounded products, not from the rounded
                    // actual_price.
                    tv_saving.setText("Ahorras " + formatter.format(precioSinDescuento - actual_pricee).replace(",", "."));
                }else {
                    tv_saving.setVisibility(View.GONE);
                    tv_discount.setVisibility(View.GONE);
                }

            }
        }
    }
}
