/*
 * Keeps an AppCompatEditText's text in the shape of mask. When the check against prefix fails, the
 * text is reset to the mask, and typing or deleting single characters fills or restores slots.
 * attach must run before edits have any visible effect, because it stores the field and resolves
 * both colours, and every setText and setSelection is skipped while editText is null.
 * beforeTextChanged saves previousText, onTextChanged rewrites the text through setMaskedText and
 * moves the cursor, and afterTextChanged stores currentText and passes it to the listener. On
 * ON_RESUME the stored text is applied again and moveCursorToSeparator places the cursor.
 */
package ua.com.wl.presentation.views.helpers.editable;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Pair;
import kotlin.text.m_2;

import androidx.core.content.ContextCompat;
import ua.com.wl.core.extensions.widgets.ViewExtKt;

public final class MaskWatcher implements TextWatcher, LifecycleObserver {

    /**
     * When true, the cursor steps over two characters at a ')' instead of one, both when typing
     * and when deleting.
     */
    public final boolean parenthesized;
    public final char separator;
    public final String mask;
    public final String prefix;
    /**
     * Holds the text as it was before the current edit; only the deletion branch of onTextChanged
     * reads it.
     */
    public String previousText;
    public AppCompatEditText editText;
    /**
     * It starts as the mask and is replaced after every change; resume() applies it again.
     */
    public String currentText;
    public OnMaskChangedListener listener;
    /**
     * Resolved from colors in attach; both colour ints stay 0 until attach runs with a non-null
     * field.
     */
    public int filledColor;
    public int placeholderColor;
    /**
     * The first value is the resource for filledColor and the second is the resource for
     * placeholderColor.
     */
    public final Pair<Integer, Integer> colors;

    /**
     * Both text fields start as the mask, so a resume before any edit shows the bare mask.
     */
    public MaskWatcher(boolean parenthesized, char separator, String mask, String prefix, Pair<Integer, Integer> colors) {
        this.parenthesized = parenthesized;
        this.separator = separator;
        this.mask = mask;
        this.prefix = prefix;
        this.colors = colors;
        currentText = mask;
        previousText = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = String.valueOf(s);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the typed-character path can set this to false, and only when the cursor lands
        // inside the text.
        boolean skipEditing = true;
        CharSequence text = s;
        // Whenever the check of the text against prefix returns false, the whole field is replaced
        // by the mask and the cursor is put right after the prefix.
        if (!m_2.T0(text.toString(), prefix, false, 2)) {
            setMaskedText(mask);
            EditText editText = this.editText;
            if (editText != null) {
                editText.setSelection(prefix.length());
            }
        } else {
            // A single character was typed: it takes the place of the next separator.
            if (!(before != 0 || count != 1)) {
                StringBuilder builder = new StringBuilder(s);
                String tempString = s.toString();
                char c = separator;
                // A result of -1 from this call is treated as "no separator left".
                int startIndex = m_2.Y0(tempString, c, 0, false, 6);
                if (startIndex == -1) {
                    // With no slot left, the text is cut back to mask.length() characters and the
                    // cursor is set at its end; this expects s to be at least that long.
                    String substring = s.toString().substring(0, mask.length());
                    setMaskedText(substring);
                    EditText editText2 = editText;
                    if (editText2 != null) {
                        editText2.setSelection(substring.length());
                    }
                } else {
                    // Removing one separator undoes the extra character, so the length returns to
                    // what it was before the keystroke, e.g. 10 → 11 → 10.
                    builder.deleteCharAt(startIndex);
                    String deletedOne = builder.toString();
                    setMaskedText(deletedOne);
                    int shift = start + 1;
                    // shift at or past the length means the character went into the last position
                    // or beyond. The keyboard is then hidden, and the cursor is moved to the end
                    // only when shift equals the length exactly.
                    if (shift >= builder.length()) {
                        AppCompatEditText appCompatEditText = editText;
                        if (appCompatEditText != null) {
                            ViewExtKt.hideKeyboard(appCompatEditText);
                        }
                        if (shift == builder.length()) {
                            EditText editText3 = editText;
                            if (editText3 != null) {
                                editText3.setSelection(builder.length());
                            }
                        }
                        skipEditing = true;
                    } else {
                        // Both checks read the same character, so at most one applies. For
                        // example, start 6 with ')' at index 7 puts the cursor at 9 when
                        // parenthesized and at 8 otherwise.
                        char symbolByIndex = builder.charAt(shift);
                        if ('-' == symbolByIndex) {
                            shift++;
                        }
                        if (')' == symbolByIndex) {
                            shift += parenthesized ? 2 : 1;
                        }
                        EditText editText4 = editText;
                        if (editText4 != null) {
                            editText4.setSelection(shift);
                        }
                        skipEditing = false;
                    }
                }
                if (skipEditing) {
                    return;
                }
            }
            // A single character was removed: the mask is restored from that position on.
            if (before == 1 && count == 0) {
                // start is where the removed character stood, so previousText.charAt(start) is
                // that character. If it was '-' or ')', the index steps back so the slot before it
                // is cleared as well.
                int selectionIndex = start;
                char symbolByIndex = previousText.charAt(selectionIndex);
                if ('-' == symbolByIndex) {
                    selectionIndex--;
                }
                if (')' == symbolByIndex) {
                    selectionIndex -= parenthesized ? 2 : 1;
                }
                // The result always has mask.length() characters: selectionIndex characters from s
                // followed by the rest of the mask. For example, with mask "+7 __-__" and
                // previousText "+7 12-34", deleting '-' at 5 gives index 4 and "+7 1_-__".
                String substring2 = mask.substring(selectionIndex, mask.length());
                StringBuilder builder2 = new StringBuilder(s.subSequence(0, selectionIndex));
                builder2.append(substring2);
                String currentString = builder2.toString();
                setMaskedText(currentString);
                // The rebuilt text is checked again at the same index, so a '-' or ')' brought
                // back from the mask also moves the cursor back.
                char symbolByIndex2 = currentString.charAt(selectionIndex);
                if ('-' == symbolByIndex2) {
                    selectionIndex--;
                }
                if (')' == symbolByIndex2) {
                    selectionIndex -= parenthesized ? 2 : 1;
                }
                EditText editText5 = editText;
                if (editText5 != null) {
                    editText5.setSelection(selectionIndex);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        AppCompatEditText editText = this.editText;
        // If no field is attached, the ternary yields a null Editable and String.valueOf turns it
        // into the four-letter string "null", which is stored and passed to the listener.
        currentText = String.valueOf(editText != null ? editText.getText() : null);
        OnMaskChangedListener onMaskChangedListener = listener;
        if (onMaskChangedListener != null) {
            AppCompatEditText editText2 = this.editText;
            onMaskChangedListener.onMaskChanged(String.valueOf(editText2 != null ? editText2.getText() : null));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
        // setMaskedText runs first because it replaces the text, and the cursor can only be placed
        // on the new content.
        setMaskedText(currentText);
        moveCursorToSeparator();
    }

    public final void attach(AppCompatEditText editText) {
        this.editText = editText;
        // Passing null clears the field but keeps the colours resolved earlier.
        Context context = editText != null ? editText.getContext() : null;
        if (context != null) {
            filledColor = ContextCompat.getColor(context, colors.getFirst());
            placeholderColor = ContextCompat.getColor(context, colors.getSecond());
        }
    }

    public interface OnMaskChangedListener {
        void onMaskChanged(String text);
    }

    public final void moveCursorToSeparator() {
        AppCompatEditText editText = this.editText;
        String text = String.valueOf(editText != null ? editText.getText() : null);
        // Y0 is called twice with the same arguments; its result is used unless it is -1, in which
        // case the cursor goes to the end of the text.
        int position = m_2.Y0(text, separator, 0, false, 6) != -1 ?
                m_2.Y0(text, separator, 0, false, 6) : text.length();
        EditText editText2 = this.editText;
        if (editText2 != null) {
            editText2.setSelection(position);
        }
    }

    // Colours the text before the first separator with one colour and the rest of the mask with the other.
    public final void setMaskedText(String text) {
        // fillIndex stays -1 when the text is empty or contains only separators, and then no span
        // is added.
        int fillIndex = -1;
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            if (c != separator) {
                fillIndex = m_2.Y0(text, c, 0, false, 6);
                break;
            }
        }
        // Math.max keeps the start at 0 when fillIndex is -1, so substring never gets a negative
        // index.
        String substring = text.substring(Math.max(fillIndex, 0), text.length());
        int placeholderIndex = -1;
        for (int index = 0; index < substring.length(); index++) {
            char c = substring.charAt(index);
            if (c == separator) {
                // The second loop only checks whether the tail contains a separator; the index
                // itself is taken by calling Y0 on the whole text and subtracting 1.
                placeholderIndex = m_2.Y0(text, c, 0, false, 6) - 1;
                break;
            }
        }
        SpannableString spannableString = new SpannableString(text);
        if (fillIndex > -1 && fillIndex < text.length()) {
            // placeholderColor runs from fillIndex up to and including placeholderIndex.
            // filledColor starts one past placeholderIndex and runs to the end.
            spannableString.setSpan(new ForegroundColorSpan(placeholderColor), fillIndex, placeholderIndex == -1 ?
                    text.length() : placeholderIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // When placeholderIndex is -1, the first span runs to the end of the text and this second
        // span is not added.
        if (placeholderIndex > -1 && placeholderIndex < text.length()) {
            spannableString.setSpan(new ForegroundColorSpan(filledColor), placeholderIndex + 1,
                    text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        EditText editText = this.editText;
        if (editText != null) {
            editText.setText(spannableString);
        }
    }
}
