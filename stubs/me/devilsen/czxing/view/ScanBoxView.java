package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for czxing's ScanBoxView: draws the mask around a centred scan box, its border and
 * corners, and the notice text below it.
 */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();
    private int maskColor = 0x66000000;
    private int borderColor = Color.WHITE;
    private int cornerColor = Color.WHITE;
    private int borderWidth;
    private int borderHeight;
    private int borderStrokeWidth = 1;
    private String scanNoticeText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setCornerColor(int cornerColor) {
        this.cornerColor = cornerColor;
        invalidate();
    }

    public void setBorderSize(int borderWidth, int borderHeight) {
        this.borderWidth = borderWidth;
        this.borderHeight = borderHeight;
        invalidate();
    }

    public void setBorderStrokeWidth(int borderStrokeWidth) {
        this.borderStrokeWidth = borderStrokeWidth;
        invalidate();
    }

    public void setScanNoticeText(String scanNoticeText) {
        this.scanNoticeText = scanNoticeText;
        invalidate();
    }

    /**
     * This stand-in has no torch, so it draws no flashlight icon to hide.
     */
    public void invisibleFlashLightIcon() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Without a set size the box takes 60% of the shorter side.
        int side = Math.min(width, height) * 3 / 5;
        int boxWidth = borderWidth > 0 ? borderWidth : side;
        int boxHeight = borderHeight > 0 ? borderHeight : side;
        box.set((width - boxWidth) / 2, (height - boxHeight) / 2, (width + boxWidth) / 2, (height + boxHeight) / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, box.top, paint);
        canvas.drawRect(0, box.bottom, width, height, paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, width, box.bottom, paint);

        if (borderStrokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderStrokeWidth);
            paint.setColor(borderColor);
            canvas.drawRect(box, paint);
        }

        int corner = Math.min(boxWidth, boxHeight) / 8;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(cornerColor);
        int thick = Math.max(4, corner / 6);
        canvas.drawRect(box.left, box.top, box.left + corner, box.top + thick, paint);
        canvas.drawRect(box.left, box.top, box.left + thick, box.top + corner, paint);
        canvas.drawRect(box.right - corner, box.top, box.right, box.top + thick, paint);
        canvas.drawRect(box.right - thick, box.top, box.right, box.top + corner, paint);
        canvas.drawRect(box.left, box.bottom - thick, box.left + corner, box.bottom, paint);
        canvas.drawRect(box.left, box.bottom - corner, box.left + thick, box.bottom, paint);
        canvas.drawRect(box.right - corner, box.bottom - thick, box.right, box.bottom, paint);
        canvas.drawRect(box.right - thick, box.bottom - corner, box.right, box.bottom, paint);

        if (scanNoticeText != null && !scanNoticeText.isEmpty()) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(scanNoticeText, width / 2f, box.bottom + paint.getTextSize() * 2, paint);
        }
    }
}
