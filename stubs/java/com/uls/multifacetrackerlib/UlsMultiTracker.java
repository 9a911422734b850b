// Stand-in for the ULSee multi-face tracker (com.uls.multifacetrackerlib), a native library that
// can't be had here. Its licence check stays in force: the licence key is not in the tree and
// activation is refused, so the tracker is never initialised, finds no face, and the makeup screen
// falls back to the landmarks the user places by hand; the face camera's masks follow no face.
package com.uls.multifacetrackerlib;

import android.content.Context;

public class UlsMultiTracker {

    public enum UlsTrackerInterfaceType { NV21_BYTEARRAY }

    public enum ImageDataType { ARGB, NV21 }

    public UlsMultiTracker(Context context, int maxFaces, UlsTrackerInterfaceType type) {
    }

    public void setTrackerConfidenceThreshold(float first, float second) {
    }

    /** Refuses: no key can be checked against the licence here. */
    public boolean activate(String key) {
        return false;
    }

    public void setTrackMode(UlsTrackerMode mode) {
    }

    public void setHighPrecision(boolean highPrecision) {
    }

    public void setSticky(boolean sticky) {
    }

    public void setMinFaceSize(int size) {
    }

    public void setFaceDetectThreadNum(int threads) {
    }

    public void dispose() {
    }

    public void initialise() {
    }

    /** Without activation no face is ever found. */
    public boolean findFacesAndAdd(byte[] image, int width, int height, int rotation, ImageDataType type) {
        return false;
    }

    public int update(byte[] image, int width, int height, ImageDataType type) {
        return 0;
    }

    public float[] getShape(int face) {
        return null;
    }

    public float[] getShape66p(int face) {
        return null;
    }

    public float[] getConfidence(int face) {
        return null;
    }

    public float[] getTranslationInImage(int face) {
        return null;
    }

    public float[] getRotationAngles(int face) {
        return null;
    }

    public float getScaleInImage(int face) {
        return 0f;
    }

    public float getPoseQuality(int face) {
        return 0f;
    }

    public float[] getGaze(int face) {
        return null;
    }

    public float[] getPupils(int face) {
        return null;
    }
}
