/*
 * Runs a caller-supplied fragment shader behind a pass-through vertex shader and feeds it two
 * uniforms: uTime from the time field and uTexel, the size of one output pixel in texture units.
 * onInit looks up both locations, onInitialized uploads the stored time, and each output size
 * change re-uploads the texel size.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageGradientFilter extends FBOGPUImageFilter {

    private int mTimeLocation;
    private int mTexelLocation;
    private float time = 5.0f;

    public FBOGPUImageGradientFilter(String shader) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                shader);
    }

    @Override
    public void onInit() {
        super.onInit();
        mTimeLocation = GLES20.glGetUniformLocation(getProgram(), "uTime");
        mTexelLocation = GLES20.glGetUniformLocation(getProgram(), "uTexel");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setTime(time);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // One pixel as a fraction of the output: a width of 1080 gives 1/1080 ≈ 0.000926, and a
        // zero dimension gives Infinity rather than an exception.
        float[] size
                = new float[]{(float) 1 / width, (float) 1 / height};
        setFloatVec2(mTexelLocation, size);
    }

    public void setTime(float time) {
        // Keeping the value lets onInitialized upload it again, so a time set before
        // initialization still applies.
        this.time = time;
        setFloat(mTimeLocation, time);
    }
}
