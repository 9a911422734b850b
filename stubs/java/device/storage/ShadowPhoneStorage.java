// Stand-in for a phone's storage layout: Robolectric keeps the public folders (Pictures, DCIM, ...)
// in a folder of their own, beside its external storage, where on a phone they lie inside it. This
// Robolectric shadow of Environment, registered in robolectric.properties (shadows=) for runs and
// tests, puts each public folder under Environment.getExternalStorageDirectory(), so that what the
// app saves there is shared through the FileProvider's external root and listed by the MediaStore
// stand-in. The rest of Environment is Robolectric's.
package device.storage;

import android.os.Environment;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(Environment.class)
public class ShadowPhoneStorage extends ShadowEnvironment {

    /** The public folder of the given type inside external storage, made when missing, as Robolectric's. */
    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        File directory = type == null ? getExternalStorageDirectory() : new File(getExternalStorageDirectory(), type);
        directory.mkdirs();
        return directory;
    }
}
