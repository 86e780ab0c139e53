/*
 * A single class that stands in for many callback interfaces, with its behaviour fixed by the
 * integer `kind` given at construction. Each override switches on `kind`, and every value it does
 * not name falls to that method's default branch, so one instance has one meaningful role per
 * interface. Instances hold no state besides `kind`. The one piece of shared state is
 * `VersionRegistry.instance`, which `create` sets up on first use. In `apply`, kind 2 builds a
 * nested `MultiDispatcher(4)` to reuse the kind-4 mapping for each element.
 */
package app.dispatch

import alpha.AlphaReader
import agent.AgentPublisher
import agent.VersionEntry
import agent.VersionRegistry
import android.database.sqlite.SQLiteDatabase
import android.os.Message
import android.util.Base64
import android.webkit.WebChromeClient
import beta.BetaReader
import build.ValueBuilder
import callbacks.Sink
import channel.MessageReceiver
import channel.ReplyReceiver
import collect.FrozenList
import collect.ListViews
import com.google.android.gms.internal.measurement.F1_2
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import convert.Converter
import core.DependencyContainer
import core.TransportTarget
import errors.ChannelErrors
import extraction.FormatReader
import extraction.ReaderFactory
import functions.Mapper
import groups.Group
import io.sentry.j1_2
import pairs.Duo
import playback.Holder
import playback.MediaPart
import priority.Priorities
import replies.Replies
import report.Payload
import serial.Encoders
import status.StatusRequest
import status.StatusSource
import store.StoreFunction
import tracks.TrackEntry
import v4.ComponentCreator
import v4.TypeKey
import webview.ChannelError
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException

/**
 * `kind` picks the branch in every override, so it must match the interface the instance is
 * registered under; for example, a kind-13 instance used as a `ReaderFactory` returns
 * `BetaReader`.
 */
class MultiDispatcher(@JvmField val kind: Int) : Mapper, Sink, ComponentCreator, StoreFunction, StatusSource, Converter, ReaderFactory, ReplyReceiver, MessageReceiver {
    /**
     * The first argument is dropped, so this builds the same object as the primary constructor
     * with `kind` alone.
     */
    constructor(ignored: Any?, kind: Int) : this(kind)

    /**
     * Only the cast and the read of `target` take effect, so an argument that is not a `Holder`
     * throws `ClassCastException`.
     */
    override fun accept(obj: Any?) {
        (obj as Holder).target.javaClass
    }
    /**
     * Kind 8 hands the container to the installations registrar. Every other kind builds an
     * `AgentPublisher` from all registered `VersionEntry` components and the process-wide
     * registry.
     */
    override fun create(componentContainer: DependencyContainer): Any? = when (kind) {
        8 -> FirebaseInstallationsRegistrar.a(componentContainer)
        else -> {
            // `allOf` gathers every `VersionEntry` bound in the container, not just one.
            val entries = componentContainer.allOf(TypeKey.of(VersionEntry::class.java))
            // Shared registry, created lazily with double-checked locking
            var registry = VersionRegistry.instance
            if (registry == null) {
                synchronized(VersionRegistry::class.java) {
                    // Reading the field again under the lock stops a second registry from
                    // replacing one that another thread created after the unlocked check.
                    registry = VersionRegistry.instance
                    if (registry == null) {
                        registry = VersionRegistry(0)
                        VersionRegistry.instance = registry
                    }
                }
            }
            // Every publisher built here shares the one registry instance.
            AgentPublisher(entries, registry)
        }
    }
    /**
     * A new array and a new reader are built on each call. Kind 18 yields the Alpha reader and any
     * other kind yields the Beta reader.
     */
    override fun createReaders(): Array<FormatReader> = when (kind) {
        18 -> arrayOf(AlphaReader())
        else -> arrayOf(BetaReader())
    }
    /**
     * The request is not read; the answer depends only on `kind`, giving 403 for kind 14 and -1
     * otherwise.
     */
    override fun statusFor(request: StatusRequest): Any? = when (kind) {
        14 -> 403
        else -> -1
    }
    /**
     * Kinds 0–6 and 13 map their argument as the branches show. Any other kind casts it to
     * `Payload` and serialises it with the shared encoder into a byte array. If encoding throws
     * `IOException`, whatever was written before the failure is returned.
     */
    override fun apply(obj: Any?): Any? = when (kind) {
        // The result is a one-element list holding the entry's `value`.
        0 -> FrozenList.single((obj as TrackEntry).value)
        1 -> (obj as FormatReader).inner().javaClass.simpleName
        // Each group goes through a kind-4 dispatcher, which returns its `category`. For example,
        // groups with categories A and B give a frozen list [A, B].
        2 -> { val groupSet = (obj as MediaPart).groupSet(); FrozenList.copyOf(ListViews.mapped(groupSet.items, MultiDispatcher(4))) }
        4 -> (obj as Group).category
        5 -> (obj as Duo).first
        6 -> (obj as Duo).second
        // Only transport contexts with at least one event are returned, and DISTINCT collapses a
        // context that has several events into one row. Column 0 is selected but not read. A null
        // extras column stays null; otherwise it is Base64-decoded with the default flags. The
        // cursor is closed in `finally`, even when building a target throws.
        13 -> { val c=(obj as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", emptyArray()); val l=ArrayList<Any?>(); try { while(c.moveToNext()){ val b: ValueBuilder=TransportTarget.builder(); b.setBackendName(c.getString(1)); b.priority=Priorities.fromValue(c.getInt(2)); val s=c.getString(3); b.extras=if(s==null)null else Base64.decode(s,Base64.DEFAULT); l.add(b.build()) } } finally { c.close() }; l }
        else -> { val payload = obj as Payload; val encoder = Encoders.encoder; val s=ByteArrayOutputStream(); try { encoder.encode(s, payload) } catch (_: IOException){}; s.toByteArray() }
    }
    /**
     * Each kind stands for one channel, named in its error message. A list reply with more than
     * one element is read as a failure triple of code, message and optional details. A list of
     * zero or one element counts as success and does nothing. Anything that is not a list produces
     * a "channel-error" for that channel.
     */
    override fun onReply(channelMessage: Any?) {
        when (kind) {
            20 -> if (channelMessage is List<*>) {
                if (channelMessage.size > 1) {
                    // Elements 0 and 1 must be strings; element 2 may be null.
                    Result.failure<Unit>(ChannelError(channelMessage[0] as String, channelMessage[1] as String, channelMessage[2] as String?))
                    Unit
                } else {
                    Unit
                }
            } else {
                // Kind 20 is the AndroidMessage instance-creation channel.
                ChannelErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.", "")
                Unit
            }
            22 -> if (channelMessage is List<*>) {
                if (channelMessage.size > 1) {
                    Result.failure<Unit>(ChannelError(channelMessage[0] as String, channelMessage[1] as String, channelMessage[2] as String?))
                    Unit
                } else {
                    Unit
                }
            } else {
                // Kind 22 is the Certificate instance-creation channel.
                ChannelErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.", "")
                Unit
            }
            24 -> if (channelMessage is List<*>) {
                if (channelMessage.size > 1) {
                    Result.failure<Unit>(ChannelError(channelMessage[0] as String, channelMessage[1] as String, channelMessage[2] as String?))
                    Unit
                } else {
                    Unit
                }
            } else {
                // Kind 24 is the ClientCertRequest instance-creation channel.
                ChannelErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.", "")
                Unit
            }
            25 -> if (channelMessage is List<*>) {
                if (channelMessage.size > 1) {
                    Result.failure<Unit>(ChannelError(channelMessage[0] as String, channelMessage[1] as String, channelMessage[2] as String?))
                    Unit
                } else {
                    Unit
                }
            } else {
                // Kind 25 is the ConsoleMessage instance-creation channel.
                ChannelErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.", "")
                Unit
            }
            26 -> if (channelMessage is List<*>) {
                if (channelMessage.size > 1) {
                    Result.failure<Unit>(ChannelError(channelMessage[0] as String, channelMessage[1] as String, channelMessage[2] as String?))
                    Unit
                } else {
                    Unit
                }
            } else {
                // Kind 26 is the CookieManager instance-creation channel.
                ChannelErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.", "")
                Unit
            }
            27 -> if (channelMessage is List<*>) {
                if (channelMessage.size > 1) {
                    Result.failure<Unit>(ChannelError(channelMessage[0] as String, channelMessage[1] as String, channelMessage[2] as String?))
                    Unit
                } else {
                    Unit
                }
            } else {
                // Kind 27 is the CustomViewCallback instance-creation channel.
                ChannelErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance'.", "")
                Unit
            }
            else -> if (channelMessage is List<*>) {
                // All remaining kinds report against the DownloadListener download-start channel.
                if (channelMessage.size > 1) {
                    Result.failure<Unit>(ChannelError(channelMessage[0] as String, channelMessage[1] as String, channelMessage[2] as String?))
                }
            } else {
                ChannelErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart'.", "")
            }
        }
    }
    /**
     * The first element of the argument list is the platform object to act on. The outcome, or any
     * throwable caught while acting, is wrapped and then passed to `channelReply`. Kind 21 sends a
     * `Message`, kind 23 returns a certificate's encoded bytes, and other kinds hide a custom
     * view.
     */
    override fun handleMessage(action: Any?, channelReply: j1_2) {
        val sender = (action as List<*>)[0]
        val result = when (kind) {
            // `sendToTarget` hands the message to its target handler; a success reply carries
            // null.
            21 -> { val message = sender as Message; try { message.sendToTarget(); Replies.wrap(null) } catch (throwable: Throwable) { F1_2.A(throwable) } }
            23 -> {
                val certificate = sender as Certificate
                try {
                    // Wrapping the checked encoding exception lets the outer catch turn it into an
                    // error reply like any other failure.
                    val encoded = try { certificate.encoded } catch (e: CertificateEncodingException) { throw RuntimeException(e) }
                    Replies.wrap(encoded)
                } catch (throwable: Throwable) { F1_2.A(throwable) }
            }
            else -> { val callback = sender as WebChromeClient.CustomViewCallback; try { callback.onCustomViewHidden(); Replies.wrap(null) } catch (throwable: Throwable) { F1_2.A(throwable) } }
        }
        // The reply is sent once, after the success or error value has been chosen.
        channelReply.g(result)
    }

    // FLAC is only offered when its native library reports itself available
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun newExtractorConstructor(): Constructor<*>? = when (kind) {
        // `invoke` returns `Any?`, so the comparison with `true` selects FLAC only when the result
        // is Boolean true. The FLAC constructor takes an `int`. Any kind other than 11 returns the
        // MIDI extractor's no-argument constructor without checking its availability. A class
        // missing at runtime surfaces as the declared `ClassNotFoundException`.
        11 -> if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(FormatReader::class.java).getConstructor(Integer.TYPE) else null
        else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(FormatReader::class.java).getConstructor()
    }
}
