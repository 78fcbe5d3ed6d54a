/*
 * Shows the text from the "content" extra in a read-only view, and back(View) closes the screen.
 */
package com.mivilia.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;

public class SelfIntroduceActivity extends DefaultActivity {

    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cover_self_introduce);
        Button back = (Button) findViewById(R.id.back);
        // getExtras() must be non-null here, so callers have to put at least one extra.
        String content = this.getIntent().getExtras().getString("content");
        TextView introduce = (TextView) findViewById(R.id.introduce);
        introduce.setText(content);
    }
}
