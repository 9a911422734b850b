/*
 * Gives a shattered-glass look. The fragment shader scales each coordinate about the point 0.51 by
 * a factor that repeats in bands via mod, with band size set by progress, and outputs the sample
 * with alpha 1. The progress location is read in onInit, and the value is sent in onInitialized
 * and setProgress.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageBrokenGlassFilter extends FBOGPUImageFilter {

    private int progressLoc;

    private float progress = 60f;


    public FBOGPUImageBrokenGlassFilter() {
        // The scale is 0.99 - 1.25 * mod(x + y, y * (progress + 1) / 100), with x and y measured
        // from 0.51. At progress 60 the period is 0.61 * y, so bands widen as progress grows.
        super(NO_FILTER_VERTEX_SHADER, "precision highp float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform float progress;\n" +
                "\n" +
                "const highp float MULTIPLIER = 1.25;\n" +
                "const highp float UV = .99;\n" +
                "\n" +
                "highp vec3 broken(){\n" +
                "  highp vec2 uv = textureCoordinate - 0.51;\n" +
                "  uv *= UV - mod(uv.x + uv.y, uv.y * (progress+1.0) / 100.0) * MULTIPLIER;\n" +
                "  return texture2D(inputImageTexture, uv + 0.51).rgb;\n" +
                "}\n" +
                "\n" +
                "void main() {\n" +
                "  gl_FragColor = vec4(broken(), 1.0);\n" +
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
        setFloat(progressLoc, progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        setFloat(progressLoc, progress);
    }
}
