/*
 * Instances are built only through create, which inflates item_options_note without attaching it.
 * The holder watches its own text field: bind writes the presenter's note into the field, and
 * afterTextChanged copies every edit back. The presenter therefore holds the note, and the view
 * only mirrors it.
 */
package com.ellenia.direto.holders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.ItemOptionsAdapter;
import com.ellenia.direto.fragments.ItemOptionsFragment;
import com.ellenia.direto.presenters.ItemOptionsPresenter;
import com.ellenia.lugs.R;

/**
 * The free-text note at the end of the options list. What the user types goes straight to the
 * presenter's note, which becomes the cart item's comments.
 */
public class NoteViewHolder extends BaseViewHolder
implements TextWatcher {
    ItemOptionsFragment fragment;
    @BindView(R.id.notes_label)
    View mNotesLabel;
    @BindView(R.id.notes)
    TextView mNotes;

    private NoteViewHolder(View itemView, ItemOptionsFragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
        // The watcher is added once, here; adding it in bind would stack extra watchers on a
        // reused holder.
        this.mNotes.addTextChangedListener(this);
    }

    /**
     * The private constructor makes this the only way to build the holder. Inflating with
     * attachToRoot false leaves the RecyclerView to attach the row itself.
     */
    public static BaseViewHolder<ItemOptionsAdapter.AdapterItem> create(ViewGroup parent, ItemOptionsFragment fragment) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_options_note, parent, false);
        return new NoteViewHolder(itemView, fragment);
    }

    @Override
    public final void bind(Object object) {
        // An edited cart item arrives with its saved note.
        this.mNotes.setText(((ItemOptionsPresenter) this.fragment.presenter).note);
    }

    /**
     * Only the final text matters, so this callback and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((ItemOptionsPresenter) this.fragment.presenter).note = s.toString();
    }
}
