/*
 * Typed handle to the fragment_collage layout that holds a final reference to its toolbar and
 * footer buttons, context-menu buttons, seek bars, recycler views, color picker and sticker
 * containers. A concrete subclass looks the views up and hands them in a fixed order to the
 * protected constructor, which stores each one. The inflate overloads build the view tree from the
 * layout resource, and bind attaches to a tree that is already inflated. The overloads without a
 * component fill in the default one before delegating to the deprecated forms that call into
 * ViewDataBinding.
 */
package com.elvalia.collagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.collagelib.MyViewFlipper;
import com.elvalia.collagelib.R;
import com.elvalia.linecolorpicker.LineColorPicker;
import com.elvalia.sticker.StickerFrameLayout;
import com.telriro.ads.banner.PhShimmerBannerAdView;

/**
 * Abstract because view lookup belongs to a subclass; this class declares only the fields and the
 * factory methods, which get their instance from ViewDataBinding.
 */
public abstract class FragmentCollageBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so each keeps pointing at the view it was
   * given even if that view is later removed from the hierarchy.
   */
  @NonNull
  public final RelativeLayout appBarLayout;

  @NonNull
  public final Button buttonCollageAdj;

  @NonNull
  public final Button buttonCollageBackground;

  @NonNull
  public final Button buttonCollageBgEraser;

  @NonNull
  public final Button buttonCollageBlur;

  @NonNull
  public final Button buttonCollageBorder;

  @NonNull
  public final Button buttonCollageCascade;

  /**
   * The context buttons run from Center to ZoomOut in alphabetical order, as do all fields and
   * constructor parameters in this class.
   */
  @NonNull
  public final Button buttonCollageContextCenter;

  @NonNull
  public final Button buttonCollageContextCrop;

  @NonNull
  public final Button buttonCollageContextDelete;

  @NonNull
  public final Button buttonCollageContextFilter;

  @NonNull
  public final Button buttonCollageContextFit;

  @NonNull
  public final Button buttonCollageContextFlipHorizontal;

  @NonNull
  public final Button buttonCollageContextFlipVertical;

  @NonNull
  public final Button buttonCollageContextMoveDown;

  @NonNull
  public final Button buttonCollageContextMoveLeft;

  @NonNull
  public final Button buttonCollageContextMoveRight;

  @NonNull
  public final Button buttonCollageContextMoveUp;

  @NonNull
  public final Button buttonCollageContextRotateLeft;

  @NonNull
  public final Button buttonCollageContextRotateNegative;

  @NonNull
  public final Button buttonCollageContextRotatePositive;

  @NonNull
  public final Button buttonCollageContextRotateRight;

  @NonNull
  public final Button buttonCollageContextSwap;

  @NonNull
  public final Button buttonCollageContextZoomIn;

  @NonNull
  public final Button buttonCollageContextZoomOut;

  @NonNull
  public final Button buttonCollageGridLock;

  @NonNull
  public final Button buttonCollageLayout;

  /**
   * Typed ImageView rather than Button despite the button prefix; ImageView is not a Button
   * subtype, so a cast to Button throws ClassCastException.
   */
  @NonNull
  public final ImageView buttonCollagePatternDownload;

  /**
   * Also an ImageView, like the download field above.
   */
  @NonNull
  public final ImageView buttonCollagePatternImage;

  @NonNull
  public final Button buttonCollageRatio;

  @NonNull
  public final Button buttonCollageScreenMode;

  @NonNull
  public final Button buttonCollageSpace;

  @NonNull
  public final Button buttonCollageSticker;

  /**
   * Uses the buttonMirror prefix instead of buttonCollage, so it sorts after every other button in
   * both the field and parameter lists.
   */
  @NonNull
  public final Button buttonMirrorText;

  @NonNull
  public final FrameLayout collageContainerStickerMarket;

  @NonNull
  public final LinearLayout collageContextContainer;

  @NonNull
  public final HorizontalScrollView collageContextMenu;

  /**
   * Typed as a shimmer banner ad view from an ads package rather than as a platform widget, so
   * this module needs that library at compile time.
   */
  @NonNull
  public final PhShimmerBannerAdView collageEditAdId;

  @NonNull
  public final LinearLayout collageFooterContainer;

  @NonNull
  public final LinearLayout collageFooterInnerContainer;

  @NonNull
  public final HorizontalScrollView collageFooterScrollview;

  @NonNull
  public final RelativeLayout collageMainLayout;

  /**
   * Despite the TextView in its name, this is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout collageTextViewFragmentContainer;

  /**
   * Typed as the module's MyViewFlipper, so callers reach its own methods without a cast.
   */
  @NonNull
  public final MyViewFlipper collageViewFlipper;

  @NonNull
  public final LinearLayout colorContainer;

  @NonNull
  public final ImageView hideColorContainer;

  @NonNull
  public final ImageView hideSelectImageWarning;

  @NonNull
  public final ImageView hideSelectImageWarningFilter;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * layoutSave and layoutSavingLoading are LinearLayout containers, so a listener or visibility
   * set on either one applies to the whole group of its children.
   */
  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutSavingLoading;

  /**
   * Typed as LineColorPicker from its own library, not as a platform widget.
   */
  @NonNull
  public final LineColorPicker lineColorPicker;

  @NonNull
  public final FrameLayout patternColorContainer;

  @NonNull
  public final LinearLayout patternContainer;

  /**
   * Only this recycler uses the AspectRatioRecyclerView type; recyclerViewColor, recyclerViewGrid
   * and recyclerViewPattern are plain RecyclerView.
   */
  @NonNull
  public final AspectRatioRecyclerView recyclerViewAspectRatio;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RecyclerView recyclerViewGrid;

  @NonNull
  public final RecyclerView recyclerViewPattern;

  /**
   * The seekbar fields ending in Container are LinearLayouts, not SeekBars; the bars themselves
   * are the fields typed SeekBar, such as seekbarCollageBlur.
   */
  @NonNull
  public final LinearLayout seekbarBlurContainer;

  @NonNull
  public final LinearLayout seekbarBorderContainer;

  @NonNull
  public final LinearLayout seekbarCascadeBlurContainer;

  @NonNull
  public final LinearLayout seekbarCascadeContainer;

  @NonNull
  public final SeekBar seekbarCascadeNumber;

  @NonNull
  public final SeekBar seekbarCollageBlur;

  @NonNull
  public final SeekBar seekbarCollageBlurCascade;

  @NonNull
  public final SeekBar seekbarCollageBorder;

  /**
   * A CheckBox, not a SeekBar, despite the seekbar prefix, so its state is read with isChecked
   * rather than getProgress.
   */
  @NonNull
  public final CheckBox seekbarCollageBorderShadow;

  @NonNull
  public final LinearLayout seekbarCollageBorderShadowContainer;

  @NonNull
  public final LinearLayout seekbarCornerContainer;

  @NonNull
  public final SeekBar seekbarPadding;

  @NonNull
  public final SeekBar seekbarRound;

  @NonNull
  public final SeekBar seekbarSize;

  @NonNull
  public final LinearLayout seekbarSpaceContainer;

  @NonNull
  public final LinearLayout selectImageFilter;

  /**
   * selectImageFilterText and selectImageSwapText are the only plain TextView fields, and each
   * follows the LinearLayout that shares its prefix.
   */
  @NonNull
  public final TextView selectImageFilterText;

  @NonNull
  public final LinearLayout selectImageSwap;

  @NonNull
  public final TextView selectImageSwapText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View spaceSensitiveArea;

  @NonNull
  public final FrameLayout stickerKeyboardContainer;

  /**
   * Typed as StickerFrameLayout, unlike stickerKeyboardContainer above, which is a plain
   * FrameLayout.
   */
  @NonNull
  public final StickerFrameLayout stickerViewContainer;

  /**
   * This field and imageViewBack use AppCompat types, while every other text and image field uses
   * the platform TextView or ImageView.
   */
  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Arguments are positional and include thirty-one Button parameters, so a subclass must pass
   * views in exactly this order; swapping two of the same type compiles and silently binds one
   * field to another's view. _localFieldCount is handed to ViewDataBinding to size its
   * observable-field listener slots.
   */
  protected FragmentCollageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appBarLayout, Button buttonCollageAdj, Button buttonCollageBackground,
      Button buttonCollageBgEraser, Button buttonCollageBlur, Button buttonCollageBorder,
      Button buttonCollageCascade, Button buttonCollageContextCenter,
      Button buttonCollageContextCrop, Button buttonCollageContextDelete,
      Button buttonCollageContextFilter, Button buttonCollageContextFit,
      Button buttonCollageContextFlipHorizontal, Button buttonCollageContextFlipVertical,
      Button buttonCollageContextMoveDown, Button buttonCollageContextMoveLeft,
      Button buttonCollageContextMoveRight, Button buttonCollageContextMoveUp,
      Button buttonCollageContextRotateLeft, Button buttonCollageContextRotateNegative,
      Button buttonCollageContextRotatePositive, Button buttonCollageContextRotateRight,
      Button buttonCollageContextSwap, Button buttonCollageContextZoomIn,
      Button buttonCollageContextZoomOut, Button buttonCollageGridLock, Button buttonCollageLayout,
      ImageView buttonCollagePatternDownload, ImageView buttonCollagePatternImage,
      Button buttonCollageRatio, Button buttonCollageScreenMode, Button buttonCollageSpace,
      Button buttonCollageSticker, Button buttonMirrorText,
      FrameLayout collageContainerStickerMarket, LinearLayout collageContextContainer,
      HorizontalScrollView collageContextMenu, PhShimmerBannerAdView collageEditAdId,
      LinearLayout collageFooterContainer, LinearLayout collageFooterInnerContainer,
      HorizontalScrollView collageFooterScrollview, RelativeLayout collageMainLayout,
      RelativeLayout collageTextViewFragmentContainer, MyViewFlipper collageViewFlipper,
      LinearLayout colorContainer, ImageView hideColorContainer, ImageView hideSelectImageWarning,
      ImageView hideSelectImageWarningFilter, AppCompatImageView imageViewBack,
      LinearLayout layoutSave, LinearLayout layoutSavingLoading,
      LineColorPicker lineColorPicker, FrameLayout patternColorContainer,
      LinearLayout patternContainer, AspectRatioRecyclerView recyclerViewAspectRatio,
      RecyclerView recyclerViewColor, RecyclerView recyclerViewGrid,
      RecyclerView recyclerViewPattern, LinearLayout seekbarBlurContainer,
      LinearLayout seekbarBorderContainer, LinearLayout seekbarCascadeBlurContainer,
      LinearLayout seekbarCascadeContainer, SeekBar seekbarCascadeNumber,
      SeekBar seekbarCollageBlur, SeekBar seekbarCollageBlurCascade, SeekBar seekbarCollageBorder,
      CheckBox seekbarCollageBorderShadow, LinearLayout seekbarCollageBorderShadowContainer,
      LinearLayout seekbarCornerContainer, SeekBar seekbarPadding, SeekBar seekbarRound,
      SeekBar seekbarSize, LinearLayout seekbarSpaceContainer, LinearLayout selectImageFilter,
      TextView selectImageFilterText, LinearLayout selectImageSwap, TextView selectImageSwapText,
      View spaceSensitiveArea, FrameLayout stickerKeyboardContainer,
      StickerFrameLayout stickerViewContainer, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference only; no view is inspected or configured here.
    this.appBarLayout = appBarLayout;
    this.buttonCollageAdj = buttonCollageAdj;
    this.buttonCollageBackground = buttonCollageBackground;
    this.buttonCollageBgEraser = buttonCollageBgEraser;
    this.buttonCollageBlur = buttonCollageBlur;
    this.buttonCollageBorder = buttonCollageBorder;
    this.buttonCollageCascade = buttonCollageCascade;
    this.buttonCollageContextCenter = buttonCollageContextCenter;
    this.buttonCollageContextCrop = buttonCollageContextCrop;
    this.buttonCollageContextDelete = buttonCollageContextDelete;
    this.buttonCollageContextFilter = buttonCollageContextFilter;
    this.buttonCollageContextFit = buttonCollageContextFit;
    this.buttonCollageContextFlipHorizontal = buttonCollageContextFlipHorizontal;
    this.buttonCollageContextFlipVertical = buttonCollageContextFlipVertical;
    this.buttonCollageContextMoveDown = buttonCollageContextMoveDown;
    this.buttonCollageContextMoveLeft = buttonCollageContextMoveLeft;
    this.buttonCollageContextMoveRight = buttonCollageContextMoveRight;
    this.buttonCollageContextMoveUp = buttonCollageContextMoveUp;
    this.buttonCollageContextRotateLeft = buttonCollageContextRotateLeft;
    this.buttonCollageContextRotateNegative = buttonCollageContextRotateNegative;
    this.buttonCollageContextRotatePositive = buttonCollageContextRotatePositive;
    this.buttonCollageContextRotateRight = buttonCollageContextRotateRight;
    this.buttonCollageContextSwap = buttonCollageContextSwap;
    this.buttonCollageContextZoomIn = buttonCollageContextZoomIn;
    this.buttonCollageContextZoomOut = buttonCollageContextZoomOut;
    this.buttonCollageGridLock = buttonCollageGridLock;
    this.buttonCollageLayout = buttonCollageLayout;
    this.buttonCollagePatternDownload = buttonCollagePatternDownload;
    this.buttonCollagePatternImage = buttonCollagePatternImage;
    this.buttonCollageRatio = buttonCollageRatio;
    this.buttonCollageScreenMode = buttonCollageScreenMode;
    this.buttonCollageSpace = buttonCollageSpace;
    this.buttonCollageSticker = buttonCollageSticker;
    this.buttonMirrorText = buttonMirrorText;
    this.collageContainerStickerMarket = collageContainerStickerMarket;
    this.collageContextContainer = collageContextContainer;
    this.collageContextMenu = collageContextMenu;
    this.collageEditAdId = collageEditAdId;
    this.collageFooterContainer = collageFooterContainer;
    this.collageFooterInnerContainer = collageFooterInnerContainer;
    this.collageFooterScrollview = collageFooterScrollview;
    this.collageMainLayout = collageMainLayout;
    this.collageTextViewFragmentContainer = collageTextViewFragmentContainer;
    this.collageViewFlipper = collageViewFlipper;
    this.colorContainer = colorContainer;
    this.hideColorContainer = hideColorContainer;
    this.hideSelectImageWarning = hideSelectImageWarning;
    this.hideSelectImageWarningFilter = hideSelectImageWarningFilter;
    this.imageViewBack = imageViewBack;
    this.layoutSave = layoutSave;
    this.layoutSavingLoading = layoutSavingLoading;
    this.lineColorPicker = lineColorPicker;
    this.patternColorContainer = patternColorContainer;
    this.patternContainer = patternContainer;
    this.recyclerViewAspectRatio = recyclerViewAspectRatio;
    this.recyclerViewColor = recyclerViewColor;
    this.recyclerViewGrid = recyclerViewGrid;
    this.recyclerViewPattern = recyclerViewPattern;
    this.seekbarBlurContainer = seekbarBlurContainer;
    this.seekbarBorderContainer = seekbarBorderContainer;
    this.seekbarCascadeBlurContainer = seekbarCascadeBlurContainer;
    this.seekbarCascadeContainer = seekbarCascadeContainer;
    this.seekbarCascadeNumber = seekbarCascadeNumber;
    this.seekbarCollageBlur = seekbarCollageBlur;
    this.seekbarCollageBlurCascade = seekbarCollageBlurCascade;
    this.seekbarCollageBorder = seekbarCollageBorder;
    this.seekbarCollageBorderShadow = seekbarCollageBorderShadow;
    this.seekbarCollageBorderShadowContainer = seekbarCollageBorderShadowContainer;
    this.seekbarCornerContainer = seekbarCornerContainer;
    this.seekbarPadding = seekbarPadding;
    this.seekbarRound = seekbarRound;
    this.seekbarSize = seekbarSize;
    this.seekbarSpaceContainer = seekbarSpaceContainer;
    this.selectImageFilter = selectImageFilter;
    this.selectImageFilterText = selectImageFilterText;
    this.selectImageSwap = selectImageSwap;
    this.selectImageSwapText = selectImageSwapText;
    this.spaceSensitiveArea = spaceSensitiveArea;
    this.stickerKeyboardContainer = stickerKeyboardContainer;
    this.stickerViewContainer = stickerViewContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component, so the tree is inflated with no
    // parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout_ attributes are
    // not applied to any container.
    return ViewDataBinding.<FragmentCollageBinding>inflateInternal(inflater, R.layout.fragment_collage, null, false, component);
  }

  @NonNull
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the root's layout parameters be generated from
    // that parent, while the caller stays in charge of adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root as part of inflation.
    return ViewDataBinding.<FragmentCollageBinding>inflateInternal(inflater, R.layout.fragment_collage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollageBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from fragment_collage.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentCollageBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding for the fragment_collage layout id, and it is
    // cast here to this type.
    return (FragmentCollageBinding)bind(component, view, R.layout.fragment_collage);
  }
}
