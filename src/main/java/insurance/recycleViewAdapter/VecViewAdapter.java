/*
 * Shows vehicles in a RecyclerView as fixed-height rows; the click callback is passed to each
 * holder at creation, and holders report taps through it with their row position.
 */
package insurance.recycleViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.toyota.mobile.R;

import insurance.models.Vehicle;
import insurance.utils.NumberUtils;

import java.util.ArrayList;

public class VecViewAdapter extends RecyclerView.Adapter<VecViewHolder> {
    ArrayList<Vehicle> vecList;
    AdapterInterface actionPerformed;

    public void updateVecList(ArrayList<Vehicle> storeList)
    {
        // Kept by reference, not copied; null shows an empty list.
        vecList = storeList;
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call get the callback.
     */
    public void setActionPerformed(AdapterInterface actionPerformed) {
        this.actionPerformed = actionPerformed;
    }

    @NonNull
    @Override
    public VecViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.insurance_r_list_select, parent, false);
        // Forces each row to 40 dp, converted to pixels for the device.
        view.getLayoutParams().height = NumberUtils.dpToPx( parent.getContext(), 40 );
        VecViewHolder item =  new VecViewHolder(view);
        item.setActionPerformed(actionPerformed);
        return item;
    }

    @Override
    public void onBindViewHolder(@NonNull VecViewHolder holder, int position) {
        // Out-of-range positions are skipped, leaving the row's earlier content.
        if( vecList != null )
            if( position >= 0 && position < vecList.size() )
                holder.UpdateGui( vecList.get(position), position );
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if( vecList != null )
            return vecList.size();
        else
            return 0;
    }
}
