/*
 * Applies a theme to another object's views by reflection. It scans the fields declared on the
 * object's runtime class. For fields marked ThemeTextColor it sets the TextView's text colour from
 * the annotation member that matches selectTheme. For fields marked ThemeBgColor on a Toolbar it
 * sets the background from the matching member. Any exception ends the whole pass silently, so
 * fields after a failing one stay unthemed.
 */
package com.obnotia.misentinel.ui.theme;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.obnotia.misentinel.SentinelApplication;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class CompilerTheme {

    public static  boolean premiun = true;
    public static void invokeThis(Object obj, int selectTheme) {
        // getClass gives the runtime class, and getDeclaredFields lists only fields declared
        // there, so fields inherited from a superclass are never themed.
        Class<?> cls = obj.getClass();
        try {
            //--- walk around all fields
            Field[] flds = cls.getDeclaredFields();
            for (Field f : flds) {
                Annotation annotation = f.getAnnotation(ThemeTextColor.class);
                if (annotation instanceof ThemeTextColor) {
                    ThemeTextColor theme = (ThemeTextColor) annotation;
                    // Needed because annotated fields are usually private or package-private and
                    // cannot otherwise be read by reflection.
                    f.setAccessible(true);
                    // An annotated field that is not a TextView throws ClassCastException here,
                    // and a null value fails at setTextColor. Both reach the empty catch and stop
                    // the loop.
                    TextView view = (TextView) f.get(obj);
                    switch (selectTheme){
                        case ThemeApp.DEFAULT:
                            // ContextCompat.getColor turns the colour resource id into an ARGB
                            // value through the application context.
                            view.setTextColor(ContextCompat.getColor(SentinelApplication.getAppContext() , theme.defaultColor()));
                            break;
                        case ThemeApp.PREMIUM:
                            view.setTextColor(ContextCompat.getColor(SentinelApplication.getAppContext() , theme.premiumColor()));
                            break;
                        case ThemeApp.FLASH:
                            view.setTextColor(ContextCompat.getColor(SentinelApplication.getAppContext() , theme.flashColor()));
                            break;
                        case ThemeApp.BUSINESS:
                            view.setTextColor(ContextCompat.getColor(SentinelApplication.getAppContext() , theme.businessColor()));
                            break;
                        // A selectTheme outside the four ThemeApp values leaves the text colour
                        // unchanged.
                        default:
                            break;
                    }
                }
                // Checked separately from the text annotation, so one field may carry both.
                annotation = f.getAnnotation(ThemeBgColor.class);
                if (annotation instanceof ThemeBgColor) {
                    ThemeBgColor theme = (ThemeBgColor) annotation;
                    f.setAccessible(true);
                    Object objView = f.get(obj);
                    // Non-Toolbar fields carrying this annotation are skipped without error,
                    // unlike the TextView cast above.
                    if (objView instanceof Toolbar) {
                        Toolbar view = (Toolbar) objView;
                        switch (selectTheme){
                            case ThemeApp.DEFAULT:
                                // setBackgroundResource accepts either a colour or a drawable
                                // resource, which is why premiumColor may name a drawable.
                                view.setBackgroundResource(theme.defaultColor());
                                break;
                            case ThemeApp.PREMIUM:
                                view.setBackgroundResource(theme.premiumColor());
                                break;
                            case ThemeApp.FLASH:
                                view.setBackgroundResource(theme.flashColor());
                                break;
                            case ThemeApp.BUSINESS:
                                view.setBackgroundResource(theme.businessColor());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }catch (Exception e){}
    }
}
