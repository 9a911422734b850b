/*
 * Turns the image into a green, banded, noisy picture that fades out away from the centre. onInit
 * looks up the progress and inputSize uniforms. onInitialized uploads progress, which stays at 50
 * because nothing in the class changes it. Each output size change uploads the size in pixels,
 * which sets the band spacing.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageMonitorFilter extends FBOGPUImageFilter {
    private float progress = 50f;
    private int progressLoc;
    private int inputSizeLoc;

    public FBOGPUImageMonitorFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                GRADIENT_SHADER);
    }


    @Override
    public void onInit() {
        super.onInit();
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
        inputSizeLoc = GLES20.glGetUniformLocation(getProgram(), "inputSize");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(progressLoc, progress);
    }


    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Unlike a texel size, these are whole pixel counts, because the shader multiplies the
        // texture y coordinate by the height to count rows.
        setFloatVec2(inputSizeLoc, new float[]{(float) width, (float) height});
    }

    /**
     * lum is cos² of the row in pixels, divided by 3, plus 0.6, plus a pseudo-random term below
     * 1/6 seeded by uv·progress. It therefore stays between 0.6 and 1.1, and its bands repeat
     * every π pixel rows. The texture colour is reduced to one weighted value and written to green
     * only. smoothstep(0.9, 0, distance) then scales it from full at the centre to zero at
     * distance 0.9.
     */
    private static final String GRADIENT_SHADER = "precision highp float;\n" +
            "\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp vec2 inputSize;\n" +
            "uniform highp float progress;\n" +
            "\n" +
            "float rand(highp vec2 co) {\n" +
            "    return fract(sin(mod(dot(co.xy ,vec2(12.9898,78.233)),3.14))*43758.5453);\n" +
            "}\n" +
            "\n" +
            "void main() {\n" +
            "    highp vec2 uv = textureCoordinate;\n" +
            "\n" +
            "    float lum = cos(uv.y * inputSize.y);\n" +
            "    lum*=lum;\n" +
            "    lum/=3.;\n" +
            "    lum+=0.6+rand(uv*progress)/6.;\n" +
            "\n" +
            "    float col = dot(texture2D(inputImageTexture,uv).rgb,vec3(0.65,0.3,0.1)*lum);\n" +
            "\n" +
            "    gl_FragColor = vec4(0,col,0,1.)*smoothstep(0.9,0.,distance(uv,vec2(0.5)));\n" +
            "}\n";

}
