package com.elvalia.maquiagem.layout;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.elvalia.imagesavelib.SaveImageActivity;
import com.elvalia.maquiagem.model.Face;
import com.elvalia.maquiagem.model.MaquiagemItem;
import com.elvalia.maquiagem.model.MaquiagemModel;

import beauty.common.res.Bools;
import beauty.common.res.Ids;
import beauty.common.res.MaquiagemItemStore;
import beauty.common.res.Strings;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaqLayoutActivity extends AppCompatActivity {

    public Context context = this;
    public MaquiagemFragment maquiagemFragment;
    public ManualLandmarkFragment manualLandmarkFragment;

    public MaquiagemView maquiagemView;
    public Handler handler;
    public Bitmap bitmap;
    public Face face;
    /**
     * The value is -1 until a face is chosen. It is passed to prepareFace, landmark updates and
     * eye enlarge.
     */
    public int faceIndex = -1;
    public MaquiagemItemStore itemStore = new MaquiagemItemStore();
    public List<MaquiagemItem> items = new ArrayList();
    /**
     * This value is also the save action that opens the share screen.
     */
    public int initialTabIndex = 3;
    public ViewSwitcher eyelineSwitcher;
    public ViewSwitcher contourSwitcher;
    /**
     * This value is also the save action that saves, scans and finishes.
     */
    public int faceCount = 4;

    public void selectMode(MaquiagemItem.Modes modes) {
        // The eyebrow is reset before eyebrow or auto-beauty work, ahead of any other reset.
        if ((modes == MaquiagemItem.Modes.EYEBROW) ||
                (modes == MaquiagemItem.Modes.AUTO_BEAUTY)) {
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                maquiagemFragment.getRenderer().resetEyebrow();
            }
        }

        Fragment landmarkFragment = manualLandmarkFragment;
        // When edited landmarks are on screen, landmarks are detected and the full reset is
        // skipped. Otherwise the renderer is reset and the items before the mode are re-applied
        // first.
        if (landmarkFragment != null &&
                landmarkFragment.isVisible() &&
                manualLandmarkFragment.landmarksEdited) {
            applyModeItems(modes, true, false);
        } else {
            applyModeItems(modes, false, true);
        }
    }

    public void openSaveScreen(String path) {

        Intent intent = new Intent(context, SaveImageActivity.class);
        // A null path starts nothing.
        if (path != null) {
            intent.putExtra("imagePath", path);
            intent.putExtra("urlFacebookLike", getString(Strings.facebook_like_url));
            intent.putExtra("proVersionUrl", "");
            intent.putExtra("folder", getString(Strings.directory));
            // The trailing space separates the hashtag from any text added after it.
            intent.putExtra("twitter_message", getString(Strings.hashtag_twitter)+" ");
            // Both ad flags are false for premium users. Interstitials also need the resource
            // flag.
            intent.putExtra("should_show_ads", !beauty.common.premium.PremiumHelper.isPremium(context));
            intent.putExtra("show_inter_ad", !beauty.common.premium.PremiumHelper.isPremium(context) &&
                    context.getResources().getBoolean(Bools.showInterstitialAds));
            intent.putExtra("show_inter_ad", !beauty.common.premium.PremiumHelper.isPremium(context) &&
                    context.getResources().getBoolean(Bools.showInterstitialAds));

            // The result returns to onActivityResult under this request code.
            startActivityForResult(intent, 1747);
        }
    }

    public void applyModeItems(MaquiagemItem.Modes modes, boolean shouldDetectFaceLandmark, boolean shouldResetAndApplyModes) {
        // The dialog container is shown and raised above its siblings before any reset or render
        // starts.
        FrameLayout mDialogContainer = (FrameLayout) findViewById(Ids.dialog_container);
        mDialogContainer.setVisibility(View.VISIBLE);
        mDialogContainer.bringToFront();

        if (shouldResetAndApplyModes) {
            resetAndApplyMode(modes);
        }


        // Items are copied out of the store and sorted, so the apply order comes from COMPARATOR
        // and not from the store's order.
        ArrayList<MaquiagemItem> rst = itemStore.getItems();
        items.clear();
        items.addAll(rst);
        Collections.sort(items, MaquiagemItem.COMPARATOR);

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            // Pending updates are cleared before items are re-applied, so only this pass reaches
            // the following render.
            maquiagemFragment.getRenderer().resetUpdates();
        }

        // Apply the selected mode's item and every item sorted after it
        boolean foundItem = false;
        for (MaquiagemItem item : items) {
            // The mouth-open item also starts the run wherever it sorts, so it and every item
            // after it are re-applied even when the selected mode sorts later. AUTO_BEAUTY matches
            // the first item, so the whole list is applied.
            if ((item.getMode() == modes || modes == MaquiagemItem.Modes.AUTO_BEAUTY) ||
                    item.getMode() == MaquiagemItem.Modes.MANUAL_UPDATE_MOUTH_OPEN|| foundItem) {
                foundItem = true;
                applyItem(item);
            }
        }

        // Only this model carries the landmark flag. Individual items are applied first, and then
        // a single render is requested.
        MaquiagemModel model = new MaquiagemModel(handler);
        model.setDetectFaceLandmark(shouldDetectFaceLandmark);
        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            maquiagemFragment.getRenderer().render(model);
        }
    }

    public final void applyItem(MaquiagemItem item) {
        if (item.getMode() == MaquiagemItem.Modes.LIP_COLOR) {
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setFace(face);
                maquiagemModel.setItem(item);
                maquiagemFragment.getRenderer().applyLipColor(maquiagemModel);
            }
        } else if (item.getMode() == MaquiagemItem.Modes.FACE_BASE_COLOR) {
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {

                // Of the per-item models, only the base color reset and apply models carry the
                // handler.
                MaquiagemModel reset = new MaquiagemModel(handler);
                // Face slim is reset before every geometry-changing item (base color, slim, eye
                // enlarge, smooth), so applying one of them never stacks on an earlier warp.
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
            // From here to NOSE_BEAUTY, only the renderer is checked, so maquiagemFragment must
            // already be set when one of these modes is applied.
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
                // The enlarge effect is applied first, and then bound to the current face and
                // faceIndex.
                maquiagemFragment.getRenderer().updateEyeEnlargeFace(maquiagemModel);
            }

        }else if (item.getMode() == MaquiagemItem.Modes.FACE_SMOOTH) {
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
            if(maquiagemFragment != null && maquiagemFragment.getRenderer() != null){
                MaquiagemModel maquiagemModel = new MaquiagemModel();
                maquiagemModel.setItem(item);
                maquiagemModel.setFaceIndex(faceIndex);
                maquiagemModel.setFace(face);
                maquiagemFragment.getRenderer().updateLandmarks(maquiagemModel);
            }
        }
        else if (item.getMode() == MaquiagemItem.Modes.MANUAL_UPDATE_MOUTH_OPEN) {
            if(maquiagemFragment != null && maquiagemFragment.getRenderer() != null){
                 MaquiagemModel maquiagemModel = new MaquiagemModel();
                 maquiagemModel.setItem(item);
                 maquiagemModel.setFace(face);
                 // The mouth-open state is stored first, and then a handler-carrying model asks
                 // the renderer to apply it.
                 maquiagemFragment.getRenderer().updateMouthOpen(maquiagemModel);
            }
            if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                MaquiagemModel reset = new MaquiagemModel(handler);
                maquiagemFragment.getRenderer().applyMouthUpdate(reset);
            }
        }
    }

    public final void resetAndApplyMode(MaquiagemItem.Modes mode) {
        // The same copy-and-sort as in applyModeItems, so both loops see the same order.
        ArrayList<MaquiagemItem> mModifiedItems = itemStore.getItems();
        items.clear();
        items.addAll(mModifiedItems);
        Collections.sort(items, MaquiagemItem.COMPARATOR);
        // maquiagemView must be set before a reset, since it is written without a check.
        maquiagemView.isEyeEnabled = false;

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            // Order matters: full reset, eyebrow, face slim, then prepareFace for the current
            // face, before any item is re-applied. finishReset runs only after the loop.
            maquiagemFragment.getRenderer().resetAll();
        }

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            maquiagemFragment.getRenderer().resetEyebrow();
        }

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            MaquiagemModel reset = new MaquiagemModel();
            maquiagemFragment.getRenderer().resetFaceSlim(reset); //reset face slim
        }

        if(maquiagemFragment != null && maquiagemFragment.getRenderer() != null){
            MaquiagemModel maquiagemModel =new MaquiagemModel();
            maquiagemModel.setFaceIndex(faceIndex);
            maquiagemModel.setFace(face);
            maquiagemModel.setHandler(handler);
            maquiagemFragment.getRenderer().prepareFace(maquiagemModel);
        }

        // Re-apply only the items sorted before the selected mode
        for (MaquiagemItem item : items) {
            // AUTO_BEAUTY breaks on the first item, so nothing is re-applied here and
            // applyModeItems applies the whole list. For sorted items [A, B, C, D] and mode C,
            // this loop applies A and B, and applyModeItems then applies C and D.
            if (item.getMode().equals(mode) || mode.equals(MaquiagemItem.Modes.AUTO_BEAUTY)) {
                break;
            } else {
                applyItem(item);
            }
        }

        if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
            maquiagemFragment.getRenderer().finishReset();
        }
    }

    public static class SaveImageTask extends AsyncTask<Object, Object, Object> {

        /**
         * A weak reference, so a long save does not keep a closed activity in memory. Every step
         * rechecks it for null or finishing.
         */
        public WeakReference<MaqLayoutActivity> activityRef;
        public ProgressDialog progressDialog;
        public int action = 0;
        public String savedPath = null;

        public SaveImageTask(MaqLayoutActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public final String saveBitmap() {
            MaqLayoutActivity activity = activityRef.get();

            MaqLayoutActivity.saveMakeup(activity);

            if (activity != null && !activity.isFinishing()) {
                String finalName = String.valueOf(System.currentTimeMillis());
                // The directory string is joined by plain concatenation, so it must start and end
                // with a path separator. The file name is the current time in milliseconds plus
                // ".jpg".
                String folder = Environment.getExternalStorageDirectory().toString()
                        + activity.getString(Strings.directory);
                final String path = folder + finalName + ".jpg";
                final File ffolder = new File(path);
                ffolder.getParentFile().mkdirs();

                try {
                    FileOutputStream out = new FileOutputStream(path);
                    // The JPEG is written at quality 100.
                    activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return path;
            }
            // Returns null when the activity is gone or finishing.
            return null;
        }

        @Override
        public Object doInBackground(Object... params) {
            if (params != null) {
                // params[0] must be an Integer, and a non-null params must have at least one
                // element. With null params, action stays 0.
                action = (Integer) params[0];
            }

            savedPath = saveBitmap();
            return null;
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onPostExecute(Object o) {

            try {
                // Cancelling is guarded because the dialog's window may already be detached once
                // the task finishes.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MaqLayoutActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // Only two action codes do anything: faceCount shows a toast, scans the file and
                // closes the activity, while initialTabIndex opens the share screen. Any other
                // value only dismisses the dialog.
                if (action == activity.faceCount) {
                    super.onPostExecute(o);

                    Toast toast = Toast.makeText(activity,
                            String.format(activity.getString(Strings.save_image_lib_image_saved_message),
                                    activity.getString(Strings.directory)),
                            Toast.LENGTH_LONG);

                    // Halving the default offsets pulls the centered toast closer to the exact
                    // middle.
                    toast.setGravity(Gravity.CENTER,
                            toast.getXOffset() / 2,
                            toast.getYOffset() / 2);
                    toast.show();

                    // The scan runs on its own connection after the activity is finished.
                    new MediaScanClient(activity, new File(savedPath));
                    activity.finish();
                } else if (action == activity.initialTabIndex) {
                    activity.openSaveScreen(savedPath);
                    new MediaScanClient(activity, new File(savedPath));
                }
            }
        }

        @Override
        public void onPreExecute() {
            MaqLayoutActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(activity.getString(Strings.save_image_lib_saving_message));
                progressDialog.show();
            }
        }
    }

    public static final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public MediaScannerConnection connection;
        public String filePath;

        /**
         * Holds the absolute path for the later scan, and starts connecting right away.
         */
        public MediaScanClient(final Context context, final File file) {
            filePath = file.getAbsolutePath();
            connection = new MediaScannerConnection(context, this);
            connection.connect();
        }

        /**
         * Connecting is asynchronous, so the scan can only be requested from this callback.
         */
        @Override public void onMediaScannerConnected() {
            connection.scanFile(filePath, "");
        }

        @Override public void onScanCompleted(final String path, final Uri uri) {
            // Disconnects after the single scan, so each client handles exactly one file.
            connection.disconnect();
        }
    }

}
