/*
 * Renders a triangle mosaic: the fragment shader cuts the image into cells that are square in
 * pixels and splits each cell along both diagonals into four triangles. Each triangle is filled
 * with the average of three samples: the two cell corners on its outer edge and the cell centre.
 * Uniform locations are looked up in onInit. onInitialized then re-sends the stored progress, so a
 * value set before the program existed still reaches the shader. onOutputSizeChanged supplies the
 * size that keeps the cells square.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

public class FBOGPUImageTriangleFilter extends FBOGPUImageFilter {

    /**
     * Shader uniform handles; they hold 0 until onInit fills them from the compiled program.
     */
    private int progressLoc, inputSizeLoc;
    /**
     * Default cell size: (66 + 15) / 1000 = 0.081 of the texture width, about 87 pixels on a
     * 1080-wide output.
     */
    private float progress = 66;

    public FBOGPUImageTriangleFilter() {
        // Cell height is the width scaled by inputSize.x / inputSize.y. At 1080x1920 with progress
        // 66 this gives 0.081 * 1080 / 1920 = 0.0455625, which is 87.48 pixels, the same as the
        // width. x2 and y2 are clamped to 1.0 so the partial last cell samples inside the texture.
        // Local (x, y) runs from 0 to 1 within a cell. A pixel lying exactly on a diagonal fails
        // the first three strict tests and takes the last branch.
        super("" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}",
            "" +
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp vec2 inputSize;\n" +
            "uniform highp float progress;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    float cell_size = (progress + 15.0)/1000.0;\n" +
            "    // CALCULATE EDGES OF CURRENT CELL\n" +
            "    //    At 0.0 just do a pass-thru\n" +
            "\n" +
            "    // Position of current pixel\n" +
            "    vec2 xy;\n" +
            "    xy.x = textureCoordinate[0];\n" +
            "    xy.y = textureCoordinate[1];\n" +
            "\n" +
            "\n" +
            "    // Left and right of tile\n" +
            "    float CellWidth = cell_size;\n" +
            "    float CellHeight = cell_size;\n" +
            "\n" +
            "    CellHeight = cell_size * inputSize.x / inputSize.y;\n" +
            "\n" +
            "    float x1 = floor(xy.x / CellWidth)*CellWidth;\n" +
            "    float x2 = clamp((ceil(xy.x / CellWidth)*CellWidth), 0.0, 1.0);\n" +
            "    // Top and bottom of tile\n" +
            "    float y1 = floor(xy.y / CellHeight)*CellHeight;\n" +
            "    float y2 = clamp((ceil(xy.y / CellHeight)*CellHeight), 0.0, 1.0);\n" +
            "\n" +
            "    // get the normalized local coords in the cell\n" +
            "    float x = (xy.x-x1) / CellWidth;\n" +
            "    float y = (xy.y-y1) / CellHeight;\n" +
            "    vec4 avgClr = vec4(0.0);\n" +
            "\n" +
            "    // if above the B2T center line and below the T2B center line...\n" +
            "    if ((x > y)&&(x < 1.0 - y))    {\n" +
            "        // Average bottom left, bottom right, center\n" +
            "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y1));\n" +
            "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y1));\n" +
            "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y1+(CellHeight/2.0)));    // Average the averages + centre\n" +
            "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
            "    }\n" +
            "    else if ((x < y)&&(x < 1.0 - y))    {\n" +
            "        // Average bottom left, top left, center\n" +
            "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y1));\n" +
            "        vec4 avgR = texture2D(inputImageTexture, vec2(x1, y2));\n" +
            "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y1+(CellHeight/2.0)));    // Average the averages + centre\n" +
            "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
            "    }\n" +
            "    else if ((x > 1.0 - y)&&(x < y))    {\n" +
            "        // Average top left, top right, center\n" +
            "        vec4 avgL = texture2D(inputImageTexture, vec2(x1, y2));\n" +
            "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y2));\n" +
            "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y1+(CellHeight/2.0)));    // Average the averages + centre\n" +
            "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
            "        //avgClr = vec4(0.0,1.0,0.0,1.0);\n" +
            "    }\n" +
            "    else    {\n" +
            "        // Average top right, bottom right, center\n" +
            "        vec4 avgL = texture2D(inputImageTexture, vec2(x2, y1));\n" +
            "        vec4 avgR = texture2D(inputImageTexture, vec2(x2, y2));\n" +
            "        vec4 avgC = texture2D(inputImageTexture, vec2(x1+(CellWidth/2.0), y1+(CellHeight/2.0)));    // Average the averages + centre\n" +
            "        avgClr = (avgL+avgR+avgC) / 3.0;\n" +
            "        //avgClr = vec4(0.0,0.0,1.0,1.0);\n" +
            "    }\n" +
            "\n" +
            "    gl_FragColor = avgClr;\n" +
            "}");
    }

    @Override
    public void onInit() {
        // The parent must build the program first, since getProgram() is read right after.
        super.onInit();
        progressLoc = GLES20.glGetUniformLocation(getProgram(), "progress");
        inputSizeLoc = GLES20.glGetUniformLocation(getProgram(), "inputSize");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Re-sends the stored progress now that progressLoc is valid.
        setProgress(progress);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        // Only the ratio of these two values matters to the shader.
        setFloatVec2(inputSizeLoc, new float[] {(float)width, (float)height});
    }

    /**
     * Stores the value as well as uploading it, so onInitialized can re-send it. A larger progress
     * gives larger cells, growing by 0.001 of the texture width per unit.
     */
    public void setProgress(final float progress) {
        this.progress = progress;
        setFloat(progressLoc, progress);
    }
}
