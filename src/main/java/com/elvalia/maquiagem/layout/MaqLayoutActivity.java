package com.elvalia.maquiagem.layout;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.maquiagem.model.Face;
import com.elvalia.maquiagem.model.MaquiagemItem;
import com.elvalia.maquiagem.model.MaquiagemModel;
import lib.photo.common.FaceErrorHandler;
import lib.photo.makeup.ItemStore;
import lib.photo.makeup.R;
import lib.photo.makeup.adapter.EffectRenderer;
import lib.photo.makeup.adapter.ItemAdapter;
import lib.photo.makeup.adapter.MenuAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
 * Makeup editing screen. The seek bar listener writes slider changes back into the applied makeup items.
 */
public class MaqLayoutActivity extends AppCompatActivity {


    /**
     * Static, so it is shared by every instance of this activity.
     */
    public static FirebaseAnalytics analytics;
    //====== view elements ======//
    public String imagePath;
    public ViewFlipper viewFlipper;
    public SeekBar multiSeekBar1,
            mainSeekBar,
            customSeekBar,
            brightSeekBar;



    public MaquiagemView maquiagemView;

    public MenuAdapter menuAdapter;

    public EffectRenderer lipRenderer,
            eyelashRenderer,
            eyelidRenderer,
            eyelineRenderer,
            eyebagRenderer,
            brightenRenderer,
            teethRenderer;


    public ArrayList<TextView> beautyButtons = new ArrayList<>();


    //====== layout elements ======//
    public ItemAdapter blushPatternAdapter,
            blushColorAdapter,
            eyebrowPatternAdapter,
            eyelidAdapter,
            eyelashPatternAdapter,
            eyelinePatternAdapter,
            contourAdapter,
            teethAdapter;

    public TextView progressValueText,
            gapLabel,
            eyeLabel,
            faceLabel;
    public TextView eyebrowColorLabel,
            eyelashColorLabel,
            blushColorLabel,
            contourColorLabel,
            eyebrowPatternLabel,
            eyelidPatternLabel,
            eyelashPatternLabel,
            eyelinePatternLabel,
            blushPatternLabel,
            contourPatternLabel,
            eyelidColorLabel,
            eyelineColorLabel;

    public Bitmap bitmap;
    /**
     * Kept alongside bitmap and resultBitmap. The slider code here reads none of them directly.
     */
    public Bitmap originalBitmap;
    public Bitmap resultBitmap;

    public ViewSwitcher contourSwitcher,
            eyelineSwitcher,
            eyebrowSwitcher,
            blushSwitcher,
            eyelashSwitcher,
            eyelidSwitcher;

    public ProgressDialog progressDialog;

    public boolean hasFace=false,
            faceSelectOpened =false;

    //====  face  ====//
    public Face face;

    /**
     * Index fields start at 1 except blushPatternIndex at 2 and faceIndex at -1. The
     * intensity-like fields bagIntensity and blendIntensity also start at 1.
     */
    public int faceIndex = -1,
            lipColorIndex = 1,
            baseColorIndex = 1,
            eyeColorIndex = 1,
            blushColorIndex = 1,
            blushPatternIndex = 2,
            eyelashPatternIndex = 1,
            eyelashColorIndex = 1,
            eyebrowPatternIndex = 1,
            eyebrowColorIndex = 1,
            eyelidPatternIndex = 1,
            eyelinePatternIndex = 1,
            contourColorIndex = 1,
            bagIntensity = 1,
            eyelashIndex = 1,
            autoBeautyIndex = 1,
            blendIntensity = 1;

    public View acneHelpView;



    //====== model data  ======//
    public Context context = this;
    /**
     * Faces found in the current image. faceIndex selects among them.
     */
    public ArrayList<Face> detectedFaces = new ArrayList<>();
    public ItemStore itemStore = new ItemStore();
    /**
     * Cleared by the slider listener after each committed change, so it never outlives one slider
     * release.
     */
    public List<MaquiagemItem> appliedItems = new ArrayList<>();
    /**
     * Selects which branch of the slider listener runs and the clamp range used while dragging.
     * NONE matches no case.
     */
    public MaquiagemItem.Modes currentMode = MaquiagemItem.Modes.NONE;
    public MaqLayoutActivity activity = this;


    public Handler handler;
    public FaceErrorHandler faceErrorHandler;
    public MaquiagemFragment maquiagemFragment;
    public ViewGroup mainLayout2;
    public ManualLandmarkFragment manualLandmarkFragment;

    /**
     * Shared by all the makeup bars. Values are only shown while dragging and are written into
     * items on release, so each change triggers one apply or render rather than one per step.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Last value reported by onProgressChanged, clamped to the range of the current mode. The
        // stop handler reads it instead of asking the bar, so it is 0 if no change was reported
        // before the first release.
        public int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            progress = value;
            // Every mode except face slim is clamped to 0..100. The range is picked from
            // currentMode, so a mode switch while the bar is held changes how the next value is
            // clamped.
            if (currentMode != MaquiagemItem.Modes.FACE_SLIM) {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 100) {
                    progress = 100;
                }
                // The number is formatted with the default locale, so the label follows the
                // device's digit style.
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

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The value label is visible only while a finger is on a bar. It is hidden again on
            // release, before the change is applied.
            progressValueText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            progressValueText.setVisibility(View.INVISIBLE);
            // Modes without a case, including NONE, fall to the default branch. For them,
            // releasing a bar only hides the label.
            switch (currentMode) {

                case EYE_BRIGHT://--------------------------- brightness ------------------------------
                    // Each mode reacts only to the bar it uses. A release on any other bar leaves
                    // the item store unchanged and does not clear appliedItems.
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        // Looking the mode up before adding it keeps this listener from storing a
                        // second item of the same mode. Later releases only change the stored
                        // item.
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYE_BRIGHT);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYE_BRIGHT, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        // appliedItems is emptied after every committed slider change in every
                        // handled mode. The null check lets the field be set to null without
                        // breaking the listener.
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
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
                case FACE_BLUSH://--------------------- face blush --------------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                        if (item == null) {
                            // The item is built with 50, and the slider value is then written
                            // through setIntensity before the item is stored and applied. Lip
                            // colour and auto beauty follow the same order.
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
                case EYELINE://-------------------- line --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_single) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYELINE);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            // The default flag is cleared only when an existing eyeline, eyelid or
                            // eyelash item is adjusted. A newly created item keeps whatever its
                            // constructor sets.
                            item.isDefault = false;
                            item.setIntensity(progress);
                            // An existing eyeline item is updated only through its paint alpha and
                            // a direct re-render, without applyModeItems. Intensity 0..100 times
                            // 2.55 gives alpha 0..255, e.g. 50 gives 127 after truncation.
                            maquiagemView.eyelinePaint.setAlpha((int) (item.getIntensity() * 2.55f));
                            // The re-render is skipped when the fragment or its renderer is
                            // absent. The paint alpha is still changed and shows on the next
                            // render.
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
                case EYEBROW://-------------------- brow --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_multi_1) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYEBROW);
                        if (item == null) {
                            // A new brow item started from the first bar takes the slider as its
                            // first intensity and 90 as its second.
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
                            // Started from the second bar, the roles swap: the first intensity is
                            // 90 and the slider becomes the second. Only the first bar uses the
                            // paint-alpha path for an existing item.
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 90, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setSecondIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
                case EYECOLOR://-------------------- eye color --------------------
                    if (seekBar.getId() == R.id.maq_seekbar_multi_1) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYECOLOR);
                        if (item == null) {
                            // A new eye colour item from the first bar gets 50 as its second
                            // intensity. The same item from the second bar gets 75 as its first.
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYECOLOR, progress, 50);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setIntensity(progress);
                            // Eye colour scales by 1.5 instead of 2.55, so intensity 100 gives
                            // alpha 150 and the paint never becomes fully opaque. 40 gives 60.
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
                        // This break returns before the second-bar check. The brow case has no
                        // such break and relies on the two bar ids being different.
                        break;
                    }
                    if (seekBar.getId() == R.id.maq_seekbar_multi_2) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.EYECOLOR);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.EYECOLOR, 75, progress);
                            itemStore.addItem(item);
                            applyModeItems(currentMode, true,false);
                        } else {
                            item.setSecondIntensity(progress);
                            applyModeItems(currentMode, true,false);
                        }
                        if (appliedItems != null) {
                            appliedItems.clear();
                        }
                    }
                    break;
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
                case FACE_SLIM://-------------------- face slim --------------------
                    // Face slim reads customSeekBar, whose 0..200 range matches the clamp in
                    // onProgressChanged. The other modes use the single or the two multi bars.
                    if (seekBar.getId() == R.id.customSeekBar) {
                        MaquiagemItem item = itemStore.getItem(MaquiagemItem.Modes.FACE_SLIM);
                        if (item == null) {
                            item = new MaquiagemItem(MaquiagemItem.Modes.FACE_SLIM, progress);
                            itemStore.addItem(item);
                            // Face slim is the only mode that passes true as the third argument of
                            // applyModeItems.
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
                // Modes not listed here never write slider values into the item store.
                default:
                    break;
            }
        }
    };
}
