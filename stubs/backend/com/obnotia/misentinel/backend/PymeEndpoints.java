package com.obnotia.misentinel.backend;

/** Pyme area endpoints of the stand-in backend (added by the area's work). */
final class PymeEndpoints {
    private PymeEndpoints() {}

    static void register(StubBackend b) {
    }
}
