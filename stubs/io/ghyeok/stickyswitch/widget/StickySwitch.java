// Stand-in for the StickySwitch library's io.ghyeok.stickyswitch.widget.StickySwitch: a small
// two-sided switch (LEFT / RIGHT) with a text on each side. A tap moves the knob to the other side;
// a tap and setDirection both tell the OnSelectedChangeListener the new direction and its text.
// It draws a rounded track, the knob on the selected side and the two texts; no animation.
// XML attributes ss_leftText / ss_rightText are read by name when a layout sets them.
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class StickySwitch extends View {
    public enum Direction {
        LEFT,
        RIGHT
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction, String text);
    }

    private static final int TRACK_COLOR = Color.rgb(224, 224, 224);
    private static final int KNOB_LEFT_COLOR = Color.rgb(33, 150, 243);
    private static final int KNOB_RIGHT_COLOR = Color.rgb(244, 67, 54);
    private static final int TEXT_COLOR = Color.DKGRAY;
    private static final int SELECTED_TEXT_COLOR = Color.WHITE;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private Direction direction = Direction.LEFT;
    private String leftText = "";
    private String rightText = "";
    private OnSelectedChangeListener listener;

    public StickySwitch(Context context) {
        this(context, null);
    }

    public StickySwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(TRACK_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        if (attrs != null) {
            leftText = readText(attrs, "ss_leftText", leftText);
            rightText = readText(attrs, "ss_rightText", rightText);
        }
        setClickable(true);
    }

    /** Reads a string attribute by its name, whatever its namespace; a @string reference is resolved. */
    private String readText(AttributeSet attrs, String name, String fallback) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!name.equals(attrs.getAttributeName(i))) {
                continue;
            }
            int resId = attrs.getAttributeResourceValue(i, 0);
            if (resId != 0) {
                return getContext().getString(resId);
            }
            String value = attrs.getAttributeValue(i);
            return value != null ? value : fallback;
        }
        return fallback;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        setDirection(direction, true);
    }

    /** Moves the knob to the given side and tells the listener. There is no animation to skip. */
    public void setDirection(Direction direction, boolean animate) {
        if (direction == null) {
            return;
        }
        // The animate flag is ignored, while the library slides the knob across when it is true.
        this.direction = direction;
        invalidate();
        notifyListener();
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    /** The text of the selected side. */
    public String getText() {
        return direction == Direction.LEFT ? leftText : rightText;
    }

    public void setLeftText(String text) {
        leftText = text != null ? text : "";
        invalidate();
    }

    public void setRightText(String text) {
        rightText = text != null ? text : "";
        invalidate();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onSelectedChange(direction, getText());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        setDirection(direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (120 * density), widthMeasureSpec);
        int height = resolveSize((int) (40 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fixed colours and no side icons here; the library takes its colours and its left and
        // right icons from XML attributes.
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = height / 2f;
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        float half = width / 2f;
        boolean isLeft = direction == Direction.LEFT;
        float knobLeft = isLeft ? left : left + half;
        rect.set(knobLeft, top, knobLeft + half, top + height);
        knobPaint.setColor(isLeft ? KNOB_LEFT_COLOR : KNOB_RIGHT_COLOR);
        canvas.drawRoundRect(rect, radius, radius, knobPaint);

        float baseline = top + height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        textPaint.setColor(isLeft ? SELECTED_TEXT_COLOR : TEXT_COLOR);
        canvas.drawText(leftText, left + half / 2f, baseline, textPaint);
        textPaint.setColor(isLeft ? TEXT_COLOR : SELECTED_TEXT_COLOR);
        canvas.drawText(rightText, left + half + half / 2f, baseline, textPaint);
    }
}
