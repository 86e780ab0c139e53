/*
 * Mutable model of a parsed manifest: a timescale, a duration and a list of streams. Each stream
 * holds quality tracks and a timeline of chunks.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.List;

public final class StreamManifest {
    public final long timescale;
    public final long duration;
    public final List<Stream> streams = new ArrayList<>();

    public StreamManifest(long timescale, long duration) {
        this.timescale = timescale;
        this.duration = duration;
    }

    public static final class Stream {
        public final String url;
        public final List<Track> tracks = new ArrayList<>();
        /**
         * Runs parallel to chunkDurations: index i in both lists describes the same chunk, and the
         * parser always appends to both together.
         */
        public final List<Long> chunkStartTimes = new ArrayList<>();
        public final List<Long> chunkDurations = new ArrayList<>();

        public Stream(String url) {
            this.url = url;
        }
    }

    public static final class Track {
        public final int bitrate;
        /**
         * Zero when the source gave no MaxWidth attribute.
         */
        public final int maxWidth;

        public Track(int bitrate, int maxWidth) {
            this.bitrate = bitrate;
            this.maxWidth = maxWidth;
        }
    }
}
