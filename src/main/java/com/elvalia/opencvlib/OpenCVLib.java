/*
 * Declares static Java entry points for image routines in the native lsFilter library. The class
 * needs no instance, and the static block loads the library the first time the class is used. Most
 * methods take Android Bitmaps. Methods that return void can only hand back results through the
 * Bitmap or array arguments they are given. createMat returns a long, and initMat,
 * getBitmapByAddress and deleteMat each take a long address. If loading fails, the error is only
 * reported, and a later call to any native method here throws UnsatisfiedLinkError.
 */
package com.elvalia.opencvlib;

import android.graphics.Bitmap;

import com.elvalia.errorreporterlib.LyrebirdErrorReporter;

public class OpenCVLib {

    static {
        // Runs once when the class is initialised. Exceptions and link errors thrown while loading
        // are reported and not rethrown, so the class still initialises.
        try {
            // On Android the name "lsFilter" resolves to the file liblsFilter.so.
            System.loadLibrary("lsFilter");
        } catch (Exception e) {
           // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch clause
           // below to be reported too.
           LyrebirdErrorReporter.INSTANCE.report(e);
        } catch (UnsatisfiedLinkError e) {
           LyrebirdErrorReporter.INSTANCE.report(e);
        }
    }

    /**
     * Takes a long address, the bitmap width and height, and an int array. It returns nothing, so
     * any output lands in colorData.
     */
    public static native void getBitmapByAddress(long address,
                                                 int bmpWidth,
                                                 int bmpHeight,
                                                 int[] colorData);

    /**
     * Reports through its boolean return whether it succeeded; it also takes a path string, an
     * address and an int array.
     */
    public static native boolean initMat(String pathMask, long natveAddress, int[] size);

    public static native boolean checkHairMaskBitmapFillRatio(Bitmap maskBmp, float ratio);

    /**
     * The element types of the returned array are not declared, so callers must cast each element.
     */
    public static native Object[] getContours(Bitmap mask);

    public static native void deleteMat(long address);

    /**
     * Returns the address as a long; it is the only method here that produces such a value.
     */
    public static native long createMat();

    public static native void convertArrayToBitmap(float[][] values, Bitmap bitmap);

    /**
     * START OF FILTERS
     */

    public static native void filterMain(Bitmap bmp);

    /**
     * filterIns1 to filterIns15 all share one shape: a single Bitmap and no return value.
     */
    public static native void filterIns1(Bitmap bmp);

    public static native void filterIns2(Bitmap bmp);

    public static native void filterIns3(Bitmap bmp);

    public static native void filterIns4(Bitmap bmp);

    public static native void filterIns5(Bitmap bmp);

    public static native void filterIns6(Bitmap bmp);

    public static native void filterIns7(Bitmap bmp);

    public static native void filterIns8(Bitmap bmp);

    public static native void filterIns9(Bitmap bmp);

    public static native void filterIns10(Bitmap bmp);

    public static native void filterIns11(Bitmap bmp);

    public static native void filterIns12(Bitmap bmp);

    public static native void filterIns13(Bitmap bmp);

    public static native void filterIns14(Bitmap bmp);

    public static native void filterIns15(Bitmap bmp);

    public static native void filterIns1Reverse(Bitmap bmp);

    public static native void filterNew1(Bitmap bmp);

    public static native void filterNew2(Bitmap bmp);

    public static native void filterNew3(Bitmap bmp);

    public static native void filterNew4(Bitmap bmp);

    public static native void filterNew5(Bitmap bmp);

    public static native void filterPeter(Bitmap bmp);

    public static native void filterCuddy(Bitmap bmp);

    public static native void filterAntonio(Bitmap bmp);

    public static native void filterCross(Bitmap bmp);

    public static native void filterAnne(Bitmap bmp);

    public static native void filterKaren(Bitmap bmp);

    public static native void filterAmber(Bitmap bmp);

    public static native void filterCameron(Bitmap bmp);

    public static native void filterSalomon(Bitmap bmp);

    /**
     * cartoon1 to cartoon3 have the same single-Bitmap, void shape as the filters above.
     */
    public static native void cartoon1(Bitmap bmp);

    public static native void cartoon2(Bitmap bmp);

    public static native void cartoon3(Bitmap bmp);

    /**
     * END OF FILTERS
     */


    public static native void applyAdjustment(Bitmap src, int bright,
                                              int contrast, int saturation,
                                              float tempPos, int tint,
                                              float shadows, float highlights);

    /**
     * Unlike the other blend methods, this one returns a Bitmap instead of only working on its
     * arguments.
     */
    public static native Bitmap applyOverlay(Bitmap src, Bitmap ovelay, int mode);

    /**
     * Takes the output path and format as strings, plus the images and many int and float
     * settings, and returns nothing.
     */
    public static native void saveFullImage(String path,
                                            String format,
                                            Bitmap src,
                                            Bitmap border,
                                            Bitmap ovelay,
                                            int bgColorTop,
                                            int bgColorBottom,
                                            int mode,
                                            int colorFilterId,
                                            int albumId,
                                            int extra,
                                            float fboScale,
                                            int sampling,
                                            int quality);


    /**
     * opacity is a float here, but blendSoftLight below takes an int opacity, so the two callers
     * must pass different types.
     */
    public static native void doubleExposure(Bitmap src,
                                             Bitmap ovelay,
                                             float opacity,
                                             boolean isNegative);
    public static native void blendSoftLight(Bitmap src, Bitmap overlay, int opacity);

    /**
     * The caller's class name is passed into native code as a plain string.
     */
    public static native void alphaBlendEdges(Bitmap input, String callerClassName);
    public static native void saveBitmapToFile(String path, Bitmap bitmap);
    /**
     * The caller must allocate the target Bitmap first, because the method returns nothing.
     */
    public static native void readBitmapFromFile(String path, Bitmap bitmap);

    /**
     * The blur radius is an int here, while the sharpen methods below take a float radius.
     */
    public static native void functionToBlur(Bitmap src, int blurradius);

    /**
     * Returns nothing, so the computed parameters are written into the caller's values array.
     */
    public static native void calculateAutoParameters(Bitmap bitmap, float[] values);

    /**
     * Kernel width and height are passed separately, so the blur need not be square.
     */
    public static native void gaussBlur(Bitmap bitmap, int kernelSizeX, int kernelSizeY);


    /**
     * Takes source, mask and color bitmaps plus three ints, and returns nothing.
     */
    public static native void applyColor4Hair(Bitmap sourceBitmap,
                                              Bitmap maskBitmap,
                                              Bitmap colorBitmap,
                                              int intensity, int param1, int param2);

    public static native int[] getCartoonPath(Bitmap bitmap);
    /**
     * The scaled variant takes the output width and height; the other variant takes only the
     * input.
     */
    public static native int[] getScaledSegmentationBorder(Bitmap input, int outWidth, int outHeight);
    public static native int[] getSegmentationBorder(Bitmap input);



    /**
     * sharpen3 to sharpen6 take a level and a radius, sharpen and sharpen2 take only a radius, and
     * sharpen7 takes separate input and output bitmaps with a strength.
     */
    public static native void sharpen6(Bitmap bitmap, int level, float radius);
    public static native void sharpen5(Bitmap bitmap, int level, float radius);
    public static native void sharpen4(Bitmap bitmap, int level, float radius);
    public static native void sharpen3(Bitmap bitmap, int level, float radius);
    public static native void sharpen2(Bitmap bitmap, float radius);
    public static native void sharpen(Bitmap bitmap, float radius);
    public static native void sharpen7(Bitmap input,Bitmap output, float strength);
    /**
     * Reads input and writes to a separate output Bitmap.
     */
    public static native void denoise(Bitmap input,Bitmap output);


    public static native void keepColorForMagic(Bitmap input, Bitmap output, Bitmap mask);

    public static native void highlight(Bitmap bitmap, float radius);
    public static native void shadows(Bitmap bitmap, float radius);
    /**
     * Takes two bitmaps and a float amount.
     */
    public static native void threshold(Bitmap bitmap, Bitmap bitmap1, float amount);
}
