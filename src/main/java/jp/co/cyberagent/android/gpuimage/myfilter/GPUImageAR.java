/*
 * Holds only a nested enum naming two scale modes; nothing here applies them.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

public class GPUImageAR {

    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP
    }
}
