/*
 * Shows drivers in a RecyclerView as fixed-height rows; the click callback is passed to each
 * holder at creation, and holders report taps through it with their row position.
 */
package insurance.recycleViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.toyota.mobile.R;

import insurance.models.Driver;
import insurance.utils.NumberUtils;

import java.util.ArrayList;

public class DriverViewAdapter extends RecyclerView.Adapter<DriverViewHolder> {
    ArrayList<Driver> driverList;
    AdapterInterface actionPerformed;

    public void updateDriverList(ArrayList<Driver> drivers)
    {
        // Kept by reference, not copied; null shows an empty list.
        driverList = drivers;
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
    public DriverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.insurance_r_list_select, parent, false);
        // Forces each row to 40 dp, converted to pixels for the device.
        view.getLayoutParams().height = NumberUtils.dpToPx( parent.getContext(), 40 );
        DriverViewHolder item =  new DriverViewHolder(view);
        item.setActionPerformed(actionPerformed);
        return item;
    }

    @Override
    public void onBindViewHolder(@NonNull DriverViewHolder holder, int position) {
        // Out-of-range positions are skipped, leaving the row's earlier content.
        if( driverList != null )
            if( position >= 0 && position < driverList.size() )
                holder.UpdateGui( driverList.get(position), position );
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if( driverList != null )
            return driverList.size();
        else
            return 0;
    }
}
