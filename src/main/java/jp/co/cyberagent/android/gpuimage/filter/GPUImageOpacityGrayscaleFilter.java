/*
 * A one-input GPUImage filter whose fragment shader computes a luminance gray for each pixel and
 * mixes the original colour towards it by the opacity uniform, keeping alpha. The opacity is kept
 * in a field, so it can be set before the program exists and applied once it does.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.opengl.GLES20;

/**
 * Grayscale that is laid over the photo with an opacity: 0 keeps the colours, 1 is full gray.
 */
public class GPUImageOpacityGrayscaleFilter extends GPUImageFilter {

    /**
     * Red 1, green 0, blue 0 gives gray 0.2125; at opacity 0.5 the output is about (0.606, 0.106,
     * 0.106).
     */
    private static final String OPACITY_GRAYSCALE_FRAGMENT_SHADER = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float opacity;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float gray = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n" +
            "    gl_FragColor = vec4(mix(color.rgb, vec3(gray), opacity), color.a);\n" +
            "}";

    private int opacityLocation;
    private float opacity = 1f;

    public GPUImageOpacityGrayscaleFilter() {
        super(NO_FILTER_VERTEX_SHADER, OPACITY_GRAYSCALE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        // The uniform location exists only once super.onInit has built the program.
        opacityLocation = GLES20.glGetUniformLocation(getProgram(), "opacity");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Re-sends a value that was set earlier, when there was no location yet.
        setOpacity(opacity);
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        setFloat(opacityLocation, opacity);
    }
}
