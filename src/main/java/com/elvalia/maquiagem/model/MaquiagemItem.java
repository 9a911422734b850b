/*
 * One makeup setting, keyed by a Modes value, holding intensities, palette and pattern picks, acne
 * tap data, a landmark edit and seven flags. COMPARATOR sorts items by the declared order of
 * Modes. The mode is also written to a parcel as its ordinal, so reordering the enum changes both
 * the sort and the parcelled value. The parcel constructor reads fields back in the exact order
 * writeToParcel writes them, with the flags packed into one boolean array.
 */
package com.elvalia.maquiagem.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.Locale;

/**
 * One makeup setting applied to the face: its mode, one or two intensities (0..100, face slim
 * 0..200), the palette colour and pattern chosen, and the data of acne taps and landmark edits.
 */
public class MaquiagemItem implements Parcelable {

    /** The makeup modes, in the order they are applied (COMPARATOR). */
    public enum Modes {
        NONE, MANUAL_UPDATE_LANDMARK, MANUAL_UPDATE_MOUTH_OPEN, FACE_SLIM, EYE_ENLARGE, NOSE_BEAUTY,
        FACE_SMOOTH, ACNE, FACE_BASE_COLOR, CONTOUR, FACE_BLUSH, EYEBAG, EYE_BRIGHT, EYECOLOR,
        EYELID, EYELINE, EYELASH, EYEBROW, LIP_COLOR, TOOTH_COLOR, AUTO_BEAUTY;

        /** The analytics parameter name of the mode. */
        public String getKey() {
            // Locale.ROOT keeps the result independent of the device language; EYE_BRIGHT gives
            // eye_bright.
            return name().toLowerCase(Locale.ROOT);
        }

        public int getValue() {
            // This ordinal is what gets written to a parcel, so it depends on the declaration
            // order above.
            return ordinal();
        }

        public static Modes fromValue(int value) {
            // A value outside the enum's range comes back as NONE instead of throwing.
            return value >= 0 && value < values().length ? values()[value] : NONE;
        }
    }

    public static final Comparator<MaquiagemItem> COMPARATOR = new Comparator<MaquiagemItem>() {
        @Override
        public int compare(MaquiagemItem a, MaquiagemItem b) {
            // Enum compareTo follows declaration order, so a FACE_SLIM item sorts before a
            // LIP_COLOR item. Two items of the same mode compare as equal.
            return a.mode.compareTo(b.mode);
        }
    };

    public Modes mode;
    public int intensity;
    public int secondaryIntensity;
    public int colorIndex;
    public int patternIndex;
    public int[] acneData;
    public Landmark landmark;
    public boolean mouthOpen;
    public boolean isActive = true;
    public boolean isEyeLayer;
    public boolean eyeOverlay;
    public boolean patternSelected;
    public boolean isDefault = true;
    public boolean autoApplied;

    public MaquiagemItem(Modes mode) {
        this.mode = mode;
    }

    public MaquiagemItem(Modes mode, int intensity) {
        this(mode);
        this.intensity = intensity;
    }

    public MaquiagemItem(Modes mode, int intensity, int secondaryIntensity) {
        this(mode, intensity);
        this.secondaryIntensity = secondaryIntensity;
    }

    public Modes getMode() {
        return mode;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public int getSecondaryIntensity() {
        return secondaryIntensity;
    }

    public void setSecondaryIntensity(int secondaryIntensity) {
        this.secondaryIntensity = secondaryIntensity;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public int getPatternIndex() {
        return patternIndex;
    }

    public void setPatternIndex(int patternIndex) {
        this.patternIndex = patternIndex;
    }

    /** The blush shape, 1 to 4, that the pattern index picks; 0 when no pattern is chosen. */
    public int getPatternType() {
        // Indices above 4 wrap around: 1 to 4 give 1 to 4, 5 gives 1 and 6 gives 2. Zero or a
        // negative index gives 0.
        return patternIndex <= 0 ? 0 : (patternIndex - 1) % 4 + 1;
    }

    /** The intensity as an alpha, 0..255. */
    public int getOpacity() {
        // Scales 0..100 to 0..255 and truncates the result, so an intensity of 50 gives 127.
        return (int) (intensity * 2.55f);
    }

    /** The iris size of an eye colour item, its second intensity. */
    public int getSize() {
        return secondaryIntensity;
    }

    public int[] getAcneData() {
        return acneData;
    }

    public void setAcneData(int[] acneData) {
        this.acneData = acneData;
    }

    public Landmark getLandmark() {
        return landmark;
    }

    public void setLandmark(Landmark landmark) {
        this.landmark = landmark;
    }

    public boolean isMouthOpen() {
        return mouthOpen;
    }

    public void setMouthOpen(boolean mouthOpen) {
        this.mouthOpen = mouthOpen;
    }

    public MaquiagemItem(Parcel in) {
        mode = Modes.fromValue(in.readInt());
        intensity = in.readInt();
        secondaryIntensity = in.readInt();
        colorIndex = in.readInt();
        patternIndex = in.readInt();
        // A null acneData is written as a missing array, and createIntArray returns null for it,
        // so null survives the round trip.
        acneData = in.createIntArray();
        // landmark may be null; writeParcelable and readParcelable carry null through.
        landmark = in.readParcelable(Landmark.class.getClassLoader());
        boolean[] flags = in.createBooleanArray();
        // Flag positions must match the array built in writeToParcel, from 0 for mouthOpen to 6
        // for autoApplied.
        mouthOpen = flags[0]; isActive = flags[1]; isEyeLayer = flags[2]; eyeOverlay = flags[3];
        patternSelected = flags[4]; isDefault = flags[5]; autoApplied = flags[6];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode.getValue());
        dest.writeInt(intensity);
        dest.writeInt(secondaryIntensity);
        dest.writeInt(colorIndex);
        dest.writeInt(patternIndex);
        dest.writeIntArray(acneData);
        dest.writeParcelable(landmark, flags);
        dest.writeBooleanArray(new boolean[]{mouthOpen, isActive, isEyeLayer, eyeOverlay, patternSelected, isDefault, autoApplied});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MaquiagemItem> CREATOR = new Creator<MaquiagemItem>() {
        @Override
        public MaquiagemItem createFromParcel(Parcel in) {
            return new MaquiagemItem(in);
        }

        @Override
        public MaquiagemItem[] newArray(int size) {
            return new MaquiagemItem[size];
        }
    };
}
