/*
 * Variant of CpfInput that strips to digits in the same way but formats through
 * TextHelper.formatDocument. unmask, format and reformat are final here, so subclasses cannot
 * change them.
 */
package com.ellenia.direto.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.ellenia.direto.utils.TextHelper;

public class CpfOrCnpjInput extends CpfInput {

    public CpfOrCnpjInput(Context context) {
        super(context);
    }

    public CpfOrCnpjInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CpfOrCnpjInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final String unmask(String maskedText) {
        return maskedText.replaceAll("[^0-9]", "");
    }

    @Override
    protected final String format(String data) {
        return TextHelper.formatDocument(data);
    }

    @Override
    public final void reformat() {
        // CpfInput.reformat calls format virtually, so it runs this class's formatDocument-based
        // format and not formatCpf.
        super.reformat();
    }
}
