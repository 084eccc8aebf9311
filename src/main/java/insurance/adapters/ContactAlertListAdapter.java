/*
 * Binds an alert rule's contacts into RecyclerView rows and lets the user delete one with a long
 * press and a confirmation dialog. A confirmed delete hides the row, records the contact in
 * mPendingDeletes, and sends a request through the subclass-supplied fetcher, tagged with
 * CALLBACK_DELETE_CONTACT_ALERT and the contact's pending index. When CallbackManager posts that
 * index back, deleteContactAlertCallBack either shows the error in a toast or removes that contact
 * from the data set and refreshes the list.
 */
package insurance.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.toyota.mobile.R;

import insurance.helpers.UserData;
import insurance.messanger.CallbackManager;
import insurance.messanger.Event;
import insurance.models.ContactAlert;
import insurance.network.HttpPostFetcher;
import insurance.requests.ContactDeleteManager;

import java.util.ArrayList;

public abstract class ContactAlertListAdapter extends RecyclerView.Adapter<ContactAlertListAdapter.ViewHolder> {

    /**
     * Caches the five text views of one row plus the row itself, so binding needs no repeated
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mName;
        public TextView mEmail;
        public TextView mPhone;
        public TextView mEmailActive;
        public TextView mPhoneActive;
        public View view;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mName        = itemView.findViewById(R.id.r_alert_contact_name);
            mEmail       = itemView.findViewById(R.id.r_alert_contact_email);
            mPhone       = itemView.findViewById(R.id.r_alert_contact_phone);
            mEmailActive = itemView.findViewById(R.id.r_alert_contact_email_active);
            mPhoneActive = itemView.findViewById(R.id.r_alert_contact_phone_active);
        }
    }

    /**
     * Held by reference rather than copied, so removals here also change the list the caller
     * passed in.
     */
    private ArrayList<ContactAlert> mDataSet;
    /**
     * Only ever appended to, so an index handed out for a delete still points at the same contact
     * when it comes back, even after other deletes finish.
     */
    private final ArrayList<ContactAlert> mPendingDeletes = new ArrayList<>();
    private Context                 context;
    private int                     ruleID;
    /**
     * Callbacks events
     */
    /**
     * main class tag
     */

    public static final String CALLBACK_MAIN_TAG                = "ContactAlertListAdapter.";

    /**
     * Event tag under which delete results are posted back to deleteContactAlertCallBack.
     */
    public static final String CALLBACK_DELETE_CONTACT_ALERT = "ContactAlertListAdapter.deleteContactAlert";

    public ContactAlertListAdapter(Context context, ArrayList<ContactAlert> myDataSet, int ruleID) {
        mDataSet = myDataSet;
        this.context = context;
        this.ruleID       = ruleID;
    }

    @Override
    public ContactAlertListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.insurance_r_alert_contact, parent, false);
        return new ViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(ContactAlertListAdapter.ViewHolder holder, final int position) {
        // a recycled holder may have been hidden by a pending delete
        holder.view.setVisibility(View.VISIBLE);
        holder.mName.setText(mDataSet.get(position).getContactName());
        // A null email or phone is treated as empty, and an empty one is shown as placeholder text
        // instead of a blank field.
        String email = mDataSet.get(position).getContactEmail()!=null ? mDataSet.get(position).getContactEmail() : "";
        holder.mEmail.setText((email.equals("") ? "אין דואל" : email));
        String phone = mDataSet.get(position).getContactPhone()!=null ? mDataSet.get(position).getContactPhone() : "";
        holder.mPhone.setText((phone.equals("") ? "אין מספר פלאפון" : phone));
        // The email and SMS flags each choose between an active and an inactive label.
        holder.mEmailActive.setText(mDataSet.get(position).isEmail() ? "פעיל" : "לא פעיל");
        holder.mPhoneActive.setText(mDataSet.get(position).isSms() ? "פעיל" : "לא פעיל");
        holder.view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                new AlertDialog.Builder(context).setMessage("האם אתה רוצה למחוק איש קשר זה?").
                        setPositiveButton("מחק", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position is read when the user confirms, not at bind time,
                                // because rows may have shifted while the dialog was open.
                                // NO_POSITION means the row is no longer bound, so nothing is
                                // deleted.
                                int current = holder.getAdapterPosition();
                                if (current == RecyclerView.NO_POSITION) {
                                    dialog.dismiss();
                                    return;
                                }
                                holder.view.setVisibility(View.GONE);
                                // Subscribing before the request is sent makes sure the result has
                                // a listener when it is posted.
                                CallbackManager.getDefault().subscribeEvent(CALLBACK_DELETE_CONTACT_ALERT,deleteContactAlertCallBack);
                                ContactDeleteManager contactDeleteManager = new ContactDeleteManager();
                                UserData mUserData = UserData.getInstance();
                                // The contact is taken from the current position. Its index in the
                                // pending list comes back and selects the contact to remove.
                                ContactAlert contact = mDataSet.get(current);
                                mPendingDeletes.add(contact);
                                contactDeleteManager.deleteContactAlert(context,getParentFetcher(),
                                        mUserData.getUsername(),mUserData.getPassword(),ruleID,contact,mPendingDeletes.size() - 1,CALLBACK_DELETE_CONTACT_ALERT);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("בטל", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                return true;
            }
        });
    }

    /**
     * Supplied by the host so that deletes share its HttpPostFetcher.
     */
    protected abstract HttpPostFetcher getParentFetcher();

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    private Event<Integer> deleteContactAlertCallBack = new Event<Integer>() {
        @Override
        public void post(Integer deletedIndex) {
            // hasError and errorMessage come from the Event base class and describe the failed
            // request; on failure the data set is left unchanged.
            if (hasError()) {
                Toast toast = Toast.makeText(context , errorMessage , Toast.LENGTH_SHORT);
                // When the toast has a view, sets the text size of its first child view to 15.
                ViewGroup group = (ViewGroup) toast.getView();
                if (group != null) {
                    TextView messageTextView = (TextView) group.getChildAt(0);
                    messageTextView.setTextSize(15);
                }
                toast.show();
            }
            else {
                // The index selects the pending contact; remove(Object) drops that contact
                // wherever it now is in the data set.
                mDataSet.remove(mPendingDeletes.get(deletedIndex.intValue()));
                // Rebinding every row also restores visibility, since onBindViewHolder makes each
                // view visible again.
                notifyDataSetChanged();
            }
        }
    };

}
