package synthetic;

/** Marks the builder constructor that the message itself calls. */
public final class ShopPreOrderWarnTimestampsBuilderMarker {
}
