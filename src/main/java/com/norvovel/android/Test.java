package com.norvovel.android;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Developer test screen, opened from the "recalculate" row of the personal details screen. It
 * carries no function of its own: it only shows its name.
 */
public class Test extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label uses the runtime class's simple name, so a subclass would show its own name
        // here rather than "Test".
        TextView textView = new TextView(this);
        textView.setText(getClass().getSimpleName());
        setContentView(textView);
    }
}
