package com.talriria.tingche.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * TextWatcher with empty bodies, so callers override only what they need. The EditText form
 * keeps the field it watches for subclasses.
 */
public abstract class AbsTextWatcher implements TextWatcher {
    protected EditText mEditText;

    public AbsTextWatcher() {
    }

    public AbsTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
