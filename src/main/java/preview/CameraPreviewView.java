package preview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.camera.GPUCameraRecorder;

/**
 * The camera screen's GL view. The recorder built on it sets its renderer and registers itself
 * here; the view is its own touch listener, and a tap focuses the camera on the tapped point.
 */
public class CameraPreviewView extends GLSurfaceView implements View.OnTouchListener {
    /** The recorder drawing on this view; set by its constructor. */
    public volatile GPUCameraRecorder recorder;

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            GPUCameraRecorder current = recorder;
            if (current != null) {
                current.changeManualFocusPoint(event.getX(), event.getY(), view.getWidth(), view.getHeight());
            }
            view.performClick();
        }
        return true;
    }
}
