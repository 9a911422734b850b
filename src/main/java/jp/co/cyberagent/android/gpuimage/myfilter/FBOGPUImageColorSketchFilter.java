/*
 * Sketch filter that passes the Sobel fragment shader through to its parent and selects mode 1
 * right after the parent's onInit.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

public class FBOGPUImageColorSketchFilter extends FBOGPUImageSketchFilter {
    public FBOGPUImageColorSketchFilter(String sobelFS) {
        super(sobelFS);
    }

    @Override
    public void onInit() {
        super.onInit();
        setMode(1);
    }
}
