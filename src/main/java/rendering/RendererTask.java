/*
 * A Runnable that carries one renderer action onto the GL thread, where PreviewRenderer's GL
 * objects live. kind selects the action: 0 releases, and 1 installs filter. filter is ignored for
 * kind 0.
 */
package rendering;

import app.render.PreviewRenderer;
import filter.InvertFilter;

/**
 * Work queued on the preview's GL thread (GLSurfaceView.queueEvent). Kind 0 releases the
 * renderer's GL objects; kind 1 sets the filter the frames are drawn through.
 */
public final class RendererTask implements Runnable {
    public final PreviewRenderer renderer;
    public final InvertFilter filter;
    public final int kind;

    public RendererTask(PreviewRenderer renderer, InvertFilter filter, int kind) {
        this.renderer = renderer;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> renderer.release();
            case 1 -> renderer.setFilter(filter);
            // An unknown kind throws on the GL thread rather than being skipped.
            default -> throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
