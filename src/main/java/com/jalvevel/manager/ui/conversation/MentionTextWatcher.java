/*
 * Runs after each edit of a MentionEditText. If its mentionTracker has both a pending text and a
 * pending cursor queued, the watcher consumes them, replaces the whole text and moves the cursor.
 * Otherwise it finds the mention names in the text and gives each occurrence a color span and a
 * bold span. Spans are reused from a cache on the edit text, keyed by range.
 */
package com.jalvevel.manager.ui.conversation;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import app.conversation4.UpdatedText;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MentionTextWatcher implements TextWatcher {
    public final MentionEditText editText;

    public MentionTextWatcher(MentionEditText editText){
        super();
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int index, int cou, int aft){}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2){}

    @Override
    public void afterTextChanged(final Editable edit){
        UpdatedText updated = null;
        // Both values must be set. They are cleared before the replace below so that the
        // afterTextChanged call it triggers takes the styling path instead of replacing again.
        if(editText.mentionTracker.pendingMention != null && editText.mentionTracker.pendingCursor != null){
            updated = new UpdatedText(editText.mentionTracker.pendingMention, editText.mentionTracker.pendingCursor);
            editText.mentionTracker.pendingMention = null;
            editText.mentionTracker.pendingCursor = null;
        }
        if(updated == null){
            Editable text = editText.getText();
            if(text instanceof Spannable){
                Spannable spannable = (Spannable)text;

                SharedExtensionsKt.replaceWords(String.valueOf(editText.getText()), editText.mentionNames, false, false, new kotlin.jvm.functions.Function3<String,
                Integer, Integer, String>(){
                    @Override
                    public String invoke(String n, Integer a, Integer b){
                        Intrinsics.checkNotNullParameter(n, "$noName_0");
                        kotlin.ranges.IntRange span = new kotlin.ranges.IntRange(a, b);

                        // Spans are cached per range so they can be reused on the next change
                        List spans = editText.spansByRange.get(span);
                        if(spans == null){
                            // StyleSpan(1) is bold. The color comes from the edit text's
                            // blackColor.
                            spans = kotlin.collections.CollectionsKt.listOf(new Object[]{new ForegroundColorSpan(
                                    editText.blackColor), new StyleSpan(1)});
                            editText.spansByRange.put(span, spans);
                        }
                        for(Object span2 : spans){
                            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so typing at either edge does
                            // not extend the span. Setting a cached span that is already attached
                            // moves it rather than adding a duplicate.
                            spannable.setSpan(span2, a, b, 33);
                        }
                        return null;
                    }
                });
            }
        }else{
            Editable editable = editText.getText();
            if(editable != null){
                // Replacing the content fires this watcher again, and that pass styles the new
                // text.
                editable.replace(0, editable.length(), updated.value);
            }
            // cursorIndex must lie within the new text length, or setSelection throws.
            editText.setSelection(updated.cursorIndex);
        }
    }
}
