/*
 * Shows evaluation reports in a list, one row per report with its display name, event count and a
 * slider positioned from its grade. Rows reuse views through a holder stored in the view's tag.
 * Tapping a row opens a dialog titled with the display name and showing the report's caption.
 */
package insurance.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.toyota.mobile.R;

import insurance.models.EvaluationReport;
import insurance.views.CustomSlider;

import java.util.ArrayList;

public class EvaluationAdapter extends BaseAdapter {
    private ArrayList<EvaluationReport> evaluationReports;
    private Context context;
    private LayoutInflater inflater;

    public EvaluationAdapter(ArrayList<EvaluationReport> evaluationReports, Context context) {
        this.evaluationReports = evaluationReports;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return evaluationReports.size();
    }

    @Override
    public Object getItem(int i) {
        return evaluationReports.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        MyViewHolder mViewHolder;
        // A fresh view is inflated and given a holder only when there is nothing to recycle;
        // otherwise the stored holder is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.insurance_r_measures, parent, false);
            mViewHolder = new MyViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) view.getTag();
        }

        final EvaluationReport currentListData = (EvaluationReport) getItem(i);

        // Three report names are swapped for longer display forms, and any other name is shown as
        // it arrives. The chosen text also becomes the dialog title.
        String eventName = currentListData.getName();
        if ("בלימות".equals(eventName)) {
            eventName = "בלימות פתע";
        }
        if ("פניות שמאלה".equals(eventName)) {
            eventName = "פניות חדות שמאלה";
        }
        if ("פניות ימינה".equals(eventName)) {
            eventName = "פניות חדות ימינה";
        }

        mViewHolder.name.setText(eventName);

        mViewHolder.num.setText(String.valueOf(currentListData.getEventCount()));
        mViewHolder.slider.flipView();
        mViewHolder.slider.setMaxOffset(90);
        // The pointer sits 10 below the grade on a scale capped at 90; a grade of 55, for example,
        // places it at 45.
        mViewHolder.slider.setPointerOffset(currentListData.getEventGrade()-10);

        // Copied to a final local so the click listener can capture it.
        final String eventDialogTitle = eventName;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new AlertDialog.Builder(context).setTitle(eventDialogTitle).setMessage(currentListData.getCaption()).
                        setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).create().show();
            }
        });

        // Only the final row gets a transparent background.
        if (evaluationReports.size() - 1 == i) {
            view.setBackgroundResource(android.R.color.transparent);
        }

        return view;
    }

    /**
     * Holds one row's name, count and slider views, looked up once per inflated view.
     */
    private class MyViewHolder {
        TextView name;
        TextView num;
        CustomSlider slider;

        public MyViewHolder(View item) {
            name = item.findViewById(R.id.r_measures_name);
            num = item.findViewById(R.id.r_measures_num);
            slider = item.findViewById(R.id.r_measures_slider);
        }
    }
}
