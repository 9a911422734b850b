/*
 * Adds a package-level setter that passes its value straight to setShadows.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageShadowFilter extends GPUImageHighlightShadowFilter{

    void setShadow(float shadow){
        setShadows(shadow);
    }
}
