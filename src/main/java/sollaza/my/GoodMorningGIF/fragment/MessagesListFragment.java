/*
 * Shows the quotes from the bundled messages.xml asset as a vertical list, and opens
 * MessageActivity with the tapped message. onCreateView inflates the layout. onViewCreated then
 * finds the list and progress views, shows the spinner and passes the asset stream to
 * MessageReader. When MessageReader reports the parsed Message list, an adapter is built, this
 * fragment is registered as its click listener, and the spinner is hidden. Clicks come back
 * through onMessageClick, which sends the message string as an Intent extra.
 */
package sollaza.my.GoodMorningGIF.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import sollaza.my.GoodMorningGIF.R;
import sollaza.my.GoodMorningGIF.activity.MessageActivity;
import sollaza.my.GoodMorningGIF.adapter.MessageAdapter;
import sollaza.my.GoodMorningGIF.model.Message;
import sollaza.my.GoodMorningGIF.utils.MessageReader;

import java.io.IOException;
import java.util.List;

public class MessagesListFragment extends Fragment implements MessageAdapter.OnMessageClickListener {

    private RecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    private ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mProgressBar = view.findViewById(R.id.progress);
        // The spinner is hidden only in the reader callback, so if opening the asset throws, it
        // stays visible.
        mProgressBar.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        try {
            MessageReader.read(getResources().getAssets().open("messages.xml"),
                    new MessageReader.OnReadingCompleteListener() {
                @Override
                public void onReadingComplete(List<Message> messages) {
                    // mAdapter is assigned only here, so it remains null until reading completes.
                    mAdapter = new MessageAdapter(getContext(), messages);
                    mAdapter.setOnMessageClickListener(MessagesListFragment.this);
                    mRecyclerView.setAdapter(mAdapter);
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageClick(String message) {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        // MessageActivity receives the text under the "message" extra key.
        intent.putExtra("message", message);
        startActivity(intent);
    }
}
