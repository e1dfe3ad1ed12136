/*
 * Holds fixed color palettes, each parsed once from hex strings through SentinelUtil.parseHexColor
 * when the class first loads, plus one label array that pairs index for index with the four-entry
 * palette. Callers read these shared static arrays directly instead of building colors themselves.
 */
package com.obnotia.misentinel.util;

public class MainColors {

    /**
     * Twelve entries written without a leading '#'; parseHexColor adds it, and a malformed entry
     * would throw during class loading, making the whole class unusable.
     */
    public static final int[] colorsEndeudamiento = {
            SentinelUtil.parseHexColor("006580"),
            SentinelUtil.parseHexColor("0081A6"),
            SentinelUtil.parseHexColor("4AAFCC"),
            SentinelUtil.parseHexColor("91CFE0"),
            SentinelUtil.parseHexColor("D0EFF8"),
            SentinelUtil.parseHexColor("F5FDFF"),
            SentinelUtil.parseHexColor("15417D"),
            SentinelUtil.parseHexColor("27579A"),
            SentinelUtil.parseHexColor("426DA9"),
            SentinelUtil.parseHexColor("4A72A7"),
            SentinelUtil.parseHexColor("D2DCE9"),
            SentinelUtil.parseHexColor("F5FDFF"),
    };

    /**
     * Sixteen entries in the same hex format, parsed the same way.
     */
    public static final int[] colorsVencidas = {
            SentinelUtil.parseHexColor("840060"),
            SentinelUtil.parseHexColor("A20677"),
            SentinelUtil.parseHexColor("C1188B"),
            SentinelUtil.parseHexColor("CF73B6"),
            SentinelUtil.parseHexColor("DFA2CE"),
            SentinelUtil.parseHexColor("EFD0E7"),
            SentinelUtil.parseHexColor("F7E8F3"),
            SentinelUtil.parseHexColor("FBF3F9"),
            SentinelUtil.parseHexColor("BD0057"),
            SentinelUtil.parseHexColor("DF0E6E"),
            SentinelUtil.parseHexColor("E63888"),
            SentinelUtil.parseHexColor("E63888"),
            SentinelUtil.parseHexColor("F088B8"),
            SentinelUtil.parseHexColor("F5AFCF"),
            SentinelUtil.parseHexColor("FAD7E7"),
            SentinelUtil.parseHexColor("FDEBF3")
    };

    /**
     * Four colors whose positions match textsGraphSemaforo, so index 0 here colors the label at
     * index 0 there; reorder or resize both arrays together.
     */
    public static final int[] colorsGraphSemaforo = {
            SentinelUtil.parseHexColor("009F4D"),
            SentinelUtil.parseHexColor("FEDB00"),
            SentinelUtil.parseHexColor("E4002B"),
            SentinelUtil.parseHexColor("63666A"),
    };

    /**
     * Legend labels for colorsGraphSemaforo; keep the same length and order as that array.
     */
    public static final String[] textsGraphSemaforo = {
            "Sin deudas vencidas",
            "Deudas con poco atraso",
            "Atraso significativo",
            "Sin información"
    };

}
