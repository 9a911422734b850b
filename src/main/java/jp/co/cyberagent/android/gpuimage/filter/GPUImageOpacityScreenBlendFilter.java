/*
 * A two-input GPUImage filter that screens the second texture over the first, then mixes from the
 * original towards that result by the opacity uniform, keeping the first image's alpha. The
 * opacity is stored, so a value set before the program is built is sent again in onInitialized.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.opengl.GLES20;

/**
 * The second image screened over the photo with an opacity: 0 keeps the photo, 1 is the full blend.
 */
public class GPUImageOpacityScreenBlendFilter extends GPUImageTwoInputFilter {

    /**
     * Screen is 1 - (1 - overlay)(1 - base), so it never darkens. Base 0.4 and overlay 0.5 give
     * 0.7, and at opacity 0.5 the output is 0.55. Alphas play no part in the blend.
     */
    private static final String OPACITY_SCREEN_BLEND_FRAGMENT_SHADER = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform float opacity;\n" +
            "void main() {\n" +
            "    vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "    vec3 blended = vec3(1.0) - (vec3(1.0) - overlay.rgb) * (vec3(1.0) - base.rgb);\n" +
            "    gl_FragColor = vec4(mix(base.rgb, blended, opacity), base.a);\n" +
            "}";

    private int opacityLocation;
    private float opacity = 1f;

    public GPUImageOpacityScreenBlendFilter() {
        super(OPACITY_SCREEN_BLEND_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        opacityLocation = GLES20.glGetUniformLocation(getProgram(), "opacity");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Re-applies an opacity that was set before the uniform location existed.
        setOpacity(opacity);
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        setFloat(opacityLocation, opacity);
    }
}
