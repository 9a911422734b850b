/*
 * Builds a filter group from three vertex and fragment shader pairs, adding one plain filter per
 * pair in argument order after calling the parent with null in place of a filter list.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageThreePassFilter extends GPUImageFilterGroup {


    public GPUImageThreePassFilter(String vertexShader1, String fragmentShader1,String vertexShader2, String fragmentShader2,String vertexShader3, String fragmentShader3) {
        super(null);
        addFilter(new GPUImageFilter(vertexShader1,fragmentShader1));
        addFilter(new GPUImageFilter(vertexShader2,fragmentShader2));
        addFilter(new GPUImageFilter(vertexShader3,fragmentShader3));
    }

}
