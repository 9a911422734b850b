/*
 * Shows the image in three vertical thirds: the original, a blend toward its YCoCg components read
 * as RGB, and colours converted to YCoCg and back. onInit locates the progress uniform. Both
 * onInitialized and later calls go through setProgress, which stores the value before uploading
 * it.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageRedPaperFilter extends FBOGPUImageFilter {
    private float progress = 70f;
    private int progressLoc;


    public FBOGPUImageRedPaperFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                RED_PAPER);
    }


    @Override
    public void onInit() {
        super.onInit();
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setProgress(progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        setFloat(progressLoc, progress);
    }

    /**
     * The matrices are column-major, so the first gives Y = R/4 + G/2 + B/4, Co = (R − B)/2 and Cg
     * = −R/4 + G/2 − B/4, and the second undoes it. The middle weight is 0.5 + 0.5·sin((progress/2
     * + 75)·2π/100), repeating every 200 of progress. The default 70 gives about 0.79. From x
     * 0.6666, RGB is chosen outright. Alpha is always 1.
     */
    private static final String RED_PAPER = " precision highp float;\n" +
            " uniform highp float progress;\n" +
            " varying highp vec2 textureCoordinate;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            "\n" +
            " const mat3 RGBToYCoCgMatrix = mat3(0.25, 0.5, -0.25, 0.5, 0.0, 0.5, 0.25, -0.5, -0.25);\n" +
            "\n" +
            " const mat3 YCoCgToRGBMatrix = mat3(1.0, 1.0, 1.0, 1.0, 0.0, -1.0, -1.0, 1.0, -1.0);\n" +
            "\n" +
            " void main()\n" +
            " {\n" +
            "     vec2 uv = textureCoordinate;\n" +
            "     vec3 c = texture2D(inputImageTexture, uv).xyz;\n" +
            "     vec3 YCoCg = RGBToYCoCgMatrix * c;\n" +
            "     vec3 RGB = YCoCgToRGBMatrix * YCoCg;\n" +
            "     gl_FragColor = vec4(mix(mix(c, YCoCg, step(0.3333, uv.x) * ((sin((progress/2.0 + 75.0) * 6.28318 * 0.01) * 0.5) + 0.5)), RGB, step(0.6666, uv.x)), 1.0);\n" +
            " }";

}
