package com.elvalia.errorreporterlib;

public final class R {
    private R() {}
}
