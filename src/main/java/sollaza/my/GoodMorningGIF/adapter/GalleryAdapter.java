/*
 * Binds GIF asset names to grid cells, decoding each name from gmgifs/ into a GifDrawable when its
 * cell is bound. Tapping a cell starts FullScreenActivity with the tapped name as the "filename"
 * extra, so both screens build the same asset path. The name array and context are shared between
 * the adapter and its inner holder class.
 */
package sollaza.my.GoodMorningGIF.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sollaza.my.GoodMorningGIF.R;
import sollaza.my.GoodMorningGIF.activity.FullScreenActivity;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GalleryAdapter
        extends RecyclerView.Adapter<GalleryAdapter.VH> {

    private String[] mGifsList;
    private Context mContext;

    public GalleryAdapter(Context context, String[] gifsList) {
        mGifsList = gifsList;
        mContext = context;
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gif_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        try {
            // A new drawable is decoded on every bind, including when a recycled cell is reused.
            // On failure the error is logged and the cell keeps whatever drawable it held before.
            GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), "gmgifs/"+mGifsList[position]);
            holder.gifView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mGifsList.length;
    }

    /**
     * Inner (non-static) class, so its click listener can read the adapter's array and context.
     */
    public class VH extends RecyclerView.ViewHolder {

        private GifImageView gifView;

        public VH(View itemView) {
            super(itemView);
            gifView = itemView.findViewById(R.id.gifView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, FullScreenActivity.class);
                    // getAdapterPosition returns the cell's position at click time, not the
                    // position the holder was first created for.
                    intent.putExtra("filename", mGifsList[getAdapterPosition()]);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
