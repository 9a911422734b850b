/*
 * Splits the image into three vertical bands, each flipping between the original colours and their
 * inverse (1 − rgb, alpha kept) at its own rate of a progress value. onInit looks up the uniform,
 * and onInitialized uploads the stored progress. setProgress stores and uploads a new value, so
 * one set before initialization still takes effect.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageNegativeFilter extends FBOGPUImageFilter {
    private float progress = 88f;
    private int progressLoc;


    public FBOGPUImageNegativeFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                NEGATIVE);
    }


    @Override
    public void onInit() {
        super.onInit();
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(progressLoc, progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        setFloat(progressLoc, progress);
    }

    /**
     * With t = progress/30, the left band (x < 0.33) takes mod(4t,2) and inverts at or below 1.
     * The middle band (below 0.66) takes mod(5t,3) and inverts above 2. The right band takes
     * mod(6t,2) and inverts at or below 1. At the default 88, t ≈ 2.933. Left gives 11.73 mod 2 ≈
     * 1.73, so the original shows. Middle gives 14.67 mod 3 ≈ 2.67, so it is inverted. Right gives
     * 17.6 mod 2 = 1.6, so the original shows.
     */
    private static final String NEGATIVE = "precision highp float;\n" +
            "\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "uniform highp float progress;\n" +
            "\n" +
            "void main() {\n" +
            "    highp vec2 uv = textureCoordinate;\n" +
            "    float t = progress/30.0;\n" +
            "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float alpha = textureColor.w;\n" +
            "    highp vec3 txt = 1.0 - textureColor.rgb;\n" +
            "    if (uv.x<.33) {\n" +
            "        t = mod(4.*t,2.);        // left: for reference, slow time-alterning\n" +
            "        if (t > 1.){\n" +
            "            gl_FragColor = textureColor;\n" +
            "        } else {\n" +
            "            gl_FragColor = vec4(txt, alpha);\n" +
            "        }\n" +
            "    } else {\n" +
            "\n" +
            "        if (uv.x<.66) {\n" +
            "            t =  mod(5.*t,3.);\n" +
            "            if (t > 2.){\n" +
            "                gl_FragColor = vec4(txt, alpha);\n" +
            "            } else{\n" +
            "                gl_FragColor = textureColor;\n" +
            "            }\n" +
            "        } else {                // right: time-dithering without gamma\n" +
            "            t =  mod(6.*t,2.);\n" +
            "            if (t > 1.){\n" +
            "                gl_FragColor = textureColor;\n" +
            "            } else {\n" +
            "                gl_FragColor = vec4(txt, alpha);\n" +
            "            }\n" +
            "\n" +
            "        }\n" +
            "    }\n" +
            "}";

}
