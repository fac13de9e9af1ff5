/*
 * A bare AppCompatActivity that shows the my_comments_item layout as its whole screen, with no
 * data or listeners attached.
 */
package com.renratra.besthousec.activities.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renratra.besthousec.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_comments_item);
    }
}
