/*
 * Draws the input texture unchanged through a caller-supplied vertex shader. In onInit it also
 * creates its own framebuffer with an RGBA colour texture sized to the current output size. The
 * handles stay -1 until onInit fills them, are added to the inherited mFBO and mFBOTex lists, and
 * are returned by getFBO and getFBOTex. setTime writes the uTime uniform, whose location is looked
 * up from the compiled program.
 */
package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

import javax.microedition.khronos.opengles.GL10;

public class FBOGPUImageDummyFilter extends FBOGPUImageFilter {

    private int timeLocation;
    /**
     * Length-one arrays because glGenFramebuffers and glGenTextures write into an array. getFBO
     * and getFBOTex return -1 until onInit has run.
     */
    private int[] fbo = { -1 };
    private int[] fboTex = { -1 };

    /**
     * Vertex shader source a caller can pass to the constructor. It applies a fixed 2x2 matrix to
     * both position and texture coordinates and divides them by a fixed vec2, then applies * 2 - 1
     * to the position only.
     */
    public static final String ASD = "attribute vec4 position;\n" + "attribute vec4 inputTextureCoordinate;\n" + " \n" +
            "varying vec2 textureCoordinate;\n" + " \n" + "void main()\n" + "{\n" +
            "    mat2 imageRotation = mat2(0.95, -0.30, 0.30, 0.95);\n" +
            "    gl_Position = vec4(imageRotation * position.xy / vec2(37.,66.) * 2.0 - 1.0, 0.0, 1.0);\n" +
            "    textureCoordinate = imageRotation * inputTextureCoordinate.xy / vec2(37.,66.);\n" + "}";

    public FBOGPUImageDummyFilter(String vertexShader) {
        super(vertexShader, " precision highp float; \n" + "varying highp vec2 textureCoordinate;\n" +
                " \n" + "uniform sampler2D inputImageTexture;\n" + " \n" + "void main()\n" + "{\n" +
                "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" + "}");
    }

    public int getFBO() {
        return fbo[0];
    }

    public int getFBOTex() {
        return fboTex[0];
    }

    @Override
    public void onInit() {
        super.onInit();
        // glGetUniformLocation returns -1 when neither shader declares uTime, and OpenGL ES
        // ignores uniform writes to location -1.
        timeLocation = GLES20.glGetUniformLocation(getProgram(), "uTime");
        // Offscreen target: a framebuffer with an RGBA texture of the output size as its color attachment
        GLES20.glGenFramebuffers(1, fbo, 0);
        GLES20.glGenTextures(1, fboTex, 0);
        mFBO.add(fbo[0]);
        mFBOTex.add(fboTex[0]);

        GLES20.glBindTexture(GL10.GL_TEXTURE_2D, fboTex[0]);
        // Storage is allocated with null data at getOutputWidth() x getOutputHeight() as read at
        // this moment; nothing here reallocates it if the output size changes later.
        GLES20.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, getOutputWidth(), getOutputHeight(), 0, GL10.GL_RGBA,
                GL10.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);

        // Leaves this framebuffer bound when onInit returns, so later drawing goes into fboTex
        // until another framebuffer is bound.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                fboTex[0], 0);
    }

    public void setTime(float time) {
        // Writes through the location found in onInit, so calling this earlier uses the field's
        // initial 0.
        setFloat(timeLocation, time);
    }
}
