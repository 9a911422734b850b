/*
 * Holds a face as a list of Landmark objects built from the tracker's flat x,y array, together
 * with the size of the image the face came from. The static index tables name groups of landmarks.
 * get turns a table into a list of landmarks, and the eye helpers do the same for the two eyes.
 * getBounds gives the box around every landmark. Reading from and writing to a parcel must keep
 * the same order: width, height, then the landmark list.
 */
package com.elvalia.maquiagem.model;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A face as landmark positions, read from the tracker's flat x,y array. The landmark order is the
 * face template's (MaqHelper.jawPoints): jaw 0-32, brows 33-42 and 64-69, nose 43-51, eyes 52-63
 * with 70-75, lips 82-101, forehead 102-112.
 */
public class Face implements Parcelable {

    /**
     * get returns landmarks in exactly the order listed in each table, not sorted by index.
     */
    public static final int[] LEFT_EYE = {52, 53, 70, 54, 55, 56, 71, 57};
    public static final int[] RIGHT_EYE = {58, 59, 73, 60, 61, 62, 74, 63};
    public static final int LEFT_PUPIL = 72, RIGHT_PUPIL = 75;
    public static final int[] LEFT_BROW = {33, 34, 35, 36, 37, 66, 65, 64};
    public static final int[] RIGHT_BROW = {38, 39, 40, 41, 42, 69, 68, 67};
    public static final int[] OUTER_LIP = {82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93};
    public static final int[] INNER_LIP = {94, 95, 96, 97, 98, 99, 100, 101};
    public static final int[] LEFT_CHEEK = {13, 8, 2, 57, 80, 82};
    public static final int[] RIGHT_CHEEK = {19, 24, 30, 62, 81, 88};
    /**
     * Built with range rather than listed by hand; the end bound is exclusive, so this gives
     * indices 0 to 32, which is 33 entries.
     */
    public static final int[] JAW = range(0, 33);
    public static final int[] NOSE = {43, 47, 48, 49, 50, 51};

    public List<Landmark> landmarks = new ArrayList<>();
    public int imageWidth, imageHeight;

    public Face(float[] results, Bitmap image) {
        // Floats are read in pairs, and each landmark's index is its pair number. An array of six
        // floats gives landmarks 0, 1 and 2, and an odd trailing float is dropped.
        for (int i = 0; i + 1 < results.length; i += 2) {
            landmarks.add(new Landmark(i / 2, results[i], results[i + 1]));
        }
        // Without an image, the width and height stay 0, and getBounds then skips clipping.
        if (image != null) {
            imageWidth = image.getWidth();
            imageHeight = image.getHeight();
        }
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }

    public List<Landmark> get(int[] indices) {
        List<Landmark> list = new ArrayList<>();
        // Indices past the end of the list are skipped instead of throwing, so a face with fewer
        // landmarks gives shorter lists.
        for (int i : indices) {
            if (i < landmarks.size()) list.add(landmarks.get(i));
        }
        return list;
    }

    public List<Landmark> getLeftEyeLandmarks() {
        return get(LEFT_EYE);
    }

    public List<Landmark> getRightEyeLandmarks() {
        return get(RIGHT_EYE);
    }

    public PointF getPoint(int index) {
        // Returns the landmark's own PointF, so changing the returned point moves the landmark.
        return landmarks.get(index).getPosition();
    }

    /** Bounds of all landmarks, clipped to the image. */
    public Rect getBounds() {
        // Starting from the extremes lets the first landmark set all four sides.
        float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = -Float.MAX_VALUE, b = -Float.MAX_VALUE;
        for (Landmark lm : landmarks) {
            PointF p = lm.getPosition();
            l = Math.min(l, p.x); t = Math.min(t, p.y); r = Math.max(r, p.x); b = Math.max(b, p.y);
        }
        // With no landmarks the extremes would stay untouched, so an empty Rect is returned
        // instead.
        if (landmarks.isEmpty()) return new Rect();
        // Left and top are truncated while right and bottom are rounded up, so fractional points
        // stay inside the box: x from 10.4 to 20.2 gives 10 to 21.
        Rect rect = new Rect((int) l, (int) t, (int) Math.ceil(r), (int) Math.ceil(b));
        // intersect clips rect in place. If the box lies wholly outside the image, intersect
        // returns false and leaves rect as it was.
        if (imageWidth > 0 && imageHeight > 0) rect.intersect(0, 0, imageWidth, imageHeight);
        return rect;
    }

    private static int[] range(int from, int to) {
        int[] a = new int[to - from];
        for (int i = 0; i < a.length; i++) a[i] = from + i;
        return a;
    }

    public Face(Parcel in) {
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        // Fills the list that already exists, after the two ints, in the order writeToParcel wrote
        // them.
        in.readTypedList(landmarks, Landmark.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeTypedList(landmarks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Face> CREATOR = new Creator<Face>() {
        @Override
        public Face createFromParcel(Parcel in) {
            return new Face(in);
        }

        @Override
        public Face[] newArray(int size) {
            return new Face[size];
        }
    };
}
