/*
 * Simulates bad TV reception. The fragment shader derives per-frame random numbers from progress
 * and displaces a narrow horizontal band sideways. It then either speckles some pixels with grey
 * dots or applies a gentle sine-shaped horizontal shift. The single progress uniform's location is
 * read in onInit, the stored value is sent in onInitialized, and setProgress stores and sends new
 * values.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

/**
 * Bad TV reception filter; {@code progress} drives the noise pattern.
 */
public class FBOGPUImageBadTVFilter extends FBOGPUImageFilter {

    /**
     * The shader uses mod(progress, 360), so values that differ by 360 produce the same frame.
     */
    private float progress = 60f;
    private int progressLoc;

    public FBOGPUImageBadTVFilter() {
        // The band is a Gaussian centred at y = rand1 with shift rand1 * rand2 * 0.15 * exp(-((y -
        // rand1) * 100)^2 / 50), falling to 1/e of its peak about 0.07 from the centre. When
        // rand2y / 100 exceeds rand1y, pixels with rand2xy below 0.2 become grey with alpha 0.
        // Otherwise x moves by rand1y / 115 * sin(y * 3.141), at most about 0.0087 at mid-height.
        super(NO_FILTER_VERTEX_SHADER, "precision highp float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform float progress;\n" +
                "\n" +
                "float rand(vec2 co){\n" + "    return fract(sin(dot(co.xy ,vec2(12.9898,78.233)*3.141)) * 43758.5453);\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    float horz_wav_strength = 0.15;\n" +
                "    float horz_wav_screen_size = 50.0;\n" +
                "    float horz_wav_vert_size = 100.0;\n" +
                "    float dotted_noise_strength = 0.2;\n" +
                "    float horz_dist_strength = 1.0 / 115.0;\n" +
                " \n" +
                "    vec2 uv = textureCoordinate;\n" +
                "    vec2 uv_org = vec2(uv);\n" +
                "\n" +
                "    float x=uv.x;\n" +
                "    float y=uv.y;\n" +
                "\n" +
                "    float time360 = mod(progress, 360.0);\n" +
                "    float time216 = floor(time360*0.6);\n" +
                "\n" +
                "    float rand1 = rand(vec2(time360,time360));\n" +
                "    float rand2 = rand(vec2(time360,rand1));\n" +
                "\n" +
                "    float rand1xy = rand(vec2(rand1*x,rand2*y));\n" +
                "    float rand2xy = rand(vec2(rand1*y,rand2*x));\n" +
                "  \n" +
                "    float rand1x = rand(vec2(rand1*x,rand2));\n" +
                "    float rand1y = rand(vec2(rand1*y,rand2));\n" +
                "    float rand2y = rand(vec2(rand1y,rand1y));\n" +
                "        \n" +
                "    x=uv.x-rand1*rand2*horz_wav_strength*exp(-pow((y-rand1)*horz_wav_vert_size,2.0)/horz_wav_screen_size);\n" +
                "    y=uv.y;\n" +
                "        \n" +
                "    uv.x=x;\n" +
                "    uv.y=y;\n" +
                "\n" +
                "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
                "    if (((rand2y/100.0>rand1y))) {\n" +
                "        if ((rand2xy<dotted_noise_strength)) {\n" +
                "            gl_FragColor = vec4(rand1xy, rand1xy, rand1xy,0.0);\n" +
                "        }\n" +
                "    }\n" +
                "    else {\n" +
                "        uv.x = uv.x + rand1y * horz_dist_strength * sin(y*3.141);\n" +
                "        gl_FragColor = texture2D(inputImageTexture, uv);\n" +
                "    }\n" +
                "\n" +
                "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        // The setFloat calls in onInitialized and setProgress rely on this location, so it is read
        // before either can send a value.
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(progressLoc, progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Keeps the field in step with the uniform so onInitialized sends the latest value.
        setFloat(progressLoc, progress);
    }
}
