/*
 * Last screen of the chain begun at Teach1Activity: it shows activity_teach4, and a tap on
 * view_click finishes it. Each earlier screen has already finished itself, so the user lands on
 * whatever screen opened the chain.
 */
package com.beldetec.farmingworkhelp.activity.common.teach;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.beldetec.farmingworkhelp.R;

public class Teach4Activity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach4);

        findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
