// Stand-in for the FFmpeg command runner (d.a.a.a_2) that decodes the face masks' VP9 animations
// into numbered png frames; FFmpeg's native library can't be had here. No frame is written: a mask
// whose frames exist only as .dat shows none.
package d.a.a;

public final class a_2 {
    private a_2() {
    }

    /** Runs an FFmpeg command; returns its exit code, here always 1 (failed). */
    public static int b(String command) {
        return 1;
    }
}
