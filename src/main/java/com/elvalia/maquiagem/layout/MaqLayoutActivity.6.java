package com.elvalia.maquiagem.layout;

import androidx.appcompat.app.AppCompatActivity;
import com.elvalia.maquiagem.model.MaquiagemItem;
import core.makeup.store.MakeupItemStore;

public class MaqLayoutActivity extends AppCompatActivity {
  public MaquiagemView maquiagemView;

  /**
   * These fields hold the index last applied for each setting. applyPreset overwrites only the
   * fields its preset uses. The starting values match no single preset: blushPatternIndex starts
   * at 2, but every preset from 1 to 8 leaves it at 1 because each ends with a contour step.
   */
  public int lipColorIndex = 1;
  public int baseColorIndex = 1;
  public int blushColorIndex = 1;
  public int blushPatternIndex = 2;
  public int eyelashPatternIndex = 1;
  public int eyelashColorIndex = 1;
  public int eyelinePatternIndex = 1;
  public int eyelashIndex = 1;
  public int contourColorIndex = 1;
  public int eyelidPatternIndex = 1;
  public int eyelidColorIndex = 1;
  public int eyebrowPatternIndex = 1;
  public int blendIntensity = 1;

  /**
   * Each mode is looked up first and only added when the lookup returns null, so rerunning a
   * preset reuses the items already stored.
   */
  public MakeupItemStore itemStore = new MakeupItemStore();

  // Switches off the eye layers of the view, then sets up and enables the makeup items of the chosen preset.
  public final void applyPreset(int index){
    // A preset only switches items on and never switches any off. Items a preset leaves out keep
    // their previous state, so going from preset 2 to preset 7 leaves the base color, eyelid,
    // eyelash and eyebrow items active. Indexes outside 0 to 8 change nothing, not even the view
    // flags.
    MaquiagemItem item = null;
    switch (index){
      // Preset 0 only clears the view's eye flags and touches no item, so items activated by an
      // earlier preset stay active.
      case 0:{
        // Every preset from 0 to 8 clears these four view flags first, and none sets them back to
        // true. maquiagemView must be assigned before this runs, or this first assignment throws
        // NullPointerException.
        maquiagemView.isEyeEnabled = false;
        maquiagemView.isEyelashEnabled = false;
        maquiagemView.isEyelineEnabled = false;
        maquiagemView.isEyebrowEnabled = false;
        break;
      }
      case 1:{
        maquiagemView.isEyeEnabled = false;
        maquiagemView.isEyelashEnabled = false;
        maquiagemView.isEyelineEnabled = false;
        maquiagemView.isEyebrowEnabled = false;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELASH);
        if (item == null) {
          // The constructor numbers only take effect when the item is first created. An item
          // already in the store keeps the values it had, so these numbers apply only on first
          // use. The pattern and color below are set on every call.
          item = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 75);
          itemStore.addItem(item);
        }
        eyelashPatternIndex = 1;
        eyelashColorIndex = 1;
        item.setPatternIndex(eyelashPatternIndex);
        item.setColorIndex(eyelashColorIndex);
        // Eyelash, eyeline, eyelid and eyebrow items are flagged as eye layers. Lip, blush,
        // contour, base, nose and smooth items never are.
        item.isEyeLayer = true;
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELINE);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 75);
          itemStore.addItem(item);
        }
        eyelashIndex = 1;
        eyelinePatternIndex = 1;
        // eyelashIndex and eyelinePatternIndex are both 1 here, so this item gets pattern 1 and
        // color 1. In presets 3 to 7 eyelinePatternIndex feeds the pattern and eyelashIndex the
        // color.
        item.setPatternIndex(eyelashIndex);
        item.setColorIndex(eyelinePatternIndex);
        item.isEyeLayer = true;
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELID);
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

        item = itemStore.findItem(MaquiagemItem.Modes.LIP_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 40);
          itemStore.addItem(item);
        }
        lipColorIndex = 1;
        // Lip and base color items only get a color index, never a pattern index.
        item.setColorIndex(lipColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BLUSH);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
          itemStore.addItem(item);
        }
        blushColorIndex = 1;
        blushPatternIndex = 2;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(blushColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.CONTOUR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
          itemStore.addItem(item);
        }
        contourColorIndex = 1;
        // blushPatternIndex is reused for the contour pattern. After any preset that reaches this
        // step it ends at 1, not the blush value set above. The blush item already received its
        // pattern before this overwrite.
        blushPatternIndex = 1;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(contourColorIndex);
        item.isActive = true;

        // This only ensures a nose item exists. Its isActive flag and indexes are left as they
        // are, so it is active only if it already was or the constructor makes it so.
        item = itemStore.findItem(MaquiagemItem.Modes.NOSE_BEAUTY);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
          itemStore.addItem(item);
        }

        item = itemStore.findItem(MaquiagemItem.Modes.EYEBROW);
        if (item == null) {
          // The eyebrow item is the only one built with two numbers, 100 and 50.
          item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
          itemStore.addItem(item);
        }
        eyebrowPatternIndex = 2;
        // blendIntensity is passed as the eyebrow color index. It is 8 in every preset that sets
        // an eyebrow except preset 6, where it is 1.
        blendIntensity = 8;
        item.setPatternIndex(eyebrowPatternIndex);
        item.setColorIndex(blendIntensity);
        item.isEyeLayer = true;
        item.isActive = true;

        break;
      }
      case 2:{
        maquiagemView.isEyeEnabled = false;
        maquiagemView.isEyelashEnabled = false;
        maquiagemView.isEyelineEnabled = false;
        maquiagemView.isEyebrowEnabled = false;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELASH);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 75);
          itemStore.addItem(item);
        }
        // Only the eyelash pattern differs between presets 1 to 4; the eyelash color stays 1.
        eyelashPatternIndex = 7;
        eyelashColorIndex = 1;
        item.setPatternIndex(eyelashPatternIndex);
        item.setColorIndex(eyelashColorIndex);
        item.isEyeLayer = true;
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.LIP_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 50);
          itemStore.addItem(item);
        }
        // The lip color index varies widely across presets, from 1 up to 38 in preset 7. It is
        // passed on unchecked, so the item must accept that range.
        lipColorIndex = 22;
        item.setColorIndex(lipColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 25);
          itemStore.addItem(item);
        }
        // The base color is set only by presets 2 to 6; preset 1 leaves any earlier base color
        // item as it was.
        baseColorIndex = 6;
        item.setColorIndex(baseColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELID);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYELID, 25);
          itemStore.addItem(item);
        }
        // The eyelid pattern and color are set together so they always come from the same preset.
        eyelidPatternIndex = 4;
        eyelidColorIndex = 14;
        item.setPatternIndex(eyelidPatternIndex);
        item.setColorIndex(eyelidColorIndex);
        item.isEyeLayer = true;
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BLUSH);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
          itemStore.addItem(item);
        }
        blushColorIndex = 15;
        blushPatternIndex = 2;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(blushColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.CONTOUR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
          itemStore.addItem(item);
        }
        contourColorIndex = 1;
        blushPatternIndex = 1;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(contourColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.NOSE_BEAUTY);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
          itemStore.addItem(item);
        }

        item = itemStore.findItem(MaquiagemItem.Modes.EYEBROW);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
          itemStore.addItem(item);
        }
        eyebrowPatternIndex = 4;
        blendIntensity = 8;
        item.setPatternIndex(eyebrowPatternIndex);
        item.setColorIndex(blendIntensity);
        item.isEyeLayer = true;
        item.isActive = true;

        break;
      }
      case 3:{
        maquiagemView.isEyeEnabled = false;
        maquiagemView.isEyelashEnabled = false;
        maquiagemView.isEyelineEnabled = false;
        maquiagemView.isEyebrowEnabled = false;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELASH);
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

        item = itemStore.findItem(MaquiagemItem.Modes.EYELINE);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 75);
          itemStore.addItem(item);
        }
        eyelinePatternIndex = 11;
        // eyelashIndex holds the eyeline color index, 3 here, while eyelinePatternIndex holds its
        // pattern, 11.
        eyelashIndex = 3;
        item.setPatternIndex(eyelinePatternIndex);
        item.setColorIndex(eyelashIndex);
        item.isEyeLayer = true;
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.LIP_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 25);
          itemStore.addItem(item);
        }
        lipColorIndex = 24;
        item.setColorIndex(lipColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 50);
          itemStore.addItem(item);
        }
        baseColorIndex = 15;
        item.setColorIndex(baseColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELID);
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

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BLUSH);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
          itemStore.addItem(item);
        }
        blushColorIndex = 5;
        blushPatternIndex = 2;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(blushColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.CONTOUR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
          itemStore.addItem(item);
        }
        contourColorIndex = 1;
        blushPatternIndex = 1;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(contourColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.NOSE_BEAUTY);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
          itemStore.addItem(item);
        }

        item = itemStore.findItem(MaquiagemItem.Modes.EYEBROW);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
          itemStore.addItem(item);
        }
        eyebrowPatternIndex = 9;
        blendIntensity = 8;
        item.setPatternIndex(eyebrowPatternIndex);
        item.setColorIndex(blendIntensity);
        item.isEyeLayer = true;
        item.isActive = true;

        break;
      }
      // Preset 4 sets no eyebrow. An eyebrow item activated earlier stays active with its old
      // pattern and color.
      case 4:{
        maquiagemView.isEyeEnabled = false;
        maquiagemView.isEyelashEnabled = false;
        maquiagemView.isEyelineEnabled = false;
        maquiagemView.isEyebrowEnabled = false;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELASH);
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

        item = itemStore.findItem(MaquiagemItem.Modes.EYELINE);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 75);
          itemStore.addItem(item);
        }
        eyelinePatternIndex = 11;
        eyelashIndex = 3;
        item.setPatternIndex(eyelinePatternIndex);
        item.setColorIndex(eyelashIndex);
        item.isEyeLayer = true;
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.LIP_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 30);
          itemStore.addItem(item);
        }
        lipColorIndex = 5;
        item.setColorIndex(lipColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 30);
          itemStore.addItem(item);
        }
        baseColorIndex = 2;
        item.setColorIndex(baseColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELID);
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

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BLUSH);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
          itemStore.addItem(item);
        }
        blushColorIndex = 1;
        blushPatternIndex = 2;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(blushColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.CONTOUR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
          itemStore.addItem(item);
        }
        contourColorIndex = 1;
        blushPatternIndex = 1;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(contourColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.NOSE_BEAUTY);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
          itemStore.addItem(item);
        }

        break;
      }
      case 5:{
        maquiagemView.isEyeEnabled = false;
        maquiagemView.isEyelashEnabled = false;
        maquiagemView.isEyelineEnabled = false;
        maquiagemView.isEyebrowEnabled = false;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELASH);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYELASH, 100);
          itemStore.addItem(item);
        }
        eyelashPatternIndex = 9;
        // Preset 5 is the only preset that gives the eyelash a color index other than 1.
        eyelashColorIndex = 3;
        item.setPatternIndex(eyelashPatternIndex);
        item.setColorIndex(eyelashColorIndex);
        item.isEyeLayer = true;
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELINE);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 100);
          itemStore.addItem(item);
        }
        eyelinePatternIndex = 11;
        eyelashIndex = 3;
        item.setPatternIndex(eyelinePatternIndex);
        item.setColorIndex(eyelashIndex);
        item.isEyeLayer = true;
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.LIP_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 50);
          itemStore.addItem(item);
        }
        lipColorIndex = 35;
        item.setColorIndex(lipColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 70);
          itemStore.addItem(item);
        }
        baseColorIndex = 6;
        item.setColorIndex(baseColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELID);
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

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BLUSH);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
          itemStore.addItem(item);
        }
        blushColorIndex = 9;
        blushPatternIndex = 2;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(blushColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.CONTOUR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
          itemStore.addItem(item);
        }
        contourColorIndex = 1;
        blushPatternIndex = 1;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(contourColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.NOSE_BEAUTY);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
          itemStore.addItem(item);
        }

        item = itemStore.findItem(MaquiagemItem.Modes.NOSE_BEAUTY);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
          itemStore.addItem(item);
        }

        item = itemStore.findItem(MaquiagemItem.Modes.EYEBROW);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
          itemStore.addItem(item);
        }
        eyebrowPatternIndex = 8;
        blendIntensity = 8;
        item.setPatternIndex(eyebrowPatternIndex);
        item.setColorIndex(blendIntensity);
        item.isEyeLayer = true;
        item.isActive = true;

        break;
      }
      case 6:{
        maquiagemView.isEyeEnabled = false;
        maquiagemView.isEyelashEnabled = false;
        maquiagemView.isEyelineEnabled = false;
        maquiagemView.isEyebrowEnabled = false;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELASH);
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

        item = itemStore.findItem(MaquiagemItem.Modes.EYELINE);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 100);
          itemStore.addItem(item);
        }
        eyelinePatternIndex = 7;
        eyelashIndex = 1;
        item.setPatternIndex(eyelinePatternIndex);
        item.setColorIndex(eyelashIndex);
        item.isEyeLayer = true;
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.LIP_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 75);
          itemStore.addItem(item);
        }
        lipColorIndex = 12;
        item.setColorIndex(lipColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BASE_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BASE_COLOR, 50);
          itemStore.addItem(item);
        }
        baseColorIndex = 1;
        item.setColorIndex(baseColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BLUSH);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 50);
          itemStore.addItem(item);
        }
        blushColorIndex = 1;
        blushPatternIndex = 2;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(blushColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.CONTOUR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
          itemStore.addItem(item);
        }
        contourColorIndex = 1;
        blushPatternIndex = 1;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(contourColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.NOSE_BEAUTY);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
          itemStore.addItem(item);
        }

        item = itemStore.findItem(MaquiagemItem.Modes.EYEBROW);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
          itemStore.addItem(item);
        }
        // Preset 6 uses eyebrow pattern 11, the highest eyebrow pattern among the presets.
        eyebrowPatternIndex = 11;
        blendIntensity = 1;
        item.setPatternIndex(eyebrowPatternIndex);
        item.setColorIndex(blendIntensity);
        item.isEyeLayer = true;
        item.isActive = true;

        break;
      }
      // Preset 7 sets no eyelash, base color, eyelid or eyebrow. Those keep whatever state an
      // earlier preset left.
      case 7:{
        maquiagemView.isEyeEnabled = false;
        maquiagemView.isEyelashEnabled = false;
        maquiagemView.isEyelineEnabled = false;
        maquiagemView.isEyebrowEnabled = false;

        item = itemStore.findItem(MaquiagemItem.Modes.EYELINE);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYELINE, 100);
          itemStore.addItem(item);
        }
        eyelinePatternIndex = 7;
        eyelashIndex = 1;
        item.setPatternIndex(eyelinePatternIndex);
        item.setColorIndex(eyelashIndex);
        item.isEyeLayer = true;
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.LIP_COLOR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.LIP_COLOR, 75);
          itemStore.addItem(item);
        }
        lipColorIndex = 38;
        item.setColorIndex(lipColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.FACE_BLUSH);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 25);
          itemStore.addItem(item);
        }
        blushColorIndex = 5;
        // Blush gets pattern 25 here. The contour step below then sets blushPatternIndex to 1, but
        // the blush item keeps 25.
        blushPatternIndex = 25;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(blushColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.CONTOUR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
          itemStore.addItem(item);
        }
        contourColorIndex = 1;
        blushPatternIndex = 1;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(contourColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.NOSE_BEAUTY);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
          itemStore.addItem(item);
        }

        break;
      }
      // Preset 8 is the only one that uses FACE_SMOOTH. It sets no lip, blush, eyelash, eyeline or
      // eyelid, so those keep their earlier state; only contour, nose and eyebrow are touched
      // besides smoothing.
      case 8:{
        maquiagemView.isEyeEnabled = false;
        maquiagemView.isEyelashEnabled = false;
        maquiagemView.isEyelineEnabled = false;
        maquiagemView.isEyebrowEnabled = false;

        // FACE_SMOOTH receives no pattern or color index, only activation.
        item = itemStore.findItem(MaquiagemItem.Modes.FACE_SMOOTH);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.FACE_SMOOTH, 50);
          itemStore.addItem(item);
        }
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.CONTOUR);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.CONTOUR, 50);
          itemStore.addItem(item);
        }
        contourColorIndex = 1;
        blushPatternIndex = 1;
        item.setPatternIndex(blushPatternIndex);
        item.setColorIndex(contourColorIndex);
        item.isActive = true;

        item = itemStore.findItem(MaquiagemItem.Modes.NOSE_BEAUTY);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.NOSE_BEAUTY, 50);
          itemStore.addItem(item);
        }

        item = itemStore.findItem(MaquiagemItem.Modes.EYEBROW);
        if (item == null) {
          item = new MaquiagemItem(MaquiagemItem.Modes.EYEBROW, 100, 50);
          itemStore.addItem(item);
        }
        eyebrowPatternIndex = 8;
        blendIntensity = 8;
        item.setPatternIndex(eyebrowPatternIndex);
        item.setColorIndex(blendIntensity);
        item.isEyeLayer = true;
        item.isActive = true;

        break;
      }
      // Any other index returns without touching the view, the fields or the store.
      default:
        break;
    }
  }
}
