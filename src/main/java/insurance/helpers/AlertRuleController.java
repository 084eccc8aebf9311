/*
 * Loads the alert rules of the selected vehicle, shows them in a list, and handles the list's
 * toggle, tap and long-press actions. Subclasses supply the activity context and the HTTP fetcher
 * that every request here uses. getRules sends the fetch, and alertRuleEvent receives the reply
 * through the shared event bus, stores the rules on the vehicle and signals the caller's event
 * named by Tag. createRuleList must run before a toggle can fail, because checked refreshes the
 * stored layoutList. A tap opens a form that adds a contact to a rule, and a long press lists the
 * rule's existing contacts.
 */
package insurance.helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.toyota.mobile.R;

import insurance.adapters.ContactAlertListAdapter;
import insurance.adapters.RuleAlertsAdapter;
import insurance.messanger.CallbackManager;
import insurance.messanger.Event;
import insurance.models.AlertRule;
import insurance.network.HttpPostFetcher;
import insurance.requests.CreateContactManager;
import insurance.requests.EnableDisableRuleAlert;
import insurance.requests.GetRuleAlerts;
import insurance.requests.Request;
import insurance.utils.StringUtiles;
import insurance.utils.TextUtils;
import insurance.views.LinearLayoutList;
import insurance.views.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AlertRuleController implements RuleAlertsAdapter.RuleViewAction {


    private static String MAIN_TAG = "alertRuleController.";
    /**
     * Name passed both to subscribeEvent and to the request, which ties the fetch reply to
     * alertRuleEvent.
     */
    private static String GET_RULE_ALERTS = MAIN_TAG + "getRuleAlerts";
    private RuleAlertsAdapter ruleAdapter;
    private LinearLayoutList layoutList;
    /**
     * Event name of the current caller; each getRules call overwrites it, so a reply always goes
     * to the most recent caller.
     */
    private String Tag;


    protected abstract Context getActivityContext();

    protected abstract HttpPostFetcher getFetcher();

    private Event<List<AlertRule>> alertRuleEvent = new Event<List<AlertRule>>() {
        @Override
        public void post(final List<AlertRule> alertRules) {
            // A failed reply keeps the vehicle's rules and passes the error on to the caller.
            if (this.hasError()) {
                // error and errorMessage are fields of the Event itself, set before post is
                // called; they are copied so the caller sees the same failure.
                CallbackManager.getDefault().getEvent(Tag).setError(error).setErrorMessage(errorMessage).post(null);
                return;
            }
            // The rules are stored on the vehicle and the caller gets a null payload, so it must
            // read the rules from the selected vehicle.
            UserData.getInstance().getSelectedVehicle().setAlertRule(alertRules);
            CallbackManager.getDefault().getEvent(Tag).post(null);


        }
    };

    /**
     * Tag is stored before the request goes out so the reply handler knows whom to notify.
     * getSelectedVehicle() is dereferenced, so a vehicle must already be selected.
     */
    public void getRules(final Context context, String tag) {
        Tag = tag;
        CallbackManager.getDefault().subscribeEvent(GET_RULE_ALERTS, alertRuleEvent);
        UserData userData = UserData.getInstance();
        new GetRuleAlerts().getRules(context, getFetcher(), userData.getUsername(), userData.getPassword(), userData.getSelectedVehicle().getPlatformId(), GET_RULE_ALERTS);
    }


    /**
     * Old rows are cleared and the layout is kept so checked can rebind it later; this controller
     * becomes the adapter's action handler.
     */
    public void createRuleList(Context context, LinearLayoutList mLayoutRules) {
        mLayoutRules.removeAllViews();
        this.layoutList = mLayoutRules;
        ruleAdapter = new RuleAlertsAdapter(context, this);
        mLayoutRules.setAdapter(ruleAdapter);

    }

    @Override
    public void checked(final View loadView, final CompoundButton compoundButton, final AlertRule rule, final boolean state) {
        EnableDisableRuleAlert e = new EnableDisableRuleAlert();
        UserData userData = UserData.getInstance();
        e.setEnable(getFetcher(), userData.getUsername(), userData.getPassword(), rule.getRuleID(), state, new Request.ResultCallBack() {
            @Override
            public void call(boolean failed) {
                if (failed) {
                    // Rebinding shows the stored state without the listener sending it again.
                    layoutList.requestViewUpdate();
                } else {
                    // The model changes only after the server accepts, so a failed request leaves
                    // rule and screen in step.
                    rule.setActive(state);
                }
                // This runs on both success and failure, so the loader is always swapped back for
                // the switch.
                compoundButton.setVisibility(View.VISIBLE);
                loadView.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public void shortClick(AlertRule rule) {
        openDialog(rule);

    }

    @Override
    public void longClick(AlertRule rule) {
        openListDialog(rule);

    }

    /**
     * Opens a form that adds a new contact to the given rule and checks the fields before sending.
     */
    private void openDialog(final AlertRule alertRule) {
        final Context context = getActivityContext();

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.insurance_d_new_contact);
        final WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        Button addBtn = dialog.findViewById(R.id.d_new_contact_add_btn);
        Button cancelBtn = dialog.findViewById(R.id.d_new_contact_cancel_btn);

        TextUtils.setFont(context, addBtn, "font/Blender_Bold.otf");
        TextUtils.setFont(context, cancelBtn, "font/Blender_Bold.otf");

        final TextInputLayout name = dialog.findViewById(R.id.d_new_contact_name);
        final TextInputLayout phone = dialog.findViewById(R.id.d_new_contact_phone);
        final TextInputLayout email = dialog.findViewById(R.id.d_new_contact_email);
        final TextInputLayout note = dialog.findViewById(R.id.d_new_contact_note);
        final Switch smsSwitch = dialog.findViewById(R.id.d_new_contact_sms_switch);
        final Switch emailSwitch = dialog.findViewById(R.id.d_new_contact_email_switch);


        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameTxt = name.getEditText().getText().toString();
                String phoneTxt = phone.getEditText().getText().toString();
                String emailTxt = email.getEditText().getText().toString();
                String noteTxt = note.getEditText().getText().toString();

                boolean smsCheck = smsSwitch.isChecked();
                boolean emailCheck = emailSwitch.isChecked();

                // Each field's error is cleared before its check, and each failing check returns,
                // so only the first invalid field shows an error.
                name.setError("");
                // An empty name and a one-character name get different messages. For example "A"
                // is rejected as too short, while "Al" passes.
                if (nameTxt.length() == 0) {
                    name.setError("חייב להיות שם להתראה");
                    return;
                } else if (nameTxt.length() < 2) {
                    name.setError("שם קצר מידי, חייב להיות לפחות 2 תווים");
                    return;
                }

                phone.setError("");
                // With SMS on, the phone number must be valid. With SMS off it may be empty, but
                // if filled in it must still be valid; for example "12" is rejected either way.
                if (smsCheck && !StringUtiles.isPhoneValid(phoneTxt)) {
                    phone.setError("מספר פלאפון לא תקין");
                    return;
                }
                //in case the sms btn is off
                else if (!StringUtiles.isPhoneValid(phoneTxt) && phoneTxt.length() != 0) {
                    phone.setError("מספר פלאפון לא תקין");
                    return;
                }

                email.setError("");
                // Same rule as the phone: required and valid when email alerts are on, optional
                // but valid when they are off.
                if (emailCheck && !StringUtiles.isEmailValid(emailTxt)) {
                    email.setError("דואל לא תקין");
                    return;
                }
                //in case the mail btn is off
                else if (!StringUtiles.isEmailValid(emailTxt) && emailTxt.length() != 0) {
                    email.setError("דואל לא תקין");
                    return;
                }


                CreateContactManager createContactManager = new CreateContactManager();
                UserData userData = UserData.getInstance();
                createContactManager.createContact(context, AlertRuleController.this.getFetcher(), userData.getUsername(), userData.getPassword(), alertRule.getRuleID(), nameTxt, phoneTxt, emailTxt, noteTxt, smsCheck, emailCheck, "FragmentMain.alertRuleController");

                // The dialog closes as soon as the request is sent, without waiting for the
                // server's answer.
                dialog.dismiss();

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        dialog.show();


    }

    /**
     * A long press on a rule with no contacts shows a short toast instead of an empty dialog.
     */
    private void openListDialog(AlertRule rule) {
        final Context context = getActivityContext();
        if (rule.getContactAlerts().isEmpty()) {
            Toast toast = Toast.makeText(context, "אין התראות לאירוע זה", Toast.LENGTH_SHORT);
            // getView can return null, so in that case the toast is shown without changing its
            // text size.
            ViewGroup group = (ViewGroup) toast.getView();
            if (group != null) {
                TextView messageTextView = (TextView) group.getChildAt(0);
                messageTextView.setTextSize(15);
            }
            toast.show();
            return;
        }

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.insurance_d_alert_contact_list);
        final WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        TypefaceTextView title = dialog.findViewById(R.id.d_alert_contact_list_title);
        RecyclerView list = dialog.findViewById(R.id.d_alert_contact_list_list);

        title.setText(rule.getRuleName());

        // The raw cast requires getContactAlerts() to return an ArrayList at runtime, or it throws
        // ClassCastException. The anonymous subclass passes this controller's fetcher to the
        // adapter.
        ContactAlertListAdapter adapter = new ContactAlertListAdapter(context, (ArrayList) rule.getContactAlerts(), rule.getRuleID()) {
            @Override
            protected HttpPostFetcher getParentFetcher() {
                return AlertRuleController.this.getFetcher();
            }
        };

        list.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);


        dialog.show();

    }
}
