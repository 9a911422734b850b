package common.lib.face;

/** The camera preview's frame size and the camera's rotation against the display. */
public final class CameraConfig {
    public static final PreviewSize previewSize = new PreviewSize(1280, 720);
    public static int cameraRotation = 0;

    private CameraConfig() {
    }

    public static final class PreviewSize {
        public final int width;
        public final int height;

        public PreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
