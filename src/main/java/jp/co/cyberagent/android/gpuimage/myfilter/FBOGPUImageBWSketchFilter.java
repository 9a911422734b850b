/*
 * Sketch filter that passes the Sobel fragment shader through to its parent and selects mode 2
 * right after the parent's onInit.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

public class FBOGPUImageBWSketchFilter extends FBOGPUImageSketchFilter {


    public FBOGPUImageBWSketchFilter(String sobelFS) {
        super(sobelFS);
    }

    @Override
    public void onInit() {
        super.onInit();
        setMode(2);
    }
}
