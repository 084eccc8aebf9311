/*
 * Shows one padded ImageView per MarkerSideItem in a RecyclerView, each drawing the item's tag
 * drawable. A tap passes that item's MarkerOptions to the onClick listener given at construction.
 * The items list is held as passed, so a caller that changes it must notify the adapter itself.
 */
package insurance.calendar.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Side list of the trip map with one tag icon per event marker. A tap hands the marker back.
 */
public class MarkerSideListAdapter extends RecyclerView.Adapter<MarkerSideListAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<MarkerSideItem> mItems;
    private final onClick mListener;

    public MarkerSideListAdapter(Context context, ArrayList<MarkerSideItem> items, onClick listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(mContext);
        // This is 4 dp in pixels: on a density-3 screen it is 12 px, and the int cast drops
        // fractions, so 4 × 1.75 = 7.0 gives 7.
        int padding = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        icon.setPadding(padding, padding, padding, padding);
        return new ViewHolder(icon);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MarkerSideItem item = mItems.get(position);
        ((ImageView) holder.itemView).setImageResource(item.tagDrawableRes);
        // The listener is set again on every bind and replaces the one left from the item this
        // recycled view showed before, so a tap always reports the item shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onclick(item.markerOptions);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Pairs the marker a tap reports with the icon the row shows; only the enclosing adapter reads
     * its private fields.
     */
    public static class MarkerSideItem {
        private final MarkerOptions markerOptions;
        private final int tagDrawableRes;

        public MarkerSideItem(MarkerOptions markerOptions, int tagDrawableRes) {
            this.markerOptions = markerOptions;
            this.tagDrawableRes = tagDrawableRes;
        }
    }

    public interface onClick {
        void onclick(MarkerOptions markerOptions);
    }
}
