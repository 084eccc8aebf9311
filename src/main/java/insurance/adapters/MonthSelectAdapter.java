/*
 * Supplies a month picker list: a first entry shown from a string resource, followed by the
 * current month and the eleven before it, each named in Hebrew. The row at the selected position
 * gets the selected background color.
 */
package insurance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.toyota.mobile.R;

import insurance.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthSelectAdapter extends BaseAdapter {
    /**
     * A list position, not a month number; the default 1 is the current month's row.
     */
    private int selectedMonth = 1;
    ArrayList<Integer> monthList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public MonthSelectAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        createMonthList();
    }

    /**
     * Entries are zero-based Calendar.MONTH values stepping backward, wrapping across the year
     * boundary. In March (2) the list is -1, 2, 1, 0, 11, 10 down to 3, thirteen entries in all.
     * -1 marks the leading resource item.
     */
    private void createMonthList() {
        Calendar calendar = Calendar.getInstance();
        monthList.add(-1);
        for (int i = 0;i<12;i++) {
            monthList.add(calendar.get(Calendar.MONTH));
            calendar.add(Calendar.MONTH, -1);
        }
    }

    public void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    @Override
    public int getCount() {
        return monthList.size();
    }

    @Override
    public Object getItem(int i) {
        return monthList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        MyViewHolder mViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.insurance_r_list_select, parent, false);
            mViewHolder = new MyViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) view.getTag();
        }
        int monthNum = monthList.get(i);

        if (monthNum != -1) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, monthNum);
            // Setting the day to 1 keeps a late day such as the 31st from rolling into the next
            // month when the chosen month is shorter.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            String monthName = DateUtils.getFormattedDateHebrew("MMMM", calendar.getTime());
            mViewHolder.name.setText(monthName);
        }
        else {
            mViewHolder.name.setText(R.string.flavored_main_fragment_top_picker_first_item);
        }
        // Both branches set a background, so a recycled view never keeps another row's highlight.
        if (i == selectedMonth) {
            view.setBackgroundResource(R.color.list_selected);
        }
        else {
            view.setBackgroundResource(R.color.list_normal);
        }



        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }


    private class MyViewHolder {
        TextView name;

        public MyViewHolder(View item) {
            name = item.findViewById(R.id.r_list_select_text);
        }
    }
}
