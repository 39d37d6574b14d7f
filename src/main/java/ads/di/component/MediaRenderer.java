/*
 * Declares what a player renderer exposes: lifecycle calls, stream opening, replacement and
 * finalisation, and the render and seek steps. It also has state, readiness and end queries and
 * access to its clock and track type. The open, render and seek calls may throw zzgk.
 */
package ads.di.component;

import com.google.android.gms.internal.ads.zzgk;
import com.google.android.gms.internal.ads.zzgz;

public interface MediaRenderer extends PlayerComponent
{
    boolean isReady();
    
    StreamFormat getStreamFormat();
    
    boolean isEnded();
    
    void enable();

    void disable();
    
    int getState();
    
    void setIndex(final int index);
    
    void seek(final long position) throws zzgk;
    
    void render(final long position, final long elapsed) throws zzgk;
    
    void open(final RendererConfiguration configuration, final zzgz[] formats, final SampleStream stream, final long position, final boolean joining, final long offset) throws zzgk;
    
    void replaceStream(final zzgz[] formats, final SampleStream stream, final long offset);
    
    MediaClock getClock();
    
    boolean hasReadToEnd();
    
    void markStreamFinal();
    
    void checkStreamError();
    
    SampleStream getStream();
    
    int getTrackType();
    
    boolean isStreamFinal();
    
    void stop();
}
