package jp.co.cyberagent.android.gpuimage.myfilter;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A GPUImageFilter that may draw through framebuffers of its own: subclasses add the framebuffers
 * and textures they create to mFBO and mFBOTex, and this class deletes them when the filter is
 * destroyed.
 */
public class FBOGPUImageFilter extends GPUImageFilter {

    protected List<Integer> mFBO = new ArrayList<>();
    protected List<Integer> mFBOTex = new ArrayList<>();

    public FBOGPUImageFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onDestroy() {
        for (int fbo : mFBO) {
            GLES20.glDeleteFramebuffers(1, new int[]{fbo}, 0);
        }
        for (int texture : mFBOTex) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        mFBO.clear();
        mFBOTex.clear();
        super.onDestroy();
    }
}
