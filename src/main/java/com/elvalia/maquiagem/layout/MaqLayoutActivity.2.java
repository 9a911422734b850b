package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import beauty.makeup.core.ItemStore;
import beauty.makeup.core.panel.BeautyControl;
import beauty.makeup.core.panel.ColorPicker;
import beauty.makeup.core.panel.PaletteAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.maquiagem.MaqHelper;
import com.elvalia.maquiagem.model.MaquiagemItem;
import java.util.ArrayList;
import java.util.List;

public class MaqLayoutActivity extends AppCompatActivity {

    /**
     * This field is static so the static logging method can reach it. logMakeupItems calls it
     * without a null check, so it must be set before any save is logged.
     */
    public static FirebaseAnalytics analytics;

    public Context context = this;
    public ViewFlipper viewFlipper;

    public ArrayList<TextView> beautyButtons = new ArrayList<>();

    public PaletteAdapter contourRenderer;

    public BeautyControl autoBeautyControl;

    public PaletteAdapter blushColorAdapter;
    public PaletteAdapter baseColorPicker;
    public ItemStore itemStore = new ItemStore();


    public ColorPicker eyelashColorPicker;
    public ColorPicker contourColorPicker;

    // selected pattern index per makeup type
    public int blushPatternIndex = 2;
    public int eyelashPatternIndex = 1;
    public int eyelinePatternIndex = 1;
    /**
     * logMakeupItems reads this as the index into IconPaletteContour, so it must stay within that
     * enum's range.
     */
    public int bagIntensity = 1;
    public int eyelidPatternIndex = 1;
    public int autoBeautyIndex = 1;
    public int eyebrowPatternIndex = 1;

    public List<MaquiagemItem> makeupItems = new ArrayList<>();

    public int initialTabIndex = 3;
    public int faceCount = 4;

    public static void updateLayout(MaqLayoutActivity act) {
        act.resetMakeup();
    }

    public static void resetLayout(MaqLayoutActivity act) {
        act.showDetectFailedToast();
    }

    public static void applyStyle(MaqLayoutActivity act) {
        act.showResetDialog();
    }

    public static void saveMakeup(MaqLayoutActivity act) {
        logMakeupItems(act);
    }

    public static void restoreState(MaqLayoutActivity act) {
        act.switchToAutoBeauty();
    }

    // Logs every applied makeup item to analytics; acne items are counted and logged once.
    public static void logMakeupItems(MaqLayoutActivity act) {
        String eventName = "save_makeup";
        String modeName = "";
        String paramName = "";
        int acnedataCount = 0;

        boolean isAutoBeautySaved = false;

        // Items are read from itemStore, not from makeupItems. An empty store logs nothing,
        // because the acne and auto-beauty events also depend on items.
        List<MaquiagemItem> items = act.itemStore.getItems();
        for (int i = 0; i < items.size(); i++) {
            MaquiagemItem item = items.get(i);
            Bundle bundle = new Bundle();
            MaquiagemItem.Modes m = item.getMode();
            switch (m) {
                case ACNE:
                    acnedataCount++;
                    break;
                case FACE_BASE_COLOR:
                    // Every values()[...] lookup in this switch needs its index within that
                    // palette's range. Otherwise ArrayIndexOutOfBoundsException ends the loop
                    // midway, after earlier items' events were already sent.
                    modeName = MaqHelper.ColorPaletteFoundation.values()[item.getColorIndex()].getColorName();
                    paramName = modeName + "_d" + item.getIntensity();
                    break;
                case FACE_SMOOTH:
                case FACE_SLIM:
                    paramName = modeName + "_d" + item.getIntensity();
                    break;
                case FACE_BLUSH:
                    int index = item.getColorIndex();
                    modeName = MaqHelper.ColorPaletteBlush.values()[index].getColorName();
                    // The pattern comes from the activity's current blush selection, not from the
                    // item, so every blush item in one save reports the same pattern name.
                    String patternName = MaqHelper.PatternPaletteBlush.values()[act.blushPatternIndex].getPatternName();
                    paramName = modeName + "_" + patternName + "_d" + item.getIntensity();
                    break;
                case EYEBAG:
                    paramName = modeName + "_d" + item.getIntensity();
                    break;
                case EYELASH:
                    modeName = MaqHelper.ColorPaletteEyelash.values()[item.getColorIndex()].getColorName();
                    patternName = MaqHelper.PatternPaletteEyelash.values()[act.eyelashPatternIndex].getPatternName();
                    paramName = modeName + "_" + patternName + "_d" + item.getIntensity();
                    // Each eyelash item overwrites this, so only the last eyelash item in the list
                    // decides whether auto beauty is logged.
                    isAutoBeautySaved = item.autoApplied;
                    break;
                case EYELINE:
                    modeName = MaqHelper.ColorPaletteEyelash.values()[item.getColorIndex()].getColorName();
                    patternName = MaqHelper.PatternPaletteEyeline.values()[act.eyelinePatternIndex].getPatternName();
                    paramName = modeName + "_" + patternName + "_d" + item.getIntensity();
                    break;
                case EYEBROW:
                    modeName = MaqHelper.ColorPaletteEyebrow.values()[item.getColorIndex()].getColorName();
                    patternName = MaqHelper.PatternPaletteEyebrow.values()[act.eyebrowPatternIndex].getPatternName();
                    // For example, item pattern 2 and intensity 40 give
                    // "<color>_<pattern>_p2_d40".
                    paramName = modeName + "_" + patternName + "_p" + item.getPattern() + "_d" + item.getIntensity();
                    break;
                case EYELID:
                    modeName = MaqHelper.ColorPaletteEyelid.values()[item.getColorIndex()].getColorName();
                    patternName = MaqHelper.PatternPaletteEyelid.values()[act.eyelidPatternIndex].getPatternName();
                    paramName = modeName + "_" + patternName + "_d" + item.getIntensity();
                    break;
                case EYECOLOR:
                    modeName = MaqHelper.ColorPaletteEyeColor.values()[item.getColorIndex()].getColorName();
                    paramName = modeName + "_p" + item.getPattern() + "_d" + item.getIntensity();
                    break;
                case LIP_COLOR:
                    modeName = MaqHelper.ColorPaletteLip.values()[item.getColorIndex()].getColorName();
                    paramName = modeName + "_d" + item.getIntensity();
                    break;
                case TOOTH_COLOR:
                    paramName = "d" + item.getIntensity();
                    break;
                case NOSE_BEAUTY:
                    paramName = "d" + item.getIntensity();
                    break;
                case CONTOUR:
                    modeName = MaqHelper.ColorPaletteColorContour.values()[item.getColorIndex()].getColorName();
                    patternName = MaqHelper.IconPaletteContour.values()[act.bagIntensity].getIconName();
                    paramName = modeName + "_" + patternName + "_d" + item.getIntensity();
                    break;
                case EYE_BRIGHT:
                case EYE_ENLARGE:
                    paramName = modeName + "_d" + item.getIntensity();
                    break;
                case MANUAL_UPDATE_LANDMARK:
                    int landmarkIndex = item.getLandmark().getIndex();
                    paramName = "manual_landmark_index:" + landmarkIndex;
                    break;
                case MANUAL_UPDATE_MOUTH_OPEN:
                    boolean isMoveTo = item.isMouthOpen();
                    paramName = "manual_mouth_position_change_to:" + isMoveTo;
                    break;
                default:
                    paramName = "unknownMode";
                    break;

            }
            // Acne items are never logged one by one; they are folded into the single count event
            // below.
            if (!m.equals(MaquiagemItem.Modes.ACNE)) {
                bundle.putString(m.getKey(), paramName);
                // This sends one event per non-acne item, each bundle holding only that mode's
                // key.
                analytics.logEvent(eventName, bundle);
            }
        }

        if (acnedataCount > 0) {
            // For example, three acne items give one event whose value is "3".
            String patternName = String.valueOf(acnedataCount);
            Bundle bundle = new Bundle();
            bundle.putString(MaquiagemItem.Modes.ACNE.getKey(),
                    patternName);

            analytics.logEvent(eventName, bundle);
        }

        // AUTO BEAUTY_START
        if (act.autoBeautyIndex != 0 && isAutoBeautySaved) {
            String patternName = MaqHelper.PatternPaletteAuto.values()[act.autoBeautyIndex].getPatternName();
            Bundle bundle = new Bundle();
            bundle.putString(MaquiagemItem.Modes.AUTO_BEAUTY.getKey(),
                    patternName);

            analytics.logEvent(eventName, bundle);
        }
        // AUTO BEAUTY_END
    }

}
