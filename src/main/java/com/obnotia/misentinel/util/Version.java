/*
 * Version number parsed from a dotted string into integer parts and ordered part by part.
 */
package com.obnotia.misentinel.util;

/**
 * Dotted version number compared part by part as numbers, so "3.10" is newer than "3.9".
 */
public class Version implements Comparable<Version> {

    private final int[] partes;

    public Version(String version) {
        // Null gives no parts, which compares equal to "0".
        String[] textos = version == null ? new String[0] : version.trim().split("\\.");
        partes = new int[textos.length];
        for (int i = 0; i < textos.length; i++) {
            // Non-digits are removed from each part, so "2b" reads as 2, and a part with no digits
            // reads as 0.
            String digitos = textos[i].replaceAll("\\D", "");
            partes[i] = digitos.isEmpty() ? 0 : Integer.parseInt(digitos);
        }
    }

    @Override
    public int compareTo(Version otra) {
        int n = Math.max(partes.length, otra.partes.length);
        for (int i = 0; i < n; i++) {
            // A missing part counts as 0, so "1.2" and "1.2.0" compare equal.
            int a = i < partes.length ? partes[i] : 0;
            int b = i < otra.partes.length ? otra.partes[i] : 0;
            if (a != b) return Integer.compare(a, b);
        }
        return 0;
    }
}
