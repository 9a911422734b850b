/*
 * Renders an embossed look by treating pixel brightness as a height field and outputting its
 * surface normal as a colour. onInit finds the progress uniform, and onInitialized and setProgress
 * both store and upload it. Progress scales how steep the relief is.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageRelievoFilter extends FBOGPUImageFilter {
    private float progress = 17.0f;
    private int progressLoc;

    public FBOGPUImageRelievoFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                RELIEVO);
    }


    @Override
    public void onInit() {
        super.onInit();
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setProgress(progress);
    }

    public void setProgress(float progress){
        this.progress = progress;
        setFloat(progressLoc,progress);
    }

    /**
     * Height is the mean of r, g and b times progress/220 − 0.48. That factor is about −0.40 at
     * the default 17 and zero near 105.6, where the output goes flat. Beyond that it is positive,
     * which flips which edges look raised. Slopes come from central differences one 1/1024 step
     * either side, whatever the image size. Each normal axis is mapped from −1..1 to 0..1, so flat
     * areas come out (0.5, 0.5, 1.0).
     */
    private static final String RELIEVO = "precision highp float;\n" +
            "\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "uniform highp float progress;\n" +
            "\n" +
            "float sampleHeight(in vec2 coord)\n" +
            "{\n" +
            "    return (progress/220.0-0.48) *\n" +
            "    dot(texture2D(inputImageTexture, coord), vec4(1.0/3.0, 1.0/3.0, 1.0/3.0, 0.0));\n" +
            "}\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    vec2 du = vec2(1.0 / 1024.0, 0.0);\n" +
            "    vec2 dv = vec2(0.0, 1.0 / 1024.0);\n" +
            "\n" +
            "    float h0 = sampleHeight(uv);\n" +
            "    float hpx = sampleHeight(uv + du);\n" +
            "    float hmx = sampleHeight(uv - du);\n" +
            "    float hpy = sampleHeight(uv + dv);\n" +
            "    float hmy = sampleHeight(uv - dv);\n" +
            "\n" +
            "    float dHdU = (hmx - hpx) / (2.0 * du.x);\n" +
            "    float dHdV = (hmy - hpy) / (2.0 * dv.y);\n" +
            "\n" +
            "    vec3 normal = normalize(vec3(dHdU, dHdV, 1.0));\n" +
            "\n" +
            "    gl_FragColor = vec4(0.5 + 0.5 * normal, 1.0);\n" +
            "}";

}
