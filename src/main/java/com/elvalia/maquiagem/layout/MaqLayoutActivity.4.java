package com.elvalia.maquiagem.layout;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Editing screen for the makeup tools. It owns the three bitmaps, the item store, every palette
 * adapter and the undo/redo list. Each palette listener writes into the store, clears redo history
 * and then calls applyModeItems or renders directly.
 */
public class MaqLayoutActivity extends AppCompatActivity {

    /**
     * Static, so each new instance overwrites it in onCreate.
     */
    public static FirebaseAnalytics analytics;

    public Context context = this;

    /**
     * originalBitmap is the image as loaded. resultBitmap and bitmap are mutable copies made from
     * it in onCreate, and all three are handed to MaquiagemView.
     */
    public Bitmap originalBitmap;
    public Bitmap resultBitmap;
    public Bitmap bitmap;
    /**
     * Taken from the "selectedImagePath" extra. It is also used to reload originalBitmap when that
     * bitmap has been recycled.
     */
    public String imagePath;

    public MaquiagemFragment maquiagemFragment;
    public MaquiagemView maquiagemView;
    public Face face;

    public Handler handler;

    public ProgressDialog progressDialog;

    /**
     * Palette modes are looked up with getItem(mode), so each keeps at most one item that later
     * selections edit in place. ACNE items pile up, one per tap. Undo always takes the last item
     * in the list.
     */
    public MaquiagemItemStore itemStore = new MaquiagemItemStore();

    // Items removed by undo, kept for redo
    public List<MaquiagemItem> redoItems = new ArrayList<>();

    public ConfirmHelper confirmHelper;

    public MaqLayoutActivity hostActivity = this;
    /**
     * Passed unchanged to SaveImageTask when the save dialog is confirmed.
     */
    public int saveOption = 4;

    /**
     * True once landmarks for at least one face have arrived. While false, the reset and landmarks
     * buttons fall back to resetLayout.
     */
    public boolean hasFace = false;
    /**
     * Makes the multi-face picker open at most once. On recreation it is read back from
     * "isFaceSelectViewOpened", so the picker is not opened again.
     */
    public boolean faceSelectOpened = false;

    /**
     * -1 means no face chosen yet. Otherwise it indexes detectedFaces. The first detection result
     * fills it only while it is still -1.
     */
    public int faceIndex = -1;

    /**
     * In every color and pattern index, 0 is the "off" position. Undo writes 0, and the paired
     * listeners force a color and its pattern to 0 together. The start values of 1 (2 for the
     * blush pattern) are the first entries that are not off.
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

    public int autoBeautyIndex = 1;

    public int eyebrowPatternIndex = 1;
    public int eyebrowColorIndex = 1;

    /**
     * Mode of the panel on screen. Undo and redo move a seek bar only when the item's mode equals
     * this. It is also passed to every applyModeItems call.
     */
    public MaquiagemItem.Modes currentMode = MaquiagemItem.Modes.NONE;

    /**
     * Filled in onCreate in a fixed order. A button's position in this list comes from that order.
     */
    public ArrayList<TextView> beautyButtons = new ArrayList<>();

    public ViewFlipper viewFlipper;

    public View acneHelpView;

    /**
     * Holds one Face per face when detection reports more than one. On recreation it is replaced
     * by the saved list.
     */
    public ArrayList<Face> detectedFaces = new ArrayList<>();

    public AutoPatternAdapter autoBeautyControl;
    public ColorAdapter lipColorAdapter;
    public ColorAdapter baseColorPicker;
    public ColorAdapter eyeColorAdapter;
    public PatternAdapter blushPatternAdapter;
    public ColorAdapter blushColorAdapter;
    public ColorAdapter eyelashColorAdapter;
    public PatternAdapter eyelashPatternAdapter;
    public ColorAdapter eyelineColorAdapter;
    public PatternAdapter eyelidPatternAdapter;
    /**
     * eyelidColorAdapter and contourColorAdapter are PatternAdapters built from resource arrays,
     * unlike the other color adapters. Their positions index those arrays.
     */
    public PatternAdapter eyelidColorAdapter;
    public PatternAdapter eyebrowPatternAdapter;
    public PatternAdapter eyelinePatternAdapter;
    public ColorAdapter eyebrowColorAdapter;
    public PatternAdapter contourPatternAdapter;
    public PatternAdapter contourColorAdapter;

    public TextView blushColorLabel;
    public TextView blushPatternLabel;
    public TextView eyelashColorLabel;
    public TextView eyelashPatternLabel;
    public TextView eyebrowColorLabel;
    public TextView eyebrowPatternLabel;
    public TextView eyeLabel;
    public TextView faceLabel;
    public TextView landmarksButton;
    public TextView eyelidColorLabel;
    public TextView eyelidPatternLabel;
    public TextView eyelineColorLabel;
    public TextView eyelinePatternLabel;
    public TextView contourColorLabel;
    public TextView contourPatternLabel;
    public TextView progressValueText;

    /**
     * A new instance is created each time the landmarks button is pressed.
     */
    public ManualLandmarkFragment manualLandmarkFragment;

    /**
     * mainSeekBar carries the single intensity of most modes. multiSeekBar1 and brightSeekBar are
     * the pair that eye color and eyebrow items start with two values for.
     */
    public SeekBar mainSeekBar;
    public SeekBar multiSeekBar1;
    public SeekBar brightSeekBar;
    public SeekBar customSeekBar;

    public ViewSwitcher eyebrowSwitcher;
    public ViewSwitcher eyelashSwitcher;
    public ViewSwitcher eyelidSwitcher;
    public ViewSwitcher eyelineSwitcher;

    public ViewSwitcher contourSwitcher;
    public ViewSwitcher blushSwitcher;

    public ViewGroup mainLayout;

    /**
     * Handles the face picker started with request code 20 from the detection handler. Both OK and
     * cancel check faceIndex against detectedFaces before choosing face. The bitmap reload at the
     * end is skipped when the index is out of range.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent result) {
        super.onActivityResult(requestCode,resultCode,result);

        if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                // The intent is dereferenced here, so an OK result must carry one. A missing extra
                // or -1 keeps the current faceIndex.
                int pos = result.getIntExtra("result", faceIndex);
                if (pos != -1) {
                    faceIndex = pos;
                }
                // An index past the end means no usable face. For example, faceIndex 3 with 3
                // faces gives 3 < 4, so hasFace becomes false and the method returns.
                if (detectedFaces != null && detectedFaces.size() < faceIndex + 1 ) {
                    hasFace = false;
                    return;
                }
                if (detectedFaces != null && detectedFaces.size() > 0) {
                    // A still-unset index of -1 falls back to the first face.
                    faceIndex = faceIndex < 0 ? 0 : faceIndex;
                    face = detectedFaces.get(faceIndex);
                }
            }

            // A cancelled picker keeps the index it already had, so face 0 is used when none was
            // chosen.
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

            // The bitmap may have been recycled while the picker was showing. It is reloaded with
            // the same arguments onCreate uses.
            if(originalBitmap == null || originalBitmap.isRecycled()) {
                originalBitmap = BitmapLoader.load(imagePath, 1200);
            }
        }
    }

    /**
     * Back closes the acne help overlay first. With nothing on the fragment back stack it opens
     * the save dialog. Otherwise it pops the top fragment, such as the manual landmark screen
     * added with addToBackStack, and reports the back event.
     */
    @Override
    public void onBackPressed() {
        if (acneHelpView != null && acneHelpView.getVisibility() == View.VISIBLE) {
            acneHelpView.setVisibility(View.GONE);
            return;
        }

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showSaveDialog();
        } else {
            getSupportFragmentManager().popBackStack();
            NavigationHelper.handleBack(this, NavigationHelper.backEvent, "MaqFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before setContentView, because Android refuses window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        analytics = FirebaseAnalytics.getInstance(context);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_maquiagem_layout);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("selectedImagePath");
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.pleaseWait));
        progressDialog.setCancelable(false);

        // A missing or unreadable path leaves this null, and that ends in the toast-and-finish
        // branch below.
        originalBitmap = BitmapLoader.load(imagePath, 1200);


        if (originalBitmap != null) {
            // The copy is mutable, which the Canvas below requires. originalBitmap itself is left
            // as loaded.
            resultBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        }

        // Also reached when copy() fails. Everything after this dereferences originalBitmap and
        // resultBitmap, so the early return is required.
        if (resultBitmap == null) {
            Toast t = Toast.makeText(context, R.string.square_lib_load_error,
                    Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, t.getXOffset() / 2, t.getYOffset() / 2);
            t.show();
            finish();
            return;
        }

        Canvas canvas = new Canvas(resultBitmap);

        // bitmap is a second copy, separate from resultBitmap. The null test keeps one that
        // already exists.
        if (bitmap == null)
            bitmap = resultBitmap.copy(resultBitmap.getConfig(), true);

        maquiagemView = new MaquiagemView(context, resultBitmap, originalBitmap, bitmap);

        // Each acne tap adds a new ACNE item holding {x, y, radius}. Unlike palette items these
        // are never merged, so every tap is one undo step.
        maquiagemView.setAcneListener(new MaquiagemView.OnAcneListener() {
            @Override
            public void onAcne(int x, int y, int radius) {
                int[] acneData = new int[]{x, y, radius};
                MaquiagemItem item = new MaquiagemItem(MaquiagemItem.Modes.ACNE);
                item.setAcneData(acneData);
                itemStore.add(item);
                applyModeItems(currentMode, true, false);
            }
        });

        // The handler is bound to the main looper, so messages sent by the fragment and renderer
        // run on the UI thread, where these views and fields are touched.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // face detection result
                    case 100:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Bundle bun = msg.getData();
                        // The payload is expected under "maquiagemTask". A message without it
                        // fails on the next line.
                        MaquiagemModel maquiagemModel = bun.getParcelable("maquiagemTask");

                        float[] results = maquiagemModel.getLandmarks();
                        // This local shadows the field of the same name. The field is always
                        // written through MaqLayoutActivity.this.
                        int faceIndex = maquiagemModel.getFaceIndex();
                        int noOfFaces = maquiagemModel.getFaceCount();
                        if (results != null) {
                            // The detected index is adopted only while none is chosen, so a choice
                            // made in the picker survives later results.
                            if (MaqLayoutActivity.this.faceIndex == -1) {
                                MaqLayoutActivity.this.faceIndex = faceIndex;
                            }
                            // The return skips the hasFace = true at the end of the branch.
                            if (noOfFaces == 0) {
                                hasFace = false;
                                return;
                            }

                            // With one face, the face is built straight from the landmark array
                            // and no picker is shown.
                            if (noOfFaces == 1) {
                                hasFace = true;
                                face = new Face(results, originalBitmap);
                                MaquiagemModel model = new MaquiagemModel();
                                model.setFace(face);
                                model.setFaceIndex(MaqLayoutActivity.this.faceIndex);

                                if(originalBitmap == null || originalBitmap.isRecycled())
                                    originalBitmap = BitmapLoader.load(imagePath, 1200);
                            } else {
                                // Four ints per face: left, top, right, bottom. For 3 faces that
                                // is 12 entries, with face 1 at positions 4 to 7.
                                int[] rects = new int[noOfFaces * 4];
                                // The list is cleared first so a repeated result does not add the
                                // same faces twice.
                                detectedFaces.clear();
                                for (int i = 0; i < noOfFaces; i++) {
                                    // Each face takes 234 consecutive floats. Face 2 reads from
                                    // 468 up to, but not including, 702. results must hold at
                                    // least noOfFaces * 234 values, or copyOfRange pads the slice
                                    // with zeros.
                                    float[] faceResults = Arrays.copyOfRange(results, i * 234, (i + 1) * 234);
                                    // This local shadows the field. The field face is set only in
                                    // onActivityResult, after the picker returns a choice.
                                    Face face = new Face(faceResults, originalBitmap);
                                    detectedFaces.add(face);

                                    Rect rect = face.getBounds();

                                    rects[i * 4] = rect.left;
                                    rects[i * 4 + 1] = rect.top;
                                    rects[i * 4 + 2] = rect.right;
                                    rects[i * 4 + 3] = rect.bottom;
                                }

                                // The picker opens only once. Its answer comes back in
                                // onActivityResult under request code 20.
                                if (!faceSelectOpened) {
                                    faceSelectOpened = true;
                                    Intent intent = new Intent(context, FaceSelectActivity.class);
                                    intent.putExtra("selectedImagePath", imagePath);
                                    intent.putExtra("rectFs", rects);
                                    intent.putExtra("faceIndex", MaqLayoutActivity.this.faceIndex);
                                    MaqLayoutActivity.this.startActivityForResult(intent, 20);
                                }
                            }
                            // Set even for several faces before one has been picked.
                            hasFace = true;
                        } else {
                            hasFace = false;
                        }
                        break;

                    case 101:
                        // msg.obj is unboxed, so it must be a non-null Boolean.
                        findViewById(R.id.dialog_container).setVisibility(View.GONE);
                        if ((Boolean) msg.obj) {
                            maquiagemView.invalidate();
                        }

                        if(manualLandmarkFragment != null && manualLandmarkFragment.isVisible()){
                            // Refresh runs once per needsRefresh. The flag is cleared so later
                            // messages of this kind do not repeat it.
                            if(manualLandmarkFragment.needsRefresh){
                                manualLandmarkFragment.refresh();
                                manualLandmarkFragment.needsRefresh = false;
                            }
                        }
                        break;

                    // Ends the wait like the branch below but shows the localized detection-failed
                    // message.
                    case 106:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        hasFace = false;
                        Toast.makeText(context, getString(R.string.detectFailed),
                                Toast.LENGTH_LONG).show();
                        break;

                    case 103:
                        maquiagemView.invalidate();
                        break;

                    case 105:
                        updateLayout(MaqLayoutActivity.this);
                        break;

                    case 107:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        hasFace = false;
                        Toast.makeText(context, "Something went wrong, please restart application!",
                                Toast.LENGTH_LONG).show();
                        break;

                    // Applies the items with the same arguments undo and redo use.
                    case 108:
                        applyModeItems(currentMode, true, true);
                        break;
                }
            }
        };


        // The tracker container is sized in pixels to the loaded bitmap.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                originalBitmap.getWidth(), originalBitmap.getHeight());

        FrameLayout frameLayout = (FrameLayout)findViewById(R.id.maq_face_tracker_container);
        frameLayout.setLayoutParams(params);

        // Shown before detection starts. It is dismissed by the handler's result, failure and
        // error messages.
        progressDialog.show();

        // The fragment gets the handler, and every detection and render result comes back through
        // it.
        maquiagemFragment = MaquiagemFragment.newInstance(getResources().getString(R.string.key), handler);

        getSupportFragmentManager().beginTransaction().replace(R.id.maq_face_tracker_container, maquiagemFragment).commit();

        mainLayout = (ViewGroup)findViewById(R.id.maq_main_layout);

        RelativeLayout.LayoutParams frameLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // maquiagemView fills the space between the header and the bottom menu.
        frameLayoutParams.addRule(RelativeLayout.ABOVE, R.id.maq_bottom_menu);
        frameLayoutParams.addRule(RelativeLayout.BELOW, R.id.maq_header);

        mainLayout.addView(maquiagemView, frameLayoutParams);

        // maquiagemView was added after these views. Without bringToFront it would be drawn over
        // the seek bars and the value text.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.seekbar_container);
        viewGroup.bringToFront();

        mainSeekBar = (SeekBar) findViewById(R.id.maq_seekbar_single);
        mainSeekBar.bringToFront();

        mainSeekBar.setOnSeekBarChangeListener(seekBarListener);

        RelativeLayout.LayoutParams seekBarLayoutParams = (RelativeLayout.LayoutParams) mainSeekBar.getLayoutParams();

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);

        // Top and bottom margins are each height / 3.5. On a 1920 px tall display that is 548 px
        // each, leaving the middle band for the bar.
        int margin1 = (int) (point.y / 3.5f);

        seekBarLayoutParams.setMargins(0, margin1, (int) getResources().getDimension(R.dimen.maq_vertical_seekbar_margin), margin1);

        mainSeekBar.setLayoutParams(seekBarLayoutParams);

        multiSeekBar1 = (SeekBar) findViewById(R.id.maq_seekbar_multi_1);
        multiSeekBar1.setVisibility(View.INVISIBLE);

        multiSeekBar1.bringToFront();

        multiSeekBar1.setOnSeekBarChangeListener(seekBarListener);

        eyeLabel = (TextView) findViewById(R.id.maq_seekbar_label_1);
        eyeLabel.setVisibility(View.INVISIBLE);

        final int labelDimens = (int) getResources().getDimension(R.dimen.maq_vertical_seekbar_label_margin);

        // Posted so getTop() is read after layout has run. Before the first layout pass it returns
        // 0.
        multiSeekBar1.post(new Runnable() {
            @Override
            public void run() {
                eyeLabel.setY(  multiSeekBar1.getTop() - labelDimens);
            }
        });

        faceLabel = (TextView) findViewById(R.id.maq_seekbar_label_2);
        faceLabel.setVisibility(View.INVISIBLE);

        brightSeekBar = (SeekBar) findViewById(R.id.maq_seekbar_multi_2);
        brightSeekBar.setVisibility(View.INVISIBLE);

        brightSeekBar.bringToFront();

        brightSeekBar.setOnSeekBarChangeListener(seekBarListener);

        brightSeekBar.post(new Runnable() {
            @Override
            public void run() {
                faceLabel.setY( brightSeekBar.getTop() - labelDimens );
            }
        });

        progressValueText = (TextView) findViewById(R.id.maq_text_view_seekbar_value);
        progressValueText.bringToFront();

        /* UNDO BUTTON */
        findViewById(R.id.maq_button_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo takes the newest item. It resets that mode's selectors to 0 and, if that
                // panel is showing, returns its seek bar to a fixed value: 50 for most modes, 25
                // for FACE_BASE_COLOR, 90 on both bars for EYEBROW, and 0 for TOOTH_COLOR,
                // EYE_BRIGHT, EYEBAG and NOSE_BEAUTY.
                List<MaquiagemItem> items = itemStore.getItems();
                // An empty store makes undo do nothing, and redo history is left as it is.
                if (items == null || items.size() == 0){
                    return;
                }
                MaquiagemItem item = items.get(items.size() - 1);
                switch (item.getMode()) {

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

                    case EYECOLOR:
                        eyeColorIndex = 0;
                        // Redo sets this flag back to true. EYEBROW, EYELASH and EYELINE clear
                        // their own flags the same way.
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

                    default:
                        break;
                }

                // Inserted at the front so redo gets back the most recently undone item first.
                if(redoItems != null)
                redoItems.add(0, item);
                // Removed only after the switch has read the item's mode. applyModeItems then
                // redraws without it.
                items.remove(item);
                applyModeItems(currentMode, true, true);
            }
        });

        /* REDO BUTTON */
        findViewById(R.id.maq_button_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Redo takes redoItems[0]. It restores the color and pattern indices stored in the
                // item, sets the view flags undo cleared back to true, and appends the item to the
                // end of the store.
                List<MaquiagemItem> currentItems = itemStore.getItems();
                if (redoItems == null || redoItems.size() == 0)
                    return;
                MaquiagemItem item = redoItems.get(0);
                switch (item.getMode()) {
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
                            mainSeekBar.setProgress(item.getIntensity());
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
                // When the store has no list, the item is still dropped from redoItems.
                if (currentItems != null) {
                    currentItems.add(item);
                }
                // Any new palette edit clears the whole list, so redo only replays a run of undos
                // with no edits in between.
                redoItems.remove(item);
                applyModeItems(currentMode, true, true);
            }
        });

        /* RESET BUTTON */
        findViewById(R.id.maq_button_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a face this falls back to resetLayout, the same as the landmarks button.
                if(!hasFace)
                    resetLayout(MaqLayoutActivity.this);
                else
                    applyStyle(MaqLayoutActivity.this);
            }
        });

        /* COMPARE BUTTON*/
        findViewById(R.id.maq_button_compare).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compare lasts only while the button is held. Returning true consumes DOWN, so
                // the matching UP comes back to this listener.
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

        final FrameLayout l = (FrameLayout)findViewById(R.id.maq_manual_landmark_container);

        landmarksButton = (TextView)findViewById(R.id.maq_button_landmarks);
        landmarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual landmark editing needs a face, so without one the layout is reset
                // instead.
                if (!hasFace) {
                    resetLayout(MaqLayoutActivity.this);
                    return;
                }

                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setMaquiagemView(maquiagemView);
                maquiagemModel.setFace(face);

                manualLandmarkFragment = ManualLandmarkFragment.newInstance(
                        maquiagemModel, itemStore.getItems(), currentMode);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                transaction.replace(R.id.maq_manual_landmark_container, manualLandmarkFragment);
                // Added to the back stack so Back pops this fragment instead of opening the save
                // dialog.
                transaction.addToBackStack(null);
                transaction.commit();
                // The container is raised so the fragment is drawn above maquiagemView.
                l.bringToFront();
            }
        });

        viewFlipper = (ViewFlipper) findViewById(R.id.beauty_view_flipper);
        // The flipper opens on child 12 until a beauty button is chosen.
        viewFlipper.setDisplayedChild(12);
        viewFlipper.bringToFront();

        beautyButtons.add((TextView) findViewById(R.id.beauty_button_auto));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_eyecolor));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_eyelash));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_eyebrow));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_eyeline));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_eyelid));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_lips));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_nose));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_contour));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_teeth));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_blush));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_base));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_skin));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_acne));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_slim));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_eye_bag));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_enlarge));
        beautyButtons.add((TextView) findViewById(R.id.beauty_button_brighten));

        /*AUTO BEAUTY*/
        MaqHelper.PatternPaletteAuto[] autoPatterns = MaqHelper.PatternPaletteAuto.values();
        int[] autoPatternResources = new int[autoPatterns.length];
        for (int i = 0; i < autoPatterns.length; i++) {
            autoPatternResources[i] = autoPatterns[i].getIconResId();
        }

        autoBeautyControl = new AutoPatternAdapter(autoPatternResources, true, originalBitmap);
        autoBeautyControl.setOnItemSelectedListener(new AutoPatternAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                // The iterator removes items without a ConcurrentModificationException. Manual
                // landmark corrections survive a preset change, and every other item is dropped.
                for (Iterator<MaquiagemItem> iterator = itemStore.getItems().iterator(); iterator.hasNext(); ) {
                    MaquiagemItem item = iterator.next();
                    if (item.getMode() != MaquiagemItem.Modes.MANUAL_UPDATE_LANDMARK) {
                        iterator.remove();
                    }
                }
                autoBeautyIndex = pos;
                selectItemAt(MaqLayoutActivity.this, pos);
                // Auto presets are controlled with multiSeekBar1, which starts at 75 on each
                // selection.
                multiSeekBar1.setProgress(75);
                applyModeItems(currentMode, true, false);
                // Any new edit ends the redo history.
                if(redoItems != null)
                redoItems.clear();
            }
        });
        RecyclerView autoRecyclerView = (RecyclerView)findViewById(R.id.maq_auto_retouch_recycler_view);

        LinearLayoutManager autoRecyclerViewLayoutManager = new LinearLayoutManager(context);
        // 0 is LinearLayoutManager.HORIZONTAL. Every palette list below is horizontal the same
        // way.
        autoRecyclerViewLayoutManager.setOrientation(0);
        autoRecyclerView.setLayoutManager(autoRecyclerViewLayoutManager);
        autoRecyclerView.setAdapter(autoBeautyControl);
        autoRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* LIP COLOR */
        /*********************************************************************************************************************/

        MaqHelper.ColorPaletteLip[] colorPalleteLips = MaqHelper.ColorPaletteLip.values();
        int[] colorPalleteLipColors = new int[colorPalleteLips.length];
        for(int i = 0; i < colorPalleteLips.length; i++) {
            colorPalleteLipColors[i] = colorPalleteLips[i].getColor();
        }

        lipColorAdapter = new ColorAdapter(colorPalleteLipColors);
        lipColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                lipColorIndex = pos;
                // An existing LIP_COLOR item only changes color and keeps its intensity. A new one
                // starts at 50 with the seek bar set to match.
                MaquiagemItem lipColorItem = itemStore.getItem(MaquiagemItem.Modes.LIP_COLOR);
                if (lipColorItem == null) {
                    lipColorItem = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 50);
                    lipColorItem.setColorIndex(pos);
                    mainSeekBar.setProgress(50);
                    itemStore.add(lipColorItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    lipColorItem.setColorIndex(pos);
                    applyModeItems(currentMode, true, false);
                }
                if(redoItems != null)
                redoItems.clear();

            }
        });

        RecyclerView lipRecyclerView = (RecyclerView) findViewById(R.id.maq_lip_color_recycler_view);
        LinearLayoutManager lipRecyclerViewLayoutManager = new LinearLayoutManager(context);
        lipRecyclerViewLayoutManager.setOrientation(0);
        lipRecyclerView.setLayoutManager(lipRecyclerViewLayoutManager);
        lipRecyclerView.setAdapter(lipColorAdapter);
        lipRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* FACE BASE COLOR */
        /*********************************************************************************************************************/

        MaqHelper.ColorPaletteFoundation[] colorPaletteFoundations = MaqHelper.ColorPaletteFoundation.values();
        int[] colorPalletteFoundationColors = new int[colorPaletteFoundations.length];
        for( int i = 0; i < colorPaletteFoundations.length; i++ ) {
            colorPalletteFoundationColors[i] = colorPaletteFoundations[i].getColor();
        }

        baseColorPicker = new ColorAdapter(colorPalletteFoundationColors);
        baseColorPicker.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                baseColorIndex = pos;

                MaquiagemItem faceBaseColorItem = itemStore.getItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
                if (faceBaseColorItem == null) {
                    // Foundation items start at 25, and the seek bar is set to the same value.
                    faceBaseColorItem = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 25);
                    faceBaseColorItem.setColorIndex(pos);
                    mainSeekBar.setProgress(25);
                    itemStore.add(faceBaseColorItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    faceBaseColorItem.setColorIndex(pos);
                    applyModeItems(currentMode, true, false);
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });
        RecyclerView foundationRecyclerView = (RecyclerView)findViewById(R.id.maq_foundation_color_recycler_view);
        LinearLayoutManager foundationRecyclerViewLayoutManager = new LinearLayoutManager(context);
        foundationRecyclerViewLayoutManager.setOrientation(0);
        foundationRecyclerView.setLayoutManager(foundationRecyclerViewLayoutManager);
        foundationRecyclerView.setAdapter(baseColorPicker);
        foundationRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* EYE COLOR */
        /*********************************************************************************************************************/

        MaqHelper.ColorPaletteEyeColor[] colorPaletteEyeColors = MaqHelper.ColorPaletteEyeColor.values();
        int[] eyeColorResIds = new int[colorPaletteEyeColors.length];
        for(int i = 0; i < colorPaletteEyeColors.length; i++) {
            eyeColorResIds[i] = colorPaletteEyeColors[i].getColor();
        }

        eyeColorAdapter = new ColorAdapter(eyeColorResIds);
        eyeColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                eyeColorIndex = pos;
                MaquiagemItem eyeColorItem = itemStore.getItem(MaquiagemItem.Modes.EYECOLOR);
                if (eyeColorItem == null) {
                    // Eye color items start with two intensities, 75 and 50, matching the two bars
                    // set below.
                    eyeColorItem = new MaquiagemItem(MaquiagemItem.Modes.EYECOLOR, 75, 50);
                    eyeColorItem.setColorIndex(pos);
                    multiSeekBar1.setProgress(75);
                    brightSeekBar.setProgress(50);
                    itemStore.add(eyeColorItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyeColorItem.setColorIndex(pos);
                    // An existing eye color item updates the eye paint and renders directly,
                    // without applyModeItems. Alpha is intensity * 1.5: 50 gives 75, 100 gives
                    // 150.
                    Paint paint = maquiagemView.eyePaint;
                    paint.setAlpha((int) (eyeColorItem.getIntensity() * 1.5f));
                    // The index is looked up in ColorPaletteEyeColor.values(), the same array the
                    // adapter was built from, so positions match.
                    paint.setColorFilter(new LightingColorFilter(MaqHelper.ColorPaletteEyeColor.values()[eyeColorItem.getColorIndex()].getColor(), 0));
                    if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                        MaquiagemModel maquiagemModel = new MaquiagemModel(handler);
                        maquiagemFragment.getRenderer().render(maquiagemModel);
                    }
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });

        RecyclerView eyeRecyclerView = (RecyclerView)findViewById(R.id.maq_eye_color_recycler_view);
        LinearLayoutManager eyeRecyclerViewLayoutManager = new LinearLayoutManager(context);
        eyeRecyclerViewLayoutManager.setOrientation(0);
        eyeRecyclerView.setLayoutManager(eyeRecyclerViewLayoutManager);
        eyeRecyclerView.setAdapter(eyeColorAdapter);
        eyeRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* BLUSH */
        /*********************************************************************************************************************/

        MaqHelper.PatternPaletteBlush[] patternPaletteBlushes = MaqHelper.PatternPaletteBlush.values();
        int[] patternPaletteBlushResIds = new int[patternPaletteBlushes.length];
        for(int i = 0; i < patternPaletteBlushResIds.length; i++) {
            patternPaletteBlushResIds[i] = patternPaletteBlushes[i].getIconResId();
        }

        blushSwitcher = (ViewSwitcher)findViewById(R.id.maq_blush_rec_container);
        blushColorLabel = (TextView)findViewById(R.id.maq_blush_color_label);
        blushPatternLabel = (TextView)findViewById(R.id.maq_blush_pattern_label);


        blushPatternAdapter = new PatternAdapter(patternPaletteBlushResIds, true);
        blushPatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                // Pattern and color stay paired. Pattern 0 forces color 0. Any other pattern lifts
                // color 0 to 1 and keeps any other color; for example, pattern 3 with color 0
                // gives color 1.
                blushPatternIndex = pos;
                if (pos == 0) {
                    blushColorIndex = 0;
                } else {
                    blushColorIndex = blushColorIndex == 0 ? 1 : blushColorIndex;
                }
                blushColorAdapter.setSelectedPosition(blushColorIndex, false);
                // The other list is updated before the store, so both adapters show the pair
                // written to the item.
                MaquiagemItem blushItem = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                if (blushItem == null) {
                    blushItem = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 50);
                    blushItem.setPatternIndex(pos);
                    blushItem.setColorIndex(1);
                    mainSeekBar.setProgress(50);
                    itemStore.add(blushItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    blushItem.setPatternIndex(pos);
                    blushItem.setColorIndex(blushColorIndex);
                    applyModeItems(currentMode, true, false);
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });

        RecyclerView blushPatternRecyclerView = (RecyclerView) findViewById(R.id.maq_blush_pattern_recycler_view);
        RecyclerView.ItemAnimator itemAnimator = blushPatternRecyclerView.getItemAnimator();

        itemAnimator.a(0L);
        LinearLayoutManager blushPatternRecyclerViewLayoutManager = new LinearLayoutManager(context);
        blushPatternRecyclerViewLayoutManager.setOrientation(0);
        blushPatternRecyclerView.setLayoutManager(blushPatternRecyclerViewLayoutManager);
        blushPatternRecyclerView.setAdapter(blushPatternAdapter);
        blushPatternRecyclerView.setItemAnimator(new DefaultItemAnimator());

        final MaqHelper.ColorPaletteBlush[] colorPaletteBlushes = MaqHelper.ColorPaletteBlush.values();
        int[] colorPaletteBlushColorResIds = new int[colorPaletteBlushes.length];
        for (int i = 0; i < colorPaletteBlushes.length; i++) {
            colorPaletteBlushColorResIds[i] = colorPaletteBlushes[i].getColor();
        }

        blushColorAdapter = new ColorAdapter(colorPaletteBlushColorResIds);
        blushColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                // This mirrors the pattern rule. Color 0 forces pattern 0, and any other color
                // lifts pattern 0 to 2. New blush items also start on pattern 2.
                blushColorIndex = pos;
                if (pos == 0) {
                    blushPatternIndex = 0;
                } else {
                    blushPatternIndex = blushPatternIndex == 0 ? 2 : blushPatternIndex;
                }
                blushPatternAdapter.setSelectedPosition(blushPatternIndex, false);
                MaquiagemItem blushItem = itemStore.getItem(MaquiagemItem.Modes.FACE_BLUSH);
                if (blushItem == null) {
                    blushItem = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 50);
                    blushItem.setColorIndex(pos);
                    blushItem.setPatternIndex(2);
                    mainSeekBar.setProgress(50);
                    itemStore.add(blushItem);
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

        RecyclerView blushColorRecyclerView = ((RecyclerView)findViewById(R.id.maq_blush_color_recycler_view));

        RecyclerView.ItemAnimator itemAnimator2 = blushColorRecyclerView.getItemAnimator();
        itemAnimator2.a(0L);
        LinearLayoutManager blushColorRecyclerViewLayoutManager = new LinearLayoutManager(context);
        blushColorRecyclerViewLayoutManager.setOrientation(0);
        blushColorRecyclerView.setLayoutManager(blushColorRecyclerViewLayoutManager);
        blushColorRecyclerView.setAdapter(blushColorAdapter);
        blushColorRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The layout must hold a StartPositionSeekBar under this id, or the cast throws.
        customSeekBar = (StartPositionSeekBar) findViewById(R.id.customSeekBar);
        customSeekBar.setOnSeekBarChangeListener(seekBarListener);

        SeekBar radiusSeekBar = (SeekBar) findViewById(R.id.maq_custom_seekbar);
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Holds the last value while dragging. The view is rescaled only when the finger
            // lifts, once per drag.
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
                // Without any drag this is the field's default of 0.
                maquiagemView.setRadiusScale(progress);
            }
        });

        /*********************************************************************************************************************/
        /* EYELASH */
        /*********************************************************************************************************************/

        eyelashSwitcher = (ViewSwitcher)findViewById(R.id.maq_eyelash_rec_container);
        // The eyelash panel opens on child 1 with the pattern label highlighted and the color
        // label plain.
        eyelashSwitcher.setDisplayedChild(1);
        eyelashColorLabel = (TextView)findViewById(R.id.maq_eyelash_color_label);
        eyelashPatternLabel = (TextView)findViewById(R.id.maq_eyelash_pattern_label);
        eyelashColorLabel.setBackgroundResource(0);
        eyelashPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);

        // The adapter is built from MaqHelper.eyelashResources, so pattern positions index that
        // array.
        eyelashPatternAdapter = new PatternAdapter(MaqHelper.eyelashResources, false);
        eyelashPatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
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
                    // patternSelected records which list was used last: true from the pattern
                    // list, false from the color list.
                    eyelashItem.patternSelected = true;
                    mainSeekBar.setProgress(75);
                    itemStore.add(eyelashItem);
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
        RecyclerView eyelashRecyclerView = (RecyclerView)findViewById(R.id.maq_eyelash_pattern_recycler_view);
        RecyclerView.ItemAnimator eyelashAnimator = eyelashRecyclerView.getItemAnimator();

        eyelashAnimator.a(0L);
        LinearLayoutManager eyelashRecyclerViewLayoutManager = new LinearLayoutManager(context);
        eyelashRecyclerViewLayoutManager.setOrientation(0);
        eyelashRecyclerView.setLayoutManager(eyelashRecyclerViewLayoutManager);
        eyelashRecyclerView.setAdapter(eyelashPatternAdapter);
        eyelashRecyclerView.setItemAnimator(new DefaultItemAnimator());

        MaqHelper.ColorPaletteEyelash[] colorPaletteEyelashes = MaqHelper.ColorPaletteEyelash.values();
        int[] colorPaletteEyelashResource = new int[colorPaletteEyelashes.length];
        for (int i = 0; i < colorPaletteEyelashes.length; i++)
            colorPaletteEyelashResource[i] = colorPaletteEyelashes[i].getColor();

        eyelashColorAdapter = new ColorAdapter(colorPaletteEyelashResource);
        eyelashColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                eyelashColorIndex = pos;
                if (pos == 0){
                    eyelashPatternIndex = 0;
                }
                else {
                    // Color 0 turns the pattern off. Any other color lifts pattern 0 to 1.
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
                    itemStore.add(eyelashItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyelashItem.patternSelected = false;
                    eyelashItem.setColorIndex(pos);
                    eyelashItem.setPatternIndex(eyelashPatternIndex);
                    Paint paint = maquiagemView.eyelashPaint;
                    // Alpha is intensity * 2.55, which maps 0–100 onto 0–255: 50 gives 127, 100
                    // gives 255.
                    paint.setAlpha((int) (eyelashItem.getIntensity() * 2.55f));
                    // The index is looked up in ColorPaletteEyelash.values(), the array the
                    // adapter came from. SRC_ATOP tints only pixels the eyelash image already
                    // covers.
                    paint.setColorFilter(new PorterDuffColorFilter(MaqHelper.ColorPaletteEyelash.values()[eyelashItem.getColorIndex()].getColor(), PorterDuff.Mode.SRC_ATOP));
                    if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                        MaquiagemModel maquiagemModel = new MaquiagemModel(handler);
                        maquiagemFragment.getRenderer().render(maquiagemModel);
                    }
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });

        RecyclerView eyelashC = (RecyclerView)findViewById(R.id.maq_eyelash_color_recycler_view);
        RecyclerView.ItemAnimator eyelashAnimator1 = eyelashC.getItemAnimator();

        eyelashAnimator1.a(0L);
        LinearLayoutManager eyelashCLayoutManager = new LinearLayoutManager(context);
        eyelashCLayoutManager.setOrientation(0);
        eyelashC.setLayoutManager(eyelashCLayoutManager);
        eyelashC.setAdapter(eyelashColorAdapter);
        eyelashC.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* EYEBROW */
        /*********************************************************************************************************************/

        eyebrowSwitcher = (ViewSwitcher)findViewById(R.id.maq_eyebrow_rec_container);
        // The eyebrow panel opens on child 1 with the pattern label highlighted.
        eyebrowSwitcher.setDisplayedChild(1);
        eyebrowColorLabel = (TextView)findViewById(R.id.maq_eyebrow_color_label);
        eyebrowPatternLabel = (TextView)findViewById(R.id.maq_eyebrow_pattern_label);
        eyebrowColorLabel.setBackgroundResource(0);
        eyebrowPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);


        eyebrowPatternAdapter = new PatternAdapter(MaqHelper.eyebrowResources, false);
        eyebrowPatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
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
                    // New eyebrow items start at 90 on both bars, and both seek bars are set to
                    // match.
                    eyebrowPatternItem = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 90, 90);
                    eyebrowPatternItem.setPatternIndex(pos);
                    eyebrowPatternItem.setColorIndex(1);
                    eyebrowPatternItem.patternSelected = true;
                    multiSeekBar1.setProgress(90);
                    brightSeekBar.setProgress(90);
                    itemStore.add(eyebrowPatternItem);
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
        RecyclerView eyebrowPatternRecyclerView = (RecyclerView)findViewById(R.id.maq_eyebrow_pattern_recycler_view);
        RecyclerView.ItemAnimator eyebrowPatternRecyclerViewItemAnimator = eyebrowPatternRecyclerView.getItemAnimator();

        eyebrowPatternRecyclerViewItemAnimator.a(0L);
        LinearLayoutManager eyebrowPatternRecyclerViewLayoutManager = new LinearLayoutManager(context);
        eyebrowPatternRecyclerViewLayoutManager.setOrientation(0);
        eyebrowPatternRecyclerView.setLayoutManager(eyebrowPatternRecyclerViewLayoutManager);
        eyebrowPatternRecyclerView.setAdapter(eyebrowPatternAdapter);
        eyebrowPatternRecyclerView.setItemAnimator(new DefaultItemAnimator());

        MaqHelper.ColorPaletteEyebrow[] eyebrowColorResources = MaqHelper.ColorPaletteEyebrow.values();
        int[] eyebrowColorResources1 = new int[eyebrowColorResources.length];
        for (int i = 0; i < eyebrowColorResources.length; i++) {
            eyebrowColorResources1[i] = eyebrowColorResources[i].getColor();
        }

        eyebrowColorAdapter = new ColorAdapter(eyebrowColorResources1);
        eyebrowColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                eyebrowColorIndex = pos;
                if (pos == 0) {
                    eyebrowPatternIndex = 0;
                } else {
                    // Color 0 turns the pattern off. Any other color lifts pattern 0 to 1.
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
                    itemStore.add(eyebrowPatternItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyebrowPatternItem.patternSelected = false;
                    eyebrowPatternItem.setColorIndex(pos);
                    eyebrowPatternItem.setPatternIndex(eyebrowPatternIndex);
                    // Only the tint changes here. The paint's alpha is left as it is.
                    maquiagemView.eyebrowPaint.setColorFilter(new PorterDuffColorFilter(MaqHelper.ColorPaletteEyebrow.values()[eyebrowPatternItem.getColorIndex()].getColor(), PorterDuff.Mode.SRC_ATOP));
                    if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                        MaquiagemModel maquiagemModel = new MaquiagemModel(handler);
                        maquiagemFragment.getRenderer().render(maquiagemModel);
                    }
                }
                if(redoItems != null)
                redoItems.clear();
            }
        });
        RecyclerView eyebrowRecyclerView = (RecyclerView)findViewById(R.id.maq_eyebrow_color_recycler_view);
        RecyclerView.ItemAnimator eyebrowRecyclerViewItemAnimator = eyebrowRecyclerView.getItemAnimator();

        eyebrowRecyclerViewItemAnimator.a(0L);
        LinearLayoutManager eyebrowRecyclerViewLayoutManager = new LinearLayoutManager(context);
        eyebrowRecyclerViewLayoutManager.setOrientation(0);
        eyebrowRecyclerView.setLayoutManager(eyebrowRecyclerViewLayoutManager);
        eyebrowRecyclerView.setAdapter(eyebrowColorAdapter);
        eyebrowRecyclerView.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* EYELID */
        /*********************************************************************************************************************/
        MaqHelper.PatternPaletteEyelid[] patternPaletteEyelids = MaqHelper.PatternPaletteEyelid.values();
        int[] patternPaletteEyelidResIds = new int[patternPaletteEyelids.length];
        for(int i = 0; i < patternPaletteEyelids.length; i++) {
            patternPaletteEyelidResIds[i] = patternPaletteEyelids[i].getIconResId();
        }

        eyelidSwitcher = (ViewSwitcher)findViewById(R.id.maq_eyelid_rec_container);
        // The eyelid panel opens on child 1 with the pattern label highlighted.
        eyelidSwitcher.setDisplayedChild(1);
        eyelidColorLabel = (TextView)findViewById(R.id.maq_eyelid_color_label);
        eyelidPatternLabel = (TextView)findViewById(R.id.maq_eyelid_pattern_label);
        eyelidColorLabel.setBackgroundResource(0);
        eyelidPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);

        eyelidPatternAdapter = new PatternAdapter(patternPaletteEyelidResIds,true);
        eyelidPatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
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
                    // A new eyelid item from the pattern list starts at 75. One from the color
                    // list starts at 50.
                    eyelidItem = new MaquiagemItem(MaquiagemItem.Modes.EYELID, 75);
                    eyelidItem.setPatternIndex(pos);
                    eyelidItem.setColorIndex(1);
                    eyelidItem.patternSelected = true;
                    mainSeekBar.setProgress(75);
                    itemStore.add(eyelidItem);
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

        RecyclerView eyelidPattern = (RecyclerView)findViewById(R.id.maq_eyelid_pattern_recycler_view);
        RecyclerView.ItemAnimator eyelidAnimator = eyelidPattern.getItemAnimator();

        eyelidAnimator.a(0L);
        LinearLayoutManager eyelidPatternLayoutManager = new LinearLayoutManager(context);
        eyelidPatternLayoutManager.setOrientation(0);
        eyelidPattern.setLayoutManager(eyelidPatternLayoutManager);
        eyelidPattern.setAdapter(eyelidPatternAdapter);
        eyelidPattern.setItemAnimator(new DefaultItemAnimator());

        // Eyelid colors are a PatternAdapter over MaqHelper.shadowResources, so color positions
        // index that array.
        eyelidColorAdapter = new PatternAdapter(MaqHelper.shadowResources, true);
        eyelidColorAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                eyelidColorIndex = pos;
                if (pos == 0){
                    eyelidPatternIndex = 0;
                }
                else {
                    // Color 0 turns the pattern off. Any other color lifts pattern 0 to 1.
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
                    itemStore.add(eyelidItem);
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

        RecyclerView eyelidColor = (RecyclerView)findViewById(R.id.maq_eyelid_color_recycler_view);
        RecyclerView.ItemAnimator eyelidItemAnimator = eyelidColor.getItemAnimator();

        eyelidItemAnimator.a(0L);
        LinearLayoutManager eyelidColorLayoutManager = new LinearLayoutManager(context);
        eyelidColorLayoutManager.setOrientation(0);
        eyelidColor.setLayoutManager(eyelidColorLayoutManager);
        eyelidColor.setAdapter(eyelidColorAdapter);
        eyelidColor.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* EYELINE */
        /*********************************************************************************************************************/

        eyelineSwitcher = (ViewSwitcher)findViewById(R.id.maq_eyeline_rec_container);
        // The eyeliner panel opens on child 1 with the pattern label highlighted.
        eyelineSwitcher.setDisplayedChild(1);
        eyelineColorLabel = (TextView)findViewById(R.id.maq_eyeline_color_label);
        eyelinePatternLabel = (TextView)findViewById(R.id.maq_eyeline_pattern_label);
        eyelineColorLabel.setBackgroundResource(0);
        eyelinePatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);

        // The adapter is built from MaqHelper.eyelinerResources, so pattern positions index that
        // array.
        eyelinePatternAdapter = new PatternAdapter(MaqHelper.eyelinerResources, false);
        eyelinePatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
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
                    itemStore.add(eyelineItem);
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

        RecyclerView eyelineRecyclerView = (RecyclerView)findViewById(R.id.maq_eyeline_pattern_recycler_view);
        RecyclerView.ItemAnimator eyelineRecyclerViewItemAnimator = eyelineRecyclerView.getItemAnimator();

        eyelineRecyclerViewItemAnimator.a(0L);
        LinearLayoutManager eyelineLayoutManager = new LinearLayoutManager(context);
        eyelineLayoutManager.setOrientation(0);
        eyelineRecyclerView.setLayoutManager(eyelineLayoutManager);
        eyelineRecyclerView.setAdapter(eyelinePatternAdapter);
        eyelineRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // the eyeliner colors reuse the eyelash palette
        eyelineColorAdapter = new ColorAdapter(colorPaletteEyelashResource);
        eyelineColorAdapter.setOnItemSelectedListener(new ColorAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                eyelineColorIndex = pos;
                if (pos == 0) {
                    eyelinePatternIndex = 0;
                } else {
                    // Color 0 turns the pattern off. Any other color lifts pattern 0 to 1.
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
                    itemStore.add(eyelineItem);
                    applyModeItems(currentMode, true, false);
                } else {
                    eyelineItem.patternSelected = false;
                    eyelineItem.setColorIndex(pos);
                    eyelineItem.setPatternIndex(eyelinePatternIndex);
                    // The lookup uses ColorPaletteEyelash to match the shared palette the adapter
                    // was built from. The paint's alpha is left as it is.
                    maquiagemView.eyelinePaint.setColorFilter(new PorterDuffColorFilter(MaqHelper.ColorPaletteEyelash.values()[eyelineItem.getColorIndex()].getColor(), PorterDuff.Mode.SRC_ATOP));
                    if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                        MaquiagemModel maquiagemModel = new MaquiagemModel(handler);
                        maquiagemFragment.getRenderer().render(maquiagemModel);
                    }
                }
                if(redoItems != null)
                    redoItems.clear();
            }
        });

        RecyclerView eyeRecyclerView2 = (RecyclerView)findViewById(R.id.maq_eyeline_color_recycler_view);
        RecyclerView.ItemAnimator eyeRecyclerViewItemAnimator = eyeRecyclerView2.getItemAnimator();

        eyeRecyclerViewItemAnimator.a(0L);
        LinearLayoutManager eyeLayoutManager = new LinearLayoutManager(context);
        eyeLayoutManager.setOrientation(0);
        eyeRecyclerView2.setLayoutManager(eyeLayoutManager);
        eyeRecyclerView2.setAdapter(eyelineColorAdapter);
        eyeRecyclerView2.setItemAnimator(new DefaultItemAnimator());

        /*********************************************************************************************************************/
        /* CONTOUR */
        /*********************************************************************************************************************/
        MaqHelper.IconPaletteContour[] iconPaletteContours = MaqHelper.IconPaletteContour.values();
        int[] iconPaletteContoursRes = new int[iconPaletteContours.length];
        for (int i = 0; i < iconPaletteContours.length; i++) {
            iconPaletteContoursRes[i] = iconPaletteContours[i].getIconResId();
        }

        contourSwitcher = (ViewSwitcher)findViewById(R.id.maq_contour_rec_container);
        // The contour panel opens on child 1 with the pattern label highlighted.
        contourSwitcher.setDisplayedChild(1);
        contourColorLabel = (TextView)findViewById(R.id.maq_contour_color_label);
        contourPatternLabel = (TextView)findViewById(R.id.maq_contour_pattern_label);
        contourColorLabel.setBackgroundResource(0);
        contourPatternLabel.setBackgroundResource(R.drawable.beauty_color_recylcer_bg);

        contourPatternAdapter = new PatternAdapter(iconPaletteContoursRes, false);
        contourPatternAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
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
                    // A new contour item from the pattern list starts at 75. One from the color
                    // list starts at 50.
                    contourPatternItem = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 75);
                    contourPatternItem.setPatternIndex(pos);
                    contourPatternItem.setColorIndex(1);
                    mainSeekBar.setProgress(75);
                    itemStore.add(contourPatternItem);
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
        RecyclerView contourPatternRecyclerView = (RecyclerView)findViewById(R.id.maq_contour_pattern_recycler_view);
        RecyclerView.ItemAnimator contourPatternAnimator = contourPatternRecyclerView.getItemAnimator();

        contourPatternAnimator.a(0L);
        LinearLayoutManager contourPatternLayoutManager = new LinearLayoutManager(context);
        contourPatternLayoutManager.setOrientation(0);
        contourPatternRecyclerView.setLayoutManager(contourPatternLayoutManager);
        contourPatternRecyclerView.setAdapter(contourPatternAdapter);
        contourPatternRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Contour colors are a PatternAdapter over MaqHelper.contourResources, so color positions
        // index that array.
        contourColorAdapter = new PatternAdapter(MaqHelper.contourResources, true);
        contourColorAdapter.setOnItemSelectedListener(new PatternAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                contourColorIndex = pos;
                if (pos == 0) {
                    contourPatternIndex = 0;
                } else {
                    // Color 0 turns the pattern off. Any other color lifts pattern 0 to 1.
                    contourPatternIndex = contourPatternIndex == 0 ? 1 : contourPatternIndex;
                }
                contourPatternAdapter.setSelectedPosition(contourPatternIndex, false);
                MaquiagemItem contourPatternItem = itemStore.getItem(MaquiagemItem.Modes.CONTOUR);
                if (contourPatternItem == null) {
                    contourPatternItem = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
                    contourPatternItem.setColorIndex(pos);
                    contourPatternItem.setPatternIndex(1);
                    mainSeekBar.setProgress(50);
                    itemStore.add(contourPatternItem);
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

        RecyclerView contourColorRecyclerView = (RecyclerView)findViewById(R.id.maq_contour_color_recycler_view);
        RecyclerView.ItemAnimator contourColorAnimator = contourColorRecyclerView.getItemAnimator();

        contourColorAnimator.a(0L);
        LinearLayoutManager contourRecyclerViewLayoutManager = new LinearLayoutManager(context);
        contourRecyclerViewLayoutManager.setOrientation(0);
        contourColorRecyclerView.setLayoutManager(contourRecyclerViewLayoutManager);
        contourColorRecyclerView.setAdapter(contourColorAdapter);
        contourColorRecyclerView.setItemAnimator(new DefaultItemAnimator());

        RelativeLayout menuBack = (RelativeLayout)findViewById(R.id.maq_menu_container);
        // Keeps the menu above maquiagemView and the seek bars raised earlier.
        menuBack.bringToFront();

        highlightTab(-1);

        confirmHelper = new ConfirmHelper(hostActivity, new ConfirmHelper.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The save task starts before the dialog is dismissed. saveOption is read at the
                // moment of confirmation.
                new SaveImageTask(hostActivity).execute(Integer.valueOf(saveOption));
                confirmHelper.dismiss();
            }
        });

        // Restored last, after every adapter and listener exists, so these values overwrite the
        // defaults set above. The adapters' selected positions are not changed here.
        if(savedInstanceState!=null){
            faceSelectOpened = savedInstanceState.getBoolean("isFaceSelectViewOpened");
            // The list object is replaced, not refilled.
            detectedFaces = savedInstanceState.getParcelableArrayList("faceList");
            face = (Face) savedInstanceState.getParcelable("face");
            faceIndex = savedInstanceState.getInt("faceIndex");
            currentMode = MaquiagemItem.Modes.fromValue(savedInstanceState.getInt("maquiagemMode"));
            if(itemStore == null)
                itemStore = new MaquiagemItemStore();
            itemStore.setItems(savedInstanceState.getParcelableArrayList("maquiagemItemList"));

            // Always non-null at this point, because it was created above. It is marked
            // surface-ready and given a model that carries this instance's handler, so its results
            // reach the new activity.
            if(maquiagemFragment!=null){
                maquiagemFragment.isSurfaceReady = true;
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setHandler(handler);

                maquiagemFragment.setModel(maquiagemModel);
            }
        }
    }

    /**
     * One-shot scanner. It connects on construction, scans filePath once connected, and
     * disconnects when the scan completes. It keeps the context until then.
     */
    public static final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

        public String filePath;
        public MediaScannerConnection connection;

        public MediaScanClient(Context context, File file) {
            filePath = file.getAbsolutePath();
            connection = new MediaScannerConnection(context, this);
            connection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // scanFile can only be called after onMediaScannerConnected, which is why the scan is
            // started here and not in the constructor.
            connection.scanFile(filePath, "");
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            connection.disconnect();
        }
    }
}
