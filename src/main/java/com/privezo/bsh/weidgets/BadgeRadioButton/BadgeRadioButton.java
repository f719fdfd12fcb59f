/*
 * Draws a tab button's number badge on top of the normal radio button rendering. setBadgeNumber
 * stores the number and invalidates. onDraw then paints a red rounded rectangle with the white
 * number centred in it. The badge is placed from the current width, top padding and top drawable.
 */
package com.privezo.bsh.weidgets.BadgeRadioButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A tab button that draws a red number badge at the top right of its top drawable.
 */
public class BadgeRadioButton extends AppCompatRadioButton {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badge = new RectF();
    /** The number shown; -1 hides the badge. */
    private int badgeNumber = -1;

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        // Ten pixels per density unit, so the badge ignores the user's font scale.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the number in the badge; -1 hides it.
     */
    public void setBadgeNumber(int number) {
        badgeNumber = number;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any negative number hides the badge; zero is still drawn.
        if (badgeNumber < 0) {
            return;
        }
        String text = String.valueOf(badgeNumber);
        float radius = textPaint.getTextSize() * 0.8f;
        // At density 2: size 20, radius 16; text narrower than 16 gives width 32, a circle, while
        // wider text stretches it into a pill.
        float width = Math.max(2 * radius, textPaint.measureText(text) + radius);
        Drawable top = getCompoundDrawables()[1];
        // With a top drawable the centre sits where a horizontally centred drawable ends, e.g.
        // width 200 and drawable 48 give 124; the next line pulls it left to stay inside.
        float cx = top == null ? getWidth() - width / 2 : (getWidth() + top.getBounds().width()) / 2f;
        cx = Math.min(cx, getWidth() - width / 2);
        float cy = getPaddingTop() + radius;
        badge.set(cx - width / 2, cy - radius, cx + width / 2, cy + radius);
        canvas.drawRoundRect(badge, radius, radius, badgePaint);
        canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
