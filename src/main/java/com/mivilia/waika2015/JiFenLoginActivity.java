/*
 * Shows a login form and, when NetWorkGetter.jifenyuan_login succeeds, opens
 * WaikaInputPlayerActivity with the returned id as the id extra. onCreate reads the title and rule
 * text from the launching Intent, so rule() has text to pass only after onCreate has run.
 * begin_jifen and rule each take a View, the form Android uses for onClick handlers named in
 * layouts.
 */
package com.mivilia.waika2015;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.network.NetWorkGetter;

public class JiFenLoginActivity extends DefaultActivity {
    String rule_text;
    String title;

    /**
     * Sends the text of the name and pwd fields to jifenyuan_login; suc() casts the result to a
     * String, so that call must return a String or the cast throws ClassCastException.
     */
    public void begin_jifen(View view) {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                return NetWorkGetter.jifenyuan_login(((EditText) findViewById(R.id.name)).getText().toString(), ((EditText) findViewById(R.id.pwd)).getText().toString());
            }

            @Override
            public void suc(Object result) {
                String id = (String) result;
                startActivity(new Intent(JiFenLoginActivity.this, WaikaInputPlayerActivity.class).putExtra("id", id));
            }
        }).client(JiFenLoginActivity.this);

    }

    /**
     * Passes rule_text under the key url; getStringExtra gives null when the launching Intent had
     * no rule_text, and that null is passed on.
     */
    public void rule(View view) {
        startActivity(new Intent(this, UsercenterAddActivity.class).putExtra("url", rule_text));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waika_jifen_login);
        rule_text = getIntent().getStringExtra("rule_text");
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title);

        ((TextView) findViewById(R.id.rule)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
}
