/*
 * Animates a map Marker along the straight line between two points. startMoveTrack fits latitude =
 * slope × longitude + b through the start point and splits the distance into steps of one per 50
 * ms of the duration. goMove then walks the marker step by step, posting each position and the
 * heading to the UI thread of the Activity in mContext and sleeping between steps. The walk blocks
 * its calling thread.
 */
package com.taldetor.jzhf.ui.baiduroute;

import android.app.Activity;
import android.content.Context;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 车辆移动追踪
 */
public class TrackUtils {
    /**
     * Cast to Activity in goMove to reach runOnUiThread, so a Context that is not an Activity
     * throws ClassCastException there.
     */
    private Context mContext;
    private static final int TIME_INTERVAL = 50;
    public TrackUtils(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * 根据点获取图标转的角度
     */
    private double getAngle(LatLng startPoint, LatLng endPoint) {
        double slope = getSlope(startPoint, endPoint);
        if (slope == Double.MAX_VALUE) {
            if (endPoint.latitude > startPoint.latitude) {// 向上
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        if ((endPoint.latitude - startPoint.latitude) * slope < 0) {// 第三或第四象限
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }

    /**
     * 根据点和斜率算出截距
     */
    private double getInterception(double slope, LatLng point) {
        double interception = point.latitude - slope * point.longitude;
        return interception;
    }

    /**
     * 算出斜率
     */
    private double getSlope(LatLng from, LatLng to) {
        // Equal longitudes mean a vertical line, marked with Double.MAX_VALUE, which getAngle,
        // getXMoveDistance and goMove test for instead of dividing by the slope.
        if (to.longitude == from.longitude) {
            return Double.MAX_VALUE;
        }
        double slope = (to.latitude - from.latitude) / (to.longitude - from.longitude);
        return slope;
    }

    /**
     * 计算每次移动的距离
     */
    private double getXMoveDistance(double slope, double xMoveDistance, long timeInterval) {
        // The step count is time / 50 in integer division, at least 1: 1000 ms gives 20 steps, so
        // a 0.002 span moves 0.0001 per step, while 30 ms gives 1 step. A sloped line scales the
        // step by |k|/√(k²+1), so slope 0 yields 0 and sends goMove to the longitude branch.
        double moveDistance = xMoveDistance / Math.max(1, timeInterval / TIME_INTERVAL);
        if (slope == Double.MAX_VALUE) {
            return moveDistance;
        }
        return Math.abs(moveDistance * slope / Math.sqrt(slope * slope + 1));
    }

    /**
     * Returns false without moving for identical points or a zero time; otherwise runs the whole
     * blocking walk on the calling thread and returns goMove's result.
     */
    public boolean startMoveTrack(LatLng fromPointer, LatLng toPointer, long time, int position, Marker pointMark, List markerList) {
        if (isSamePoint(fromPointer, toPointer)) {
            return false;
        }
        if (time == 0) {
            return false;
        }
        double slope = getSlope(fromPointer, toPointer);
        //根据公式 y=kx+b 得出截距 b
        double b = getInterception(slope, fromPointer);

        // The flags set each step's sign: goMove subtracts the step, so a positive step moves
        // south or west and a negated one moves north or east.
        boolean isMoveLeft = false, isMoveDown = false;
        if (fromPointer.latitude > toPointer.latitude) {
            isMoveDown = true; // y坐标向下移动
        }
        if (fromPointer.longitude > toPointer.longitude) {
            isMoveLeft = true; // x坐标移动方向，true表示向左
        }
        // 每次移动的距离
        double yMoveDistance = isMoveDown ? getXMoveDistance(slope, Math.abs(fromPointer.latitude - toPointer.latitude), time) : -1 * getXMoveDistance(slope
            , Math.abs(fromPointer.latitude - toPointer.latitude), time);
        double xMoveDistance = isMoveLeft ? getXMoveDistance(Double.MAX_VALUE, Math.abs(fromPointer.longitude - toPointer.longitude), time) : -1 * getXMoveDistance(
            Double.MAX_VALUE, Math.abs(fromPointer.longitude - toPointer.longitude), time);

        return goMove(fromPointer,toPointer, slope, b, isMoveDown, isMoveLeft, yMoveDistance, xMoveDistance,position, pointMark, markerList);

    }

    /**
     * 判断两个点是否重合
     */
    private boolean isSamePoint(LatLng fromPointer, LatLng toPointer) {
        return (fromPointer.latitude == toPointer.latitude && fromPointer.longitude == toPointer.longitude);
    }

    private boolean goMove(final LatLng pointBefore, final LatLng pointAfter, double slope, double b, boolean isMoveDown, boolean isMoveLeft, double yMoveDistance, double
        xMoveDistance, int position, final Marker marker, List markerList) {
        if(pointBefore == null) {
            return false;
        }
        // The start position is set directly on the calling thread, unlike the later positions,
        // which are posted.
        marker.setPosition(pointBefore);
        //设置图片旋转角度
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double angle = getAngle(pointBefore,pointAfter);
                marker.setRotate((float) angle);
            }
        });
        // 按的维度（y坐标）移动
        if (yMoveDistance != 0) {
            // Parses as (j > target latitude) == isMoveDown, so the loop runs while j is still on
            // the start side of the target; fixed-size steps can end short of the end point.
            for (double j = pointBefore.latitude; j > pointAfter.latitude == isMoveDown; j = j - yMoveDistance) {
                // Checked on every step, so the walk stops and returns false as soon as position
                // is less than the list's size.
                if(position<markerList.size()){
                    return false;
                }
                // Longitude comes from solving the line for x, (latitude − b) / slope, which keeps
                // the marker on the line; a vertical line keeps the start longitude.
                final LatLng p2 = slope == Double.MAX_VALUE ? new LatLng(j, pointBefore.longitude) : new LatLng(j, (j - b) / slope);
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      marker.setPosition(p2);
                    }
                });
                try {
                    Thread.sleep(TIME_INTERVAL);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        // 按的经度（X坐标）移动
        if(position<markerList.size()){
            return false;
        }
        // Horizontal walk: latitude stays at the start value while longitude moves by
        // xMoveDistance until it reaches the target side.
        for (double j = pointBefore.longitude; j > pointAfter.longitude == isMoveLeft; j = j - xMoveDistance) {
            final LatLng p2 = new LatLng(pointBefore.latitude, j);
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  marker.setPosition(p2);
                }
            });
            try {
                Thread.sleep(TIME_INTERVAL);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
