/*
 * Runtime-visible field annotation read by CompilerTheme, giving a text colour resource for each
 * theme. A field annotated without arguments uses these defaults.
 */
package com.obnotia.misentinel.ui.theme;

import androidx.annotation.ColorRes;

import com.obnotia.misentinel.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ThemeTextColor {
    @ColorRes int defaultColor() default R.color.blue;
    @ColorRes int premiumColor() default R.color.orange;
    @ColorRes int flashColor() default R.color.ending;
    @ColorRes int businessColor() default R.color.brown;
}
