/*
 * Declares no members of its own; all state and behavior are inherited from m_2.
 */
package ui.style;

import androidx.datastore.preferences.protobuf.m_2;

public final class TextStyle extends m_2 {
}
