package common.lib.face.listener;

/** Handed to the renderer with a recording; nothing in the face camera calls back through it. */
public interface RecordCallback {
}
