/*
 * Bundles a face, the chosen face index, the face count, the tracker's raw landmark floats and one
 * item, alongside a handler and a view. After a parcel round trip, handler and maquiagemView are
 * null on the receiving side and have to be set again. The parcel constructor reads the remaining
 * fields in the same order writeToParcel writes them.
 */
package com.elvalia.maquiagem.model;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.elvalia.maquiagem.layout.MaquiagemView;

/**
 * The message passed between the makeup screen, its tracker fragment and the renderer: the face
 * and item to work on, the detection result (landmarks and face count), and the screen's handler
 * that results go back to. The handler and the view are not written to a parcel.
 */
public class MaquiagemModel implements Parcelable {

    public Handler handler;
    public Face face;
    /**
     * Starts at -1, a value no face index can take.
     */
    public int faceIndex = -1;
    public int faceCount;
    /**
     * Flat x,y pairs in the form Face's constructor reads, two floats per landmark.
     */
    public float[] landmarks;
    public MaquiagemItem item;
    public MaquiagemView maquiagemView;
    public boolean detectFaceLandmark;

    public MaquiagemModel() {
    }

    public MaquiagemModel(Handler handler) {
        this.handler = handler;
    }

    public MaquiagemModel(MaquiagemItem item) {
        this.item = item;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Face getFace() {
        return face;
    }

    public void setFace(Face face) {
        this.face = face;
    }

    public int getFaceIndex() {
        return faceIndex;
    }

    public void setFaceIndex(int faceIndex) {
        this.faceIndex = faceIndex;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public float[] getLandmarks() {
        return landmarks;
    }

    public void setLandmarks(float[] landmarks) {
        this.landmarks = landmarks;
    }

    public MaquiagemItem getItem() {
        return item;
    }

    public void setItem(MaquiagemItem item) {
        this.item = item;
    }

    public MaquiagemView getMaquiagemView() {
        return maquiagemView;
    }

    public void setMaquiagemView(MaquiagemView maquiagemView) {
        this.maquiagemView = maquiagemView;
    }

    public boolean isDetectFaceLandmark() {
        return detectFaceLandmark;
    }

    public void setDetectFaceLandmark(boolean detectFaceLandmark) {
        this.detectFaceLandmark = detectFaceLandmark;
    }

    public MaquiagemModel(Parcel in) {
        // Fields are read in the order writeToParcel writes them. face and item may be null, and
        // writeParcelable and readParcelable carry that through.
        face = in.readParcelable(Face.class.getClassLoader());
        faceIndex = in.readInt();
        faceCount = in.readInt();
        landmarks = in.createFloatArray();
        item = in.readParcelable(MaquiagemItem.class.getClassLoader());
        // The flag travels as an int, so 1 reads as true and 0 as false.
        detectFaceLandmark = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(face, flags);
        dest.writeInt(faceIndex);
        dest.writeInt(faceCount);
        // A null array stays null after the round trip through writeFloatArray and
        // createFloatArray.
        dest.writeFloatArray(landmarks);
        dest.writeParcelable(item, flags);
        dest.writeInt(detectFaceLandmark ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MaquiagemModel> CREATOR = new Creator<MaquiagemModel>() {
        @Override
        public MaquiagemModel createFromParcel(Parcel in) {
            return new MaquiagemModel(in);
        }

        @Override
        public MaquiagemModel[] newArray(int size) {
            return new MaquiagemModel[size];
        }
    };
}
