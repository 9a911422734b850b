/*
 * Produces a glitching TV look. The fragment shader turns progress into a time value and uses
 * smooth value noise to shift whole rows sideways, sometimes wrapping the image vertically, then
 * samples red, green and blue at different offsets. progress is the only input: its uniform
 * location is fetched in onInit, the stored value is sent in onInitialized, and setProgress stores
 * and sends new values.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageBadTV2Filter extends FBOGPUImageFilter {

    /**
     * The default 0 gives time 35. The shader computes time = mod(progress / 25, 7) + 35, so any
     * progress maps into [35, 42) and the effect repeats every 175 units.
     */
    private float progress = 0f;
    private int progressLoc;

    public FBOGPUImageBadTV2Filter() {
        // glitch = pow(cos(time * 0.5) * 1.2 + 1, 1.2); at time 35, cos(17.5) is about 0.22,
        // giving about 1.33. The displacement nh reads only uv.y (hp has x = 0), so every pixel in
        // a row moves together, plus a per-pixel hash term. The two-argument noise always sums two
        // octaves weighted 0.5 and 0.25, rotating and scaling p by the 1.6/1.2 matrix between
        // them.
        super(NO_FILTER_VERTEX_SHADER, "precision highp float;\n" +
                "\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform float progress;\n" +
                "\n" +
                "float hash(highp vec2 p) {\n" +
                "    float h = dot(p,vec2(127.1,311.7));\n" +
                "    return -1.0 + 2.0*fract(sin(h)*43758.5453123);\n" +
                "}\n" +
                "\n" +
                "float noise(highp vec2 p) {\n" +
                "    highp vec2 i = floor(p);\n" +
                "    highp vec2 f = fract(p);\n" +
                "\n" +
                "    highp vec2 u = f*f*(3.0-2.0*f);\n" +
                "\n" +
                "    return mix(mix(hash( i + vec2(0.0,0.0) ),\n" +
                "                hash( i + vec2(1.0,0.0) ), u.x),\n" +
                "            mix(hash( i + vec2(0.0,1.0) ),\n" +
                "                hash( i + vec2(1.0,1.0) ), u.x), u.y);\n" +
                "}\n" +
                "\n" +
                "float noise(highp vec2 p, int oct) {\n" +
                "    highp mat2 m = mat2( 1.6,  1.2, -1.2,  1.6 );\n" +
                "    float f  = 0.0;\n" +
                "\n" +
                "    for(int i = 1; i < 3; i++){\n" +
                "        float mul = 1.0/pow(2.0, float(i));\n" +
                "        f += mul*noise(p);\n" +
                "        p = m*p;\n" +
                "    }\n" +
                "\n" +
                "    return f;\n" +
                "}\n" +
                "\n" +
                "void main() {\n" +
                "    highp vec2 uv = textureCoordinate;\n" +
                "\n" +
                "    float time = mod(progress/25.0, 7.0) + 35.0;\n" +
                "\n" +
                "    float glitch = pow(cos(time*0.5)*1.2+1.0, 1.2);\n" +
                "\n" +
                "\n" +
                "    if(noise(time+vec2(0, 0))*glitch > 0.62){\n" +
                "        uv.y = mod(uv.y+noise(vec2(time*4.0, 0)), 1.0);\n" +
                "    }\n" +
                "\n" +
                "\n" +
                "    highp vec2 hp = vec2(0.0, uv.y);\n" +
                "    float nh = noise(hp*7.0+time*10.0, 3) * (noise(hp+time*0.3)*0.8);\n" +
                "    nh += noise(hp*100.0+time*10.0, 3)*0.02;\n" +
                "    float rnd = 0.0;\n" +
                "    if(glitch > 0.0){\n" +
                "        rnd = hash(uv);\n" +
                "        if(glitch < 1.0){\n" +
                "            rnd *= glitch;\n" +
                "        }\n" +
                "    }\n" +
                "    nh *= glitch + rnd;\n" +
                "    float r = texture2D(inputImageTexture, uv+vec2(nh, 0.08)*nh).r;\n" +
                "    float g = texture2D(inputImageTexture, uv+vec2(nh-0.07, 0.0)*nh).g;\n" +
                "    float b = texture2D(inputImageTexture, uv+vec2(nh, 0.0)*nh).b;\n" +
                "\n" +
                "    highp vec3 col = vec3(r, g, b);\n" +
                "    gl_FragColor = vec4(col.rgb, 1.0);\n" +
                "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        // The setFloat calls in onInitialized and setProgress use this location, so the lookup
        // must happen first.
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(progressLoc, progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Updates the field as well as the uniform, so the value is sent again from onInitialized.
        setFloat(progressLoc, progress);
    }
}
