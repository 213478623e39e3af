// Stand-in for the chat library's conversation screen: names the recipient (extra
// BUNDLE_RECIPIENT) and keeps the messages typed here in memory.
package org.ixnoto.android.ui.messages.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frontrowofficial.R;

import java.util.HashMap;
import java.util.Map;

import org.ixnoto.android.core.users.models.IChatUser;

public class MessageListActivity extends Activity {

    private static final Map<String, StringBuilder> CONVERSATIONS = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_message_list);
        IChatUser recipient = (IChatUser) getIntent().getSerializableExtra("BUNDLE_RECIPIENT");
        String id = recipient == null ? "" : recipient.getId();
        String name = recipient == null ? "" : recipient.getFullName();
        setTitle(name);
        ((TextView) findViewById(R.id.stub_recipient_name)).setText(name);
        TextView messages = findViewById(R.id.stub_messages);
        EditText input = findViewById(R.id.stub_message_input);
        Button send = findViewById(R.id.stub_message_send);
        StringBuilder conversation = CONVERSATIONS.computeIfAbsent(id, k -> new StringBuilder());
        messages.setText(conversation);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                conversation.append(getString(R.string.stub_message_mine, text)).append('\n');
                messages.setText(conversation);
                input.setText("");
            }
        });
    }
}
