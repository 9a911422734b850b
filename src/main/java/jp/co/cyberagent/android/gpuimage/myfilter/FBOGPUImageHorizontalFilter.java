/*
 * Smears the image sideways by clamping horizontal sample positions: past a cut-off driven by a
 * progress uniform, one column is repeated. onInit looks up the uniform, and onInitialized uploads
 * the stored progress. setProgress stores a new value and uploads it, so a value set before
 * initialization still applies.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageHorizontalFilter extends FBOGPUImageFilter {
    private float progress = 24;
    private int progressLoc;

    public FBOGPUImageHorizontalFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                HORIZONTAL);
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
     * time = progress/100 sets the cut-off. Below 0.5, x is capped at time+0.5; from 0.5 on, x is
     * floored at time−0.5. At the default 24, every x above 0.74 samples column 0.74. At 80, x
     * below 0.3 samples 0.3. At exactly 50 only x below 0 is clamped, so the image is unchanged.
     */
    private static final String HORIZONTAL ="precision highp float;"+"\n"+
            "uniform highp float progress;"+"\n"+
            "varying highp vec2 textureCoordinate;"+"\n"+
            "uniform sampler2D inputImageTexture;"+"\n"+
            "\n"+
            "void main() {"+"\n"+
            "\n"+
            "    vec2 pixelPos;"+"\n"+
            "    pixelPos.x = textureCoordinate[0];"+"\n"+
            "    pixelPos.y = textureCoordinate[1];"+"\n"+
            "    float time = progress / 100.0;"+"\n"+
            "    "+"\n"+
            "    if (time < 0.5){"+"\n"+
            "        if (pixelPos.x > (time + 0.5))"+"\n"+
            "        {"+"\n"+
            "            pixelPos.x = (time + 0.5);"+"\n"+
            "        }"+"\n"+
            "    } else {"+"\n"+
            "        if (pixelPos.x < (time - 0.5))"+"\n"+
            "        {"+"\n"+
            "            pixelPos.x = (time - 0.5);"+"\n"+
            "        }"+"\n"+
            "    }"+"\n"+
            "    "+"\n"+
            "    gl_FragColor = texture2D(inputImageTexture, pixelPos);"+"\n"+
            "    "+"\n"+
            "    "+"\n"+
            "}";




}
