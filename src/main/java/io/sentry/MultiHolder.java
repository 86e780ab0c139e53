/*
 * Holds two untyped slots, payload and aux, whose contents are chosen by the constructor used, and
 * gives each pairing its own set of methods. These include a streaming JSON writer, an envelope
 * header with its items, work-database queries, a timestamped motion-event buffer, media event
 * forwarding, an event dispatcher, a device-info channel handler, a consent request builder, a
 * lazily loaded extractor factory and a properties file loader. Every method casts payload and aux
 * to the types its matching constructor stored, so a call on an instance built another way fails
 * with ClassCastException. The only shared state is the lazily created static instance.
 */
package io.sentry;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.ads.Gn;
import com.google.android.gms.internal.ads.Vc;

import io.sentry.vendor.gson.stream.JsonWriter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Implements many unrelated interfaces at once; which methods are usable depends on how the two
 * slots were filled.
 */
public class MultiHolder
        implements A5.c_2, H2.b_2, H3.Q_2, Q2.n_2, b3.d_2, b2.r_2, A0_2, l0.g_2,
        A5.p_2, D0.Q_2, s0.e_2 {

    /**
     * Volatile so the double-checked read in getInstance never sees a reference published before
     * its constructor finished.
     */
    public static volatile MultiHolder instance;
    public static C5.a_2 sharedHelper;
    public static MultiHolder lastInstance;
    /**
     * Main slot; its runtime type is fixed by the constructor and read back by casts in every
     * method.
     */
    public Object payload;
    /**
     * Secondary slot paired with payload; some constructors leave it null, for example variant 27
     * in initWithContext.
     */
    public Object aux;

    /**
     * The first argument goes into aux and the second into payload, the reverse of the
     * three-argument form below.
     */
    public MultiHolder(Object auxObject, Object payloadObject) {
        aux = auxObject;
        payload = payloadObject;
    }

    /**
     * The boolean only selects this overload and is never stored; arguments are taken
     * payload-first.
     */
    public MultiHolder(Object payloadObject, Object auxObject, boolean marker) {
        payload = payloadObject;
        aux = auxObject;
    }

    /**
     * Sets up the JSON-writer pairing: payload is the stream writer and aux is the serializer that
     * q() calls to write whole objects, with maxDepth passed into its D settings.
     */
    public MultiHolder(Writer writer, int maxDepth) {
        payload = new JsonWriter(writer);
        l2.f serializer = new l2.f();
        serializer.D = new u2.s_2(maxDepth, 10);
        aux = serializer;
    }

    /**
     * Both branches store the database; only the second argument of the k2.b_2 helper differs, 6
     * for variant 23 and 0 for any other value, such as 1.
     */
    public MultiHolder(WorkDatabase_Impl db, int variant) {
        switch (variant) {
            case 23:
                payload = db;
                aux = new k2.b_2(db, 6);
                return;
            default:
                payload = db;
                aux = new k2.b_2(db, 0);
                return;
        }
    }

    /**
     * Each argument goes through z3.a_2.q with a message naming it before it is stored: header
     * into payload, items into aux.
     */
    public MultiHolder(SentryEnvelopeHeader header, Collection items) {
        z3.a_2.q(header, "SentryEnvelopeHeader is required.");
        payload = header;
        z3.a_2.q(items, "SentryEnvelope items are required.");
        aux = items;
    }

    /**
     * Variant picks the pairing: 11 gives a lock and an insertion-ordered map, 15 an event sink
     * and state tracker, 29 the motion-event buffer used by pollMotionEvent, and anything else,
     * including the 0 used by getInstance, two copy-on-write sets.
     */
    public MultiHolder(int variant) {
        switch (variant) {
            case 11:
                payload = new ReentrantLock();
                aux = new LinkedHashMap<>();
                return;
            case 15:
                payload = new G5.i_2();
                aux = new m2.j();
                // Runs only after both fields are assigned, because dispatchEvent casts payload
                // and aux.
                dispatchEvent(b2.r_2.k);
                return;
            case 29:
                payload = new LongSparseArray<>();
                aux = new PriorityQueue<>();
                return;
            default:
                payload = new CopyOnWriteArraySet<>();
                aux = new CopyOnWriteArraySet<>();
                return;
        }
    }

    /**
     * Builds the header with a null third argument and wraps the single item in a list sized for
     * exactly one element.
     */
    public MultiHolder(io.sentry.protocol.t_2 eventId, io.sentry.protocol.r_2 sdkVersion, e1_2 item) {
        payload = new SentryEnvelopeHeader(eventId, sdkVersion, null);
        ArrayList items = new ArrayList<>(1);
        items.add(item);
        aux = items;
    }

    /**
     * The deque is used as a stack; pushing the root item makes it the head that peekFirstItem
     * returns.
     */
    public MultiHolder(ILogger logger, S1_2 rootItem) {
        LinkedBlockingDeque items = new LinkedBlockingDeque<>();
        payload = items;
        // The logger is checked after the deque is already stored in payload, but before it is
        // stored in aux.
        z3.a_2.q(logger, "logger is required");
        aux = logger;
        items.push(rootItem);
    }

    public MultiHolder(Context context, int variant) {
        initWithContext(context, variant);
    }

    public MultiHolder(Context context, com.google.android.gms.internal.ads.C1_2 factory) {
        initWithFactory(context, factory);
    }

    /**
     * aux starts false and becomes true only when createExtractor finds that the class cannot be
     * loaded.
     */
    public MultiHolder(B0.c_2 loader) {
        payload = loader;
        aux = new AtomicBoolean(false);
    }

    /**
     * Leaves both slots null; every method that casts them would fail until they are set.
     */
    public MultiHolder() {}

    /**
     * Deletes an entire span of type X.s_2 as one unit when a delete key would touch it. This only
     * happens with no modifier keys and a collapsed cursor. A span is removed when the cursor sits
     * at its start on a forward delete, at its end on a backward delete, or strictly inside it in
     * either direction. For example, with a span over [3,7], a backspace at 7 deletes 3..7 and
     * returns true, while a backspace at 3 leaves it alone.
     */
    public static boolean removeSpanAtSelection(Editable text, KeyEvent keyEvent, boolean isForward) {
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        // A value of -1 means the text has no selection; a non-empty range is left to normal key
        // handling.
        if (start != -1 && end != -1 && start == end) {
            X.s_2 spans[] = text.getSpans(start, end, X.s_2.class);
            if (spans != null && spans.length > 0) {
                for (X.s_2 span : spans) {
                    int spanStart = text.getSpanStart(span);
                    int spanEnd = text.getSpanEnd(span);
                    if (((isForward && spanStart == start)
                            || (!isForward && spanEnd == start))
                            || (start > spanStart && start < spanEnd)) {
                        // Only the first matching span is deleted before the method returns.
                        text.delete(spanStart, spanEnd);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses double-checked locking: the volatile field is read once into a local on the fast path,
     * and only a null value takes the class lock, where it is checked again so that concurrent
     * first callers create a single instance.
     */
    public static MultiHolder getInstance() {
        MultiHolder result = instance;
        if (result != null) {
            return result;
        }
        synchronized (MultiHolder.class) {
            if (instance == null) {
                instance = new MultiHolder(0);
            }
            return instance;
        }
    }

    /**
     * Stores the property name to be written in front of the next value. It throws if a name is
     * already pending, or if the scope stack size F is zero, which this code reports as a closed
     * writer.
     */
    @Override
    public A0_2 A(String name) {
        JsonWriter writer = (JsonWriter) payload;
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (writer.J != null) {
            throw new IllegalStateException();
        }
        if (writer.F == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        writer.J = name;
        return this;
    }

    /**
     * Each value writer calls l() and then a() on the writer before emitting its own text, and
     * every value method keeps that order.
     */
    @Override
    public A0_2 B(final boolean value) {
        try {
            ((JsonWriter) payload).l();
            ((JsonWriter) payload).a();
            ((JsonWriter) payload).D.write(value ? "true" : "false");
            return this;
        } catch (Throwable th) {
            // rethrow lets checked exceptions from the underlying Writer escape unchanged even
            // though this method declares none.
            throw rethrow(th);
        }
    }

    /**
     * Media events are forwarded only when mapWindowIndex accepts the period. A null pair means
     * the child period is unknown, and the event is dropped.
     */
    @Override
    public void C(int windowIndex, D0.I_2 mediaPeriodId, A0.g_2 mediaLoadData) {
        Pair pair;
        if ((pair = mapWindowIndex(windowIndex, mediaPeriodId)) != null) {

            ((j0.n_2) ((Gn) aux).M).c(new n0.Q_2(this, pair, mediaLoadData, 1));

        }
    }

    @Override
    public void D(int windowIndex, D0.I_2 mediaPeriodId, A0.g_2 mediaLoadData) {
        Pair pair;
        if ((pair = mapWindowIndex(windowIndex, mediaPeriodId)) != null) {

            ((j0.n_2) ((Gn) aux).M).c(new n0.Q_2(this, pair, mediaLoadData, 0));

        }
    }

    /**
     * Delegates null output to the writer's g(), which e, l and u also use for null arguments.
     */
    public A0_2 nullValue() {
        ((JsonWriter) payload).g();
        return this;
    }

    /**
     * Closes an object; 3 is the same scope code that n() pushes when it opens one.
     */
    @Override
    public A0_2 F() {
        ((JsonWriter) payload).b(3, 5, '}');
        return this;
    }

    /**
     * Returns the head without removing it, or null when the deque is empty.
     */
    public S1_2 peekFirstItem() {
        return (S1_2) ((LinkedBlockingDeque) payload).peek();
    }

    /**
     * Returns the motion event recorded at scrubEvent.a and forgets it along with every older
     * timestamp. The priority queue keeps timestamps in ascending order, and the sparse array maps
     * each one to its event. For example, with the queue at [10,20,30] and a equal to 20, entry 10
     * is removed from both, 20 is polled, the event at 20 is returned and removed, and 30 stays.
     * If no event was stored at that time, the result is null.
     */
    public MotionEvent pollMotionEvent(q5.z_2 scrubEvent) {
        while (!((PriorityQueue) aux).isEmpty() && (Long) ((PriorityQueue) aux).peek() < scrubEvent.a) {
            ((LongSparseArray) payload).remove((Long) ((PriorityQueue) aux).poll());
        }
        // Removes a matching head from the queue too, so the two structures stay in step once the
        // event is taken below.
        if (!((PriorityQueue) aux).isEmpty() && (Long) ((PriorityQueue) aux).peek() == scrubEvent.a) {
            ((PriorityQueue) aux).poll();
        }
        MotionEvent event = (MotionEvent) ((LongSparseArray) payload).get(scrubEvent.a);
        ((LongSparseArray) payload).remove(scrubEvent.a);
        return event;
    }

    /**
     * Every event goes to the payload sink first; only the two b2 subtypes also update the tracker
     * in aux, and an o_2 event passes just its c field.
     */
    public void dispatchEvent(B3.g_2 event) {
        ((G5.i_2) payload).d(event);
        if (event instanceof b2.q_2) {
            ((m2.j) aux).k((b2.q_2) event);
        } else if (event instanceof b2.o_2) {
            ((m2.j) aux).l(((b2.o_2) event).c);
        }
    }

    /**
     * Clamps the level to [0,1] and scales it by the music stream maximum. For example, with a
     * maximum of 15 and a level of 0.5, the product is 7.5, and rint gives 8.
     */
    public void setVolume(double originalVolume, boolean showVolumeUI) {
        if (originalVolume < 0.0D) {
            originalVolume = 0.0D;
        } else if (originalVolume > 1.0D) {
            originalVolume = 1.0D;
        }

        int streamVolume = (int) Math.rint(((AudioManager) payload).getStreamMaxVolume(AudioManager.STREAM_MUSIC) * originalVolume);
        // aux is cleared for any non-zero level; a zero level leaves whatever it holds.
        if (originalVolume != 0.0D) {
            aux = null;
        }
        ((AudioManager) payload).setStreamVolume(
                AudioManager.STREAM_MUSIC,
                streamVolume,
                showVolumeUI ? AudioManager.FLAG_SHOW_UI : 0);
    }

    /**
     * payload and aux are parallel arrays of equal length: track types and their outputs. The
     * first index whose type matches selects the output.
     */
    public L0.J_2 getTrackOutput(int trackType) {
        for (int i = 0; i < ((int[]) payload).length; i++) {
            if (trackType == ((int[]) payload)[i]) {
                return ((D0.l0_2[]) aux)[i];
            }
        }

        // An unmatched type is logged and given a fresh L0.o_2, so callers never receive null.
        j0.a_2.n("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
        return new L0.o_2();
    }


    /**
     * Posting does nothing when no handler was supplied; otherwise B1.e_2, built with code 5, runs
     * the event on the handler's thread.
     */
    public void postEvent(final g0.b0_2 event) {
        Handler handler = ((Handler) payload);
        if (handler != null) {
            handler.post(new B1.e_2(this, 5, event));
        }
    }

    /**
     * Builds a consent request description from the application context in payload. It combines
     * the request, the app's manifest ID, debug settings, device and locale data, screen metrics,
     * display-cutout rectangles and package details, and takes consent values from the H3.f helper
     * in aux.
     */
    public H3.u_2 buildRequest(q5.d_2 activity, final U3.e_2 request) {
        try {
            String applicationId;
            U3.a_2 debugData = request.b;
            Application application = ((Application) payload);

            // Without explicit debug settings, defaults are read through D0.u0_2 from the
            // application.
            if (debugData == null) {
                debugData = new D0.u0_2(application).e();
            }
            H3.u_2 requestInfo = new H3.u_2(0);
            requestInfo.e = Collections.emptyMap();
            requestInfo.i = Collections.emptyList();
            // TextUtils.isEmpty(null) is true, so the application ID is always read from the
            // manifest metadata.
            if (TextUtils.isEmpty(null)) {
                BaseBundle metaData;
                try {
                    metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
                } catch (PackageManager.NameNotFoundException unused) {
                    metaData = null;
                }
                applicationId = metaData != null ? metaData.getString("com.google.android.gms.ads.APPLICATION_ID") : null;
                // A missing or empty ID stops the build with H3.U_2 code 3 and a message showing
                // the required meta-data tag.
                if (TextUtils.isEmpty(applicationId)) {
                    throw new H3.U_2(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
                }
            } else {
                applicationId = null;
            }
            requestInfo.a_3 = applicationId;

            List<H3.s_2> debugGeographies;
            // With debugging off the list is empty. With it on, E values 1 to 4 add one geography
            // override, other values add none, and the preview entry is always appended last.
            if (!debugData.D) {
                debugGeographies = Collections.emptyList();
            } else {
                debugGeographies = new ArrayList<>();
                switch (debugData.E) {
                    case 1:
                        debugGeographies.add(H3.s_2.GEO_OVERRIDE_EEA);
                        break;
                    case 2:
                        debugGeographies.add(H3.s_2.GEO_OVERRIDE_NON_EEA);
                        break;
                    case 3:
                        debugGeographies.add(H3.s_2.GEO_OVERRIDE_REGULATED_US_STATE);
                        break;
                    case 4:
                        debugGeographies.add(H3.s_2.GEO_OVERRIDE_OTHER);
                        break;
                }
                debugGeographies.add(H3.s_2.PREVIEWING_DEBUG_MESSAGES);
            }
            requestInfo.i = debugGeographies;

            requestInfo.e = ((H3.f) aux).a();
            requestInfo.d = request.a;

            D0.u0_2 tag = new D0.u0_2();
            tag.D = 1;
            tag.F = Build.VERSION.SDK_INT;
            tag.E = Build.MODEL;
            tag.D = 2;
            requestInfo.c = tag;

            requestInfo.b = Locale.getDefault().toLanguageTag();

            Configuration configuration = application.getResources().getConfiguration();
            Vc fields = new Vc(2, false);
            fields.H = Collections.emptyList();
            fields.E = configuration.screenWidthDp;
            fields.F = configuration.screenHeightDp;
            fields.G = (double) application.getResources().getDisplayMetrics().density;

            // Each step tolerates null, so a missing activity, window, decor view or insets all
            // lead to an empty cutout list.
            Window window = activity == null ? null : activity.getWindow();
            View decorView = window == null ? null : window.getDecorView();
            WindowInsets windowInsets = decorView == null ? null : decorView.getRootWindowInsets();
            DisplayCutout displayCutout = windowInsets == null ? null : windowInsets.getDisplayCutout();

            List<H3.t_2> safePaddingRects;
            if (displayCutout == null) {
                safePaddingRects = Collections.emptyList();
            } else {
                ArrayList<H3.t_2> paddingRects = new ArrayList<>();
                // Null bounding rectangles are skipped; each remaining one is copied edge by edge
                // into an H3.t_2.
                for (Rect rect : displayCutout.getBoundingRects()) {
                    if (rect != null) {
                        H3.t_2 paddingRect = new H3.t_2();
                        paddingRect.b = rect.left;
                        paddingRect.c = rect.right;
                        paddingRect.a = rect.top;
                        paddingRect.d = rect.bottom;
                        paddingRects.add(paddingRect);
                    }
                }
                safePaddingRects = paddingRects;
            }
            fields.H = safePaddingRects;

            requestInfo.f_2 = fields;

            // A NameNotFoundException leaves packageInfo null, and the version string G is then
            // never set.
            PackageInfo packageInfo = null;
            try {
                packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException unused) {
            }

            D3.e_2 appData = new D3.e_2(14, false);
            appData.E = application.getPackageName();

            PackageManager packageManager = application.getPackageManager();
            ApplicationInfo applicationInfo = application.getApplicationInfo();
            CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
            appData.F = applicationLabel != null ? applicationLabel.toString() : null;

            if (packageInfo != null) {
                // The full long version code is used, written in decimal.
                appData.G = Long.toString(packageInfo.getLongVersionCode());
            }
            requestInfo.g = appData;

            requestInfo.h = new io.sentry.hints.i_2(14);

            return requestInfo;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public l0.h a() {
        // Each call asks the factory in aux for a new inner data source and wraps it with the
        // stored context.
        l0.h dataSourceFactory = ((com.google.android.gms.internal.ads.C1_2) aux).a();
        return new l0.m_2((Context) payload, dataSourceFactory);
    }

    /**
     * Gets the result from the payload provider, passes the shared H3.C_2.a handler to H3.D_2.c,
     * then builds a worker from aux and returns all three wrapped in H3.q_2.
     */
    @Override
    public Object b_3() {
        H3.P_2 provider = ((H3.P_2) payload);
        H3.r_2 result = (H3.r_2) provider.b_3();
        Handler syncHandler = H3.C_2.a;
        H3.D_2.c(syncHandler);
        H3.c_2 worker = ((F2.h) aux).C();
        return new H3.q_2(result, syncHandler, worker);
    }

    /**
     * Same forwarding pattern as C; codes 0 here, 2 in j and 1 in t pick the callback n0.S_2
     * makes.
     */
    @Override
    public void c(int windowIndex, D0.I_2 mediaPeriodId, D0.A_2 loadEventInfo, final A0.g_2 mediaLoadData) {
        Pair pair;
        if ((pair = mapWindowIndex(windowIndex, mediaPeriodId)) != null) {
            ((j0.n_2) ((Gn) aux).M).c(new n0.S_2(this, pair, loadEventInfo, mediaLoadData, 0));
        }
    }

    @Override
    public A0_2 d(long value) {
        try {
            ((JsonWriter) payload).l();
            ((JsonWriter) payload).a();
            ((JsonWriter) payload).D.write(Long.toString(value));
            return this;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public A0_2 e(Number value) {
        try {
            JsonWriter writer = (JsonWriter) payload;
            if (value == null) {
                writer.g();
            } else {
                writer.l();
                String string = value.toString();
                if (!writer.I) {
                    if (string.equals("-Infinity") || string.equals("Infinity") || string.equals("NaN")) {
                        throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
                    }
                }
                writer.a();
                writer.D.append(string);
            }
            return this;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Same finiteness rule as e, tested on the double itself; the check is skipped only when
     * lenient is on.
     */
    @Override
    public A0_2 f(double value) {
        try {
            ((JsonWriter) payload).l();
            if (!((JsonWriter) payload).I) {
                if (Double.isNaN(value) || Double.isInfinite(value)) {
                    throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
                }
            }
            ((JsonWriter) payload).a();
            ((JsonWriter) payload).D.append(Double.toString(value));
            return this;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void g(final Object reply) {
        // Encodes the reply into a ByteBuffer with the codec reached through aux, then passes it
        // to the payload sink.
        ByteBuffer buffer = ((N4.z_2) ((io.sentry.internal.debugmeta.c_2) aux).F).G.a(reply);
        ((s5.g_2) payload).a(buffer);
    }

    /**
     * The provider in aux is queried on every call, so each result gets the controller that is
     * current at that moment.
     */
    @Override
    public Object get() {
        C0.j app = (C0.j) payload;
        Context context = app.E;
        P4.c_2 sp = (P4.c_2) aux;
        final G2.d_2 expiredController = (G2.d_2) sp.get();
        return new G2.e_2(context, expiredController);
    }

    /**
     * The set in aux drops a tag equal to one already present and allows concurrent readers while
     * it is added.
     */
    public void addTag(final String key, final String value) {
        io.sentry.protocol.u_2 newTag = new io.sentry.protocol.u_2(key, value);
        ((CopyOnWriteArraySet) aux).add(newTag);
    }

    @Override
    public void j(int windowIndex, D0.I_2 mediaPeriodId, final D0.A_2 loadEventInfo, final A0.g_2 mediaLoadData) {
        Pair pair;
        if ((pair = mapWindowIndex(windowIndex, mediaPeriodId)) != null) {
            ((j0.n_2) ((Gn) aux).M).c(new n0.S_2(this, pair, loadEventInfo, mediaLoadData, 2));
        }
    }

    /**
     * Writes the null literal through the normal value path, whereas nullValue delegates to g().
     */
    @Override
    public A0_2 k() {
        try {
            ((JsonWriter) payload).l();
            ((JsonWriter) payload).a();
            ((JsonWriter) payload).D.append("null");
            return this;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * A null string is written as a JSON null; otherwise j() writes the value as a string.
     */
    @Override
    public A0_2 l(String value) {
        if (value == null) {
            ((JsonWriter) payload).g();
        } else {
            ((JsonWriter) payload).l();
            ((JsonWriter) payload).a();
            ((JsonWriter) payload).j(value);
        }
        return this;
    }

    /**
     * Returns the ids of work that depends on the given prerequisite. A null id is bound as SQL
     * NULL, and in SQL a comparison with NULL is never true, so no rows come back.
     */
    public ArrayList getDependentWorkIds(String id) {
        E1.j sql = E1.j.e(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            sql.i(1);
        } else {
            sql.j(1, id);
        }
        final WorkDatabase_Impl db = ((WorkDatabase_Impl) payload);
        // The database's b() runs before the query is issued.
        db.b();
        Cursor cursor = db.g(sql);
        try {
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            return ids;
        } finally {
            cursor.close();
            sql.l();
        }
    }

    @Override
    public A0_2 n() {
        try {
            JsonWriter writer = (JsonWriter) payload;
            writer.l();
            writer.a();
            // Push the empty-object scope, growing the scope stack when it is full
            int stackSize = writer.F;
            int[] stack = writer.E;
            // The scope stack doubles when full; for example, a full stack of 32 grows to 64
            // before the new scope is stored and F advances.
            if (stackSize == stack.length) {
                writer.E = Arrays.copyOf(stack, stackSize * 2);
            }
            writer.E[writer.F++] = 3;
            writer.D.write('{');
            return this;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sets the lenient flag that lets e and f write non-finite numbers.
     */
    @Override
    public void o(boolean lenient) {
        ((JsonWriter) payload).I = lenient;
    }

    /**
     * Answers only the "getDeviceInfo" call, with a map of build fields, an emulator guess, the
     * system feature names, version details, the low-RAM flag and the serial number; any other
     * method name goes to result.c(). payload must be a PackageManager and aux an ActivityManager.
     */
    @Override
    public void onMethodCall(A5.n_2 methodCall, A5.q_2 result) {
        String serialNumber;
        Intrinsics.checkNotNullParameter(methodCall, "call");
        if (methodCall.a.equals("getDeviceInfo")) {
            HashMap hashMap = new HashMap();
            hashMap.put("board", Build.BOARD);
            hashMap.put("bootloader", Build.BOOTLOADER);
            String brand = Build.BRAND;
            hashMap.put("brand", brand);
            String device = Build.DEVICE;
            hashMap.put("device", device);
            hashMap.put("display", Build.DISPLAY);
            String fingerprint = Build.FINGERPRINT;
            hashMap.put("fingerprint", fingerprint);
            String hardware = Build.HARDWARE;
            hashMap.put("hardware", hardware);
            hashMap.put("host", Build.HOST);
            hashMap.put("id", Build.ID);
            String manufacturer = Build.MANUFACTURER;
            hashMap.put("manufacturer", manufacturer);
            String model = Build.MODEL;
            hashMap.put("model", model);
            String product = Build.PRODUCT;
            hashMap.put("product", product);
            String[] abis32 = Build.SUPPORTED_32_BIT_ABIS;
            hashMap.put("supported32BitAbis", CollectionsKt.listOf(Arrays.copyOf(abis32, abis32.length)));
            String[] abis64 = Build.SUPPORTED_64_BIT_ABIS;
            hashMap.put("supported64BitAbis", CollectionsKt.listOf(Arrays.copyOf(abis64, abis64.length)));
            String[] abis = Build.SUPPORTED_ABIS;
            hashMap.put("supportedAbis", CollectionsKt.listOf(Arrays.copyOf(abis, abis.length)));
            hashMap.put("tags", Build.TAGS);
            hashMap.put("type", Build.TYPE);
            Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
            boolean isEmulator = false;

            // Emulator detection stops at the first matching rule. Each contains check passes
            // false for ignoreCase, so it is case-sensitive: "Emulator" in the model matches,
            // "emulator" there does not.
            if (brand.startsWith("generic") && device.startsWith("generic")) {
                isEmulator = true;
            } else if (fingerprint.startsWith("generic")) {
                isEmulator = true;
            } else if (fingerprint.startsWith("unknown")) {
                isEmulator = true;
            } else if (StringsKt.contains(hardware, "goldfish", false)) {
                isEmulator = true;
            } else if (StringsKt.contains(hardware, "ranchu", false)) {
                isEmulator = true;
            } else if (StringsKt.contains(model, "google_sdk", false)) {
                isEmulator = true;
            } else if (StringsKt.contains(model, "Emulator", false)) {
                isEmulator = true;
            } else if (StringsKt.contains(model, "Android SDK built for x86", false)) {
                isEmulator = true;
            } else if (StringsKt.contains(manufacturer, "Genymotion", false)) {
                isEmulator = true;
            } else if (StringsKt.contains(product, "sdk", false)) {
                isEmulator = true;
            } else if (StringsKt.contains(product, "vbox86p", false)) {
                isEmulator = true;
            } else if (StringsKt.contains(product, "emulator", false)) {
                isEmulator = true;
            } else if (StringsKt.contains(product, "simulator", false)) {
                isEmulator = true;
            }

            // The map stores the inverse, so any matching rule reports false.
            hashMap.put("isPhysicalDevice", !isEmulator);

            FeatureInfo[] features = ((PackageManager) payload).getSystemAvailableFeatures();
            Intrinsics.checkNotNullExpressionValue(features, "getSystemAvailableFeatures(...)");
            ArrayList namedFeatures = new ArrayList();
            for (FeatureInfo feature : features) {
                // Features without a name are left out before the names are collected.
                if (feature.name != null) {
                    namedFeatures.add(feature);
                }
            }
            ArrayList featureNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(namedFeatures, 10));
            Iterator it = namedFeatures.iterator();
            while (it.hasNext()) {
                featureNames.add(((FeatureInfo) it.next()).name);
            }
            hashMap.put("systemFeatures", featureNames);
            HashMap version = new HashMap();
            version.put("baseOS", Build.VERSION.BASE_OS);
            version.put("previewSdkInt", Integer.valueOf(Build.VERSION.PREVIEW_SDK_INT));
            version.put("securityPatch", Build.VERSION.SECURITY_PATCH);
            version.put("codename", Build.VERSION.CODENAME);
            version.put("incremental", Build.VERSION.INCREMENTAL);
            version.put("release", Build.VERSION.RELEASE);
            version.put("sdkInt", Integer.valueOf(Build.VERSION.SDK_INT));
            hashMap.put("version", version);
            hashMap.put("isLowRamDevice", ((ActivityManager) aux).isLowRamDevice());
            // When the caller lacks permission to read the serial, the literal "unknown" is
            // reported instead.
            try {
                serialNumber = Build.getSerial();
            } catch (SecurityException unused) {
                serialNumber = "unknown";
            }
            hashMap.put("serialNumber", serialNumber);
            ((A5.o_2) result).a(hashMap);
        } else {
            ((A5.o_2) result).c();
        }
    }


    /**
     * Starts a3.y_2 with the stored context and package name plus the argument, and reports
     * SUCCESS as soon as t() returns.
     */
    @Override
    public b3.l_2 p(String str) {
        Context de2Context = (Context) payload;
        String packageName = (String) aux;

        new a3.y_2(de2Context, packageName, str, null).t();
        return b3.l_2.SUCCESS;
    }

    /**
     * Passes this holder as the target writer, so the serializer writes through the value methods
     * above.
     */
    @Override
    public A0_2 q(ILogger logger, final Object obj) {
        ((l2.f) aux).p(this, logger, obj);
        return this;
    }

    /**
     * Maps a child event to the parent's coordinates. The window index is shifted by offset d; for
     * example, index 2 with offset 3 gives 5. A non-null child period must match a known period by
     * field d, or null is returned. It is then rebuilt with the pair of the parent's b and the
     * child's a. A null child period passes through as null.
     */
    public Pair mapWindowIndex(int windowIndex, D0.I_2 childPeriodId) {
        D0.I_2 mediaPeriodId = null;

        if (childPeriodId != null) {
            for (int i = 0; i < ((n0.U_2) payload).c.size(); i++) {
                if (((D0.I_2) ((n0.U_2) payload).c.get(i)).d == childPeriodId.d) {
                    mediaPeriodId = childPeriodId.a((Pair.create(((n0.U_2) payload).b, childPeriodId.a)));
                    break;
                }
            }
            if (mediaPeriodId == null) {
                return null;
            }
        }
        int adjustedWindowIndex = windowIndex + ((n0.U_2) payload).d;
        return Pair.create(adjustedWindowIndex, mediaPeriodId);
    }


    /**
     * Builds an extension extractor through a reflectively loaded constructor. It returns null
     * once the class is known to be missing.
     */
    public L0.p_2 createExtractor(Object... args) {
        AtomicBoolean loadFailed = (AtomicBoolean) aux;
        Constructor constructor = null;

        // Locking on the flag serializes lookups. Once a ClassNotFoundException sets it, later
        // calls skip the lookup and return null, while any other failure is wrapped and thrown
        // each time.
        synchronized (loadFailed) {
            if (!((AtomicBoolean) aux).get()) {
                try {
                    constructor = ((B0.c_2) payload).b();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) aux).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // Arguments go straight to the constructor, so they must match its parameter list; any
            // reflection failure becomes an IllegalStateException.
            return (L0.p_2) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public void t(int windowIndex, D0.I_2 mediaPeriodId, final D0.A_2 loadEventInfo, final A0.g_2 mediaLoadData) {
        Pair pair;
        if ((pair = mapWindowIndex(windowIndex, mediaPeriodId)) != null) {
            ((j0.n_2) ((Gn) aux).M).c(new n0.S_2(this, pair, loadEventInfo, mediaLoadData, 1));
        }
    }

    /**
     * A null Boolean becomes a JSON null, the same as a null string.
     */
    @Override
    public A0_2 u(Boolean boolValue) {
        try {
            JsonWriter writer = (JsonWriter) payload;
            if (boolValue == null) {
                writer.g();
            } else {
                writer.l();
                writer.a();
                writer.D.write(boolValue.booleanValue() ? "true" : "false");
            }
            return this;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    /**
     * Also passes the load error and cancellation flag; D0.M_2 with code 1 carries them to the
     * callback.
     */
    @Override
    public void v(int windowIndex, D0.I_2 mediaPeriodId, final D0.A_2 loadEventInfo, final A0.g_2 mediaLoadData, final IOException error, final boolean cancelled) {
        Pair pair;
        if ((pair = mapWindowIndex(windowIndex, mediaPeriodId)) != null) {
            ((j0.n_2) ((Gn) aux).M).c(new D0.M_2(this, pair, loadEventInfo, mediaLoadData, error, cancelled, 1));
        }
    }

    /**
     * Same query pattern as getDependentWorkIds. DISTINCT keeps a tag that was stored twice from
     * being listed twice.
     */
    public ArrayList getTags(String id) {
        E1.j sql = E1.j.e(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (id == null) {
            sql.i(1);
        } else {
            sql.j(1, id);
        }
        final WorkDatabase_Impl db = ((WorkDatabase_Impl) payload);
        db.b();
        Cursor cur = db.g(sql);
        try {
            ArrayList tags = new ArrayList(cur.getCount());
            while (cur.moveToNext()) {
                tags.add(cur.getString(0));
            }
            return tags;
        } finally {
            cur.close();
            sql.l();
        }
    }

    /**
     * Reports whether the paint can draw the characters from start to end-exclusive as one glyph.
     * The answer is cached in holder.c: 0 means not yet checked, 1 unsupported and 2 supported, so
     * the paint test runs once per holder.
     */
    public boolean checkGlyphSupport(CharSequence charSequence, int start, int end,
                                     X.l_2 holder) {
        if (holder.c == 0) {
            int metadata = 1;
            X.c_2 compat = (X.c_2) aux;
            K.o_2 placeholder = holder.c();
            int placeholderValidity = placeholder.a(8);
            if (placeholderValidity != 0) {
                placeholderValidity = placeholder.d.getShort(placeholderValidity + placeholder.a);
            }

            // Build string at the thread local StringBuilder
            StringBuilder stringBuilder = X.c_2.b.get();

            // A thread-local builder is reused on each thread; setLength(0) clears whatever the
            // last check left in it.
            if (stringBuilder == null) {
                stringBuilder = new StringBuilder();
                X.c_2.b.set(stringBuilder);
            }
            stringBuilder.setLength(0);
            for (int i = start; i < end; i++) {
                stringBuilder.append(charSequence.charAt(i));
            }
            TextPaint paint = compat.a;
            if (D.d_2.a(paint, stringBuilder.toString())) {
                metadata = 2;
            }
            holder.c = metadata;
        }
        return holder.c == 2;
    }

    /**
     * Reads the properties file named by payload. It returns null when the path is not a readable
     * regular file. On an IOException it also returns null, after logging the path at ERROR level
     * through aux.
     */
    public Properties loadProperties() {
        String path = ((String) payload);
        try {
            File file = new File(path);
            if (file.isFile() && file.canRead()) {

                // Must be inside try-with-resources to ensure the stream is always
                // closed.
                try (InputStream is = new BufferedInputStream(new FileInputStream(file))) {
                    Properties properties = new Properties();
                    properties.load(is);
                    return properties;
                }
            }

            return null;
        } catch (IOException e) {

            ((v0_2) aux).o(SentryLevel.ERROR,
                    e,
                    "Failed to load Sentry configuration from file: %s",
                    path);
            return null;
        }

    }

    /**
     * Variant 27 stores the given context as is and leaves aux null. Any other variant uses the
     * application context with a new default factory built with argument 2.
     */
    private void initWithContext(Context context, int variant) {
        switch (variant) {
            case 27:
                payload = context;
                return;
            default:
                initWithFactory(context, new com.google.android.gms.internal.ads.C1_2(2));
                return;
        }
    }

    private void initWithFactory(Context context, com.google.android.gms.internal.ads.C1_2 factory) {
        // Stores the application context rather than the one passed in.
        payload = context.getApplicationContext();
        aux = factory;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
