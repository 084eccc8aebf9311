/*
 * Lists the plate numbers of the vehicles in UserData as text rows, and gives the row whose
 * position equals the selected vehicle number a different background. The plates are copied into
 * plateList once, from the constructor, so the rows show the vehicle list as it was at that
 * moment.
 */
package insurance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.toyota.mobile.R;

import insurance.helpers.UserData;
import insurance.models.Vehicle;

import java.util.ArrayList;

public class VehicleSelectAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    public VehicleSelectAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        createVehicleList();
    }

    /**
     * Index i holds the plate of the i-th vehicle in UserData's list, which is what lets getView
     * compare a row position with the selected vehicle number.
     */
    ArrayList<Integer> plateList = new ArrayList<>();

    private void createVehicleList() {

        for (Vehicle vehicle: UserData.getInstance().getVehicleList()){
            plateList.add(vehicle.getPlate());
        }


    }

    @Override
    public int getCount() {
        return plateList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the plate as an Integer, not a Vehicle.
        return plateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.insurance_r_list_select, parent, false);
            viewHolder = new MyViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        // Plates are stored as Integer and shown as decimal text; for example, plate 1234567 is
        // shown as "1234567".
        int text = plateList.get(position);
        viewHolder.name.setText(String.valueOf(text));

        // Both branches set a background because a recycled row keeps the colour of its previous
        // position; without the else branch a reused row could stay highlighted.
        if (position == UserData.getInstance().getSelectedVehicleNumber()) {
            convertView.setBackgroundResource(R.color.list_selected);
        } else {
            convertView.setBackgroundResource(R.color.list_normal);
        }


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        return convertView;
    }


    private class MyViewHolder {
        TextView name;

        public MyViewHolder(View item) {
            name = item.findViewById(R.id.r_list_select_text);
        }
    }
}
