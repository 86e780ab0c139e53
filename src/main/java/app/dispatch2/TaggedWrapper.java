/*
 * Bundles many small adapters into one class: the int tag picks which role the single target
 * object plays, and each interface method casts target to the type that role needs and forwards
 * the call to it. Constructors set both fields up front. The tag-only constructor builds its own
 * target, such as a flag, a map, a scheduled executor or an XML parser factory, while the others
 * wrap a metadata source or build audio attributes. Calling a method whose role does not match the
 * target's real type fails with ClassCastException, so each instance must be used only through its
 * role's methods. Only get and logEvent branch on tag themselves.
 */
package app.dispatch2;

import adapters.CollectorAdapter;

import ads.AdLoaderClient;

import analytics.AnalyticsListener;

import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;

import apierrors.ApiCallException;

import com.google.android.gms.internal.ads.Uv;
import com.google.android.gms.internal.ads.y3;
import com.google.android.gms.internal.ads.yd;
import com.google.android.gms.internal.ads.z3_2;
import com.google.android.gms.internal.measurement.x1_2;

import datasource.SourceInputStream;

import dynamic.WrappedObject;

import events.EventEmitter;

import messaging.CallResult;
import flutterbridge.ReplySink;

import inject.Binding;
import inject.InstanceProvider;

import io.sentry.A_2;
import io.sentry.android.core.C_2;
import io.sentry.u0_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import json.Digests;
import json.JsonWritable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import loader.LoadCallback;
import loader.LoadTask;
import loader.RetryAction;
import loader.StreamParser;
import loader.TaskLoader;

import measurement.AppSetIdFetcher;
import measurement.EventRecorder;
import measurement.LogEventTask;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import measurement.MeasurementService;

import media.AudioApi29;
import media.AudioApi32;
import media.AudioAttributesSpec;
import media.ParseFailure;

import meta.MetaSource;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import persist.SharedFlowSource;

import playback.LoadTracker;

import prefs.PreferencesTransform;

import provider.ValueHandler;
import provider.ValueProvider;
import provider.ValueSource;

import storage.EventDatabase;

import store.ValueStore;

import sync.ReadyFlag;

import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskImpl;

/**
 * Multi-purpose adapter: {@code tag} selects which role the wrapped {@code target} plays.
 */
public final class TaggedWrapper implements LoadCallback, TaskContinuation, AnalyticsListener, Binding, ValueSource, StreamParser, InstanceProvider, Flow, ValueStore, y3, JsonWritable, com.dexterous.flutterlocalnotifications.f, Uv, io.sentry.Q_2 {
    /**
     * Set once at construction; get and logEvent switch on it, while every other method simply
     * assumes target already has the type it casts to.
     */
    public final int tag;
    /**
     * Not final, so it can be replaced after construction; every method reads and casts it afresh
     * on each call.
     */
    public Object target;

    public TaggedWrapper(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Fixes tag 19 and stores a new object built from the given source, not the source itself.
     */
    public TaggedWrapper(MetaSource source) {
        this.tag = 19;
        this.target = new io.sentry.internal.debugmeta.c_2(source);
    }

    @Override
    public WrappedObject b_4() {
        // Requests a BANNER with the client's own context, a fresh empty Bundle and null or zero
        // for every other option, then unwraps the returned handle and casts it to WrappedObject.
        AdLoaderClient client = (AdLoaderClient) this.target;
        return (WrappedObject) client.requestAd(client.context, null, "BANNER", null, null, 0, null, new Bundle(), null).handle.unwrap();
    }

    public TaggedWrapper(AudioAttributesSpec spec) {
        this.tag = 24;
        // Copies content type, flags and usage from the spec; the two optional settings below are
        // applied only on SDK levels that have them, so older devices still get valid attributes,
        // e.g. SDK 28 runs neither call.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(spec.contentType).setFlags(spec.flags).setUsage(spec.usage);
        // Read once so both version checks compare against the same value.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.Q) {
            // Allows capture by all apps from SDK 29 on; from SDK 32 the spatialization call
            // below also sets the automatic behavior.
            AudioApi29.setCapturePolicy(builder, AudioAttributes.ALLOW_CAPTURE_BY_ALL);
        }
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
            AudioApi32.setSpatialization(builder, AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
        }
        this.target = builder.build();
    }

    @Override
    public Object b_3() {
        ValueProvider provider = (ValueProvider) this.target;
        // A missing provider fails fast with IllegalStateException rather than a later
        // NullPointerException.
        if (provider == null) {
            throw new IllegalStateException();
        }
        return provider.provide();
    }

    @Override
    public Object then(PendingTask task) {
        AppSetIdFetcher fetcher = (AppSetIdFetcher) this.target;
        // Only a failed, non-cancelled task whose failure is an ApiCallException is inspected;
        // success, cancellation and any other exception return the original task unchanged.
        if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
            Exception failure = task.getFailure();
            if (failure instanceof ApiCallException) {
                int statusCode = ((ApiCallException) failure).status.statusCode;
                // Codes 43001, 43002, 43003 and 17 retry by returning a fresh request from the
                // fetcher's client; 43000 swaps in the task x1_2.Z builds from an internal-error
                // exception; 15 returns a timeout one; any other code, e.g. 99, falls through and
                // returns the original failing task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = x1_2.Z(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (statusCode == 15) {
                        return x1_2.Z(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    task = fetcher.client.requestAppSetId();
                }
            }
        }
        return task;
    }

    /**
     * Tag 5 leaves target null; 17, 21, 28 and 29 build their own target; every other tag falls to
     * the default and gets the XmlPullParserFactory that parse relies on.
     */
    public TaggedWrapper(int tag) {
        this.tag = tag;
        switch (tag) {
            case 5:
                return;
            case 17:
                this.target = new AtomicBoolean(false);
                return;
            case 21:
                this.target = new LinkedHashMap();
                return;
            case 28:
                // This single-thread scheduled executor is the target that r, submit, g and k cast
                // to.
                this.target = Executors.newSingleThreadScheduledExecutor(new A_2(1));
                return;
            case 29:
                this.target = new C_2(u0_2.D);
                return;
            default:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // Failure to create the factory is rethrown unchecked, so construction fails
                    // instead of leaving target null.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
        }
    }

    @Override
    public Object update(Function2 function2, Continuation continuation) {
        // Wraps the function with a null second argument and returns the store's result as is,
        // which may be a suspension marker.
        PreferencesTransform transform = new PreferencesTransform(function2, null);
        return ((ValueStore) this.target).update(transform, continuation);
    }

    @Override
    public void c(z3_2 payload) {
        ((yd) this.target).d(payload);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Adapts the collector with variant 1; the suspension marker is passed through so the
        // caller suspends, and any other completion is reported as Unit.INSTANCE instead of the
        // flow's own result.
        CollectorAdapter adapter = new CollectorAdapter(collector, 1);
        Object result = ((SharedFlowSource) this.target).collect(adapter, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        byte[] body = (byte[]) this.target;
        jsonWriter.name("params").beginObject();
        // bodylength is always the raw byte count, not the length of the Base64 text.
        int length = body.length;
        // Encoding happens before the size check because large bodies are digested in their Base64
        // form, not as raw bytes.
        String base64 = Base64.encodeToString(body, Base64.DEFAULT);
        // Bodies under 10000 bytes are inlined; larger ones get only an MD5 digest, skipped if
        // hashing returns null. For example 12000 bytes writes bodydigest and bodylength 12000 but
        // no body.
        if (length < 10000) {
            jsonWriter.name("body").value(base64);
        } else {
            String digest = Digests.hash(base64, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    @Override
    public boolean g() {
        ScheduledExecutorService executor = (ScheduledExecutorService) this.target;
        // Locks on the executor so this check cannot interleave with the shutdown sequence in k.
        synchronized (executor) {
            return executor.isShutdown();
        }
    }

    @Override
    public Object get() {
        switch (this.tag) {
            // Tag 3 returns target itself; any other tag expects target to be another
            // TaggedWrapper holding a Context and builds a new EventDatabase under the fixed name
            // on every call.
            case 3:
                return this.target;
            default:
                Context applicationContext = (Context) ((TaggedWrapper) this.target).target;
                return new EventDatabase(EventDatabase.SCHEMA_VERSION, applicationContext, "com.google.android.datatransport.events");
        }
    }

    @Override
    public Flow getData() {
        return ((ValueStore) this.target).getData();
    }

    @Override
    public void k(long timeoutMs) {
        ScheduledExecutorService executor = (ScheduledExecutorService) this.target;
        // Holding the executor's lock makes a second call return at once instead of repeating the
        // shutdown.
        synchronized (executor) {
            if (executor.isShutdown()) {
                return;
            }
            // Stops new tasks, waits up to timeoutMs for running ones, and forces shutdownNow if
            // the time runs out.
            executor.shutdown();
            try {
                if (executor.awaitTermination(timeoutMs, TimeUnit.MILLISECONDS)) {
                    return;
                }
                executor.shutdownNow();
                return;
            } catch (InterruptedException interrupted) {
                // An interrupt during the wait also forces shutdown, then restores the interrupt
                // flag so callers still see it.
                executor.shutdownNow();
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Overwrites whatever handler the reference held, so the last caller wins.
     */
    @Override
    public void l(ValueHandler handler) {
        ((AtomicReference) this.target).set(handler);
    }

    @Override
    public void w(boolean value) {
        ((CallResult) this.target).success(Boolean.valueOf(value));
    }

    @Override
    public void y() {
        ((ReplySink) this.target).send(null);
    }

    @Override
    public void onLoadCompleted(LoadTask dataSpec, long elapsedMs, long durationMs) {
        LoadTracker tracker = (LoadTracker) this.target;
        boolean ready = false;
        // The flag is copied under its lock and acted on outside it, so tracker callbacks never
        // run while ReadyFlag.LOCK is held.
        synchronized (ReadyFlag.LOCK) {
            ready = ReadyFlag.ready;
        }
        if (ready) {
            tracker.onLoaded();
        } else {
            // When the flag is not set, a finished load is still reported to the listener as an
            // IOException wrapping ConcurrentModificationException.
            IOException cause = new IOException(new ConcurrentModificationException());
            tracker.listener.onError(cause);
        }
    }

    @Override
    public Future r(Runnable runnable, long delayMs) {
        // The delay is taken in milliseconds.
        return ((ScheduledExecutorService) this.target).schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public Future submit(Runnable runnable) {
        return ((ScheduledExecutorService) this.target).submit(runnable);
    }

    public void logEvent(String appId, String eventName, Bundle bundle) {
        switch (this.tag) {
            // Tag 11 throws for any non-empty appId, so only a null or empty appId gets through,
            // and it records an _err event with origin auto stamped with the current wall-clock
            // time.
            case 11:
                if (!TextUtils.isEmpty(appId)) {
                    EventRecorder recorder = (EventRecorder) this.target;
                    recorder.getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((EventRecorder) this.target).host.clock.getClass();
                ((EventRecorder) this.target).recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
                break;
            default:
                // For other tags a non-empty appId posts a LogEventTask on the service scheduler;
                // an empty one logs an error against eventName when a host exists, and does
                // nothing otherwise.
                boolean isEmpty = TextUtils.isEmpty(appId);
                MeasurementService service = (MeasurementService) this.target;
                if (!isEmpty) {
                    service.scheduler().post(new LogEventTask(this, appId, eventName, bundle));
                    break;
                } else {
                    MeasurementHost host = service.host;
                    if (host != null) {
                        MeasurementLogger logger = host.logger;
                        // Makes sure the logger is initialized before its error channel is used.
                        MeasurementHost.ensureInitialized(logger);
                        logger.errorChannel.log(eventName, "AppId not known when logging event");
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public Object parse(Uri uri, SourceInputStream inputStream) throws IOException {
        try {
            // Each call makes a new parser from the shared factory; the null encoding lets the
            // parser detect it from the stream.
            XmlPullParser parser = ((XmlPullParserFactory) this.target).newPullParser();
            parser.setInput(inputStream, null);
            return (StreamManifest) new StreamManifestParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            // Any XML error becomes a malformed ParseFailure with no message.
            throw ParseFailure.malformed(null, e);
        }
    }

    /**
     * Cancellation is ignored; neither the tracker nor its listener hear of it.
     */
    @Override
    public void onLoadCanceled(LoadTask dataSpec, long elapsedMs, long durationMs, boolean released) {
    }

    @Override
    public RetryAction onLoadError(LoadTask dataSpec, long elapsedMs, long durationMs, IOException cause, int errorCount) {
        ((LoadTracker) this.target).listener.onError(cause);
        // Every error goes to the listener and the load is never retried, whatever errorCount is.
        return TaskLoader.DONT_RETRY;
    }

    public void sendBufferingUpdate(long position) {
        HashMap map = new HashMap();
        map.put("event", "bufferingUpdate");
        // values is a list holding one pair, 0 and position; position 5000 gives [[0, 5000]].
        map.put("values", Collections.singletonList(Arrays.asList(0, Long.valueOf(position))));
        ((EventEmitter) this.target).emit(map);
    }

    public void sendInitialized(int width, int height, long duration, int rotationCorrection) {
        HashMap map = new HashMap();
        map.put("event", "initialized");
        map.put("width", Integer.valueOf(width));
        map.put("height", Integer.valueOf(height));
        map.put("duration", Long.valueOf(duration));
        // rotationCorrection is added only when non-zero, so a zero value leaves the key absent.
        if (rotationCorrection != 0) {
            map.put("rotationCorrection", Integer.valueOf(rotationCorrection));
        }
        ((EventEmitter) this.target).emit(map);
    }

    public static boolean isDtmfKey(int keyCode) {
        // True for the character codes of '0' to '9' and for 35 and 42; keyCode 48 is true, 65 is
        // false.
        return ('0' <= keyCode && keyCode <= '9') || keyCode == 35 || keyCode == 42;
    }

    /**
     * Fails the pending result with the permissionRequestInProgress code and message.
     */
    @Override
    public void E() {
        ((CallResult) this.target).error(null, "permissionRequestInProgress", "Another permission request is already in progress");
    }
}
