/*
 * A TextView that truncates its own text to the max line count, ending at a word boundary with
 * "...". onTextChanged stores the full text and marks a pass as needed, and setMaxLines does the
 * same. onDraw then runs ellipsize, which measures with a StaticLayout at the current width and
 * line spacing, sets the shortened text and tells listeners when the truncated state flips. The
 * settingText flag keeps that internal setText from replacing the stored full text.
 */
package com.lornenex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends TextView {

    private final List<EllipsizeListener> listeners = new ArrayList<>();

    private boolean needsEllipsize;
    private boolean ellipsized;
    /**
     * True only while ellipsize calls setText, so onTextChanged ignores that change.
     */
    private boolean settingText;
    private String fullText;
    private int maxLinesLimit;
    private boolean maxLinesLimitSet;
    private float lineSpacingMultiplier;
    private float lineSpacingExtra;
    private boolean lineSpacingSet;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The width is the view width minus horizontal padding, which is only meaningful after layout;
     * this is why truncation waits for onDraw. Spacing falls back to 1.0 and 0 until
     * setLineSpacing is called.
     */
    private Layout createLayout(String text) {
        return new StaticLayout(
                text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, lineSpacingSet ? lineSpacingMultiplier : 1.0f,
                    lineSpacingSet ? lineSpacingExtra : 0.0f,
                    false);
    }

    private void ellipsize() {
        final int maxLines = getMaxLines();
        String text = fullText;
        boolean changed = false;
        if (maxLines != -1) {
            Layout layout = createLayout(text);
            if (layout.getLineCount() > maxLines) {
                text = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                // Whole trailing words are dropped until the text plus "..." fits. If no space is
                // left, the loop stops and the ellipsis is still added even if it overflows.
                while (createLayout(text + "...").getLineCount() > maxLines) {
                    int lastSpace = text.lastIndexOf(' ');
                    if (lastSpace == -1) {
                        break;
                    }
                    text = text.substring(0, lastSpace);
                }
                text = text + "...";
                changed = true;
            }
        }
        // Skipping an unchanged text avoids a fresh setText and invalidation on every draw.
        if (!text.equals(getText())) {
            settingText = true;
            try {
                setText(text);
            } finally {
                settingText = false;
            }
        }
        needsEllipsize = false;
        // Listeners hear only transitions between truncated and not truncated, not every pass.
        if (changed != ellipsized) {
            ellipsized = changed;
            for (EllipsizeListener listener : listeners) {
                listener.onEllipsizeChanged(changed);
            }
        }
    }

    @Override
    @SuppressLint("Override")
    public int getMaxLines() {
        // -1 means no limit, so ellipsize keeps the full text until setMaxLines has been called.
        return maxLinesLimitSet ? maxLinesLimit : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsEllipsize) {
            // super is called because this class's setEllipsize does nothing; this clears any
            // built-in truncation so it can't compete with ellipsize.
            super.setEllipsize(null);
            ellipsize();
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        if (!settingText) {
            fullText = text.toString();
            needsEllipsize = true;
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Ignored; truncation is done by ellipsize() while drawing.
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        lineSpacingExtra = add;
        lineSpacingMultiplier = mult;
        lineSpacingSet = true;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        maxLinesLimit = maxLines;
        maxLinesLimitSet = true;
        // The flag makes the next draw truncate again from fullText under the new limit.
        needsEllipsize = true;
    }

    public interface EllipsizeListener {

        void onEllipsizeChanged(boolean ellipsized);

    }

}
