/*
 * Applies a chromatic aberration effect on the GPU. The fragment shader samples red, green and
 * blue through radial lens distortions of slightly different strength and averages eight such
 * taps. Strength comes from the single float uniform progress: its location is looked up in
 * onInit, and its value is pushed in onInitialized and on each setProgress call. The Java field
 * keeps the last value so it can be sent again once setup is done.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

/**
 * Chromatic aberration filter; the strength follows {@code progress}.
 */
public class FBOGPUImageAberrationFilter extends FBOGPUImageFilter {

    /**
     * Starting strength. The shader turns it into maxDistort = 4 * progress / 100, so 60 gives
     * 2.4. At 0 every tap lands on the source pixel, which returns the image unchanged with alpha
     * forced to 1.
     */
    private float progress = 60f;
    private int progressLoc;

    public FBOGPUImageAberrationFilter() {
        // Per-channel scale is (700, 560, 490) divided by 700 and doubled, i.e. (2, 1.6, 1.4),
        // then multiplied by maxDistort. At progress 60 red gets 4.8, so its K1 is -0.096 and its
        // coordinates are pulled toward the centre the most, blue the least. Each of the eight
        // taps shrinks the scales by 1%.
        super(NO_FILTER_VERTEX_SHADER, "precision highp float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform float progress;\n" +
                "vec2 barrelDistortion( vec2 p, vec2 amt ){\n" +
                "    p = 2.0 * p - 1.0;\n" +
                "    float maxBarrelPower = sqrt(5.0);\n" +
                "    float radius = dot(p,p); \n" +
                "    p *= pow(vec2(radius), maxBarrelPower * amt);\n" +
                "    return p * 0.5 + 0.5;\n" +
                "}\n" +
                "vec2 brownConradyDistortion(vec2 uv, float scalar){\n" +
                "    uv = (uv - 0.5 ) * 2.0;\n" +
                "\n" +
                "    if( true ){\n" +
                "        // positive values of K1 give barrel distortion, negative give pincushion\n" +
                "        float barrelDistortion1 = -0.02 * scalar; // K1 in text books\n" +
                "        float barrelDistortion2 = 0.0 * scalar; // K2 in text books\n" +
                "\n" +
                "        float r2 = dot(uv,uv);\n" +
                "        uv *= 1.0 + barrelDistortion1 * r2 + barrelDistortion2 * r2 * r2;\n" +
                "        //uv *= 1.0 + barrelDistortion1 * r2;\n" +
                "    }\n" +
                "\n" +
                "    return (uv / 2.0) + 0.5;\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "\tvec2 uv = textureCoordinate;\n" +
                "\n" +
                "    float maxDistort = 4.0 * (progress/100.0);\n" +
                "\n" +
                "    float scalar = 1.0 * maxDistort;\n" +
                "    vec4 colourScalar = vec4(700.0, 560.0, 490.0, 1.0);\n" +
                "    colourScalar /= max(max(colourScalar.x, colourScalar.y), colourScalar.z);\n" +
                "    colourScalar *= 2.0;\n" +
                "\n" +
                "    colourScalar *= scalar;\n" +
                "\n" +
                "    vec4 sourceCol = texture2D(inputImageTexture, uv);\n" +
                "\n" +
                "    const float numTaps = 8.0;\n" +
                "\n" +
                "\n" +
                "    gl_FragColor = vec4( 0.0 );\n" +
                "    for( float tap = 0.0; tap < numTaps; tap += 1.0 )\n" +
                "    {\n" +
                "        gl_FragColor.r += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.r)).r;\n" +
                "        gl_FragColor.g += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.g)).g;\n" +
                "        gl_FragColor.b += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.b)).b;\n" +
                "\n" +
                "        colourScalar *= 0.99;\n" +
                "    }\n" +
                "\n" +
                "    gl_FragColor /= numTaps;\n" +
                "\n" +
                "    gl_FragColor.a = 1.0;\n" +
                "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        // Every later setFloat call needs this location, so this lookup has to come before
        // onInitialized and setProgress.
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends the stored field once setup is done, so a value stored by setProgress before init
        // is still applied.
        setFloat(progressLoc, progress);
    }


    public void setProgress(float progress) {
        this.progress = progress;
        setFloat(progressLoc, progress);
    }
}
