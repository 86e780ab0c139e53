package app.dispatch2;

import java.util.ArrayList;
import java.util.List;

public final class StreamManifest {
    public final int majorVersion;
    public final int minorVersion;
    public final long timescale;
    public final long duration;
    public final boolean isLive;
    public final List<Stream> streams = new ArrayList<>();

    public StreamManifest(int majorVersion, int minorVersion, long timescale, long duration, boolean isLive) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.timescale = timescale;
        this.duration = duration;
        this.isLive = isLive;
    }

    public static final class Stream {
        public final String type;
        public final String name;
        public final String url;
        public final long timescale;
        public final List<Track> tracks = new ArrayList<>();
        public final List<Long> chunkStartTimes = new ArrayList<>();
        public final List<Long> chunkDurations = new ArrayList<>();

        public Stream(String type, String name, String url, long timescale) {
            this.type = type;
            this.name = name;
            this.url = url;
            this.timescale = timescale;
        }
    }

    public static final class Track {
        public final int bitrate;
        public final String fourCC;
        public final int maxWidth;
        public final int maxHeight;

        public Track(int bitrate, String fourCC, int maxWidth, int maxHeight) {
            this.bitrate = bitrate;
            this.fourCC = fourCC;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }
    }
}
