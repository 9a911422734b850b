/*
 * A one-input filter draws rain streaks in a fragment shader driven by one float uniform, uTime.
 * The value is stored in a field, sent again on initialisation and readable through getTime.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

/**
 * Rain streaks over the photo: "uTime" moves the drops down, so a larger time draws them further
 * along their fall.
 */
public class FBOGPUImageRainFilter extends FBOGPUImageFilter {

    /**
     * The width is split into 120 columns, and only columns whose hash is at least 0.92 carry
     * rain. Each column's pattern repeats twice down the texture, a streak lies where fract is
     * below 0.2, and it is mixed 60% towards pale blue. A uTime step of 10 shifts the pattern by a
     * whole period, so times 5 and 15 draw the same frame.
     */
    private static final String RAIN_FRAGMENT_SHADER = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float uTime;\n" +
            "float hash(float n) { return fract(sin(n) * 43758.5453); }\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float column = floor(textureCoordinate.x * 120.0);\n" +
            "    float y = fract(textureCoordinate.y * 2.0 - uTime * 0.1 - hash(column));\n" +
            "    float drop = step(0.92, hash(column + 7.0)) * smoothstep(0.0, 0.15, y) * (1.0 - step(0.2, y));\n" +
            "    gl_FragColor = vec4(mix(color.rgb, vec3(0.85, 0.9, 1.0), drop * 0.6), color.a);\n" +
            "}";

    private int timeLocation;
    /**
     * Starting time, sent to the shader when the filter is initialised.
     */
    private float time = 5f;

    public FBOGPUImageRainFilter() {
        super(NO_FILTER_VERTEX_SHADER, RAIN_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        timeLocation = GLES20.glGetUniformLocation(getProgram(), "uTime");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setTime(time);
    }

    public void setTime(float time) {
        this.time = time;
        setFloat(timeLocation, time);
    }

    public float getTime() {
        return time;
    }
}
