/*
 * Blends each pixel with two neighbours offset in opposite directions along an angle driven by
 * progress, giving a directional double-image blur. onInit finds the uniform, onInitialized
 * uploads the stored value, and setProgress stores and uploads a new one.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageRadialFilter extends FBOGPUImageFilter {
    private float progress = 30.0f;
    private int progressLoc;

    public FBOGPUImageRadialFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                RADIAL);
    }



    @Override
    public void onInit() {
        super.onInit();
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(progressLoc, progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        setFloat(progressLoc, progress);
    }

    /**
     * The offset is 0.1 long in texture units at angle progress/16 radians, so it turns once every
     * 2π·16 ≈ 100.5 of progress. At the default 30, angle 1.875 gives about (−0.030, 0.095).
     * Averaging c0 and c1 and then mixing in c2 at 1/3 weights all three samples equally at 1/3
     * each.
     */
    private static final String RADIAL = "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float progress;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    //float d = (1.0 - abs(mod(progress,2.0) - 1.0)) * 0.1;\n" +
            "    float dx = cos(progress/16.0) * 0.1;\n" +
            "    float dy = sin(progress/16.0) * 0.1;\n" +
            "    vec4 c0 = texture2D(inputImageTexture,uv);\n" +
            "    vec4 c1 = texture2D(inputImageTexture,uv + vec2(dx,dy));\n" +
            "    vec4 c2 = texture2D(inputImageTexture,uv - vec2(dx,dy));\n" +
            "    gl_FragColor = mix(mix(c0,c1,0.5),c2,1.0/3.0);\n" +
            "}";

}
