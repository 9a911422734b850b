package common.lib.face;

import com.elvalia.montagenscolagem.R;

/** The face camera layout names that FaceCameraSaveFragment inflates, held by the app's R. */
public final class Layouts {
    public static final int fragment_save = R.layout.facearlib_fragment_save;

    private Layouts() {
    }
}
