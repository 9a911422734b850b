// Stand-in for the native lsFilter library behind com.elvalia.opencvlib.OpenCVLib, which these
// machines can't load: a Robolectric shadow (named in robolectric.properties) that skips the
// library load and does the work of the natives the code calls with Android's own bitmap calls.
// Natives that nothing calls keep Robolectric's default of doing nothing.
package device.opencv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.elvalia.opencvlib.OpenCVLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(OpenCVLib.class)
public class ShadowOpenCVLib {

  @Implementation
  protected static void __staticInitializer__() {
    // System.loadLibrary("lsFilter") would throw an UnsatisfiedLinkError here.
  }

  /** Decodes the image file into the given bitmap, scaled to its size; an ALPHA_8 bitmap keeps the alpha. */
  @Implementation
  protected static void readBitmapFromFile(String path, Bitmap bitmap) {
    Bitmap decoded = BitmapFactory.decodeFile(path);
    if (decoded == null) {
      return;
    }
    bitmap.eraseColor(0);
    new Canvas(bitmap).drawBitmap(
        decoded, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
  }
}
