package com.obnotia.misentinel.backend;

/** Registro area endpoints of the stand-in backend (added by the area's work). */
final class RegistroEndpoints {
    private RegistroEndpoints() {}

    static void register(StubBackend b) {
    }
}
