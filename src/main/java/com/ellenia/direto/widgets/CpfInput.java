/*
 * Text input for CPF numbers. unmask reduces the text to digits, and format renders digits through
 * TextHelper.formatCpf. reformat rewrites the current text in formatted form.
 */
package com.ellenia.direto.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.ellenia.direto.utils.TextHelper;

public class CpfInput extends MaskedInput {

    public CpfInput(Context context) {
        super(context);
    }

    public CpfInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CpfInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String unmask(String maskedText) {
        // For example, "123.456.789-09" becomes "12345678909".
        return maskedText.replaceAll("[^0-9]", "");
    }

    @Override
    protected String format(String data) {
        return TextHelper.formatCpf(data);
    }

    public void reformat() {
        if(getText() != null) {
            setText(format(getText().toString()));
            // The cursor moves to the end so typing continues after the reformatted text.
            setSelection(getText().length());
        }
    }
}
