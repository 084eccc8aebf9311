/*
 * Builds and shows the app's styled dialogs, each inflated from a layout resource that also serves
 * as its type key. Callers configure a dialog through the nested Builder, whose setters forward to
 * private methods on the dialog, then call show(); that closes any dialog still showing from the
 * previous show() and records the new one in a shared static field. The static helpers act on that
 * recorded dialog, so a loading percentage can be pushed without a reference to it. After the
 * dialog closes, its getters read back what was typed or picked.
 */
package com.evlavo.toyotaapp2.customs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;

import java.util.Locale;

/**
 * Views are looked up once in init() for the inflated layout. A field whose view that layout lacks
 * stays null, and every setter checks for null, so a setter that does not fit the type does
 * nothing.
 */
public class ToyotaDialog extends Dialog {

    @LayoutRes
    public static final int TYPE_REG_MESSAGE = R.layout.dialog_toyota;
    @LayoutRes
    public static final int TYPE_CHANGE_AGENCY = R.layout.dialog_change_agency;
    /**
     * Uses the same layout as TYPE_REG_MESSAGE, so the two ints are equal and the Builder cannot
     * tell them apart; both count as the registration type.
     */
    @LayoutRes
    public static final int TYPE_LOADER = R.layout.dialog_toyota;
    @LayoutRes
    public static final int TYPE_ENTER_EMAIL = R.layout.dialog_enter_email;
    @LayoutRes
    public static final int TYPE_ADD_DRIVER = R.layout.dialog_add_driver;
    @LayoutRes
    public static final int TYPE_ADD_VEHICLE = R.layout.dialog_add_vehicle;
    @LayoutRes
    public static final int TYPE_USER_TERMS = R.layout.dialog_terms;
    @LayoutRes
    public static final int TYPE_USER_TERMS_POPUP = R.layout.dialog_terms_popup;
    private TextView btnPositive;
    private TextView btnNegative;
    private TextView title;
    private TextView body;
    @LayoutRes
    private int dialogType = R.layout.dialog_toyota;
    private View dialogLayout;
    private View loadingView;
    private PhoneEditText edtPhone;
    private EditText edtMail;
    private EditText edtName;
    private ToyotaInputField agency_input;
    private TextView loading_txt;
    private TextView secTitle;
    private View rootView;
    /**
     * Stays null until the user picks from the combo; each call that loads combo values resets it
     * to null.
     */
    private String valueSelected = null;
    /**
     * Holds -1 until the first combo selection and is not reset when new values are loaded.
     */
    private int indexSelected = -1;
    /**
     * The percent shown now and the ceiling the handler counts toward; together they drive the
     * once-a-second auto-increment.
     */
    private int loadingTextPercent = 0;
    private int maxLoadingPercent = 0;
    /**
     * Each delayed message, once dispatched, moves the shown percent up by one while it is below
     * the maximum. innerUpdateLoadingText then queues the next message, so the count keeps going
     * until it reaches the ceiling.
     */
    private Handler incPercent = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (loadingTextPercent < maxLoadingPercent) {
                innerUpdateLoadingText(loadingTextPercent + 1, maxLoadingPercent);
            }
        }
    };

    /**
     * Only Builder.show() assigns this field, always with a ToyotaDialog, so the casts in
     * updateLoadingText hold.
     */
    private static Dialog lastDialog;

    public static void dismissLastDialog() {
        if (lastDialog != null) {
            lastDialog.dismiss();
        }
    }

    /**
     * Does nothing unless the last shown dialog is still showing and its layout has a loading
     * label. That label exists only in the default layout.
     */
    public static void updateLoadingText(int percent, int maxPercent) {
        if (lastDialog == null) return;
        if (lastDialog.isShowing()
                && ((ToyotaDialog) lastDialog).loading_txt != null) {
            ((ToyotaDialog) lastDialog).loading_txt.setVisibility(View.VISIBLE);
            ((ToyotaDialog) lastDialog).innerUpdateLoadingText(percent, maxPercent);
        }
    }

    private ToyotaDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        init();
    }

    private ToyotaDialog(@NonNull Context context, @LayoutRes int dialogType) {
        super(context, R.style.DialogTheme);
        this.dialogType = dialogType;
        init();
    }

    private void init() {
        // Inflates with no parent, so the root's own layout params are dropped; the MATCH_PARENT
        // params passed to setContentView below take their place.
        rootView = LayoutInflater.from(getContext()).inflate(dialogType, null, false);
        rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Starts fully transparent and fades to full opacity over 100 ms once the view tree has
        // been laid out.
        rootView.setAlpha(0);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            rootView.animate()
                    .alpha(1)
                    .setDuration(100)
                    .start();
        });
        setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        edtMail = null;
        // The case labels are layout resource ids, so the dialog type picks which views get bound.
        // Both TYPE_REG_MESSAGE and TYPE_LOADER fall to default.
        switch (dialogType) {
            case R.layout.dialog_add_driver:
                btnPositive = findViewById(R.id.button0);
                btnNegative = findViewById(R.id.button2);
                body = findViewById(R.id.dialogBody);
                edtPhone = findViewById(R.id.phone_input);
                edtName = findViewById(R.id.full_name_input);
                break;
            case R.layout.dialog_add_vehicle:
                btnPositive = findViewById(R.id.button0);
                btnNegative = findViewById(R.id.button2);
                edtPhone = findViewById(R.id.phone_input);
                break;
            case R.layout.dialog_change_agency:
                btnPositive = findViewById(R.id.button0);
                btnNegative = findViewById(R.id.button2);
                agency_input = findViewById(R.id.agency_input);
                break;
            case R.layout.dialog_enter_email:
                edtMail = findViewById(R.id.email_input);
                btnPositive = findViewById(R.id.button0);
                btnNegative = findViewById(R.id.button2);
                break;
            case R.layout.dialog_terms:
                title = findViewById(R.id.dialogTitle);
                body = findViewById(R.id.dialogBody);
                // The terms layout has no action buttons; its exit button only closes the dialog.
                findViewById(R.id.exit_btn).setOnClickListener(view -> dismiss());
                body.setMovementMethod(new ScrollingMovementMethod());
                break;
            case R.layout.dialog_terms_popup:
                title = findViewById(R.id.dialogTitle);
                body = findViewById(R.id.dialogBody);
                secTitle = findViewById(R.id.dialogSecTitle);
                btnPositive = findViewById(R.id.button0);
                btnNegative = findViewById(R.id.button2);
                body.setMovementMethod(new ScrollingMovementMethod());
                break;
            default:
                btnPositive = findViewById(R.id.button0);
                btnNegative = findViewById(R.id.button2);
                title = findViewById(R.id.dialogTitle);
                body = findViewById(R.id.dialogBody);
                loading_txt = findViewById(R.id.loading_txt);
                loadingView = findViewById(R.id.loading_img);
                dialogLayout = findViewById(R.id.dialog_layout);
                break;
        }
        // Must run after rootView is assigned, because the override below attaches the
        // click-to-dismiss listener to it.
        setCancelable(true);
    }

    /**
     * Removes any pending tick first, so a new call restarts the count from its own values instead
     * of running two counts at once. For example, (40, 43) shows 40, then 41, 42 and 43 at
     * one-second steps, and then stops.
     */
    private void innerUpdateLoadingText(int percent, int maxPercent) {
        incPercent.removeMessages(0);
        this.loadingTextPercent = percent;
        this.maxLoadingPercent = maxPercent;
        if (loading_txt != null) {
            // Posting keeps the text change on the label's UI thread even when the static helper
            // is called from elsewhere; the null check runs again when the posted task executes.
            loading_txt.post(() -> {
                if (loading_txt != null) {
                    String text = String.format(Locale.ENGLISH, ToyotaApp.getAppString(R.string.loading_with_percent), percent);
                    loading_txt.setText(text);
                }
            });
        }
        // Keep counting up once a second until the maximum is reached
        if (percent < maxPercent) {
            incPercent.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void setComboDefValue(String value) {
        if (agency_input == null) return;
        agency_input.updateFieldGUI(value);
    }

    /**
     * Each pick stores the value and its index and then reports BUTTON_NEUTRAL to the listener.
     * Unlike the buttons, picking does not close the dialog.
     */
    private void setComboBoxValues(String[] values, @Nullable DialogInterface.OnClickListener onClickListener) {
        valueSelected = null;
        if (agency_input == null) return;
        ToyotaInputField.setAdapterData(agency_input, values);
        agency_input.setComboSelectedListener(value -> {
            valueSelected = value;
            indexSelected = agency_input.getComboSelectedIndex();
            if (onClickListener != null) {
                onClickListener.onClick(ToyotaDialog.this, DialogInterface.BUTTON_NEUTRAL);
            }
        });
    }

    /**
     * Same as the array version, but it takes a ready adapter and notifies no listener.
     */
    private void setComboBoxValues(ArrayAdapter<String> adapter) {
        valueSelected = null;
        if (agency_input == null) return;
        ToyotaInputField.setAdapterData(agency_input, adapter);
        agency_input.setComboSelectedListener(value -> {
            valueSelected = value;
            indexSelected = agency_input.getComboSelectedIndex();
        });
    }

    /**
     * Calls the listener before dismiss(), so the listener can still read the dialog's fields
     * while it is open. Unlike the negative button, any text is accepted, including null.
     */
    private void setPositiveButton(String btnText, @Nullable DialogInterface.OnClickListener onClickListener) {
        btnPositive.setVisibility(View.VISIBLE);
        btnPositive.setText(btnText);
        btnPositive.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(ToyotaDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
            dismiss();
        });
    }

    private void setNegativeButton(String btnText, @Nullable DialogInterface.OnClickListener onClickListener) {
        // With null or empty text the button is left as the layout defines it and gets no click
        // handler.
        if (btnText == null || btnText.isEmpty()) return;
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setText(btnText);
        btnNegative.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(ToyotaDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
            dismiss();
        });
    }

    private void setSecTitle(String secTitleStr) {
        if (secTitle == null) return;
        if (secTitleStr == null || secTitleStr.isEmpty()) {
            secTitle.setText("");
            secTitle.setVisibility(View.GONE);
        } else {
            secTitle.setVisibility(View.VISIBLE);
            secTitle.setText(secTitleStr);
        }
    }

    /**
     * An empty or null title hides the view, so the title takes up no space.
     */
    private void setTitle(String titleStr) {
        if (title == null) return;
        if (titleStr == null || titleStr.isEmpty()) {
            title.setText("");
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(titleStr);
        }
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        setTitle(title != null ? title.toString() : null);
    }

    /**
     * Resolves the string through the title view's context, so it needs a layout that has a title
     * view.
     */
    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(title.getContext().getString(titleId));
    }

    public String getPhoneFromDialog() {
        // Returns an empty string, not null, when the layout has no phone field; the name and
        // email getters do the same.
        if (edtPhone == null) return "";
        return edtPhone.getPhoneText();
    }

    public String getNameFromDialog() {
        if (edtName == null) return "";
        if (edtName.getText() == null) return "";
        return edtName.getText().toString();
    }

    public String getValueSelected() {
        return valueSelected;
    }

    public int getItemSelected() {
        return indexSelected;
    }

    public String getEmailFromDialog() {
        if (edtMail == null) return "";
        if (edtMail.getText() == null) return "";
        return edtMail.getText().toString();
    }

    private void setMessageHtml(String messageHtml) {
        // When the text is empty and a body view exists, this clears and hides it and returns;
        // with no body view, control falls through to the null check below.
        if (messageHtml == null || messageHtml.isEmpty()) {
            if (body != null) {
                body.setText("");
                body.setVisibility(View.GONE);
                return;
            }
        }
        if (body == null) return;
        body.setVisibility(View.VISIBLE);
        // FROM_HTML_MODE_COMPACT needs API 24; older devices use the one-argument fromHtml.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            body.setText(Html.fromHtml(messageHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            body.setText(Html.fromHtml(messageHtml));
        }
    }

    private void setMessage(String messageStr) {
        if (messageStr == null || messageStr.isEmpty()) {
            if (body != null) {
                body.setText("");
                body.setVisibility(View.GONE);
                return;
            }
        }
        if (body == null) return;
        body.setVisibility(View.VISIBLE);
        body.setText(messageStr);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // The root fills the window, so while cancelable, any click that reaches it closes the
        // dialog; passing false removes that listener.
        rootView.setOnClickListener(flag ? view -> dismiss() : null);
    }

    private void showProgressLayout() {
        // loadingView and dialogLayout are bound only in the default layout, so this needs that
        // layout; the Builder calls it only from the progress constructor, which uses it.
        loadingView.setVisibility(View.VISIBLE);
        dialogLayout.setVisibility(View.GONE);
    }

    public static class Builder {
        private ToyotaDialog dialog;
        /**
         * isRegType gates setTitle and the message-to-title fallback in create(); isTermPopupType
         * also gates setTitle and is the only gate for the second title.
         */
        private boolean isRegType, isProgressDialog, isTermPopupType;

        public Builder(@NonNull Context context) {
            // Uses the default layout, so it counts as the registration type.
            dialog = new ToyotaDialog(context);
            isRegType = true;
            isTermPopupType = false;
        }

        public Builder(@NonNull Context context, @LayoutRes int dialogType) {
            dialog = new ToyotaDialog(context, dialogType);
            isRegType = (dialogType == TYPE_REG_MESSAGE)
                    || (dialogType == TYPE_ENTER_EMAIL)
                    || (dialogType == TYPE_ADD_DRIVER);
            isTermPopupType = dialogType == TYPE_USER_TERMS_POPUP;

            // Only the two terms layouts log a window close when dismissed, whichever way the
            // dismissal happens.
            if (dialogType == TYPE_USER_TERMS_POPUP || dialogType == TYPE_USER_TERMS) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        AnalyticsManager.getInstance().logWindowClose();
                    }
                });
            }
        }

        public Builder(@NonNull Context context, boolean isProgressDialog) {
            this(context);
            this.isProgressDialog = isProgressDialog;
        }

        public Builder setPositiveButton(String btnText, @Nullable DialogInterface.OnClickListener onClickListener) {
            dialog.setPositiveButton(btnText, onClickListener);
            return this;
        }

        public Builder setSpinnerDefValue(String value) {
            dialog.setComboDefValue(value);
            return this;
        }

        public Builder setSpinnerValues(ArrayAdapter<String> adapter) {
            dialog.setComboBoxValues(adapter);
            return this;
        }

        public Builder setSpinnerValues(String[] values, @Nullable DialogInterface.OnClickListener onClickListener) {
            dialog.setComboBoxValues(values, onClickListener);
            return this;
        }

        public Builder setPositiveButton(@StringRes int btnTextId, @Nullable DialogInterface.OnClickListener onClickListener) {
            dialog.setPositiveButton(dialog.rootView.getContext().getString(btnTextId), onClickListener);
            return this;
        }

        public Builder setNegativeButton(@StringRes int btnTextId, @Nullable DialogInterface.OnClickListener onClickListener) {
            dialog.setNegativeButton(dialog.rootView.getContext().getString(btnTextId), onClickListener);
            return this;
        }

        public Builder setTitle(String title) {
            // Only the registration types and the terms popup accept a title here; for the other
            // types the call is ignored, even when their layout has a title view.
            if (!isRegType && !isTermPopupType) return this;
            dialog.setTitle(title);
            return this;
        }

        public Builder setSecTitle(String secTitle) {
            if (!isTermPopupType) return this;
            dialog.setSecTitle(secTitle);
            return this;
        }

        public Builder setTitle(@StringRes int titleId) {
            if (!isRegType && !isTermPopupType) return this;
            setTitle(dialog.rootView.getContext().getString(titleId));
            return this;
        }


        public Builder setMessageHtml(String messageHtml) {
            dialog.setMessageHtml(messageHtml);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setMessage(@StringRes int strId) {
            setMessage(dialog.rootView.getContext().getString(strId));
            return this;
        }

        /**
         * Closes the dialog still showing from the previous show() before it records and shows
         * this one, so at most one dialog opened through show() is on screen at a time.
         */
        public ToyotaDialog show() {
            if (lastDialog != null
                    && (lastDialog.isShowing())) {
                lastDialog.dismiss();
            }
            lastDialog = create();
            lastDialog.show();
            return dialog;
        }

        public ToyotaDialog create() {
            // Other types come back exactly as configured, with no fallback applied.
            if (!isRegType) return dialog;
            if (isProgressDialog) {
                dialog.showProgressLayout();
                return dialog;
            }
            // Without a title, the message text is shown as the title instead
            String title = dialog.title != null ?
                    dialog.title.getText().toString() : "";
            // For example, if only setMessage("Saved") was called, the title becomes "Saved" and
            // the body is hidden. Text set with setMessageHtml loses its formatting when it moves,
            // because only the plain text is copied.
            if (title.isEmpty()) {
                if (dialog.body != null && dialog.title != null) {
                    setTitle(dialog.body.getText().toString());
                    // This goes through the Builder's setMessage, so the body is emptied and
                    // hidden, leaving only the title on screen.
                    setMessage(null);
                }
            }

            return dialog;
        }

        /**
         * Passes through to the dialog's override, so tapping the root to close the dialog is
         * switched on or off along with back-press cancelling.
         */
        public Builder setCancelable(boolean flag) {
            dialog.setCancelable(flag);
            return this;
        }
    }

}
