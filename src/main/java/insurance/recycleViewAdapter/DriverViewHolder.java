/*
 * Holds one driver row: binding sets the name and background, and a tap passes the bound index to
 * the callback.
 */
package insurance.recycleViewAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.toyota.mobile.R;

import insurance.helpers.UserData;
import insurance.models.Driver;

public class DriverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    TextView r_list_select_text;
    AdapterInterface actionPerformed;
    /**
     * Stays -1 until UpdateGui binds the row, so a tap before binding reports -1.
     */
    int index = -1;

    public DriverViewHolder(@NonNull View itemView) {
        super(itemView);
        r_list_select_text = itemView.findViewById(R.id.r_list_select_text);
        itemView.setOnClickListener(this);
    }

    public void setActionPerformed(AdapterInterface actionPerformed) {
        this.actionPerformed = actionPerformed;
    }

    public void UpdateGui(Driver liestSelectItem, int _index )
    {
        // On a null driver or missing text view, the row keeps its previous text, index and
        // background.
        if( liestSelectItem == null ) return;
        if( r_list_select_text == null ) return;
        index = _index;
        r_list_select_text.setText( liestSelectItem.getName() );
        // Highlighted when its index equals the number UserData reports from
        // getSelectedVehicleNumber.
        if(index == UserData.getInstance().getSelectedVehicleNumber())
            r_list_select_text.setBackgroundResource(R.color.list_selected);
        else
            r_list_select_text.setBackgroundResource(R.color.list_normal);
    }

    @Override
    public void onClick(View v) {
        // Without a callback a tap does nothing.
        if( actionPerformed!=null )
            actionPerformed.doAction(index);
    }
}
