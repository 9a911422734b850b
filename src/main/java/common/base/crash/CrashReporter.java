package common.base.crash;

import com.elvalia.errorreporterlib.LyrebirdErrorReporter;

/** Reports a caught error to the app's error reporter. */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(Throwable throwable) {
        LyrebirdErrorReporter.INSTANCE.report(throwable);
    }
}
