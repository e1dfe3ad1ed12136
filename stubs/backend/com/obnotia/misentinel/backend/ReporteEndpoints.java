package com.obnotia.misentinel.backend;

/** Reporte area endpoints of the stand-in backend (added by the area's work). */
final class ReporteEndpoints {
    private ReporteEndpoints() {}

    static void register(StubBackend b) {
    }
}
