// Stand-in for the ULSee multi-face tracker (com.uls.multifacetrackerlib), a native licensed library
// that no registry serves. It can't check a licence key, so it refuses every activation; a tracker
// that is not activated follows no face: update() finds none and every per-face read is null or 0.
package com.uls.multifacetrackerlib;

import android.content.Context;

public class UlsMultiTracker {
    public enum UlsTrackerInterfaceType { NV21_BYTEARRAY }

    public enum ImageDataType { NV21 }

    public UlsMultiTracker(Context context, int maxFaces, UlsTrackerInterfaceType type) {
    }

    /** The licence check: no key can be verified here, so activation is always refused. */
    public boolean activate(String key) {
        return false;
    }

    public void initialise() {
    }

    public int update(byte[] frame, int width, int height, ImageDataType type) {
        return 0;
    }

    public void findFacesAndAdd(byte[] frame, int width, int height, int rotation, ImageDataType type) {
    }

    public float[] getShape66p(int face) { return null; }

    public float[] getConfidence(int face) { return null; }

    public float[] getTranslationInImage(int face) { return null; }

    public float[] getRotationAngles(int face) { return null; }

    public float getScaleInImage(int face) { return 0f; }

    public float getPoseQuality(int face) { return 0f; }

    public float[] getGaze(int face) { return null; }

    public float[] getPupils(int face) { return null; }

    public void setTrackerConfidenceThreshold(float track, float find) {
    }

    public void setMinFaceSize(int pixels) {
    }

    public void setFaceDetectThreadNum(int threads) {
    }

    public void dispose() {
    }
}
