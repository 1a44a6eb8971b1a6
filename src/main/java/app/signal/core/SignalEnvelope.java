/*
 * Message type with two byte fields, signal and payload, and a bit field recording which of them
 * were set. Generic operations all go through dispatch, which maps an operation code through
 * OperationTable. It can create instances and builders, return the layout or the default instance,
 * or return a shared, lazily built parser. It also reads or stores the memoized initialization
 * byte. The static setters each write one field together with its presence bit.
 */
package app.signal.core;

public final class SignalEnvelope extends MessageBase<SignalEnvelope, SignalEnvelope.Builder> implements MessageView {
    public static final SignalEnvelope DEFAULT_INSTANCE;
    public static volatile MessageParser<SignalEnvelope> PARSER;
    public int bitField;
    public ByteData signal = ByteData.EMPTY;
    public ByteData payload = ByteData.EMPTY;
    /**
     * Starts at 2, a value distinct from the 0 or 1 that operation 7 stores.
     */
    public byte memoizedIsInitialized = 2;

    static {
        SignalEnvelope signalEnvelope = new SignalEnvelope();
        DEFAULT_INSTANCE = signalEnvelope;
        // Registers the default instance under its class so shared MessageBase code can look it
        // up.
        MessageBase.DEFAULTS.put(SignalEnvelope.class, signalEnvelope);
    }

    @Override
    public final Object dispatch(int i, Object arg1, Object arg2) {
        // Operation codes start at 1, hence the i - 1 index.
        switch (OperationTable.indices[i - 1]) {
            case 1:
                return new SignalEnvelope();
            case 2:
                return new Builder(null);
            case 3:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // PARSER is volatile and read once here. It is checked again under the class lock,
                // so racing threads still end up sharing one parser.
                MessageParser<SignalEnvelope> processor = PARSER;
                if (processor == null) {
                    synchronized (SignalEnvelope.class) {
                        MessageParser<SignalEnvelope> current = PARSER;
                        if (current == null) {
                            MessageBase.DefaultParser<SignalEnvelope> newParser =
                                    new MessageBase.DefaultParser<>(DEFAULT_INSTANCE);
                            current = newParser;
                            PARSER = newParser;
                        }
                        return current;
                    }
                }
                return processor;
            case 6:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 7:
                // A null arg1 stores 0; any other value stores 1.
                this.memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends MessageBase.BaseBuilder<SignalEnvelope, Builder> implements MessageView {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder(OperationTable table) {
            super(DEFAULT_INSTANCE);
        }
    }

    public static void setSignal(SignalEnvelope envelope, ByteData signal) {
        if (envelope == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        // Fails with NullPointerException on a null signal before any state changes. Bit 1 marks
        // signal as set.
        signal.getClass();
        envelope.bitField |= 1;
        envelope.signal = signal;
    }

    public static void setPayload(SignalEnvelope envelope, ByteData payload) {
        if (envelope == null) {
            throw null;
        }
        // Same null check as setSignal. Bit 2 marks payload as set.
        payload.getClass();
        envelope.bitField |= 2;
        envelope.payload = payload;
    }
}
