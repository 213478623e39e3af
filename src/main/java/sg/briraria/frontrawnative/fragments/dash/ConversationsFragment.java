package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.adapters.ChatSearchAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.chatengine.ChatEngine;
import sg.briraria.frontrawnative.chatengine.response.ChatUserDetails;

/**
 * Chat search: a unique number (at least 3 characters) finds chat users; tapping one opens a
 * direct conversation.
 */
public class ConversationsFragment extends BaseDashFragment implements ChatSearchAdapter.ChatUserListener {

    public EditText edtSearch;
    public View btnSearch;
    public RecyclerView rvSearch;
    public ChatSearchAdapter searchAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_conversations;
    }

    @Override
    public String getTitle() {
        return getString(R.string.chat);
    }

    @Override
    public void bindViews(View view) {
        edtSearch = view.findViewById(R.id.edt_search);
        btnSearch = view.findViewById(R.id.btn_search);
        rvSearch = view.findViewById(R.id.rv_search_results);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchAdapter = new ChatSearchAdapter(new ArrayList<>(), this);
        rvSearch.setAdapter(searchAdapter);
        btnSearch.setOnClickListener(new ConversationsSearchClickListener(this));
    }

    public final void searchChatByUniqueNumber() {
        ChatEngine.findUserDetails(edtSearch.getText().toString().trim(), new APICallback<List<ChatUserDetails>>() {
            @Override
            public void onCallSuccess(List<ChatUserDetails> users) {
                searchAdapter.users.clear();
                searchAdapter.users.addAll(users);
                searchAdapter.notifyDataSetChanged();
                if (users.isEmpty())
                    showToast(R.string.no_user_found);
            }

            @Override
            public void onCallFailed(Throwable t) {
                AppLogHelper.printStackTrace(t);
                showToast(t.getMessage());
            }
        });
    }

    @Override
    public void onChatUserSelected(ChatUserDetails user) {
        if (!ChatEngine.startChat(user))
            showToast(R.string.unable_to_start_chat);
    }
}
