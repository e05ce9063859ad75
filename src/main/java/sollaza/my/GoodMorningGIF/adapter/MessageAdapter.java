/*
 * Shows a list of Message items by their quote text and reports taps to an optional listener. Each
 * holder's click handler looks up the tapped item's quote at click time and passes that string,
 * not the Message, to OnMessageClickListener. The listener can be set or replaced at any time
 * after construction; while none is set, taps do nothing.
 */
package sollaza.my.GoodMorningGIF.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sollaza.my.GoodMorningGIF.R;
import sollaza.my.GoodMorningGIF.model.Message;

import java.util.List;

public class MessageAdapter
        extends RecyclerView.Adapter<MessageAdapter.VH> {

    /**
     * The caller's list is stored by reference, so getItemCount, binding and clicks all read its
     * current contents.
     */
    private List<Message> messages;
    private Context mContext;
    private OnMessageClickListener mOnMessageClickListener;

    public MessageAdapter(Context context, List<Message> messages) {
        mContext = context;
        this.messages = messages;
    }

    public OnMessageClickListener getOnMessageClickListener() {
        return mOnMessageClickListener;
    }

    public void setOnMessageClickListener(OnMessageClickListener onMessageClickListener) {
        mOnMessageClickListener = onMessageClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        View root = LayoutInflater.from(mContext).inflate(R.layout.message_item, parent, false);
        return new VH(root);
    }

    @Override
    public void onBindViewHolder(MessageAdapter.VH holder, int position) {
        holder.txtMessage.setText(messages.get(position).getQuote());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public interface OnMessageClickListener {
        void onMessageClick(String message);
    }

    public class VH extends RecyclerView.ViewHolder {

        private TextView txtMessage;

        public VH(final View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is checked on each click, so one set after the holders were
                    // created still receives taps.
                    if (mOnMessageClickListener != null) {
                        mOnMessageClickListener.onMessageClick(messages.get(getAdapterPosition()).getQuote());
                    }

                }
            });
        }
    }

}
