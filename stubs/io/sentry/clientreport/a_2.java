// Stand-in for the Sentry SDK's client-report helper (records events by reason), params holder and audio-sink listener.
package io.sentry.clientreport;

import ads.EventReporter;
import ads.ReportOptions;
import audio.TrackConfig;
import events.ReportEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {

    public Object E;
    public final List<TrackConfig> released = new CopyOnWriteArrayList<>();

    public static void m(EventReporter reporter, ReportEvent event, ReportOptions options) {
        synchronized (reporter.events) {
            reporter.events.computeIfAbsent(options.reason, reason -> new ArrayList<>()).add(event);
        }
    }

    public void onAudioTrackReleased(TrackConfig config) {
        released.add(config);
    }
}
