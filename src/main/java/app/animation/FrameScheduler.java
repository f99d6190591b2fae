package app.animation;

import android.view.Choreographer;

import androidx.databinding.n_2;

import callback.CallbackRunnable;

import frame.ClassInfoMapper;

public final class FrameScheduler extends ClassInfoMapper {
    /**
     * Choreographer.getInstance is per thread, so this object must be built on a thread that has a
     * Looper.
     */
    public final Choreographer choreographer = Choreographer.getInstance();
    public final n_2 frameCallback = new n_2(1, this);

    public FrameScheduler(CallbackRunnable callback) {
        super(callback);
    }

    public final void scheduleFrame() {
        n_2 callback = this.frameCallback;
        Choreographer choreographer = this.choreographer;
        choreographer.postFrameCallback(callback);
    }
}
