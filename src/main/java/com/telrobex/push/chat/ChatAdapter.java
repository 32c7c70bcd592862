/*
 * Renders the chat message list in a RecyclerView and picks each row's layout from the message's
 * type. getItemViewType returns ChatMessage.getType, onCreateViewHolder inflates the sent,
 * received or empty layout for that type, and onBindViewHolder writes the message text into the
 * holder's text view. The list belongs to the caller, so items the caller adds appear once it
 * notifies the adapter.
 */
package com.telrobex.push.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.mqtt.R;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    private List<ChatMessage> items;


    private Context context;


    public ChatAdapter(Context context, List<ChatMessage> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ChatAdapter.ChatViewHolder holder, int position) {
        ChatMessage item = items.get(position);
        int type = getItemViewType(position);

        // Only the two known types get text, so an item of any other type keeps the empty layout
        // untouched.
        if (type == ChatType.TEXT_SEND.type) {
            holder.textView.setText(item.getText());

        } else if (type == ChatType.TEXT_RECEIVE.type) {
            holder.textView.setText(item.getText());
        }
    }

    @Override
    public ChatAdapter.ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TEXT_SEND and TEXT_RECEIVE use the two message layouts; any other type falls through to
        // the empty layout.
        if (viewType == ChatType.TEXT_SEND.type) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_message_text_right, parent, false);
            return new ChatViewHolder(view, ChatType.TEXT_SEND.type);
        } else if (viewType == ChatType.TEXT_RECEIVE.type) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_message_text_left, parent, false);
            return new ChatViewHolder(view, ChatType.TEXT_RECEIVE.type);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.chat_message_empty, parent, false);
        return new ChatViewHolder(view, ChatType.TEXT_SEND.type);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;


        /**
         * The text view is looked up only for the two known types and stays null otherwise.
         */
        public ChatViewHolder(View itemView, int type) {
            super(itemView);
            if (type == ChatType.TEXT_SEND.type) {
                textView = itemView.findViewById(R.id.message_text);
            } else if (type == ChatType.TEXT_RECEIVE.type) {
                textView = itemView.findViewById(R.id.message_text);
            }
        }

    }

}
