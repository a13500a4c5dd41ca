/*
 * Draws 16-bit little-endian samples as a row of oval-ended bars, one bar a slice of the samples,
 * each as tall as the loudest sample of its slice, sized to the scope view.
 */
package welrovex.livemic.audiotools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

public class SoundBars {
    public static final int BARS = 32;
    private int width;
    private int height;
    private ImageView view;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * width and height are used until the view has a size of its own; the context is not needed.
     */
    public SoundBars(Context context, int width, int height, ImageView view) {
        this.width = width;
        this.height = height;
        this.view = view;
        paint.setColor(Color.GREEN);
    }

    public Bitmap OVALBARS(byte[] pts) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            width = view.getWidth();
            height = view.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int samples = pts.length / 2;
        float barwidth = (float) width / BARS;
        for (int bar = 0; bar < BARS; bar++) {
            int peak = 0;
            for (int i = bar * samples / BARS; i < (bar + 1) * samples / BARS; i++) {
                short sample = (short) ((pts[2 * i] & 0xff) | (pts[2 * i + 1] << 8));
                peak = Math.max(peak, Math.abs(sample));
            }
            float barheight = height * Math.min(1f, (float) peak / Short.MAX_VALUE);
            canvas.drawRoundRect(bar * barwidth + barwidth / 8, (height - barheight) / 2,
                    (bar + 1) * barwidth - barwidth / 8, (height + barheight) / 2,
                    barwidth / 2, barwidth / 2, paint);
        }
        return bitmap;
    }
}
