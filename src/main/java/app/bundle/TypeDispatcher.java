/*
 * Implements many callback and factory interfaces in one class, and the type number fixed at
 * construction picks the branch each switching method runs. The JSON branches of parse read
 * crash-report pieces field by field in any key order and skip unknown keys. A branch that misses
 * a required property throws IllegalStateException, and the message lists every missing name. The
 * thread branch parses its frame array with a new type 23 instance, so each frame comes back
 * through this same method. fromBundle rebuilds the stored object that matches the type, and apply
 * encodes a report or a log event to bytes.
 */
package app.bundle;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import analytics.Collector;
import analytics.Listener;

import bundling.BundleCreator;
import bundling.BundleStorable;
import bundling.SourceState;

import callbacks.CompletionCallback;
import callbacks.ResultCallback;

import checks.Preconditions;

import collections.IntArrayList;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;
import com.renvera.wifipassword.scan.PrivacyActivity;
import com.inmobi.media.x0_2;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.yandex.mobile.ads.impl.jn;

import components.RegistrarProcessor;

import events.Event;
import events.EventHandler;

import filters.ValueFilter;

import formats.EncodedInfo;
import formats.ScaledDimensions;

import groups.ItemGroup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import listeners.ListenerAction;

import logging.LogEvent;

import platform.ComponentProvider;

import priority.Prioritized;
import priority.Priorities;

import recording.LogEncoders;
import recording.ReportRecorder;

import report.BinaryImage;
import report.CrashReport;
import report.ReportFile;
import report.RolloutAssignmentBuilder;
import report.RolloutVariant;
import report.ThreadRecord;

import resources.ResourceHandle;

import serialization.ReportJsonParser;

import settings.SettingsSnapshot;

import state.StateToggle;

import transform.Transformer;

import transport.ReportTransport;

import validation.ItemValidator;
import validation.ListValidator;
import validation.NameValidator;
import validation.Validators;

// One class serves many callback interfaces; the type number picks the behaviour.
public final class TypeDispatcher implements BundleCreator, ListenerAction, com.google.android.material.textfield.y_2, RegistrarProcessor, Transformer, EventHandler, OnFailureListener, StateToggle, Continuation, SuccessContinuation, OnApplyWindowInsetsListener, OnSuccessListener, jn, com.monetization.ads.exo.drm.g.b_2, com.monetization.ads.exo.drm.m_2.c, INativeTokenGeneratorListener, IInvocationCallbackInvoker, com.vungle.ads.internal.util.n_2, ResultCallback, CompletionCallback, ValueFilter, ListValidator, ItemValidator, NameValidator, Prioritized, ComponentProvider {
    /**
     * Picks the branch in each method that switches on it; a value with no matching case falls to
     * that method's default branch, and methods that do not switch ignore it.
     */
    public final int type;

    public TypeDispatcher(int type) {
        this.type = type;
    }

    @Override
    public com.monetization.ads.exo.drm.m_2 a(UUID uuid) {
        return com.monetization.ads.exo.drm.n_2.d(uuid);
    }

    @Override
    public boolean isValid(List list) {
        TypeDispatcher validator = Validators.DEFAULT;
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public int getPriority() {
        int base = Priorities.BASE;
        // Returns Integer.MAX_VALUE whatever the type.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isAccepted(Object obj) {
        int kind = this.type;
        // Type 21 accepts any argument, even null or a non-String. Type 22 casts first, so a
        // non-String throws ClassCastException while null passes. Types 26, 27 and all other
        // values accept a string of length one or more, so "" is rejected, "a" is accepted and
        // null throws NullPointerException.
        switch (kind) {
            case 21:
                TypeDispatcher validator = Validators.DEFAULT;
                return true;
            case 22:
                String value = (String) obj;
                TypeDispatcher defaultValidator = Validators.DEFAULT;
                return true;
            case 26:
                return !((String) obj).isEmpty();
            case 27:
                return ((String) obj).length() > 0;
            default:
                return ((String) obj).length() > 0;
        }
    }

    @Override
    public void accept(Object obj) {
        ((com.monetization.ads.exo.drm.f_2.a_2) obj).a();
    }

    @Override
    public Object apply(Object input) {
        // Type 25 serialises a CrashReport to JSON text and returns its UTF-8 bytes. Any other
        // type expects a LogEvent and streams it through the log encoder into an in-memory buffer.
        switch (this.type) {
            case 25:
                {
                    CrashReport report = (CrashReport) input;
                    ReportTransport.INSTANCE.getClass();
                    return ReportJsonParser.ENCODER.n(report).getBytes(Charset.forName("UTF-8"));
                }
            default:
                {
                    LogEvent event = (LogEvent) input;
                    // Calling getClass makes a null event throw NullPointerException before any
                    // encoding starts; the same call on the encoder checks the static field.
                    event.getClass();
                    com.velvovik.adapters.exchange.rendering.sdk.b_2 encoder = LogEncoders.ENCODER;
                    encoder.getClass();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        encoder.p(event, stream);
                    } catch (IOException e) {}
                    return stream.toByteArray();
                }
        }
    }

    @Override
    public Task then(Object obj) {
        // A non-SettingsSnapshot argument throws ClassCastException; otherwise the continuation
        // completes at once with a successful null result.
        SettingsSnapshot settings = (SettingsSnapshot) obj;
        return Tasks.forResult(null);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int count = PrivacyActivity.instanceCount;
        // The system bar insets become the view's padding, so the content is laid out clear of the
        // status and navigation bars. The same insets object is returned unchanged.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }

    @Override
    public void onFailure(Exception exc) {
        // A failed settings fetch is logged with its stack trace, and nothing more is done here.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public void invoke(Object obj) {
        // Both branches behave the same: the cast throws ClassCastException for a non-Listener,
        // and getClass throws NullPointerException for null.
        switch (this.type) {
            case 0:
                ((Listener) obj).getClass();
                return;
            default:
                ((Listener) obj).getClass();
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        x0_2.a((AppSetIdInfo) obj);
    }

    @Override
    public void release() {
        com.monetization.ads.exo.drm.v_2.a();
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        return com.vungle.ads.internal.util.o_2.a(inputStream);
    }

    @Override
    public Object then(Task task) {
        // The finished task is not inspected; type 26 yields the boxed Integer 403 and every other
        // type yields -1 as the continuation result.
        switch (this.type) {
            case 26:
                Object lock = ReportRecorder.LOCK;
                return 403;
            default:
                Object sharedLock = ReportRecorder.LOCK;
                return -1;
        }
    }

    @Override
    public void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public void onEvent(Event event) {
    }

    public Object parse(JsonReader reader) throws IOException {
        // Bit mask of the primitive fields actually read. A long or int left at 0 cannot show
        // whether its key was present, so each such field sets its own bit. A branch builds its
        // result only when all of its bits are set.
        byte setFields = 0;
        // Shared by the file and thread branches for the name read from JSON; null means the key
        // never appeared.
        String name = null;
        switch (this.type) {
            case 14:
                return ReportJsonParser.parseEvent(reader);
            case 15:
                {
                    com.velvovik.adapters.exchange.rendering.bidding.display.a_2 encoder = ReportJsonParser.ENCODER;
                    // Expects an object with a filename string and Base64 contents; other keys are
                    // skipped.
                    reader.beginObject();
                    byte[] contents = null;
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        if (!key.equals("filename")) {
                            if (!key.equals("contents")) {
                                reader.skipValue();
                                continue;
                            }
                            // Contents arrive as Base64 text and are kept as raw bytes; malformed
                            // Base64 makes decode throw IllegalArgumentException.
                            contents = Base64.decode(reader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            continue;
                        }
                        name = reader.nextString();
                        if (name == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                    reader.endObject();
                    // A missing key leaves its variable null, which this check catches after the
                    // whole object has been consumed.
                    if (name != null) {
                        if (contents != null) {
                            return new ReportFile(name, contents);
                        }
                    }
                    // The builder collects one name per missing field; e.g. JSON carrying only
                    // filename yields " contents", which goes into the exception message.
                    StringBuilder builder = new StringBuilder();
                    if (name == null) {
                        builder.append(" filename");
                    }
                    if (contents == null) {
                        builder.append(" contents");
                    }
                    throw new IllegalStateException(com.velvovik.adapters.exchange.rendering.interstitial.k.m("Missing required properties:",
                            builder));
                }
            case 16:
                {
                    com.velvovik.adapters.exchange.rendering.bidding.display.a_2 encoder = ReportJsonParser.ENCODER;
                    // Fields are gathered as they appear, because keys may come in any order; the
                    // final value is made by build once the object ends.
                    RolloutAssignmentBuilder assignment = new RolloutAssignmentBuilder();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        switch (key) {
                            case "parameterKey":
                                {
                                    String parameterKey = reader.nextString();
                                    if (parameterKey == null) {
                                        throw new NullPointerException("Null parameterKey");
                                    }
                                    assignment.parameterKey = parameterKey;
                                    continue;
                                }
                            case "templateVersion":
                                // templateVersion is a long, so bit 1 of setFlags records that it
                                // was actually read.
                                assignment.templateVersion = reader.nextLong();
                                assignment.setFlags |= 1;
                                continue;
                            case "rolloutVariant":
                                {
                                    // rolloutVariant is a nested object that needs both rolloutId
                                    // and variantId; it is parsed in place, and a missing id fails
                                    // the whole parse.
                                    reader.beginObject();
                                    String rolloutId = null;
                                    String variantId = null;
                                    while (reader.hasNext()) {
                                        String innerKey = reader.nextName();
                                        if (!innerKey.equals("variantId")) {
                                            if (!innerKey.equals("rolloutId")) {
                                                reader.skipValue();
                                                continue;
                                            }
                                            rolloutId = reader.nextString();
                                            if (rolloutId == null) {
                                                throw new NullPointerException("Null rolloutId");
                                            }
                                            continue;
                                        }
                                        variantId = reader.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                    }
                                    reader.endObject();
                                    if (rolloutId != null && variantId != null) {
                                        assignment.variant = new RolloutVariant(rolloutId, variantId);
                                        continue;
                                    }
                                    // E.g. a variant object holding only variantId puts "
                                    // rolloutId" into the message.
                                    StringBuilder builder = new StringBuilder();
                                    if (rolloutId == null) {
                                        builder.append(" rolloutId");
                                    }
                                    if (variantId == null) {
                                        builder.append(" variantId");
                                    }
                                    throw new IllegalStateException(com.velvovik.adapters.exchange.rendering.interstitial.k.m("Missing required properties:",
                                            builder));
                                }
                            case "parameterValue":
                                {
                                    String parameterValue = reader.nextString();
                                    if (parameterValue == null) {
                                        throw new NullPointerException("Null parameterValue");
                                    }
                                    assignment.parameterValue = parameterValue;
                                    continue;
                                }
                            default:
                                // Unrecognised keys are skipped with their whole value, so nested
                                // objects under unknown keys do not upset the reader.
                                reader.skipValue();
                                continue;
                        }
                    }
                    reader.endObject();
                    return assignment.build();
                }
            case 17:
                return ReportJsonParser.parseAttribute(reader);
            case 18:
                return ReportJsonParser.parseAttribute(reader);
            case 19:
                return ReportJsonParser.parseProcess(reader);
            case 20:
                {
                    com.velvovik.adapters.exchange.rendering.bidding.display.a_2 encoder = ReportJsonParser.ENCODER;
                    com.velvovik.adapters.exchange.rendering.sdk.b_2 mapping = new com.velvovik.adapters.exchange.rendering.sdk.b_2(17);
                    // Reads the libraryName, arch and buildId strings into the object made above;
                    // unknown keys are skipped.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        switch (key) {
                            case "libraryName":
                                {
                                    String libraryName = reader.nextString();
                                    if (libraryName == null) {
                                        throw new NullPointerException("Null libraryName");
                                    }
                                    mapping.c_3 = libraryName;
                                    continue;
                                }
                            case "arch":
                                {
                                    String arch = reader.nextString();
                                    if (arch == null) {
                                        throw new NullPointerException("Null arch");
                                    }
                                    mapping.b = arch;
                                    continue;
                                }
                            case "buildId":
                                {
                                    String buildId = reader.nextString();
                                    if (buildId == null) {
                                        throw new NullPointerException("Null buildId");
                                    }
                                    mapping.d = buildId;
                                    continue;
                                }
                            default:
                                reader.skipValue();
                                continue;
                        }
                    }
                    reader.endObject();
                    return mapping.i();
                }
            case 21:
                {
                    com.velvovik.adapters.exchange.rendering.bidding.display.a_2 encoder = ReportJsonParser.ENCODER;
                    reader.beginObject();
                    List frames = null;
                    int importance = 0;
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        switch (key) {
                            case "frames":
                                // A new type 23 instance parses the array, so each element goes
                                // through this method's frame branch.
                                frames = ReportJsonParser.parseArray(reader, new TypeDispatcher(23));
                                if (frames == null) {
                                    throw new NullPointerException("Null frames");
                                }
                                continue;
                            case "name":
                                name = reader.nextString();
                                if (name == null) {
                                    throw new NullPointerException("Null name");
                                }
                                continue;
                            case "importance":
                                importance = reader.nextInt();
                                // importance is an int and 0 is a legal value, so bit 1 marks that
                                // the key was read.
                                setFields |= 1;
                                continue;
                            default:
                                reader.skipValue();
                                continue;
                        }
                    }
                    reader.endObject();
                    // All three fields are required; e.g. {"name":"main","frames":[]} with no
                    // importance leaves setFields at 0 and fails, listing " importance".
                    if (setFields == 1 && name != null && frames != null) {
                        return new ThreadRecord(name, importance, frames);
                    }
                    StringBuilder builder = new StringBuilder();
                    if (name == null) {
                        builder.append(" name");
                    }
                    if ((setFields & 1) == 0) {
                        builder.append(" importance");
                    }
                    if (frames == null) {
                        builder.append(" frames");
                    }
                    throw new IllegalStateException(com.velvovik.adapters.exchange.rendering.interstitial.k.m("Missing required properties:",
                            builder));
                }
            case 22:
                {
                    com.velvovik.adapters.exchange.rendering.bidding.display.a_2 encoder = ReportJsonParser.ENCODER;
                    reader.beginObject();
                    String imageName = null;
                    String uuid = null;
                    long size = 0L;
                    long baseAddress = 0L;
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        // baseAddress sets bit 1 and size sets bit 2, so a complete image ends
                        // with setFields 3; this branch keeps its name in imageName, not in the
                        // shared name.
                        switch (key) {
                            case "name":
                                imageName = reader.nextString();
                                if (imageName == null) {
                                    throw new NullPointerException("Null name");
                                }
                                continue;
                            case "size":
                                size = reader.nextLong();
                                setFields |= 2;
                                continue;
                            case "uuid":
                                {
                                    // uuid is Base64 text decoded to bytes and turned into a
                                    // string with the report charset; it is optional and stays
                                    // null when absent.
                                    byte[] decoded = Base64.decode(reader.nextString(), 2);
                                    uuid = new String(decoded, CrashReport.CHARSET);
                                    continue;
                                }
                            case "baseAddress":
                                baseAddress = reader.nextLong();
                                setFields |= 1;
                                continue;
                            default:
                                reader.skipValue();
                                continue;
                        }
                    }
                    reader.endObject();
                    // E.g. name and size present but no baseAddress leaves setFields at 2, so the
                    // image is rejected and the message lists " baseAddress".
                    if (setFields == 3 && imageName != null) {
                        return new BinaryImage(baseAddress, size, imageName, uuid);
                    }
                    StringBuilder builder = new StringBuilder();
                    if ((setFields & 1) == 0) {
                        builder.append(" baseAddress");
                    }
                    if ((setFields & 2) == 0) {
                        builder.append(" size");
                    }
                    if (imageName == null) {
                        builder.append(" name");
                    }
                    throw new IllegalStateException(com.velvovik.adapters.exchange.rendering.interstitial.k.m("Missing required properties:",
                            builder));
                }
            case 23:
                return ReportJsonParser.parseFrame(reader);
            // Type 23 and any type not matched above read a single stack frame.
            default:
                return ReportJsonParser.parseFrame(reader);
        }
    }

    @Override
    public BundleStorable fromBundle(Bundle bundle) {
        // Types 0, 1 and 4 have their own branches; any other type, 2 and 3 included, builds
        // ScaledDimensions.
        switch (this.type) {
            case 0:
                // Missing ints default to -1, so the check below rejects a Bundle that lacks
                // either key. E.g. first 2, last 5 and array {3, 1} pass, and the new object holds
                // {1, 3} after its constructor sorts the copy.
                int first = bundle.getInt(IntArrayBundle.KEY_VALUE, -1);
                int[] intArray = bundle.getIntArray(IntArrayBundle.KEY_ARRAY);
                int last = bundle.getInt(IntArrayBundle.KEY_OFFSET, -1);
                boolean valid = true;
                if (first < 0 || last < 0) {
                    valid = false;
                }
                Preconditions.checkArgument(valid);
                // getClass throws NullPointerException when the array key is absent, before the
                // constructor would copy it.
                intArray.getClass();
                return new IntArrayBundle(first, intArray, last);
            case 1:
                // The group is stored as a nested Bundle and rebuilt through ItemGroup's own
                // creator; if the nested Bundle is missing, getClass throws NullPointerException.
                Bundle groupBundle = bundle.getBundle(GroupSelection.KEY_GROUP);
                groupBundle.getClass();
                ItemGroup group = (ItemGroup) ItemGroup.CREATOR.fromBundle(groupBundle);
                int[] indices = bundle.getIntArray(GroupSelection.KEY_INDICES);
                indices.getClass();
                // An empty index array becomes Collections.emptyList(); otherwise an IntArrayList
                // is built over the whole array, from offset 0 to its length.
                return new GroupSelection(group, indices.length == 0 ? Collections.emptyList() : new IntArrayList(indices, 0, indices.length));
            case 4:
                // Nothing is checked here: missing ints arrive as -1 and a missing byte array as
                // null.
                return new EncodedInfo(bundle.getInt(EncodedInfo.KEY_FIRST, -1), bundle.getInt(EncodedInfo.KEY_SECOND, -1), bundle.getInt(EncodedInfo.KEY_THIRD, -1), bundle.getByteArray(EncodedInfo.KEY_DATA));
            default:
                // Missing ints default to 0 and a missing ratio defaults to 1.0f.
                return new ScaledDimensions(bundle.getInt(ScaledDimensions.KEY_FIRST, 0), bundle.getInt(ScaledDimensions.KEY_SECOND, 0), bundle.getInt(ScaledDimensions.KEY_THIRD, 0), bundle.getFloat(ScaledDimensions.KEY_RATIO, 1.0f));
        }
    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        // Passes on the registrar's own component list as it comes.
        return componentRegistrar.getComponents();
    }

    public TypeDispatcher(Collector collector, SourceState sourceState, ResourceHandle handle, int type) {
        this.type = type;
    }
}
