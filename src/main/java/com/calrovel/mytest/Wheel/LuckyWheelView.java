/*
 * Draws a pie wheel from a list of LuckyItem and spins it with a ValueAnimator until a chosen
 * segment sits under a red pointer. The spin and the drawing share only the rotation field. Each
 * animation frame stores a new angle and calls invalidate, and onDraw rebuilds every segment angle
 * from that angle. setRound sets both the number of extra turns and the spin's duration. The
 * listener is told the target index when the animation ends.
 */
package com.calrovel.mytest.Wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.calrovel.mytest.Wheel.Model.LuckyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky wheel: one pie segment per LuckyItem, in its color with its topText, under a fixed
 * pointer at the top. Segment 0 starts centred under the pointer and the rest follow clockwise.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> data = new ArrayList<>();
    /**
     * Defaults to 1; it also sets the duration at one second per turn.
     */
    private int round = 1;
    /**
     * Current wheel angle in degrees, added to every segment's start angle in onDraw; after a spin
     * it stays at the end value, which can exceed 360.
     */
    private float rotation;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        this.data = data;
        invalidate();
    }

    /** Full turns the wheel makes before it stops on the target. */
    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Turns the wheel, animated, until segment index is under the pointer, then tells the listener. */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / data.size();
        // Reducing the old angle mod 360 starts the new spin at the same visible position; since
        // from is below 360 and to is at least round*360, the wheel always turns forward when
        // round is at least 1.
        float from = rotation % 360;
        // Segment i is centred under the pointer when rotation + i*sweep is a multiple of 360;
        // e.g. 4 items, index 1, round 3: sweep 90, to = 1080 + 270 = 1350, and 1350 + 90 = 1440 =
        // 4*360; the % 360 makes index 0 give 0, not 360.
        float to = round * 360 + (360 - index * sweep) % 360;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        // ValueAnimator.setDuration throws on a negative duration, so round must not be negative.
        animator.setDuration(round * 1000L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null)
                    listener.LuckyRoundItemSelected(index);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn, not even the pointer, until data has items, so the sweep below never
        // divides by zero.
        if (data.isEmpty())
            return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The 10% margin on the shorter side leaves room for the pointer, whose base sits
        // radius/10 above the rim.
        float radius = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / data.size();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 8);
        for (int i = 0; i < data.size(); i++) {
            // Subtracting 90 moves angle 0 from the canvas's 3 o'clock to 12 o'clock, and
            // subtracting sweep/2 centres the segment there; e.g. 4 items at rotation 0 draw
            // segment 0 from -135 to -45.
            float start = rotation - 90 - sweep / 2 + i * sweep;
            // One Paint serves segments, labels and pointer, so each draw sets its color just
            // before.
            paint.setColor(data.get(i).color);
            canvas.drawArc(oval, start, sweep, true, paint);
            // The label goes at the segment's mid angle, 70% of the way out; CENTER alignment from
            // the constructor centres it horizontally on that point, with its baseline at that
            // point.
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(Color.BLACK);
            canvas.drawText(data.get(i).topText, cx + (float) Math.cos(middle) * radius * 0.7f,
                    cy + (float) Math.sin(middle) * radius * 0.7f, paint);
        }
        // A triangle radius/5 wide, its base radius/10 above the rim and its tip radius/8 inside
        // the rim, drawn last so it lies over the segments.
        pointer.reset();
        pointer.moveTo(cx - radius / 10, cy - radius - radius / 10);
        pointer.lineTo(cx + radius / 10, cy - radius - radius / 10);
        pointer.lineTo(cx, cy - radius + radius / 8);
        pointer.close();
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
    }
}
