package androidx.datastore.preferences.protobuf;

/** The common base of the app's Room type converters. */
public class m_2 {
}
