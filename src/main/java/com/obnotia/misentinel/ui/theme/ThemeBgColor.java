/*
 * Runtime-visible field annotation read by CompilerTheme, giving a Toolbar background resource for
 * each theme. premiumColor defaults to a drawable and the rest to colours, and all of them go to
 * setBackgroundResource.
 */
package com.obnotia.misentinel.ui.theme;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.obnotia.misentinel.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ThemeBgColor {
    @ColorRes int defaultColor() default R.color.blue;
    @DrawableRes int premiumColor() default R.drawable.shape_button_orange_2;
    @ColorRes int flashColor() default R.color.ending;
    @ColorRes int businessColor() default R.color.brown;
}
