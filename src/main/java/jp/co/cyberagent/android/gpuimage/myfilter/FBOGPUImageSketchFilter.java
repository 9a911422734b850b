/*
 * A one-input filter runs whatever fragment shader it is given and feeds it two uniforms from
 * Java. inputSize is set from the output size on each size change. mode is stored and sent on
 * initialisation. SOBEL_FRAGMENT_SHADER is one shader that reads both.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

/**
 * Runs a Sobel edge shader supplied by the caller. The shader reads the uniforms "inputSize" (the
 * output size in pixels) and "mode" (1: edges over the colours, 2: black edges on white).
 */
public class FBOGPUImageSketchFilter extends FBOGPUImageFilter {

    /**
     * A Sobel sketch shader that reads "inputSize" and "mode".
     */
    public static final String SOBEL_FRAGMENT_SHADER = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec2 inputSize;\n" +
            "uniform int mode;\n" +
            "float luma(vec2 offset) {\n" +
            "    vec3 c = texture2D(inputImageTexture, textureCoordinate + offset / inputSize).rgb;\n" +
            "    return dot(c, vec3(0.299, 0.587, 0.114));\n" +
            "}\n" +
            "void main() {\n" +
            "    float tl = luma(vec2(-1.0, -1.0)); float t = luma(vec2(0.0, -1.0)); float tr = luma(vec2(1.0, -1.0));\n" +
            "    float l = luma(vec2(-1.0, 0.0)); float r = luma(vec2(1.0, 0.0));\n" +
            "    float bl = luma(vec2(-1.0, 1.0)); float b = luma(vec2(0.0, 1.0)); float br = luma(vec2(1.0, 1.0));\n" +
            "    float h = -tl - 2.0 * t - tr + bl + 2.0 * b + br;\n" +
            "    float v = -bl - 2.0 * l - tl + br + 2.0 * r + tr;\n" +
            "    float edge = 1.0 - clamp(length(vec2(h, v)), 0.0, 1.0);\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = mode == 1 ? vec4(color.rgb * edge, color.a) : vec4(vec3(edge), color.a);\n" +
            "}";

    private int modeLocation;
    private int inputSizeLocation;
    /**
     * Mode 1 darkens the colours at edges; any other value, 2 by default, gives dark edges on
     * white. In a flat area both gradients are 0, so edge is 1 and the pixel is white. At a step
     * from luma 0 on the left to 1 on the right, v is 4, clamped to 1, so edge is 0 and the pixel
     * is black.
     */
    private int mode = 2;

    /**
     * A shader without inputSize or mode gets location -1 for it, and GL ignores uniform calls at
     * -1.
     */
    public FBOGPUImageSketchFilter(String sobelFS) {
        super(NO_FILTER_VERTEX_SHADER, sobelFS);
    }

    @Override
    public void onInit() {
        super.onInit();
        modeLocation = GLES20.glGetUniformLocation(getProgram(), "mode");
        inputSizeLocation = GLES20.glGetUniformLocation(getProgram(), "inputSize");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends a mode that was set before the program existed.
        setMode(mode);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The size is in pixels, so offset / inputSize in the shader moves by one pixel; at 1080
        // wide, one step is 1/1080 of the texture.
        setFloatVec2(inputSizeLocation, new float[]{width, height});
    }

    public void setMode(int mode) {
        this.mode = mode;
        setInteger(modeLocation, mode);
    }
}
