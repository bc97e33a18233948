/*
 * Pans a panorama image as the phone turns. Gyroscope angular rates are integrated over the time
 * between events into two clamped angles, and the angles are mapped to a translation of the image
 * inside its view. start and stop register and unregister the sensor. The angles carry over
 * between runs; stop only resets the timestamp.
 */
package com.taldetor.jzhf.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.taldetor.jzhf.ui.widget.VrImageView;

/**
 * 全景图随手机转动平移：陀螺仪角速度积分成转角，转角映射为图片的平移量
 */
public class ParallelViewHelper implements SensorEventListener {

    /**
     * Sensor event timestamps are in nanoseconds; this factor turns them into seconds for
     * integration.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;
    /**
     * 转动此角度（弧度）时图片移到边缘
     */
    private static final float MAX_ANGLE = (float) (Math.PI / 4);

    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    private final VrImageView mVrImageView;
    private long mTimestamp;
    private float mAngleX;
    private float mAngleY;

    public ParallelViewHelper(Context context, VrImageView vrImageView) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor manager or gyroscope, mSensor is null and start registers nothing, so
        // the image never moves.
        mSensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        mVrImageView = vrImageView;
    }

    public void start() {
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        // Resetting the timestamp makes the first event after a restart only record the time, so
        // the idle gap is not integrated as rotation.
        mTimestamp = 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first event has no previous timestamp, so it only records the time.
        if (mTimestamp != 0) {
            float dT = (event.timestamp - mTimestamp) * NS2S;
            // 绕x轴转动对应上下平移，绕y轴转动对应左右平移
            mAngleX = clamp(mAngleX + event.values[0] * dT);
            // rate (rad/s) × seconds gives the angle turned; clamping keeps the angle within
            // ±MAX_ANGLE.
            mAngleY = clamp(mAngleY + event.values[1] * dT);
            Bitmap bitmap = mVrImageView.getmBitmap();
            if (bitmap != null) {
                // When the image is not larger than the view, the maximum shift is 0 and the image
                // stays in place.
                float maxDx = Math.max(0, bitmap.getWidth() - mVrImageView.getWidth());
                float maxDy = Math.max(0, bitmap.getHeight() - mVrImageView.getHeight());
                // With an image 2000 wide in a 1000-wide view, maxDx is 1000. An angle of 0 gives
                // dx -500 (centred), +MAX_ANGLE gives -1000, and -MAX_ANGLE gives 0.
                float dx = -maxDx / 2 * (1 + mAngleY / MAX_ANGLE);
                float dy = -maxDy / 2 * (1 + mAngleX / MAX_ANGLE);
                mVrImageView.setTranslate(dx, dy);
            }
        }
        mTimestamp = event.timestamp;
    }

    private float clamp(float angle) {
        return Math.max(-MAX_ANGLE, Math.min(MAX_ANGLE, angle));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
