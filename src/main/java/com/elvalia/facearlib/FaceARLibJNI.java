/*
 * Loads the native "filter" library once, when the class is initialised, and exposes static
 * wrappers that forward their arguments unchanged to native methods that create, initialise, read
 * bytes from and delete objects addressed by long handles. If loading fails, the error is only
 * reported, so any later native call throws UnsatisfiedLinkError.
 */
package com.elvalia.facearlib;

import common.base.crash.CrashReporter;

/* JNI wrapper for native methods */
public class FaceARLibJNI {

    static {
        try {
            System.loadLibrary("filter");
        } catch (UnsatisfiedLinkError e) {
            CrashReporter.report(e);
        }
    }

    public static native boolean jniInitMat(String threadName, long objAddr,
                                                     int[] data);
    public static native long jniCreateMat();
    public static native void jniDeleteMat(long addr);

    public static native int jniGetMatBytes(long objAddr,int datType,int width, int height, byte[] data);

    public static boolean initMat(String threadName, long objAddr, int[] data){
        return jniInitMat(threadName,objAddr,data);
    }

    public static long createMat(){
        return jniCreateMat();
    }
    public static void deleteMat(long addr){
        jniDeleteMat(addr);
    }
    /**
     * The pixels and len arguments land in the native width and height positions, in that order.
     */
    public static int getMatBytes(long objAddr,int datType,int pixels, int len, byte[] bytes){
        return jniGetMatBytes(objAddr,datType,pixels,len,bytes);
    }


}
