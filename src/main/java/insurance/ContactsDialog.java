/*
 * Shows a dialog that lists one alert rule's contacts in a RecyclerView, titled with the rule
 * name. The constructor builds the adapter around the rule's contact list and overrides it so row
 * deletions go through this dialog's own fetcher. Tapping the title dismisses the dialog.
 */
package insurance;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.toyota.mobile.R;

import insurance.adapters.ContactAlertListAdapter;
import insurance.models.AlertRule;
import insurance.models.ContactAlert;
import insurance.network.HttpPostFetcher;
import insurance.views.TypefaceTextView;

import java.util.ArrayList;

public class ContactsDialog extends Dialog {

    private final ContactsDialogListener listener;
    private final AlertRule alertRule;

    /**
     * One fetcher per dialog, shared with every row of the adapter through getParentFetcher.
     */
    private final HttpPostFetcher mFetcher = new HttpPostFetcher();

    private final ContactAlertListAdapter mAdapter;


    /*Widget */
    private TypefaceTextView mDialogTitleTv;
    private RecyclerView mRecyclerView;

    public ContactsDialog(@NonNull Context context, AlertRule alertRule, ContactsDialogListener contactsDialogListener) {
        super(context);
        this.listener = contactsDialogListener;
        this.alertRule = alertRule;
        // The cast requires getContactAlerts to return an ArrayList at runtime; any other List
        // type throws ClassCastException here.
        mAdapter = new ContactAlertListAdapter(context, (ArrayList<ContactAlert>) this.alertRule.getContactAlerts(), this.alertRule.getRuleID()) {
            @Override
            protected HttpPostFetcher getParentFetcher() {
                return mFetcher;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.insurance_d_alert_contact_list);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;


        // This second layout replaces the one set above, and the title and list views are looked
        // up in it.
        this.setContentView(R.layout.insurance_contacts_dialog_layout);
        mDialogTitleTv       = findViewById(R.id.d_alert_contact_list_title);
        mRecyclerView        = findViewById(R.id.d_alert_contact_list_list);
        mDialogTitleTv.setText(alertRule.getRuleName());

        mDialogTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });




        // LinearLayoutManager with its default vertical orientation lays the contacts out one per
        // row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }


    //Interface to manage callbacks
    public interface ContactsDialogListener{
        void onDismiss(boolean refreshDataSet);
    }

}
