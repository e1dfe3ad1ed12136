/*
 * Collects app-wide helpers: process-wide static state shared between screens, code constants for
 * the web-service layer, and lookups that turn server codes into labels, color values and drawable
 * ids. Most lookups switch on a string or int code and return 0 or an empty string for unknown
 * codes, so callers should treat those results as "nothing to show". Some methods resolve colors
 * against a Context and return ARGB ints, while others return raw resource ids, and the two kinds
 * must not be swapped. Text helpers reformat prices, names and number separators for display.
 */
package com.obnotia.misentinel.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;

public class SentinelUtil {

    /**
     * Mutable static state is visible to every caller of SentinelUtil and lives as long as the
     * process.
     */
    public static Boolean IsInBackGround = false;

    /**
     * Boxed Integers start as null, so unboxing one before it has been assigned throws
     * NullPointerException.
     */
    public static Integer paginaInicial;
    public static Integer setCurrentItem;

    /**
     * Also a boxed Integer that is null until some caller assigns it.
     */
    public static Integer codigoColor;

    /**
     * Fully qualified because, inside this class, the simple name Servicio resolves to the nested
     * interface declared below.
     */
    public static com.obnotia.misentinel.model.data.api.response.Servicio servicio;

    //WS
    public static final String PLATAFORMA = "AND";
    public static final int APP_ID = 8;
    public static final int APP_ORIGIN = 1;
    public static final String TIP_CON_FREE = "G";
    public static final String TIPO_CON_DETALLADA = "D";
    public static final String TIPO_CON_RESUMIDA = "R";
    public static final String TIPO_CON_LEGAL = "L";

    /**
     * Alert-type codes are Strings, not ints, so compare them with equals.
     */
    public static final String TIP_ALERTA_PERSONAL = "1";
    public static final String TIP_ALERTA_TERCERO = "2";
    public static final String TIP_ALERTA_MENSAJES = "3";
    public static final String TIP_ALERTA_OTROS = "4";

    //FORMAT
    public static final String FORMAT_FECHA_DEFAULT = "yyyy-MM-dd";

    /**
     * Each code here is mapped to a display label by getTipoDoc.
     */
    public interface TipoDocumento {
        String DNI = "D";
        String RUC = "R";
        String CE = "4";
        String PASAPORTE = "5";
    }

    /**
     * Response codes are kept as Strings and must be compared as Strings.
     */
    public interface CodigoWs {
        String OK = "0";
        String CERRAR_SESION = "99";
    }

    /**
     * getColorReporte tests GRATIS and TERCEROS by name, while getDesServicio and
     * getDesBusServicio switch on the literals 0, 14 and 22, which equal GRATIS, TERCEROS and
     * PYME.
     */
    public interface Servicio {
        int GRATIS = 0;
        int TERCEROS = 14;
        int PRO = 10;
        int EMPRESARIAL = 6;
        int FLASH = 20;
        int PYME = 22;
    }

    /**
     * Some values coincide with Servicio (FLASH is 20 and TERCEROS_DETALLADO is 14 in both), but
     * PYME is 31 here and 22 there, so use the interface that matches the field being compared.
     */
    public interface TipoProducto {
        int FLASH = 20;
        int TERCEROS_DETALLADO = 14;
        int TERCEROS_RESUMIDO = 57;
        int TERCEROS_DETALLADO_PREMIUM = 55;
        int PREMIUM = 56;
        int PYME = 31;
        int PROMOCIONES = 65;
    }

    /**
     * The values skip 4, so they cannot serve as contiguous array indices.
     */
    public interface ColorApp {
        int COLOR_PREMIUM = 0;
        int COLOR_FREEMIUM = 1;
        int COLOR_SUMMARIZED = 2;
        int COLOR_BUSINESS = 3;
        int COLOR_EXPERIAN = 5;
        int COLOR_REGISTER = 6;
    }

    /**
     * Splits the price at its first '.', keeping the dot in the first part, and renders "S/" and
     * that first part in large text; e.g. "120.50" shows "S/ 120." large followed by "50" at
     * normal size. With no dot, indexOf returns -1, so the first part is empty and the whole price
     * appears at normal size. A null price throws.
     */
    public static Spanned formatPrecio(String precio) {
        return Html.fromHtml(String.format("<big>S/</big> <big>%s</big>%s",
                precio.substring(0, (precio.indexOf(".") + 1)),
                precio.substring(precio.indexOf(".") + 1)), Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * previous starts as a space, so the first non-space character is uppercased; after that, each
     * non-space that follows a space is uppercased and every other character is copied unchanged,
     * e.g. "  juan perez" becomes "Juan Perez". Only the space character counts as a separator,
     * and letters that are already uppercase stay uppercase.
     */
    public static String capitalizeWord(String str) {
        StringBuilder capitalizeWord = new StringBuilder();
        char previous = ' ';
        for (int i = 0; i < str.length(); i++) {
            // Uppercase the first non-space character after a space
            if (previous == ' ' && str.charAt(i) != ' ') {
                capitalizeWord.append(Character.toUpperCase(str.charAt(i)));
            } else {
                capitalizeWord.append(str.charAt(i));
            }
            previous = str.charAt(i);
        }
        // trim drops the leading and trailing spaces that the loop copied through.
        return capitalizeWord.toString().trim();
    }


    /**
     * Uppercases the first letter of each space-separated word, lowercases the rest, and puts a
     * space before every word, so "ANA LOPEZ" yields " Ana Lopez" with a leading space. Two spaces
     * in a row, a leading space or an empty input produce an empty word, and charAt(0) on that
     * word throws StringIndexOutOfBoundsException.
     */
    public static String fullnameToUpperCase(String fullname) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String name : fullname.split(" ")) {
            stringBuilder.append(" ").append(Character.toUpperCase(name.charAt(0))).append(name.toLowerCase().substring(1));
        }
        return stringBuilder.toString();
    }

    public static Spanned formatSpannedText(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Applies one of two color resources as the background tint, replacing any tint list the
     * button already had.
     */
    public static void changeColorButtonIsOrNotPremium(Button button, boolean isPremium) {
        if (isPremium) {
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), R.color.naranja)));
        } else {
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), R.color.color_purple_experian)));
        }
    }

    /**
     * Adds a missing '#' so "006580" and "#006580" both parse; Color.parseColor accepts #RRGGBB or
     * #AARRGGBB and throws IllegalArgumentException for anything else.
     */
    public static int parseHexColor(String color) {
        if (color.startsWith("#")) {
            return Color.parseColor(color);
        }
        return Color.parseColor("#" + color);
    }

    /**
     * Unknown codes give an empty label; a null code throws NullPointerException because a switch
     * on a String calls hashCode.
     */
    public static String getTipoDoc(String tipoDocumento) {
        String documento = "";
        switch (tipoDocumento) {
            case SentinelUtil.TipoDocumento.DNI:
                documento = "DNI";
                break;
            case SentinelUtil.TipoDocumento.RUC:
                documento = "RUC";
                break;
            case SentinelUtil.TipoDocumento.CE:
                documento = "C/E";
                break;
            case SentinelUtil.TipoDocumento.PASAPORTE:
                documento = "PASAPORTE";
                break;
            default:
                documento = "";
                break;
        }
        return documento;
    }

    /**
     * Returns a resolved color int, not a resource id. Letter and numeric codes share colors, e.g.
     * "V" and "4" both resolve semVerde, and "18" and "M" both resolve semAmarillo. Unknown codes
     * return 0, which as an ARGB value is fully transparent.
     */
    public static int getTxtColor(Context context, String tipo) {
        int color = 0;
        switch (tipo) {
            case "V":
            case "4":
                color = ContextCompat.getColor(context, R.color.semVerde);
                break;
            case "A":
            case "M":
            case "2":
            case "18":
                color = ContextCompat.getColor(context, R.color.semAmarillo);
                break;
            case "R":
            case "O":
            case "1":
            case "19":
                color = ContextCompat.getColor(context, R.color.semRojo);
                break;
            case "G":
            case "3":
                color = ContextCompat.getColor(context, R.color.semGris);
                break;
        }
        return color;
    }

    /**
     * Sets the label and the icon together; an unknown code leaves both views unchanged.
     */
    public static void setVariacion(String tipo, TextView textView, ImageView imageView) {
        switch (tipo) {
            case "1": // positiva
                textView.setText("Positiva");
                imageView.setImageResource(R.drawable.ic_var_new_positivo);
                break;
            case "2": // negativa
                textView.setText("Negativa");
                imageView.setImageResource(R.drawable.ic_var_new_negativa);
                break;
            case "3": // porcentual positiva ^%
                textView.setText("Porcentual positiva");
                imageView.setImageResource(R.drawable.ic_var_new_porc_positivo);
                break;
            case "4": // porcentual negativa %v
                textView.setText("Porcentual negatvia");
                imageView.setImageResource(R.drawable.ic_var_new_porc_negativo);
                break;
            case "5": //  aproximadamente igual
                textView.setText("Aproximadamente igual o igual");
                imageView.setImageResource(R.drawable.ic_var_igual);
                break;
        }
    }

    /**
     * Trims first, so a padded code such as " 1 " still matches, while a null code throws.
     * Single-color codes accept either a number or a letter, and the pair codes 6 to 17, with 15
     * absent, map to two-color icons; any other code returns 0.
     */
    public static int getImgSemaforo(String tipo) {
        tipo = tipo.trim();
        int imagen = 0;
        switch (tipo) {
            case "1":
            case "R":
                imagen = R.drawable.ic_sem_rojo;
                break;
            case "3":
            case "G":
                imagen = R.drawable.ic_sem_gris;
                break;
            case "2":
            case "A":
                imagen = R.drawable.ic_sem_amarillo;
                break;
            case "4":
            case "V":
                imagen = R.drawable.ic_sem_verde;
                break;
            case "18":
            case "M":
                imagen = R.drawable.ic_sem_amarillo_menor;
                break;
            case "19":
            case "O":
                imagen = R.drawable.ic_sem_rojo_menor;
                break;
            case "6":
                imagen = R.drawable.ic_sem_rojo_amarillo;
                break;
            case "7":
                imagen = R.drawable.ic_sem_rojo_verde;
                break;
            case "8":
                imagen = R.drawable.ic_sem_amarillo_rojo;
                break;
            case "9":
                imagen = R.drawable.ic_sem_amarillo_verde;
                break;
            case "10":
                imagen = R.drawable.ic_sem_verde_rojo;
                break;
            case "11":
                imagen = R.drawable.ic_sem_verde_amarillo;
                break;
            case "12":
                imagen = R.drawable.ic_sem_gris_rojo;
                break;
            case "13":
                imagen = R.drawable.ic_sem_gris_amarillo;
                break;
            case "14":
                imagen = R.drawable.ic_sem_gris_verde;
                break;
            case "16":
                imagen = R.drawable.ic_sem_rojo_gris;
                break;
            case "17":
                imagen = R.drawable.ic_sem_amarillo_gris;
                break;
        }
        return imagen;
    }

    /**
     * Uses the same trimming and single-color codes as getImgSemaforo with the ic_new_sem_ icon
     * set; pair codes such as "6" return 0 here.
     */
    public static int getNewImgSemaforo(String tipo) {
        tipo = tipo.trim();
        int imagen = 0;
        switch (tipo) {
            case "1":
            case "R":
                imagen = R.drawable.ic_new_sem_red;
                break;
            case "3":
            case "G":
                imagen = R.drawable.ic_new_sem_gray;
                break;
            case "2":
            case "A":
                imagen = R.drawable.ic_new_sem_yellow;
                break;
            case "4":
            case "V":
                imagen = R.drawable.ic_new_sem_green;
                break;
        }
        return imagen;
    }

    /**
     * Codes "1" to "15" and "17" map to icons, while "16" and any other code return 0; unlike the
     * semaphore lookups, no trim is done, so " 1" returns 0.
     */
    public static int getImgIndicador(String tipo) {
        int imagen = 0;
        switch (tipo) {
            case "1":
                imagen = R.drawable.ic_ind_creditohipotecario;
                break;
            case "2":
                imagen = R.drawable.ic_ind_creditovehicular;
                break;
            case "3":
                imagen = R.drawable.ic_ind_tarjetacredito;
                break;
            case "4":
                imagen = R.drawable.ic_ind_estaavalado;
                break;
            case "5":
                imagen = R.drawable.ic_ind_esaval;
                break;
            case "6":
                imagen = R.drawable.ic_ind_mancomunado;
                break;
            case "7":
                imagen = R.drawable.ic_ind_representantelegal;
                break;
            case "8":
                imagen = R.drawable.ic_ind_redam;
                break;
            case "9":
                imagen = R.drawable.ic_ind_nohabido;
                break;
            case "10":
                imagen = R.drawable.ic_ind_omiso;
                break;
            case "11":
                imagen = R.drawable.ic_ind_sedapalbronce;
                break;
            case "12":
                imagen = R.drawable.ic_ind_sedapalplata;
                break;
            case "13":
                imagen = R.drawable.ic_ind_sedapaloro;
                break;
            case "14":
                imagen = R.drawable.ic_ind_contribuyentesunat;
                break;
            case "15":
                imagen = R.drawable.ic_ind_contribuyentemunicipal;
                break;
            case "17":
                imagen = R.drawable.ic_reactiva;
                break;
        }
        return imagen;
    }

    /**
     * Returns a color resource id, not a resolved color. It starts from empresarial and changes
     * only for GRATIS or TERCEROS: conCab "R" gives flash and any other value gives verde, e.g.
     * (14, "D") gives verde and (10, "R") stays empresarial. conCab is read only in that branch,
     * where a null value throws.
     */
    public static int getColorReporte(int codServ, String conCab) {
        int colorReporte = R.color.empresarial;
        if (codServ == SentinelUtil.Servicio.GRATIS
                || codServ == SentinelUtil.Servicio.TERCEROS) {
            if (conCab.equals("R")) {
                colorReporte = R.color.flash;
            } else {
                colorReporte = R.color.verde;
            }
        }
        return colorReporte;
    }

    /**
     * Codes 1 to 5 map to increasing durations, e.g. 2 gives "3 meses" and 4 gives "1 año"; any
     * other code gives an empty string.
     */
    public static String obtenerVigencia(int codMesVigencia) {
        String vigencia = "";
        switch (codMesVigencia) {
            case 1:
                vigencia = "1 mes";
                break;
            case 2:
                vigencia = "3 meses";
                break;
            case 3:
                vigencia = "6 meses";
                break;
            case 4:
                vigencia = "1 año";
                break;
            case 5:
                vigencia = "2 años";
                break;
        }
        return vigencia;
    }

    /**
     * Starts from "EF", so cases 6 and 7 return it without assigning anything. Inputs 3 and 4 map
     * to "4" and "3" respectively, 5 maps to "BI", and any code outside 1 to 7 gets an empty
     * string that overrides the initial value.
     */
    public static String obtenerTipoTarjeta(int tipoTarjeta) {
        String codigo = "EF";
        switch (tipoTarjeta) {
            case 1:
                codigo = "1";
                break;
            case 2:
                codigo = "2";
                break;
            case 3:
                codigo = "4";
                break;
            case 4:
                codigo = "3";
                break;
            case 5:
                codigo = "BI";
                break;
            case 6:
            case 7:
                // se mantiene "EF"
                break;
            default:
                codigo = "";
                break;
        }
        return codigo;
    }

    /**
     * Returns two kinds of value: for button 3, a drawable resource id; for every other number, a
     * color int resolved through the application context. Callers must tell them apart by button
     * number, e.g. 4 yields an ARGB int, while 3 must be applied as a background drawable.
     */
    public static int colorBgHomeButton(int numberButton) {
        int colorId;
        switch (numberButton) {
            case 1:
            case 2:
                colorId = R.color.color_busca_credito;
                break;
            case 3:
                colorId = R.drawable.side_home;
                break;
            case 4:
                colorId = R.color.color_btn_consulta_reporte;
                break;
            default:
                colorId = R.color.blanco;
                break;
        }
        // getColor expects a color resource, so the drawable id chosen for button 3 is returned
        // without being resolved.
        if (colorId != R.drawable.side_home)
            colorId = ContextCompat.getColor(SentinelApplication.getAppContext(), colorId);
        return colorId;
    }

    /**
     * Button 0 gets negro, button 3 gets color_flash and every other number gets blanco, each
     * returned as a resolved color int.
     */
    public static int colorTextTitleHomeButton(Context context, int numberButton) {
        int colorId;
        switch (numberButton) {
            case 0:
                colorId = R.color.negro;
                break;
            case 3:
                colorId = R.color.color_flash;
                break;
            default:
                colorId = R.color.blanco;
                break;
        }
        return ContextCompat.getColor(context, colorId);
    }

    public static int colorTextDescHomeButton(Context context, int numberButton) {
        // Uses the same 0, 3 and other split as colorTextTitleHomeButton, but with textColorgris
        // for button 0.
        int colorId = numberButton == 0 ? R.color.textColorgris : numberButton == 3 ? R.color.color_flash : R.color.blanco;
        return ContextCompat.getColor(context, colorId);
    }

    public static int colorTintHomeArrowRight(Context context, int numberButton) {
        // Uses the same split again, with grisclaro for button 0.
        int colorId = numberButton == 0 ? R.color.grisclaro : numberButton == 3 ? R.color.color_flash : R.color.blanco;
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Follows the button numbering of colorBgHomeButton: 1 and 2 share one icon, 3 has its own,
     * and any other number returns 0, meaning no image.
     */
    public static int getImageHomeButton(int numberButton) {
        int drawableId;
        switch (numberButton) {
            case 1:
            case 2:
                drawableId = R.drawable.ic_busca_credito;
                break;
            case 3:
                drawableId = R.drawable.ic_flash_premiun;
                break;
            default:
                drawableId = 0;
                break;
        }
        return drawableId;
    }

    public static int getColorPerfilUsuario(boolean premium) {
        // Returns a resource id, which the caller must resolve itself.
        return premium ? R.color.premium : R.color.colorPrimary;
    }

    /**
     * Codes 1 to 7 each map to their own payment icon; any other code returns 0.
     */
    public static int getImgTipoPago(int codForPag) {
        int groupId = 0;
        switch (codForPag) {
            case 1:
                groupId = R.drawable.ic_tarjeta_visa;
                break;
            case 2:
                groupId = R.drawable.ic_tarjeta_mastercard;
                break;
            case 3:
                groupId = R.drawable.ic_tarjeta_amex2;
                break;
            case 4:
                groupId = R.drawable.ic_tarjeta_diners;
                break;
            case 5:
                groupId = R.drawable.ic_tarjeta_safetypay;
                break;
            case 6:
                groupId = R.drawable.ic_tarjeta_efectivosafetypay;
                break;
            case 7:
                groupId = R.drawable.ic_pagoefectivo;
                break;
        }
        return groupId;
    }

    public static int getImgVariable(int indVar) {
        // No code matches more than one rule: 2 to 6 give ic_var_negativa, 8 gives
        // ic_var_positiva, odd 9 to 19 except 11 give the percentage-positive icon, even 10 to 20
        // except 12 give the percentage-negative icon, and 7, 11 and 12 each have their own icon.
        // For example, 15 gives ic_var_porcentualpositiva, while 1, values below 1 and values
        // above 20 return 0.
        if (indVar >= 2 && indVar <= 6) return R.drawable.ic_var_negativa;
        if (indVar == 8) return R.drawable.ic_var_positiva;
        if (indVar == 9 || indVar == 13 || indVar == 15 || indVar == 17 || indVar == 19) return R.drawable.ic_var_porcentualpositiva;
        if (indVar == 10 || indVar == 14 || indVar == 16 || indVar == 18 || indVar == 20) return R.drawable.ic_var_porcentualnegativa;
        if (indVar == 12) return R.drawable.ic_var_igual;
        if (indVar == 7) return R.drawable.ic_var_rectificaciones;
        if (indVar == 11) return R.drawable.ic_var_discrepancias;
        return 0;
    }

    // Método para obtener el tipo de reporte
    public static String getDesServicio(Context context, int codeServicio) {
        // Codes 0, 14 and 22 (Servicio.GRATIS, TERCEROS and PYME) produce two-line labels split by
        // a newline; any other code, such as PRO (10), produces an empty string.
        String desServicio = "";
        switch (codeServicio) {
            case 0:
                desServicio = "Sentinel\nPremium";
                break;
            case 14:
                desServicio = "Reporte de Deudas\nPersonas/Empresas";
                break;
            case 22:
                desServicio = "Sentinel\nPyME";
                break;
        }
        return desServicio;
    }

    /**
     * Swaps '.' and ',' by way of a '#' placeholder, e.g. "1,234.56" becomes "1.234,56"; any '#'
     * already in the input also comes out as a comma.
     */
    public static String intercambiarPuntos(String cadena) {
        // Reemplazar puntos con el carácter temporal
        cadena = cadena.replace(".", "#");
        // Reemplazar comas con puntos
        cadena = cadena.replace(",", ".");
        // Reemplazar el carácter temporal con comas
        cadena = cadena.replace("#", ",");
        return cadena;
    }

    // Método para obtener los valores de tipo de información de bus
    public static String getDesBusServicio(Context context, int codeServicio) {
        // Returns the same labels as getDesServicio for the same codes, so a change to one needs
        // the same change in the other.
        String ListatxtServicio = "";
        switch (codeServicio) {
            case 0:
                ListatxtServicio = "Sentinel\nPremium";
                break;
            case 14:
                ListatxtServicio = "Reporte de Deudas\nPersonas/Empresas";
                break;
            case 22:
                ListatxtServicio = "Sentinel\nPyME";
                break;
        }
        return ListatxtServicio;
    }
}
