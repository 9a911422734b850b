/*
 * Gives each of these 23 names a distinct int id, numbered from 0 in steps of one in alphabetical
 * order, so code can refer to a name by a fixed number instead of by its string.
 */
package net.elvalia.marketlibrary;

public class BR {
  /**
   * Only _all has 0; every other name starts from 1.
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
   * viewState, last in order, has 22, so the ids fill 0 through 22 with no gap or repeat.
   */
  public static final int viewState = 22;
}
