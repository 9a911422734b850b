package com.elvalia.maquiagem.layout;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.elvalia.maquiagem.model.Landmark;
import com.elvalia.maquiagem.model.MaquiagemItem;
import com.elvalia.maquiagem.model.MaquiagemModel;

import java.util.List;

import lib.shared.beauty.R;

/**
 * Lets the user move the face landmarks by hand on a ManualLandmarkView. Each released landmark
 * is stored as a MANUAL_UPDATE_LANDMARK item and the makeup of the current mode is applied again
 * over the moved face. Back and apply are handled by the screen's click handler.
 */
public class ManualLandmarkFragment extends Fragment {

    public MaquiagemModel model;
    public List<MaquiagemItem> items;
    public MaquiagemItem.Modes mode;
    public ManualLandmarkView landmarkView;
    /** Set when a landmark was released; the screen refreshes this view after the next render. */
    public boolean needsRefresh;
    /** Set once a landmark was moved. */
    public boolean landmarksEdited;

    public static ManualLandmarkFragment newInstance(MaquiagemModel model, List<MaquiagemItem> items, MaquiagemItem.Modes mode) {
        ManualLandmarkFragment fragment = new ManualLandmarkFragment();
        fragment.model = model;
        fragment.items = items;
        fragment.mode = mode;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final MaqLayoutActivity activity = (MaqLayoutActivity) requireActivity();
        // Rebuilt by the system (e.g. on rotation), the fragment takes what newInstance was given
        // from the restored screen, which refers to it and raises its container again.
        if (model == null) {
            model = new MaquiagemModel();
            model.setMaquiagemView(activity.maquiagemView);
            model.setFace(activity.face);
            items = activity.itemStore.getItems();
            mode = activity.currentMode;
            activity.manualLandmarkFragment = this;
            container.bringToFront();
        }
        MaquiagemView view = model.getMaquiagemView();
        float radius = Math.max(3f, view.originalBitmap.getWidth() / 150f);
        landmarkView = new ManualLandmarkView(activity, view.originalBitmap, model.getFace().getLandmarks(), 1f, radius,
                new RectF(0, 0, view.originalBitmap.getWidth(), view.originalBitmap.getHeight()), view);
        landmarkView.setLandmarkListener(new ManualLandmarkView.LandmarkListener() {
            @Override
            public void onTouchDown(float x, float y) {
            }

            @Override
            public void onLandmarkReleased(Landmark l) {
                MaquiagemItem item = new MaquiagemItem(MaquiagemItem.Modes.MANUAL_UPDATE_LANDMARK);
                item.setLandmark(new Landmark(l.getIndex(), l.getPosition().x, l.getPosition().y));
                activity.itemStore.addItem(item);
                landmarksEdited = true;
                needsRefresh = true;
                activity.selectMode(mode);
            }

            @Override
            public void onLandmarkDragged(float x, float y) {
            }
        });

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        root.addView(landmarkView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(button(activity, R.id.maq_back, R.string.maq_back), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        root.addView(button(activity, R.id.maq_landmark_apply, R.string.maq_apply), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return root;
    }

    private static Button button(final MaqLayoutActivity activity, int id, int text) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.myClickHandler(v);
            }
        });
        return button;
    }

    public void refresh() {
        if (landmarkView != null) {
            landmarkView.invalidate();
        }
    }
}
