/*
 * Integer theme codes passed to CompilerTheme.invokeThis. IntDef lets lint flag other ints, and
 * SOURCE retention means only the plain constants survive compilation.
 */
package com.obnotia.misentinel.ui.theme;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({
        ThemeApp.DEFAULT,
        ThemeApp.PREMIUM,
        ThemeApp.FLASH,
        ThemeApp.BUSINESS,
})
public @interface ThemeApp {
    int DEFAULT = 1;
    int PREMIUM = 2;
    int FLASH = 3;
    int BUSINESS = 4;
}
