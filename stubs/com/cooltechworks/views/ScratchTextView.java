// Stand-in for the cooltechworks scratch view library's ScratchTextView (not served here): a
// TextView whose text lies under a grey scratch layer. The layer is a grid of cells; a finger
// clears the cells around each point it touches. Once half of the cells are cleared the text is
// revealed and the listener hears onRevealed once.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);
        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    private static final int CELLS = 10;
    private final Paint layer = new Paint();
    private final boolean[][] cleared = new boolean[CELLS][CELLS];
    private int clearedCount;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layer.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    public boolean isRevealed() {
        return revealed;
    }

    /** Clears the whole layer without telling the listener. */
    public void reveal() {
        revealed = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0)
            return true;
        int column = (int) (event.getX() * CELLS / getWidth());
        int row = (int) (event.getY() * CELLS / getHeight());
        int before = clearedCount;
        for (int r = Math.max(0, row - 1); r <= Math.min(CELLS - 1, row + 1); r++) {
            for (int c = Math.max(0, column - 1); c <= Math.min(CELLS - 1, column + 1); c++) {
                if (!cleared[r][c]) {
                    cleared[r][c] = true;
                    clearedCount++;
                }
            }
        }
        if (clearedCount == before)
            return true;
        invalidate();
        // This stub counts the percent on each touch from a 10 by 10 grid, while the library's
        // ScratchTextView measures the cleared pixels of its scratch bitmap in a background task.
        float percent = clearedCount / (float) (CELLS * CELLS);
        if (revealListener != null)
            revealListener.onRevealPercentChangedListener(this, percent);
        if (percent >= 0.5f) {
            revealed = true;
            if (revealListener != null)
                revealListener.onRevealed(this);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed)
            return;
        float cellWidth = getWidth() / (float) CELLS, cellHeight = getHeight() / (float) CELLS;
        for (int r = 0; r < CELLS; r++)
            for (int c = 0; c < CELLS; c++)
                if (!cleared[r][c])
                    canvas.drawRect(c * cellWidth, r * cellHeight, (c + 1) * cellWidth, (r + 1) * cellHeight, layer);
    }
}
