// Stand-in for the native libfilter library behind com.elvalia.facearlib.FaceARLibJNI, which these
// machines can't load: a Robolectric shadow (named in robolectric.properties) that skips the library
// load and keeps each image "mat" as a decoded bitmap under a handle. Natives that nothing calls keep
// Robolectric's default of doing nothing.
package device.facear;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elvalia.facearlib.FaceARLibJNI;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FaceARLibJNI.class)
public class ShadowFaceARLibJNI {
  private static final Map<Long, Bitmap> mats = new HashMap<>();
  private static long nextHandle = 1;

  @Implementation
  protected static void __staticInitializer__() {
    // System.loadLibrary("filter") would fail here.
  }

  @Implementation
  protected static synchronized long jniCreateMat() {
    long handle = nextHandle++;
    mats.put(handle, null);
    return handle;
  }

  @Implementation
  protected static synchronized void jniDeleteMat(long handle) {
    mats.remove(handle);
  }

  /** Decodes the image file into the mat; size gets its width and height. False if it can't be read. */
  @Implementation
  protected static synchronized boolean jniInitMat(String path, long handle, int[] size) {
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    if (bitmap == null || !mats.containsKey(handle)) {
      return false;
    }
    mats.put(handle, bitmap);
    size[0] = bitmap.getWidth();
    size[1] = bitmap.getHeight();
    return true;
  }
}
