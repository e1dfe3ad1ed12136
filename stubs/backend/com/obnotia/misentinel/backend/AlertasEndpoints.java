package com.obnotia.misentinel.backend;

/** Alertas area endpoints of the stand-in backend (added by the area's work). */
final class AlertasEndpoints {
    private AlertasEndpoints() {}

    static void register(StubBackend b) {
    }
}
