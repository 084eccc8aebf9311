/*
 * Shows the alert rules of the vehicle selected in UserData as list rows, each with the rule name
 * and a check box. Rows are recycled through a view holder kept in the row's tag. Every toggle,
 * tap or long press on a row is handed to the RuleViewAction given to the constructor, together
 * with that row's AlertRule. Toggling also swaps the check box for a progress bar before the
 * callback runs.
 */
package insurance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.toyota.mobile.R;

import insurance.helpers.UserData;
import insurance.models.AlertRule;

import java.util.ArrayList;

public class RuleAlertsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The list reference is taken once, when the adapter is built, so choosing another vehicle
     * later does not change which list this adapter shows; the cast needs getAlertRule to return
     * an ArrayList, or construction throws ClassCastException.
     */
    private ArrayList<AlertRule> alertRules = (ArrayList<AlertRule>) UserData.getInstance().getSelectedVehicle().getAlertRule();
    private RuleViewAction ruleViewAction;

    public RuleAlertsAdapter(Context context, RuleViewAction ruleViewAction) {
        this.context = context;
        this.ruleViewAction = ruleViewAction;
        inflater = LayoutInflater.from(this.context);
    }


    @Override
    public int getCount() {
        return alertRules.size();
    }

    @Override
    public Object getItem(int position) {
        return alertRules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        // A null convertView means there is no recycled row, so a new row is inflated and its
        // holder cached in the tag; otherwise the cached holder is reused instead of looking the
        // views up again.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.insurance_r_alert_rule, parent, false);
            viewHolder = new MyViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        final AlertRule alertRule = (AlertRule) getItem(position);
        viewHolder.textView.setText(alertRule.getRuleName());
        // Detach the listener of a recycled row so setChecked does not report the previous rule
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(alertRule.isActive());

        // The anonymous listeners below need a final reference to the holder, and the local
        // viewHolder is assigned in two branches.
        final MyViewHolder finalViewHolder = viewHolder;
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The check box is hidden and the progress bar shown before notifying; putting
                // them back is left to the RuleViewAction, which receives both views.
                finalViewHolder.progressBar.setVisibility(View.VISIBLE);
                compoundButton.setVisibility(View.GONE);
                ruleViewAction.checked(finalViewHolder.progressBar, compoundButton, alertRule, b);
            }
        });

        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ruleViewAction.shortClick(alertRule);
            }

        });

        viewHolder.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ruleViewAction.longClick(alertRule);
                // Returning true consumes the long press, so the text view does not also fire its
                // short click.
                return true;
            }
        });


        return convertView;
    }


    private class MyViewHolder {
        TextView textView;
        CheckBox checkBox;
        View progressBar;

        public MyViewHolder(View item) {
            textView = item.findViewById(R.id.r_alert_rule_name);
            checkBox = item.findViewById(R.id.r_alert_rule_check_box);
            progressBar = item.findViewById(R.id.r_alert_rule_progress_bar);

        }
    }

    /**
     * Callbacks the host supplies; checked receives the new check state b along with the two views
     * whose visibility was just swapped, so the host can restore them when its work ends.
     */
    public interface RuleViewAction {
        public void checked(View progressBar, CompoundButton compoundButton, AlertRule alertRule, boolean b);

        public void shortClick(AlertRule alertRule);

        public void longClick(AlertRule alertRule);
    }
}
