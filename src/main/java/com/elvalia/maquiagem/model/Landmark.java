/*
 * A landmark index plus a PointF position that setPosition changes in place. It is written to a
 * parcel as index, x, y and read back in that order.
 */
package com.elvalia.maquiagem.model;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One face landmark: its index in the face's landmark array and its position in image pixels.
 */
public class Landmark implements Parcelable {

    public int index;
    public PointF position;

    /**
     * Each landmark built here gets its own PointF, so moving one does not move another.
     */
    public Landmark(int index, float x, float y) {
        this.index = index;
        this.position = new PointF(x, y);
    }

    public int getIndex() {
        return index;
    }

    public PointF getPosition() {
        return position;
    }

    public void setPosition(float x, float y) {
        position.set(x, y);
    }

    public Landmark(Parcel in) {
        // Java evaluates arguments left to right, so the three reads match writeToParcel's order:
        // index, x, then y.
        this(in.readInt(), in.readFloat(), in.readFloat());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeFloat(position.x);
        dest.writeFloat(position.y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Landmark> CREATOR = new Creator<Landmark>() {
        @Override
        public Landmark createFromParcel(Parcel in) {
            return new Landmark(in);
        }

        @Override
        public Landmark[] newArray(int size) {
            return new Landmark[size];
        }
    };
}
