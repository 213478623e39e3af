/*
 * Lists ChatUserDetails search results as rows with the user's name and account number, and passes
 * the tapped user to the listener. The list is used as given and no shown method changes it, so
 * whoever changes it must also call a notify method.
 */
package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.chatengine.response.ChatUserDetails;

/**
 * Rows of a chat user search: name and account number; a tap selects the user.
 */
public class ChatSearchAdapter extends RecyclerView.Adapter<ChatSearchAdapter.ViewHolder> {

    public List<ChatUserDetails> users;
    public ChatUserListener listener;

    public ChatSearchAdapter(List<ChatUserDetails> users, ChatUserListener listener) {
        this.users = users;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatUserDetails user = users.get(position);
        holder.txtName.setText(user.getFullName());
        holder.txtAccountNo.setText(user.getAccountNo());
        // The handler is replaced on every bind, so a recycled row reports the user at its latest
        // position. A null listener would throw on tap.
        holder.itemView.setOnClickListener(v -> listener.onChatUserSelected(user));
    }

    @Override
    public int getItemCount() {
        // A null list throws here, because there is no null check as in
        // ConformationListItemAdapter.
        return users.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtAccountNo;

        public ViewHolder(View view) {
            // Found once per holder so each bind only sets text.
            super(view);
            txtName = view.findViewById(R.id.txt_chat_user_name);
            txtAccountNo = view.findViewById(R.id.txt_chat_user_account_no);
        }
    }

    /** Told which user was tapped. */
    public interface ChatUserListener {
        void onChatUserSelected(ChatUserDetails user);
    }
}
