package app.drm;

import android.media.MediaDrm;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.util.Objects;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final com.google.android.exoplayer2.drm.f_2 sessionManager;
    public final ExoMediaDrm.a_2 listener;

    public DrmEventForwarder(com.google.android.exoplayer2.drm.f_2 sessionManager, ExoMediaDrm.a_2 listener) {
        this.sessionManager = sessionManager;
        this.listener = listener;
    }

    @Override
    public final void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
        com.google.android.exoplayer2.drm.f_2 sessionManager = this.sessionManager;
        ExoMediaDrm.a_2 listener = this.listener;
        // The session manager is only checked for null here, not used.
        Objects.requireNonNull(sessionManager);
        // Forwards the event to the handler of the enclosing session manager.
        Handler handler = ((DefaultDrmSessionManager.b_2) listener).this$0.x;
        Objects.requireNonNull(handler);
        // The event code becomes the message's what and the sessionId becomes its obj.
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
