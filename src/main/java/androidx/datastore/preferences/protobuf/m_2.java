package androidx.datastore.preferences.protobuf;

/** The app's empty base of its Room type-converter classes. */
public class m_2 {
}
