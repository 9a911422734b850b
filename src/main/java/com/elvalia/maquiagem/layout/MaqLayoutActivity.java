/*
 * Runs the makeup editing screen: it loads the chosen photo, hands it to a rendering fragment that
 * finds face landmarks, and lets the user add, tune, undo and redo makeup items through palettes,
 * sliders and tool buttons. Each edit is written to itemStore and then pushed to the renderer by
 * applyModeItems. With reset requested, applyModeItems first calls resetAndApplyMode, so items
 * sorted before the current mode are replayed on a reset renderer before that mode and the items
 * after it. Status comes back through a main-thread Handler whose message codes dismiss the
 * progress dialog, record the detected faces, hide the busy overlay or reset all makeup state.
 * SaveImageTask writes the edited bitmap to external storage on a worker thread and then either
 * closes the screen or opens the share screen, depending on the action number it was started with.
 */
package com.elvalia.maquiagem.layout;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.imagesavelib.SaveImageActivity;
import com.elvalia.maquiagem.MaqHelper;
import com.elvalia.maquiagem.model.Face;
import com.elvalia.maquiagem.model.MaquiagemItem;
import com.elvalia.maquiagem.model.MaquiagemModel;
import imaging.BitmapLoader;
import lib.shared.beauty.MaquiagemItemStore;
import lib.shared.beauty.R;
import lib.shared.beauty.palette.AutoPatternAdapter;
import lib.shared.beauty.palette.ColorAdapter;
import lib.shared.beauty.palette.PatternAdapter;
import lib.shared.common.ConfirmHelper;
import lib.shared.common.NavigationHelper;
import app.core.save.SaveController;
import app.core.settings.SaveAlertPreference;
import androidx.appcompat.app.AlertDialog;

/**
 * Editing screen for the makeup tools. It owns the three bitmaps, the item store, every palette
 * adapter and the undo/redo list. Each palette listener writes into the store, clears redo history
 * and then calls applyModeItems or renders directly.
 * The seek bar listener writes slider changes back into the applied makeup items.
 */
public class MaqLayoutActivity extends AppCompatActivity {

    /**
     * Static, so every instance of this activity shares one reference. onCreate fills it, and
     * logMakeupItems reads it when a save logs the applied makeup.
     */
    public static FirebaseAnalytics analytics;

    /**
     * The activity itself, typed as Context, for toasts, dialogs, layout managers and intents
     * built inside anonymous classes.
     */
    public Context context = this;

    /**
     * The photo as loaded from imagePath in onCreate. onActivityResult and handler case 100 reload
     * it when it is null or recycled. Its size sets the renderer container, and it is passed to
     * Face and to the auto preset adapter.
     */
    public Bitmap originalBitmap;
    /**
     * Mutable copy of originalBitmap made in onCreate. When this copy is null the activity shows a
     * load-error toast and finishes before any view or listener is set up.
     */
    public Bitmap resultBitmap;
    /**
     * Second mutable copy, taken from resultBitmap. MaquiagemView receives all three bitmaps, but
     * SaveImageTask compresses only this one to JPEG, so its pixels at save time are the saved
     * image.
     */
    public Bitmap bitmap;
    /**
     * Read from the "selectedImagePath" intent extra. It is reused to reload originalBitmap and is
     * passed on to FaceSelectActivity.
     */
    public String imagePath;

    /**
     * Created in onCreate with a string key and the handler, then placed in
     * maq_face_tracker_container. Almost every render call goes through its getRenderer(), and
     * most call sites check both the fragment and the renderer for null before using them.
     */
    public MaquiagemFragment maquiagemFragment;
    /**
     * Drawing view added over the renderer container. Several listeners write its eye, eyelash,
     * eyeline and eyebrow paints directly and toggle its isEyeEnabled-style flags, isCompare and
     * isAcne.
     */
    public MaquiagemView maquiagemView;
    /**
     * The face in use. Handler case 100 sets it when exactly one face is found, and
     * onActivityResult picks it from detectedFaces when there are several. It is copied into most
     * renderer models and into the saved state.
     */
    public Face face;

    /**
     * Bound to the main looper in onCreate and passed into MaquiagemModel instances, so work
     * reported back as messages runs on the UI thread. onDestroy removes its pending callbacks and
     * messages.
     */
    public Handler handler;

    /**
     * Shown in onCreate right after the renderer fragment is started. Only handler cases 100, 106
     * and 107 dismiss it, and it is not cancelable, so the screen waits for one of those messages.
     */
    public ProgressDialog progressDialog;

    /**
     * The single list of makeup items the renderer replays. Palette and slider listeners add or
     * change items here, undo removes the last one, redo appends, and onSaveInstanceState saves
     * the list.
     */
    public MaquiagemItemStore itemStore = new MaquiagemItemStore();

    // Items removed by undo, kept for redo
    public List<MaquiagemItem> redoItems = new ArrayList<>();

    /**
     * Built at the end of onCreate. Its confirm callback saves with saveOption and then dismisses
     * the helper.
     */
    public ConfirmHelper confirmHelper;

    /**
     * The activity itself, stored so anonymous classes can pass it without writing
     * MaqLayoutActivity.this.
     */
    public MaqLayoutActivity activity = this;
    /**
     * Action number passed to SaveImageTask by the save dialog, saveController and confirmHelper.
     * It equals faceCount (4), so onPostExecute takes the branch that shows a toast, scans the
     * file and finishes the activity.
     */
    public int saveOption = 4;

    /**
     * True once landmarks for at least one face have arrived. While false, the reset and landmarks
     * buttons fall back to showDetectFailedToast.
     */
    public boolean hasFace = false;
    /**
     * Set just before FaceSelectActivity is launched, so repeated detection messages do not open
     * the picker twice. It survives recreation through the saved state.
     */
    public boolean faceSelectOpened = false;

    /**
     * Stays -1 until a face is known. Handler case 100 adopts the renderer's index only while it
     * is still -1, and onActivityResult overwrites it from the picker. For example, with three
     * faces and a picker result of 2, face becomes detectedFaces.get(2).
     */
    public int faceIndex = -1;

    /**
     * Selected palette positions, one pair per tool. They start at 1 (2 for blushPatternIndex).
     * Undo and resetMakeup write 0, and 0 takes part in the coupling rules: a pattern of 0 forces
     * a colour of 0 and the reverse. The mode buttons turn a 0 back into a starting value before
     * presetting a new item.
     */
    public int lipColorIndex = 1;
    public int baseColorIndex = 1;
    public int eyeColorIndex = 1;
    public int blushColorIndex = 1;
    public int blushPatternIndex = 2;

    public int eyelashPatternIndex = 1;
    public int eyelashColorIndex = 1;

    public int eyelinePatternIndex = 1;
    public int eyelineColorIndex = 1;

    public int contourPatternIndex = 1;
    public int contourColorIndex = 1;

    public int eyelidPatternIndex = 1;
    public int eyelidColorIndex = 1;

    /**
     * Position of the chosen auto preset. applyPreset uses it as the preset number, and
     * logMakeupItems skips the auto beauty event while it is 0.
     */
    public int autoBeautyIndex = 1;

    /**
     * Written by the eyebrow palettes, undo, redo and applyPreset. logMakeupItems takes the
     * eyebrow pattern name from eyebrowPatternIndex, not from the item.
     */
    public int eyebrowPatternIndex = 1;
    public int eyebrowColorIndex = 1;

    /**
     * The tool whose palette and sliders are shown. It picks the case the slider listener runs on
     * release and where applyModeItems starts applying. It is saved as its int value and restored
     * with Modes.fromValue.
     */
    public MaquiagemItem.Modes currentMode = MaquiagemItem.Modes.NONE;

    /**
     * Filled in onCreate in a fixed order, and highlightTab indexes into it. The positions are 0
     * auto, 1 eye colour, 2 eyelash, 3 eyebrow, 4 eyeline, 5 eyelid, 6 lips, 7 nose, 8 contour, 9
     * teeth, 10 blush, 11 base, 12 skin, 13 acne, 14 slim, 15 eye bag, 16 enlarge and 17 brighten,
     * which are the numbers myClickHandler passes.
     */
    public ArrayList<TextView> beautyButtons = new ArrayList<>();

    /**
     * Holds one palette panel per tool. myClickHandler picks the child. Child 12 is shown at
     * start, after a save, for unknown clicks, and for the tools that have only a slider: teeth,
     * skin, eye bag, enlarge, brighten and nose.
     */
    public ViewFlipper viewFlipper;

    /**
     * Help overlay inflated on first use by the maq_help click. onBackPressed hides it before
     * doing anything else.
     */
    public View acneHelpView;

    /**
     * Faces from a multi-face result, in the order their landmark slices arrived. The picker's
     * result position indexes into this list. It is saved and restored with the instance state.
     */
    public ArrayList<Face> detectedFaces = new ArrayList<>();

    /**
     * Lists the auto presets. Its listener clears the store and rebuilds it through applyPreset.
     */
    public AutoPatternAdapter autoBeautyControl;
    /**
     * Palette adapters. Each listener updates one item in itemStore and clears redoItems.
     * eyelidColorAdapter and contourColorAdapter are PatternAdapter instances over resource
     * arrays, while the other colour palettes are ColorAdapter instances over colour codes.
     */
    public ColorAdapter lipColorAdapter;
    public ColorAdapter baseColorPicker;
    public ColorAdapter eyeColorAdapter;
    public PatternAdapter blushPatternAdapter;
    public ColorAdapter blushColorAdapter;
    public ColorAdapter eyelashColorAdapter;
    public PatternAdapter eyelashPatternAdapter;
    public ColorAdapter eyelineColorAdapter;
    public PatternAdapter eyelidPatternAdapter;
    public PatternAdapter eyelidColorAdapter;
    public PatternAdapter eyebrowPatternAdapter;
    public PatternAdapter eyelinePatternAdapter;
    public ColorAdapter eyebrowColorAdapter;
    public PatternAdapter contourPatternAdapter;
    public PatternAdapter contourColorAdapter;

    /**
     * Tab captions above each colour/pattern ViewSwitcher. myClickHandler moves the highlight
     * background to whichever caption was tapped.
     */
    public TextView blushColorLabel;
    public TextView blushPatternLabel;
    public TextView eyelashColorLabel;
    public TextView eyelashPatternLabel;
    public TextView eyebrowColorLabel;
    public TextView eyebrowPatternLabel;
    /**
     * eyeLabel and faceLabel are captions placed above multiSeekBar1 and brightSeekBar. Their text
     * depends on the mode: intensity and iris for eye colour, colour and shape for eyebrow.
     */
    public TextView eyeLabel;
    public TextView faceLabel;
    /**
     * Opens ManualLandmarkFragment, but only when hasFace is true.
     */
    public TextView landmarksButton;
    public TextView eyelidColorLabel;
    public TextView eyelidPatternLabel;
    public TextView eyelineColorLabel;
    public TextView eyelinePatternLabel;
    public TextView contourColorLabel;
    public TextView contourPatternLabel;
    /**
     * Shows the slider value while a finger is on a slider. It is visible only between
     * onStartTrackingTouch and onStopTrackingTouch.
     */
    public TextView progressValueText;

    /**
     * Replaced by a new instance on each tap of the landmarks button. Handler case 101 and
     * selectMode check whether it is visible.
     */
    public ManualLandmarkFragment manualLandmarkFragment;

    /**
     * The single slider (maq_seekbar_single) used by most tools, read as 0 to 100.
     */
    public SeekBar mainSeekBar;
    /**
     * First of the slider pair (maq_seekbar_multi_1). It sets the primary intensity for eye colour
     * and eyebrow.
     */
    public SeekBar multiSeekBar1;
    /**
     * Second of the slider pair (maq_seekbar_multi_2). It sets the secondary intensity for eye
     * colour and eyebrow.
     */
    public SeekBar brightSeekBar;
    /**
     * Slider used only for FACE_SLIM. The listener reads it as 0 to 200 and displays the value
     * minus 100.
     */
    public SeekBar customSeekBar;

    /**
     * Colour/pattern switchers: child 0 is the colour list and child 1 the pattern list. onCreate
     * starts eyelash, eyebrow, eyelid, eyeline and contour on child 1.
     */
    public ViewSwitcher eyebrowSwitcher;
    public ViewSwitcher eyelashSwitcher;
    public ViewSwitcher eyelidSwitcher;
    public ViewSwitcher eyelineSwitcher;

    public ViewSwitcher contourSwitcher;
    public ViewSwitcher blushSwitcher;

    /**
     * Root layout that receives maquiagemView in onCreate and, later, the help overlay.
     */
    public ViewGroup mainLayout;

    /**
     * Shown for tools with a palette or slider gap and hidden for skin, acne and slim.
     */
    public TextView gapLabel;
    /**
     * The store's items, sorted into apply order by applyModeItems. The slider listener clears it
     * after each committed change, so it never outlives one slider release.
     */
    public List<MaquiagemItem> appliedItems = new ArrayList<>();
    /**
     * Used by showSaveDialog when the save alert preference is off. Skipping the alert saves at
     * once with saveOption, which ends the activity after a successful save.
     */
    public SaveController saveController = new SaveController() {
        @Override
        public void onSaveAlertSkipped() {
            new SaveImageTask(MaqLayoutActivity.this).execute(saveOption);
        }
    };
    /**
     * Compared with SaveImageTask.action. The save button passes 3, which equals this value, so
     * that save opens the share screen instead of finishing.
     */
    public int initialTabIndex = 3;
    /**
     * Also compared with SaveImageTask.action. saveOption is 4, which equals this value, so those
     * saves show a toast, scan the file and close the activity.
     */
    public int faceCount = 4;

    /**
     * One listener shared by mainSeekBar, multiSeekBar1, brightSeekBar and customSeekBar. While
     * dragging it only updates the value text. On release it writes the value into the current
     * mode's item and re-renders, checking the slider id so that only that tool's slider takes
     * effect.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Last value seen by onProgressChanged, after clamping. All four sliders share it, so a
        // release reads whatever slider moved last. setProgress calls from code also update it
        // whenever the value changes.
        public int progress;

        // Clamps the value and shows it. Outside FACE_SLIM the range is 0 to 100. For FACE_SLIM
        // the range is 0 to 200, shown relative to 100, so 150 displays 50 and 30 displays -70,
        // while the stored progress keeps the raw value.
        @Override
        public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            progress = value;
            if (currentMode != MaquiagemItem.Modes.FACE_SLIM) {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 100) {
                    progress = 100;
                }
                progressValueText.setText(String.format(Locale.getDefault(), "%d", progress));
            } else {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 200) {
                    progress = 200;
                }
                // face slim is shown centred around zero
                int processed = progress - 100;
                progressValueText.setText(String.format(Locale.getDefault(), "%d", processed));
            }
        }

        // Makes the value text visible only while a finger is on a slider.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            progressValueText.setVisibility(View.VISIBLE);
        }

        // Commits on release, so a drag causes one item change and one render instead of one per
        // step. The seek bar listener never touches redoItems, so a slider change keeps the redo
        // list.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            progressValueText.setVisibility(View.INVISIBLE);
            switch (currentMode) {

                // A new EYE_BRIGHT item takes the slider value as its intensity. Both branches
                // apply with landmark detection and no reset, so only items sorted from EYE_BRIGHT
                // onward are re-applied.
                case EYE_BRIGHT://--------------------------- brightness ------------------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYE_BRIGHT);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYE_BRIGHT, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Same flow as EYE_BRIGHT, using the EYEBAG item.
                case EYEBAG://--------------------------- eyebag ------------------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYEBAG);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYEBAG, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Same flow as EYE_BRIGHT, using the TOOTH_COLOR item.
                case TOOTH_COLOR://------------------------- teeth color ----------------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.TOOTH_COLOR);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.TOOTH_COLOR, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Same flow for the base colour. A new item gets its colour index only from the
                // base palette listener or the base button preset.
                case FACE_BASE_COLOR://--------------------- base color --------------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // The new item starts at 50 and is set to the slider value at once, so the stored
                // intensity equals the slider. For example, a release at 30 stores 30.
                case FACE_BLUSH://--------------------- face blush --------------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 50);
                            item.setIntensity(progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // For an existing eyeliner item this branch skips applyModeItems. It clears
                // isDefault, sets eyelinePaint alpha to intensity times 2.55 (60 gives 153, 100
                // gives 255) and asks for one render with a fresh model.
                case EYELINE://-------------------- line --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYELINE);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.isDefault = false;
                            item.setIntensity(progress);
                            maquiagemView.eyelinePaint.setAlpha((int) (item.getIntensity() * 2.55f));
                            if (maquiagemFragment != null) {
                                if (maquiagemFragment.getRenderer() != null) {
                                    MaquiagemModel model = new MaquiagemModel(handler);
                                    maquiagemFragment.getRenderer().render(model);
                                }
                            }
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Existing eyelid items clear isDefault and are re-applied through applyModeItems,
                // unlike eyeliner and eyelash, which only change a paint.
                case EYELID://-------------------- lid --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYELID);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYELID, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.isDefault = false;
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // For an existing eyelash item, sets eyelashPaint alpha to intensity times 2.55
                // (for example 40 gives 102) and renders directly, without re-applying items.
                case EYELASH://-------------------- lash --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYELASH);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.isDefault = false;
                            item.setIntensity(progress);
                            maquiagemView.eyelashPaint.setAlpha((int) (item.getIntensity() * 2.55f));

                            if (maquiagemFragment != null) {
                                if (maquiagemFragment.getRenderer() != null) {
                                    MaquiagemModel model = new MaquiagemModel(handler);
                                    maquiagemFragment.getRenderer().render(model);
                                }
                            }
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Eyebrow uses both sliders. A new item from the first slider gets intensity from
                // the slider and secondary intensity 90. A new item from the second slider gets
                // intensity 90 and secondary intensity from the slider. An existing item's
                // first-slider change only updates eyebrowPaint alpha and renders, and a
                // second-slider change re-applies.
                case EYEBROW://-------------------- brow --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_multi_1) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYEBROW);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, progress, 90);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            maquiagemView.eyebrowPaint.setAlpha((int) (item.getIntensity() * 2.55f));
                            if (maquiagemFragment != null) {
                                if (maquiagemFragment.getRenderer() != null) {
                                    MaquiagemModel model = new MaquiagemModel(handler);
                                    maquiagemFragment.getRenderer().render(model);
                                }
                            }
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    if (seekBar.getId() == R.id.maq_seekbar_multi_2) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYEBROW);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 90, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setSecondaryIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Eye colour alpha uses a factor of 1.5, so intensity 100 gives alpha 150 and 50
                // gives 75. A new item from the second slider defaults its intensity to 75. The
                // break inside the first-slider branch ends the case there.
                case EYECOLOR://-------------------- eye color --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_multi_1) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYECOLOR);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYECOLOR, progress, 50);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            maquiagemView.eyePaint.setAlpha((int) (item.getIntensity() * 1.5f));
                            if (maquiagemFragment != null) {
                                if (maquiagemFragment.getRenderer() != null) {
                                    MaquiagemModel model = new MaquiagemModel(handler);
                                    maquiagemFragment.getRenderer().render(model);
                                }
                            }
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                        break;
                    }
                    if (seekBar.getId() == R.id.maq_seekbar_multi_2) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYECOLOR);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYECOLOR, 75, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setSecondaryIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // With currentMode AUTO_BEAUTY, applyModeItems treats every item as matching, so a
                // release re-applies the whole list together with the stored AUTO_BEAUTY
                // intensity.
                case AUTO_BEAUTY://-------------------- auto beauty --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.AUTO_BEAUTY);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.AUTO_BEAUTY, 50);
                            item.setIntensity(progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Same shape as FACE_BLUSH: a new lip item starts at 50, then takes the slider
                // value before it is added.
                case LIP_COLOR://-------------------- lip --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.LIP_COLOR);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 50);
                            item.setIntensity(progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Same flow as EYE_BRIGHT, using the FACE_SMOOTH item.
                case FACE_SMOOTH://--------------------------- face smooth ------------------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.FACE_SMOOTH);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.FACE_SMOOTH, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Same flow as EYE_BRIGHT, using the NOSE_BEAUTY item.
                case NOSE_BEAUTY://-------------------- nose --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.NOSE_BEAUTY);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Same flow as EYE_BRIGHT, using the CONTOUR item; the colour and pattern stay as
                // the palettes set them.
                case CONTOUR://-------------------- contour --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Same flow as EYE_BRIGHT, using the EYE_ENLARGE item.
                case EYE_ENLARGE://-------------------- eye enlarge --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYE_ENLARGE);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYE_ENLARGE, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Face slim reads customSeekBar, and the item stores the raw 0 to 200 value, so
                // the neutral point displayed as 0 is stored as 100. Both branches pass reset
                // true, so earlier items are replayed on a reset renderer before slim is applied.
                case FACE_SLIM://-------------------- face slim --------------------
                    if (seekBar.getId() == R.id.customSeekBar) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.FACE_SLIM);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.FACE_SLIM, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,true);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,true);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                // Modes without a slider case (ACNE, NONE and the manual landmark modes) ignore
                // releases.
                default:
                    break;
            }
        }
    };
    /**
     * Handles the face picker's answer. It chooses which detected face the makeup is drawn on and
     * reloads originalBitmap if it was recycled while the picker was open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent result) {
        super.onActivityResult(requestCode,resultCode,result);

        // 20 is the request code handler case 100 uses when it starts FaceSelectActivity.
        if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                // Defaults to the current faceIndex, so a missing extra keeps the current choice.
                // A returned -1 is ignored too.
                int pos = result.getIntExtra("result", faceIndex);
                if (pos != -1) {
                    faceIndex = pos;
                }
                // Leaves when the index is past the list. For example, with 2 faces and index 2, 2
                // < 3 holds, so hasFace becomes false and face is not replaced.
                if (detectedFaces != null && detectedFaces.size() < faceIndex + 1 ) {
                    hasFace = false;
                    return;
                }
                if (detectedFaces != null && detectedFaces.size() > 0) {
                    // An index still at -1 becomes 0, so the first detected face is used.
                    faceIndex = faceIndex < 0 ? 0 : faceIndex;
                    face = detectedFaces.get(faceIndex);
                }
            }

            // A cancelled picker keeps the previous faceIndex but runs the same range check and
            // face lookup.
            if (resultCode == RESULT_CANCELED) {
                if (detectedFaces != null && detectedFaces.size() < faceIndex + 1 ) {
                    hasFace = false;
                    return;
                }
                if (detectedFaces != null && detectedFaces.size() > 0) {
                    faceIndex = faceIndex < 0 ? 0 : faceIndex;
                    face = detectedFaces.get(faceIndex);
                }
            }

            MaquiagemModel maquiagemModel = new MaquiagemModel();
            maquiagemModel.setFace(face);
            maquiagemModel.setFaceIndex(faceIndex);

            // Reload guard. The bitmap could have been recycled while this activity was in the
            // background.
            if(originalBitmap == null || originalBitmap.isRecycled()) {
                originalBitmap = BitmapLoader.load(imagePath, 1200);
            }
        }
    }

    /**
     * Back closes the help overlay first. Otherwise it pops the manual landmark screen, or, when
     * nothing is stacked, offers the save dialog.
     */
    @Override
    public void onBackPressed() {
        if (acneHelpView != null && acneHelpView.getVisibility() == View.VISIBLE) {
            acneHelpView.setVisibility(View.GONE);
            return;
        }

        // Only the landmark button adds a back stack entry, so an empty stack means the user is
        // leaving the editor itself.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showSaveDialog();
        } else {
            getSupportFragmentManager().popBackStack();
            // Tells the shared navigation helper that a back press popped this screen's fragment.
            NavigationHelper.handleBack(this, NavigationHelper.backEvent, "MaqFragment");
        }
    }

    /**
     * Builds the screen in a fixed order: load the bitmaps, create the view and handler, start the
     * renderer fragment, wire sliders and buttons, build each palette, then restore saved state.
     * Returning early after a failed load keeps the rest from running on null bitmaps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        analytics = FirebaseAnalytics.getInstance(context);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_maquiagem_layout);

        // Without extras imagePath stays null, and the load below then decides whether the screen
        // can open.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("selectedImagePath");
        }

        // Created here and shown after the fragment is started. Handler cases 100, 106 and 107
        // dismiss it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.pleaseWait));
        progressDialog.setCancelable(false);

        // The same loader call with the same argument is used for every reload, so reloaded
        // bitmaps match this first one.
        originalBitmap = BitmapLoader.load(imagePath, 1200);


        // The copy is mutable (second argument true) so the renderer and view can draw into it.
        if (originalBitmap != null) {
            resultBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        }

        // A failed load or copy ends the screen with a centred error toast, and the return stops
        // onCreate.
        if (resultBitmap == null) {
            Toast t = Toast.makeText(context, R.string.square_lib_load_error,
                    Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, t.getXOffset() / 2, t.getYOffset() / 2);
            t.show();
            finish();
            return;
        }

        Canvas canvas = new Canvas(resultBitmap);

        // The copy that SaveImageTask saves. It is made only if bitmap is still null.
        if (bitmap == null)
            bitmap = resultBitmap.copy(resultBitmap.getConfig(), true);

        // The view receives the result, original and save bitmaps in that order.
        maquiagemView = new MaquiagemView(context, resultBitmap, originalBitmap, bitmap);

        // Each tap in acne mode adds a separate ACNE item holding {x, y, radius}, for example
        // {120, 340, 15}. It then re-applies with detection and no reset, so only items sorted
        // from currentMode onward are applied again.
        maquiagemView.setAcneListener(new MaquiagemView.OnAcneListener() {
            @Override
            public void onAcne(int x, int y, int radius) {
                int[] acneData = new int[]{x, y, radius};
                MaquiagemItem item = new MaquiagemItem(MaquiagemItem.Modes.ACNE);
                item.setAcneData(acneData);
                itemStore.addItem(item);
                applyModeItems(currentMode, true, false);
            }
        });

        // Receives renderer results on the main thread. The message code picks the action, and
        // codes not listed are ignored.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // face detection result
                    case 100:
                        // Detection finished, so the wait dialog can go in every outcome of this
                        // case.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The renderer's result arrives as a parcelable model under the
                        // "maquiagemTask" key.
                        Bundle bun = msg.getData();
                        MaquiagemModel maquiagemModel = bun.getParcelable("maquiagemTask");

                        // Landmarks for all faces arrive as one flat float array, together with
                        // the detected face index and face count.
                        float[] results = maquiagemModel.getLandmarks();
                        int faceIndex = maquiagemModel.getFaceIndex();
                        int noOfFaces = maquiagemModel.getFaceCount();
                        if (results != null) {
                            // The renderer's index is adopted only while nothing is chosen yet, so
                            // a face picked earlier is kept.
                            if (MaqLayoutActivity.this.faceIndex == -1) {
                                MaqLayoutActivity.this.faceIndex = faceIndex;
                            }
                            // Zero faces leave hasFace false, so the tool buttons keep showing the
                            // detection-failed toast.
                            if (noOfFaces == 0) {
                                hasFace = false;
                                return;
                            }

                            // One face: it is built straight from the whole array and no picker is
                            // needed.
                            if (noOfFaces == 1) {
                                hasFace = true;
                                face = new Face(results, originalBitmap);
                                MaquiagemModel model = new MaquiagemModel();
                                model.setFace(face);
                                model.setFaceIndex(MaqLayoutActivity.this.faceIndex);

                                if(originalBitmap == null || originalBitmap.isRecycled())
                                    originalBitmap = BitmapLoader.load(imagePath, 1200);
                            } else {
                                // Several faces: four ints per face for the picker, so 3 faces
                                // give 12 ints.
                                int[] rects = new int[noOfFaces * 4];
                                detectedFaces.clear();
                                for (int i = 0; i < noOfFaces; i++) {
                                    // Each face takes a fixed slice of 234 floats. Face i reads
                                    // indices i*234 up to (i+1)*234, so face 1 reads 234 to 467.
                                    float[] faceResults = Arrays.copyOfRange(results, i * 234, (i + 1) * 234);
                                    Face face = new Face(faceResults, originalBitmap);
                                    detectedFaces.add(face);

                                    Rect rect = face.getBounds();

                                    // Rectangles are packed left, top, right, bottom. Face 1 fills
                                    // rects[4] to rects[7].
                                    rects[i * 4] = rect.left;
                                    rects[i * 4 + 1] = rect.top;
                                    rects[i * 4 + 2] = rect.right;
                                    rects[i * 4 + 3] = rect.bottom;
                                }

                                // The picker opens only once per activity, even if detection
                                // reports again.
                                if (!faceSelectOpened) {
                                    faceSelectOpened = true;
                                    Intent intent = new Intent(context, FaceSelectActivity.class);
                                    intent.putExtra("selectedImagePath", imagePath);
                                    intent.putExtra("rectFs", rects);
                                    intent.putExtra("faceIndex", MaqLayoutActivity.this.faceIndex);
                                    MaqLayoutActivity.this.startActivityForResult(intent, 20);
                                }
                            }
                            // Marked true as soon as any face exists. With several faces, face
                            // keeps its previous value until onActivityResult picks one.
                            hasFace = true;
                        } else {
                            hasFace = false;
                        }
                        break;

                    // Hides the busy overlay that applyModeItems shows. Redrawing the view depends
                    // on msg.obj, which must be a Boolean here or the cast fails.
                    case 101:
                        findViewById(R.id.dialog_container).setVisibility(View.GONE);
                        if ((Boolean) msg.obj) {
                            maquiagemView.invalidate();
                        }

                        // A visible landmark editor that asked for a refresh is refreshed once,
                        // and its flag is cleared so later messages skip it.
                        if(manualLandmarkFragment != null && manualLandmarkFragment.isVisible()){
                            if(manualLandmarkFragment.needsRefresh){
                                manualLandmarkFragment.refresh();
                                manualLandmarkFragment.needsRefresh = false;
                            }
                        }
                        break;

                    // Detection failed: the dialog closes, hasFace turns false and a long toast
                    // tells the user.
                    case 106:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        hasFace = false;
                        Toast.makeText(context, getString(R.string.detectFailed),
                                Toast.LENGTH_LONG).show();
                        break;

                    // Only redraws maquiagemView.
                    case 103:
                        maquiagemView.invalidate();
                        break;

                    // Clears all makeup state through resetMakeup.
                    case 105:
                        resetMakeup(MaqLayoutActivity.this);
                        break;

                    // General failure: same handling as 106, with a fixed English message.
                    case 107:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        hasFace = false;
                        Toast.makeText(context, "Something went wrong, please restart application!",
                                Toast.LENGTH_LONG).show();
                        break;

                    // Re-applies the current mode with detection and a full reset first.
                    case 108:
                        applyModeItems(currentMode, true, true);
                        break;
                }
            }
        };


        // The renderer container is sized to the bitmap's pixel size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                originalBitmap.getWidth(), originalBitmap.getHeight());

        FrameLayout frameLayout = findViewById(R.id.maq_face_tracker_container);
        frameLayout.setLayoutParams(params);

        // Shown before the fragment starts, so the user waits until detection reports back.
        progressDialog.show();

        // The handler passed here is how the fragment reports back with the codes above.
        maquiagemFragment = MaquiagemFragment.newInstance(getResources().getString(R.string.key), handler);

        getSupportFragmentManager().beginTransaction().replace(R.id.maq_face_tracker_container, maquiagemFragment).commit();

        mainLayout = findViewById(R.id.maq_main_layout);

        // The drawing view fills the space between the header and the bottom menu.
        RelativeLayout.LayoutParams frameLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayoutParams.addRule(RelativeLayout.ABOVE, R.id.maq_bottom_menu);
        frameLayoutParams.addRule(RelativeLayout.BELOW, R.id.maq_header);

        mainLayout.addView(maquiagemView, frameLayoutParams);

        // Brought to the front so the sliders stay above the drawing view added just before.
        ViewGroup viewGroup = findViewById(R.id.seekbar_container);
        viewGroup.bringToFront();

        mainSeekBar = findViewById(R.id.maq_seekbar_single);
        mainSeekBar.bringToFront();

        // mainSeekBar uses the shared slider listener.
        mainSeekBar.setOnSeekBarChangeListener(seekBarListener);

        RelativeLayout.LayoutParams seekBarLayoutParams = (RelativeLayout.LayoutParams) mainSeekBar.getLayoutParams();

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);

        // The top and bottom margins are each the screen height divided by 3.5. On a 1920-pixel
        // screen that is 548, which leaves the middle of the screen for the slider.
        int verticalMargin = (int) (point.y / 3.5f);

        seekBarLayoutParams.setMargins(0, verticalMargin, (int) getResources().getDimension(R.dimen.maq_vertical_seekbar_margin), verticalMargin);

        mainSeekBar.setLayoutParams(seekBarLayoutParams);

        // Hidden until the eye colour or eyebrow tool shows the slider pair.
        multiSeekBar1 = findViewById(R.id.maq_seekbar_multi_1);
        multiSeekBar1.setVisibility(View.INVISIBLE);

        multiSeekBar1.bringToFront();

        multiSeekBar1.setOnSeekBarChangeListener(seekBarListener);

        eyeLabel = findViewById(R.id.maq_seekbar_label_1);
        eyeLabel.setVisibility(View.INVISIBLE);

        // Gap between a slider's top edge and its caption.
        final int labelDimens = (int) getResources().getDimension(R.dimen.maq_vertical_seekbar_label_margin);

        // Posted so it runs after layout, when getTop returns the laid-out position instead of 0.
        multiSeekBar1.post(new Runnable() {
            @Override
            public void run() {
                eyeLabel.setY(  multiSeekBar1.getTop() - labelDimens);
            }
        });

        faceLabel = findViewById(R.id.maq_seekbar_label_2);
        gapLabel = findViewById(R.id.maq_seekbar_gap_label);
        faceLabel.setVisibility(View.INVISIBLE);

        brightSeekBar = findViewById(R.id.maq_seekbar_multi_2);
        brightSeekBar.setVisibility(View.INVISIBLE);

        brightSeekBar.bringToFront();

        brightSeekBar.setOnSeekBarChangeListener(seekBarListener);

        brightSeekBar.post(new Runnable() {
            @Override
            public void run() {
                faceLabel.setY( brightSeekBar.getTop() - labelDimens );
            }
        });

        // Brought to the front so the value text is drawn over the sliders and the drawing view.
        progressValueText = findViewById(R.id.maq_text_view_seekbar_value);
        progressValueText.bringToFront();

        /* UNDO BUTTON */
        findViewById(R.id.maq_button_undo).setOnClickListener(new View.OnClickListener() {
            // Undo takes the most recently added item out of the store and moves it to the front
            // of redoItems. It resets that tool's palette selection to none, puts the slider back
            // to its start value when that tool is open, and then replays everything with a reset.
            @Override
            public void onClick(View v) {
                // With nothing in the store, undo does nothing and leaves redoItems unchanged.
                List<MaquiagemItem> items = itemStore.getItems();
                if (items == null || items.size() == 0){
                    return;
                }
                // The last item in the list is the most recent addition, because the store is
                // appended to.
                MaquiagemItem item = items.get(items.size() - 1);
                switch (item.getMode()) {

                    // setProgress only fires onProgressChanged, not onStopTrackingTouch, so
                    // resetting the slider here writes nothing into any item.
                    case LIP_COLOR:
                        lipColorIndex = 0;
                        lipColorAdapter.setSelectedPosition(0, false);
                        if (currentMode == MaquiagemItem.Modes.LIP_COLOR) {
                            mainSeekBar.setProgress(50);
                        }
                        break;

                    case FACE_BASE_COLOR:
                        baseColorIndex = 0;
                        baseColorPicker.setSelectedPosition(0, false);
                        if (currentMode == MaquiagemItem.Modes.FACE_BASE_COLOR) {
                            mainSeekBar.setProgress(25);
                        }
                        break;

                    // Eye colour also turns off the view's eye layer so the removed colour stops
                    // being drawn there.
                    case EYECOLOR:
                        eyeColorIndex = 0;
                        maquiagemView.isEyeEnabled = false;
                        eyeColorAdapter.setSelectedPosition(eyeColorIndex, false);
                        if (currentMode == MaquiagemItem.Modes.EYECOLOR) {
                            multiSeekBar1.setProgress(50);
                        }
                        break;

                    case FACE_BLUSH:
                        blushColorIndex = 0;
                        blushPatternIndex = 0;
                        blushColorAdapter.setSelectedPosition(blushColorIndex, false);
                        blushPatternAdapter.setSelectedPosition(blushPatternIndex, false);
                        if (currentMode == MaquiagemItem.Modes.FACE_BLUSH) {
                            mainSeekBar.setProgress(50);
                        }
                        break;

                    case CONTOUR:
                        contourColorIndex = 0;
                        contourPatternIndex = 0;
                        contourColorAdapter.setSelectedPosition(contourColorIndex, false);
                        contourPatternAdapter.setSelectedPosition(contourPatternIndex,false);
                        if (currentMode == MaquiagemItem.Modes.CONTOUR) {
                            mainSeekBar.setProgress(50);
                        }
                        break;

                    // Skin, enlarge, teeth, brighten, eye bag and nose have no palette, so only
                    // the slider is reset, and only when that tool is open.
                    case FACE_SMOOTH:
                        if (currentMode == MaquiagemItem.Modes.FACE_SMOOTH) {
                            mainSeekBar.setProgress(50);
                        }
                        break;

                    case EYE_ENLARGE:
                        if (currentMode == MaquiagemItem.Modes.EYE_ENLARGE) {
                            mainSeekBar.setProgress(50);
                        }
                        break;
                    case TOOTH_COLOR:
                        if (currentMode == MaquiagemItem.Modes.TOOTH_COLOR) {
                            mainSeekBar.setProgress(0);
                        }
                        break;
                    case EYE_BRIGHT:
                        if (currentMode == MaquiagemItem.Modes.EYE_BRIGHT) {
                            mainSeekBar.setProgress(0);
                        }
                        break;
                    case EYEBAG:
                        if (currentMode == MaquiagemItem.Modes.EYEBAG) {
                            mainSeekBar.setProgress(0);
                        }
                        break;
                    case NOSE_BEAUTY:
                        if (currentMode == MaquiagemItem.Modes.NOSE_BEAUTY) {
                            mainSeekBar.setProgress(0);
                        }
                        break;

                    // Eyebrow resets both sliders to their start value of 90 and turns off the
                    // view's eyebrow layer.
                    case EYEBROW:
                        eyebrowColorIndex = 0;
                        eyebrowPatternIndex = 0;
                        maquiagemView.isEyebrowEnabled = false;
                        eyebrowColorAdapter.setSelectedPosition(eyebrowColorIndex, false);
                        eyebrowPatternAdapter.setSelectedPosition(eyebrowPatternIndex, false);
                        if (currentMode == MaquiagemItem.Modes.EYEBROW) {
                            multiSeekBar1.setProgress(90);
                            brightSeekBar.setProgress(90);
                        }
                        break;

                    case EYELASH:
                        eyelashColorIndex = 0;
                        eyelashPatternIndex = 0;
                        maquiagemView.isEyelashEnabled = false;
                        eyelashColorAdapter.setSelectedPosition(eyelashColorIndex, false);
                        eyelashPatternAdapter.setSelectedPosition(eyelashPatternIndex, false);
                        if (currentMode == MaquiagemItem.Modes.EYELASH) {
                            mainSeekBar.setProgress(50);
                        }
                        break;

                    case EYELID:
                        eyelidColorIndex = 0;
                        eyelidPatternIndex = 0;
                        eyelidColorAdapter.setSelectedPosition(eyelidColorIndex, false);
                        eyelidPatternAdapter.setSelectedPosition(eyelidPatternIndex, false);
                        if (currentMode == MaquiagemItem.Modes.EYELID) {
                            mainSeekBar.setProgress(50);
                        }
                        break;

                    case EYELINE:
                        eyelineColorIndex = 0;
                        eyelinePatternIndex = 0;
                        maquiagemView.isEyelineEnabled = false;
                        eyelineColorAdapter.setSelectedPosition(eyelineColorIndex, false);
                        eyelinePatternAdapter.setSelectedPosition(eyelinePatternIndex, false);
                        if (currentMode == MaquiagemItem.Modes.EYELINE) {
                            mainSeekBar.setProgress(50);
                        }
                        break;

                    // Other modes, such as ACNE, FACE_SLIM, AUTO_BEAUTY and the manual landmark
                    // modes, are only moved to redo, with no UI change.
                    default:
                        break;
                }

                // Inserting at index 0 makes redo undo-ordered. Store [A, B]: the first undo gives
                // redo [B], the second gives [A, B], and redo then restores A before B.
                if(redoItems != null)
                redoItems.add(0, item);
                items.remove(item);
                // The replay runs with reset and detection so the renderer no longer shows the
                // removed item.
                applyModeItems(currentMode, true, true);
            }
        });

        /* REDO BUTTON */
        findViewById(R.id.maq_button_redo).setOnClickListener(new View.OnClickListener() {
            // Redo restores the item most recently undone. It puts its palette positions and
            // slider values back, appends it to the store, and replays with reset.
            @Override
            public void onClick(View v) {

                List<MaquiagemItem> currentItems = itemStore.getItems();
                if (redoItems == null || redoItems.size() == 0)
                    return;
                // Index 0 holds the latest undo because undo inserts at the front.
                MaquiagemItem item = redoItems.get(0);
                switch (item.getMode()) {
                    // The palette indices are restored from the item itself, so the highlight
                    // matches what the item renders.
                    case LIP_COLOR:
                        lipColorIndex = item.getColorIndex();
                        lipColorAdapter.setSelectedPosition(lipColorIndex, false);
                        if (currentMode == MaquiagemItem.Modes.LIP_COLOR) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case FACE_BASE_COLOR:
                        baseColorIndex = item.getColorIndex();
                        baseColorPicker.setSelectedPosition(baseColorIndex, false);
                        if (currentMode == MaquiagemItem.Modes.FACE_BASE_COLOR) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case EYECOLOR:
                        eyeColorIndex = item.getColorIndex();
                        maquiagemView.isEyeEnabled = true;
                        eyeColorAdapter.setSelectedPosition(eyeColorIndex, false);
                        if (currentMode == MaquiagemItem.Modes.EYECOLOR) {
                            multiSeekBar1.setProgress(item.getIntensity());
                        }
                        break;
                    case FACE_BLUSH:
                        blushColorIndex = item.getColorIndex();
                        blushPatternIndex = item.getPatternIndex();
                        blushColorAdapter.setSelectedPosition(blushColorIndex, false);
                        blushPatternAdapter.setSelectedPosition(blushPatternIndex, false);
                        if (currentMode == MaquiagemItem.Modes.FACE_BLUSH) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case EYEBROW:
                        eyebrowColorIndex = item.getColorIndex();
                        eyebrowPatternIndex = item.getPatternIndex();
                        maquiagemView.isEyebrowEnabled = true;
                        eyebrowColorAdapter.setSelectedPosition(eyebrowColorIndex, false);
                        eyebrowPatternAdapter.setSelectedPosition(eyebrowPatternIndex, false);

                        if (currentMode == MaquiagemItem.Modes.EYEBROW) {
                            multiSeekBar1.setProgress(item.getIntensity());
                            brightSeekBar.setProgress(item.getSecondaryIntensity());
                        }
                        break;
                    case EYELASH:
                        eyelashColorIndex = item.getColorIndex();
                        eyelashPatternIndex = item.getPatternIndex();
                        maquiagemView.isEyelashEnabled = true;
                        eyelashColorAdapter.setSelectedPosition(eyelashColorIndex, false);
                        eyelashPatternAdapter.setSelectedPosition(eyelashPatternIndex, false);
                        if (currentMode == MaquiagemItem.Modes.EYELASH) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case EYELINE:
                        eyelineColorIndex = item.getColorIndex();
                        eyelinePatternIndex = item.getPatternIndex();
                        maquiagemView.isEyelineEnabled = true;
                        eyelineColorAdapter.setSelectedPosition(eyelineColorIndex, false);
                        eyelinePatternAdapter.setSelectedPosition(eyelinePatternIndex, false);
                        if (currentMode == MaquiagemItem.Modes.EYELINE) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case EYELID:
                        eyelidColorIndex = item.getColorIndex();
                        eyelidPatternIndex = item.getPatternIndex();
                        eyelidColorAdapter.setSelectedPosition(eyelidColorIndex, false);
                        eyelidPatternAdapter.setSelectedPosition(eyelidPatternIndex, false);
                        if (currentMode == MaquiagemItem.Modes.EYELID) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case CONTOUR:
                        contourColorIndex = item.getColorIndex();
                        contourPatternIndex = item.getPatternIndex();
                        contourColorAdapter.setSelectedPosition(contourColorIndex, false);
                        contourPatternAdapter.setSelectedPosition(contourPatternIndex,false);
                        if (currentMode == MaquiagemItem.Modes.CONTOUR) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case FACE_SMOOTH:
                        if (currentMode == MaquiagemItem.Modes.FACE_SMOOTH) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case EYE_ENLARGE:
                        if (currentMode == MaquiagemItem.Modes.EYE_ENLARGE) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case TOOTH_COLOR:
                        if (currentMode == MaquiagemItem.Modes.TOOTH_COLOR) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case EYE_BRIGHT:
                        if (currentMode == MaquiagemItem.Modes.EYE_BRIGHT) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case EYEBAG:
                        if (currentMode == MaquiagemItem.Modes.EYEBAG) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    case NOSE_BEAUTY:
                        if (currentMode == MaquiagemItem.Modes.NOSE_BEAUTY) {
                            mainSeekBar.setProgress(item.getIntensity());
                        }
                        break;
                    default:
                        break;
                }
                // Appending puts the item back at the end, where undo took it from.
                if (currentItems != null) {
                    currentItems.add(item);
                }
                redoItems.remove(item);
                // Same replay as undo, so the renderer shows the restored item.
                applyModeItems(currentMode, true, true);
            }
        });

        /* RESET BUTTON */
        findViewById(R.id.maq_button_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a face this falls back to showDetectFailedToast, the same as the landmarks button.
                if(!hasFace)
                    showDetectFailedToast(MaqLayoutActivity.this);
                else
                    showResetDialog(MaqLayoutActivity.this);
            }
        });

        /* COMPARE BUTTON*/
        findViewById(R.id.maq_button_compare).setOnTouchListener(new View.OnTouchListener() {
            // Returning true keeps the touch stream, so the ACTION_UP that clears isCompare
            // reaches this listener. The view is redrawn on press and on release.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setPressed(true);
                    maquiagemView.isCompare = true;
                    maquiagemView.invalidate();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setPressed(false);
                    maquiagemView.isCompare = false;
                    maquiagemView.invalidate();
                }
                return true;
            }
        });

        // Container for the landmark editor. Each tap brings it to the front after the fragment is
        // placed.
        final FrameLayout l = findViewById(R.id.maq_manual_landmark_container);

        landmarksButton = findViewById(R.id.maq_button_landmarks);
        landmarksButton.setOnClickListener(new View.OnClickListener() {
            // Opens a new landmark editor with the current face, view, items and mode. The back
            // stack entry makes back and the apply/back buttons pop it instead of offering to
            // save.
            @Override
            public void onClick(View v) {
                if (!hasFace) {
                    showDetectFailedToast(MaqLayoutActivity.this);
                    return;
                }

                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setMaquiagemView(maquiagemView);
                maquiagemModel.setFace(face);

                // Each tap creates a new fragment, so an earlier editor's state is not reused.
                manualLandmarkFragment = ManualLandmarkFragment.newInstance(
                        maquiagemModel, itemStore.getItems(), currentMode);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                transaction.replace(R.id.maq_manual_landmark_container, manualLandmarkFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                l.bringToFront();
            }
        });

        // Starts on child 12, the panel shown for tools without a palette.
        viewFlipper = findViewById(R.id.beauty_view_flipper);
        viewFlipper.setDisplayedChild(12);
        viewFlipper.bringToFront();

        // The add order here defines the tab positions highlightTab uses.
        beautyButtons.add(findViewById(R.id.beauty_button_auto));
        beautyButtons.add(findViewById(R.id.beauty_button_eyecolor));
        beautyButtons.add(findViewById(R.id.beauty_button_eyelash));
        beautyButtons.add(findViewById(R.id.beauty_button_eyebrow));
        beautyButtons.add(findViewById(R.id.beauty_button_eyeline));
        beautyButtons.add(findViewById(R.id.beauty_button_eyelid));
        beautyButtons.add(findViewById(R.id.beauty_button_lips));
        beautyButtons.add(findViewById(R.id.beauty_button_nose));
        beautyButtons.add(findViewById(R.id.beauty_button_contour));
        beautyButtons.add(findViewById(R.id.beauty_button_teeth));
        beautyButtons.add(findViewById(R.id.beauty_button_blush));
        beautyButtons.add(findViewById(R.id.beauty_button_base));
        beautyButtons.add(findViewById(R.id.beauty_button_skin));
        beautyButtons.add(findViewById(R.id.beauty_button_acne));
        beautyButtons.add(findViewById(R.id.beauty_button_slim));
        beautyButtons.add(findViewById(R.id.beauty_button_eye_bag));
        beautyButtons.add(findViewById(R.id.beauty_button_enlarge));
        beautyButtons.add(findViewById(R.id.beauty_button_brighten));

        /*AUTO BEAUTY*/
        MaqHelper.PatternPaletteAuto[] autoPatterns = MaqHelper.PatternPaletteAuto.values();
        // Resources are taken in PatternPaletteAuto order, so an adapter position is also the
        // preset number passed to applyPreset and the index logMakeupItems looks up.
        int[] autoPatternResources = new int[autoPatterns.length];
        for (int i = 0; i < autoPatterns.length; i++) {
            autoPatternResources[i] = autoPatterns[i].getPatternCode();
        }

        autoBeautyControl = new AutoPatternAdapter(autoPatternResources, true, originalBitmap);
        autoBeautyControl.setOnItemSelectedListener(new AutoPatternAdapter.OnItemSelectedListener() {
            // Picking a preset deletes every item except manual landmark edits, so a preset starts
            // from an empty list while the user's landmark corrections stay. It then builds the
            // preset, sets the slider to 75 and applies with detection and no reset.
            @Override
            public void onItemSelected(int pos) {
                for (Iterator<MaquiagemItem> iterator = itemStore.getItems().iterator(); iterator.hasNext(); ) {
                    MaquiagemItem item = iterator.next();
                    if (item.getMode() != MaquiagemItem.Modes.MANUAL_UPDATE_LANDMARK) {
                        iterator.remove();
                    }
                }
                autoBeautyIndex = pos;
                applyPreset(MaqLayoutActivity.this, pos);
                // Auto presets are controlled with mainSeekBar, which starts at 75 on each
                // selection.
                mainSeekBar.setProgress(75);
                // currentMode is AUTO_BEAUTY when this palette is shown, so applyModeItems applies
                // every item in the rebuilt list.
                applyModeItems(currentMode, true, false);
                // A new preset replaces the history, so earlier undone items can no longer be
                // redone.
                if(redoItems != null)
                redoItems.clear();
            }
        });
        // Every palette below uses the same setup: a horizontal LinearLayoutManager, its adapter
        // and a DefaultItemAnimator.
        RecyclerView autoRecyclerView = findViewById(R.id.maq_auto_retouch_recycler_view);

        LinearLayoutManager autoRecyclerViewLayoutManager = new LinearLayoutManager(context);
        autoRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        autoRecyclerView.setLayoutManager(autoRecyclerViewLayoutManager);
        autoRecyclerView.setAdapter(autoBeautyControl);
        autoRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* LIP COLOR */
        /*********************************************************************************************************************/

        MaqHelper.ColorPaletteLip[] colorPalleteLips = MaqHelper.ColorPaletteLip.values();
        // Colours are taken in ColorPaletteLip order, so the adapter position is the item's colour
        // index, which logMakeupItems maps back with values()[index].
        int[] colorPalleteLipColors = new int[colorPalleteLips.length];
        for(int i = 0; i < colorPalleteLips.length; i++) {
            colorPalleteLipColors[i] = colorPalleteLips[i].getColorCode();
        }

        lipColorAdapter = new ColorAdapter(colorPalleteLipColors);
        lipColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            // The first pick creates the lip item at intensity 50 and moves the slider to match.
            // Later picks change only the colour and keep the user's intensity.
            @Override
            public void onItemSelected(int pos) {
                lipColorIndex = pos;
                MaquiagemItem lipColorItem = itemStore.getItem(MaquiagemItem.Modes.LIP_COLOR);
                if (lipColorItem == null) {
                    lipColorItem = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 50);
                    lipColorItem.setColorIndex(pos);
                    mainSeekBar.setProgress(50);
                    itemStore.addItem(lipColorItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    lipColorItem.setColorIndex(pos);
                    applyModeItems(currentMode, true, false);
                }
                // Every palette pick clears redoItems, so redo works only across consecutive
                // undos.
                if(redoItems != null)
                redoItems.clear();

            }
        });

        RecyclerView lipRecyclerView = findViewById(R.id.maq_lip_color_recycler_view);
        LinearLayoutManager lipRecyclerViewLayoutManager = new LinearLayoutManager(context);
        lipRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lipRecyclerView.setLayoutManager(lipRecyclerViewLayoutManager);
        lipRecyclerView.setAdapter(lipColorAdapter);
        lipRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* FACE BASE COLOR */
        /*********************************************************************************************************************/

        MaqHelper.ColorPaletteFoundation[] colorPaletteFoundations = MaqHelper.ColorPaletteFoundation.values();
        int[] colorPalletteFoundationColors = new int[colorPaletteFoundations.length];
        for( int i = 0; i < colorPaletteFoundations.length; i++ ) {
            colorPalletteFoundationColors[i] = colorPaletteFoundations[i].getColorCode();
        }

        baseColorPicker = new ColorAdapter(colorPalletteFoundationColors);
        baseColorPicker.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            // Same as the lip palette, but a new base item and the slider start at 25.
            @Override
            public void onItemSelected(int pos) {
                baseColorIndex = pos;

                MaquiagemItem faceBaseColorItem = itemStore.getItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
                if (faceBaseColorItem == null) {
                    faceBaseColorItem = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 25);
                    faceBaseColorItem.setColorIndex(pos);
                    mainSeekBar.setProgress(25);
                    itemStore.addItem(faceBaseColorItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    faceBaseColorItem.setColorIndex(pos);
                    applyModeItems(currentMode, true, false);
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });
        RecyclerView foundationRecyclerView = findViewById(R.id.maq_foundation_color_recycler_view);
        LinearLayoutManager foundationRecyclerViewLayoutManager = new LinearLayoutManager(context);
        foundationRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        foundationRecyclerView.setLayoutManager(foundationRecyclerViewLayoutManager);
        foundationRecyclerView.setAdapter(baseColorPicker);
        foundationRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* EYE COLOR */
        /*********************************************************************************************************************/

        MaqHelper.ColorPaletteEyeColor[] colorPaletteEyeColors = MaqHelper.ColorPaletteEyeColor.values();
        int[] eyeColorResIds = new int[colorPaletteEyeColors.length];
        for(int i = 0; i < colorPaletteEyeColors.length; i++) {
            eyeColorResIds[i] = colorPaletteEyeColors[i].getColorCode();
        }

        eyeColorAdapter = new ColorAdapter(eyeColorResIds);
        eyeColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            // A new eye colour item starts at 75/50, and both sliders are moved to match. An
            // existing item skips applyModeItems: only eyePaint is changed and one render is asked
            // for.
            @Override
            public void onItemSelected(int pos) {
                eyeColorIndex = pos;
                MaquiagemItem eyeColorItem = itemStore.getItem(MaquiagemItem.Modes.EYECOLOR);
                if (eyeColorItem == null) {
                    eyeColorItem = new MaquiagemItem(MaquiagemItem.Modes.EYECOLOR, 75, 50);
                    eyeColorItem.setColorIndex(pos);
                    multiSeekBar1.setProgress(75);
                    brightSeekBar.setProgress(50);
                    itemStore.addItem(eyeColorItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyeColorItem.setColorIndex(pos);
                    Paint paint = maquiagemView.eyePaint;
                    // Alpha is intensity times 1.5, so 75 gives 112.
                    paint.setAlpha((int) (eyeColorItem.getIntensity() * 1.5f));
                    // LightingColorFilter multiplies each pixel by the palette colour and adds 0,
                    // tinting the eye layer with the chosen colour.
                    paint.setColorFilter(new LightingColorFilter(MaqHelper.ColorPaletteEyeColor.values()[eyeColorItem.getColorIndex()].getColorCode(), 0));
                    if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                        MaquiagemModel maquiagemModel = new MaquiagemModel(handler);
                        maquiagemFragment.getRenderer().render(maquiagemModel);
                    }
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });

        RecyclerView eyeRecyclerView = findViewById(R.id.maq_eye_color_recycler_view);
        LinearLayoutManager eyeRecyclerViewLayoutManager = new LinearLayoutManager(context);
        eyeRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eyeRecyclerView.setLayoutManager(eyeRecyclerViewLayoutManager);
        eyeRecyclerView.setAdapter(eyeColorAdapter);
        eyeRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* BLUSH */
        /*********************************************************************************************************************/

        MaqHelper.PatternPaletteBlush[] patternPaletteBlushes = MaqHelper.PatternPaletteBlush.values();
        // Patterns are taken in PatternPaletteBlush order, so the position is the blush pattern
        // index.
        int[] patternPaletteBlushResIds = new int[patternPaletteBlushes.length];
        for(int i = 0; i < patternPaletteBlushResIds.length; i++) {
            patternPaletteBlushResIds[i] = patternPaletteBlushes[i].getPatternCode();
        }

        blushSwitcher = findViewById(R.id.maq_blush_rec_container);
        blushColorLabel = findViewById(R.id.maq_blush_color_label);
        blushPatternLabel = findViewById(R.id.maq_blush_pattern_label);


        blushPatternAdapter = new PatternAdapter(patternPaletteBlushResIds, true);
        blushPatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
            // Pattern and colour are kept consistent. Pattern 0 forces colour 0. Any other pattern
            // with colour 0 raises the colour to 1, while a non-zero colour is kept. The colour
            // palette highlight follows.
            @Override
            public void onItemSelected(int pos) {
                blushPatternIndex = pos;
                if (pos == 0) {
                    blushColorIndex = 0;
                } else {
                    blushColorIndex = blushColorIndex == 0 ? 1 : blushColorIndex;
                }
                blushColorAdapter.setSelectedPosition(blushColorIndex, false);
                MaquiagemItem blushItem = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                // A first pick creates the blush item with intensity 50 and colour 1, and moves
                // the slider to 50.
                if (blushItem == null) {
                    blushItem = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 50);
                    blushItem.setPatternIndex(pos);
                    blushItem.setColorIndex(1);
                    mainSeekBar.setProgress(50);
                    itemStore.addItem(blushItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    // An existing item takes both the new pattern and the possibly adjusted colour
                    // index.
                    blushItem.setPatternIndex(pos);
                    blushItem.setColorIndex(blushColorIndex);
                    applyModeItems(currentMode, true, false);
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });

        RecyclerView blushPatternRecyclerView = findViewById(R.id.maq_blush_pattern_recycler_view);
        RecyclerView.ItemAnimator itemAnimator = blushPatternRecyclerView.getItemAnimator();

        itemAnimator.setChangeDuration(0L);
        LinearLayoutManager blushPatternRecyclerViewLayoutManager = new LinearLayoutManager(context);
        blushPatternRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        blushPatternRecyclerView.setLayoutManager(blushPatternRecyclerViewLayoutManager);
        blushPatternRecyclerView.setAdapter(blushPatternAdapter);
        blushPatternRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Colours are taken in ColorPaletteBlush order, so the position is the blush colour index.
        final MaqHelper.ColorPaletteBlush[] colorPaletteBlushes = MaqHelper.ColorPaletteBlush.values();
        int[] colorPaletteBlushColorResIds = new int[colorPaletteBlushes.length];
        for (int i = 0; i < colorPaletteBlushes.length; i++) {
            colorPaletteBlushColorResIds[i] = colorPaletteBlushes[i].getColorCode();
        }

        blushColorAdapter = new ColorAdapter(colorPaletteBlushColorResIds);
        blushColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            // Mirror of the pattern rule. Colour 0 forces pattern 0, and any other colour with
            // pattern 0 raises the pattern to 2. For example, with pattern 0 and a pick of colour
            // 4, the pattern becomes 2.
            @Override
            public void onItemSelected(int pos) {
                blushColorIndex = pos;
                if (pos == 0) {
                    blushPatternIndex = 0;
                } else {
                    blushPatternIndex = blushPatternIndex == 0 ? 2 : blushPatternIndex;
                }
                blushPatternAdapter.setSelectedPosition(blushPatternIndex, false);
                MaquiagemItem blushItem = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                // A new blush item from a colour pick starts with pattern 2 and intensity 50.
                if (blushItem == null) {
                    blushItem = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 50);
                    blushItem.setColorIndex(pos);
                    blushItem.setPatternIndex(2);
                    mainSeekBar.setProgress(50);
                    itemStore.addItem(blushItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    blushItem.setColorIndex(pos);
                    blushItem.setPatternIndex(blushPatternIndex);
                    applyModeItems(currentMode, true, false);
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });

        RecyclerView blushColorRecyclerView = findViewById(R.id.maq_blush_color_recycler_view);

        RecyclerView.ItemAnimator blushColorItemAnimator = blushColorRecyclerView.getItemAnimator();
        blushColorItemAnimator.setChangeDuration(0L);
        LinearLayoutManager blushColorRecyclerViewLayoutManager = new LinearLayoutManager(context);
        blushColorRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        blushColorRecyclerView.setLayoutManager(blushColorRecyclerViewLayoutManager);
        blushColorRecyclerView.setAdapter(blushColorAdapter);
        blushColorRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // customSeekBar uses the shared listener, which reads it only in FACE_SLIM mode.
        customSeekBar = findViewById(R.id.customSeekBar);
        customSeekBar.setOnSeekBarChangeListener(seekBarListener);

        // This slider has its own listener. It only passes its last value to setRadiusScale when
        // the finger lifts, and it touches no item.
        SeekBar radiusSeekBar = findViewById(R.id.maq_custom_seekbar);
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                progress = p;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                maquiagemView.setRadiusScale(progress);
            }
        });

        /*********************************************************************************************************************/
        /* EYELASH */
        /*********************************************************************************************************************/

        eyelashSwitcher = findViewById(R.id.maq_eyelash_rec_container);
        // The eyelash panel opens on its pattern list, with the pattern caption highlighted.
        eyelashSwitcher.setDisplayedChild(1);
        eyelashColorLabel = findViewById(R.id.maq_eyelash_color_label);
        eyelashPatternLabel = findViewById(R.id.maq_eyelash_pattern_label);
        eyelashColorLabel.setBackgroundResource(0);
        eyelashPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);

        eyelashPatternAdapter = new PatternAdapter(MaqHelper.eyelashResources, false);
        eyelashPatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
            // Same coupling as blush, except a non-zero pattern raises colour 0 to 1. A new item
            // starts at intensity 75 with colour 1, and patternSelected is true after a pattern
            // pick.
            @Override
            public void onItemSelected(int pos) {
                eyelashPatternIndex = pos;
                if (pos == 0) {
                    eyelashColorIndex = 0;
                } else {
                    eyelashColorIndex = eyelashColorIndex == 0 ? 1 : eyelashColorIndex;
                }
                eyelashColorAdapter.setSelectedPosition(eyelashColorIndex, false);
                MaquiagemItem eyelashItem = itemStore.getItem(MaquiagemItem.Modes.EYELASH);
                if (eyelashItem == null) {
                    eyelashItem = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 75);
                    eyelashItem.setPatternIndex(pos);
                    eyelashItem.setColorIndex(1);
                    eyelashItem.patternSelected = true;
                    mainSeekBar.setProgress(75);
                    itemStore.addItem(eyelashItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyelashItem.patternSelected = true;
                    eyelashItem.setPatternIndex(pos);
                    eyelashItem.setColorIndex(eyelashColorIndex);
                    applyModeItems(currentMode, true, false);
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });
        RecyclerView eyelashRecyclerView = findViewById(R.id.maq_eyelash_pattern_recycler_view);
        RecyclerView.ItemAnimator eyelashAnimator = eyelashRecyclerView.getItemAnimator();

        eyelashAnimator.setChangeDuration(0L);
        LinearLayoutManager eyelashRecyclerViewLayoutManager = new LinearLayoutManager(context);
        eyelashRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eyelashRecyclerView.setLayoutManager(eyelashRecyclerViewLayoutManager);
        eyelashRecyclerView.setAdapter(eyelashPatternAdapter);
        eyelashRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Colours are taken in ColorPaletteEyelash order. The eyeliner colour palette reuses this
        // array, so both tools index the same enum.
        MaqHelper.ColorPaletteEyelash[] colorPaletteEyelashes = MaqHelper.ColorPaletteEyelash.values();
        int[] colorPaletteEyelashResource = new int[colorPaletteEyelashes.length];
        for (int i = 0; i < colorPaletteEyelashes.length; i++)
            colorPaletteEyelashResource[i] = colorPaletteEyelashes[i].getColorCode();

        eyelashColorAdapter = new ColorAdapter(colorPaletteEyelashResource);
        eyelashColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            // A colour pick sets patternSelected to false. A new item starts at intensity 50 with
            // pattern 1. An existing item only gets a new paint tint and alpha plus one render,
            // without re-applying items.
            @Override
            public void onItemSelected(int pos) {
                eyelashColorIndex = pos;
                if (pos == 0){
                    eyelashPatternIndex = 0;
                }
                else {
                    eyelashPatternIndex = eyelashPatternIndex == 0 ? 1 : eyelashPatternIndex;
                }
                eyelashPatternAdapter.setSelectedPosition(eyelashPatternIndex, false);
                MaquiagemItem eyelashItem = itemStore.getItem(MaquiagemItem.Modes.EYELASH);
                if (eyelashItem == null) {
                    eyelashItem = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 50);
                    eyelashItem.setColorIndex(pos);
                    eyelashItem.setPatternIndex(1);
                    eyelashItem.patternSelected = false;
                    mainSeekBar.setProgress(50);
                    itemStore.addItem(eyelashItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyelashItem.patternSelected = false;
                    eyelashItem.setColorIndex(pos);
                    eyelashItem.setPatternIndex(eyelashPatternIndex);
                    Paint paint = maquiagemView.eyelashPaint;
                    paint.setAlpha((int) (eyelashItem.getIntensity() * 2.55f));
                    // SRC_ATOP draws the palette colour only where the lash image has pixels,
                    // keeping the image's own alpha.
                    paint.setColorFilter(new PorterDuffColorFilter(MaqHelper.ColorPaletteEyelash.values()[eyelashItem.getColorIndex()].getColorCode(), PorterDuff.Mode.SRC_ATOP));
                    if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                        MaquiagemModel maquiagemModel = new MaquiagemModel(handler);
                        maquiagemFragment.getRenderer().render(maquiagemModel);
                    }
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });

        RecyclerView eyelashC = findViewById(R.id.maq_eyelash_color_recycler_view);
        RecyclerView.ItemAnimator eyelashColorItemAnimator = eyelashC.getItemAnimator();

        eyelashColorItemAnimator.setChangeDuration(0L);
        LinearLayoutManager eyelashCLayoutManager = new LinearLayoutManager(context);
        eyelashCLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eyelashC.setLayoutManager(eyelashCLayoutManager);
        eyelashC.setAdapter(eyelashColorAdapter);
        eyelashC.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* EYEBROW */
        /*********************************************************************************************************************/

        eyebrowSwitcher = findViewById(R.id.maq_eyebrow_rec_container);
        // The eyebrow panel opens on its pattern list, with the pattern caption highlighted.
        eyebrowSwitcher.setDisplayedChild(1);
        eyebrowColorLabel = findViewById(R.id.maq_eyebrow_color_label);
        eyebrowPatternLabel = findViewById(R.id.maq_eyebrow_pattern_label);
        eyebrowColorLabel.setBackgroundResource(0);
        eyebrowPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);


        eyebrowPatternAdapter = new PatternAdapter(MaqHelper.eyebrowResources, false);
        eyebrowPatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
            // Same coupling rule. A new eyebrow item starts at 90/90, and both sliders are moved
            // to 90.
            @Override
            public void onItemSelected(int pos) {
                eyebrowPatternIndex = pos;
                if (pos == 0){
                    eyebrowColorIndex = 0;
                }
                else {
                    eyebrowColorIndex = eyebrowColorIndex == 0 ? 1 : eyebrowColorIndex;
                }
                eyebrowColorAdapter.setSelectedPosition(eyebrowColorIndex,false);
                MaquiagemItem eyebrowPatternItem = itemStore.getItem(MaquiagemItem.Modes.EYEBROW);
                if (eyebrowPatternItem == null) {
                    eyebrowPatternItem = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 90, 90);
                    eyebrowPatternItem.setPatternIndex(pos);
                    eyebrowPatternItem.setColorIndex(1);
                    eyebrowPatternItem.patternSelected = true;
                    multiSeekBar1.setProgress(90);
                    brightSeekBar.setProgress(90);
                    itemStore.addItem(eyebrowPatternItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyebrowPatternItem.patternSelected = true;
                    eyebrowPatternItem.setPatternIndex(pos);
                    eyebrowPatternItem.setColorIndex(eyebrowColorIndex);
                    applyModeItems(currentMode, true, false);
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });
        RecyclerView eyebrowPatternRecyclerView = findViewById(R.id.maq_eyebrow_pattern_recycler_view);
        RecyclerView.ItemAnimator eyebrowPatternRecyclerViewItemAnimator = eyebrowPatternRecyclerView.getItemAnimator();

        eyebrowPatternRecyclerViewItemAnimator.setChangeDuration(0L);
        LinearLayoutManager eyebrowPatternRecyclerViewLayoutManager = new LinearLayoutManager(context);
        eyebrowPatternRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eyebrowPatternRecyclerView.setLayoutManager(eyebrowPatternRecyclerViewLayoutManager);
        eyebrowPatternRecyclerView.setAdapter(eyebrowPatternAdapter);
        eyebrowPatternRecyclerView.setItemAnimator(new DefaultItemAnimator());

        MaqHelper.ColorPaletteEyebrow[] colorPaletteEyebrows = MaqHelper.ColorPaletteEyebrow.values();
        int[] eyebrowColors = new int[colorPaletteEyebrows.length];
        for (int i = 0; i < colorPaletteEyebrows.length; i++) {
            eyebrowColors[i] = colorPaletteEyebrows[i].getColorCode();
        }

        eyebrowColorAdapter = new ColorAdapter(eyebrowColors);
        eyebrowColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            // A colour pick changes an existing eyebrow's tint in place and renders once. A new
            // item starts at 90/90 with pattern 1.
            @Override
            public void onItemSelected(int pos) {
                eyebrowColorIndex = pos;
                if (pos == 0) {
                    eyebrowPatternIndex = 0;
                } else {
                    eyebrowPatternIndex = eyebrowPatternIndex == 0 ? 1 : eyebrowPatternIndex;
                }
                eyebrowPatternAdapter.setSelectedPosition(eyebrowPatternIndex, false);
                MaquiagemItem eyebrowPatternItem = itemStore.getItem(MaquiagemItem.Modes.EYEBROW);
                if (eyebrowPatternItem == null) {
                    eyebrowPatternItem = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 90, 90);
                    eyebrowPatternItem.setColorIndex(pos);
                    eyebrowPatternItem.setPatternIndex(1);
                    eyebrowPatternItem.patternSelected = false;
                    multiSeekBar1.setProgress(90);
                    brightSeekBar.setProgress(90);
                    itemStore.addItem(eyebrowPatternItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyebrowPatternItem.patternSelected = false;
                    eyebrowPatternItem.setColorIndex(pos);
                    eyebrowPatternItem.setPatternIndex(eyebrowPatternIndex);
                    // The eyebrow tint uses SRC_ATOP with the palette colour at the item's colour
                    // index.
                    maquiagemView.eyebrowPaint.setColorFilter(new PorterDuffColorFilter(MaqHelper.ColorPaletteEyebrow.values()[eyebrowPatternItem.getColorIndex()].getColorCode(), PorterDuff.Mode.SRC_ATOP));
                    if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                        MaquiagemModel maquiagemModel = new MaquiagemModel(handler);
                        maquiagemFragment.getRenderer().render(maquiagemModel);
                    }
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });
        RecyclerView eyebrowRecyclerView = findViewById(R.id.maq_eyebrow_color_recycler_view);
        RecyclerView.ItemAnimator eyebrowRecyclerViewItemAnimator = eyebrowRecyclerView.getItemAnimator();

        eyebrowRecyclerViewItemAnimator.setChangeDuration(0L);
        LinearLayoutManager eyebrowRecyclerViewLayoutManager = new LinearLayoutManager(context);
        eyebrowRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eyebrowRecyclerView.setLayoutManager(eyebrowRecyclerViewLayoutManager);
        eyebrowRecyclerView.setAdapter(eyebrowColorAdapter);
        eyebrowRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* EYELID */
        /*********************************************************************************************************************/
        MaqHelper.PatternPaletteEyelid[] patternPaletteEyelids = MaqHelper.PatternPaletteEyelid.values();
        // Patterns are taken in PatternPaletteEyelid order, so the position is the eyelid pattern
        // index.
        int[] patternPaletteEyelidResIds = new int[patternPaletteEyelids.length];
        for(int i = 0; i < patternPaletteEyelids.length; i++) {
            patternPaletteEyelidResIds[i] = patternPaletteEyelids[i].getPatternCode();
        }

        eyelidSwitcher = findViewById(R.id.maq_eyelid_rec_container);
        // The eyelid panel opens on its pattern list, with the pattern caption highlighted.
        eyelidSwitcher.setDisplayedChild(1);
        eyelidColorLabel = findViewById(R.id.maq_eyelid_color_label);
        eyelidPatternLabel = findViewById(R.id.maq_eyelid_pattern_label);
        eyelidColorLabel.setBackgroundResource(0);
        eyelidPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);

        eyelidPatternAdapter = new PatternAdapter(patternPaletteEyelidResIds,true);
        eyelidPatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
            // Same coupling rule. A new eyelid item starts at intensity 75 with colour 1. Unlike
            // eyelash, every change here goes through applyModeItems.
            @Override
            public void onItemSelected(int pos) {
                eyelidPatternIndex = pos;
                if (pos == 0) {
                    eyelidColorIndex = 0;
                } else {
                    eyelidColorIndex = eyelidColorIndex == 0 ? 1 : eyelidColorIndex;
                }
                eyelidColorAdapter.setSelectedPosition(eyelidColorIndex, false);
                MaquiagemItem eyelidItem = itemStore.getItem(MaquiagemItem.Modes.EYELID);
                if (eyelidItem == null) {
                    eyelidItem = new MaquiagemItem(MaquiagemItem.Modes.EYELID, 75);
                    eyelidItem.setPatternIndex(pos);
                    eyelidItem.setColorIndex(1);
                    eyelidItem.patternSelected = true;
                    mainSeekBar.setProgress(75);
                    itemStore.addItem(eyelidItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyelidItem.patternSelected = true;
                    eyelidItem.setPatternIndex(pos);
                    eyelidItem.setColorIndex(eyelidColorIndex);
                    applyModeItems(currentMode, true, false);
                }
                if(redoItems != null)
                    redoItems.clear();
            }
        });

        RecyclerView eyelidPattern = findViewById(R.id.maq_eyelid_pattern_recycler_view);
        RecyclerView.ItemAnimator eyelidAnimator = eyelidPattern.getItemAnimator();

        eyelidAnimator.setChangeDuration(0L);
        LinearLayoutManager eyelidPatternLayoutManager = new LinearLayoutManager(context);
        eyelidPatternLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eyelidPattern.setLayoutManager(eyelidPatternLayoutManager);
        eyelidPattern.setAdapter(eyelidPatternAdapter);
        eyelidPattern.setItemAnimator(new DefaultItemAnimator());

        // The eyelid colour list is a PatternAdapter over MaqHelper.shadowResources, and its
        // position is the eyelid colour index.
        eyelidColorAdapter = new PatternAdapter(MaqHelper.shadowResources, true);
        eyelidColorAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
            // A colour pick forces pattern 0 for colour 0, otherwise raises pattern 0 to 1. A new
            // item starts at intensity 50 with pattern 1.
            @Override
            public void onItemSelected(int pos) {
                eyelidColorIndex = pos;
                if (pos == 0){
                    eyelidPatternIndex = 0;
                }
                else {
                    eyelidPatternIndex = eyelidPatternIndex == 0 ? 1 : eyelidPatternIndex;
                }
                eyelidPatternAdapter.setSelectedPosition(eyelidPatternIndex,false);
                MaquiagemItem eyelidItem = itemStore.getItem(MaquiagemItem.Modes.EYELID);
                if (eyelidItem == null) {
                    eyelidItem = new MaquiagemItem(MaquiagemItem.Modes.EYELID, 50);
                    eyelidItem.setColorIndex(pos);
                    eyelidItem.setPatternIndex(1);
                    eyelidItem.patternSelected = false;
                    mainSeekBar.setProgress(50);
                    itemStore.addItem(eyelidItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyelidItem.patternSelected = false;
                    eyelidItem.setColorIndex(pos);
                    eyelidItem.setPatternIndex(eyelidPatternIndex);
                    applyModeItems(currentMode, true, false);
                }
                if(redoItems != null)
                    redoItems.clear();
            }
        });

        RecyclerView eyelidColor = findViewById(R.id.maq_eyelid_color_recycler_view);
        RecyclerView.ItemAnimator eyelidItemAnimator = eyelidColor.getItemAnimator();

        eyelidItemAnimator.setChangeDuration(0L);
        LinearLayoutManager eyelidColorLayoutManager = new LinearLayoutManager(context);
        eyelidColorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eyelidColor.setLayoutManager(eyelidColorLayoutManager);
        eyelidColor.setAdapter(eyelidColorAdapter);
        eyelidColor.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* EYELINE */
        /*********************************************************************************************************************/

        eyelineSwitcher = findViewById(R.id.maq_eyeline_rec_container);
        // The eyeliner panel opens on its pattern list, with the pattern caption highlighted.
        eyelineSwitcher.setDisplayedChild(1);
        eyelineColorLabel = findViewById(R.id.maq_eyeline_color_label);
        eyelinePatternLabel = findViewById(R.id.maq_eyeline_pattern_label);
        eyelineColorLabel.setBackgroundResource(0);
        eyelinePatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);

        eyelinePatternAdapter = new PatternAdapter(MaqHelper.eyelinerResources, false);
        eyelinePatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
            // Same coupling rule. A new eyeliner item starts at intensity 75 with colour 1, and
            // patternSelected is true.
            @Override
            public void onItemSelected(int pos) {
                eyelinePatternIndex = pos;
                if (pos == 0){
                    eyelineColorIndex = 0;
                }
                else {
                    eyelineColorIndex = eyelineColorIndex == 0 ? 1 : eyelineColorIndex;
                }
                eyelineColorAdapter.setSelectedPosition(eyelineColorIndex,false);
                MaquiagemItem eyelineItem = itemStore.getItem(MaquiagemItem.Modes.EYELINE);
                if (eyelineItem == null) {
                    eyelineItem = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 75);
                    eyelineItem.patternSelected = true;
                    eyelineItem.setPatternIndex(pos);
                    eyelineItem.setColorIndex(1);
                    mainSeekBar.setProgress(75);
                    itemStore.addItem(eyelineItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyelineItem.patternSelected = true;
                    eyelineItem.setPatternIndex(pos);
                    eyelineItem.setColorIndex(eyelineColorIndex);
                    applyModeItems(currentMode, true, false);
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });

        RecyclerView eyelineRecyclerView = findViewById(R.id.maq_eyeline_pattern_recycler_view);
        RecyclerView.ItemAnimator eyelineRecyclerViewItemAnimator = eyelineRecyclerView.getItemAnimator();

        eyelineRecyclerViewItemAnimator.setChangeDuration(0L);
        LinearLayoutManager eyelineLayoutManager = new LinearLayoutManager(context);
        eyelineLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eyelineRecyclerView.setLayoutManager(eyelineLayoutManager);
        eyelineRecyclerView.setAdapter(eyelinePatternAdapter);
        eyelineRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // the eyeliner colors reuse the eyelash palette
        eyelineColorAdapter = new ColorAdapter(colorPaletteEyelashResource);
        // A colour pick on an existing eyeliner only retints eyelinePaint from the eyelash palette
        // and renders once. A new item starts at intensity 50 with pattern 1.
        eyelineColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                eyelineColorIndex = pos;
                if (pos == 0) {
                    eyelinePatternIndex = 0;
                } else {
                    eyelinePatternIndex = eyelinePatternIndex == 0 ? 1 : eyelinePatternIndex;
                }
                eyelinePatternAdapter.setSelectedPosition(eyelinePatternIndex, false);
                MaquiagemItem eyelineItem = itemStore.getItem(MaquiagemItem.Modes.EYELINE);
                if (eyelineItem == null) {
                    eyelineItem = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 50);
                    eyelineItem.setColorIndex(pos);
                    eyelineItem.setPatternIndex(1);
                    eyelineItem.patternSelected = false;
                    mainSeekBar.setProgress(50);
                    itemStore.addItem(eyelineItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyelineItem.patternSelected = false;
                    eyelineItem.setColorIndex(pos);
                    eyelineItem.setPatternIndex(eyelinePatternIndex);
                    maquiagemView.eyelinePaint.setColorFilter(new PorterDuffColorFilter(MaqHelper.ColorPaletteEyelash.values()[eyelineItem.getColorIndex()].getColorCode(), PorterDuff.Mode.SRC_ATOP));
                    if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                        MaquiagemModel maquiagemModel = new MaquiagemModel(handler);
                        maquiagemFragment.getRenderer().render(maquiagemModel);
                    }
                }
                if(redoItems != null)
                    redoItems.clear();
            }
        });

        RecyclerView eyelineColorRecyclerView = findViewById(R.id.maq_eyeline_color_recycler_view);
        RecyclerView.ItemAnimator eyelineColorItemAnimator = eyelineColorRecyclerView.getItemAnimator();

        eyelineColorItemAnimator.setChangeDuration(0L);
        LinearLayoutManager eyelineColorLayoutManager = new LinearLayoutManager(context);
        eyelineColorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eyelineColorRecyclerView.setLayoutManager(eyelineColorLayoutManager);
        eyelineColorRecyclerView.setAdapter(eyelineColorAdapter);
        eyelineColorRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* CONTOUR */
        /*********************************************************************************************************************/
        MaqHelper.IconPaletteContour[] iconPaletteContours = MaqHelper.IconPaletteContour.values();
        // Icons are taken in IconPaletteContour order, so the position is the contour pattern
        // index.
        int[] iconPaletteContoursRes = new int[iconPaletteContours.length];
        for (int i = 0; i < iconPaletteContours.length; i++) {
            iconPaletteContoursRes[i] = iconPaletteContours[i].getIconCode();
        }

        contourSwitcher = findViewById(R.id.maq_contour_rec_container);
        // The contour panel opens on its pattern list, with the pattern caption highlighted.
        contourSwitcher.setDisplayedChild(1);
        contourColorLabel = findViewById(R.id.maq_contour_color_label);
        contourPatternLabel = findViewById(R.id.maq_contour_pattern_label);
        contourColorLabel.setBackgroundResource(0);
        contourPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);

        contourPatternAdapter = new PatternAdapter(iconPaletteContoursRes, false);
        contourPatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
            // Same coupling rule. A new contour item starts at intensity 75 with colour 1, and the
            // slider moves to 75.
            @Override
            public void onItemSelected(int pos) {
                contourPatternIndex = pos;
                if (pos == 0){
                    contourColorIndex = 0;
                }
                else {
                    contourColorIndex = contourColorIndex == 0 ? 1 : contourColorIndex;
                }
                contourColorAdapter.setSelectedPosition(contourColorIndex,false);
                MaquiagemItem contourPatternItem = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                if (contourPatternItem == null) {
                    contourPatternItem = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 75);
                    contourPatternItem.setPatternIndex(pos);
                    contourPatternItem.setColorIndex(1);
                    mainSeekBar.setProgress(75);
                    itemStore.addItem(contourPatternItem);
                    applyModeItems(currentMode, true , false);
                } else {
                    contourPatternItem.setPatternIndex(pos);
                    contourPatternItem.setColorIndex(contourColorIndex);
                    applyModeItems(currentMode, true , false);
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });
        RecyclerView contourPatternRecyclerView = findViewById(R.id.maq_contour_pattern_recycler_view);
        RecyclerView.ItemAnimator contourPatternAnimator = contourPatternRecyclerView.getItemAnimator();

        contourPatternAnimator.setChangeDuration(0L);
        LinearLayoutManager contourPatternLayoutManager = new LinearLayoutManager(context);
        contourPatternLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        contourPatternRecyclerView.setLayoutManager(contourPatternLayoutManager);
        contourPatternRecyclerView.setAdapter(contourPatternAdapter);
        contourPatternRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The contour colour list is a PatternAdapter over MaqHelper.contourResources, and its
        // position is the contour colour index.
        contourColorAdapter = new PatternAdapter(MaqHelper.contourResources, true);
        contourColorAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
            // A colour pick forces pattern 0 for colour 0, otherwise raises pattern 0 to 1. A new
            // item starts at intensity 50.
            @Override
            public void onItemSelected(int pos) {
                contourColorIndex = pos;
                if (pos == 0) {
                    contourPatternIndex = 0;
                } else {
                    contourPatternIndex = contourPatternIndex == 0 ? 1 : contourPatternIndex;
                }
                contourPatternAdapter.setSelectedPosition(contourPatternIndex, false);
                MaquiagemItem contourPatternItem = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                if (contourPatternItem == null) {
                    contourPatternItem = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
                    contourPatternItem.setColorIndex(pos);
                    contourPatternItem.setPatternIndex(1);
                    mainSeekBar.setProgress(50);
                    itemStore.addItem(contourPatternItem);
                    applyModeItems(currentMode, true , false);
                } else {
                    contourPatternItem.setColorIndex(pos);
                    contourPatternItem.setPatternIndex(contourPatternIndex);
                    applyModeItems(currentMode, true , false);
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });

        RecyclerView contourColorRecyclerView = findViewById(R.id.maq_contour_color_recycler_view);
        RecyclerView.ItemAnimator contourColorAnimator = contourColorRecyclerView.getItemAnimator();

        contourColorAnimator.setChangeDuration(0L);
        LinearLayoutManager contourRecyclerViewLayoutManager = new LinearLayoutManager(context);
        contourRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        contourColorRecyclerView.setLayoutManager(contourRecyclerViewLayoutManager);
        contourColorRecyclerView.setAdapter(contourColorAdapter);
        contourColorRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Keeps the bottom menu above the panels and the drawing view.
        RelativeLayout menuBack = findViewById(R.id.maq_menu_container);
        menuBack.bringToFront();

        // -1 clears every tab highlight, so no tool looks selected at start.
        highlightTab(-1);

        // Confirming saves with saveOption, which closes the screen after a successful write.
        confirmHelper = new ConfirmHelper(activity, new ConfirmHelper.OnConfirmListener() {
            @Override
            public void onConfirm() {
                new SaveImageTask(activity).execute(saveOption);
                confirmHelper.dismiss();
            }
        });

        // Restores the state onSaveInstanceState wrote, using the same keys, after the fragment
        // transaction above has been committed.
        if(savedInstanceState!=null){
            faceSelectOpened = savedInstanceState.getBoolean("isFaceSelectViewOpened");
            detectedFaces = savedInstanceState.getParcelableArrayList("faceList");
            face = (Face) savedInstanceState.getParcelable("face");
            faceIndex = savedInstanceState.getInt("faceIndex");
            // The mode travels as its int value and is turned back into the enum.
            currentMode = MaquiagemItem.Modes.fromValue(savedInstanceState.getInt("maquiagemMode"));
            if(itemStore == null)
                itemStore = new MaquiagemItemStore();
            itemStore.setItems(savedInstanceState.getParcelableArrayList("maquiagemItemList"));

            // Marks the fragment's surface ready and gives it a model carrying the new handler.
            if(maquiagemFragment!=null){
                maquiagemFragment.isSurfaceReady = true;
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setHandler(handler);

                maquiagemFragment.setModel(maquiagemModel);
            }
        }
    }

    /**
     * Static forwarders: the handler, dialogs and the save task call these with an explicit
     * activity.
     */
    public static void resetMakeup(MaqLayoutActivity act) {
        act.resetMakeup();
    }

    public static void showDetectFailedToast(MaqLayoutActivity act) {
        act.showDetectFailedToast();
    }

    public static void showResetDialog(MaqLayoutActivity act) {
        act.showResetDialog();
    }

    /**
     * Called from SaveImageTask.saveBitmap, so each save logs the makeup present at that moment.
     */
    public static void logSavedMakeup(MaqLayoutActivity act) {
        logMakeupItems(act);
    }

    public static void switchToAutoBeauty(MaqLayoutActivity act) {
        act.switchToAutoBeauty();
    }

    // Logs every applied makeup item to analytics; acne items are counted and logged once.
    public static void logMakeupItems(MaqLayoutActivity act) {
        // Every event uses this one name. The bundle key, the item's mode key, tells the modes
        // apart.
        String eventName = "save_makeup";
        String modeName = "";
        String paramName = "";
        int acnedataCount = 0;

        boolean isAutoBeautySaved = false;

        // Items are read from itemStore, not from appliedItems. An empty store logs nothing,
        // because the acne and auto-beauty events also depend on items.
        List<MaquiagemItem> items = act.itemStore.getItems();
        // One event per item, except ACNE items, which are only counted.
        for (int i = 0; i < items.size(); i++) {
            MaquiagemItem item = items.get(i);
            // A new bundle per item, so each event carries exactly one key/value pair.
            Bundle bundle = new Bundle();
            MaquiagemItem.Modes m = item.getMode();
            switch (m) {
                case ACNE:
                    acnedataCount++;
                    break;
                // The foundation name plus "_d" and the intensity, for example "<name>_d25". The
                // colour index must lie inside ColorPaletteFoundation, or values()[index] throws.
                case FACE_BASE_COLOR:
                    modeName = MaqHelper.ColorPaletteFoundation.values()[item.getColorIndex()].getName();
                    paramName = modeName + "_d" + item.getIntensity();
                    break;
                case FACE_SMOOTH:
                case FACE_SLIM:
                    paramName = modeName + "_d" + item.getIntensity();
                    break;
                // The blush colour comes from the item, but the pattern name comes from the
                // activity's current blushPatternIndex.
                case FACE_BLUSH:
                    int index = item.getColorIndex();
                    modeName = MaqHelper.ColorPaletteBlush.values()[index].getName();
                    String patternName = MaqHelper.PatternPaletteBlush.values()[act.blushPatternIndex].getName();
                    paramName = modeName + "_" + patternName + "_d" + item.getIntensity();
                    break;
                case EYEBAG:
                    paramName = modeName + "_d" + item.getIntensity();
                    break;
                // isAutoBeautySaved ends up holding the autoApplied flag of the last eyelash item
                // in the list.
                case EYELASH:
                    modeName = MaqHelper.ColorPaletteEyelash.values()[item.getColorIndex()].getName();
                    patternName = MaqHelper.PatternPaletteEyelash.values()[act.eyelashPatternIndex].getName();
                    paramName = modeName + "_" + patternName + "_d" + item.getIntensity();
                    isAutoBeautySaved = item.autoApplied;
                    break;
                case EYELINE:
                    modeName = MaqHelper.ColorPaletteEyelash.values()[item.getColorIndex()].getName();
                    patternName = MaqHelper.PatternPaletteEyeline.values()[act.eyelinePatternIndex].getName();
                    paramName = modeName + "_" + patternName + "_d" + item.getIntensity();
                    break;
                // Eyebrow values carry the activity's pattern name and the item's own pattern
                // index, for example "<colour>_<pattern>_p2_d90".
                case EYEBROW:
                    modeName = MaqHelper.ColorPaletteEyebrow.values()[item.getColorIndex()].getName();
                    patternName = MaqHelper.PatternPaletteEyebrow.values()[act.eyebrowPatternIndex].getName();
                    paramName = modeName + "_" + patternName + "_p" + item.getPatternIndex() + "_d" + item.getIntensity();
                    break;
                case EYELID:
                    modeName = MaqHelper.ColorPaletteEyelid.values()[item.getColorIndex()].getName();
                    patternName = MaqHelper.PatternPaletteEyelid.values()[act.eyelidPatternIndex].getName();
                    paramName = modeName + "_" + patternName + "_d" + item.getIntensity();
                    break;
                // Eye colour adds the item's pattern index, for example "<colour>_p0_d75".
                case EYECOLOR:
                    modeName = MaqHelper.ColorPaletteEyeColor.values()[item.getColorIndex()].getName();
                    paramName = modeName + "_p" + item.getPatternIndex() + "_d" + item.getIntensity();
                    break;
                case LIP_COLOR:
                    modeName = MaqHelper.ColorPaletteLip.values()[item.getColorIndex()].getName();
                    paramName = modeName + "_d" + item.getIntensity();
                    break;
                // Teeth carry only the intensity, so 75 logs "d75".
                case TOOTH_COLOR:
                    paramName = "d" + item.getIntensity();
                    break;
                case NOSE_BEAUTY:
                    paramName = "d" + item.getIntensity();
                    break;
                case CONTOUR:
                    modeName = MaqHelper.ColorPaletteColorContour.values()[item.getColorIndex()].getName();
                    patternName = MaqHelper.IconPaletteContour.values()[act.contourPatternIndex].getName();
                    paramName = modeName + "_" + patternName + "_d" + item.getIntensity();
                    break;
                case EYE_BRIGHT:
                case EYE_ENLARGE:
                    paramName = modeName + "_d" + item.getIntensity();
                    break;
                // Manual landmark edits log the edited landmark's index.
                case MANUAL_UPDATE_LANDMARK:
                    int landmarkIndex = item.getLandmark().getIndex();
                    paramName = "manual_landmark_index:" + landmarkIndex;
                    break;
                // Mouth edits log the item's isMouthOpen value.
                case MANUAL_UPDATE_MOUTH_OPEN:
                    boolean isMoveTo = item.isMouthOpen();
                    paramName = "manual_mouth_position_change_to:" + isMoveTo;
                    break;
                // Any other mode, such as an AUTO_BEAUTY item from its slider, logs "unknownMode".
                default:
                    paramName = "unknownMode";
                    break;

            }
            if (!m.equals(MaquiagemItem.Modes.ACNE)) {
                bundle.putString(m.getKey(), paramName);
                analytics.logEvent(eventName, bundle);
            }
        }

        // All acne spots become one event whose value is their count as text, so 3 spots log "3".
        if (acnedataCount > 0) {
            String patternName = String.valueOf(acnedataCount);
            Bundle bundle = new Bundle();
            bundle.putString(MaquiagemItem.Modes.ACNE.getKey(),
                    patternName);

            analytics.logEvent(eventName, bundle);
        }

        // AUTO BEAUTY_START
        if (act.autoBeautyIndex != 0 && isAutoBeautySaved) {
            // Logged only for a non-zero preset when the last eyelash item was auto-applied. The
            // preset name is looked up by autoBeautyIndex.
            String patternName = MaqHelper.PatternPaletteAuto.values()[act.autoBeautyIndex].getName();
            Bundle bundle = new Bundle();
            bundle.putString(MaquiagemItem.Modes.AUTO_BEAUTY.getKey(),
                    patternName);

            analytics.logEvent(eventName, bundle);
        }
        // AUTO BEAUTY_END
    }

    /**
     * Shared click handler for the tool buttons, colour/pattern captions, help, save and landmark
     * buttons. Mode buttons follow one pattern: require a face, return if the mode is already open
     * (except eye bag, brighten and nose), show the panel, highlight the tab, ensure a preset item
     * exists, set the sliders and replay with reset.
     */
    public void myClickHandler(View view) {
        int id = view.getId();
        // Acne touch mode is switched off on every click. Only the acne button turns it back on.
        maquiagemView.isAcne = false;
        // The landmark, back and apply buttons keep the slider captions. Every other click hides
        // them first, and the eye colour and eyebrow tools show them again.
        if (id != R.id.maq_button_landmarks && id != R.id.maq_back && id != R.id.maq_landmark_apply) {
            eyeLabel.setVisibility(View.INVISIBLE);
            faceLabel.setVisibility(View.INVISIBLE);
        }
        // Auto beauty replaces existing items, so a warning is shown first when items exist and a
        // different mode is open.
        if (id == R.id.beauty_button_auto) {
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (itemStore.getItems().size() > 0 && currentMode != MaquiagemItem.Modes.AUTO_BEAUTY) {
                showAutoMakeupWarning();
            } else {
                switchToAutoBeauty();
            }
            return;
        }
        // Eye colour uses the slider pair. A missing item is preset to 75/50 with the current
        // colour, or colour 1 when the index is 0.
        if (id == R.id.beauty_button_eyecolor) {
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.EYECOLOR) {
                return;
            }
            viewFlipper.setDisplayedChild(1);
            viewFlipper.setVisibility(View.VISIBLE);
            highlightTab(1);
            gapLabel.setVisibility(View.VISIBLE);
            currentMode = MaquiagemItem.Modes.EYECOLOR;
            /* preset */
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.EYECOLOR, 75, 50);
                // The assignment inside the ternary writes 1 back into eyeColorIndex when it was
                // 0, so the adapter highlight below matches the item.
                item.setColorIndex(eyeColorIndex == 0 ? eyeColorIndex = 1 : eyeColorIndex);
                itemStore.addItem(item);
            }
            multiSeekBar1.setVisibility(View.VISIBLE);
            multiSeekBar1.setProgress(item.getIntensity());
            brightSeekBar.setVisibility(View.VISIBLE);
            brightSeekBar.setProgress(item.getSecondaryIntensity());
            eyeLabel.setText(getString(R.string.intensity));
            faceLabel.setText(getString(R.string.iris));
            eyeLabel.setVisibility(View.VISIBLE);
            faceLabel.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE frees the single slider's space while the pair is shown.
            mainSeekBar.setVisibility(View.GONE);
            eyeColorAdapter.setSelectedPosition(eyeColorIndex, false);
            // Replays with reset so the preset item is drawn over the earlier items. The clear
            // below empties the working list afterwards.
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_lips) {
            // Lips: a missing item is preset to intensity 50 with lipColorIndex, raised from 0 to
            // 1 if needed.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            //Choose current mode is the same as before.
            if (currentMode == MaquiagemItem.Modes.LIP_COLOR) {
                return;
            }
            viewFlipper.setDisplayedChild(2);
            viewFlipper.setVisibility(View.VISIBLE);
            highlightTab(6);
            gapLabel.setVisibility(View.VISIBLE);
            currentMode = MaquiagemItem.Modes.LIP_COLOR;
            // Preset for mode lip color
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 50);
                item.setColorIndex(lipColorIndex == 0 ? lipColorIndex = 1 : lipColorIndex);
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            lipColorAdapter.setSelectedPosition(lipColorIndex, false);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_teeth) {
            // Teeth show child 12 but hide the flipper. A missing item starts at 75.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.TOOTH_COLOR) {
                return;
            }
            viewFlipper.setDisplayedChild(12);
            viewFlipper.setVisibility(View.INVISIBLE);
            highlightTab(9);
            gapLabel.setVisibility(View.VISIBLE);
            currentMode = MaquiagemItem.Modes.TOOTH_COLOR;
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.TOOTH_COLOR, 75);
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_blush) {
            // Blush presets colour 1 and pattern 2 when the fields are 0, and writes those values
            // back into the fields.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.FACE_BLUSH) {
                return;
            }
            viewFlipper.setDisplayedChild(4);
            viewFlipper.setVisibility(View.VISIBLE);
            highlightTab(10);
            gapLabel.setVisibility(View.VISIBLE);
            currentMode = MaquiagemItem.Modes.FACE_BLUSH;
            /* preset */
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 50);
                item.setColorIndex(blushColorIndex == 0 ? blushColorIndex = 1 : blushColorIndex);
                item.setPatternIndex(blushPatternIndex == 0 ? blushPatternIndex = 2 : blushPatternIndex);
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            blushPatternAdapter.setSelectedPosition(blushPatternIndex, false);
            blushColorAdapter.setSelectedPosition(blushColorIndex, false);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_base) {
            // Base colour presets intensity 25 with baseColorIndex, raised from 0 to 1.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.FACE_BASE_COLOR) {
                return;
            }
            viewFlipper.setDisplayedChild(3);
            viewFlipper.setVisibility(View.VISIBLE);
            highlightTab(11);
            gapLabel.setVisibility(View.VISIBLE);
            currentMode = MaquiagemItem.Modes.FACE_BASE_COLOR;
            /* preset */
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 25);
                item.setColorIndex(baseColorIndex == 0 ? baseColorIndex = 1 : baseColorIndex);
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            baseColorPicker.setSelectedPosition(baseColorIndex, false);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_skin) {
            // Skin smoothing has no palette. A missing item starts at 50.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.FACE_SMOOTH) {
                return;
            }
            highlightTab(12);
            gapLabel.setVisibility(View.INVISIBLE);
            viewFlipper.setDisplayedChild(12);
            currentMode = MaquiagemItem.Modes.FACE_SMOOTH;
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.FACE_SMOOTH, 50);
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_acne) {
            // Acne adds no item here. Taps on the view create items through the acne listener, and
            // isAcne is set before the same-mode check so a repeated tap keeps acne mode on.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            maquiagemView.isAcne = true;
            if (currentMode == MaquiagemItem.Modes.ACNE) {
                return;
            }
            highlightTab(13);
            gapLabel.setVisibility(View.INVISIBLE);
            viewFlipper.setDisplayedChild(10);
            viewFlipper.setVisibility(View.VISIBLE);
            multiSeekBar1.setVisibility(View.INVISIBLE);
            brightSeekBar.setVisibility(View.INVISIBLE);
            mainSeekBar.setVisibility(View.GONE);
            currentMode = MaquiagemItem.Modes.ACNE;
            // The renderer is told to enter acne mode only when the mode actually changes.
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                maquiagemFragment.getRenderer().enterAcneMode();
            }
        }
        else if (id == R.id.beauty_button_slim) {
            // Slim shows only customSeekBar. Without an item the slider goes to 100, which
            // displays as 0, and nothing is applied until the user releases it.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.FACE_SLIM) {
                return;
            }
            highlightTab(14);
            gapLabel.setVisibility(View.INVISIBLE);
            viewFlipper.setDisplayedChild(5);
            viewFlipper.setVisibility(View.VISIBLE);
            currentMode = MaquiagemItem.Modes.FACE_SLIM;
            customSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setVisibility(View.GONE);
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                customSeekBar.setProgress(100);
            } else {
                customSeekBar.setProgress(item.getIntensity());
                applyModeItems(currentMode, true, true);
            }
            // A fresh model with the handler is given to the renderer whether or not an item
            // existed.
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel model = new MaquiagemModel(handler);
                maquiagemFragment.getRenderer().setModel(model);
            }
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_eye_bag) {
            // Eye bag has no same-mode check, so tapping it again re-applies. A missing item
            // starts at 75.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            highlightTab(15);
            gapLabel.setVisibility(View.VISIBLE);
            viewFlipper.setDisplayedChild(12);
            currentMode = MaquiagemItem.Modes.EYEBAG;
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.EYEBAG, 75);
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_enlarge) {
            // Enlarge presets intensity 75 and uses the single slider.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.EYE_ENLARGE) {
                return;
            }
            highlightTab(16);
            gapLabel.setVisibility(View.VISIBLE);
            viewFlipper.setDisplayedChild(12);
            currentMode = MaquiagemItem.Modes.EYE_ENLARGE;
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.EYE_ENLARGE, 75);
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_brighten) {
            // Brighten has no same-mode check either. A missing item starts at 50.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            highlightTab(17);
            gapLabel.setVisibility(View.VISIBLE);
            viewFlipper.setDisplayedChild(12);
            currentMode = MaquiagemItem.Modes.EYE_BRIGHT;
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.EYE_BRIGHT, 50);
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_eyebrow) {
            // Eyebrow uses the slider pair with colour and shape captions. A missing item starts
            // at 90/90, with colour and pattern raised from 0 to 1.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.EYEBROW) {
                return;
            }
            viewFlipper.setDisplayedChild(6);
            viewFlipper.setVisibility(View.VISIBLE);
            highlightTab(3);
            gapLabel.setVisibility(View.VISIBLE);
            currentMode = MaquiagemItem.Modes.EYEBROW;
            // Preset
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 90, 90);
                // The eyebrow colour index is kept in eyebrowColorIndex, not in a colour field. It is
                // written here and handed to eyebrowColorAdapter below. Renaming or repurposing
                // eyebrowColorIndex changes which eyebrow colour is preset and highlighted.
                item.setColorIndex(eyebrowColorIndex == 0 ? eyebrowColorIndex = 1 : eyebrowColorIndex);
                item.setPatternIndex(eyebrowPatternIndex == 0 ? eyebrowPatternIndex = 1 : eyebrowPatternIndex);
                // eyeOverlay is set only on items created here, as it is for eyelash, eyeline and
                // eyelid.
                item.eyeOverlay = true;
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.GONE);
            multiSeekBar1.setVisibility(View.VISIBLE);
            faceLabel.setText(getString(R.string.save_image_lib_footer_shape));
            eyeLabel.setText(getString(R.string.text_lib_menu_color));
            eyeLabel.setVisibility(View.VISIBLE);
            faceLabel.setVisibility(View.VISIBLE);
            brightSeekBar.setVisibility(View.VISIBLE);
            multiSeekBar1.setProgress(item.getIntensity());
            brightSeekBar.setProgress(item.getSecondaryIntensity());
            eyebrowPatternAdapter.setSelectedPosition(eyebrowPatternIndex, false);
            eyebrowColorAdapter.setSelectedPosition(eyebrowColorIndex, false);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_nose) {
            // Nose has no same-mode check. A missing item starts at 50.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            highlightTab(7);
            gapLabel.setVisibility(View.VISIBLE);
            viewFlipper.setDisplayedChild(12);
            currentMode = MaquiagemItem.Modes.NOSE_BEAUTY;
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                //Default value 50
                item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            //Replace progess
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_contour) {
            // Contour presets intensity 50, with colour and pattern raised from 0 to 1.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.CONTOUR) {
                return;
            }
            viewFlipper.setDisplayedChild(11);
            viewFlipper.setVisibility(View.VISIBLE);
            highlightTab(8);
            gapLabel.setVisibility(View.VISIBLE);
            currentMode = MaquiagemItem.Modes.CONTOUR;
            // Preset
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
                item.setColorIndex(contourColorIndex == 0 ? contourColorIndex = 1 : contourColorIndex);
                // The contour pattern index is kept in contourPatternIndex. The same value selects the
                // entry in contourPatternAdapter below, so the two must stay in step.
                item.setPatternIndex(contourPatternIndex == 0 ? contourPatternIndex = 1 : contourPatternIndex);
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            contourPatternAdapter.setSelectedPosition(contourPatternIndex, false);
            contourColorAdapter.setSelectedPosition(contourColorIndex, false);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_eyelash) {
            // Eyelash presets intensity 50, with colour and pattern raised from 0 to 1.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.EYELASH) {
                return;
            }
            viewFlipper.setDisplayedChild(7);
            viewFlipper.setVisibility(View.VISIBLE);
            highlightTab(2);
            gapLabel.setVisibility(View.VISIBLE);
            currentMode = MaquiagemItem.Modes.EYELASH;
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 50);
                item.setColorIndex(eyelashColorIndex == 0 ? eyelashColorIndex = 1 : eyelashColorIndex);
                item.setPatternIndex(eyelashPatternIndex == 0 ? eyelashPatternIndex = 1 : eyelashPatternIndex);
                item.eyeOverlay = true;
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            eyelashPatternAdapter.setSelectedPosition(eyelashPatternIndex, false);
            eyelashColorAdapter.setSelectedPosition(eyelashColorIndex, false);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_eyeline) {
            // Eyeliner presets intensity 50 with its own colour and pattern fields.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.EYELINE) {
                return;
            }
            viewFlipper.setDisplayedChild(8);
            viewFlipper.setVisibility(View.VISIBLE);
            highlightTab(4);
            gapLabel.setVisibility(View.VISIBLE);
            currentMode = MaquiagemItem.Modes.EYELINE;
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 50);
                // The eyeline colour comes from eyelineColorIndex, which is separate from
                // eyelashColorIndex. Below, eyelinePatternAdapter takes the pattern index and
                // eyelineColorAdapter takes the colour index.
                item.setColorIndex(eyelineColorIndex == 0 ? eyelineColorIndex = 1 : eyelineColorIndex);
                item.setPatternIndex(eyelinePatternIndex == 0 ? eyelinePatternIndex = 1 : eyelinePatternIndex);
                item.eyeOverlay = true;
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            eyelinePatternAdapter.setSelectedPosition(eyelinePatternIndex, false);
            eyelineColorAdapter.setSelectedPosition(eyelineColorIndex, false);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.beauty_button_eyelid) {
            // Eyelid presets intensity 50, with colour and pattern raised from 0 to 1.
            if (!hasFace) {
                showDetectFailedToast();
                return;
            }
            if (currentMode == MaquiagemItem.Modes.EYELID) {
                return;
            }
            viewFlipper.setDisplayedChild(9);
            viewFlipper.setVisibility(View.VISIBLE);
            highlightTab(5);
            gapLabel.setVisibility(View.VISIBLE);
            currentMode = MaquiagemItem.Modes.EYELID;
            MaquiagemItem item = itemStore.getItem(currentMode);
            if (item == null) {
                item = new MaquiagemItem(MaquiagemItem.Modes.EYELID, 50);
                item.setColorIndex(eyelidColorIndex == 0 ? eyelidColorIndex = 1 : eyelidColorIndex);
                item.setPatternIndex(eyelidPatternIndex == 0 ? eyelidPatternIndex = 1 : eyelidPatternIndex);
                item.eyeOverlay = true;
                itemStore.addItem(item);
            }
            mainSeekBar.setVisibility(View.VISIBLE);
            mainSeekBar.setProgress(item.getIntensity());
            multiSeekBar1.setVisibility(View.GONE);
            brightSeekBar.setVisibility(View.GONE);
            eyelidPatternAdapter.setSelectedPosition(eyelidPatternIndex, false);
            // eyelidColorAdapter receives the eyelid colour index here, so the eyelid colour list lives in
            // eyelidColorAdapter.
            eyelidColorAdapter.setSelectedPosition(eyelidColorIndex, false);
            applyModeItems(currentMode, true, true);
            if (appliedItems != null) {
                appliedItems.clear();
            }
        }
        else if (id == R.id.maq_blush_color_label) {
            // Caption taps only flip the switcher (child 0 colour, child 1 pattern) and move the
            // highlight background. They return early so the final else does not replace the
            // panel.
            blushSwitcher.setDisplayedChild(0);
            blushColorLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            blushPatternLabel.setBackgroundResource(0);
            return;
        }
        else if (id == R.id.maq_blush_pattern_label) {
            blushSwitcher.setDisplayedChild(1);
            blushColorLabel.setBackgroundResource(0);
            blushPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            return;
        }
        else if (id == R.id.maq_eyelash_color_label) {
            eyelashSwitcher.setDisplayedChild(0);
            eyelashColorLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            eyelashPatternLabel.setBackgroundResource(0);
            return;
        }
        else if (id == R.id.maq_eyelash_pattern_label) {
            eyelashSwitcher.setDisplayedChild(1);
            eyelashColorLabel.setBackgroundResource(0);
            eyelashPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            return;
        }
        else if (id == R.id.maq_eyebrow_color_label) {
            eyebrowSwitcher.setDisplayedChild(0);
            eyebrowColorLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            eyebrowPatternLabel.setBackgroundResource(0);
            return;
        }
        else if (id == R.id.maq_eyebrow_pattern_label) {
            eyebrowSwitcher.setDisplayedChild(1);
            eyebrowColorLabel.setBackgroundResource(0);
            eyebrowPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            return;
        }
        else if (id == R.id.maq_eyeline_color_label) {
            eyelineSwitcher.setDisplayedChild(0);
            eyelineColorLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            eyelinePatternLabel.setBackgroundResource(0);
            return;
        }
        else if (id == R.id.maq_eyeline_pattern_label) {
            eyelineSwitcher.setDisplayedChild(1);
            eyelineColorLabel.setBackgroundResource(0);
            eyelinePatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            return;
        }
        else if (id == R.id.maq_eyelid_color_label) {
            eyelidSwitcher.setDisplayedChild(0);
            eyelidColorLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            eyelidPatternLabel.setBackgroundResource(0);
            return;
        }
        else if (id == R.id.maq_eyelid_pattern_label) {
            eyelidSwitcher.setDisplayedChild(1);
            eyelidColorLabel.setBackgroundResource(0);
            eyelidPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            return;
        }
        else if (id == R.id.maq_contour_color_label) {
            contourSwitcher.setDisplayedChild(0);
            contourColorLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            contourPatternLabel.setBackgroundResource(0);
            return;
        }
        else if (id == R.id.maq_contour_pattern_label) {
            contourSwitcher.setDisplayedChild(1);
            contourColorLabel.setBackgroundResource(0);
            contourPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);
            return;
        } else if (id == R.id.maq_help) {
            // The help overlay is inflated once, attached only if it has no parent, and then
            // shown.
            if (mainLayout == null) {
                mainLayout = findViewById(R.id.maq_main_layout);
            }
            if (acneHelpView == null) {
                acneHelpView = getLayoutInflater().inflate(R.layout.maq_acne_help, mainLayout, false);
            }
            if (acneHelpView.getParent() == null) {
                mainLayout.addView(acneHelpView);
            }
            if (acneHelpView.getVisibility() != View.VISIBLE) {
                acneHelpView.setVisibility(View.VISIBLE);
            }
            return;
        } else if (id == R.id.beauty_acne_help_layout) {
            if (acneHelpView != null && acneHelpView.getVisibility() == View.VISIBLE) {
                acneHelpView.setVisibility(View.GONE);
            }
        } else if (id == R.id.maq_button_save_image) {
            // Action 3 equals initialTabIndex, so this save opens the share screen and leaves the
            // editor open.
            viewFlipper.setDisplayedChild(12);
            new SaveImageTask(this).execute(3);
            return;
        } else if (id == R.id.maq_landmark_apply) {
            // Applying or leaving the landmark editor gives the renderer a fresh model with the
            // handler, then goes through onBackPressed, which pops the editor.
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel model = new MaquiagemModel(handler);
                maquiagemFragment.getRenderer().setModel(model);
            }
            onBackPressed();
        }else if (id == R.id.maq_back) {
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel model = new MaquiagemModel(handler);
                maquiagemFragment.getRenderer().setModel(model);
            }
            onBackPressed();
        }
        else {
            // Any other id falls back to the empty panel, child 12.
            viewFlipper.setDisplayedChild(12);
            viewFlipper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pending handler messages are removed first so none runs against a destroyed screen. The
     * three bitmaps are then recycled and the dialog is dismissed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (originalBitmap != null) {
            // After recycle these bitmaps can no longer be drawn or compressed.
            originalBitmap.recycle();
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        // Dismissing a showing dialog here keeps its window from outliving the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Writes the keys onCreate reads back: picker flag, detected faces, face index, face, mode
     * value and item list.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("isFaceSelectViewOpened", faceSelectOpened);
        outState.putParcelableArrayList("faceList", detectedFaces);
        outState.putInt("faceIndex", faceIndex);
        outState.putParcelable("face", face);
        outState.putInt("maquiagemMode", currentMode.getValue());
        if (itemStore != null) {
            outState.putParcelableArrayList("maquiagemItemList", itemStore.getItems());
        }
    }

    /**
     * Switches view to Auto Beauty Mode.
     */
    public final void switchToAutoBeauty() {
        // Returns early when auto beauty is already open, so a second tap does not reset the
        // renderer.
        if (currentMode == MaquiagemItem.Modes.AUTO_BEAUTY)
            return;
        viewFlipper.setDisplayedChild(0);
        viewFlipper.setVisibility(View.VISIBLE);

        highlightTab(0);
        gapLabel.setVisibility(View.VISIBLE);
        currentMode = MaquiagemItem.Modes.AUTO_BEAUTY;
        // With AUTO_BEAUTY, resetAndApplyMode stops at the first item, so the renderer is reset
        // and nothing is replayed.
        resetAndApplyMode(currentMode);

        // Hide seekbars
        customSeekBar.setVisibility(View.GONE);
        multiSeekBar1.setVisibility(View.GONE);
        brightSeekBar.setVisibility(View.GONE);

        // Selects the stored preset in the auto list.
        autoBeautyControl.setSelectedPosition(autoBeautyIndex, true);

        if (appliedItems != null) {
            appliedItems.clear();
        }
    }

    /**
     * Asks before leaving. With the alert preference off, it saves straight away through
     * saveController.
     */
    public final void showSaveDialog() {
        if (!SaveAlertPreference.isEnabled(context)){
            saveController.onSaveAlertSkipped();
        }
        else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage(getString(R.string.saveAlert));
            alert.setCancelable(true);
            // OK saves with saveOption (4). The task then finishes the activity only if the file
            // was written.
            alert.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Callback for if the user has clicked the OK button
                    // Save image
                    new SaveImageTask(MaqLayoutActivity.this).execute(saveOption);
                }
            });
            alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Callback for if the user has clicked the Cancel button
                }
            });
            // No leaves without saving.
            alert.setNeutralButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Callback for if the user has clicked the No button
                    finish();
                }
            });
            AlertDialog newDialog = alert.create();
            newDialog.show();
        }
    }

    /**
     * The toast's offsets are halved so it sits near the middle of the screen.
     */
    public final void showDetectFailedToast() {
        Toast toast = Toast.makeText(context,getString(R.string.detectFailed), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
    }

    public final void showAutoMakeupWarning() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(R.string.auto_makeup_warning);
        alert.setCancelable(true);
        // Only OK switches to auto beauty. Cancel leaves everything unchanged.
        alert.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Callback for if the user has clicked the OK button
                MaqLayoutActivity.switchToAutoBeauty(MaqLayoutActivity.this);
            }
        });
        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Callback for if the user has clicked the Cancel button
            }
        });
        AlertDialog newDialog = alert.create();
        newDialog.show();
    }

    /**
     * Shows the reset makeup warning dialog.
     */
    public final void showResetDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(R.string.reset_makeup);
        alert.setCancelable(true);
        // OK sends a clear request to the renderer with a model carrying the handler. The
        // activity's own fields are reset later by resetMakeup, which runs when the handler
        // receives 105.
        alert.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Callback for if the user has clicked the OK button
                MaquiagemModel model = new MaquiagemModel(handler);

                if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                    maquiagemFragment.getRenderer().clearMakeup(model);
                }

            }
        });
        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Callback for if the user has clicked the Cancel button
            }
        });
        AlertDialog newDialog = alert.create();
        newDialog.show();
    }

    /**
     * It is resets the whole makeup.
     */
    public final void resetMakeup() {

        // The view's eye colour, eyeliner, eyelash and eyebrow layers are switched off before
        // anything else is cleared.
        if (this.maquiagemView != null) {
            this.maquiagemView.isEyeEnabled = false;
            this.maquiagemView.isEyelineEnabled = false;
            this.maquiagemView.isEyelashEnabled = false;
            this.maquiagemView.isEyebrowEnabled = false;
        }

        // reset seek bars
        mainSeekBar.setProgress(100);
        // The slider pair goes back to the eyebrow start value of 90, and the single slider to
        // 100.
        multiSeekBar1.setProgress(90);
        brightSeekBar.setProgress(90);

        // Indices are reset to 0, not to the field defaults of 1 (2 for blushPatternIndex). Passing
        // false clears each adapter's selection.
        autoBeautyIndex = 0;
        autoBeautyControl.setSelectedPosition(autoBeautyIndex,false);

        lipColorIndex = 0;
        lipColorAdapter.setSelectedPosition(lipColorIndex,false);

        baseColorIndex = 0;
        baseColorPicker.setSelectedPosition(baseColorIndex,false);

        eyeColorIndex = 0;
        eyeColorAdapter.setSelectedPosition(eyeColorIndex,false);

        blushColorIndex = 0;
        blushColorAdapter.setSelectedPosition(blushColorIndex,false);

        blushPatternIndex = 0;
        blushPatternAdapter.setSelectedPosition(blushPatternIndex,false);

        eyelashColorIndex = 0;
        eyelashColorAdapter.setSelectedPosition(eyelashColorIndex,false);

        eyelashPatternIndex = 0;
        eyelashPatternAdapter.setSelectedPosition(eyelashPatternIndex,false);

        eyebrowColorIndex = 0;
        eyebrowColorAdapter.setSelectedPosition(eyebrowColorIndex,false);

        eyebrowPatternIndex = 0;
        eyebrowPatternAdapter.setSelectedPosition(eyebrowPatternIndex,false);

        eyelidColorIndex = 0;
        eyelidColorAdapter.setSelectedPosition(eyelidColorIndex,false);

        eyelidPatternIndex = 0;
        eyelidPatternAdapter.setSelectedPosition(eyelidPatternIndex,false);

        eyelineColorIndex = 0;
        eyelineColorAdapter.setSelectedPosition(eyelineColorIndex,false);

        eyelinePatternIndex = 0;
        eyelinePatternAdapter.setSelectedPosition(eyelinePatternIndex,false);

        contourColorIndex = 0;
        contourColorAdapter.setSelectedPosition(contourColorIndex,false);

        contourPatternIndex = 0;
        contourPatternAdapter.setSelectedPosition(contourPatternIndex,false);

        // Clear stored items
        itemStore.getItems().clear();

        // The store and the working list are both emptied, so the next applyModeItems starts from
        // nothing.
        if (appliedItems != null) {
            appliedItems.clear();
        }

        // The renderer is reset in a fixed order: clear transforms, set an empty transform model,
        // set the cosmetic model (index, face, handler), reset the makeup, then set a tone model
        // with the handler.
        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            maquiagemFragment.getRenderer().clearTransforms();
        }

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            MaquiagemModel model = new MaquiagemModel();
            maquiagemFragment.getRenderer().setTransformModel(model);
        }

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            MaquiagemModel model = new MaquiagemModel();
            model.setFaceIndex(faceIndex);
            model.setFace(face);
            model.setHandler(handler);
            maquiagemFragment.getRenderer().setCosmeticModel(model);
        }

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            maquiagemFragment.getRenderer().resetMakeup();
        }

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            MaquiagemModel model = new MaquiagemModel(handler);
            maquiagemFragment.getRenderer().setToneModel(model);
        }

    }

    /**
     * Static forwarder to applyPreset for the given position.
     */
    public static void applyPreset(MaqLayoutActivity activity, int position) {
        // Called from the auto preset listener.
        activity.applyPreset(position);
    }

    /**
     * Greys every tab, then tints the chosen one. Any position below 0 only clears. Each button
     * must have a top drawable.
     */
    public void highlightTab(int pPosition) {
        for (int i = 0; i < beautyButtons.size(); i++) {
            // getCompoundDrawables returns left, top, right and bottom, so index 1 is the icon
            // above the text.
            beautyButtons.get(i).getCompoundDrawables()[1].setColorFilter(null);
            beautyButtons.get(i).setTextColor(Color.GRAY);
        }
        if (pPosition >= 0) {
            beautyButtons.get(pPosition).getCompoundDrawables()[1].setColorFilter(0xFFF23B77, PorterDuff.Mode.SRC_ATOP);
            beautyButtons.get(pPosition).setTextColor(0xFFF23B77);
        }
    
    }

    // Switches off the eye layers of the view, then sets up and enables the makeup items of the chosen preset.
    public final void applyPreset(int index){
        // Each preset gets or creates the items it needs, writes the preset's palette indices into
        // the activity fields and the items, and marks them active. Existing items keep their
        // intensity and only new ones take the preset's value. Since the auto listener empties the
        // store first, a preset picked there gets every intensity from this code.
        MaquiagemItem item = null;
        switch (index){
            // Preset 0 only turns the view's eye layers off and adds no items.
            case 0:{
                maquiagemView.isEyeEnabled = false;
                maquiagemView.isEyelashEnabled = false;
                maquiagemView.isEyelineEnabled = false;
                maquiagemView.isEyebrowEnabled = false;
                break;
            }
            // Preset 1 sets eyelash, eyeliner, eyelid, lip, blush, contour, nose and eyebrow. New
            // items start at lash 75, liner 75, lid 25, lip 40, blush 25, contour 50, nose 50 and
            // eyebrow 100/50.
            case 1:{
                maquiagemView.isEyeEnabled = false;
                maquiagemView.isEyelashEnabled = false;
                maquiagemView.isEyelineEnabled = false;
                maquiagemView.isEyebrowEnabled = false;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELASH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 75);
                    itemStore.addItem(item);
                }
                eyelashPatternIndex = 1;
                eyelashColorIndex = 1;
                item.setPatternIndex(eyelashPatternIndex);
                item.setColorIndex(eyelashColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELINE);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 75);
                    itemStore.addItem(item);
                }
                eyelineColorIndex = 1;
                eyelinePatternIndex = 1;
                // eyelineColorIndex and eyelinePatternIndex are both 1 here, so this item gets pattern 1 and
                // color 1. In presets 3 to 7 eyelinePatternIndex feeds the pattern and eyelineColorIndex the
                // color.
                item.setPatternIndex(eyelineColorIndex);
                item.setColorIndex(eyelinePatternIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELID);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELID, 25);
                    itemStore.addItem(item);
                }
                eyelidPatternIndex = 1;
                eyelidColorIndex = 1;
                item.setPatternIndex(eyelidPatternIndex);
                item.setColorIndex(eyelidColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.LIP_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 40);
                    itemStore.addItem(item);
                }
                lipColorIndex = 1;
                item.setColorIndex(lipColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
                    itemStore.addItem(item);
                }
                blushColorIndex = 1;
                blushPatternIndex = 2;
                item.setPatternIndex(blushPatternIndex);
                item.setColorIndex(blushColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
                    itemStore.addItem(item);
                }
                contourColorIndex = 1;
                // contourPatternIndex holds the contour pattern, so blushPatternIndex keeps the blush value
                // set above.
                contourPatternIndex = 1;
                item.setPatternIndex(contourPatternIndex);
                item.setColorIndex(contourColorIndex);
                item.isActive = true;

                // Nose gets only an item with its default intensity. No palette index is set.
                item = itemStore.getItem(MaquiagemItem.Modes.NOSE_BEAUTY);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
                    itemStore.addItem(item);
                }

                item = itemStore.getItem(MaquiagemItem.Modes.EYEBROW);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
                    itemStore.addItem(item);
                }
                eyebrowPatternIndex = 2;
                // eyebrowColorIndex is passed as the eyebrow color index. It is 8 in every preset that sets
                // an eyebrow except preset 6, where it is 1.
                eyebrowColorIndex = 8;
                item.setPatternIndex(eyebrowPatternIndex);
                item.setColorIndex(eyebrowColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                break;
            }
            // Preset 2 has no eyeliner and adds base colour 6. Lip colour 22 and lid pattern 4
            // with colour 14 are among its values.
            case 2:{
                maquiagemView.isEyeEnabled = false;
                maquiagemView.isEyelashEnabled = false;
                maquiagemView.isEyelineEnabled = false;
                maquiagemView.isEyebrowEnabled = false;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELASH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 75);
                    itemStore.addItem(item);
                }
                eyelashPatternIndex = 7;
                eyelashColorIndex = 1;
                item.setPatternIndex(eyelashPatternIndex);
                item.setColorIndex(eyelashColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.LIP_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 50);
                    itemStore.addItem(item);
                }
                lipColorIndex = 22;
                item.setColorIndex(lipColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 25);
                    itemStore.addItem(item);
                }
                baseColorIndex = 6;
                item.setColorIndex(baseColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELID);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELID, 25);
                    itemStore.addItem(item);
                }
                eyelidPatternIndex = 4;
                eyelidColorIndex = 14;
                item.setPatternIndex(eyelidPatternIndex);
                item.setColorIndex(eyelidColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
                    itemStore.addItem(item);
                }
                blushColorIndex = 15;
                blushPatternIndex = 2;
                item.setPatternIndex(blushPatternIndex);
                item.setColorIndex(blushColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
                    itemStore.addItem(item);
                }
                contourColorIndex = 1;
                contourPatternIndex = 1;
                item.setPatternIndex(contourPatternIndex);
                item.setColorIndex(contourColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.NOSE_BEAUTY);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
                    itemStore.addItem(item);
                }

                item = itemStore.getItem(MaquiagemItem.Modes.EYEBROW);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
                    itemStore.addItem(item);
                }
                eyebrowPatternIndex = 4;
                eyebrowColorIndex = 8;
                item.setPatternIndex(eyebrowPatternIndex);
                item.setColorIndex(eyebrowColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                break;
            }
            // Preset 3 uses eyelash pattern 16, eyeliner 11/3, lip 24 at 25 and base 15 at 50.
            case 3:{
                maquiagemView.isEyeEnabled = false;
                maquiagemView.isEyelashEnabled = false;
                maquiagemView.isEyelineEnabled = false;
                maquiagemView.isEyebrowEnabled = false;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELASH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 75);
                    itemStore.addItem(item);
                }
                eyelashPatternIndex = 16;
                eyelashColorIndex = 1;
                item.setPatternIndex(eyelashPatternIndex);
                item.setColorIndex(eyelashColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELINE);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 75);
                    itemStore.addItem(item);
                }
                eyelinePatternIndex = 11;
                // eyelineColorIndex holds the eyeline color index, 3 here, while eyelinePatternIndex holds its
                // pattern, 11.
                eyelineColorIndex = 3;
                item.setPatternIndex(eyelinePatternIndex);
                item.setColorIndex(eyelineColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.LIP_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 25);
                    itemStore.addItem(item);
                }
                lipColorIndex = 24;
                item.setColorIndex(lipColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 50);
                    itemStore.addItem(item);
                }
                baseColorIndex = 15;
                item.setColorIndex(baseColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELID);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELID, 25);
                    itemStore.addItem(item);
                }
                eyelidPatternIndex = 1;
                eyelidColorIndex = 9;
                item.setPatternIndex(eyelidPatternIndex);
                item.setColorIndex(eyelidColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
                    itemStore.addItem(item);
                }
                blushColorIndex = 5;
                blushPatternIndex = 2;
                item.setPatternIndex(blushPatternIndex);
                item.setColorIndex(blushColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
                    itemStore.addItem(item);
                }
                contourColorIndex = 1;
                contourPatternIndex = 1;
                item.setPatternIndex(contourPatternIndex);
                item.setColorIndex(contourColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.NOSE_BEAUTY);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
                    itemStore.addItem(item);
                }

                item = itemStore.getItem(MaquiagemItem.Modes.EYEBROW);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
                    itemStore.addItem(item);
                }
                eyebrowPatternIndex = 9;
                eyebrowColorIndex = 8;
                item.setPatternIndex(eyebrowPatternIndex);
                item.setColorIndex(eyebrowColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                break;
            }
            // Preset 4 adds no eyebrow item. Its new base item starts at 30 with colour 2.
            case 4:{
                maquiagemView.isEyeEnabled = false;
                maquiagemView.isEyelashEnabled = false;
                maquiagemView.isEyelineEnabled = false;
                maquiagemView.isEyebrowEnabled = false;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELASH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 75);
                    itemStore.addItem(item);
                }
                eyelashPatternIndex = 4;
                eyelashColorIndex = 1;
                item.setPatternIndex(eyelashPatternIndex);
                item.setColorIndex(eyelashColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELINE);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 75);
                    itemStore.addItem(item);
                }
                eyelinePatternIndex = 11;
                eyelineColorIndex = 3;
                item.setPatternIndex(eyelinePatternIndex);
                item.setColorIndex(eyelineColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.LIP_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 30);
                    itemStore.addItem(item);
                }
                lipColorIndex = 5;
                item.setColorIndex(lipColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 30);
                    itemStore.addItem(item);
                }
                baseColorIndex = 2;
                item.setColorIndex(baseColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELID);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELID, 30);
                    itemStore.addItem(item);
                }
                eyelidPatternIndex = 1;
                eyelidColorIndex = 10;
                item.setPatternIndex(eyelidPatternIndex);
                item.setColorIndex(eyelidColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
                    itemStore.addItem(item);
                }
                blushColorIndex = 1;
                blushPatternIndex = 2;
                item.setPatternIndex(blushPatternIndex);
                item.setColorIndex(blushColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
                    itemStore.addItem(item);
                }
                contourColorIndex = 1;
                contourPatternIndex = 1;
                item.setPatternIndex(contourPatternIndex);
                item.setColorIndex(contourColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.NOSE_BEAUTY);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
                    itemStore.addItem(item);
                }

                break;
            }
            // Preset 5 starts eyelash and eyeliner at 100 and base at 70.
            case 5:{
                maquiagemView.isEyeEnabled = false;
                maquiagemView.isEyelashEnabled = false;
                maquiagemView.isEyelineEnabled = false;
                maquiagemView.isEyebrowEnabled = false;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELASH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 100);
                    itemStore.addItem(item);
                }
                eyelashPatternIndex = 9;
                eyelashColorIndex = 3;
                item.setPatternIndex(eyelashPatternIndex);
                item.setColorIndex(eyelashColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELINE);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 100);
                    itemStore.addItem(item);
                }
                eyelinePatternIndex = 11;
                eyelineColorIndex = 3;
                item.setPatternIndex(eyelinePatternIndex);
                item.setColorIndex(eyelineColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.LIP_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 50);
                    itemStore.addItem(item);
                }
                lipColorIndex = 35;
                item.setColorIndex(lipColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 70);
                    itemStore.addItem(item);
                }
                baseColorIndex = 6;
                item.setColorIndex(baseColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELID);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELID, 50);
                    itemStore.addItem(item);
                }
                eyelidPatternIndex = 5;
                eyelidColorIndex = 2;
                item.setPatternIndex(eyelidPatternIndex);
                item.setColorIndex(eyelidColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
                    itemStore.addItem(item);
                }
                blushColorIndex = 9;
                blushPatternIndex = 2;
                item.setPatternIndex(blushPatternIndex);
                item.setColorIndex(blushColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
                    itemStore.addItem(item);
                }
                contourColorIndex = 1;
                contourPatternIndex = 1;
                item.setPatternIndex(contourPatternIndex);
                item.setColorIndex(contourColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.NOSE_BEAUTY);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
                    itemStore.addItem(item);
                }

                item = itemStore.getItem(MaquiagemItem.Modes.NOSE_BEAUTY);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
                    itemStore.addItem(item);
                }

                item = itemStore.getItem(MaquiagemItem.Modes.EYEBROW);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
                    itemStore.addItem(item);
                }
                eyebrowPatternIndex = 8;
                eyebrowColorIndex = 8;
                item.setPatternIndex(eyebrowPatternIndex);
                item.setColorIndex(eyebrowColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                break;
            }
            // Preset 6 is the only one with eyebrow colour 1, paired with eyebrow pattern 11.
            case 6:{
                maquiagemView.isEyeEnabled = false;
                maquiagemView.isEyelashEnabled = false;
                maquiagemView.isEyelineEnabled = false;
                maquiagemView.isEyebrowEnabled = false;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELASH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 100);
                    itemStore.addItem(item);
                }
                eyelashPatternIndex = 14;
                eyelashColorIndex = 1;
                item.setPatternIndex(eyelashPatternIndex);
                item.setColorIndex(eyelashColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELINE);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 100);
                    itemStore.addItem(item);
                }
                eyelinePatternIndex = 7;
                eyelineColorIndex = 1;
                item.setPatternIndex(eyelinePatternIndex);
                item.setColorIndex(eyelineColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.LIP_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 75);
                    itemStore.addItem(item);
                }
                lipColorIndex = 12;
                item.setColorIndex(lipColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 50);
                    itemStore.addItem(item);
                }
                baseColorIndex = 1;
                item.setColorIndex(baseColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 50);
                    itemStore.addItem(item);
                }
                blushColorIndex = 1;
                blushPatternIndex = 2;
                item.setPatternIndex(blushPatternIndex);
                item.setColorIndex(blushColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
                    itemStore.addItem(item);
                }
                contourColorIndex = 1;
                contourPatternIndex = 1;
                item.setPatternIndex(contourPatternIndex);
                item.setColorIndex(contourColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.NOSE_BEAUTY);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
                    itemStore.addItem(item);
                }

                item = itemStore.getItem(MaquiagemItem.Modes.EYEBROW);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
                    itemStore.addItem(item);
                }
                eyebrowPatternIndex = 11;
                eyebrowColorIndex = 1;
                item.setPatternIndex(eyebrowPatternIndex);
                item.setColorIndex(eyebrowColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                break;
            }
            // Preset 7 sets eyeliner, lip, blush, contour and nose, with no eyelash, base or
            // eyebrow item.
            case 7:{
                maquiagemView.isEyeEnabled = false;
                maquiagemView.isEyelashEnabled = false;
                maquiagemView.isEyelineEnabled = false;
                maquiagemView.isEyebrowEnabled = false;

                item = itemStore.getItem(MaquiagemItem.Modes.EYELINE);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 100);
                    itemStore.addItem(item);
                }
                eyelinePatternIndex = 7;
                eyelineColorIndex = 1;
                item.setPatternIndex(eyelinePatternIndex);
                item.setColorIndex(eyelineColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.LIP_COLOR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 75);
                    itemStore.addItem(item);
                }
                lipColorIndex = 38;
                item.setColorIndex(lipColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
                    itemStore.addItem(item);
                }
                blushColorIndex = 5;
                // Blush gets pattern 25 here. The contour step below then sets blushPatternIndex to 1, but
                // the blush item keeps 25. PatternPaletteBlush ends at P4, so logMakeupItems needs the 1.
                blushPatternIndex = 25;
                item.setPatternIndex(blushPatternIndex);
                item.setColorIndex(blushColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
                    itemStore.addItem(item);
                }
                contourColorIndex = 1;
                blushPatternIndex = 1;
                item.setPatternIndex(blushPatternIndex);
                item.setColorIndex(contourColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.NOSE_BEAUTY);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
                    itemStore.addItem(item);
                }

                break;
            }
            // Preset 8 sets skin smoothing, contour, nose and eyebrow, and no colour cosmetics.
            case 8:{
                maquiagemView.isEyeEnabled = false;
                maquiagemView.isEyelashEnabled = false;
                maquiagemView.isEyelineEnabled = false;
                maquiagemView.isEyebrowEnabled = false;

                item = itemStore.getItem(MaquiagemItem.Modes.FACE_SMOOTH);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.FACE_SMOOTH, 50);
                    itemStore.addItem(item);
                }
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
                    itemStore.addItem(item);
                }
                contourColorIndex = 1;
                contourPatternIndex = 1;
                item.setPatternIndex(contourPatternIndex);
                item.setColorIndex(contourColorIndex);
                item.isActive = true;

                item = itemStore.getItem(MaquiagemItem.Modes.NOSE_BEAUTY);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
                    itemStore.addItem(item);
                }

                item = itemStore.getItem(MaquiagemItem.Modes.EYEBROW);
                if (item == null) {
                    item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
                    itemStore.addItem(item);
                }
                eyebrowPatternIndex = 8;
                eyebrowColorIndex = 8;
                item.setPatternIndex(eyebrowPatternIndex);
                item.setColorIndex(eyebrowColorIndex);
                item.isEyeLayer = true;
                item.isActive = true;

                break;
            }
            // Any other position changes nothing, so applyModeItems replays only what the listener
            // kept.
            default:
                break;
        }
    }

    /**
     * Eyebrow and auto beauty first reset the renderer's eyebrow, and only when a renderer exists.
     */
    public void selectMode(MaquiagemItem.Modes modes) {
        if ((modes == MaquiagemItem.Modes.EYEBROW) ||
                (modes == MaquiagemItem.Modes.AUTO_BEAUTY)) {
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                maquiagemFragment.getRenderer().resetEyebrow();
            }
        }

        Fragment landmarkFragment = manualLandmarkFragment;
        // When edited landmarks are on screen, landmarks are detected and the full reset is
        // skipped. Otherwise the renderer is reset and the appliedItems before the mode are re-applied
        // first.
        if (landmarkFragment != null &&
                landmarkFragment.isVisible() &&
                manualLandmarkFragment.landmarksEdited) {
            applyModeItems(modes, true, false);
        } else {
            applyModeItems(modes, false, true);
        }
    }

    /**
     * Opens the share screen for a saved file. A null path opens nothing.
     */
    public void openSaveScreen(String path) {

        Intent intent = new Intent(context, SaveImageActivity.class);
        if (path != null) {
            intent.putExtra("imagePath", path);
            intent.putExtra("urlFacebookLike", getString(R.string.facebook_like_url));
            intent.putExtra("proVersionUrl", "");
            intent.putExtra("folder", getString(R.string.directory));
            intent.putExtra("twitter_message", getString(R.string.hashtag_twitter)+" ");
            // The ad flags depend on whether an active purchase exists, and the interstitial flag
            // also on a boolean resource.
            intent.putExtra("should_show_ads", !com.telriro.premiumhelper.PremiumHelper.getInstance().hasActivePurchase());
            intent.putExtra("show_inter_ad", !com.telriro.premiumhelper.PremiumHelper.getInstance().hasActivePurchase() &&
                    context.getResources().getBoolean(R.bool.showInterstitialAds));
            intent.putExtra("show_inter_ad", !com.telriro.premiumhelper.PremiumHelper.getInstance().hasActivePurchase() &&
                    context.getResources().getBoolean(R.bool.showInterstitialAds));

            // 1747 is the request code. This activity's onActivityResult acts only on 20.
            startActivityForResult(intent, 1747);
        }
    }

    /**
     * Shows the busy overlay, optionally replays the earlier items on a reset renderer, then
     * applies the current mode's items and everything sorted after them. It ends with one render,
     * whose model carries the landmark detection flag.
     */
    public void applyModeItems(MaquiagemItem.Modes modes, boolean shouldDetectFaceLandmark, boolean shouldResetAndApplyModes) {
        // The overlay stays visible until handler case 101 hides it.
        FrameLayout mDialogContainer = findViewById(R.id.dialog_container);
        mDialogContainer.setVisibility(View.VISIBLE);
        mDialogContainer.bringToFront();

        if (shouldResetAndApplyModes) {
            resetAndApplyMode(modes);
        }


        // Rebuilt from the store on every call, so the working list always matches the store at
        // this moment.
        ArrayList<MaquiagemItem> rst = itemStore.getItems();
        appliedItems.clear();
        appliedItems.addAll(rst);
        // MaquiagemItem.COMPARATOR sets the apply order, and that order decides which items count
        // as before or after a mode.
        Collections.sort(appliedItems, MaquiagemItem.COMPARATOR);

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            // Pending updates are cleared before appliedItems are re-applied, so only this pass reaches
            // the following render.
            maquiagemFragment.getRenderer().resetUpdates();
        }

        // Apply the selected mode's item and every item sorted after it
        boolean foundItem = false;
        // Once an item matches the mode, or a MANUAL_UPDATE_MOUTH_OPEN item is reached, foundItem
        // stays true and every later item is applied. For sorted [A, MOUTH, B, C] with mode C,
        // MOUTH, B and C are applied. If no item matches and there is no mouth item, nothing is
        // applied here.
        for (MaquiagemItem item : appliedItems) {
            if ((item.getMode() == modes || modes == MaquiagemItem.Modes.AUTO_BEAUTY) ||
                    item.getMode() == MaquiagemItem.Modes.MANUAL_UPDATE_MOUTH_OPEN|| foundItem) {
                foundItem = true;
                applyItem(item);
            }
        }

        // Only this model carries the landmark flag. Individual appliedItems are applied first, and then
        // a single render is requested.
        MaquiagemModel model = new MaquiagemModel(handler);
        model.setDetectFaceLandmark(shouldDetectFaceLandmark);
        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            maquiagemFragment.getRenderer().render(model);
        }
    }

    /**
     * Builds a model for one item and calls the renderer method for its mode. Modes without a
     * branch here, such as AUTO_BEAUTY, do nothing.
     */
    public final void applyItem(MaquiagemItem item) {
        // Lip colour gets the face and the item.
        if (item.getMode() == MaquiagemItem.Modes.LIP_COLOR) {
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setFace(face);
                maquiagemModel.setItem(item);
                maquiagemFragment.getRenderer().applyLipColor(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.FACE_BASE_COLOR) {
            // Base colour first resets face slim with a handler model, then applies the item with
            // the handler and face.
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {

                MaquiagemModel reset = new MaquiagemModel(handler);
                maquiagemFragment.getRenderer().resetFaceSlim(reset); //reset face slim

                MaquiagemModel maquiagemModel = new MaquiagemModel(item);
                maquiagemModel.setHandler(handler);
                maquiagemModel.setFace(face);
                maquiagemFragment.getRenderer().applyFaceBaseColor(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.FACE_BLUSH) {
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setFace(face);
                maquiagemModel.setItem(item);
                maquiagemFragment.getRenderer().applyBlush(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.TOOTH_COLOR) {
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setFace(face);
                maquiagemModel.setItem(item);
                maquiagemFragment.getRenderer().applyToothColor(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.FACE_SLIM) {
            // Face slim is reset before each apply, so re-applying slim does not stack.
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel reset = new MaquiagemModel();
                maquiagemFragment.getRenderer().resetFaceSlim(reset); //reset face slim
            }

            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setItem(item);
                maquiagemModel.setFace(face);
                maquiagemFragment.getRenderer().applyFaceSlim(maquiagemModel);
            }
        }
        else if (item.getMode() == MaquiagemItem.Modes.EYECOLOR) {
            // Eye colour, eyelash, eyeliner, eyebrow and eyelid also pass maquiagemView, whose
            // paints these tools use.
            if (maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel(item);
                maquiagemModel.setFace(face);
                maquiagemModel.setMaquiagemView(maquiagemView);
                maquiagemFragment.getRenderer().applyEyeColor(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.EYEBAG) {
            if (maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel(item);
                maquiagemModel.setFace(face);
                maquiagemFragment.getRenderer().applyEyeBag(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.EYELASH) {
            if (maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel(item);
                maquiagemModel.setFace(face);
                maquiagemModel.setMaquiagemView(maquiagemView);
                maquiagemFragment.getRenderer().applyEyelash(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.EYELINE) {
            if (maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel(item);
                maquiagemModel.setFace(face);
                maquiagemModel.setMaquiagemView(maquiagemView);
                maquiagemFragment.getRenderer().applyEyeline(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.EYEBROW) {
            if (maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel(item);
                maquiagemModel.setFace(face);
                maquiagemModel.setMaquiagemView(maquiagemView);
                maquiagemFragment.getRenderer().applyEyebrow(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.EYELID) {
            if (maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel(item);
                maquiagemModel.setFace(face);
                maquiagemModel.setMaquiagemView(maquiagemView);
                maquiagemFragment.getRenderer().applyEyelid(maquiagemModel);
            }
        }else if (item.getMode() == MaquiagemItem.Modes.CONTOUR) {
            if (maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel(item);
                maquiagemModel.setFace(face);
                maquiagemFragment.getRenderer().applyContour(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.ACNE) {
            if (maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel(item);
                maquiagemFragment.getRenderer().applyAcne(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.EYE_BRIGHT) {
            if (maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel(item);
                maquiagemModel.setFace(face);
                maquiagemFragment.getRenderer().applyEyeBright(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.NOSE_BEAUTY) {
            if (maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel(item);
                maquiagemModel.setFace(face);
                maquiagemFragment.getRenderer().applyNoseBeauty(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.EYE_ENLARGE) {
            // Eye enlarge resets face slim, applies the item, then updates the face with the face
            // index, face and item.
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel reset = new MaquiagemModel();
                maquiagemFragment.getRenderer().resetFaceSlim(reset); //reset face slim
            }
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setItem(item);
                maquiagemFragment.getRenderer().applyEyeEnlarge(maquiagemModel);
            }

            if(maquiagemFragment != null && maquiagemFragment.getRenderer() != null){
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setFaceIndex(faceIndex);
                maquiagemModel.setFace(face);
                maquiagemModel.setItem(item);
                maquiagemFragment.getRenderer().updateEyeEnlargeFace(maquiagemModel);
            }

        }else if (item.getMode() == MaquiagemItem.Modes.FACE_SMOOTH) {
            // Skin smoothing resets face slim, then applies the item alone.
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel reset = new MaquiagemModel();
                maquiagemFragment.getRenderer().resetFaceSlim(reset); //reset face slim
            }
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setItem(item);
                maquiagemFragment.getRenderer().applyFaceSmooth(maquiagemModel);
            }
        }
        else if (item.getMode() == MaquiagemItem.Modes.MANUAL_UPDATE_LANDMARK) {
            // A manual landmark item is replayed with the face index and face.
            if(maquiagemFragment != null && maquiagemFragment.getRenderer() != null){
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setItem(item);
                maquiagemModel.setFaceIndex(faceIndex);
                maquiagemModel.setFace(face);
                maquiagemFragment.getRenderer().updateLandmarks(maquiagemModel);
            }
        }
        else if (item.getMode() == MaquiagemItem.Modes.MANUAL_UPDATE_MOUTH_OPEN) {
            // A mouth item updates the mouth state, then asks for a mouth update with a handler
            // model.
            if(maquiagemFragment != null && maquiagemFragment.getRenderer() != null){
                 MaquiagemModel maquiagemModel = new MaquiagemModel();
                 maquiagemModel.setItem(item);
                 maquiagemModel.setFace(face);
                 maquiagemFragment.getRenderer().updateMouthOpen(maquiagemModel);
            }
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel reset = new MaquiagemModel(handler);
                maquiagemFragment.getRenderer().applyMouthUpdate(reset);
            }
        }
    }

    /**
     * Resets the renderer fully, prepares the current face and replays only the items sorted
     * before the given mode, then tells the renderer the reset is finished. applyModeItems applies
     * the rest.
     */
    public final void resetAndApplyMode(MaquiagemItem.Modes mode) {
        ArrayList<MaquiagemItem> mModifiedItems = itemStore.getItems();
        appliedItems.clear();
        appliedItems.addAll(mModifiedItems);
        Collections.sort(appliedItems, MaquiagemItem.COMPARATOR);
        // Only the eye colour layer is switched off here; the other view layers keep their flags.
        maquiagemView.isEyeEnabled = false;

        // Reset order: everything, then the eyebrow, then face slim, before the face is prepared.
        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            maquiagemFragment.getRenderer().resetAll();
        }

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            maquiagemFragment.getRenderer().resetEyebrow();
        }

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            MaquiagemModel reset = new MaquiagemModel();
            maquiagemFragment.getRenderer().resetFaceSlim(reset); //reset face slim
        }

        // The face is prepared with the current index, face and handler before any item is
        // replayed.
        if(maquiagemFragment != null && maquiagemFragment.getRenderer() != null){
            MaquiagemModel maquiagemModel =new MaquiagemModel();
            maquiagemModel.setFaceIndex(faceIndex);
            maquiagemModel.setFace(face);
            maquiagemModel.setHandler(handler);
            maquiagemFragment.getRenderer().prepareFace(maquiagemModel);
        }

        // Re-apply only the appliedItems sorted before the selected mode
        for (MaquiagemItem item : appliedItems) {
            // AUTO_BEAUTY breaks on the first item, so nothing is re-applied here and
            // applyModeItems applies the whole list. For sorted appliedItems [A, B, C, D] and mode C,
            // this loop applies A and B, and applyModeItems then applies C and D.
            if (item.getMode().equals(mode) || mode.equals(MaquiagemItem.Modes.AUTO_BEAUTY)) {
                break;
            } else {
                // If the mode has no item in the list, every item is replayed here. For sorted [A,
                // B] with mode C, A and B are applied, and applyModeItems then finds no match.
                applyItem(item);
            }
        }

        // Runs after the replay, so the renderer sees the finished reset state.
        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            maquiagemFragment.getRenderer().finishReset();
        }
    }

    /**
     * Saves the edited bitmap on a worker thread. The activity is held only weakly, and every step
     * checks that it is still present and not finishing.
     */
    public static class SaveImageTask extends AsyncTask<Object, Object, Object> {

        /**
         * A weak reference, so a running save does not keep a closed activity in memory.
         */
        public WeakReference<MaqLayoutActivity> activityRef;
        public ProgressDialog progressDialog;
        /**
         * Set from the first execute argument. onPostExecute compares it with faceCount (4) and
         * initialTabIndex (3).
         */
        public int action = 0;
        /**
         * Null when the save did not run or failed, and then onPostExecute only closes the dialog.
         */
        public String savedPath = null;

        public SaveImageTask(MaqLayoutActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Logs the makeup, then writes activity.bitmap as a JPEG at quality 100. It returns the
         * path, or null on any exception or when the activity is gone.
         */
        public final String saveBitmap() {
            MaqLayoutActivity activity = activityRef.get();

            if (activity != null && !activity.isFinishing()) {
                MaqLayoutActivity.logSavedMakeup(activity);
                // The file name is the current time in milliseconds, so each save gets a new name,
                // such as "123456.jpg".
                String finalName = String.valueOf(System.currentTimeMillis());
                // No separator is inserted: the directory resource's own slashes decide where the
                // external storage path ends and the file name starts.
                String folder = Environment.getExternalStorageDirectory().toString()
                        + activity.getString(R.string.directory);
                final String path = folder + finalName + ".jpg";
                final File ffolder = new File(path);
                // Creates any missing folders on the way to the file's parent.
                ffolder.getParentFile().mkdirs();

                // try-with-resources closes the stream on success and on failure.
                try (FileOutputStream out = new FileOutputStream(path)) {
                    activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();

                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return path;
            }
            return null;
        }

        /**
         * Runs off the main thread. params[0] must be an Integer. The result goes through the
         * savedPath field, not the return value.
         */
        @Override
        public Object doInBackground(Object... params) {
            if (params != null) {
                action = (Integer) params[0];
            }

            savedPath = saveBitmap();
            return null;
        }

        /**
         * Runs on the main thread after the save. Which branch runs depends on action.
         */
        @SuppressLint("StringFormatInvalid")
        @Override
        public void onPostExecute(Object o) {

            try {
                // Cancelling is wrapped so a dialog whose window is already gone does not crash
                // here.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MaqLayoutActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing() && savedPath != null) {
                // Action 4 (saveOption) shows a centred saved toast naming the directory, asks the
                // media scanner to index the file and closes the editor.
                if (action == activity.faceCount) {
                    super.onPostExecute(o);

                    Toast toast = Toast.makeText(activity,
                            String.format(activity.getString(R.string.save_image_lib_image_saved_message),
                                    activity.getString(R.string.directory)),
                            Toast.LENGTH_LONG);

                    toast.setGravity(Gravity.CENTER,
                            toast.getXOffset() / 2,
                            toast.getYOffset() / 2);
                    toast.show();

                    new MediaScanClient(activity, new File(savedPath));
                    activity.finish();
                } else if (action == activity.initialTabIndex) {
                    activity.openSaveScreen(savedPath);
                    new MediaScanClient(activity, new File(savedPath));
                }
            }
        }

        /**
         * Runs on the main thread before the worker starts, so the saving dialog is up while the
         * file is written.
         */
        @Override
        public void onPreExecute() {
            MaqLayoutActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(activity.getString(R.string.save_image_lib_saving_message));
                progressDialog.show();
            }
        }
    }

    /**
     * Makes one saved file visible to the media index. It connects on construction, scans once the
     * connection is up and disconnects when the scan finishes.
     */
    public static final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public MediaScannerConnection connection;
        public String filePath;

        /**
         * The connection starts at once. The scan request waits for onMediaScannerConnected.
         */
        public MediaScanClient(final Context context, final File file) {
            filePath = file.getAbsolutePath();
            connection = new MediaScannerConnection(context, this);
            connection.connect();
        }

        /**
         * Called when the connection is ready; it asks for the stored path to be scanned.
         */
        @Override public void onMediaScannerConnected() {
            connection.scanFile(filePath, "");
        }

        /**
         * Disconnecting after the scan ends the connection this instance opened.
         */
        @Override public void onScanCompleted(final String path, final Uri uri) {
            connection.disconnect();
        }
    }

}
