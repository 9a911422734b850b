/*
 * Splits the frame into a centred box and eight surrounding strips, with edges at progress / 400
 * and 1 - progress / 400. Pixels in the box are copied unchanged. Each strip pixel is a
 * distance-weighted mix of four samples taken on its strip's borders, one of which lies on the box
 * edge. progress is the only uniform: its location is read in onInit, the stored value is sent in
 * onInitialized, and setProgress stores and sends new values.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

/**
 * Blowout filter: stretches the edge pixels of a centered box outwards; the box size follows {@code progress}.
 */
public class FBOGPUImageBlowoutFilter extends FBOGPUImageFilter {

    /**
     * The default 55 puts the edges at 0.1375 and 0.8625. At 0 the edges are 0 and 1, so no pixel
     * falls outside the box and the image passes through unchanged.
     */
    private float progress = 55f;
    private int progressLoc;

    /**
     * The min/max pairs keep the box symmetric for any progress: 300 gives leftEdge 0.75 and
     * rightEdge 0.25, which sort into the same box as progress 100. region holds 0, 1 or 2 per
     * axis for below, inside or above the box. For each strip, the branches rewrite the four real
     * edges to that strip's own rectangle, and insideBox, despite its name, marks pixels outside
     * the central box.
     */
    public FBOGPUImageBlowoutFilter() {
        // Example at progress 55: pixel (0.05, 0.5) is in region (0, 1), so its rectangle is x
        // 0..0.1375, y 0.1375..0.8625. The distances are 0.05, 0.0875, 0.3625 and 0.3625, summing
        // to 0.8625, which is the rectangle's width plus height. The colour is (0.0875 * left +
        // 0.05 * right + 0.3625 * bottom + 0.3625 * top) / 0.8625, so a pixel near a border leans
        // on that border's sample.
        super(NO_FILTER_VERTEX_SHADER, "precision highp float;\n" +
                "\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform float progress;\n" +
                "\n" +
                "void main() {\n" +
                "    float       leftEdge = progress/400.0;\n" +
                "    float       rightEdge = 1.0-progress/400.0;\n" +
                "    float       bottomEdge = 1.0-progress/400.0;\n" +
                "    float       topEdge = progress/400.0;\n" +
                "    vec4        outputPixelColor;\n" +
                "    float       realLeftEdge = (leftEdge < rightEdge) ? leftEdge : rightEdge;\n" +
                "    float       realRightEdge = (leftEdge > rightEdge) ? leftEdge : rightEdge;\n" +
                "\n" +
                "    float       realBottomEdge = (bottomEdge < topEdge) ? bottomEdge : topEdge;\n" +
                "    float       realTopEdge = (bottomEdge > topEdge) ? bottomEdge : topEdge;\n" +
                "\n" +
                "    vec2        sampleCoord = textureCoordinate;\n" +
                "\n" +
                "    bool        insideBox = false;\n" +
                "\n" +
                "    vec2        region = vec2(0.0,0.0);\n" +
                "\n" +
                "    if (sampleCoord.x < realLeftEdge) {\n" +
                "        region.x = 0.0;\n" +
                "    } else if (sampleCoord.x > realRightEdge) {\n" +
                "        region.x = 2.0;\n" +
                "    } else {\n" +
                "        region.x = 1.0;\n" +
                "    }\n" +
                "\n" +
                "    if (sampleCoord.y < realBottomEdge) {\n" +
                "        region.y = 0.0;\n" +
                "    } else if (sampleCoord.y > realTopEdge)   {\n" +
                "        region.y = 2.0;\n" +
                "    } else {\n" +
                "        region.y = 1.0;\n" +
                "    }\n" +
                "\n" +
                "    if ((region.x == 0.0) && (region.y == 0.0)) {\n" +
                "        insideBox = true;\n" +
                "        realRightEdge = realLeftEdge;\n" +
                "        realLeftEdge = 0.0;\n" +
                "        realTopEdge = realBottomEdge;\n" +
                "        realBottomEdge = 0.0;\n" +
                "    } else if ((region.x == 1.0) && (region.y == 0.0))    {\n" +
                "        insideBox = true;\n" +
                "        realTopEdge = realBottomEdge;\n" +
                "        realBottomEdge = 0.0;\n" +
                "    } else if ((region.x == 2.0) && (region.y == 0.0))    {\n" +
                "        insideBox = true;\n" +
                "        realLeftEdge = realRightEdge;\n" +
                "        realRightEdge = 1.0;\n" +
                "        realTopEdge = realBottomEdge;\n" +
                "        realBottomEdge = 0.0;\n" +
                "    } else if ((region.x == 0.0) && (region.y == 1.0))    {\n" +
                "        insideBox = true;\n" +
                "        realRightEdge = realLeftEdge;\n" +
                "        realLeftEdge = 0.0;\n" +
                "    } else if ((region.x == 2.0) && (region.y == 1.0))    {\n" +
                "        insideBox = true;\n" +
                "        realLeftEdge = realRightEdge;\n" +
                "        realRightEdge = 1.0;\n" +
                "    } else if ((region.x == 0.0) && (region.y == 2.0))    {\n" +
                "        insideBox = true;\n" +
                "        realRightEdge = realLeftEdge;\n" +
                "        realLeftEdge = 0.0;\n" +
                "        realBottomEdge = realTopEdge;\n" +
                "        realTopEdge = 1.0;\n" +
                "    } else if ((region.x == 1.0) && (region.y == 2.0))    {\n" +
                "        insideBox = true;\n" +
                "        realBottomEdge = realTopEdge;\n" +
                "        realTopEdge = 1.0;\n" +
                "    } else if ((region.x == 2.0) && (region.y == 2.0))    {\n" +
                "        insideBox = true;\n" +
                "        realLeftEdge = realRightEdge;\n" +
                "        realRightEdge = 1.0;\n" +
                "        realBottomEdge = realTopEdge;\n" +
                "        realTopEdge = 1.0;\n" +
                "    }\n" +
                "\n" +
                "    if (insideBox)  {\n" +
                "\n" +
                "        float   leftDistance = sampleCoord.x - realLeftEdge;\n" +
                "        float   rightDistance = realRightEdge - sampleCoord.x;\n" +
                "        float   bottomDistance = sampleCoord.y - realBottomEdge;\n" +
                "        float   topDistance = realTopEdge - sampleCoord.y;\n" +
                "        float   totalDistance = (leftDistance + rightDistance + bottomDistance + topDistance);\n" +
                "\n" +
                "        vec4    leftPixel = texture2D(inputImageTexture, vec2(realLeftEdge, sampleCoord.y));\n" +
                "        vec4    rightPixel = texture2D(inputImageTexture, vec2(realRightEdge, sampleCoord.y));\n" +
                "        vec4    bottomPixel = texture2D(inputImageTexture, vec2(sampleCoord.x, realBottomEdge));\n" +
                "        vec4    topPixel = texture2D(inputImageTexture, vec2(sampleCoord.x, realTopEdge));\n" +
                "\n" +
                "        outputPixelColor = (rightDistance * leftPixel + leftDistance * rightPixel + topDistance * bottomPixel + bottomDistance * topPixel) / totalDistance;\n" +
                "    } else    {\n" +
                "        outputPixelColor = texture2D(inputImageTexture, sampleCoord);\n" +
                "    }\n" +
                "\n" +
                "    gl_FragColor = outputPixelColor;\n" +
                "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        // Both onInitialized and setProgress write through this location, so it is looked up here
        // first.
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Pushes the stored value, 55 unless setProgress ran earlier, once setup is done.
        setFloat(progressLoc, progress);
    }


    public void setProgress(float progress) {
        this.progress = progress;
        // Stores the value too, so it is not lost if the uniform is sent again on initialization.
        setFloat(progressLoc, progress);
    }
}
