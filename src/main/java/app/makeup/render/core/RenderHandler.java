/*
 * Collects the makeup items to draw and runs each render as a task on the render thread's looper.
 * Every method that touches shared state is synchronized on this handler: the two item lists, the
 * stored face and the screen handler. The screen thread calls add, remove and the reset methods
 * while a posted task reads a snapshot. The order resetAll, the apply calls, then finishReset
 * fills the base list. Later apply calls go to updates until resetUpdates or a new reset clears
 * them.
 */
package app.makeup.render.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.elvalia.maquiagem.model.Face;
import com.elvalia.maquiagem.model.MaquiagemItem;
import com.elvalia.maquiagem.model.MaquiagemModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The makeup renderer's inbox. The screen hands it the items to draw (apply*): during a reset
 * (resetAll .. finishReset) they form the base, after it the updates, which resetUpdates drops.
 * render draws the photo with base and updates on the render thread and tells the screen's
 * handler (message 101) when the picture is ready.
 */
public class RenderHandler extends Handler {

    public RenderThread thread;
    /**
     * Items added while resetting is set; resetUpdates keeps them, while resetAll and resetMakeup
     * clear them.
     */
    public final List<MaquiagemModel> base = new ArrayList<>();
    public final List<MaquiagemModel> updates = new ArrayList<>();
    /**
     * Chooses the list that add appends to; it is set only by resetAll and cleared by finishReset.
     */
    public boolean resetting;
    public boolean acneMode;
    public boolean mouthOpen;
    /**
     * Face for models that carry none; it is replaced by the face of each model passed to add or
     * prepareFace that has one.
     */
    public Face face;
    public Handler screen;

    public RenderHandler(Looper looper, RenderThread thread) {
        super(looper);
        this.thread = thread;
    }

    /**
     * Each call appends, so applying the same mode twice leaves two entries, and draw paints both
     * in sort order until remove or a reset drops them.
     */
    public synchronized void add(MaquiagemModel model) {
        if (model.getFace() != null) {
            face = model.getFace();
        }
        (resetting ? base : updates).add(model);
    }

    /**
     * Drops every model of this mode from both lists; models without an item are kept.
     */
    public synchronized void remove(MaquiagemItem.Modes mode) {
        for (List<MaquiagemModel> list : new List[]{base, updates}) {
            for (Iterator<MaquiagemModel> it = list.iterator(); it.hasNext(); ) {
                MaquiagemItem item = it.next().getItem();
                if (item != null && item.getMode() == mode) {
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // looping.
                    it.remove();
                }
            }
        }
    }

    /**
     * A copy, so the render thread can draw from it while the screen keeps adding; base comes
     * before updates, and draw's stable sort keeps that order for items that compare equal.
     */
    public synchronized List<MaquiagemModel> snapshot() {
        List<MaquiagemModel> all = new ArrayList<>(base);
        all.addAll(updates);
        return all;
    }

    public void applyLipColor(MaquiagemModel model) { add(model); }
    public void applyFaceBaseColor(MaquiagemModel model) { add(model); }
    public void applyBlush(MaquiagemModel model) { add(model); }
    public void applyToothColor(MaquiagemModel model) { add(model); }
    public void applyFaceSlim(MaquiagemModel model) { add(model); }
    public void applyEyeBag(MaquiagemModel model) { add(model); }
    public void applyEyelash(MaquiagemModel model) { add(model); }
    public void applyEyeline(MaquiagemModel model) { add(model); }
    public void applyEyebrow(MaquiagemModel model) { add(model); }
    public void applyEyeColor(MaquiagemModel model) { add(model); }
    public void applyEyelid(MaquiagemModel model) { add(model); }
    public void applyContour(MaquiagemModel model) { add(model); }
    public void applyAcne(MaquiagemModel model) { add(model); }
    public void applyEyeBright(MaquiagemModel model) { add(model); }
    public void applyNoseBeauty(MaquiagemModel model) { add(model); }
    public void applyEyeEnlarge(MaquiagemModel model) { add(model); }
    public void applyFaceSmooth(MaquiagemModel model) { add(model); }

    /**
     * Starts a new base: from here until finishReset, every add goes into base.
     */
    public synchronized void resetAll() {
        base.clear();
        updates.clear();
        resetting = true;
    }

    public synchronized void finishReset() {
        resetting = false;
    }

    /**
     * Returns to the state right after the last finishReset.
     */
    public synchronized void resetUpdates() {
        updates.clear();
    }

    public void resetEyebrow() {
        remove(MaquiagemItem.Modes.EYEBROW);
    }

    /**
     * Only records the model's handler; the model's own item is not added back.
     */
    public void resetFaceSlim(MaquiagemModel model) {
        remove(MaquiagemItem.Modes.FACE_SLIM);
        setModel(model);
    }

    /**
     * Unlike resetAll, this leaves resetting unchanged, so adds keep going to whichever list they
     * went to before.
     */
    public synchronized void resetMakeup() {
        base.clear();
        updates.clear();
        acneMode = false;
    }

    public void clearTransforms() {
        remove(MaquiagemItem.Modes.FACE_SLIM);
        remove(MaquiagemItem.Modes.EYE_ENLARGE);
        remove(MaquiagemItem.Modes.NOSE_BEAUTY);
    }

    /**
     * The posted task takes its snapshot when it runs, so items added between this call and the
     * task are drawn too.
     */
    public void clearMakeup(MaquiagemModel model) {
        resetMakeup();
        render(model);
    }

    /**
     * Same as add's face handling, but the item is not queued.
     */
    public synchronized void prepareFace(MaquiagemModel model) {
        if (model.getFace() != null) {
            face = model.getFace();
        }
        setModel(model);
    }

    public void setCosmeticModel(MaquiagemModel model) {
        prepareFace(model);
    }

    public void updateEyeEnlargeFace(MaquiagemModel model) {
        prepareFace(model);
    }

    public void setTransformModel(MaquiagemModel model) {
        setModel(model);
    }

    public void setToneModel(MaquiagemModel model) {
        setModel(model);
    }

    /** Results go to the handler of the latest model that carries one. */
    public synchronized void setModel(MaquiagemModel model) {
        if (model != null && model.getHandler() != null) {
            screen = model.getHandler();
        }
    }

    public void enterAcneMode() {
        acneMode = true;
    }

    /** Moves the face landmark of a MANUAL_UPDATE_LANDMARK item to its stored position. */
    public synchronized void updateLandmarks(MaquiagemModel model) {
        Face target = model.getFace() != null ? model.getFace() : face;
        MaquiagemItem item = model.getItem();
        if (target != null && item != null && item.getLandmark() != null
                && item.getLandmark().getIndex() < target.getLandmarks().size()) {
            target.getLandmarks().get(item.getLandmark().getIndex())
                    .setPosition(item.getLandmark().getPosition().x, item.getLandmark().getPosition().y);
        }
    }

    public synchronized void updateMouthOpen(MaquiagemModel model) {
        if (model.getItem() != null) {
            mouthOpen = model.getItem().isMouthOpen();
        }
    }

    public void applyMouthUpdate(MaquiagemModel model) {
        render(model);
    }

    /** Draws the makeup on the render thread, then sends 101 (true) to the screen. */
    public void render(MaquiagemModel model) {
        setModel(model);
        post(new Runnable() {
            @Override
            public void run() {
                Face current;
                List<MaquiagemModel> models;
                synchronized (RenderHandler.this) {
                    current = face;
                    models = snapshot();
                }
                thread.draw(current, models);
                // Read after drawing, so the result goes to the handler that is current when the
                // frame finishes.
                Handler target = screen;
                if (target != null) {
                    Message.obtain(target, 101, Boolean.TRUE).sendToTarget();
                }
            }
        });
    }

    /**
     * Tasks already due still run, then Looper.loop returns in RenderThread.run, which clears its
     * handler.
     */
    public void sendShutdown() {
        getLooper().quitSafely();
    }

    public void sendSurfaceChanged(int width, int height, MaquiagemModel model) {
        setModel(model);
    }

    /** The picture is shown by MaquiagemView, so the surface itself is not drawn on. */
    public void sendSurfaceCreated(SurfaceHolder holder) {
    }

    public void sendSurfaceDestroyed(SurfaceHolder holder) {
    }
}
