/*
 * Static helpers used by the app's screens. They format amounts with a dot decimal separator and
 * comma grouping, parse and format dates (several in a Spanish locale), check emails and URLs, and
 * ask for runtime permissions. They also recolour an activity's window, toolbar and text by a
 * profile number. Two static fields hold state: the progress dialog on screen, and a weak
 * reference to an activity. setPerfil, setPerfilDni and showProgress set that reference; loadColor
 * reads it and then clears it, so loadColor depends on setPerfil having run just before. All other
 * helpers work only from their arguments.
 */
package com.obnotia.misentinel.util;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.obnotia.misentinel.R;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class Util {
    private static final String PATTERN_EMAIL = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Holds the one dialog shown by showProgress, so hideProgress can dismiss it later; null when
     * no dialog is tracked.
     */
    private static ProgressDialog progressDialog;
    /**
     * Turns the given text view into an exit button: a click finishes the activity, with nothing
     * else done first.
     */
    public static void salir(TextView txtSalida, Activity activity) {
        txtSalida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    /**
     * The pattern is compiled again on every call, and the whole string must match; a null address
     * throws from matcher().
     */
    public static boolean validarEmail(String correo) {
        Pattern emailPattern = Pattern.compile(PATTERN_EMAIL);
        Matcher emailMatcher = emailPattern.matcher(correo);
        return emailMatcher.matches();
    }

    /**
     * Rounds to two decimals with the default HALF_EVEN mode, so 1234.5 becomes "1,234.50" and 0
     * becomes "0.00".
     */
    public static String decimalFormat(double decimal) {
        DecimalFormatSymbols simbolo = new DecimalFormatSymbols();
        simbolo.setDecimalSeparator('.');
        simbolo.setGroupingSeparator(',');
        DecimalFormat formatoDecimal = new DecimalFormat("#,##0.00", simbolo);
        return formatoDecimal.format(decimal);
    }

    /**
     * Same formatting as decimalFormat(double), with the "S/ " prefix added, so 1234.5 gives "S/
     * 1,234.50".
     */
    public static String decimalFormatFromDouble(double decimal) {
        DecimalFormatSymbols simbolo = new DecimalFormatSymbols();
        simbolo.setDecimalSeparator('.');
        simbolo.setGroupingSeparator(',');
        DecimalFormat formatoDecimal = new DecimalFormat("#,##0.00", simbolo);
        return "S/ "+ formatoDecimal.format(decimal);
    }

    /**
     * Never throws on bad text: "1234.567" gives "1,234.57", while null, empty or unparseable
     * input gives "0.00".
     */
    public static String decimalFormatFromString(String decimal) {
        if (decimal == null || decimal.isEmpty()) {
            return "0.00";  // Devolver "0.00" si el string es nulo o vacío
        }
        try {
            double valor = Double.parseDouble(decimal);
            DecimalFormatSymbols simbolo = new DecimalFormatSymbols();
            simbolo.setDecimalSeparator('.');
            simbolo.setGroupingSeparator(',');
            DecimalFormat formatoDecimal = new DecimalFormat("#,##0.00", simbolo);
            return formatoDecimal.format(valor);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0.00";  // Devolver "0.00" si la conversión falla
        }
    }

    /**
     * Unparseable text throws NumberFormatException, and null throws NullPointerException, because
     * nothing here catches them.
     */
    public static String priceFormat(String decimal) {
        return priceFormat(Double.parseDouble(decimal));
    }
    /**
     * The "#00.00" tail forces at least two integer digits, and the format string puts a space
     * after the prefix, which already ends in one. So 5.5 gives "S/  05.50" and 1234 gives "S/
     * 1,234.00".
     */
    public static String priceFormat(double decimal) {
        DecimalFormatSymbols simbolo = new DecimalFormatSymbols();
        simbolo.setDecimalSeparator('.');
        simbolo.setGroupingSeparator(',');
        DecimalFormat formatoDecimal = new DecimalFormat("###,###,###,#00.00", simbolo);
        return String.format("%s %s","S/ ", formatoDecimal.format(decimal));
    }

    /**
     * Wraps the text in a Double, so bad or null text throws instead of returning "0.00" as
     * decimalFormatFromString does.
     */
    public static String decimalFormat(String decimal) {
        return decimalFormat(new Double(decimal));
    }

    /**
     * Uses the device's default locale, so month and day names follow the system language.
     */
    public static String dateFormat(Calendar calendar, String datePattern){
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
        return sdf.format(calendar.getTime());
    }

    /**
     * Null or empty text counts as 0; any other text must parse, or Double.valueOf throws.
     */
    public static double stringNullDecimal(String text){
        if(text!=null && !text.isEmpty()){
            return Double.valueOf(text);
        }else return 0;
    }

    /**
     * Converts a date string from one pattern to another in a Spanish locale. If parsing fails,
     * date keeps its new Date() value, so the current moment is formatted instead of failing.
     */
    public static String dateFormat(String dateString, String patternFrom, String patternTo) {
        Locale locale = new Locale("es", "ES");
        SimpleDateFormat sdfFrom = new SimpleDateFormat(patternFrom, locale);
        SimpleDateFormat sdfTo = new SimpleDateFormat(patternTo, locale);
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        try {
            date = sdfFrom.parse(dateString);
        } catch (ParseException e) {

        }
        c.setTime(date);
        return sdfTo.format(c.getTime());
    }

    /**
     * Builds the current date as "<day> de <month name> del <year>". The month name comes from
     * dateFormat, which falls back to the current moment when it cannot read its input.
     */
    public static String dateFormatOf() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day + " de " +
                Util.dateFormat(String.valueOf(calendar.getTime()), "MM/yyyy", "MMMM")
                + " del " + year;
    }

    /**
     * Parses with the default locale. An unparseable date yields a calendar set to now rather than
     * an error.
     */
    public static Calendar getCalendar(String date, String pattern) {
        SimpleDateFormat simpleDate = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(simpleDate.parse(date));
        } catch (ParseException e) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /**
     * @param context
     * @return Devuelve PackageInfo en nombre y codigo de version
     *         del APK en el objeto @PackageInfo
     */
    public static PackageInfo getPackageInfo(Context context) {
        // Flags 0 asks for no extra details, just the basic package data such as version name and
        // code.
        try {
            PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return pInfo;
        } catch (Exception e) {
            // Any lookup failure becomes an unchecked exception, so callers need no try block.
            throw new RuntimeException("Error al obtener Info: " + e);
        }
    }

    /**
     * Returns null whenever the permission is not yet granted. In that case it asks for it with
     * request code 2, and the answer arrives later in the activity's onRequestPermissionsResult.
     */
    public static String getOperador(Activity activity) {
        String numero = null;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            numero = getIMEIDeviceId(activity);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
        }
        return numero;
    }

    /**
     * Only asks when notifications are not granted yet, with request code 3.
     */
    public static void getPermisoNotificaciones(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, 3);
        }
    }

    public static String getIMEIDeviceId(Context context) {
        String deviceId;
        // From API 29 on, the secure ANDROID_ID is returned and no permission is checked.
        if (Build.VERSION.SDK_INT >= 29) {

            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            final TelephonyManager mTelephony =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Below API 29 the telephony identifiers need READ_PHONE_STATE; without it the result
            // is an empty string, not null.
            if (context.checkSelfPermission(
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            // When the telephony service reports no device id, the code falls back to ANDROID_ID.
            if (mTelephony.getDeviceId() != null) {
                deviceId = mTelephony.getImei();
            } else {
                deviceId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        }
        return deviceId;
    }

//modificacion de texto en formato tipo titulo
    public static String PrimeraEnMayus(String texto){
        // The trim runs before the try block, so a null text throws NullPointerException instead
        // of returning "".
        texto=texto.trim();
        String nuevoTexto = "";
        String[] palabras;
        try
        {
            // Splitting on a single space leaves empty pieces where spaces repeat; the isEmpty
            // check skips them. For example, "hola   MUNDO" becomes "Hola Mundo ", and every kept
            // word adds a trailing space.
            palabras = texto.split(" ");
            for(int i = 0; i < palabras.length; i++)
            {
                String word = palabras[i];
                if(!word.isEmpty()){
                    nuevoTexto += word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase() +" ";
                }
            }
        }
        catch (Exception e)
        {

            return "";
        }
        return nuevoTexto;
    }

    public static void showToast(Context mContext, String mensaje){
        //estilo toast
        Toast toast = Toast.makeText(mContext, mensaje, Toast.LENGTH_SHORT);
        // Centres the toast on screen instead of the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The returned array is meant for EditText.setFilters and limits input to maxLength
     * characters.
     */
    public static InputFilter[] setMaxLength(int maxLength) {
        return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
    }

    /**
     * Shared by setPerfil, setPerfilDni, showProgress and loadColor. loadColor reads it and then
     * sets it to null.
     */
    public static WeakReference<Activity> weakReference;

    /**
     * The int is boxed, so this overload always reaches the switch; it passes no container.
     */
    public static void setPerfil(TextView s, int perfil, Activity activity, Toolbar mToolbar){
        setPerfil(s, perfil, activity, mToolbar, null);
    }


    /**
     * A null profile changes nothing. Profiles 1 and 5 share one colour, profile 0 uses a gradient
     * drawable, and any value outside 0, 1, 2, 3, 5 and 6 throws IllegalStateException.
     */
    public static void setPerfil(TextView s, Integer perfil, Activity activity, Toolbar mToolbar, ViewGroup container){
        if (perfil != null) {
            // Stores the activity for loadColor, which reads it from this static field instead of
            // taking a parameter.
            weakReference = new WeakReference<>(activity);
            switch (perfil) {
                case 0:
                    loadColor(s, R.drawable.gradient, mToolbar, container);
                    break;
                case 2:
                    loadColor(s, R.color.resumido, mToolbar, container);
                    break;
                case 3:
                    loadColor(s, R.color.empresarial, mToolbar, container);
                    break;
                case 1:
                case 5:
                    loadColor(s, R.color.color_purple_experian, mToolbar, container);
                    break;
                case 6:
                    loadColor(s, R.color.color_register, mToolbar, container);
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + perfil);
            }
        }
    }

    /**
     * Only colours the given layout, not the window. It accepts 0 to 3 only, and null changes
     * nothing.
     */
    public static void setPerfilDni(Integer perfil, Activity activity, LinearLayout linearLayout) {
        if (perfil != null) {
            // Unlike setPerfil, nothing clears this reference afterwards.
            weakReference = new WeakReference<>(activity);
            switch (perfil) {
                case 0:
                    linearLayout.setBackground(ContextCompat.getDrawable(weakReference.get(), R.drawable.gradient));
                    break;
                case 2:
                    linearLayout.setBackgroundColor(weakReference.get().getResources().getColor(R.color.resumido));
                    break;
                case 3:
                    linearLayout.setBackgroundColor(weakReference.get().getResources().getColor(R.color.empresarial));
                    break;
                case 1:
                    linearLayout.setBackgroundColor(weakReference.get().getResources().getColor(R.color.color_purple_experian));
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + perfil);
            }
        }
    }

    /**
     * Requires weakReference to point to a live activity, as setPerfil leaves it. The background
     * id may be a colour or a drawable resource, since both load through
     * ContextCompat.getDrawable.
     */
    public static void loadColor(TextView t, int background, Toolbar toolbar, ViewGroup container) {
        // Locks on the activity itself while changing its window and views.
        synchronized (weakReference.get()) {
            if (t != null) t.setTextColor(weakReference.get().getResources().getColor(R.color.premiun_ends));

            Window window = weakReference.get().getWindow();
            Drawable drawable = ContextCompat.getDrawable(weakReference.get(), background);
            // Drawing system bar backgrounds and not fitting decor to system windows lets the
            // content extend under the now transparent status and navigation bars, so the window
            // background shows through them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setBackgroundDrawable(drawable);

            if (toolbar != null) {
                // Each view gets its own drawable from a separate getDrawable call instead of
                // sharing the window's.
                toolbar.setBackground(ContextCompat.getDrawable(weakReference.get(), background));
            }
            if (container != null) {
                container.setBackground(ContextCompat.getDrawable(weakReference.get(), background));
            }
        }
        // Clearing the reference means a second loadColor without a new setPerfil call would
        // dereference null.
        weakReference = null;
    }

    /**
     * Reads text such as "rgb(12, 34, 56)" into an opaque ARGB int. Spaces are allowed after
     * "rgb", inside the brackets and after commas, but not before commas; text that does not match
     * returns 0.
     */
    public static int parseColor(String color) {
        Pattern pat = Pattern.compile("rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)");
        Matcher m = pat.matcher(color);
        int c = 0;
        if (m.matches())
            c = Color.rgb(Integer.valueOf(m.group(1)),  // r
                    Integer.valueOf(m.group(2)),  // g
                    Integer.valueOf(m.group(3))); // b
        return c;
    }


    /**
     * Null and the literal word "null" in any case both become an empty string; everything else is
     * returned unchanged.
     */
    public static String stringNull(String newValue){
        if(newValue ==null){ newValue="";}
        if (newValue.equalsIgnoreCase("null")){ newValue="";}
        return newValue;
    }


    //navegacion a activity
    public static void nextActivity(Class aClass, Activity activity, String... extra) {
        // Starts the given activity class with a plain explicit intent.
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Intent intent = new Intent(activity, aClass);
        weakReference.get().startActivity(intent);
    }


    /**
     * Same output as decimalFormat(double): "#,##0.00" with dot and comma, so 1234.5 gives
     * "1,234.50".
     */
    public static String formatDecimal(double decimal) {
        DecimalFormatSymbols simbolo = new DecimalFormatSymbols();
        simbolo.setDecimalSeparator('.');
        simbolo.setGroupingSeparator(',');
        DecimalFormat formatoDecimal = new DecimalFormat("#,##0.00", simbolo);
        return formatoDecimal.format(decimal);
    }


    /**
     * Maps a one-letter code to a colour resource id. Unknown codes give 0, and a null code throws
     * from the string switch.
     */
    public static int colorMuestra(String color){
        int colorMuestra=0;
        switch (color) {
            case "Z":
                colorMuestra= R.color.azul;
                break;
            case "R":
                colorMuestra= R.color.semRojo;
                break;
            case "A":
                colorMuestra= R.color.semAmarillo;
                break;
            case "P":
                colorMuestra= R.color.grisclaro;
                break;
        }
        return colorMuestra;
    }



    /**
     * The pattern is supplied by the caller, but names always come out in Spanish.
     */
    public static String getMothAndDay(Calendar calendar, String datePattern){
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, new Locale("es", "ES"));
        return sdf.format(calendar.getTime());
    }


    public static String getCalendarFormat(Calendar calendar){
        // Uses the full month name, so the result has the shape year-monthname-day with the day
        // unpadded.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMMM-d", new Locale("es", "ES"));
        return sdf.format(calendar.getTime());
    }

    public static String getYearAndMonth(Calendar calendar){
        SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy", new Locale("es", "ES"));
        return sdf.format(calendar.getTime());
    }

    /**
     * Full Spanish month name in upper case.
     */
    public static String getMonthLetter(Calendar calendar){
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM", new Locale("es", "ES"));
        return sdf.format(calendar.getTime()).toUpperCase();
    }

    /**
     * Day of month with no leading zero; the upper-casing has no effect on digits.
     */
    public static String getDateMonth(Calendar calendar){
        SimpleDateFormat sdf = new SimpleDateFormat("d", new Locale("es", "ES"));
        return sdf.format(calendar.getTime()).toUpperCase();
    }

    /**
     * Full Spanish weekday name in upper case.
     */
    public static String getDateMonthLetter(Calendar calendar){
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", new Locale("es", "ES"));
        return sdf.format(calendar.getTime()).toUpperCase();
    }


    /**
     * Uses the default locale's symbols, no grouping, and no required integer digit, so "0.5"
     * gives ".50" and "1234.5" gives "1234.50".
     */
    public static String formatDecimal(String decimal) {
        DecimalFormat simbolo = new DecimalFormat("##.00");
        return simbolo.format(Double.parseDouble(decimal));
    }

    /**
     * Unknown codes return an empty string, and a null code throws.
     */
    public static String getCurrencySimbol(String currencyEnv) {
        switch(currencyEnv){
            case "PEN": return  "S/";

            case "USD": return  "$";

            case "EUR": return  "€";

            default:
                return "";
        }
    }

    /**
     * Spanish names of the same three codes; any other code gives an empty string.
     */
    public static String getCurrencyDescription(String currencyFull) {
        switch(currencyFull){
            case "PEN": return  "soles";

            case "USD": return  "dólares";

            case "EUR": return  "euros";

            default:
                return "";
        }
    }

    /**
     * Dismisses any dialog already shown first, so the static field never loses track of an open
     * one.
     */
    public static void showProgress(Activity activity, String text){
        hideProgress();
        weakReference = new WeakReference<>(activity);
        progressDialog = new ProgressDialog(weakReference.get());
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    public static void hideProgress(){
        // Does nothing when no dialog is tracked; the field is cleared either way.
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    public static String tipoDocumento(String tipoDoc){
        // Any code other than "R" or "D" is treated as "CE"; a null code throws.
        switch (tipoDoc){
            case "R":
                return "RUC";

            case "D":
                return "DNI";

            default:
                return  "CE";
        }
    }

    public static String CapitalLetter(String message) {
        // Upper-cases only the first character and leaves the rest unchanged; null stays null.
        return StringUtils.capitalize(message);
    }

    /**
     * The string resource is expected to hold two %s placeholders, filled with type and info,
     * before the text is wrapped in a justified div and parsed as HTML.
     */
    public static Spanned formatText(Context context, int text, String type, String info){
        String htmlString = "<div style=\"text-align: justify\">"+ String.format(context.getResources().getString(text), type, info) +"</div>";
        return Html.fromHtml(htmlString);
    }

    /**
     * Maps spinner positions 0 to 2 to currency codes. Any other position, including -1 when
     * nothing is selected, gives an empty string.
     */
    public static String getMoneda(Spinner monedaEnv) {
        switch (monedaEnv.getSelectedItemPosition()){
            case 0:
                return  "PEN";

            case 1:
                return  "US";

            case 2:
                return  "EUR";

            default:
                return "";
        }
    }

    public static String dateFormatString(Date dateBirth) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        return formatter.format(dateBirth);
    }

    /**
     * links and clickableSpans are parallel arrays, so index i of one pairs with index i of the
     * other. Only the first occurrence of each link text gets a span; if the text is absent,
     * indexOf gives -1 and setSpan rejects that range.
     */
    public static void makeLinks(TextView textView, String[] links, ClickableSpan[] clickableSpans) {
        SpannableString spannableString = new SpannableString(textView.getText());
        for (int i = 0; i < links.length; i++) {
            ClickableSpan clickableSpan = clickableSpans[i];
            String link = links[i];

            int startIndexOfLink = textView.getText().toString().indexOf(link);
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A transparent highlight hides the tint shown while a link is pressed. LinkMovementMethod
        // is required, or the spans never receive clicks.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    public static Spanned questionsFormatText(String text){
        // Compact mode separates block elements with single line breaks.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
    }



    public static void openWebPage(Context context, String url) {
        try {
            // Invalid URLs only show a toast, and nothing is launched.
            if (!URLUtil.isValidUrl(url)) {
                Toast.makeText(context, "Este no es un enlace válido", Toast.LENGTH_LONG).show();
            } else {
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setData(Uri.parse(url));
                // NEW_TASK allows the launch from a context that is not an activity.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(browserIntent);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No tienes ningún navegador para abrir la página web", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Launches the URL without checking it first; a missing browser throws
     * ActivityNotFoundException to the caller.
     */
    public static void openUrlInBrowser(Context context, String url){
        Uri webAddress = Uri.parse(url);

        Intent goToWebsite = new Intent(Intent.ACTION_VIEW, webAddress);
        goToWebsite.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(goToWebsite);
    }

    /**
     * Finds a drawable named "alerticon" plus the id, so id 3 looks for alerticon3. If that name
     * has no resource, alerticon1 is shown instead.
     */
    public static void setImageForId(Context context, ImageView imageView, int idAlert) {
        String drawableName = "alerticon" + idAlert;
        int drawableId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());

        if (drawableId != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);
            imageView.setImageDrawable(drawable);
        } else {
            // Manejar el caso cuando el drawable no existe
            int defaultDrawableId = context.getResources().getIdentifier("alerticon1", "drawable", context.getPackageName());
            Drawable defaultDrawable = ContextCompat.getDrawable(context, defaultDrawableId);
            imageView.setImageDrawable(defaultDrawable);
        }
    }

}
