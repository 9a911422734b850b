package app.core.facear.tracker;

/** Told whether the picture of the camera screen was written. */
public interface PictureCallback {
    void onFailure();

    void onSuccess();
}
