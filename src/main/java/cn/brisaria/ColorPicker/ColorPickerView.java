/*
 * Draws a hue ring, a centre circle filled with the current colour and a shade bar below, and
 * turns touches into colours reported to an OnColorChangedListener. The constructor fixes all
 * geometry from the given width and height, and onMeasure reports that size unchanged. Down and
 * move touches on the ring pick a hue by angle, which becomes both color and the middle stop of
 * the bar's black-to-white gradient. Touches on the bar then pick a shade along that gradient, and
 * each pick calls invalidate so onDraw repaints.
 */
package cn.brisaria.ColorPicker;

import android.content.Context;
import android.graphics.*;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onRectColorChanged(int color, float posX, float posY);
        void onCircleColorChanged(int color, float posX, float posY);
        void onCenterCircleClick(int color);
    }

    static final int[] circleColors = {Color.RED, Color.MAGENTA, Color.BLUE,
            Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
    int color;
    /**
     * The middle stop holds the last ring hue, or the initial colour; bar touches read it but
     * never write it.
     */
    int[] rectColors = {Color.BLACK, 0, Color.WHITE};
    // ring: r*3/4 to r from (cx, cy); centre circle: r/2
    float cx, cy, r;
    RectF rect;
    /**
     * Must be non-null, because touch handling calls it directly.
     */
    OnColorChangedListener listener;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint circlePaint = new Paint(paint);
    boolean centerDown;

    public ColorPickerView(Context context, int height, int width, int initColor,
            OnColorChangedListener listener) {
        super(context);
        color = rectColors[1] = initColor;
        this.listener = listener;
        // The bar fills the bottom eighth across the full width; rect.right and rect.bottom double
        // as the measured size.
        rect = new RectF(0, height * 7 / 8F, width, height);
        // The ring fits in the top three quarters, e.g. 224x235 gives r = min(224, 176.25) / 2 =
        // 88.125 and centre (112, 88.125).
        r = Math.min(width, height * 3 / 4F) / 2;
        cx = width / 2F;
        cy = r;
        circlePaint.setStyle(Paint.Style.STROKE);
        // A stroke r/4 wide at radius 7r/8 covers exactly the band r*3/4..r that onTouchEvent
        // tests.
        circlePaint.setStrokeWidth(r / 4);
        circlePaint.setShader(new SweepGradient(cx, cy, circleColors, null));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) rect.right, (int) rect.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(cx, cy, r * 7 / 8, circlePaint);
        paint.setShader(null);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, r / 2, paint);
        paint.setShader(new LinearGradient(0, 0, rect.right, 0,
                rectColors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(rect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        double d = Math.hypot(x - cx, y - cy);
        int action = event.getActionMasked();
        // A click needs both press and release inside the centre circle; a press anywhere else
        // clears centerDown.
        if (action == MotionEvent.ACTION_DOWN)
            centerDown = d <= r / 2;
        if (action == MotionEvent.ACTION_UP && centerDown && d <= r / 2)
            listener.onCenterCircleClick(color);
        // Up and all other actions stop here, so a release never changes the colour.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)
            return true;
        if (d >= r * 3 / 4 && d <= r) {
            double turn = Math.atan2(y - cy, x - cx) / (2 * Math.PI);
            // atan2 gives -0.5..0.5 turns and +1 then %1 maps that into [0, 1); screen y points
            // down, so hue runs clockwise like the SweepGradient.
            color = rectColors[1] = interpColor(circleColors, (float) ((turn + 1) % 1));
            invalidate();
            listener.onCircleColorChanged(color, x, y);
        } else if (rect.contains(x, y)) {
            color = interpColor(rectColors, x / rect.right);
            invalidate();
            listener.onRectColorChanged(color, x, y);
        }
        return true;
    }

    public int getColor() {
        return color;
    }

    /**
     * Blends two neighbouring stops channel by channel; unit in [0, 1] spans colors.length - 1
     * equal segments, so colors needs at least two entries.
     */
    static int interpColor(int[] colors, float unit) {
        float p = unit * (colors.length - 1);
        // Clamping makes unit 1 give the last stop rather than index past the end.
        int i = Math.min((int) p, colors.length - 2), c = 0;
        for (int s = 0; s < 32; s += 8) {
            int a = colors[i] >>> s & 255, b = colors[i + 1] >>> s & 255;
            // + binds before <<, so the blended byte, always between a and b, is shifted into
            // place; e.g. magenta to blue at p - i = 0.5 gives red 255 + round(-127.5) = 128.
            c |= a + Math.round((p - i) * (b - a)) << s;
        }
        return c;
    }
}
