/*
 * Android view animation that turns an ImageView about a vertical axis using a Camera,
 * interpolating both angle and depth by interpolatedTime. The framework calls initialize before
 * any applyTransformation, and that order matters: initialize creates the Camera, fixes the pivot
 * and resets the face flags. applyTransformation then updates showingTo and swapped on every
 * frame, and calls setImageResource once per pass, when time first reaches 0.5.
 */
package com.lorreza.money.pytm.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

// Flips an ImageView about the Y axis. Each run (and each repeat) swaps the image
// to the other face halfway through, so an odd number of runs ends on the other face
// and an even number ends on the face it started with.
public class Rotate3dAnimation extends Animation {

    private final ImageView view;
    private final int fromDrawable;
    private final int toDrawable;
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float fromDepthZ;
    private final float toDepthZ;
    private Camera camera;
    private float middleX;
    private float middleY;
    /**
     * The face currently set on the view; it flips at each midpoint and carries over between
     * repeats, because only initialize resets it.
     */
    private boolean showingTo;
    /**
     * True from the midpoint until time drops back below 0.5 at the start of the next repeat, so
     * the image is set only once per pass.
     */
    private boolean swapped;

    // centerX and centerY are measured from the middle of the view (0, 0 = the middle).
    // The depth moves from fromDepthZ to toDepthZ during each run.
    public Rotate3dAnimation(ImageView view, int fromDrawable, int toDrawable, float fromDegrees, float toDegrees,
                             float centerX, float centerY, float fromDepthZ, float toDepthZ) {
        this.view = view;
        this.fromDrawable = fromDrawable;
        this.toDrawable = toDrawable;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.fromDepthZ = fromDepthZ;
        this.toDepthZ = toDepthZ;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        // Pivot in view pixels: for a 200-pixel-wide view with centerX 0, middleX is 100, the
        // horizontal centre.
        middleX = width / 2f + centerX;
        middleY = height / 2f + centerY;
        showingTo = false;
        swapped = false;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime < 0.5f) {
            // Clearing the flag here re-arms the swap when a repeat restarts time at 0.
            swapped = false;
        } else if (!swapped) {
            swapped = true;
            showingTo = !showingTo;
            view.setImageResource(showingTo ? toDrawable : fromDrawable);
        }

        // Linear in time: turning from 0 to 180 degrees gives 135 at time 0.75, which becomes -45
        // after the swap below.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        if (swapped) {
            // the new face is drawn from its front, not mirrored
            degrees -= 180f;
        }
        float depthZ = fromDepthZ + (toDepthZ - fromDepthZ) * interpolatedTime;

        Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0.0f, 0.0f, depthZ);
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the camera matrix and back after it makes the turn
        // happen about (middleX, middleY) rather than the view's top-left corner.
        matrix.preTranslate(-middleX, -middleY);
        matrix.postTranslate(middleX, middleY);
    }
}
