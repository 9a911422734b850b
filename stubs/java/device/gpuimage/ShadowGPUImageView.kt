// Stand-in for GPUImage's OpenGL ES renderer, which cannot run on the JVM: a Robolectric shadow
// of GPUImageView, registered in robolectric.properties (shadows=) for runs and tests. The view
// shows the photo it is given as it is and keeps the filter it is set to; capture() hands back the
// photo as it was. No filter is drawn.
package device.gpuimage

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewGroup

@Implements(GPUImageView::class)
class ShadowGPUImageView : ShadowViewGroup() {

    @RealObject
    private lateinit var realGPUImageView: GPUImageView

    private var image: Bitmap? = null
    private var filter: GPUImageFilter? = null

    private val imageView: ImageView by lazy {
        ImageView(realGPUImageView.context).also {
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            realGPUImageView.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * The GL surface and renderer are not made.
     */
    @Implementation
    protected fun __constructor__(context: Context, attrs: AttributeSet?) = Unit

    @Implementation
    protected fun __constructor__(context: Context) = Unit

    @Implementation
    protected fun setImage(bitmap: Bitmap) {
        image = bitmap
        imageView.setImageBitmap(bitmap)
    }

    @Implementation
    protected fun setFilter(filter: GPUImageFilter) {
        this.filter = filter
    }

    @Implementation
    protected fun getFilter(): GPUImageFilter? = filter

    @Implementation
    protected fun requestRender() = Unit

    @Implementation
    protected fun capture(): Bitmap? = image?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, true) }
}
