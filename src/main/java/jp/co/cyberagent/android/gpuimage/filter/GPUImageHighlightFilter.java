/*
 * Adds a package-level setter that forwards to setHighlights unchanged.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHighlightFilter extends GPUImageHighlightShadowFilter{

    void setHightLight(float hightLight){
        setHighlights(hightLight);
    }
}
