package generated.resources.tiltshift;

import com.elvalia.montagenscolagem.R;

/** The tiltshift layout names that TiltActivity reads, held by the app's R. */
public final class Layouts {
    public static final int activity_tilt = R.layout.tiltshift_activity_tilt;

    private Layouts() {
    }
}
