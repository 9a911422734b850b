package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A tone curve with an opacity: the curves of an .acv file are drawn towards the straight line
 * (no change) as the opacity goes from 1 to 0.
 */
public class GPUImageOpacityToneCurveFilter extends GPUImageToneCurveFilter {

    /**
     * The composite, red, green and blue curves at full opacity.
     */
    private PointF[][] curves;
    private float opacity = 1f;

    @Override
    public void setFromCurveFileInputStream(InputStream input) {
        // .acv: version, curve count, then per curve its point count and (output, input) pairs of 0..255
        try (DataInputStream data = new DataInputStream(input)) {
            data.readShort();
            int count = data.readShort();
            PointF[][] read = new PointF[Math.min(count, 4)][];
            for (int curve = 0; curve < count; curve++) {
                PointF[] points = new PointF[data.readShort()];
                for (int i = 0; i < points.length; i++) {
                    float y = data.readShort() / 255f;
                    points[i] = new PointF(data.readShort() / 255f, y);
                }
                if (curve < read.length) {
                    read[curve] = points;
                }
            }
            curves = read;
            setOpacity(opacity);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        if (curves == null || curves.length < 4) {
            return;
        }
        setRgbCompositeControlPoints(towardsLine(curves[0], opacity));
        setRedControlPoints(towardsLine(curves[1], opacity));
        setGreenControlPoints(towardsLine(curves[2], opacity));
        setBlueControlPoints(towardsLine(curves[3], opacity));
    }

    private static PointF[] towardsLine(PointF[] points, float opacity) {
        PointF[] result = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = new PointF(points[i].x, points[i].x + (points[i].y - points[i].x) * opacity);
        }
        return result;
    }
}
