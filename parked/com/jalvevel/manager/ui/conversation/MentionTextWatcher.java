package com.jalvevel.manager.ui.conversation;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import app.conversation4.UpdatedText;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import he.t_2;

import java.util.List;

import ue.l_2;

/**
 * After each edit, either applies a pending replacement and cursor, or restyles every occurrence
 * of the mention names.
 */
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
        // The pending values are cleared before replacing. Editable.replace fires afterTextChanged
        // again, and that nested call must take the styling branch rather than reapply the
        // replacement.
        if(editText.mentionTracker.pendingMention != null && editText.mentionTracker.pendingCursor != null){
            updated = new UpdatedText(editText.mentionTracker.pendingMention, editText.mentionTracker.pendingCursor);
            editText.mentionTracker.pendingMention = null;
            editText.mentionTracker.pendingCursor = null;
        }
        if(updated == null){
            Editable text = editText.getText();
            if(text instanceof Spannable){
                Spannable spannable = (Spannable)text;

                SharedExtensionsKt.replaceMatches(String.valueOf(editText.getText()), editText.mentionNames, false, false, new te.q_2<String,
                Integer, Integer, t_2>(){
                    @Override
                    public t_2 invoke(String n, Integer a, Integer b){
                        l_2.e(n, "$noName_0");
                        ze.h_2 span = new ze.h_2(a, b);

                        // Spans are cached per range so they can be reused on the next change
                        List spans = editText.spansByRange.get(span);
                        // Reusing the same span objects makes setSpan reposition them instead of
                        // stacking new spans on each edit.
                        if(spans == null){
                            spans = ie.l_2.d(new Object[]{new ForegroundColorSpan(
                                    editText.blackColor), new StyleSpan(1)});
                            editText.spansByRange.put(span, spans);
                        }
                        for(Object span2 : spans){
                            spannable.setSpan(span2, a, b, 33);
                        }
                        return null;
                    }
                }, 4);
            }
        }else{
            Editable editable = editText.getText();
            if(editable != null){
                // The whole text is replaced. cursorIndex must then lie within the new text, or
                // setSelection fails.
                editable.replace(0, editable.length(), updated.text);
            }
            editText.setSelection(updated.cursorIndex);
        }
    }
}
