package com.elvalia.maquiagem.layout;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import com.elvalia.maquiagem.model.Face;
import com.elvalia.maquiagem.model.MaquiagemItem;
import com.elvalia.maquiagem.model.MaquiagemModel;

import app.core.makeup.MaquiagemItemStore;
import app.core.makeup.R;
import app.core.makeup.adapter.ColorAdapter;
import app.core.makeup.adapter.PresetAdapter;
import app.core.makeup.adapter.StyleAdapter;
import app.core.save.SaveController;
import app.core.settings.SaveAlertPreference;
import b.a.k.b_2;
import java.util.ArrayList;
import java.util.List;

public class MaqLayoutActivity extends AppCompatActivity {
    public Bitmap outputBitmap;
    public ProgressDialog progressDialog;
    public MaquiagemFragment maquiagemFragment;
    public Handler handler;
    public SaveController saveController;
    public Face face;
    public SeekBar firstSeekBar;
    public SeekBar secondSeekBar;
    public SeekBar thirdSeekBar;
    public SeekBar fourthSeekBar;
    public ViewFlipper viewFlipper;
    public TextView labelTextView;
    public StyleAdapter firstStyleAdapter;
    public StyleAdapter secondStyleAdapter;
    public StyleAdapter thirdStyleAdapter;
    public StyleAdapter fourthStyleAdapter;
    public StyleAdapter fifthStyleAdapter;

    // UI Controls
    public ViewSwitcher viewSwitcher;

    public StyleAdapter sixthStyleAdapter;
    public StyleAdapter seventhStyleAdapter;
    public StyleAdapter eighthStyleAdapter;
    public PresetAdapter presetAdapter;
    public ColorAdapter firstColorAdapter;
    public ColorAdapter secondColorAdapter;
    public ColorAdapter thirdColorAdapter;
    public ColorAdapter fourthColorAdapter;
    public ColorAdapter fifthColorAdapter;
    public ColorAdapter sixthColorAdapter;
    public ColorAdapter seventhColorAdapter;
    public MaquiagemView maquiagemView;
    public Bitmap sourceBitmap;
    public Bitmap editBitmap;
    public ArrayList<TextView> tabTextViews = new ArrayList<>();
    /**
     * Assigned at construction and used only in later calls, such as toasts and the preference
     * check.
     */
    public Context context = this;
    public boolean faceSelectViewOpened = false;
    public int faceIndex = -1;
    public int firstColorIndex = 1;
    public int secondColorIndex = 1;
    public int thirdColorIndex = 1;
    public int fourthColorIndex = 1;
    public int fourthStyleIndex = 2;
    public int firstStyleIndex = 1;
    public int fifthColorIndex = 1;
    public int thirdStyleIndex = 1;
    public int sixthColorIndex = 1;
    public int fifthStyleIndex = 1;
    public int sixthStyleIndex = 1;
    public int secondStyleIndex = 1;
    public int seventhStyleIndex = 1;
    public int presetIndex = 1;
    public int eighthStyleIndex = 1;
    public int seventhColorIndex = 1;
    public ArrayList<Face> faceList = new ArrayList<>();
    public MaquiagemItemStore itemStore = new MaquiagemItemStore();
    public List<MaquiagemItem> appliedItems = new ArrayList<>();
    public MaquiagemItem.Modes maquiagemMode = MaquiagemItem.Modes.NONE;
    /**
     * Passed to SaveImageTask when the user confirms the save.
     */
    public int saveOption = 4;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending callbacks are removed so none run against this destroyed activity or the
        // recycled bitmaps.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // After recycling, these bitmaps must not be drawn or read again.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
        }
        if (editBitmap != null) {
            editBitmap.recycle();
        }
        if (outputBitmap != null) {
            outputBitmap.recycle();
        }
        // A dialog still showing at destroy is dismissed so its window is not leaked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read when the state is restored. The mode is stored as
        // its int value.
        outState.putBoolean("isFaceSelectViewOpened", faceSelectViewOpened);
        outState.putParcelableArrayList("faceList", faceList);
        outState.putInt("faceIndex", faceIndex);
        outState.putParcelable("face", face);
        outState.putInt("maquiagemMode", maquiagemMode.getValue());
        // The item list is written only when itemStore is non-null, so a reader must cope with the
        // key being missing.
        if (itemStore != null) {
            outState.putParcelableArrayList("maquiagemItemList", itemStore.getItems());
        }
    }

    /**
     * Switches view to Auto Beauty Mode.
     */
    public final void switchToAutoBeauty() {
        // Returning early on a repeat tap keeps the preset selection and applied items as they
        // are, instead of resetting them again.
        if (maquiagemMode == MaquiagemItem.Modes.AUTO_BEAUTY)
            return;
        viewFlipper.setDisplayedChild(0);
        viewFlipper.setVisibility(View.VISIBLE);

        highlightTab(0);
        labelTextView.setVisibility(View.VISIBLE);
        // The mode is stored before resetAndApplyMode runs, so the field and the argument always
        // agree.
        maquiagemMode = MaquiagemItem.Modes.AUTO_BEAUTY;
        resetAndApplyMode(maquiagemMode);

        // Hide seekbars
        fourthSeekBar.setVisibility(View.GONE);
        firstSeekBar.setVisibility(View.GONE);
        secondSeekBar.setVisibility(View.GONE);

        presetAdapter.setSelected(presetIndex, true);

        // Items applied in the previous mode are dropped once the auto beauty mode is active.
        if (appliedItems != null) {
            appliedItems.clear();
        }
    }

    public final void showSaveDialog() {
        // With the alert turned off, no dialog is shown and the controller is told the alert was
        // skipped.
        if (!SaveAlertPreference.isEnabled(context)){
            saveController.onSaveAlertSkipped();
        }
        else {
            b_2.a_2 alert = new b_2.a_2(this);
            alert.a(getString(R.string.saveAlert));
            alert.a(true);
            // OK saves with the current saveOption, Cancel only closes the dialog, and No finishes
            // the activity without saving.
            alert.c(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Callback for if the user has clicked the OK button
                    // Save image
                    new SaveImageTask(MaqLayoutActivity.this).execute(saveOption);
                }
            });
            alert.a(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Callback for if the user has clicked the Cancel button
                }
            });
            alert.b(getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Callback for if the user has clicked the No button
                    finish();
                }
            });
            b_2 newDialog = alert.a();
            newDialog.show();
        }
    }

    public final void showDetectFailedToast() {
        Toast toast = Toast.makeText(context,getString(R.string.detectFailed), Toast.LENGTH_SHORT);
        // Halving the default offsets keeps the centred toast nearer the middle of the screen.
        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
    }

    public final void showAutoMakeupWarning() {
        b_2.a_2 alert = new b_2.a_2(this);
        alert.a(R.string.auto_makeup_warning);
        alert.a(true);
        // Only OK restores state. Cancel leaves everything unchanged.
        alert.c(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Callback for if the user has clicked the OK button
                MaqLayoutActivity.restoreState(MaqLayoutActivity.this);
            }
        });
        alert.a(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Callback for if the user has clicked the Cancel button
            }
        });
        b_2 newDialog = alert.a();
        newDialog.show();
    }

    /**
     * Shows the reset makeup warning dialog.
     */
    public final void showResetDialog() {
        b_2.a_2 alert = new b_2.a_2(this);
        alert.a(R.string.reset_makeup);
        alert.a(true);
        alert.c(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Callback for if the user has clicked the OK button
                MaquiagemModel model = new MaquiagemModel(handler);

                // When the fragment or its renderer is not available yet, confirming does nothing.
                if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
                    maquiagemFragment.getRenderer().clearMakeup(model);
                }

            }
        });
        alert.a(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Callback for if the user has clicked the Cancel button
            }
        });
        b_2 newDialog = alert.a();
        newDialog.show();
    }

    /**
     * It is resets the whole makeup.
     */
    public final void resetMakeup() {

        // Clears every flag, colour and style selection, and the stored items, then rebuilds the
        // renderer models. The seek bars, adapters and itemStore must already exist, because only
        // the view, fragment and renderer are null-checked.
        if (this.maquiagemView != null) {
            this.maquiagemView.isEyeEnabled = false;
            this.maquiagemView.isEyelineEnabled = false;
            this.maquiagemView.isEyelashEnabled = false;
            this.maquiagemView.isEyebrowEnabled = false;
        }

        // reset seek bars
        thirdSeekBar.setProgress(100);
        firstSeekBar.setProgress(90);
        secondSeekBar.setProgress(90);

        // Indices are reset to 0, not to the field defaults of 1 (2 for fourthStyleIndex). Passing
        // false clears each adapter's selection.
        presetIndex = 0;
        presetAdapter.setSelected(presetIndex,false);

        firstColorIndex = 0;
        firstColorAdapter.setSelected(firstColorIndex,false);

        secondColorIndex = 0;
        secondColorAdapter.setSelected(secondColorIndex,false);

        thirdColorIndex = 0;
        thirdColorAdapter.setSelected(thirdColorIndex,false);

        fourthColorIndex = 0;
        fourthColorAdapter.setSelected(fourthColorIndex,false);

        fourthStyleIndex = 0;
        fourthStyleAdapter.setSelected(fourthStyleIndex,false);

        fifthColorIndex = 0;
        fifthColorAdapter.setSelected(fifthColorIndex,false);

        firstStyleIndex = 0;
        firstStyleAdapter.setSelected(firstStyleIndex,false);

        seventhColorIndex = 0;
        seventhColorAdapter.setSelected(seventhColorIndex,false);

        eighthStyleIndex = 0;
        eighthStyleAdapter.setSelected(eighthStyleIndex,false);

        seventhStyleIndex = 0;
        seventhStyleAdapter.setSelected(seventhStyleIndex,false);

        secondStyleIndex = 0;
        secondStyleAdapter.setSelected(secondStyleIndex,false);

        sixthColorIndex = 0;
        sixthColorAdapter.setSelected(sixthColorIndex,false);

        thirdStyleIndex = 0;
        thirdStyleAdapter.setSelected(thirdStyleIndex,false);

        sixthStyleIndex = 0;
        sixthStyleAdapter.setSelected(sixthStyleIndex,false);

        fifthStyleIndex = 0;
        fifthStyleAdapter.setSelected(fifthStyleIndex,false);

        // Clear stored items
        itemStore.getItems().clear();

        if (appliedItems != null) {
            appliedItems.clear();
        }

        // Order matters here: transforms are cleared, then an empty transform model and a cosmetic
        // model for the current face are installed before resetMakeup runs. The tone model comes
        // last. Each step checks the renderer on its own.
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
     * Static forwarder to onOptionSelected for the given position.
     */
    public static void dispatchOptionSelected(MaqLayoutActivity pActivity, int pPos) {
        pActivity.onOptionSelected(pPos);
    }

    /**
     * Clears the tint and text colour on every tab, then marks the given tab with one opaque ARGB
     * colour on both icon and text. A negative position leaves all tabs plain. A position at or
     * past the tab count throws.
     */
    public void highlightTab(int pPosition) {
        for (int i = 0; i < tabTextViews.size(); i++) {
            tabTextViews.get(i).getCompoundDrawables()[1].setColorFilter(null);
            tabTextViews.get(i).setTextColor(Color.GRAY);
        }
        if (pPosition >= 0) {
            // Index 1 of getCompoundDrawables() is the top drawable. Every tab needs one, or this
            // throws.
            tabTextViews.get(pPosition).getCompoundDrawables()[1].setColorFilter(0xFFF23B77, PorterDuff.Mode.SRC_ATOP);
            tabTextViews.get(pPosition).setTextColor(0xFFF23B77);
        }
    }

}
