// Stand-in for GPUImage's offscreen OpenGL ES renderer, which cannot run on the JVM: a Robolectric
// shadow of GPUImage, registered in robolectric.properties (shadows=) for runs and tests. It keeps
// the filter it is set to, and getBitmapWithFilterApplied hands back a copy of the picture as it
// was. No filter is drawn.
package device.gpuimage

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GPUImage::class)
class ShadowGPUImage {

    var filter: GPUImageFilter? = null
        private set

    /**
     * The GL check and the renderer are skipped.
     */
    @Implementation
    protected fun __constructor__(context: Context) = Unit

    @Implementation
    protected fun setFilter(filter: GPUImageFilter) {
        this.filter = filter
    }

    @Implementation
    protected fun getBitmapWithFilterApplied(bitmap: Bitmap, recycle: Boolean): Bitmap =
        bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
}
