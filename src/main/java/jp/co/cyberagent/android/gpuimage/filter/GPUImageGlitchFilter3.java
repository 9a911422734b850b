/*
 * Keeps red at the pixel's coordinate and takes green and blue together from uv + (s, 0), with s =
 * |sin(iTime·0.0168)|·0.3 set by the glitch value sent as iTime. The value is held in a field so
 * onInitialized can push it once onInit has found the uniform location, and later setGlitch calls
 * send new values through that same location.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.opengl.GLES20;

public class GPUImageGlitchFilter3 extends GPUImageFilter {
	public static final String GLITCH_FRAGMENT_SHADER = "" +
			"varying highp vec2 textureCoordinate;\n" +
			" \n" +
			" uniform sampler2D inputImageTexture;\n" +
			" uniform highp float iTime;\n" +
			" const highp float amount = .3;\n"+
			" const highp float speed = .0168;\n"+
			" \n" +
			" void main()\n" +
			" {\n" +
			"    highp vec2 uv = textureCoordinate;\n"+
			"    highp float s = abs(sin(iTime * speed)) * amount;\n"+
			"\n" +
			"    highp vec4 left = texture2D(inputImageTexture, uv);\n"+
			"    highp vec4 right = texture2D(inputImageTexture, uv + vec2(s, 0.0));\n"+
			"\n"+
			"    highp vec3 color = vec3(left.r, right.gb);\n"+
			"\n"+
			"    color = clamp(color, 0.0, 1.0);\n"+
			"    gl_FragColor = vec4(color, 1.0);\n" +
			" }";
	private float glitch;
	private int glitchLocation;
	public GPUImageGlitchFilter3() {
		// |sin| repeats every π/0.0168 ≈ 187 units, so glitch values that far apart give the same
		// offset; default 5 gives s ≈ 0.025.
		this(5.0f);
	}
	public GPUImageGlitchFilter3(float glitch) {
		super(NO_FILTER_VERTEX_SHADER, GLITCH_FRAGMENT_SHADER);
		this.glitch=glitch;
	}
	@Override
	public void onInit() {
		super.onInit();
		glitchLocation = GLES20.glGetUniformLocation(getProgram(), "iTime");
	}
	@Override
	public void onInitialized() {
		super.onInitialized();
		setGlitch(glitch);
	}

	public void setGlitch(float glitch) {
		this.glitch = glitch;
		setFloat(glitchLocation, glitch);
	}
}
