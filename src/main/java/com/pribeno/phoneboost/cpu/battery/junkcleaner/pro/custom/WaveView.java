package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round water gauge: a back and a front sine wave, drawn once into a bitmap shader sized to the
 * view. The three ratios move that shader (shift along x, water level, wave height), so the
 * animators only have to set them.
 */
public class WaveView extends View {
    // The shader bitmap is drawn at these ratios; onDraw scales it to the current ones.
    public static final float DEFAULT_AMPLITUDE_RATIO = 0.05F;
    public static final float DEFAULT_WATER_LEVEL_RATIO = 0.5F;

    public int backWaveColor = 0x28FFFFFF;
    public int frontWaveColor = 0x3CFFFFFF;
    public Shader waveShader;
    public boolean showWave;
    public float waveShiftRatio;
    public float waterLevelRatio = DEFAULT_WATER_LEVEL_RATIO;
    public float amplitudeRatio = DEFAULT_AMPLITUDE_RATIO;
    public final Matrix shaderMatrix = new Matrix();
    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    /**
     * Draws one period of each wave across the width, filled down to the bottom; the front wave is
     * a quarter period ahead of the back one. Needs a measured view.
     */
    public void createShader() {
        int width = getWidth();
        int height = getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2);
        double omega = 2 * Math.PI / width;
        float amplitude = height * DEFAULT_AMPLITUDE_RATIO;
        float level = height * DEFAULT_WATER_LEVEL_RATIO;
        paint.setColor(backWaveColor);
        for (int x = 0; x <= width; x++) {
            canvas.drawLine(x, (float) (level + amplitude * Math.sin(x * omega)), x, height, paint);
        }
        paint.setColor(frontWaveColor);
        for (int x = 0; x <= width; x++) {
            canvas.drawLine(x, (float) (level + amplitude * Math.sin(x * omega + Math.PI / 2)), x, height, paint);
        }
        waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        wavePaint.setShader(waveShader);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            createShader();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showWave && waveShader != null) {
            // Stretch the wave height about the drawn water line, then move the line to the level.
            shaderMatrix.setScale(1, amplitudeRatio / DEFAULT_AMPLITUDE_RATIO, 0, getHeight() * DEFAULT_WATER_LEVEL_RATIO);
            shaderMatrix.postTranslate(waveShiftRatio * getWidth(), (DEFAULT_WATER_LEVEL_RATIO - waterLevelRatio) * getHeight());
            waveShader.setLocalMatrix(shaderMatrix);
            canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, Math.min(getWidth(), getHeight()) / 2F, wavePaint);
        }
    }
}
