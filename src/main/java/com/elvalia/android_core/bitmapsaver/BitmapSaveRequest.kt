package com.elvalia.android_core.bitmapsaver

import android.content.Context
import android.graphics.Bitmap

/**
 * @property bitmap The bitmap object to be saved.
 * @property imageFileExtension File of this extension will be created to disk.
 * @property directory Resource (string) needed which defines the folder which the image will be saved.
 * @property fileName The name of the file which is going to be saved.
 * @property quality The quality of the image which is going to be saved.
 */
data class BitmapSaveRequest(
  val bitmap: Bitmap?,
  val imageFileExtension: ImageFileExtension = ImageFileExtension.JPG,
  val directory: Int,
  val fileName: String = System.currentTimeMillis().toString(),
  val quality: Int = 100
) {
  /**
   * @param appContext The application context.
   * @return The absolute path of the bitmap file.
   */
  fun provideFullPath(appContext: Context): String {
    // No separators are added, so the directory string must begin and end with "/". For example,
    // "/cache" + "/images/" + "1700" + ".jpg" gives "/cache/images/1700.jpg".
    return appContext.cacheDir.toString() + appContext.getString(directory) + fileName + imageFileExtension.extensionName
  }
}
