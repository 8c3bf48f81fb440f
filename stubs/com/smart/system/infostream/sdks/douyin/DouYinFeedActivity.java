// Stand-in for the info stream's Douyin feed page (com.smart.system.infostream.sdks.douyin): shows the
// placeholder card of the Douyin stand-in.
package com.smart.system.infostream.sdks.douyin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class DouYinFeedActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DouYinFeedActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText("内容暂不可用");
        setContentView(tv);
    }
}
