/*
 * Keeps a Button enabled only while each of one, two or three EditText fields is non-empty. Each
 * overload registers a watcher on every field it takes, and each watcher rechecks all of those
 * fields on every change, so editing any one field updates the button.
 */
package com.norvovel.android.tuba40.utils;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * Nothing here sets the button before the first text change. Calling this again adds more
     * watchers rather than replacing the existing ones.
     */
    public static void setButAndEdit(final EditText oneEdit, final EditText twoEdit, final EditText threeEdit, final Button mButton) {
        oneEdit.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs after the text has changed, so getText already holds the new
                // content.
                if (!TextUtils.isEmpty(oneEdit.getText()) && !TextUtils.isEmpty(twoEdit.getText()) && !TextUtils.isEmpty(threeEdit.getText())) {
                    mButton.setEnabled(true);
                } else {
                    mButton.setEnabled(false);
                }
            }
        });
        twoEdit.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(oneEdit.getText()) && !TextUtils.isEmpty(twoEdit.getText()) && !TextUtils.isEmpty(threeEdit.getText())) {
                    mButton.setEnabled(true);
                } else {
                    mButton.setEnabled(false);
                }
            }
        });
        threeEdit.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(oneEdit.getText()) && !TextUtils.isEmpty(twoEdit.getText()) && !TextUtils.isEmpty(threeEdit.getText())) {
                    mButton.setEnabled(true);
                } else {
                    mButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Two-field form of the same rule: the button is enabled only while both fields hold text.
     */
    public static void setButAndEdit(final EditText oneEdit, final EditText twoEdit, final Button mButton) {
        oneEdit.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(oneEdit.getText()) && !TextUtils.isEmpty(twoEdit.getText())) {
                    mButton.setEnabled(true);
                } else {
                    mButton.setEnabled(false);
                }
            }
        });
        twoEdit.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(oneEdit.getText()) && !TextUtils.isEmpty(twoEdit.getText())) {
                    mButton.setEnabled(true);
                } else {
                    mButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Single-field form: the button is enabled exactly while this one field is non-empty.
     */
    public static void setButAndEdit(final EditText oneEdit, final Button mButton) {
        oneEdit.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(oneEdit.getText())) {
                    mButton.setEnabled(false);
                } else {
                    mButton.setEnabled(true);

                }
            }
        });
    }
}
