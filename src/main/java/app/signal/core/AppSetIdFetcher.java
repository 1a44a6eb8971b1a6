/*
 * Copies an identifier, timestamp, session id, token value and checksum from a cached result into
 * a shared signal record builder. The cache holds one result per package name. When that result is
 * unusable, execute picks a signal source from the request and invokes the reflectively resolved
 * static method. If the method returns an empty id, it falls back to the caller's id or to the
 * service's latest signal. The base class runTask resolves the method before calling execute, so
 * execute relies on it being set.
 */
package app.signal.core;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class AppSetIdFetcher extends ReflectiveTask {
    /**
     * Keyed by package name; the reference returned for a key holds the stored result and also
     * serves as the lock while that result is refreshed.
     */
    public static final ReferenceMap<SignalResult> CACHE = new ReferenceMap<>();
    public final Context context;
    public SignalRequest request = null;

    public AppSetIdFetcher(CollectorContext service, String methodName, String methodSignature, SignalRecord.Builder builder, int metricId, Context context, SignalRequest request) {
        // Event type 27 is what the base class reports with the elapsed time.
        super(service, methodName, methodSignature, builder, metricId, 27);
        this.context = context;
        this.request = request;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // Fetchers created with contexts of the same package read and refresh the same cached
        // entry.
        AtomicReference<SignalResult> atomicReference = CACHE.forKey(this.context.getPackageName());
        SignalResult cached;
        synchronized (atomicReference) {
            cached = atomicReference.get();
            // Refresh when nothing usable is cached (missing, empty or all zeros).
            if (cached == null || StringUtil.isNullOrEmpty(cached.id) || cached.id.equals("") || cached.id.equals("0000000000000000000000000000000000000000000000000000000000000000")) {
                SignalSource source;
                // A non-empty caller id always wins, whatever source option the request carries.
                if (!StringUtil.isNullOrEmpty(extractId(this.request))) {
                    source = SignalSource.ENUM_SIGNAL_SOURCE_CALLER_PROVIDED;
                } else {
                    boolean gassRequested = false;
                    // Bit 1 marks that the request carries a source option. Unknown source values
                    // fall back to ADSHIELD, so only an explicit GASS value counts as a GASS
                    // request.
                    if (StringUtil.isNullOrEmpty(extractId(this.request)) && this.request != null && (this.request.bitField & 1) != 0) {
                        SourceOption signalOption = this.request.sourceOption == null ? SourceOption.DEFAULT_INSTANCE : this.request.sourceOption;
                        SignalSource signalSource = SignalSource.fromValue(signalOption.sourceType);
                        if (signalSource == null) {
                            signalSource = SignalSource.ENUM_SIGNAL_SOURCE_ADSHIELD;
                        }
                        gassRequested = signalSource == SignalSource.ENUM_SIGNAL_SOURCE_GASS;
                    }
                    // GASS needs both the request and the service's gassEnabled; a GASS request
                    // with gassEnabled false gives ADSHIELD.
                    if (Boolean.valueOf(gassRequested).booleanValue() && this.service.gassEnabled) {
                        source = SignalSource.ENUM_SIGNAL_SOURCE_GASS;
                    } else {
                        source = SignalSource.ENUM_SIGNAL_SOURCE_ADSHIELD;
                    }
                }
                // The second argument passed to the method is true only for the ADSHIELD source.
                boolean tagForChildDirectedTreatment = source == SignalSource.ENUM_SIGNAL_SOURCE_ADSHIELD;
                ConfigFlag<Boolean> appSetIdFlag = ConfigFlags.SIGNAL_FLAG;

                // Invoked with a null receiver, so the method must be static. If it throws,
                // InvocationTargetException leaves execute before the cache is updated.
                SignalResult result2 = new SignalResult((String) this.method.invoke(null, new Object[]{this.context, tagForChildDirectedTreatment, ClientRuntime.instance.flagReader.read(appSetIdFlag)}));

                if (StringUtil.isNullOrEmpty(result2.id) || result2.id.equals("")) {
                    switch (source) {
                        case ENUM_SIGNAL_SOURCE_CALLER_PROVIDED:
                            // This source is chosen only when extractId found a non-empty caller
                            // id, so the value is present here.
                            result2.id = this.request.getCallerId().value;
                            break;
                        case ENUM_SIGNAL_SOURCE_GASS:
                            String appSetId = null;
                            try {
                                // Waits for the pending work to finish before reading
                                // latestSignal. Bit 0x400000 marks that cachedId was set on that
                                // record.
                                if (this.service.pendingSignal != null) {
                                    this.service.pendingSignal.get();
                                }
                                SignalRecord signal = this.service.latestSignal;
                                if (signal != null && (signal.bitField & 0x400000) != 0) {
                                    appSetId = signal.cachedId;
                                }
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag. On interruption or
                                // ExecutionException the id stays empty.
                                Thread.currentThread().interrupt();
                            } catch (ExecutionException e) {
                            }
                            if (!StringUtil.isNullOrEmpty(appSetId)) {
                                result2.id = appSetId;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // The result is stored even when its id is still empty; an empty id counts as
                // unusable, so the next call tries again.
                atomicReference.set(result2);
            }
            cached = atomicReference.get();
        }
        // Other tasks may write to the same builder, so every write happens under its lock.
        synchronized (this.builder) {
            if (cached != null) {
                String appSetId = cached.id;
                // Each write is preceded by this check. The first write copies the message and
                // clears needsCopy, so later checks skip the copy.
                if (this.builder.needsCopy) {
                    this.builder.copyInstance();
                    this.builder.needsCopy = false;
                }
                SignalRecord.setId((SignalRecord) this.builder.message, appSetId);

                long timestamp = cached.timestamp;
                if (this.builder.needsCopy) {
                    this.builder.copyInstance();
                    this.builder.needsCopy = false;
                }
                SignalRecord builderTimestamp = (SignalRecord) this.builder.message;
                // Bit 0x20000000 records that the timestamp field is set.
                builderTimestamp.bitField |= 0x20000000;
                builderTimestamp.timestamp = timestamp;

                String sessionId = cached.sessionId;
                if (this.builder.needsCopy) {
                    this.builder.copyInstance();
                    this.builder.needsCopy = false;
                }
                SignalRecord.setSessionId((SignalRecord) this.builder.message, sessionId);

                String tokenValue = cached.tokenValue;
                if (this.builder.needsCopy) {
                    this.builder.copyInstance();
                    this.builder.needsCopy = false;
                }
                SignalRecord.setTokenValue((SignalRecord) this.builder.message, tokenValue);

                String checksum = cached.checksum;
                if (this.builder.needsCopy) {
                    this.builder.copyInstance();
                    this.builder.needsCopy = false;
                }
                SignalRecord.setChecksum((SignalRecord) this.builder.message, checksum);
            }
        }
    }

    /**
     * Returns the caller id only when request bit 2 is set and the value is non-empty. A null
     * request, a missing bit or an empty id all return null.
     */
    public static String extractId(SignalRequest request) {
        boolean hasId = false;
        if (request != null && (request.bitField & 2) != 0 && !StringUtil.isNullOrEmpty(request.getCallerId().value)) {
            hasId = true;
        }
        if (hasId) {
            return request.getCallerId().value;
        }
        return null;
    }
}
