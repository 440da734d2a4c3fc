/*
 * Fills a NoteViewHolder's label and notes fields from its item view, and clears them on unbind. A
 * second unbind throws, because the first sets target to null.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.lugs.R;

public class NoteViewHolder_ViewBinding<T extends NoteViewHolder>
implements Unbinder {
    protected T target;

    public NoteViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // The label is fetched as a plain View, so any view type at notes_label is accepted; the
        // notes view must be a TextView or the lookup throws.
        t.mNotesLabel = Utils.findRequiredView(view, R.id.notes_label, "field 'mNotesLabel'");
        t.mNotes = Utils.findRequiredViewAsType(view, R.id.notes, "field 'mNotes'", TextView.class);
    }

    @Override
    public void unbind() {
        NoteViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mNotesLabel = null;
        target.mNotes = null;
        this.target = null;
    }
}
