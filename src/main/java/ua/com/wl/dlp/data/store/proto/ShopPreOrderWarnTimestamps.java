package ua.com.wl.dlp.data.store.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.InputStream;
import java.util.Map;

import synthetic.ShopPreOrderWarnTimestampsBuilderMarker;

public final class ShopPreOrderWarnTimestamps extends GeneratedMessageLite<
        ShopPreOrderWarnTimestamps, ShopPreOrderWarnTimestamps.ShopPreOrderWarnTimestampsBuilder> implements MessageLiteOrBuilder {
    private static final ShopPreOrderWarnTimestamps DEFAULT_INSTANCE = new ShopPreOrderWarnTimestamps();
    private static volatile Parser<ShopPreOrderWarnTimestamps> PARSER = null;
    public static final int SHOPPREORDERSCHEDULELASTWARNTIMESTAMP_FIELD_NUMBER = 1;
    private MapFieldLite<Integer, Long> shopPreOrderScheduleLastWarnTimestamp_ = MapFieldLite.emptyMapField();

    public static final class ShopPreOrderWarnTimestampsBuilder extends GeneratedMessageLite.Builder<ShopPreOrderWarnTimestamps, ShopPreOrderWarnTimestampsBuilder> implements MessageLiteOrBuilder {
        // The marker parameter only tells this constructor apart from the no-argument one.
        public ShopPreOrderWarnTimestampsBuilder(ShopPreOrderWarnTimestampsBuilderMarker marker) {
            super(ShopPreOrderWarnTimestamps.defaultInstanceForBuilder());
        }

        public ShopPreOrderWarnTimestampsBuilder() {
            super(ShopPreOrderWarnTimestamps.defaultInstanceForBuilder());
        }

        public ShopPreOrderWarnTimestampsBuilder putShopPreOrderScheduleLastWarnTimestamp(int key, long value) {
            copyOnWrite();
            internalGetMutableShopPreOrderScheduleLastWarnTimestamp(instance).put(key, value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_BUILDER:
                return new ShopPreOrderWarnTimestampsBuilder(null);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", new Object[]{"shopPreOrderScheduleLastWarnTimestamp_", TimestampEntryDefaults.defaultEntry});
            case NEW_MUTABLE_INSTANCE:
                return new ShopPreOrderWarnTimestamps();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ShopPreOrderWarnTimestamps> parser = PARSER;
                if (parser == null) {
                    synchronized (ShopPreOrderWarnTimestamps.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ShopPreOrderWarnTimestamps shopPreOrderWarnTimestamps = DEFAULT_INSTANCE;
        GeneratedMessageLite.registerDefaultInstance(ShopPreOrderWarnTimestamps.class, shopPreOrderWarnTimestamps);
    }

    public static final class TimestampEntryDefaults {
        public static final MapEntryLite<Integer, Long> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.UINT64, 0L);
    }

    public static Map internalGetMutableShopPreOrderScheduleLastWarnTimestamp(ShopPreOrderWarnTimestamps timestamps) {
        if (!timestamps.shopPreOrderScheduleLastWarnTimestamp_.isMutable()) {
            timestamps.shopPreOrderScheduleLastWarnTimestamp_ = timestamps.shopPreOrderScheduleLastWarnTimestamp_.mutableCopy();
        }
        return timestamps.shopPreOrderScheduleLastWarnTimestamp_;
    }

    public long getShopPreOrderScheduleLastWarnTimestampOrDefault(int key, long defaultValue) {
        MapFieldLite<Integer, Long> shopPreOrderScheduleLastWarnTimestamp = this.shopPreOrderScheduleLastWarnTimestamp_;
        return shopPreOrderScheduleLastWarnTimestamp.containsKey(Integer.valueOf(key)) ? shopPreOrderScheduleLastWarnTimestamp.get(Integer.valueOf(key)).longValue() : defaultValue;
    }

    // Default instance handed to the builder's constructors.
    public static ShopPreOrderWarnTimestamps defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static ShopPreOrderWarnTimestamps getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ShopPreOrderWarnTimestamps parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }
}
