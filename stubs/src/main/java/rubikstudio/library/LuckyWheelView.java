// Small replacement for the rubikstudio lucky-wheel library.
package rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private List<LuckyItem> items = new ArrayList<LuckyItem>();
    private int turns = 10;
    private LuckyRoundItemSelectedListener listener;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        // The attributes reach only View here; the library reads its own wheel attributes from
        // them.
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    public void setRound(int turns) {
        this.turns = turns;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    // Slice 0 sits under the pointer at the top; slice i is i slices further clockwise.
    public void startLuckyWheelWithTargetIndex(final int index) {
        if (items.isEmpty()) {
            return;
        }
        float sweep = 360f / items.size();
        float target = (360f - (index * sweep) % 360f) % 360f;
        animate().cancel();
        setRotation(getRotation() % 360f);
        animate().rotation(turns * 360f + target)
                .setDuration(4000)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.LuckyRoundItemSelected(index + 1);
                        }
                    }
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (items.isEmpty() || radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextSize(radius / 8f);
        float sweep = 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            float start = -90f - sweep / 2f + i * sweep;
            slicePaint.setColor(item.color);
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            if (item.text != null) {
                double middle = Math.toRadians(start + sweep / 2f);
                float x = cx + (float) Math.cos(middle) * radius * 0.7f;
                float y = cy + (float) Math.sin(middle) * radius * 0.7f
                        - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(item.text, x, y, textPaint);
            }
        }
    }
}
