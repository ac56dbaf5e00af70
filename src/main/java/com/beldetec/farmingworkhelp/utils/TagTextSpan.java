/*
 * A text span that draws the characters it covers as a rounded coloured badge holding white tag
 * text, at 0.8 of the line's text size. getSize and draw measure through the same getTagPaint and
 * padding, so the reserved width matches the drawn badge plus an empty right margin.
 */
package com.beldetec.farmingworkhelp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * 文字前的彩色标签：圆角色块上写白色标签文字，替换所覆盖的字符
 */
public class TagTextSpan extends ReplacementSpan {

    private final Context context;
    private final int tagColor;
    private final String tagText;
    // 标签右侧留白(dp)
    private int rightMarginDpValue = 0;

    /**
     * @param tagColor 标签颜色资源id
     * @param tagText  标签文字
     */
    public TagTextSpan(Context context, int tagColor, String tagText) {
        this.context = context;
        this.tagColor = tagColor;
        // Null tag text becomes "", so the badge then measures as padding only.
        this.tagText = tagText == null ? "" : tagText;
    }

    public void setRightMarginDpValue(int rightMarginDpValue) {
        this.rightMarginDpValue = rightMarginDpValue;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint tagPaint = getTagPaint(paint);
        // Width is the tag text width, plus 4dp padding on each side, plus the right margin. The
        // margin is reserved here but draw paints nothing in it.
        return (int) (tagPaint.measureText(tagText) + 2 * padding() + DPUtil.dp2px(context, rightMarginDpValue));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint tagPaint = getTagPaint(paint);
        Paint.FontMetrics metrics = tagPaint.getFontMetrics();
        float width = tagPaint.measureText(tagText) + 2 * padding();
        // 色块与本行文字垂直居中
        Paint.FontMetrics lineMetrics = paint.getFontMetrics();
        // ascent is negative, so adding half of ascent+descent to the baseline y lands on the
        // vertical middle of the line's glyphs.
        float centerY = y + (lineMetrics.ascent + lineMetrics.descent) / 2;
        // Badge height is the tag text's height plus one padding, which puts half the padding
        // above the text and half below it.
        float halfHeight = (metrics.descent - metrics.ascent) / 2 + padding() / 2;
        RectF rect = new RectF(x, centerY - halfHeight, x + width, centerY + halfHeight);

        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // tagColor is a resource id, resolved to a colour on every draw.
        bgPaint.setColor(ContextCompat.getColor(context, tagColor));
        float radius = DPUtil.dp2px(context, 2);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        tagPaint.setColor(Color.WHITE);
        // Places the tag glyphs' own centre on centerY, mirroring the step that found the line's
        // centre.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(tagText, x + padding(), baseline, tagPaint);
    }

    // 标签文字比正文小一号
    private Paint getTagPaint(Paint paint) {
        // Copying leaves the caller's paint untouched when size and colour change. For example, a
        // 40px line gets 32px tag text.
        Paint tagPaint = new Paint(paint);
        tagPaint.setAntiAlias(true);
        tagPaint.setTextSize(paint.getTextSize() * 0.8f);
        return tagPaint;
    }

    private float padding() {
        return DPUtil.dp2px(context, 4);
    }
}
