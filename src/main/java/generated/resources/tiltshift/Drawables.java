package generated.resources.tiltshift;

import com.elvalia.montagenscolagem.R;

/** The tiltshift drawable names that TiltActivity reads, held by the app's R. */
public final class Drawables {
    public static final int ic_launcher = R.drawable.tiltshift_ic_launcher;

    private Drawables() {
    }
}
