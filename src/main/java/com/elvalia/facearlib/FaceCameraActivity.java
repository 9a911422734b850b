/*
 * Runs a face-tracking camera screen where a horizontal strip of mask styles picks the sticker
 * animation drawn over the preview, and captured pictures or clips open a save screen. onCreate
 * builds one item view per styleConfigs entry and sizes the preview once layout is known; camera
 * then storage permission lead to initMasks, which copies bundled masks and attaches the tracker
 * fragment. loadMaskAt turns a mask's mask.json into StickerFrame lists of native image handles
 * and posts a 40 ms updater feeding StickerRenderer. Mask indices skip two leading padding items,
 * so an items index equals the mask index plus 2.
 */
package com.elvalia.facearlib;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ads.AdManager;
import app.core.ads.NativeAdLoader;
import app.core.billing.Purchases;
import app.core.facear.CameraConfig;
import app.core.facear.StickerRenderer;
import app.core.facear.snap.StyleSnapHelper;
import app.core.facear.tracker.PictureCallback;
import app.core.facear.tracker.TrackerListener;

import at.grabner.circleprogress.CircleProgressView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.facearlib.masktryon.TrackerFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mask.EffectAndFilterItemView;
import mask.MaskOnlineFragment;
import maskstore.MaskDownloader;
import maskstore.MaskMenu;
import maskstore.StyleAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TrackerListener so the tracker can step the selection forward and back, and
 * OnClickListener so the buttons wired in onCreate route through onClick.
 */
public class FaceCameraActivity extends FragmentActivity implements TrackerListener, View.OnClickListener{
    // the two empty entries at each end pad the style strip so every real style can be centred
    public final StyleConfig[] styleConfigs = {
            new StyleConfig(R.drawable.empty, ""),
            new StyleConfig(R.drawable.empty, ""),
            new StyleConfig(R.drawable.none, ""),
            new StyleConfig(R.drawable.dog, "dog"),
            new StyleConfig(R.drawable.polkadog, "polkadog"),
            new StyleConfig(R.drawable.christmas_deer, "aadeer2"),
            new StyleConfig(R.drawable.swag, "aaswag"),
            new StyleConfig(R.drawable.cartoon_icon, "cartoon"),
            new StyleConfig(R.drawable.angel, "angel"),
            new StyleConfig(R.drawable.fish, "aafish",false),
            new StyleConfig(R.drawable.kitty, "aakitty",false),
            new StyleConfig(R.drawable.dalmatian, "dalmatian"),
            new StyleConfig(R.drawable.cat2, "cat2"),
            new StyleConfig(R.drawable.blinking_stars, "blinking_stars"),
            new StyleConfig(R.drawable.blowing_heart, "blowing_heart"),
            new StyleConfig(R.drawable.butterfly, "butterfly"),
            new StyleConfig(R.drawable.caesar_line, "caesar"),
            new StyleConfig(R.drawable.carnival, "carnival_makeup"),
            new StyleConfig(R.drawable.cat, "cat"),
            new StyleConfig(R.drawable.catgirl, "catgirl"),
            new StyleConfig(R.drawable.deer, "deer"),
            new StyleConfig(R.drawable.doctor_icon, "doctor"),
            new StyleConfig(R.drawable.elven, "elf"),
            new StyleConfig(R.drawable.flamengo, "flamengo"),
            new StyleConfig(R.drawable.bucks, "aabucks",false),
            new StyleConfig(R.drawable.floral_mouse, "floral_mouse"),
            new StyleConfig(R.drawable.flower, "flower"),
            new StyleConfig(R.drawable.flower_cat, "flower_cat"),
            new StyleConfig(R.drawable.flower_deer, "flower_deer"),
            new StyleConfig(R.drawable.flower_glass, "flower_glass"),
            new StyleConfig(R.drawable.flowers_icon, "flowers"),
            new StyleConfig(R.drawable.fox, "fox"),
            new StyleConfig(R.drawable.glitter_cat, "glitter_cat"),
            new StyleConfig(R.drawable.glitter_deer, "glitter_deer"),
            new StyleConfig(R.drawable.glitter_mouse, "glitter_mouse"),
            new StyleConfig(R.drawable.hearttiara, "heart_tiara"),
            new StyleConfig(R.drawable.heart_glass, "heartglass"),
            new StyleConfig(R.drawable.leopard, "leopard_glasses"),
            new StyleConfig(R.drawable.heart_stun, "lovestun_alt"),
            new StyleConfig(R.drawable.mice, "mice"),
            new StyleConfig(R.drawable.nerd, "nerd_glasses"),
            new StyleConfig(R.drawable.panda, "panda"),
            new StyleConfig(R.drawable.pirate, "pirate"),
            new StyleConfig(R.drawable.pork, "pork"),
            new StyleConfig(R.drawable.rabbit, "rabbit"),
            new StyleConfig(R.drawable.rabbit2, "rabbit2"),
            new StyleConfig(R.drawable.rabbit3, "rabbit3"),
            new StyleConfig(R.drawable.rain, "rain"),
            new StyleConfig(R.drawable.rainbow_bunny, "rainbow_bunny"),
            new StyleConfig(R.drawable.rainbow_ribbon, "rainbow_ribbon"),
            new StyleConfig(R.drawable.rose, "rose"),
            new StyleConfig(R.drawable.stun, "stun_alt"),
            new StyleConfig(R.drawable.burger, "stun_hamburger"),
            new StyleConfig(R.drawable.venetian, "venetian"),
            new StyleConfig(R.drawable.yellow_glitter, "yellow_glitter"),
            new StyleConfig(R.drawable.empty, ""),
            new StyleConfig(R.drawable.empty, ""),
    };

    /**
     * Copies the bundled masks_v3 asset tree to storage off the UI thread. It holds the activity
     * only weakly, so a pending copy does not keep a closed activity alive, and it skips the copy
     * if the activity has already been collected.
     */
    public static class MaskAssetLoader extends AsyncTask<Void, Void, Void>{
        public WeakReference<FaceCameraActivity> activityWeakReference;
        public MaskAssetLoader(FaceCameraActivity activity){
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public Void doInBackground(Void... voids) {
            if(activityWeakReference!=null && activityWeakReference.get()!=null){
                activityWeakReference.get().copyAssetFolder("masks_v3");
            }
            return null;
        }
    }

    /**
     * Runs one command string through d.a.a.a_2.b on a background thread, marking the style item
     * whose label matches as loading for the duration. encodeVideo queues these on the serial
     * executor, so commands run one after another in submission order.
     */
    public static class EncodeTask extends AsyncTask<Void, Void, Void>{
        public WeakReference<FaceCameraActivity> activityWeakReference;
        public String command;
        public String label;
        public EncodeTask(FaceCameraActivity activity, String command, String label){
            activityWeakReference = new WeakReference<>(activity);
            this.command = command;
            this.label = label;
        }
        @Override
        public Void doInBackground(Void... voids) {
            d.a.a.a_2.b(command);
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            FaceCameraActivity activity = activityWeakReference.get();
            if(activity!=null && !activity.isFinishing()){
                if(activity.items!=null){
                    for(EffectAndFilterItemView view : activity.items){
                        if(view.getLabel().equals(label)){
                            view.loading = true;
                            activity.uiHandler.post(activity.refreshRunnable);
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            FaceCameraActivity activity = activityWeakReference.get();
            if(activity!=null && !activity.isFinishing()){
                if(activity.items!=null){
                    for(EffectAndFilterItemView view : activity.items){
                        if(view.getLabel().equals(label)){
                            view.loading = false;
                            activity.uiHandler.post(activity.refreshRunnable);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Path of the last captured picture or video; empty means none. toggleVideoRecording makes a
     * new mp4 name only while it is empty, and onBackPressed resets it.
     */
    public String currentFile = "";

    private TrackerFragment trackerFragment;
    /**
     * True between starting and stopping a recording; toggleCaptureMode refuses to switch while it
     * is set, and onPause clears it.
     */
    public boolean recording = false;
    /**
     * Decides what the capture button and the volume-down key do: picture in photo mode, start or
     * stop recording otherwise.
     */
    public boolean photoMode = true;
    public String videoDir;
    public String picDir;
    /**
     * Root folder on external storage for pictures and the masks_v3 tree; it is static, so it
     * holds whatever the latest onCreate set.
     */
    public static String storageRoot;
    /**
     * Margins that centre the resized preview in its container; negative when the preview
     * overhangs it. They are passed to every TrackerFragment.newInstance call.
     */
    public int previewOffsetX;
    public int previewOffsetY;
    public FirebaseAnalytics analytics;

    public int screenWidth;

    //the captureButton takes a picture in photo mode and starts/stops recording in video mode
    public Button captureButton;

    //the recordButton switches between photo and video mode
    public ImageButton recordButton;

    public LinearLayout promptLayout;
    public StyleAdapter styleAdapter;
    public RecyclerView styleRecycler;
    public LinearSnapHelper snapHelper;
    public CircleProgressView progressView;
    /**
     * Selected mask index counted without the two leading padding items, so 0 is the none entry.
     */
    public int currentPosition = 0;
    /**
     * Items index the strip was last scrolled to; scrollToStyle compares against it to pick a
     * direction. It starts at 2, the none entry.
     */
    public int scrollPosition = 2;

    public MaskMenu maskMenu;
    /**
     * Main-thread handler on which the progressTick chain runs.
     */
    public final Handler mainHandler = new Handler();
    public Runnable progressTick;

    public Context appContext;
    public AssetManager assets;
    /**
     * Face and scene stickers of the loaded mask, drawn in renderer slots 0 to size − 1;
     * mouthStickers holds at most one frame set, drawn in slot stickers.size(). Both are null when
     * no mask is loaded.
     */
    public List<StickerFrame> stickers;
    public List<StickerFrame> mouthStickers;
    /**
     * Set from the mouth sticker's continuous flag while it plays, so its animation runs on to the
     * last frame even after the mouth closes.
     */
    public boolean continuousMouth;
    /**
     * Created on the main looper in onCreate, so maskUpdater and its native calls run on the UI
     * thread; clearing its callbacks is how each updater chain is stopped.
     */
    private Handler workerHandler;

    /**
     * One animated sticker: frames numbered 1 to maxFrame, each with a native image handle created
     * up front and filled lazily by maskUpdater. The owner must call releaseHandles before
     * dropping the object, as loadMaskAt and onPause do.
     */
    public class StickerFrame{
        /**
         * ready[n] turns true once frame n + 1 has been loaded into handles[n], so each frame is
         * read from disk at most once per StickerFrame.
         */
        public boolean ready[];
        /**
         * When false, the sticker is no longer sent to the renderer after its first pass, which
         * finished tracks.
         */
        public boolean loop = true;
        public boolean finished = false;
        public boolean rotationNeeded;
        public float scale;
        /**
         * Two-int array handed to FaceARLibJNI.initMat and StickerRenderer.setSticker with every
         * frame.
         */
        public int[] frameInts;
        public boolean continuous = false;
        /**
         * One-based number of the frame to show next; array slots use currentFrame − 1.
         */
        public int currentFrame = 1;
        public long handles[];
        public int maxFrame;
        public String frameName;
        /**
         * Tracked point the sticker follows; −1 places it at the fixed pointX, pointY instead.
         */
        public int pointIndex;
        public int pointX;
        public int pointY;
        /**
         * Allocates one native handle per frame right away, so a frame_max of 30 creates 30
         * handles even if few frames are ever shown.
         */
        public StickerFrame(int handlesCount, String _frameName){
            maxFrame = handlesCount;
            frameName = _frameName;
            handles = new long[handlesCount];
            ready = new boolean[handlesCount];
            frameInts = new int[2];
            for(int i = 0; i< handles.length; i++){
                handles[i] = FaceARLibJNI.createMat();
            }

        }
        /**
         * Passes each handle to FaceARLibJNI.deleteMat; the ready flags are left untouched, so the
         * object must not be drawn from afterwards.
         */
        public void releaseHandles(){
            for(long l: handles){
                FaceARLibJNI.deleteMat(l);
            }
        }
    }
    /**
     * Event kinds for logCameraEvent; PIC through VIDEO_SHARED also log the front or back camera,
     * the two mask kinds log only the label.
     */
    public enum CameraMode{
        PIC, VIDEO, PIC_SAVED, VIDEO_SAVED, PIC_SHARED, VIDEO_SHARED, MASK_DOWNLOADED, MASK_DELETED
    }

    /**
     * One strip entry: its icon drawable and the masks_v3 folder label. visible feeds the item
     * view's loading flag; the two-argument constructor leaves it false.
     */
    public class StyleConfig{
        public String label;
        public int iconRes;
        public boolean visible;
        public StyleConfig(int _iconRes, String _label){
            iconRes = _iconRes;
            label = _label;
        }
        public StyleConfig(int _iconRes, String _label, boolean visible){
            iconRes = _iconRes;
            label = _label;
            this.visible = visible;
        }
    }

    /**
     * The save screen shown last; onBackPressed removes it while it is visible.
     */
    public Fragment saveFragment;
    /**
     * Shown, not cancellable, after a recording stops; finishRunnable cancels it.
     */
    public ProgressDialog progressDialog;
    public Handler delayHandler = new Handler();
    /**
     * Closes the wait dialog and opens the save screen for currentFile as a video, with isPhoto
     * false; exceptions from the fragment transaction are printed and dropped.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            progressDialog.cancel();
            try {
                showSaveFragment(currentFile, false);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    public View exitLayout = null;
    /**
     * Items index of the loaded style, set by loadMaskAt to mask index + 2; it stays −1 until the
     * first load.
     */
    public int selectedIndex = -1;
    public Handler uiHandler = new Handler();
    /**
     * Redraws the whole style strip; posted to uiHandler so background task callbacks and copy
     * code can request it.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            styleAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Item views shown by the strip and handed to StyleAdapter and MaskMenu; downloads insert at
     * index 8 and deletions remove entries, so indices from 8 on can shift.
     */
    private ArrayList<EffectAndFilterItemView> items = new ArrayList<>();

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // nothing is saved across recreation
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e("FaceCrash","onCreate");
        super.onCreate(savedInstanceState);
        enterFullscreen();
        setContentView(R.layout.activity_face_camera);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        appContext = getApplicationContext();
        analytics = FirebaseAnalytics.getInstance(this);
        workerHandler = new Handler(getMainLooper());
        progressDialog = new ProgressDialog(this);


        // Every built-in entry starts with loading false, since each StyleConfig here has visible
        // false.
        for(StyleConfig s : styleConfigs){
            EffectAndFilterItemView view = new EffectAndFilterItemView(appContext, screenWidth);
            view.iconResId = s.iconRes;
            view.setLabel(s.label);
            view.loading = s.visible;
            items.add(view);
        }

        // Pictures go straight into aRoot; videos go into a Videos subfolder below it.
        String aRoot = Environment.getExternalStorageDirectory().toString()+getString(R.string.directory);
        videoDir = aRoot+getString(R.string.folder)+"Videos" + File.separator;
        picDir = aRoot;
        storageRoot = aRoot;
        findViewById(R.id.switch_camera).setOnClickListener(this);
        progressView = findViewById(R.id.progressview);

        // stops the recording once the progress circle is full
        progressTick = new Runnable() {
            @Override
            public void run() {
                if(recording){
                    // With the 0 to 101 animation over 15000 ms that onClick starts, the value
                    // passes 100 about 14.9 s in, so the next one-second tick stops the recording
                    // roughly 15 s after it began.
                    int progress = (int) progressView.getCurrentValue();
                    if(progress < 100){
                        mainHandler.postDelayed(this, 1000);
                    }else{
                        // Resets the circle before stopping so the next recording starts from 0.
                        progressView.setValue(0);
                        toggleVideoRecording();
                    }
                }else{
                    // While not recording it keeps rescheduling itself, so once posted it keeps
                    // running until the next recording start or onDestroy removes it.
                    mainHandler.postDelayed(this,1000);
                }
            }
        };

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        screenWidth = width;
        // The capture button and style items are a fifth of the screen width; a 1080 px wide
        // display gives 216 px.
        int diameter = width/5;

        captureButton = findViewById(R.id.toggleCapture_button);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(diameter,diameter, Gravity.CENTER);
        captureButton.setLayoutParams(layoutParams);
        recordButton = findViewById(R.id.toggleRecording_button);
        promptLayout = findViewById(R.id.activity_prompt_layout);
        // Slows smooth scrolling to 150 / densityDpi ms per pixel: at 480 dpi that is about 0.31
        // ms per pixel, so a 1000 px scroll takes around 310 ms. scrollToStyle goes through this
        // override.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {
            public boolean D() {
                return false;
            }

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(appContext){
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 150f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        styleRecycler = findViewById(R.id.recycler_styles);
        styleRecycler.setLayoutManager(mLayoutManager);
        styleAdapter = new StyleAdapter(items, diameter);
        // A tap only scrolls the strip; the mask itself is loaded in the snap listener below.
        styleAdapter.setOnStyleClickListener(new StyleAdapter.OnStyleClickListener() {
            @Override
            public void onStyleClick(int clickedIndex) {
                scrollToStyle(clickedIndex);
            }
        });

        // Runs after styleAdapter exists because initMaskMenu hands the adapter to MaskMenu.
        initMaskMenu();

        styleRecycler.setAdapter(styleAdapter);


        snapHelper = new StyleSnapHelper(Gravity.START, true,
                new StyleSnapHelper.SnapListener() {
                    @Override
                    public void onSnap(int position) {
                        // With START gravity the snapped adapter position p is the leftmost item;
                        // p is taken as the mask index and p + 2, the style two places in, as its
                        // items index.
                        scrollPosition = position+2;
                        currentPosition = position;
                        try {
                            loadMaskAt(currentPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        snapHelper.attachToRecyclerView(styleRecycler);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final FrameLayout container = findViewById(R.id.container);
        // Runs once, after the container has been measured, since the preview size depends on its
        // measured width and height; the listener removes itself first so later layouts do not
        // repeat the work.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = container.getMeasuredWidth();
                int height = container.getMeasuredHeight();
                // Camera preview aspect ratio taken as width over height.
                float trueRatio = (float) CameraConfig.previewWidth/CameraConfig.previewHeight;
                int previewWidth;
                int previewHeight;

                // fit the preview to the camera aspect ratio, keeping both sides even
                if(height<trueRatio*width){
                    // A full-width preview would be taller than the container, so the width is
                    // kept and the height grows to width × ratio, overhanging top and bottom.
                    previewHeight = (int)(trueRatio*width)/2*2;
                    previewWidth = width;
                } else {
                    previewWidth = (int) (height/trueRatio)/2*2;
                    previewHeight = height;
                }

                // Example: ratio 1.5 and a 1080 × 1920 container fail the test above (1920 < 1620
                // is false), giving previewWidth (int)(1920 / 1.5) = 1280 and previewHeight 1920,
                // so previewOffsetX is (1080 − 1280) / 2 = −100 and the preview overhangs each
                // side by 100 px. The /2*2 steps round an odd size down, e.g. 1281 to 1280.
                previewOffsetX = (width - previewWidth)/2;
                previewOffsetY = (height - previewHeight)/2;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                layoutParams.setMargins(previewOffsetX, previewOffsetY, previewOffsetX, previewOffsetY);
                container.setLayoutParams(layoutParams);
                // The tracker fragment is only created here; initMasks adds it to the container
                // once camera and storage permissions are granted.
                trackerFragment = TrackerFragment.newInstance(getString(R.string.key), previewOffsetX, previewOffsetY);

                trackerFragment.setTrackerListener(FaceCameraActivity.this);

                // Starts the permission chain: camera with request code 1, then storage with code
                // 2, ending in initMasks.
                checkCameraPermission();
            }
        });
        exitLayout = findViewById(R.id.layout_admob_native_exit);

        findViewById(R.id.exit_screen_ok).setOnClickListener(this);
        findViewById(R.id.exit_screen_cancel).setOnClickListener(this);
        // Both ad loads are skipped when ads are disabled or the user is premium.
        if(!Purchases.adsDisabled) {
            if(!Purchases.isPremium(this)){
                new NativeAdLoader(this, AdManager.nativeExitAdId,
                        R.id.exit_nativeAdContainer, R.layout.admob_native_ad_app_install_front, false, Color.BLACK);
            }
        }

        if(!Purchases.adsDisabled) {
            if(!Purchases.isPremium(this)){
                AdManager.loadInterstitial(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the maskUpdater chain, which otherwise reposts every 40 ms, and the progressTick
        // chain, which reposts every second.
        if(workerHandler!=null){
            workerHandler.removeCallbacksAndMessages(null);
        }
        mainHandler.removeCallbacks(progressTick);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
            if(photoMode) {
                takePicture();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        progressView.c();
        progressView.setValue(0);
        recording = false;

        // The maskUpdater ticks stop before the handles are handed back; the released frames are
        // dropped, so the reload in onResume does not hand them back again.
        workerHandler.removeCallbacksAndMessages(null);

        if(stickers!=null){
            for(StickerFrame frame:stickers){
                frame.releaseHandles();
            }
            stickers = null;
        }

        if(mouthStickers!=null){
            for(StickerFrame frame: mouthStickers){
                frame.releaseHandles();
            }
            mouthStickers = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case 0:
                boolean granted = grantResults.length == 1 && grantResults[grantResults.length-1]==PackageManager.PERMISSION_GRANTED;
                if(granted){
                    toggleCaptureMode();
                }else {
                    // Denying the microphone only shows a notice and keeps the current mode;
                    // denying camera or storage closes the activity once the notice is dismissed.
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.permission_warn_mic)
                            .setPositiveButton(appContext.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                }

                break;
            case 1:
                boolean cameraGranted = grantResults.length ==1 && grantResults[grantResults.length-1] == PackageManager.PERMISSION_GRANTED;
                if(cameraGranted){
                    checkStoragePermission();
                }else {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.permission_warn_camera)
                            .setPositiveButton(appContext.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                }
                break;
            case 2:
                boolean storageGranted = grantResults.length ==1 && grantResults[grantResults.length-1] == PackageManager.PERMISSION_GRANTED;
                if(storageGranted){
                    initMasks();
                }else {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.permission_warn_storage)
                            .setPositiveButton(appContext.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            loadMaskAt(currentPosition);
            scrollToStyle(currentPosition +2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onTrackerReady() {
    }

    @Override
    public void onNextMask() {
        currentPosition++;
        // the four padding entries are not selectable
        currentPosition %= items.size() - 4;
        try {
            loadMaskAt(currentPosition);
        }catch (Exception e){
            e.printStackTrace();
        }
        scrollToStyle(currentPosition + 2);
    }

    @Override
    public void onPreviousMask() {
        int position = currentPosition;
        if(position == 0){
            currentPosition = items.size() - 5;
        }else{
            position--;
            currentPosition = position;
        }
        try {
            loadMaskAt(currentPosition);
        }catch (Exception e){
            e.printStackTrace();
        }
        scrollToStyle(currentPosition + 2);
    }

    public int saveCount = 0;

    @Override
    public void onBackPressed() {
        currentFile = "";
        if(MaskMenu.hideIfShown(this))
            return;
        if(saveFragment!=null && saveFragment.isVisible()){
            getSupportFragmentManager().beginTransaction().remove(saveFragment).commitAllowingStateLoss();
        }else{
            if (recording) {
                // Ends the recording state directly rather than through toggleVideoRecording, so
                // no wait dialog is shown here.
                progressView.setValue(0);
                recording = false;
                trackerFragment.setMirrored(false);
            } else {
                if(exitLayout==null) {
                    exitLayout = findViewById(R.id.layout_admob_native_exit);
                }
                exitLayout.setVisibility(View.VISIBLE);
                exitLayout.bringToFront();

            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.switch_camera){
            trackerFragment.openCamera();
        }
        else if(id == R.id.toggleRecording_button){
            checkMicPermission();
        }
        else if(id == R.id.toggleCapture_button || id == R.id.progressview) {
            if (photoMode) {
                takePicture();
            } else {
                if (!recording) {
                    // The 10 ms post starts progressTick, which stops the recording once the
                    // circle reaches 100. The chain of an earlier recording is removed first.
                    mainHandler.removeCallbacks(progressTick);
                    mainHandler.postDelayed(progressTick, 10);
                    progressView.setValueAnimated(0, 101, 15000);
                } else {
                    progressView.setValue(0);
                }

                // toggleVideoRecording flips recording after the progress setup above, so a start
                // sees recording false and a stop sees true.
                toggleVideoRecording();
            }
        } else if(id == R.id.mask_fragment){

            // The interstitial is requested before the menu opens; maskMenu is rebuilt first if it
            // is missing.
            AdManager.showInterstitial(this, AdManager.interstitialAdId, "Face_Camera_Online_Fragment");

            if(maskMenu == null){
                initMaskMenu();
            }

            maskMenu.show(this);
        } else if(id == R.id.fragment_save_retake){
            onBackPressed();
        } else if(id == R.id.fragment_save_save){
            // Save to gallery
            if(getSuffix(currentFile).equals("mp4")){
                // The file type is told apart by its last three characters, and the logged label
                // comes from selectedIndex, so a style must have been loaded.
                logCameraEvent(CameraMode.VIDEO_SAVED,
                        items.get(selectedIndex).getLabel());
            }
            else if(getSuffix(currentFile).equals("png")){
                logCameraEvent(CameraMode.PIC_SAVED,
                        items.get(selectedIndex).getLabel());
            }

            Toast toast = Toast.makeText(this, "Image saved in gallery!", Toast.LENGTH_LONG);
            // Halves the toast's default offsets and centres it on screen.
            int xofset = toast.getXOffset() / 2;
            int yofset = toast.getYOffset() / 2;
            toast.setGravity( Gravity.CENTER , xofset, yofset);
            // MediaScanner asks the system media scanner to index the file so gallery apps list
            // it.
            new MediaScanner(appContext, new File( currentFile ), null);
            toast.show();
            new MediaScanner(appContext, new File( currentFile ), null);
        } else if(id == R.id.fragment_save_edit){
            // Inside two particular host packages a picture opens an in-app editor activity;
            // otherwise the file is scanned and a separate editor app, picked by photoMode, is
            // launched or its store page opened.
            String packageName = this.getApplicationContext().getPackageName();
            if(packageName.equals("com.elvalia.beauty") && photoMode){
                openMaquiagemEditor(appContext);
            }else if(packageName.equals("com.elvalia.montagenscolagem") && photoMode){
                openSquareEditor(appContext);
            }else{
                String editorPackage = photoMode?"com.elvalia.montagenscolagem":"com.elvalia.videoeditor";
                new MediaScanner(appContext, new File( currentFile ), null);
                openAppOrStore(appContext, editorPackage);
            }
        } else if(id == R.id.fragment_save_share){
            // Share
            if(getSuffix(currentFile).equals("mp4")){
                logCameraEvent(CameraMode.VIDEO_SHARED, items.get(selectedIndex).getLabel());
            }
            else if(getSuffix(currentFile).equals("png")){
                logCameraEvent(CameraMode.PIC_SHARED, items.get(selectedIndex).getLabel());
            }

            // The MIME type follows photoMode, not the file suffix.
            Intent videoIntent = new Intent(Intent.ACTION_SEND);
            videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if(photoMode){
                videoIntent.setType("image/jpeg");
            }else{
                videoIntent.setType("video/mp4");
            }
            // Nothing is sent when no file has been captured.
            if(currentFile!= null && !currentFile.equals("")){

                File file = new File(currentFile);
                // From Android N a file URI may not be passed to another app, so a content URI
                // from the FileProvider with authority packageName + ".provider" is sent with read
                // permission granted; older versions send the file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    videoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    videoIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(appContext, appContext.getApplicationContext().getPackageName() + ".provider", file));
                } else {
                    videoIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                }
                startActivity(videoIntent);
                new MediaScanner(appContext, new File( currentFile ), null);
            }

        } else if(id == R.id.exit_screen_cancel){
            exitLayout.setVisibility(View.INVISIBLE);
        } else if(id == R.id.exit_screen_ok){
            finish();
        }
    }

    /**
     * Connects to the media scanner on construction, scans mediaPath once connected and
     * disconnects when that scan completes, so each instance handles one file. mediaType stays
     * unset, so scanFile receives null as the MIME type.
     */
    public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        public String mediaType;
        public String mediaPath;

        public MediaScannerConnection scanner;

        public MediaScanner(Context context, File file, String type) {
            mediaPath = file.getAbsolutePath();
            scanner = new MediaScannerConnection(context, this);
            scanner.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            scanner.scanFile(mediaPath, mediaType);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            scanner.disconnect();
        }
    }

    /**
     * Saves the preview with stickers to picDir + current milliseconds + ".png" (12345 gives
     * picDir + "12345.png") and opens the save screen on success or an alert on failure. The
     * tracker fragment is created here if the layout callback has not made it yet.
     */
    public final void takePicture() {
        logCameraEvent(CameraMode.PIC, items.get(selectedIndex).getLabel());
        Date date = new Date();
        long mills = date.getTime();
        currentFile = picDir+ mills+".png";

        if (trackerFragment == null){
            trackerFragment = TrackerFragment.newInstance(getString(R.string.key),previewOffsetX,previewOffsetY);
        }

        trackerFragment.takePicture(currentFile, new PictureCallback() {
            @Override
            public void onFailure() {
                AlertDialog.Builder builder = new AlertDialog.Builder(FaceCameraActivity.this);
                builder.setMessage(R.string.fail_take_picture);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle(android.R.string.dialog_alert_title);
                builder.setCancelable(true);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.show();
            }

            @Override
            public void onSuccess() {
                try {
                    Thread.sleep(500);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                showSaveFragment(currentFile, true);
            }
        });
        // Analytics errors are caught and ignored so they cannot interrupt the capture.
        try {
            if(analytics==null){
                analytics = FirebaseAnalytics.getInstance(this);
            }
            if (currentPosition >= 0 ){
                Bundle params1 = new Bundle();
                // Logs the selected style's label and items index; mask index 1 gives ITEM_ID
                // "dog" and ITEM_NAME "3".
                params1.putString(FirebaseAnalytics.Param.ITEM_ID,items.get(currentPosition+2).getLabel());
                params1.putString(FirebaseAnalytics.Param.ITEM_NAME,""+(currentPosition+2));
                params1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,"capture");
                params1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "capture_2");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,params1);
            }
        }catch (Exception e){
        }
    }

    /**
     * Posts finishRunnable after 6 s below Lollipop and 3 s otherwise, which closes the wait
     * dialog and opens the save screen for the video.
     */
    public void scheduleClear(){
        int period;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            period = 6000;
        } else {
            period = 3000;
        }
        delayHandler.postDelayed(finishRunnable, period);
    }

    /**
     * Adds a fresh save screen on each call with the path, type and a running count; saveCount is
     * passed before it increments, so the first screen gets 0 and the next 1.
     * commitAllowingStateLoss lets the transaction go through even after the activity's state
     * would have been saved.
     */
    public void showSaveFragment(String filePath, boolean isPhoto) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = new FaceCameraSaveFragment();
        saveFragment = fragment;
        Bundle args = new Bundle();
        args.putString("path", filePath);
        args.putBoolean("isPhoto",isPhoto);
        args.putInt("adCount",saveCount);
        fragment.setArguments(args);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.save_fragment_container, fragment,"save");
        ft.commitAllowingStateLoss();
        saveCount++;
    }

    /**
     * With the camera granted it moves on to storage; otherwise it asks, first explaining through
     * a dialog when the system says a rationale should be shown.
     */
    public void checkCameraPermission(){
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showPermissionDialog(getString(R.string.prompt_permission_camera_storage), Manifest.permission.CAMERA, 1);
            } else {
                requestPermission(Manifest.permission.CAMERA, 1);
            }
        }else{
            checkStoragePermission();
        }
    }

    /**
     * With the microphone granted it switches mode at once; otherwise the switch waits for the
     * result under request code 0.
     */
    public void checkMicPermission(){
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.RECORD_AUDIO, 0);
        }else{
            toggleCaptureMode();
        }
    }

    /**
     * With storage granted it goes straight to initMasks; otherwise initMasks waits for the result
     * under request code 2.
     */
    public void checkStoragePermission(){
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);
        }else{
            initMasks();
        }
    }

    private void requestPermission(String permission, int code){
        ActivityCompat.requestPermissions(this, new String[]{permission}, code);
    }

    /**
     * The request is made only when OK is pressed; the dialog is cancellable, and cancelling
     * leaves the permission unrequested.
     */
    public final void showPermissionDialog(String message, final String permission, final int code){
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(appContext.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermission(permission, code);
                    }
                })
                .create()
                .show();
    }

    /**
     * Switches between photo and video mode and is ignored while recording. Video mode shows the
     * progress circle and a record-style capture button; photo mode hides the circle and restores
     * the shutter look.
     */
    public final void toggleCaptureMode(){
        if(recording){
            return;
        }
        if (photoMode) {
            captureButton.setBackground(getResources().getDrawable(R.drawable.record_button));
            progressView.setVisibility(View.VISIBLE);
            recordButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_photo_camera_white_24dp));
            photoMode = false;
        } else {
            captureButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);

            captureButton.setBackground(getResources().getDrawable(R.drawable.shutter_button));

            recordButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_videocam_white_24dp));
            photoMode = true;
        }
    }

    /**
     * Starts or stops by flipping recording; a new name videoDir + milliseconds + ".mp4" is made
     * only when currentFile is empty. Stopping shows a non-cancellable wait dialog that
     * finishRunnable closes.
     */
    private void toggleVideoRecording() {
        if (currentFile.equals("")) {
            Date date = new Date();
            long mills = date.getTime();
            currentFile = videoDir + mills + ".mp4";
        }
        if (!recording) {
            logCameraEvent(CameraMode.VIDEO, items.get(selectedIndex).getLabel());
            String filePath = currentFile;
            recording = true;
            setRecording(true, filePath);
        } else {
            recording = false;
            setRecording(false, currentFile);
            progressDialog.setMessage(getString(R.string.pleaseWait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }

    /**
     * The parameter shadows the recording field, which the caller has already set. Starting hands
     * filePath to the tracker fragment and logs the selected style; the other branch only calls
     * setMirrored(true).
     */
    public void setRecording(boolean recording, String filePath){
        if (trackerFragment == null){
            trackerFragment = TrackerFragment.newInstance(getString(R.string.key),previewOffsetX,previewOffsetY);
        }
        if(recording) {
            trackerFragment.startRecording(filePath);
            try {
                if(analytics==null){
                    analytics = FirebaseAnalytics.getInstance(this);
                }
                if (currentPosition >= 0 ){
                    Bundle params1 = new Bundle();
                    params1.putString(FirebaseAnalytics.Param.ITEM_ID,items.get(currentPosition+2).getLabel());
                    params1.putString(FirebaseAnalytics.Param.ITEM_NAME,""+(currentPosition+2));
                    params1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,"record");
                    params1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "record_2");
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,params1);
                }
            }catch (Exception e){
            }
        } else {
            trackerFragment.setMirrored(true);
        }
    }

    /**
     * Returns the last three characters: "/a/12345.png" gives "png", a three-character path is
     * returned as is, and anything shorter gives "".
     */
    public final String getSuffix(String path) {
        if(path.length()== 3)
            return path;
        else if(path.length()>3)
            return path.substring(path.length()-3);
        return "";
    }

    /**
     * Builds the mask menu with a listener that keeps items and the selection in step when masks
     * are deleted or downloaded; it captures styleAdapter, items and screenWidth as they are at
     * the call.
     */
    public void initMaskMenu() {
        maskMenu = new MaskMenu(this, new MaskMenu.MaskListener() {
            @Override
            public void onMaskDeleted(EffectAndFilterItemView itemView) {
                // Logs the deletion, drops the entry from items and falls back to the none entry,
                // since the deleted mask may have been the loaded one.
                final String label = itemView.getLabel();
                logCameraEvent(CameraMode.MASK_DELETED, label);

                scrollPosition -= 1;

                EffectAndFilterItemView testItem = new EffectAndFilterItemView(appContext, screenWidth);
                testItem.setLabel(label);
                testItem.maskPath  = itemView.maskPath;

                // Removal goes through items.remove(Object), so which entry goes depends on
                // EffectAndFilterItemView.equals for a probe carrying only the label and maskPath.
                items.remove(testItem);
                currentPosition = 0;
                scrollToStyle(2);
                try {
                    loadMaskAt(currentPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMaskDownloaded(final EffectAndFilterItemView itemView) {

                final String label = itemView.getLabel();
                logCameraEvent(CameraMode.MASK_DOWNLOADED, label);

                MaskOnlineFragment maskOnlineFragment = (MaskOnlineFragment) getSupportFragmentManager().findFragmentByTag("MaskOnlineFragment");
                List<String> downloadedLabels = new ArrayList<>();
                if(items!=null){
                    for(EffectAndFilterItemView view : items){
                        downloadedLabels.add(view.getLabel());
                    }
                }

                // Already listed and the online fragment on screen: close the menu and select that
                // entry.
                if(downloadedLabels.contains(label) && maskOnlineFragment!=null && maskOnlineFragment.isVisible()){
                    MaskMenu.hideIfShown(FaceCameraActivity.this);
                    // downloadedLabels follows items, so the label's index is its items index.
                    currentPosition = downloadedLabels.indexOf(label) - 2;
                    File file = new File(itemView.maskPath);

                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            if (f.getAbsolutePath().endsWith(".dat")) {
                                // Drops ".dat" to build the frame pattern, so ".../anim.dat"
                                // becomes ".../anim%d.png", the frameName plus number plus ".png"
                                // shape that loadMaskAt reads.
                                String encode = f.getAbsolutePath().substring(0, f.getAbsolutePath().length() - 4);
                                encodeVideo(f.getAbsolutePath(), encode + "%d.png", label);
                            }
                        }
                    }

                    scrollToStyle(currentPosition + 2);
                    try {
                        loadMaskAt(currentPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                else if(!downloadedLabels.contains(label) && maskOnlineFragment!=null && !maskOnlineFragment.isVisible()){
                    // New mask with the online fragment hidden: insert it at items index 8, which
                    // is mask index 6, and select it.
                    scrollPosition-=1;
                    items.add(8, itemView);
                    File file = new File(itemView.maskPath);

                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            if (f.getAbsolutePath().endsWith(".dat")) {
                                String encode = f.getAbsolutePath().substring(0, f.getAbsolutePath().length() - 4);
                                encodeVideo(f.getAbsolutePath(), encode + "%d.png", label);
                            }
                        }
                    }
                    currentPosition = 6;
                    scrollToStyle(8);
                    try {
                        loadMaskAt(currentPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if(!downloadedLabels.contains(label) && maskOnlineFragment!=null && maskOnlineFragment.isVisible()){
                    // New mask while the online fragment is still on screen: insert it at index 8
                    // and queue its frames without changing the selection.
                    items.add(8, itemView);
                    File file = new File(itemView.maskPath);

                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            if (f.getAbsolutePath().endsWith(".dat")) {
                                String encode = f.getAbsolutePath().substring(0, f.getAbsolutePath().length() - 4);
                                encodeVideo(f.getAbsolutePath(), encode + "%d.png", label);
                            }
                        }
                    }
                }
            }
        }, styleAdapter, items, screenWidth);
    }

    /**
     * Switches the overlay to mask maskIndex, counted without the padding items. The old updater
     * chain is stopped before the old handles are freed, so no tick can use a freed handle. Mask
     * files come from storageRoot/masks_v3/<label>/. An IOException or JSONException, including a
     * rejected frame name, ends the call part way, and callers print and ignore it.
     */
    public void loadMaskAt(int maskIndex) throws IOException, JSONException {
        // selectedIndex is set before anything can fail, so later logging uses the new label even
        // when loading stops early.
        selectedIndex = maskIndex+2;

        // Switching masks mid-recording logs another video event for the new style.
        if(recording) {
            logCameraEvent(CameraMode.VIDEO,
                    items.get(selectedIndex).getLabel());
        }

        continuousMouth = false;
        promptLayout.setVisibility(View.INVISIBLE);

        workerHandler.removeCallbacksAndMessages(null);


        // The released frames are dropped, so a load that builds none (the empty entry, or a
        // failed read) leaves nothing to be handed back a second time.
        if(stickers!=null){
            for(StickerFrame frame:stickers){
                frame.releaseHandles();
            }
            stickers = null;
        }

        if(mouthStickers!=null){
            for(StickerFrame frame: mouthStickers){
                frame.releaseHandles();
            }
            mouthStickers = null;
        }

        // An empty label, as on the none entry, means no mask: the else branch restores the
        // default tone curve, zero eye bulge and an empty renderer.
        if(!items.get(selectedIndex).getLabel().equals("")){

            String jsonFilePath= storageRoot+"/masks_v3/" +items.get(selectedIndex).getLabel() + "/mask.json";
            String json = readFileText(jsonFilePath);

            JSONObject jsonObject = new JSONObject(json);

            stickers = new ArrayList<>();
            mouthStickers = new ArrayList<>();

            // outdated mask description: restore it from the bundled assets
            if(jsonObject.getInt("version") < 3) {

                // A description older than version 3 is replaced by the bundled copy of the same
                // mask and read again; copyAssetFile always rewrites .json files.
                new File(jsonFilePath).delete();

                String asset = "masks_v3/" + items.get(selectedIndex).getLabel() + "/mask.json";
                copyAssetFile(asset, getAssets());

                json = readFileText(jsonFilePath);

                jsonObject = new JSONObject(json);
            }

            String maskLabel = items.get(selectedIndex).getLabel();
            JSONArray array = jsonObject.getJSONArray("face_sticker");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // Each frame name is checked before its native handles are allocated, so a
                // rejected name creates none for that sticker.
                checkFrameName(maskLabel, obj.getString("frame_name"), false);
                StickerFrame stickerFrame = new StickerFrame(obj.getInt("frame_max"), obj.getString("frame_name"));
                stickerFrame.maxFrame = obj.getInt("frame_max");
                stickerFrame.frameName = obj.getString("frame_name");
                stickerFrame.pointIndex = obj.getInt("point_index");
                // Face sticker scales assume a 1280 px wide preview: a scale of 0.5 with a 640 px
                // preview becomes 0.5 × 2 = 1.0.
                stickerFrame.scale = Float.parseFloat(obj.getString("scale")) * (1280f/CameraConfig.previewWidth);
                stickerFrame.rotationNeeded = obj.getBoolean("is_rotation_needed");
                stickers.add(stickerFrame);
            }

            array = jsonObject.getJSONArray("scene_sticker");
            // isNull(0) is true for an empty array, so an empty scene list adds nothing and only
            // the first scene sticker is ever used.
            if(!array.isNull(0)){
                JSONObject obj = array.getJSONObject(0);
                checkFrameName(maskLabel, obj.getString("frame_name"), false);
                StickerFrame stickerFrame = new StickerFrame(obj.getInt("frame_max"), obj.getString("frame_name"));
                stickerFrame.maxFrame = obj.getInt("frame_max");
                stickerFrame.frameName = obj.getString("frame_name");
                stickerFrame.pointIndex = obj.getInt("point_index");
                // Scene positions are given on a 1280 × 720 grid and mapped onto the preview;
                // point_x 640 with a 960 px wide preview becomes 480. Its scale is left
                // unadjusted.
                stickerFrame.pointX = (int) (obj.getInt("point_x") * (CameraConfig.previewWidth / 1280f));
                stickerFrame.pointY = (int) (obj.getInt("point_y") * (CameraConfig.previewHeight / 720f));
                stickerFrame.scale = Float.parseFloat(obj.getString("scale"));
                stickerFrame.rotationNeeded = false;
                stickerFrame.loop = obj.getBoolean("is_loop");
                stickers.add(stickerFrame);
            }

            array = jsonObject.getJSONArray("mouth_sticker");
            if(!array.isNull(0)){
                JSONObject obj = array.getJSONObject(0);
                checkFrameName(maskLabel, obj.getString("frame_name"), true);
                StickerFrame frame = new StickerFrame(obj.getInt("frame_max"), obj.getString("frame_name"));
                frame.maxFrame = obj.getInt("frame_max");
                frame.frameName = obj.getString("frame_name");
                frame.pointIndex = obj.getInt("point_index");
                // Mouth sticker positions are taken as given, without preview scaling; only the
                // first mouth entry is used.
                frame.pointX = obj.getInt("point_x");
                frame.pointY = obj.getInt("point_y");
                frame.scale = Float.parseFloat(obj.getString("scale")) * (1280f/CameraConfig.previewWidth);
                frame.rotationNeeded = obj.getBoolean("is_rotation_needed");
                frame.continuous = obj.getBoolean("is_continous");
                mouthStickers.add(frame);

                // briefly show the prompt for masks that react to an open mouth
                Thread thread = new Thread(){
                    @Override
                    public void run() {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    promptLayout.setVisibility(View.VISIBLE);
                                    promptLayout.bringToFront();
                                }
                            });
                            Thread.sleep(2500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    promptLayout.setVisibility(View.INVISIBLE);
                                }
                            });
                        }catch (InterruptedException e){
                            e.printStackTrace();
                        }

                    }
                };
                // The prompt is shown and hidden on the UI thread from a separate thread that
                // waits 2.5 s in between, so loadMaskAt does not block.
                thread.start();
            }

            // Mask-wide settings; a missing key throws here and aborts the load before any updater
            // is posted.
            final float eyeRadius = Float.parseFloat(jsonObject.getString("eye_bulge"));
            final boolean mouthOpen = jsonObject.getBoolean("is_mouth_open");

            final boolean multiMask = !jsonObject.getBoolean("is_single_mask");
            final boolean cleanAnim = jsonObject.getBoolean("is_clean_anim_needed");
            final int animIndex = jsonObject.getInt("clean_anim_index");

            final String toneCurve = jsonObject.getString("tone_curve");

            if (trackerFragment != null) {
                // tone_curve names a raw resource; an unknown name gives identifier 0, and
                // openRawResource then throws Resources.NotFoundException to the caller.
                trackerFragment.setInputStream(getResources().openRawResource(getResources().getIdentifier(toneCurve,
                        "raw", getPackageName())));
            }

            // advances every sticker animation by one frame, repeating every 40 ms
            Runnable maskUpdater = new Runnable() {
                @Override
                public void run() {
                    // The eye bulge is reapplied on every tick, 25 times a second.
                    if (trackerFragment != null) {
                        trackerFragment.setEyeBulge(eyeRadius);
                    }
                    // Sticker i is drawn in renderer slot i; the mouth sticker takes the next
                    // slot, stickers.size().
                    for (int i = 0; i < stickers.size(); i++) {
                        StickerFrame stickerFrame = stickers.get(i);
                        // For frameName "ear" at frame 3 of mask "dog" the path is
                        // storageRoot/masks_v3/dog/ear3.png.
                        String frameFile = storageRoot+ "/masks_v3" + "/" +items.get(selectedIndex).getLabel() +"/" + stickerFrame.frameName + stickerFrame.currentFrame + ".png";
                        // Multi masks are drawn as positioned stickers from native handles; single
                        // masks pass each frame's file path to setMaskFrame and leave the handles
                        // unused.
                        if (multiMask) {
                            // Each frame is passed to FaceARLibJNI.initMat only while its ready flag is
                            // false; later loops reuse the result. Slots are indexed currentFrame
                            // - 1 because frame files are numbered from 1.
                            if (!stickerFrame.ready[stickerFrame.currentFrame - 1]) {
                                stickerFrame.ready[stickerFrame.currentFrame - 1] = FaceARLibJNI.initMat(frameFile, stickerFrame.handles[stickerFrame.currentFrame - 1], stickerFrame.frameInts);
                            }
                            // A non-looping sticker stops being sent once its first pass has
                            // finished.
                            if (stickerFrame.loop || !stickerFrame.finished) {
                                if (stickerFrame.pointIndex != -1) {
                                    StickerRenderer.setSticker(i, frameFile,
                                            stickerFrame.handles[stickerFrame.currentFrame - 1],
                                            stickerFrame.frameInts,
                                            stickerFrame.pointIndex,
                                            stickerFrame.rotationNeeded,
                                            stickerFrame.scale);
                                } else {
                                    StickerRenderer.setSticker(i, frameFile,
                                            stickerFrame.handles[stickerFrame.currentFrame - 1],
                                            stickerFrame.frameInts,
                                            stickerFrame.pointX,
                                            stickerFrame.pointY,
                                            stickerFrame.rotationNeeded,
                                            stickerFrame.scale);
                                }
                            }
                        } else {
                            StickerRenderer.setMaskFrame(frameFile);
                        }
                        // Counts 1 to maxFrame and wraps: with maxFrame 3 the frames go 1, 2, 3,
                        // 1, and finished turns true once frame 3 has been shown.
                        if (stickerFrame.currentFrame < stickerFrame.maxFrame) {
                            stickerFrame.currentFrame++;
                        } else {
                            stickerFrame.finished = true;
                            stickerFrame.currentFrame = 1;
                        }
                    }
                    // The mouth animation plays only while the mask enables it and the tracker
                    // reports an open mouth.
                    if(mouthOpen && mouthStickers!=null && mouthStickers.size()>0 && trackerFragment != null && trackerFragment.isMouthOpen()){
                        StickerFrame stickerFrame = mouthStickers.get(0);
                        continuousMouth = stickerFrame.continuous;
                        String frameFile = storageRoot + "/masks_v3" + "/" + items.get(selectedIndex).getLabel() + "/" + stickerFrame.frameName + stickerFrame.currentFrame + ".png";
                        // A name containing ".." has its first two characters dropped and is read
                        // from masks_v3 itself, the same path checkFrameName approved.
                        if(stickerFrame.frameName.contains(".." ))
                            frameFile = storageRoot + "/masks_v3" + "/" + stickerFrame.frameName.substring(2) + stickerFrame.currentFrame + ".png";
                        if(!stickerFrame.ready[stickerFrame.currentFrame-1]){
                            stickerFrame.ready[stickerFrame.currentFrame-1] = FaceARLibJNI.initMat(frameFile,
                                    stickerFrame.handles[stickerFrame.currentFrame-1],
                                    stickerFrame.frameInts);
                        }
                        // loop keeps its default true for mouth stickers, so this frame is drawn
                        // on every playing tick.
                        if(stickerFrame.loop) {
                            if (stickerFrame.pointIndex != -1) {
                                StickerRenderer.setSticker(stickers.size(),
                                        frameFile,
                                        stickerFrame.handles[stickerFrame.currentFrame-1],
                                        stickerFrame.frameInts,
                                        stickerFrame.pointIndex,
                                        stickerFrame.rotationNeeded,
                                        stickerFrame.scale);
                            } else {
                                StickerRenderer.setSticker(stickers.size(),
                                        frameFile,
                                        stickerFrame.handles[stickerFrame.currentFrame-1],
                                        stickerFrame.frameInts,
                                        stickerFrame.pointX,
                                        stickerFrame.pointY,
                                        stickerFrame.rotationNeeded,
                                        stickerFrame.scale);
                            }
                        }
                        // Reaching the last frame wraps to 1 and ends a continuous run.
                        if(stickerFrame.currentFrame < stickerFrame.maxFrame){
                            stickerFrame.currentFrame++;
                        }else {
                            stickerFrame.currentFrame = 1;
                            continuousMouth = false;
                        }
                    } else if(continuousMouth){
                        // Keeps a continuous mouth animation playing after the mouth closes, until
                        // it wraps back to frame 1.
                        StickerFrame stickerFrame = mouthStickers.get(0);
                        continuousMouth = stickerFrame.continuous;
                        String frameFile = storageRoot+ "/masks_v3" + "/" +items.get(selectedIndex).getLabel() +"/" + stickerFrame.frameName + stickerFrame.currentFrame + ".png";
                        if(stickerFrame.frameName.contains(".." ))
                            frameFile = storageRoot + "/masks_v3" + "/" + stickerFrame.frameName.substring(2) + stickerFrame.currentFrame + ".png";
                        if(!stickerFrame.ready[stickerFrame.currentFrame-1]){
                            stickerFrame.ready[stickerFrame.currentFrame-1] = FaceARLibJNI.initMat(frameFile,
                                    stickerFrame.handles[stickerFrame.currentFrame-1],
                                    stickerFrame.frameInts);
                        }
                        if(stickerFrame.loop) {
                            if (stickerFrame.pointIndex != -1) {
                                StickerRenderer.setSticker(stickers.size(),
                                        frameFile,
                                        stickerFrame.handles[stickerFrame.currentFrame-1],
                                        stickerFrame.frameInts,
                                        stickerFrame.pointIndex,
                                        stickerFrame.rotationNeeded,
                                        stickerFrame.scale);
                            } else {
                                StickerRenderer.setSticker(stickers.size(),
                                        frameFile,
                                        stickerFrame.handles[stickerFrame.currentFrame-1],
                                        stickerFrame.frameInts,
                                        stickerFrame.pointX,
                                        stickerFrame.pointY,
                                        stickerFrame.rotationNeeded,
                                        stickerFrame.scale);
                            }
                        }
                        if(stickerFrame.currentFrame < stickerFrame.maxFrame){
                            stickerFrame.currentFrame++;
                        }else {
                            stickerFrame.currentFrame = 1;
                            continuousMouth = false;
                        }

                    } else{
                        // Mouth closed and no continuous run: rewind to frame 1 and remove the
                        // mouth slot, so the next opening starts from the first frame.
                        if(mouthOpen && mouthStickers!=null && mouthStickers.size()>0) {
                            mouthStickers.get(0).currentFrame = 1;
                            StickerRenderer.removeSticker(stickers.size());
                        }
                    }
                    // Removes slot animIndex on every tick while the mask asks for it.
                    if (cleanAnim) {
                        StickerRenderer.removeSticker(animIndex);
                    }

                    // Reposts itself. The chain stops only when workerHandler's callbacks are
                    // removed, in loadMaskAt, onPause or onDestroy.
                    workerHandler.postDelayed(this, 40);

                }
            };

            // Clears what the previous mask left in the renderer before the first tick.
            StickerRenderer.setMaskFrame(null);
            StickerRenderer.clearStickers();
            // post runs the first tick as soon as the main thread is free; from then on each tick
            // reposts itself.
            workerHandler.post(maskUpdater);
        } else {
            if (trackerFragment != null) {
                trackerFragment.setInputStream(getResources().openRawResource(getResources()
                        .getIdentifier("default_curve", "raw", getPackageName())));
                trackerFragment.setEyeBulge(0f);
            }
            StickerRenderer.clearStickers();
            StickerRenderer.setMaskFrame(null);
        }
    }

    /**
     * Builds the path of frame 1 the way maskUpdater will and throws JSONException unless its
     * canonical form lies strictly inside storageRoot/masks_v3. With sharedFrames, a name
     * containing ".." has its first two characters dropped and resolves from masks_v3, so
     * "..shared/open" checks masks_v3/shared/open1.png. An IOException during canonicalisation
     * also ends in the exception.
     */
    private void checkFrameName(String label, String frameName, boolean sharedFrames) throws JSONException {
        String base = storageRoot + "/masks_v3";
        String path = base + "/" + label + "/" + frameName + "1.png";
        if (sharedFrames && frameName.contains(".."))
            path = base + "/" + frameName.substring(2) + "1.png";
        try {
            String basePath = new File(base).getCanonicalPath();
            String framePath = new File(path).getCanonicalPath();
            if (framePath.startsWith(basePath + File.separator))
                return;
        } catch (IOException e) {
            e.printStackTrace();
        }
        throw new JSONException("Invalid frame_name: " + frameName);
    }

    /**
     * Indexes below 2, the leading padding, are ignored. The target is two items beyond the wanted
     * one in the direction of travel; from scrollPosition 2, index 8 aims at 10 and index 1 is
     * skipped. scrollPosition records the wanted index, not the target.
     */
    private void scrollToStyle(int index){
        if(index >=2) {
            if (index > scrollPosition) {
                styleRecycler.getLayoutManager().smoothScrollToPosition(styleRecycler, null, index + 2);
                scrollPosition = index;
            } else {
                styleRecycler.getLayoutManager().smoothScrollToPosition(styleRecycler, null, index - 2);
                scrollPosition = index;
            }

        }
    }

    /**
     * Reads the whole stream with the platform default charset, ending every line, the last
     * included, with "\n"; an empty stream gives "". The reader is closed at the end, which also
     * closes the stream.
     */
    public static String readStream(InputStream is) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));

        StringBuilder sb = new StringBuilder();
        String line;

        while ((line = in.readLine()) != null)
        {
            sb.append(line);
            sb.append("\n");
        }
        in.close();

        String result = sb.toString();

        return result;
    }

    /**
     * A missing file throws FileNotFoundException, an IOException that loadMaskAt passes on to its
     * callers.
     */
    public static String readFileText(String file) throws IOException {
        File testFile = new File(file);
        FileInputStream instream = new FileInputStream(testFile);

        String result = readStream(instream);

        instream.close();

        return result;
    }

    /**
     * Copies in 1024-byte chunks to storageRoot + '/' + filename; any failure, such as a missing
     * asset or parent folder, is printed and ends the copy.
     */
    public final void copyAssetFile(String filename, AssetManager a){
        try {
            // existing files are kept, except mask descriptions which are always refreshed
            if(new File(storageRoot + filename).exists() && !filename.substring(filename.lastIndexOf(".")+1).equals("json"))
                return;

            InputStream inputStream = a.open(filename);
            final String outFileName = storageRoot + '/' + filename;
            OutputStream os = new FileOutputStream(outFileName);

            byte[] buffer = new byte[1024];
            int read;

            while ((read = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }

            inputStream.close();
            os.flush();
            os.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors one asset folder under storageRoot, recursing into subfolders. assets.list gives an
     * empty array for a plain file, so an empty listing is copied as a file. A newly made folder
     * gets a .nomedia marker so media scanners skip it. Entries are sorted by extension: .json,
     * .png and .nomedia are copied, .dat goes through copyMaskAsset, anything else is treated as a
     * subfolder.
     */
    private void copyAssetFolder(String folder){

        String[] files = null;
        try {
            files = assets.list(folder);
            if (files != null && files.length == 0) {
                copyAssetFile(folder, assets);
            } else {
                final String out = storageRoot+folder;
                File parent = new File(out);

                if(!parent.exists()) {
                    parent.mkdir();
                    new File(out + File.separator + ".nomedia").createNewFile();
                }

                if (files != null) {
                    for (String f : files) {
                        if(f.endsWith(".json") || f.endsWith(".png") || f.endsWith(".nomedia")){
                            copyAssetFile(folder+"/"+f, assets);
                        } else if(f.endsWith(".dat")){
                            copyMaskAsset(folder+"/"+f, out, assets);
                        } else {
                            copyAssetFolder(folder+"/"+f);
                        }
                    }
                }

            }
        } catch (IOException e) {
            Log.e("tag", "I/O Exception", e);
        }
    }

    /**
     * For "masks_v3/dog/anim.dat", parts is ["masks_v3", "dog", "anim.dat"], p is "anim" and the
     * item label is parts[1], "dog", so the file must sit at least two levels down. A .dat not yet
     * on disk is copied and then passed to encodeVideo.
     */
    public final void copyMaskAsset(String filename, String parentFolder, AssetManager a){
        boolean copy = false;
        File parent = new File(storageRoot+filename);

        String[] parts = filename.split("/");
        String p = parts[parts.length-1].substring(0, parts[parts.length-1].length()-4);
        if(!parent.exists()){
            copy = true;
        }else{
            // frames already decoded: only clear the loading state of the matching item
            parent = new File(parentFolder);
            if(parent.isDirectory()){
                File[] files = parent.listFiles();
                if(files!=null) {
                    for (File f : files) {
                        if(f!=null && f.getName()!=null && (f.getName().contains(p) && f.getName().contains("png"))) {
                            if (items != null) {
                                for (EffectAndFilterItemView itemView : items) {
                                    if (itemView.getLabel() != null && itemView.getLabel()
                                            .equals(parts[1])) {
                                        itemView.loading = false;
                                        uiHandler.post(refreshRunnable);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // When parentFolder is not a directory, encoding is skipped too and only the
                // loading flag is cleared.
                if (items != null) {
                    for (EffectAndFilterItemView itemView : items) {
                        if (itemView.getLabel() != null && itemView.getLabel()
                                .equals(parts[1])) {
                            itemView.loading = false;
                            uiHandler.post(refreshRunnable);
                            return;
                        }
                    }
                }
            }
        }

        if(copy) {

            try {
                InputStream inputStream = a.open(filename);
                final String outFileName = storageRoot + filename;
                OutputStream os = new FileOutputStream(outFileName);

                byte[] buffer = new byte[1024];
                int read;

                while ((read = inputStream.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }

                inputStream.close();
                os.flush();
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Writes frames to the pattern parentFolder/anim%d.png for the example above.
        encodeVideo(new File(storageRoot + filename).getAbsolutePath(), parentFolder + "/" + p + "%d.png", parts[1]);
    }

    /**
     * Runs once camera and storage are granted. Removes the masks_new folder from internal
     * storage, starts the background copy of bundled masks, loads mask 0 (the none entry, which
     * reads no file), starts MaskDownloader for remote masks into /masks_v3/ with a listener that
     * ignores both callbacks, and finally adds the tracker fragment to the container if it is not
     * already added.
     */
    public final void initMasks(){
        final File masksDiskDir = new File(getFilesDir().getPath() + File.separator + "masks_new");
        deleteRecursively(masksDiskDir);


        assets = appContext.getAssets();
        loadMaskAssets();
        try {
            loadMaskAt(0);

        } catch (Exception e) {
            e.printStackTrace();
        }


        MaskDownloader.DownloadListener listener = new MaskDownloader.DownloadListener() {
            @Override
            public void onDownloaded(String dest) {

            }

            @Override
            public void onFinished() {

            }
        };

        MaskDownloader.download(appContext, "https://masks.example/face_mask/masks_v3/list.txt", "/masks_v3/", listener);

        if(trackerFragment !=null && !trackerFragment.isAdded()){
            getSupportFragmentManager().beginTransaction().replace(R.id.container, trackerFragment).commitAllowingStateLoss();
        }

    }

    /**
     * Builds a command that sets the libvpx-vp9 codec on source and writes the destination
     * pattern, then queues it as an EncodeTask on the serial executor, so only one runs at a time.
     */
    private void encodeVideo(String source, String destination, String label){
        // decodes the VP9 animation into numbered png frames
        String command = "-c:v libvpx-vp9 -i " + source +" "+ destination;
        new EncodeTask(FaceCameraActivity.this, command, label).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Creates storageRoot if needed, then starts MaskAssetLoader. execute() uses the default
     * serial executor, the one encodeVideo also uses, so EncodeTasks queued during the copy start
     * only after it ends.
     */
    public final void loadMaskAssets() {
        File folder = new File(storageRoot);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        MaskAssetLoader maskAssetLoader = new MaskAssetLoader(this);
        maskAssetLoader.execute();
    }

    /**
     * Launches the installed app through its launch intent; when there is none it opens the market
     * details page for the package. Both start in a new task.
     */
    public final void openAppOrStore(Context context, String packageName){
        Uri uri;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.parse("market://details?id=" + packageName);
            intent.setData(uri);
            startActivity(intent);

        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Starts an activity by class name within this app's own package, with currentFile as
     * selectedImagePath; onClick calls it only under the matching host package and in photo mode.
     */
    public final void openMaquiagemEditor(Context context){
        ComponentName component = new ComponentName(context, "com.elvalia.maquiagem.layout.MaqLayoutActivity");
        Intent intent = new Intent().setComponent(component);
        intent.putExtra("selectedImagePath", currentFile);
        startActivity(intent);
    }

    /**
     * Same as above for the square editor, adding isSession false and a MAX_SIZE of 1200.
     */
    public final void openSquareEditor(Context context){
        ComponentName component = new ComponentName(context, "com.elvalia.instasquare.lib.SquareActivity");
        Intent intent = new Intent().setComponent(component);
        intent.putExtra("selectedImagePath", currentFile);
        intent.putExtra("isSession", false);
        intent.putExtra("MAX_SIZE", 1200);
        startActivity(intent);
    }

    /**
     * Deletes children before their directory because File.delete fails on a non-empty directory;
     * null input and an unreadable listing are tolerated, and failed deletions are silent.
     */
    public void deleteRecursively(File file) {
        if (file != null) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteRecursively(child);
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Logs a named analytics event with the style label; capture, save and share events also
     * record front or back camera from CameraConfig.frontCamera. analytics must already be set, as
     * onCreate does.
     */
    private void logCameraEvent(CameraMode mode, String label){
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        if(mode == CameraMode.PIC){
            bundle.putString("camera", CameraConfig.frontCamera?"front":"back");
            analytics.logEvent("takepic_fcamera", bundle);
        }else if(mode == CameraMode.VIDEO){
            bundle.putString("camera", CameraConfig.frontCamera?"front":"back");
            analytics.logEvent("takevideo_fcamera", bundle);
        }else if(mode == CameraMode.PIC_SAVED){
            bundle.putString("camera", CameraConfig.frontCamera?"front":"back");
            analytics.logEvent("savepic_fcamera", bundle);
        }else if (mode == CameraMode.VIDEO_SAVED){
            bundle.putString("camera", CameraConfig.frontCamera?"front":"back");
            analytics.logEvent("savevideo_fcamera", bundle);
        }else if (mode == CameraMode.PIC_SHARED){
            bundle.putString("camera", CameraConfig.frontCamera?"front":"back");
            analytics.logEvent("sharepic_fcamera", bundle);
        }else if (mode == CameraMode.VIDEO_SHARED) {
            bundle.putString("camera", CameraConfig.frontCamera ? "front" : "back");
            analytics.logEvent("sharevideo_fcamera", bundle);
        }else if(mode == CameraMode.MASK_DOWNLOADED){
            analytics.logEvent("mask_downloaded_fcamera",bundle);
        }else if(mode == CameraMode.MASK_DELETED){
            analytics.logEvent("mask_deleted_fcamera", bundle);
        }
    }

    /**
     * Hides the parent of the title view when the window has one; where findViewById gives null
     * the resulting exception is ignored. Then forces the fullscreen window flags.
     */
    public void enterFullscreen(){
        try {
            View parent = ((View) findViewById(android.R.id.title).getParent());
            parent.setVisibility(View.GONE);
        } catch (Exception e) { }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

}
