/*
 * Gives a monitor look: colour fringing that grows toward the edges and pulses with progress,
 * horizontal scan lines and a vignette. onInit locates the progress uniform, and onInitialized
 * uploads the stored value. setProgress stores and uploads a new one, so a value set early
 * survives initialization.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageScanLineFilter extends FBOGPUImageFilter {

    private float progress = 8.0f;
    private int progressLoc;

    public FBOGPUImageScanLineFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                SCANLINE_SHADER);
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
     * Blur is ((1 + sin(0.0175p))/2 · (1 + sin(0.045p)/2))³ · 0.05 · d, where d is the distance
     * from the centre. The bracket peaks at 1.5, so blur stays below 0.169·d. At the default 8,
     * the bracket is about 0.67, its cube is about 0.30, and blur is about 0.015·d, roughly 0.011
     * in a corner. Red is sampled that far right of green and blue that far left. sin(800y)·0.04
     * gives about 127 light-dark cycles over the height. The vignette scales colour from 1 at the
     * centre to about 0.65 in the corners.
     */
    private static final String SCANLINE_SHADER = "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float progress;\n" +
            "\n" +
            "const highp float amount = .035;\n" +
            "const highp float speed = .0168;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "\t// distance from center of image, used to adjust blur\n" +
            "\tvec2 uv = textureCoordinate;\n" +
            "\tfloat d = length(uv - vec2(0.5,0.5));\n" +
            "\t\n" +
            "\t// blur amount\n" +
            "\tfloat blur = 0.0;\t\n" +
            "\tblur = (1.0 + sin(progress*0.0175)) * 0.5;\n" +
            "\tblur *= 1.0 + sin(progress*0.045) * 0.5;\n" +
            "\tblur = pow(blur, 3.0);\n" +
            "\tblur *= 0.05;\n" +
            "\t// reduce blur towards center\n" +
            "\tblur *= d;\n" +
            "\t\n" +
            "\t// final color\n" +
            "    vec3 col;\n" +
            "    col.r = texture2D( inputImageTexture, vec2(uv.x+blur,uv.y) ).r;\n" +
            "    col.g = texture2D( inputImageTexture, uv ).g;\n" +
            "    col.b = texture2D( inputImageTexture, vec2(uv.x-blur,uv.y) ).b;\n" +
            "\t\n" +
            "\t// scanline\n" +
            "\tfloat scanline = sin(uv.y*800.0)*0.04;\n" +
            "\tcol -= scanline;\n" +
            "\t\n" +
            "\t// vignette\n" +
            "\tcol *= 1.0 - d * 0.5;\n" +
            "\t\n" +
            "    gl_FragColor = vec4(col,1.0);\n" +
            "}\n";

}
