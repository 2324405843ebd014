/*
 * Drives an on-screen KeyboardView that types into one EditText, swapping between two XML layouts,
 * k1 shown first and k2. The constructor loads both, finds the view in the activity by the
 * keyboard_view id and installs the listener, so that view must already be in the activity's
 * content. Key presses then edit the field at the cursor with a sound, and the layout follows the
 * text: a Chinese character brings up k2, and deleting the field to empty brings back k1.
 */
package com.norvovel.android.tuba40.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.SoundPool;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.norvovel.android.tuba40.R;

import java.util.List;

public class KeyBoardUtils {
    private Keyboard k1;// 省份键盘
    private Keyboard k2;// 字母数字键盘
    public boolean isnun = false;
    public boolean isupper = false;// 大小写切换标志
    private KeyboardView keyboardView;
    private EditText ed;
    private Activity act;
    private Context ctx;
    private final SoundPool mSoundPool;
    private final int mSoundId;
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = ed.getText();
            int start = ed.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DONE) {// 完成
                hideKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {// 回退
                if (editable != null && editable.length() > 0) {
                    // Deletes the one character before the cursor; with the cursor at position 0
                    // nothing is removed, even if text follows it.
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                    // Checked after the delete, so removing the last character returns to k1.
                    if (editable.length() == 0) {
                        keyboardView.setKeyboard(k1);
                    }
                }
            } else if (primaryCode == -1) {// 切换到字母数字键盘
                keyboardView.setKeyboard(k2);
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {// 切换到省份键盘
                keyboardView.setKeyboard(k1);
            } else {// 输入键盘
                // The key code is cast to a single char and inserted at the cursor, so each layout
                // key's code is the character it types.
                editable.insert(start, Character.toString((char) primaryCode));
                String a = ed.getText().toString();
                // 文本框中已有中文时切换到字母数字键盘
                if (CommonUtils.strContainCNChar(a)) {
                    keyboardView.setKeyboard(k2);
                }
            }
        }

        @Override public void onPress(int arg0) {
            // 设置按键音效
            mSoundPool.play(mSoundId, 1, 1, 0, 0, 1);
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public KeyBoardUtils(Activity act, Context ctx, EditText ed) {
        mSoundPool = new SoundPool.Builder().setMaxStreams(3).build();
        mSoundId = mSoundPool.load(act, com.norvovel.android.tuba40.R.raw.keypress, 1);
        this.act = act;
        this.ctx = ctx;
        this.ed = ed;
        // 加载键盘
        k1 = new Keyboard(ctx, com.norvovel.android.tuba40.R.xml.keyborad_provences);
        k2 = new Keyboard(ctx, com.norvovel.android.tuba40.R.xml.keyborad_words);
        // 初始化键盘布局 输入键盘
        keyboardView = (KeyboardView) act.findViewById(com.norvovel.android.tuba40.R.id.keyboard_view);
        keyboardView.setKeyboard(k1);// 设置键盘
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);// 预览
        keyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * Toggles letter case on k1 only: each key whose label passes isword gets its label recased
     * and its first code moved by 32, the gap between 'a' (97) and 'A' (65), so 'a' becomes 'A'
     * with code 65 and back again.
     */
    private void changeKey() {

        //false 小写切换为大写
        //true 大写切换为小写
        List<Keyboard.Key> keylist = k1.getKeys();
        if (isupper) {
            isupper = false;
            for (Keyboard.Key key : keylist) {
                if (key.label != null && isword(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = key.codes[0] + 32;
                }
            }
        } else {
            isupper = true;
            for (Keyboard.Key key : keylist) {
                if (key.label != null && isword(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }
            }
        }

    }

    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        int visibility = keyboardView.getVisibility();
        // INVISIBLE keeps the view's space in the layout; isShow then returns false.
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    /**
     * True when the lower-cased string occurs anywhere in the alphabet string, so 'A' matches, and
     * so do an empty string and a run such as 'bc'.
     */
    private boolean isword(String str) {
        String wordstr = "abcdefghijklmnopqrstuvwxyz";
        return wordstr.indexOf(str.toLowerCase()) > -1;
    }

    /**
     * 切换省份输入界面
     */
    public void changeKeyBoard() {
        keyboardView.setKeyboard(k1);// 设置键盘
    }

    /**
     * 切换字母数字输入界面
     */
    public void changeKeyBoard2() {
        keyboardView.setKeyboard(k2);
    }
}
