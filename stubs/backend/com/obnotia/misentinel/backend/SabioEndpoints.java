package com.obnotia.misentinel.backend;

/** Sabio area endpoints of the stand-in backend (added by the area's work). */
final class SabioEndpoints {
    private SabioEndpoints() {}

    static void register(StubBackend b) {
    }
}
