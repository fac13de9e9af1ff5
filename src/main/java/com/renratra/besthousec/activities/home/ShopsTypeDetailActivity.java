/*
 * Displays the activity_shops_type_detail layout, with no data, handlers or state of its own.
 */
package com.renratra.besthousec.activities.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renratra.besthousec.R;

public class ShopsTypeDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops_type_detail);
    }
}
