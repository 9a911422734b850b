package jp.co.cyberagent.android.gpuimage;

public class CartoonJNI {
	static {
		System.loadLibrary("cartoon");
	}
	private static native String[] jniGetString(int w,int h);

	// Joins the string parts returned by the native library
	public static String getStr(int width,int height){
		String[] strs=jniGetString(width,height);
		// A null array from the native side comes back as null, not as an empty string.
		if(strs==null){
			return null;
		}
		StringBuilder sb=new StringBuilder();
		for(String str:strs){
			sb.append(str);
		}
		return sb.toString();
	}
}
