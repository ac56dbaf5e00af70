/*
 * Second screen of the chain begun at Teach1Activity: it shows activity_teach2, and a tap on
 * view_click opens Teach3Activity.
 */
package com.beldetec.farmingworkhelp.activity.common.teach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.beldetec.farmingworkhelp.R;

public class Teach2Activity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach2);

        findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(Teach2Activity.this, Teach3Activity.class);
                startActivity(intent);
                // Finishing here keeps only one screen of the chain on the back stack at a time,
                // so Back never walks through earlier steps.
                finish();
            }
        });
    }
}
