/*
 * Constant integer ids, one for each bindable variable name, numbered from 1 in alphabetical order
 * of the names. DataBinderMapperImpl turns four of them back into names for convertBrIdToString.
 */
package com.elvalia.doubleexposurelib;

/**
 * Ids for bindable properties, compared against in setVariable and passed to
 * notifyPropertyChanged. 0 (_all) stands for every property at once, so real properties start at
 * 1.
 */
public class BR {
  /**
   * Being 0 keeps _all apart from every real id.
   */
  public static final int _all = 0;

  public static final int appBarViewState = 1;

  public static final int collectionFetchingItem = 2;

  public static final int collectionHeader = 3;

  public static final int cropBitmapViewState = 4;

  public static final int fragmentViewState = 5;

  public static final int hdrViewState = 6;

  public static final int historyLoadingViewState = 7;

  public static final int historyViewState = 8;

  public static final int initialViewState = 9;

  public static final int itemViewState = 10;

  public static final int loadingViewState = 11;

  public static final int mirrorConfigViewState = 12;

  public static final int proViewState = 13;

  public static final int saveViewState = 14;

  public static final int savingViewState = 15;

  public static final int segmentationViewState = 16;

  public static final int selectedItemViewState = 17;

  public static final int selectedType = 18;

  public static final int stickerItemViewState = 19;

  public static final int titleViewState = 20;

  public static final int undoRedoViewState = 21;

  /**
   * The highest id, 22, which gives 22 real properties from appBarViewState at 1 to viewState
   * here.
   */
  public static final int viewState = 22;
}
