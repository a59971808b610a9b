/*
 * A view Animation that turns its target about a vertical axis through a given point while moving
 * it along the camera's depth axis. Each frame builds its transform from the interpolated time
 * alone, so the angle and depth depend only on progress, not on earlier frames.
 */
package com.jallanix.teacher.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 抢答卡片的 3D 翻转动画：绕 Y 轴从 fromDegrees 转到 toDegrees，中心为 (centerX, centerY)。
 * reverse 为 true 时 Z 方向由近到远推开 depthZ，否则由 depthZ 拉回。
 */
public class TeacherResponderRotate3D extends Animation {
    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private final float mDepthZ;
    private final boolean mReverse;
    private Camera mCamera;

    public TeacherResponderRotate3D(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mDepthZ = depthZ;
        mReverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here, so the animation must be initialized, as the framework does
        // before the first frame, before applyTransformation runs.
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear between the two angles: going from 0 to 90, time 0.5 gives 45 degrees.
        float degrees = mFromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime);
        Matrix matrix = t.getMatrix();
        // save and restore undo this frame's translate and rotate, so they never pile up across
        // calls.
        mCamera.save();
        if (mReverse) {
            mCamera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
        } else {
            mCamera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
        }
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // Shifts the pivot to the center before the rotation and back after it, so the view turns
        // around (centerX, centerY) rather than its top-left corner.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
