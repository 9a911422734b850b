package common.lib.face;

import com.elvalia.montagenscolagem.R;

/** The face camera id names that FaceCameraSaveFragment reads, held by the app's R. */
public final class Ids {
    public static final int image_view = R.id.image_view;
    public static final int video_view = R.id.video_view;
    /** The container the save screen's banner ad goes into. */
    public static final int face_banner_ad_id = R.id.facearlib_face_banner_ad;

    private Ids() {
    }
}
