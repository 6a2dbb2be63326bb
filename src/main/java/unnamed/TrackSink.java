/*
 * Contract for a track output: it takes sample buffers with timing and BufferInfo, can be flushed
 * and seeked, reports a position, wraps formats and maps long keys to TrackInfo.
 */
package unnamed;

import java.util.Map;

public interface TrackSink {

    void setDuration(long duration);

    void writeSamples(SampleBuffer sampleBuffer, long time, BufferInfo bufferInfo);

    void flush();

    boolean queueBuffer(SampleBuffer sampleBuffer, long start, long end, boolean flag, BufferInfo bufferInfo);

    void setListener(Format mediaFormat);

    void setTimestamp(long timestamp);

    void seekTo(long position);

    long getPosition();

    Format wrapFormat(Format mediaFormat);

    Map<Long, TrackInfo> getTrackMap();

}
