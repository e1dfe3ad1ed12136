package com.obnotia.misentinel.backend;

/** Menu area endpoints of the stand-in backend (added by the area's work). */
final class MenuEndpoints {
    private MenuEndpoints() {}

    static void register(StubBackend b) {
    }
}
