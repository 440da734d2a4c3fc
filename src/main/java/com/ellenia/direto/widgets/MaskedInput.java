package com.ellenia.direto.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * An EditText that shows its value through a mask. After each edit the text is unmasked to its
 * raw value and shown again as format(raw), with the cursor at the end.
 */
public abstract class MaskedInput extends AppCompatEditText {

    private boolean formatting;

    public MaskedInput(Context context) {
        super(context);
        init();
    }

    public MaskedInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** The raw value of a shown text, e.g. its digits. */
    protected abstract String unmask(String maskedText);

    /** The shown text of a raw value. */
    protected abstract String format(String data);

    /** The value without its mask; "" while the field is empty. */
    public String getRawText() {
        String text = getText() == null ? "" : getText().toString();
        return text.isEmpty() ? "" : unmask(text);
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The change made here fires this watcher again; the flag ends that round.
                if (formatting || s.length() == 0) {
                    return;
                }
                String raw = unmask(s.toString());
                String masked = raw.isEmpty() ? "" : format(raw);
                if (!masked.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), masked);
                    setSelection(s.length());
                    formatting = false;
                }
            }
        });
    }
}
