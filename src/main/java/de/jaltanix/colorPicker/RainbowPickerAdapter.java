/*
 * Supplies a grid adapter with a fixed palette of 120 colors built once in the constructor. The
 * first 96 are six hue ramps of 16 steps each, going red to yellow, green, cyan, blue, magenta and
 * back toward red, followed by a 24-step gray ramp. Each cell is a square ImageView filled with
 * its color and sized by a dimension resource, and a view the grid passes back is reused.
 */
package de.jaltanix.colorPicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elvalia.patternlib.R;

import java.util.ArrayList;
import java.util.List;

public class RainbowPickerAdapter extends BaseAdapter {
    private final Context context;
    int colorGridColumnWidth;
    private final List<Integer> colorList = new ArrayList<>();

    public RainbowPickerAdapter(Context context) {
        this.context = context;
        this.colorGridColumnWidth = (int) context.getResources().getDimension(R.dimen.rainbowColorGridColumnWidth);

        // Steps of 16 give 0, 16 … 240 on rising ramps and 255, 239 … 15 on falling ones, so each
        // ramp has exactly 16 entries and none reaches both 0 and 255.
        for(int i = 0; i <= 255; i += 16) {
            this.colorList.add(Color.rgb(255, i, 0));
        }

        for(int i = 255; i >= 0; i -= 16) {
            this.colorList.add(Color.rgb(i, 255, 0));
        }

        for(int i = 0; i <= 255; i += 16) {
            this.colorList.add(Color.rgb(0, 255, i));
        }

        for(int i = 255; i >= 0; i -= 16) {
            this.colorList.add(Color.rgb(0, i, 255));
        }

        for(int i = 0; i <= 255; i += 16) {
            this.colorList.add(Color.rgb(i, 0, 255));
        }

        for(int i = 255; i >= 0; i -= 16) {
            this.colorList.add(Color.rgb(255, 0, i));
        }

        // Grayscale ramp from white to black
        for(int i = 255; i >= 0; i -= 11) {
            // Step 11 from 255 gives 24 grays, the last being 2 rather than 0.
            this.colorList.add(Color.rgb(i, i, i));
        }

    }

    @Override
    public int getCount() {
        return colorList.size();
    }

    @Override
    public Integer getItem(int i) {
        return colorList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ImageView imageView;
        if(view == null) {

            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(colorGridColumnWidth, colorGridColumnWidth));

        } else {
            imageView = (ImageView) view;
        }

        imageView.setBackgroundColor(colorList.get(i));
        // The view id equals the position, so the index can be read back from the view through
        // getId.
        imageView.setId(i);

        return imageView;
    }
}
