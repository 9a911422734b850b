/*
 * Stretches part of the image vertically, driven by progress / 100. Below 0.5, every row above
 * time + 0.5 repeats that row. From 0.5 up, every row below time − 0.5 repeats that row. The image
 * only stays intact at progress 50.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageVerticalFilter extends FBOGPUImageFilter {

    private int progressLoc;
    /**
     * Defaults to 0, which makes the shader repeat row 0.5 across the whole upper half.
     */
    private float progress;

    public FBOGPUImageVerticalFilter() {
        // Example: progress 20 gives time 0.2, so rows with y above 0.7 all show row 0.7. Progress
        // 80 gives 0.8, so rows below 0.3 show row 0.3.
        super(
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}",
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float progress;\n" +
            "\n" +
            "void main() {\n" +
            "\n" +
            "    vec2 pixelPos;\n" +
            "    pixelPos.x = textureCoordinate[0];\n" +
            "    pixelPos.y = textureCoordinate[1];\n" +
            "    float time = progress / 100.0;\n" +
            "\n" +
            "    if (time < 0.5){\n" +
            "        if (pixelPos.y > (time + 0.5))\n" +
            "        {\n" +
            "            pixelPos.y = (time + 0.5);\n" +
            "        }\n" +
            "    } else {\n" +
            "        if (pixelPos.y < (time - 0.5))\n" +
            "        {\n" +
            "            pixelPos.y = (time - 0.5);\n" +
            "        }\n" +
            "    }\n" +
            "    \n" +
            "    gl_FragColor = texture2D(inputImageTexture, pixelPos);\n" +
            "    \n" +
            "    \n" +
            "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Re-sends the stored progress once progressLoc is valid.
        setFloat(progressLoc, progress);
    }

    public void setProgress(final float progress) {
        this.progress = progress;
        setFloat(progressLoc, progress);
    }
}
