package app.core.facear;

/** The camera preview size the face camera lays out for, and which camera is in use. */
public final class CameraConfig {
    public static int previewWidth = common.lib.face.CameraConfig.previewSize.width;
    public static int previewHeight = common.lib.face.CameraConfig.previewSize.height;
    public static boolean frontCamera = true;

    private CameraConfig() {
    }
}
