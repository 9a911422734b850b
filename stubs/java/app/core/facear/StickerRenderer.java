// Stand-in for the face camera's native sticker renderer (app.core.facear.StickerRenderer, drawn by
// the native libfilter with OpenGL, which can't run on the JVM). It keeps what it is told to draw:
// the sticker of each slot and the whole-mask frame; nothing is drawn.
package app.core.facear;

import java.util.Map;
import java.util.TreeMap;

public final class StickerRenderer {
    /** The frame file each sticker slot shows. */
    public static final Map<Integer, String> stickers = new TreeMap<>();
    public static String maskFrame;

    private StickerRenderer() {
    }

    public static synchronized void setSticker(int slot, String frameFile, long handle, int[] size,
                                               int pointIndex, boolean rotate, float scale) {
        stickers.put(slot, frameFile);
    }

    public static synchronized void setSticker(int slot, String frameFile, long handle, int[] size,
                                               int x, int y, boolean rotate, float scale) {
        stickers.put(slot, frameFile);
    }

    public static synchronized void removeSticker(int slot) {
        stickers.remove(slot);
    }

    public static synchronized void clearStickers() {
        stickers.clear();
    }

    public static synchronized void setMaskFrame(String frameFile) {
        maskFrame = frameFile;
    }
}
