package ua.com.wl.dlp.data.store.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import markers.PaginationCursorsBuilderMarker;

public final class PaginationCursors extends GeneratedMessageLite<
        PaginationCursors, PaginationCursors.PaginationCursorsBuilder> implements MessageLiteOrBuilder {
    public static final int BOOKINGSNEXTKEY_FIELD_NUMBER = 11;
    public static final int BOUNDEDNOVELTYOFFERSNEXTKEY_FIELD_NUMBER = 8;
    public static final int CHAINSNEXTKEY_FIELD_NUMBER = 3;
    public static final int CITIESNEXTKEY_FIELD_NUMBER = 2;
    private static final PaginationCursors DEFAULT_INSTANCE = new PaginationCursors();
    public static final int FAVOURITEOFFERSNEXTKEY_FIELD_NUMBER = 9;
    public static final int NOTIFICATIONSHISTORYNEXTKEY_FIELD_NUMBER = 1;
    public static final int NOVELTYOFFERSNEXTKEY_FIELD_NUMBER = 7;
    public static final int ORDERSNEXTKEY_FIELD_NUMBER = 10;
    private static volatile Parser<PaginationCursors> PARSER = null;
    public static final int PROMOSOFFERSNEXTKEY_FIELD_NUMBER = 6;
    public static final int RUBRICSNEXTKEYS_FIELD_NUMBER = 12;
    public static final int SEARCHOFFERSNEXTKEY_FIELD_NUMBER = 5;
    public static final int SHOPSNEXTKEY_FIELD_NUMBER = 4;
    private int bookingsNextKey_;
    private int boundedNoveltyOffersNextKey_;
    private int chainsNextKey_;
    private int citiesNextKey_;
    private int favouriteOffersNextKey_;
    private int noveltyOffersNextKey_;
    private int notificationsHistoryNextKey_;
    private int ordersNextKey_;
    private int promosOffersNextKey_;
    private MapFieldLite<Integer, Integer> rubricsNextKeys_ = MapFieldLite.emptyMapField();
    private int searchOffersNextKey_;
    private int shopsNextKey_;

    public static final class PaginationCursorsBuilder extends GeneratedMessageLite.Builder<PaginationCursors, PaginationCursorsBuilder> implements MessageLiteOrBuilder {
        // The marker parameter only tells this constructor apart from the no-argument one.
        public PaginationCursorsBuilder(PaginationCursorsBuilderMarker marker) {
            super(PaginationCursors.defaultInstanceForBuilder());
        }

        public PaginationCursorsBuilder() {
            super(PaginationCursors.defaultInstanceForBuilder());
        }

        public PaginationCursorsBuilder putRubricsNextKeys(int key, int value) {
            copyOnWrite();
            internalGetMutableRubricsNextKeys(instance).put(key, value);
            return this;
        }

        public PaginationCursorsBuilder removeRubricsNextKeys(int key) {
            copyOnWrite();
            internalGetMutableRubricsNextKeys(instance).remove(key);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_BUILDER:
                return new PaginationCursorsBuilder(null);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000c\u0000\u0000\u0001\u000c\u000c\u0001\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\u0008\u0004\u0009\u0004\n\u0004\u000b\u0004\u000c2", new Object[]{"notificationsHistoryNextKey_", "citiesNextKey_", "chainsNextKey_", "shopsNextKey_", "searchOffersNextKey_", "promosOffersNextKey_", "noveltyOffersNextKey_", "boundedNoveltyOffersNextKey_", "favouriteOffersNextKey_", "ordersNextKey_", "bookingsNextKey_", "rubricsNextKeys_", RubricsEntryDefaults.defaultEntry});
            case NEW_MUTABLE_INSTANCE:
                return new PaginationCursors();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PaginationCursors> parser = PARSER;
                if (parser == null) {
                    synchronized (PaginationCursors.class) {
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
        PaginationCursors paginationCursors = DEFAULT_INSTANCE;
        GeneratedMessageLite.registerDefaultInstance(PaginationCursors.class, paginationCursors);
    }

    public static final class RubricsEntryDefaults {
        public static final MapEntryLite<Integer, Integer> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.INT32, 0);
    }

    public int getNotificationsHistoryNextKey() {
        return this.notificationsHistoryNextKey_;
    }

    public int getCitiesNextKey() {
        return this.citiesNextKey_;
    }

    public int getShopsNextKey() {
        return this.shopsNextKey_;
    }

    public int getSearchOffersNextKey() {
        return this.searchOffersNextKey_;
    }

    public int getPromosOffersNextKey() {
        return this.promosOffersNextKey_;
    }

    public int getNoveltyOffersNextKey() {
        return this.noveltyOffersNextKey_;
    }

    public int getBoundedNoveltyOffersNextKey() {
        return this.boundedNoveltyOffersNextKey_;
    }

    public int getFavouriteOffersNextKey() {
        return this.favouriteOffersNextKey_;
    }

    public int getOrdersNextKey() {
        return this.ordersNextKey_;
    }

    public int getBookingsNextKey() {
        return this.bookingsNextKey_;
    }

    public static Map internalGetMutableRubricsNextKeys(PaginationCursors paginationCursors) {
        if (!paginationCursors.rubricsNextKeys_.isMutable()) {
            paginationCursors.rubricsNextKeys_ = paginationCursors.rubricsNextKeys_.mutableCopy();
        }
        return paginationCursors.rubricsNextKeys_;
    }

    public Map<Integer, Integer> getRubricsNextKeysMap() {
        return Collections.unmodifiableMap(this.rubricsNextKeys_);
    }

    public int getRubricsNextKeysOrDefault(int key, int defaultValue) {
        MapFieldLite<Integer, Integer> rubricsNextKeys = this.rubricsNextKeys_;
        return rubricsNextKeys.containsKey(Integer.valueOf(key)) ? rubricsNextKeys.get(Integer.valueOf(key)).intValue() : defaultValue;
    }

    public static void setNotificationsHistoryNextKey(PaginationCursors paginationCursors, int value) {
        paginationCursors.notificationsHistoryNextKey_ = value;
    }

    public static void setCitiesNextKey(PaginationCursors paginationCursors, int value) {
        paginationCursors.citiesNextKey_ = value;
    }

    public static void setShopsNextKey(PaginationCursors paginationCursors, int value) {
        paginationCursors.shopsNextKey_ = value;
    }

    public static void setSearchOffersNextKey(PaginationCursors paginationCursors, int value) {
        paginationCursors.searchOffersNextKey_ = value;
    }

    public static void setPromosOffersNextKey(PaginationCursors paginationCursors, int value) {
        paginationCursors.promosOffersNextKey_ = value;
    }

    public static void setNoveltyOffersNextKey(PaginationCursors paginationCursors, int value) {
        paginationCursors.noveltyOffersNextKey_ = value;
    }

    public static void setBoundedNoveltyOffersNextKey(PaginationCursors paginationCursors, int value) {
        paginationCursors.boundedNoveltyOffersNextKey_ = value;
    }

    public static void setFavouriteOffersNextKey(PaginationCursors paginationCursors, int value) {
        paginationCursors.favouriteOffersNextKey_ = value;
    }

    public static void setOrdersNextKey(PaginationCursors paginationCursors, int value) {
        paginationCursors.ordersNextKey_ = value;
    }

    public static void setBookingsNextKey(PaginationCursors paginationCursors, int value) {
        paginationCursors.bookingsNextKey_ = value;
    }

    public static void clearCitiesNextKey(PaginationCursors paginationCursors) {
        paginationCursors.citiesNextKey_ = 0;
    }

    public static void clearShopsNextKey(PaginationCursors paginationCursors) {
        paginationCursors.shopsNextKey_ = 0;
    }

    public static void clearSearchOffersNextKey(PaginationCursors paginationCursors) {
        paginationCursors.searchOffersNextKey_ = 0;
    }

    public static void clearNoveltyOffersNextKey(PaginationCursors paginationCursors) {
        paginationCursors.noveltyOffersNextKey_ = 0;
    }

    public static void clearBoundedNoveltyOffersNextKey(PaginationCursors paginationCursors) {
        paginationCursors.boundedNoveltyOffersNextKey_ = 0;
    }

    public static void clearOrdersNextKey(PaginationCursors paginationCursors) {
        paginationCursors.ordersNextKey_ = 0;
    }

    public static void clearBookingsNextKey(PaginationCursors paginationCursors) {
        paginationCursors.bookingsNextKey_ = 0;
    }

    // Default instance handed to the builder's constructors.
    public static PaginationCursors defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static PaginationCursors getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PaginationCursors parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }
}
