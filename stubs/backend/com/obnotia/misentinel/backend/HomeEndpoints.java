package com.obnotia.misentinel.backend;

/** Home area endpoints of the stand-in backend (added by the area's work). */
final class HomeEndpoints {
    private HomeEndpoints() {}

    static void register(StubBackend b) {
    }
}
