package com.obnotia.misentinel.backend;

/** Tienda area endpoints of the stand-in backend (added by the area's work). */
final class TiendaEndpoints {
    private TiendaEndpoints() {}

    static void register(StubBackend b) {
    }
}
