/*
 * Shifts only the green channel: red and blue are read at the pixel's own coordinate and green at
 * uv + (s, 0), with s = |sin(iTime·0.0168)|·0.3, and the glitch value feeds iTime. The value is
 * kept in a field and re-sent from onInitialized after onInit has looked up the uniform location.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.opengl.GLES20;

public class GPUImageGlitchFilter2 extends GPUImageFilter {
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
			"    highp vec3 color = vec3(left.r, right.g, left.b);\n"+
			"\n"+
			"    color = clamp(color, 0.0, 1.0);\n"+
			"    gl_FragColor = vec4(color, 1.0);\n" +
			" }";
	private float glitch;
	private int glitchLocation;
	public GPUImageGlitchFilter2() {
		// Default 5 gives s = |sin(0.084)|·0.3 ≈ 0.025 of the texture width.
		this(5.0f);
	}
	public GPUImageGlitchFilter2(float glitch) {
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
