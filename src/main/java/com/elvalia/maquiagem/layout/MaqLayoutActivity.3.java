package com.elvalia.maquiagem.layout;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import com.elvalia.maquiagem.model.MaquiagemItem;
import com.elvalia.maquiagem.model.MaquiagemModel;
import photo.beauty.makeup.Drawables;
import photo.beauty.makeup.Ids;
import photo.beauty.makeup.ItemStore;
import photo.beauty.makeup.Layouts;
import photo.beauty.makeup.Strings;
import photo.beauty.makeup.picker.ColorAdapter;
import photo.beauty.makeup.picker.OptionAdapter;
import photo.beauty.makeup.picker.PresetAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MaqLayoutActivity extends AppCompatActivity {
	public ViewFlipper viewFlipper;
	public MaquiagemFragment maquiagemFragment;
	public MaquiagemView maquiagemView;
	public boolean hasFace = false;
	public SeekBar customSeekBar, mainSeekBar, multiSeekBar1, brightSeekBar;
	public ItemStore itemStore = new ItemStore();
	public List<MaquiagemItem> appliedItems = new ArrayList<>();
	/**
	 * Colour and pattern indices start at 1, and blushPatternIndex at 2. The mode branches treat 0
	 * as unset and reset it to these values before a new item is built.
	 */
	public int lipColorIndex = 1, baseColorIndex = 1, eyeColorIndex = 1,
					blushColorIndex = 1, blushPatternIndex = 2, eyelashPatternIndex = 1, eyelashColorIndex = 1,
					eyelinePatternIndex = 1, eyelashIndex = 1, bagIntensity = 1, contourColorIndex = 1,
					eyelidPatternIndex = 1, eyelidColorIndex = 1, eyebrowPatternIndex = 1, blendIntensity = 1;
	public ViewSwitcher blushSwitcher, eyelashSwitcher, eyelineSwitcher, eyelidSwitcher, eyebrowSwitcher, contourSwitcher;
	public MaquiagemItem.Modes mMode = MaquiagemItem.Modes.NONE;
	public OptionAdapter mContourColorPicker;
	public OptionAdapter contourColorAdapter;
	public ColorAdapter mEyeControl;
	public ColorAdapter blushColorAdapter;
	public OptionAdapter blushPatternAdapter;
	public OptionAdapter browPoint;
	public OptionAdapter browControl;
	public ColorAdapter eyelashColorPicker;
	public OptionAdapter eyelashPatternAdapter;
	public OptionAdapter eyelineColorPicker;
	public ColorAdapter eyelineColorAdapter;
	public OptionAdapter eyelidPatternAdapter;
	public ColorAdapter browRenderer;
	public ColorAdapter lipColorAdapter;
	public PresetAdapter autoBeautyControl;
	public ColorAdapter baseColorPicker;
	public TextView eyelidColorLabel, eyelidPatternLabel, eyebrowColorLabel, eyebrowPatternLabel, blushColorLabel, blushPatternLabel, contourColorLabel, contourPatternLabel, eyelashColorLabel, eyelashPatternLabel, eyelineColorLabel, eyelinePatternLabel;
	public TextView eyeLabel, faceLabel, gapLabel;
	public ViewGroup mainLayout;
	public View acneHelpView;

	public Handler handler;

	/**
	 * This single click handler serves every button in the screen. Face-dependent tabs show a
	 * toast and stop when no face was found. Most of them then return early if their mode is
	 * already active. A new mode usually selects a flipper page, highlights its tab, loads or
	 * creates that mode's stored item, syncs the sliders and pickers, then applies the item.
	 */
	public void myClickHandler(View view) {
		int id = view.getId();
		// isAcne is cleared on every click. Only the acne branch sets it back, so any other button
		// or label leaves acne touch handling off.
		maquiagemView.isAcne = false;
		// The two labels stay visible only for the landmark, back and landmark-apply buttons. The
		// eye colour and eyebrow branches show them again with their own texts.
		if (id != Ids.maq_button_landmarks && id != Ids.maq_back && id != Ids.maq_landmark_apply) {
			eyeLabel.setVisibility(View.INVISIBLE);
			faceLabel.setVisibility(View.INVISIBLE);
		}
		if (id == Ids.beauty_button_auto) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			// The warning appears only when other items are already stored and auto beauty is not
			// the current mode. Otherwise auto beauty is entered directly.
			if (itemStore.getItems().size() > 0 && mMode != MaquiagemItem.Modes.AUTO_BEAUTY) {
				showAutoMakeupWarning();
			} else {
				switchToAutoBeauty();
			}
			return;
		}
		if (id == Ids.beauty_button_eyecolor) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.EYECOLOR) {
				return;
			}
			viewFlipper.setDisplayedChild(1);
			viewFlipper.setVisibility(View.VISIBLE);
			highlightTab(1);
			gapLabel.setVisibility(View.VISIBLE);
			mMode = MaquiagemItem.Modes.EYECOLOR;
			/* preset */
			MaquiagemItem item = itemStore.getItem(mMode);
			// An item is created and stored only on the first visit to a mode. Later visits reuse
			// it, so the sliders show the last intensity the user left.
			if (item == null) {
				// Eye colour carries two intensities, 75 and 50. They are read back into
				// multiSeekBar1 and brightSeekBar below.
				item = new MaquiagemItem(MaquiagemItem.Modes.EYECOLOR, 75, 50);
				// Index 0 counts as unset. The ternary writes 1 into the field as well as the
				// item, so both agree. For example, eyeColorIndex 0 gives 1 for both, while 3
				// stays 3.
				item.setColorIndex(eyeColorIndex == 0 ? eyeColorIndex = 1 : eyeColorIndex);
				itemStore.addItem(item);
			}
			multiSeekBar1.setVisibility(View.VISIBLE);
			multiSeekBar1.setProgress(item.getIntensity());
			brightSeekBar.setVisibility(View.VISIBLE);
			brightSeekBar.setProgress(item.getSecondaryIntensity());
			eyeLabel.setText(getString(Strings.intensity));
			faceLabel.setText(getString(Strings.iris));
			eyeLabel.setVisibility(View.VISIBLE);
			faceLabel.setVisibility(View.VISIBLE);
			mainSeekBar.setVisibility(View.GONE);
			mEyeControl.selectItem(eyeColorIndex, false);
			applyModeItems(mMode, true, true);
			// appliedItems is emptied only after applyModeItems has run for the new mode. Every
			// mode branch that applies an item follows the same order.
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_lips) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			//Choose current mode is the same as before.
			if (mMode == MaquiagemItem.Modes.LIP_COLOR) {
				return;
			}
			viewFlipper.setDisplayedChild(2);
			viewFlipper.setVisibility(View.VISIBLE);
			highlightTab(6);
			gapLabel.setVisibility(View.VISIBLE);
			mMode = MaquiagemItem.Modes.LIP_COLOR;
			// Preset for mode lip color
			MaquiagemItem item = itemStore.getItem(mMode);
			if (item == null) {
				item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 50);
				item.setColorIndex(lipColorIndex == 0 ? lipColorIndex = 1 : lipColorIndex);
				itemStore.addItem(item);
			}
			mainSeekBar.setVisibility(View.VISIBLE);
			mainSeekBar.setProgress(item.getIntensity());
			multiSeekBar1.setVisibility(View.GONE);
			brightSeekBar.setVisibility(View.GONE);
			lipColorAdapter.selectItem(lipColorIndex, false);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_teeth) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.TOOTH_COLOR) {
				return;
			}
			viewFlipper.setDisplayedChild(12);
			// Teeth mode shows flipper child 12 but hides the flipper, leaving only mainSeekBar
			// for control.
			viewFlipper.setVisibility(View.INVISIBLE);
			highlightTab(9);
			gapLabel.setVisibility(View.VISIBLE);
			mMode = MaquiagemItem.Modes.TOOTH_COLOR;
			MaquiagemItem item = itemStore.getItem(mMode);
			if (item == null) {
				item = new MaquiagemItem(MaquiagemItem.Modes.TOOTH_COLOR, 75);
				itemStore.addItem(item);
			}
			mainSeekBar.setVisibility(View.VISIBLE);
			mainSeekBar.setProgress(item.getIntensity());
			multiSeekBar1.setVisibility(View.GONE);
			brightSeekBar.setVisibility(View.GONE);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_blush) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.FACE_BLUSH) {
				return;
			}
			viewFlipper.setDisplayedChild(4);
			viewFlipper.setVisibility(View.VISIBLE);
			highlightTab(10);
			gapLabel.setVisibility(View.VISIBLE);
			mMode = MaquiagemItem.Modes.FACE_BLUSH;
			/* preset */
			MaquiagemItem item = itemStore.getItem(mMode);
			if (item == null) {
				item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 50);
				item.setColorIndex(blushColorIndex == 0 ? blushColorIndex = 1 : blushColorIndex);
				// The blush pattern falls back to 2, not 1, matching the field's starting value.
				item.setPatternIndex(blushPatternIndex == 0 ? blushPatternIndex = 2 : blushPatternIndex);
				itemStore.addItem(item);
			}
			mainSeekBar.setVisibility(View.VISIBLE);
			mainSeekBar.setProgress(item.getIntensity());
			multiSeekBar1.setVisibility(View.GONE);
			brightSeekBar.setVisibility(View.GONE);
			blushPatternAdapter.selectItem(blushPatternIndex, false);
			blushColorAdapter.selectItem(blushColorIndex, false);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_base) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.FACE_BASE_COLOR) {
				return;
			}
			viewFlipper.setDisplayedChild(3);
			viewFlipper.setVisibility(View.VISIBLE);
			highlightTab(11);
			gapLabel.setVisibility(View.VISIBLE);
			mMode = MaquiagemItem.Modes.FACE_BASE_COLOR;
			/* preset */
			MaquiagemItem item = itemStore.getItem(mMode);
			if (item == null) {
				item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 25);
				item.setColorIndex(baseColorIndex == 0 ? baseColorIndex = 1 : baseColorIndex);
				itemStore.addItem(item);
			}
			mainSeekBar.setVisibility(View.VISIBLE);
			mainSeekBar.setProgress(item.getIntensity());
			multiSeekBar1.setVisibility(View.GONE);
			brightSeekBar.setVisibility(View.GONE);
			baseColorPicker.selectItem(baseColorIndex, false);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_skin) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.FACE_SMOOTH) {
				return;
			}
			highlightTab(12);
			gapLabel.setVisibility(View.INVISIBLE);
			// Unlike most modes, skin does not set the flipper's visibility. It keeps whatever
			// state the previous mode left.
			viewFlipper.setDisplayedChild(12);
			mMode = MaquiagemItem.Modes.FACE_SMOOTH;
			MaquiagemItem item = itemStore.getItem(mMode);
			if (item == null) {
				item = new MaquiagemItem(MaquiagemItem.Modes.FACE_SMOOTH, 50);
				itemStore.addItem(item);
			}
			mainSeekBar.setVisibility(View.VISIBLE);
			mainSeekBar.setProgress(item.getIntensity());
			multiSeekBar1.setVisibility(View.GONE);
			brightSeekBar.setVisibility(View.GONE);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_acne) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			// This is set before the same-mode check. Tapping acne again while already in ACNE
			// keeps isAcne true even though the branch returns early.
			maquiagemView.isAcne = true;
			if (mMode == MaquiagemItem.Modes.ACNE) {
				return;
			}
			highlightTab(13);
			gapLabel.setVisibility(View.INVISIBLE);
			viewFlipper.setDisplayedChild(10);
			viewFlipper.setVisibility(View.VISIBLE);
			multiSeekBar1.setVisibility(View.INVISIBLE);
			brightSeekBar.setVisibility(View.INVISIBLE);
			mainSeekBar.setVisibility(View.GONE);
			mMode = MaquiagemItem.Modes.ACNE;
			// Acne mode neither creates a stored item nor calls applyModeItems. The renderer alone
			// is switched into acne handling, and only when the fragment and renderer exist.
			if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
				maquiagemFragment.getRenderer().enterAcneMode();
			}
		}
		else if (id == Ids.beauty_button_slim) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.FACE_SLIM) {
				return;
			}
			highlightTab(14);
			gapLabel.setVisibility(View.INVISIBLE);
			viewFlipper.setDisplayedChild(5);
			viewFlipper.setVisibility(View.VISIBLE);
			mMode = MaquiagemItem.Modes.FACE_SLIM;
			customSeekBar.setVisibility(View.VISIBLE);
			mainSeekBar.setVisibility(View.GONE);
			multiSeekBar1.setVisibility(View.GONE);
			brightSeekBar.setVisibility(View.GONE);
			MaquiagemItem item = itemStore.getItem(mMode);
			// Slim mode creates no stored item on first entry. The slider starts at 100 and
			// nothing is applied until an item exists, which happens elsewhere. A fresh
			// MaquiagemModel is installed on every entry into slim.
			if (item == null) {
				customSeekBar.setProgress(100);
			} else {
				customSeekBar.setProgress(item.getIntensity());
				applyModeItems(mMode, true, true);
			}
			if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
				MaquiagemModel model = new MaquiagemModel(handler);
				maquiagemFragment.getRenderer().setModel(model);
			}
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_eye_bag) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			// Eye bag has no same-mode check, so tapping it again re-applies the stored item and
			// clears appliedItems. Brighten and nose behave the same way.
			highlightTab(15);
			gapLabel.setVisibility(View.VISIBLE);
			viewFlipper.setDisplayedChild(12);
			mMode = MaquiagemItem.Modes.EYEBAG;
			MaquiagemItem item = itemStore.getItem(mMode);
			if (item == null) {
				item = new MaquiagemItem(MaquiagemItem.Modes.EYEBAG, 75);
				itemStore.addItem(item);
			}
			mainSeekBar.setVisibility(View.VISIBLE);
			mainSeekBar.setProgress(item.getIntensity());
			multiSeekBar1.setVisibility(View.GONE);
			brightSeekBar.setVisibility(View.GONE);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_enlarge) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.EYE_ENLARGE) {
				return;
			}
			highlightTab(16);
			gapLabel.setVisibility(View.VISIBLE);
			viewFlipper.setDisplayedChild(12);
			mMode = MaquiagemItem.Modes.EYE_ENLARGE;
			MaquiagemItem item = itemStore.getItem(mMode);
			if (item == null) {
				item = new MaquiagemItem(MaquiagemItem.Modes.EYE_ENLARGE, 75);
				itemStore.addItem(item);
			}
			mainSeekBar.setVisibility(View.VISIBLE);
			mainSeekBar.setProgress(item.getIntensity());
			multiSeekBar1.setVisibility(View.GONE);
			brightSeekBar.setVisibility(View.GONE);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_brighten) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			highlightTab(17);
			gapLabel.setVisibility(View.VISIBLE);
			viewFlipper.setDisplayedChild(12);
			mMode = MaquiagemItem.Modes.EYE_BRIGHT;
			MaquiagemItem item = itemStore.getItem(mMode);
			if (item == null) {
				item = new MaquiagemItem(MaquiagemItem.Modes.EYE_BRIGHT, 50);
				itemStore.addItem(item);
			}
			mainSeekBar.setVisibility(View.VISIBLE);
			mainSeekBar.setProgress(item.getIntensity());
			multiSeekBar1.setVisibility(View.GONE);
			brightSeekBar.setVisibility(View.GONE);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_eyebrow) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.EYEBROW) {
				return;
			}
			viewFlipper.setDisplayedChild(6);
			viewFlipper.setVisibility(View.VISIBLE);
			highlightTab(3);
			gapLabel.setVisibility(View.VISIBLE);
			mMode = MaquiagemItem.Modes.EYEBROW;
			// Preset
			MaquiagemItem item = itemStore.getItem(mMode);
			if (item == null) {
				// Eyebrow uses two intensities, 90 and 90, shown on multiSeekBar1 and
				// brightSeekBar. eyeOverlay is set on the item as it is for eyelash, eyeline and
				// eyelid.
				item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 90, 90);
				// The eyebrow colour index is kept in blendIntensity, not in a colour field. It is
				// written here and handed to browRenderer below. Renaming or repurposing
				// blendIntensity changes which eyebrow colour is preset and highlighted.
				item.setColorIndex(blendIntensity == 0 ? blendIntensity = 1 : blendIntensity);
				item.setPatternIndex(eyebrowPatternIndex == 0 ? eyebrowPatternIndex = 1 : eyebrowPatternIndex);
				item.eyeOverlay = true;
				itemStore.addItem(item);
			}
			mainSeekBar.setVisibility(View.GONE);
			multiSeekBar1.setVisibility(View.VISIBLE);
			faceLabel.setText(getString(Strings.save_image_lib_footer_shape));
			eyeLabel.setText(getString(Strings.text_lib_menu_color));
			eyeLabel.setVisibility(View.VISIBLE);
			faceLabel.setVisibility(View.VISIBLE);
			brightSeekBar.setVisibility(View.VISIBLE);
			multiSeekBar1.setProgress(item.getIntensity());
			brightSeekBar.setProgress(item.getSecondaryIntensity());
			browControl.selectItem(eyebrowPatternIndex, false);
			browRenderer.selectItem(blendIntensity, false);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_nose) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			highlightTab(7);
			gapLabel.setVisibility(View.VISIBLE);
			viewFlipper.setDisplayedChild(12);
			mMode = MaquiagemItem.Modes.NOSE_BEAUTY;
			MaquiagemItem item = itemStore.getItem(mMode);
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
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_contour) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.CONTOUR) {
				return;
			}
			viewFlipper.setDisplayedChild(11);
			viewFlipper.setVisibility(View.VISIBLE);
			highlightTab(8);
			gapLabel.setVisibility(View.VISIBLE);
			mMode = MaquiagemItem.Modes.CONTOUR;
			// Preset
			MaquiagemItem item = itemStore.getItem(mMode);
			if (item == null) {
				item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
				item.setColorIndex(contourColorIndex == 0 ? contourColorIndex = 1 : contourColorIndex);
				// The contour pattern index is kept in bagIntensity. The same value selects the
				// entry in mContourColorPicker below, so the two must stay in step.
				item.setPatternIndex(bagIntensity == 0 ? bagIntensity = 1 : bagIntensity);
				itemStore.addItem(item);
			}
			mainSeekBar.setVisibility(View.VISIBLE);
			mainSeekBar.setProgress(item.getIntensity());
			multiSeekBar1.setVisibility(View.GONE);
			brightSeekBar.setVisibility(View.GONE);
			mContourColorPicker.selectItem(bagIntensity, false);
			contourColorAdapter.selectItem(contourColorIndex, false);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_eyelash) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.EYELASH) {
				return;
			}
			viewFlipper.setDisplayedChild(7);
			viewFlipper.setVisibility(View.VISIBLE);
			highlightTab(2);
			gapLabel.setVisibility(View.VISIBLE);
			mMode = MaquiagemItem.Modes.EYELASH;
			MaquiagemItem item = itemStore.getItem(mMode);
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
			eyelashPatternAdapter.selectItem(eyelashPatternIndex, false);
			eyelashColorPicker.selectItem(eyelashColorIndex, false);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_eyeline) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.EYELINE) {
				return;
			}
			viewFlipper.setDisplayedChild(8);
			viewFlipper.setVisibility(View.VISIBLE);
			highlightTab(4);
			gapLabel.setVisibility(View.VISIBLE);
			mMode = MaquiagemItem.Modes.EYELINE;
			MaquiagemItem item = itemStore.getItem(mMode);
			if (item == null) {
				item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 50);
				// The eyeline colour comes from eyelashIndex, which is separate from
				// eyelashColorIndex. Below, eyelineColorPicker takes the pattern index and
				// eyelineColorAdapter takes the colour index.
				item.setColorIndex(eyelashIndex == 0 ? eyelashIndex = 1 : eyelashIndex);
				item.setPatternIndex(eyelinePatternIndex == 0 ? eyelinePatternIndex = 1 : eyelinePatternIndex);
				item.eyeOverlay = true;
				itemStore.addItem(item);
			}
			mainSeekBar.setVisibility(View.VISIBLE);
			mainSeekBar.setProgress(item.getIntensity());
			multiSeekBar1.setVisibility(View.GONE);
			brightSeekBar.setVisibility(View.GONE);
			eyelineColorPicker.selectItem(eyelinePatternIndex, false);
			eyelineColorAdapter.selectItem(eyelashIndex, false);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.beauty_button_eyelid) {
			if (!hasFace) {
				showDetectFailedToast();
				return;
			}
			if (mMode == MaquiagemItem.Modes.EYELID) {
				return;
			}
			viewFlipper.setDisplayedChild(9);
			viewFlipper.setVisibility(View.VISIBLE);
			highlightTab(5);
			gapLabel.setVisibility(View.VISIBLE);
			mMode = MaquiagemItem.Modes.EYELID;
			MaquiagemItem item = itemStore.getItem(mMode);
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
			eyelidPatternAdapter.selectItem(eyelidPatternIndex, false);
			// browPoint receives the eyelid colour index here, so the eyelid colour list lives in
			// browPoint.
			browPoint.selectItem(eyelidColorIndex, false);
			applyModeItems(mMode, true, true);
			if (appliedItems != null) {
				appliedItems.clear();
			}
		}
		else if (id == Ids.maq_blush_color_label) {
			// In every switcher, child 0 is the colour list and child 1 is the pattern list. The
			// active label gets the highlight background, and the other has its background removed
			// with resource 0.
			blushSwitcher.setDisplayedChild(0);
			blushColorLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			blushPatternLabel.setBackgroundResource(0);
			return;
		}
		else if (id == Ids.maq_blush_pattern_label) {
			blushSwitcher.setDisplayedChild(1);
			blushColorLabel.setBackgroundResource(0);
			blushPatternLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			return;
		}
		else if (id == Ids.maq_eyelash_color_label) {
			eyelashSwitcher.setDisplayedChild(0);
			eyelashColorLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			eyelashPatternLabel.setBackgroundResource(0);
			return;
		}
		else if (id == Ids.maq_eyelash_pattern_label) {
			eyelashSwitcher.setDisplayedChild(1);
			eyelashColorLabel.setBackgroundResource(0);
			eyelashPatternLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			return;
		}
		else if (id == Ids.maq_eyebrow_color_label) {
			eyebrowSwitcher.setDisplayedChild(0);
			eyebrowColorLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			eyebrowPatternLabel.setBackgroundResource(0);
			return;
		}
		else if (id == Ids.maq_eyebrow_pattern_label) {
			eyebrowSwitcher.setDisplayedChild(1);
			eyebrowColorLabel.setBackgroundResource(0);
			eyebrowPatternLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			return;
		}
		else if (id == Ids.maq_eyeline_color_label) {
			eyelineSwitcher.setDisplayedChild(0);
			eyelineColorLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			eyelinePatternLabel.setBackgroundResource(0);
			return;
		}
		else if (id == Ids.maq_eyeline_pattern_label) {
			eyelineSwitcher.setDisplayedChild(1);
			eyelineColorLabel.setBackgroundResource(0);
			eyelinePatternLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			return;
		}
		else if (id == Ids.maq_eyelid_color_label) {
			eyelidSwitcher.setDisplayedChild(0);
			eyelidColorLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			eyelidPatternLabel.setBackgroundResource(0);
			return;
		}
		else if (id == Ids.maq_eyelid_pattern_label) {
			eyelidSwitcher.setDisplayedChild(1);
			eyelidColorLabel.setBackgroundResource(0);
			eyelidPatternLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			return;
		}
		else if (id == Ids.maq_contour_color_label) {
			contourSwitcher.setDisplayedChild(0);
			contourColorLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			contourPatternLabel.setBackgroundResource(0);
			return;
		}
		else if (id == Ids.maq_contour_pattern_label) {
			contourSwitcher.setDisplayedChild(1);
			contourColorLabel.setBackgroundResource(0);
			contourPatternLabel.setBackgroundResource(Drawables.beauty_color_recylcer_bg);
			return;
		} else if (id == Ids.maq_help) {
			// The help overlay is looked up and inflated lazily. Inflating with attachToRoot false
			// takes layout params from mainLayout without attaching. The parent check stops a
			// second addView, which would throw for a view that already has a parent.
			if (mainLayout == null) {
				mainLayout = (ViewGroup) findViewById(Ids.maq_main_layout);
			}
			if (acneHelpView == null) {
				acneHelpView = getLayoutInflater().inflate(Layouts.maq_acne_help, mainLayout, false);
			}
			if (acneHelpView.getParent() == null) {
				mainLayout.addView(acneHelpView);
			}
			if (acneHelpView.getVisibility() != View.VISIBLE) {
				acneHelpView.setVisibility(View.VISIBLE);
			}
			return;
		} else if (id == Ids.beauty_acne_help_layout) {
			// The overlay is hidden with GONE but stays attached, so the next help tap only makes
			// it visible again.
			if (acneHelpView != null && acneHelpView.getVisibility() == View.VISIBLE) {
				acneHelpView.setVisibility(View.GONE);
			}
		} else if (id == Ids.maq_button_save_image) {
			// The flipper is moved to child 12 before the save task starts.
			viewFlipper.setDisplayedChild(12);
			new SaveImageTask(this).execute(Integer.valueOf(3));
			return;
		} else if (id == Ids.maq_landmark_apply) {
			// Confirming landmarks installs a fresh MaquiagemModel before leaving, just as back
			// does. Both are excluded from the label hiding above.
			if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
				MaquiagemModel model = new MaquiagemModel(handler);
				maquiagemFragment.getRenderer().setModel(model);
			}
			onBackPressed();
		}else if (id == Ids.maq_back) {
			if (maquiagemFragment != null && maquiagemFragment.getRenderer() != null) {
				MaquiagemModel model = new MaquiagemModel(handler);
				maquiagemFragment.getRenderer().setModel(model);
			}
			onBackPressed();
		}
		else {
			// Any unmatched id falls back to flipper child 12 and makes the flipper visible.
			viewFlipper.setDisplayedChild(12);
			viewFlipper.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This class connects in its constructor and scans the single file once the connection is up.
	 * It disconnects when that scan completes. Each instance handles exactly one file.
	 */
	public static final class MediaScanClient
			implements MediaScannerConnection.MediaScannerConnectionClient
	{
		public MediaScannerConnection connection;
		public String filePath;

		public MediaScanClient(Context context, File imageFile) {
			filePath = imageFile.getAbsolutePath();
			connection = new MediaScannerConnection(context, this);
			connection.connect();
		}

		@Override
		public void onMediaScannerConnected() {
			// The scan is requested only here, because scanFile needs an established connection.
			connection.scanFile(filePath, "");
		}

		@Override
		public void onScanCompleted(String path, Uri uri) {
			connection.disconnect();
		}
	}
}
