/*
 * Reads a manifest XML document with a pull parser into a StreamManifest. The first start tag must
 * be the root element. After that, each StreamIndex tag opens a new stream, and QualityLevel and c
 * tags attach tracks and chunks to the most recent stream. Missing required attributes,
 * non-numeric values and a document that never closes its root all surface as
 * ParseFailure.malformed.
 */
package app.dispatch2;

import java.io.IOException;
import media.ParseFailure;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StreamManifestParser {
    private final String baseUri;

    public StreamManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        try {
            StreamManifest manifest = null;
            StreamManifest.Stream stream = null;
            boolean complete = false;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    // The root's end tag is the only end tag at depth 1, so this records that the
                    // document closed properly; a truncated document leaves the flag false.
                    complete |= event == XmlPullParser.END_TAG && parser.getDepth() == 1;
                    continue;
                }
                String tag = parser.getName();
                // Only the first start tag arrives here while manifest is still null, so only that
                // tag is checked as the root.
                if (manifest == null) {
                    if (!tag.equals("SmoothStreamingMedia")) {
                        throw ParseFailure.malformed("Unexpected root element " + tag, null);
                    }
                    // TimeScale defaults to 10,000,000 when absent, while Duration must be
                    // present.
                    manifest = new StreamManifest(number(parser, "TimeScale", 10_000_000L), Long.parseLong(required(parser, "Duration")));
                } else if (tag.equals("StreamIndex")) {
                    stream = new StreamManifest.Stream(resolve(required(parser, "Url")));
                    manifest.streams.add(stream);
                } else if (stream != null && tag.equals("QualityLevel")) {
                    stream.tracks.add(new StreamManifest.Track(Integer.parseInt(required(parser, "Bitrate")), (int) number(parser, "MaxWidth", 0)));
                } else if (stream != null && tag.equals("c")) {
                    int count = stream.chunkStartTimes.size();
                    // A chunk without t starts where the previous chunk ended: after t=0 and
                    // d=20000000, the next start is 20000000. The first chunk defaults to 0.
                    long start = count == 0 ? 0 : stream.chunkStartTimes.get(count - 1) + stream.chunkDurations.get(count - 1);
                    stream.chunkStartTimes.add(number(parser, "t", start));
                    stream.chunkDurations.add(Long.parseLong(required(parser, "d")));
                }
            }
            if (!complete) {
                throw ParseFailure.malformed("Incomplete manifest", null);
            }
            return manifest;
        } catch (NumberFormatException e) {
            throw ParseFailure.malformed(null, e);
        }
    }

    private static String required(XmlPullParser parser, String name) throws ParseFailure {
        String value = parser.getAttributeValue(null, name);
        if (value == null) {
            throw ParseFailure.malformed("Missing attribute " + name + " on " + parser.getName(), null);
        }
        return value;
    }

    private static long number(XmlPullParser parser, String name, long defaultValue) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    private String resolve(String url) {
        // Absolute URLs are kept as given. Otherwise the url replaces everything after the base's
        // last slash: base a/b/Manifest with Url q gives a/b/q, and a base with no slash leaves q
        // unchanged.
        return url.contains("://") ? url : baseUri.substring(0, baseUri.lastIndexOf('/') + 1) + url;
    }
}
