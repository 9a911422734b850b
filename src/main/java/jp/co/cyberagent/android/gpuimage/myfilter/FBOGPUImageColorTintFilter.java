/*
 * Tints the image with a four-colour gradient. The fragment shader rotates each coordinate about
 * the centre and weights red, green, blue and white corner colours by their closeness to the
 * rotated point. It then rescales the blend so its channel mean matches the source pixel's.
 * progress sets the rotation: its uniform location is read in onInit, the stored value is sent in
 * onInitialized, and setProgress stores and sends new values.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageColorTintFilter extends FBOGPUImageFilter {

    /**
     * The default 77 is a rotation of 0.77 turns, about 277 degrees. The shader passes progress /
     * 100 + 0.5 and then subtracts pi, so the half-turn cancels, and 100 is one full turn, the
     * same as 0.
     */
    private float progress = 77f;
    private int progressLoc;

    public FBOGPUImageColorTintFilter() {
        // Each corner weight is max(1 - distance, 0), with red at (0,0), green at (1,0), blue at
        // (0,1) and white at (1,1). At the centre every distance is about 0.707, so all four weigh
        // about 0.293 and the blend is their plain average, grey 0.5. Multiplying by luma1 / luma2
        // keeps the mean of r, g, b equal to the source's, so a black pixel stays black, and alpha
        // ends up equal to the source alpha.
        super(NO_FILTER_VERTEX_SHADER, "precision highp float;\n" +
                "\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform float progress;\n" +
                "\n" +
                "const float pi = 3.1415926535897932384626433832795;\n" +
                "\n" +
                "const vec4 color1 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
                "\n" +
                "const vec4 color2 = vec4(0.0, 1.0, 0.0, 1.0);\n" +
                "\n" +
                "const vec4 color3 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
                "\n" +
                "const vec4 color4 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                "\n" +
                "vec2 rotatePointNorm(vec2 pt, float rot) {\n" +
                "    vec2 returnMe = pt;\n" +
                "\n" +
                "    float r = distance(vec2(0.50), returnMe);\n" +
                "    float a = atan((returnMe.y-0.5),(returnMe.x-0.5));\n" +
                "\n" +
                "    returnMe.x = r * cos(a + 2.0 * pi * rot - pi) + 0.5;\n" +
                "    returnMe.y = r * sin(a + 2.0 * pi * rot - pi) + 0.5;\n" +
                "\n" +
                "    return returnMe;\n" +
                "}\n" +
                "\n" +
                "void main() {\n" +
                "    vec2        pt = textureCoordinate;\n" +
                "    vec4        srcPixel = texture2D(inputImageTexture,pt);\n" +
                "    vec4        dist = vec4(0.0);\n" +
                "    float rotationAngle = progress/100.0;\n" +
                "    pt = rotatePointNorm(pt,rotationAngle+0.5);\n" +
                "    dist.r = max(1.0-distance(vec2(0.0,0.0),pt),0.0);\n" +
                "    dist.g = max(1.0-distance(vec2(1.0,0.0),pt),0.0);\n" +
                "    dist.b = max(1.0-distance(vec2(0.0,1.0),pt),0.0);\n" +
                "    dist.a = max(1.0-distance(vec2(1.0,1.0),pt),0.0);\n" +
                "\n" +
                "    float       luma1 = (srcPixel.r+srcPixel.g+srcPixel.b)/3.0;\n" +
                "    vec4        resultPixel = (color1 * dist.r + color2 * dist.g + color3 * dist.b + color4 * dist.a) / (dist.r + dist.g + dist.b + dist.a);\n" +
                "    float       luma2 = (resultPixel.r+resultPixel.g+resultPixel.b)/3.0;\n" +
                "    resultPixel.rgb *= luma1 / luma2;\n" +
                "    resultPixel.a *= srcPixel.a;\n" +
                "\n" +
                "    gl_FragColor = resultPixel;\n" +
                "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        // Both onInitialized and setProgress write through this location, so the lookup must come
        // first.
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(progressLoc, progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Stores the value as well, so a later onInitialized resends it rather than the default
        // 77.
        setFloat(progressLoc, progress);
    }
}
