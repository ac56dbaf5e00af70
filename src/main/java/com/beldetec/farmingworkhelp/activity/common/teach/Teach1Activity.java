/*
 * First screen of a four-screen chain: it shows the activity_teach1 layout, and a tap on its
 * view_click view opens Teach2Activity.
 */
package com.beldetec.farmingworkhelp.activity.common.teach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.beldetec.farmingworkhelp.R;

public class Teach1Activity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach1);

        findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(Teach1Activity.this, Teach2Activity.class);
                startActivity(intent);
                // Finishing right after starting the next screen takes this one off the back
                // stack, so Back from Teach2Activity does not return here.
                finish();
            }
        });
    }
}
