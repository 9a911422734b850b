/*
 * Chromatic split filter: the shader reads red at uv + (s, 0), green at uv and blue at uv − (s,
 * 0), where s = |sin(iTime·0.0168)|·0.1 in texture units, and the glitch value is what gets sent
 * as iTime. The value is kept in a field and pushed again from onInitialized, because the uniform
 * location is only looked up in onInit.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.opengl.GLES20;

public class GPUImageGlitchFilter1 extends GPUImageFilter {
	public static final String GLITCH_FRAGMENT_SHADER = "" +
			"varying highp vec2 textureCoordinate;\n" +
			" \n" +
			" uniform sampler2D inputImageTexture;\n" +
			" uniform highp float iTime;\n" +
			" const highp float amount = .1;\n"+
			" const highp float speed = .0168;\n"+
			" \n" +
			" void main()\n" +
			" {\n" +
			"    highp vec2 uv = textureCoordinate;\n"+
			"    highp float s = abs(sin(iTime * speed)) * amount;\n"+
			"\n" +
			"    highp vec4 left = texture2D(inputImageTexture, uv + vec2(s, 0.0));\n"+
			"    highp vec4 middle = texture2D(inputImageTexture, uv);\n"+
			"    highp vec4 right = texture2D(inputImageTexture, uv - vec2(s, 0.0));\n"+
			"\n"+
			"    highp vec3 color = vec3(left.r, middle.g, right.b);\n"+
			"\n"+
			"    color = clamp(color, 0.0, 1.0);\n"+
			"    gl_FragColor = vec4(color, 1.0);\n" +
			" }";
	private float glitch;
	private int glitchLocation;
	public GPUImageGlitchFilter1() {
		// Default 16 gives s = |sin(0.2688)|·0.1 ≈ 0.027, about 2.7% of the texture width.
		this(16.0f);
	}
	public GPUImageGlitchFilter1(float glitch) {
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
