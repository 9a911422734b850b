package generated.resources.tiltshift;

import com.elvalia.montagenscolagem.R;

/** The tiltshift id names that TiltActivity reads, held by the app's R. */
public final class Ids {
    public static final int tilt_fragment_container = R.id.tiltshift_fragment_container;

    private Ids() {
    }
}
