package app.drm;

import android.media.MediaDrm;
import android.os.Handler;

import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.util.Objects;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final FrameworkMediaDrm sessionManager;
    public final ExoMediaDrm.OnEventListener listener;

    public DrmEventForwarder(FrameworkMediaDrm sessionManager, ExoMediaDrm.OnEventListener listener) {
        this.sessionManager = sessionManager;
        this.listener = listener;
    }

    @Override
    public final void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
        FrameworkMediaDrm sessionManager = this.sessionManager;
        ExoMediaDrm.OnEventListener listener = this.listener;
        // The session manager is checked for null before it is handed to the listener.
        Objects.requireNonNull(sessionManager);
        // Forwards the event to the handler of the enclosing session manager.
        // The event code becomes the message's what and the sessionId becomes its obj.
        listener.onEvent(sessionManager, sessionId, event, extra, data);
    }
}
