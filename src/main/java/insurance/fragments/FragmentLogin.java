/*
 * A login screen that fills in credentials, checks them, and then runs three chained requests:
 * login, then the safety load, then the alert rules, with each one starting in the previous one's
 * callback. Every request goes through the shared postFetcher and answers through a
 * CallbackManager key, and each callback is subscribed before its request starts. initViews fills
 * the fields either from cross-app values or from encrypted saved prefs, and if it finds both it
 * submits at once. onPause drops the subscriptions under the main tag and cancels the fetcher, so
 * a pending response cannot reach a paused fragment.
 */
package insurance.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.toyota.mobile.R;

import insurance.FragmentSuper;
import insurance.flavorUICoordinator;
import insurance.helpers.AlertRuleController;
import insurance.helpers.AnimationRunner;
import insurance.helpers.AnimationSets;
import insurance.helpers.SafetyLoader;
import insurance.helpers.UserData;
import insurance.messanger.CallbackManager;
import insurance.messanger.Event;
import insurance.models.UserPlatforms;
import insurance.network.HttpPostFetcher;
import insurance.requests.LogInManager;
import insurance.utils.AESCrypt;
import insurance.utils.SharedPrefs;
import insurance.utils.StringUtiles;
import insurance.utils.TextUtils;
import insurance.utils.TwentyFourPhoneRetriever;

import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.Locale;

public class FragmentLogin extends FragmentSuper implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    public static final String CALLBACK_GET_RULES = "FragmentLogin.getRules";
    public static final String CALLBACK_DO_LOGIN = "FragmentLogin.doLogin";
    public static final String CALLBACK_GET_SAFETY = "FragmentLogin.getSafety";

    /**
     * All three callback keys begin with this tag; onPause passes it to unSubscribeAll.
     */
    public static final String CALLBACK_MAIN_TAG = "FragmentLogin.";

    /**
     * Filled from the fields on every checkUserInput, then read by doLogin for the request and by
     * loginCallback, which stores them after a successful login.
     */
    private String cleanUsername;
    private String cleanPassword;
    /**
     * Read only in initViews, so setCrossAppLogin must be called before the views are built; both
     * must be non-null for the cross-app path to be used.
     */
    private String mCrossAppUsername;
    private String mCrossAppPassword;


    private TextInputLayout mUsernameFiled;
    private TextInputLayout mPasswordFiled;
    private Button mSendBtn;
    private CheckBox mCheckBox;
    private TextView mLoadingText;
    private LinearLayout mLoadingTextHolder;
    private TextView mAgreementText;

    /**
     * Login, safety and rules requests all share this one fetcher, so the cancel in onPause stops
     * whichever request is in flight.
     */
    private HttpPostFetcher postFetcher = new HttpPostFetcher();


    public void setCrossAppLogin(String crossAppUsername, String crossAppPassword) {
        mCrossAppUsername = crossAppUsername;
        mCrossAppPassword = crossAppPassword;
    }

    @Override
    protected int getViewId() {
        return R.layout.insurance_f_login;
    }

    /**
     * Replaces the process-wide default locale and pushes it into the resources configuration, so
     * strings loaded afterwards resolve for that language.
     */
    private void changeLanguage(String language) {

            Locale myLocale = new Locale(language);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.setLocale(myLocale);
            getContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    protected void initViews() {
        // Status bar coloring needs API 21 or later; older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.statusBarColor));
        }

        mUsernameFiled = rootView.findViewById(R.id.f_login_username);
        mPasswordFiled = rootView.findViewById(R.id.f_login_password);
        mSendBtn = rootView.findViewById(R.id.f_send_btn);
        mCheckBox = rootView.findViewById(R.id.f_check_box);
        mLoadingText = rootView.findViewById(R.id.f_login_loading_text);
        mAgreementText = rootView.findViewById(R.id.f_login_agreement_text);
        mLoadingTextHolder = rootView.findViewById(R.id.f_login_loading_text_holder);

        TextUtils.setFont(getContext(), mSendBtn, "font/Blender_Bold.otf");
        TextUtils.setFont(getContext(), mUsernameFiled, "font/Blender_Regular.otf");
        TextUtils.setFont(getContext(), mPasswordFiled, "font/Blender_Regular.otf");

        ImageView loginAnimView = rootView.findViewById(R.id.login_anim_image);
        // Loops the loginSet frames on the header image at 30 frames per second for as long as the
        // view lives.
        AnimationRunner ar = new AnimationRunner(loginAnimView, new AnimationSets().loginSet);
        ar.setRepeat(true);
        ar.setFps(30);
        ar.startAnim();

        // The conditions text becomes a tappable span that opens the agreement dialog; its button
        // only dismisses the dialog.
        SpannableString agreementSpan = StringUtiles.makeLinkSpan(getString(R.string.conditions), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAgreementDialog(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
            }
        });
        // The highlight color covers the full length of the conditions string, which is the whole
        // span.
        agreementSpan.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.agreement_highlight, null)), 0, getString(R.string.conditions).length(), 0);

        mAgreementText.append(" ");
        mAgreementText.append(agreementSpan);
        StringUtiles.makeLinksFocusable(mAgreementText);

        mSendBtn.setOnClickListener(this);
        mCheckBox.setOnCheckedChangeListener(this);

        // Cross-app values take priority over saved credentials, and only this path calls
        // flavorUICoordinator.loginView; the automatic submit still stops at the agreement check
        // if the box is unchecked.
        if (mCrossAppUsername != null && mCrossAppPassword != null) {
            mUsernameFiled.getEditText().setText(mCrossAppUsername);
            mPasswordFiled.getEditText().setText(mCrossAppPassword);
            flavorUICoordinator.loginView(getContext(), rootView);

            checkUserInput();
        } else {
            SharedPrefs prefs = new SharedPrefs(getContext());
            String[] userPass = prefs.getUser();
            // getUser returns a pair of stored strings, and both must be non-empty to count as
            // saved. If decryption throws, the fields stay blank and nothing is submitted.
            if (!userPass[0].equals("") && !userPass[1].equals("")) {
                try {
                    // Uses the same passphrase as the encrypt calls in loginCallback; if the two
                    // differ, the saved values cannot be read back here.
                    String user = AESCrypt.decrypt("AES_KEY_PLACEHOLDER", userPass[0]);
                    String pass = AESCrypt.decrypt("AES_KEY_PLACEHOLDER", userPass[1]);
                    mUsernameFiled.getEditText().setText(user);
                    mPasswordFiled.getEditText().setText(pass);
                    checkUserInput();
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the locale is set again each time the screen returns to the
        // front.
        changeLanguage("iw");
    }

    // Shows the bundled agreement page in a dialog
    private void openAgreementDialog(DialogInterface.OnClickListener listener) {
        AlertDialog.Builder bldr = new AlertDialog.Builder(getContext());
        WebView webView = new WebView(getContext());
        webView.loadUrl("file:///android_asset/agreement.html");
        bldr.setView(webView);
        bldr.setNegativeButton("אישור", listener);
        bldr.show();
    }

    @Override
    public void onPause() {
        // Restores the form first, so a screen paused while loading does not come back stuck
        // behind the loading text after its request is cancelled.
        enableViews(true);
        super.onPause();
        CallbackManager.getDefault().unSubscribeAll(CALLBACK_MAIN_TAG);
        postFetcher.cancel();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == mSendBtn.getId()) {
            checkUserInput();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Ticking the agreement box is the only thing that enables the send button; unticking
        // disables it again.
        if (compoundButton.getId() == mCheckBox.getId()) {
            if (b) {
                mSendBtn.setEnabled(true);
            } else {
                mSendBtn.setEnabled(false);
            }
        }
    }

    /**
     * The last link in the chain: whatever the rules request returns, it posts action 101 to the
     * MainActivity.initViews event.
     */
    private Event getRuleAlerts = new Event() {
        @Override
        public void post(Object result) {
            hasError();
            CallbackManager.getDefault().getEvent("MainActivity.initViews").
                    setAction(101).post(null);
        }
    };

    private Event safetyCallback = new Event() {
        @Override
        public void post(Object result) {
            // A safety failure shows the error and unlocks the form, so the user can retry;
            // success moves on to the alert rules.
            if (hasError()) {
                displayError(errorMessage);
                enableViews(true);
            } else {
                // Subscribed before getRules starts, so the rules response has a listener when it
                // is posted.
                CallbackManager.getDefault().subscribeEvent(CALLBACK_GET_RULES, getRuleAlerts);
                AlertRuleController rc = new AlertRuleController() {
                    @Override
                    protected HttpPostFetcher getFetcher() {
                        return postFetcher;
                    }

                    @Override
                    protected Context getActivityContext() {
                        return null;
                    }

                };

                rc.getRules(getContext(), CALLBACK_GET_RULES);
            }
        }
    };

    /**
     * Receives the login result, so postFetcher's response arrives here; it unsubscribes first,
     * and the next doLogin subscribes it again.
     */
    private Event<UserPlatforms> loginCallback = new Event<UserPlatforms>() {
        @Override
        public void post(UserPlatforms userPlatforms) {
            CallbackManager.getDefault().unSubscribe(CALLBACK_DO_LOGIN);

            if (!hasError()) {//Success!!!!

                //Setup UserData singleton

                UserData ud = UserData.getInstance();

                // On success the plain credentials and the vehicle list go into the UserData
                // singleton for later screens.
                ud.setUserLogin(cleanUsername, cleanPassword);
                ud.setVehicleList(userPlatforms.getVehicleList());

                //Setup SharedPrefs
                try {
                    // If encryption fails the error is only printed, and the login still goes on
                    // to the safety load without saving credentials.
                    final String PW = "AES_KEY_PLACEHOLDER";
                    final String u = AESCrypt.encrypt(PW, cleanUsername);
                    final String p = AESCrypt.encrypt(PW, cleanPassword);
                    SharedPrefs prefs = new SharedPrefs(getContext());
                    prefs.saveUser(u, p);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }

                setLoadingMsg(getString(R.string.loading));

                CallbackManager.getDefault().subscribeEvent(CALLBACK_GET_SAFETY, safetyCallback);
                SafetyLoader sl = new SafetyLoader();
                // Loads safety data for the current date and time, and the result comes back
                // through safetyCallback.
                sl.getSafety(getContext(), postFetcher, Calendar.getInstance(), CALLBACK_GET_SAFETY);

            } else {//Failure!!!
                // On failure a dialog offers a tappable link that opens the dialer with the number
                // from TwentyFourPhoneRetriever. Both its button and any dismissal finish the
                // activity.
                TextView title = new TextView(getActivity());
                title.setText(R.string.safety_bad_login_title);
                title.setPadding(10, 10, 10, 10);
                title.setGravity(Gravity.CENTER);
                title.setTextSize(18);
                SpannableString spanString = StringUtiles.makeLinkSpan(getString(R.string.toyota_24_7), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phoneNumber = TwentyFourPhoneRetriever.getPhone(getActivity());
                        Intent dial = new Intent("android.intent.action.DIAL");
                        dial.setData(Uri.parse(phoneNumber));
                        startActivity(dial);
                    }
                });
                spanString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(),
                        R.color.agreement_highlight, null)), 0, getString(R.string.toyota_24_7).length(), 0);


                AlertDialog.Builder bldr = new AlertDialog.Builder(getActivity())
                        .setCustomTitle(title)
                        .setPositiveButton(R.string.unsavedSavedPositive,
                                new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getActivity().finish();
                            }
                        });

                TextView message = new TextView(getContext());
                message.setText(R.string.safety_bad_login_msg);
                message.append(" ");
                message.append(spanString);
                StringUtiles.makeLinksFocusable(message);
                bldr.setView(message);
                Dialog dia = bldr.create();
                // Dismissing by any route, including back or an outside tap, also finishes the
                // activity.
                dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        getActivity().finish();
                    }
                });
                dia.show();
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                param.setMargins(15, 10, 25, 5);
                message.setLayoutParams(param);
            }
        }
    };

    /**
     * Locks the form before doing anything else; every early return unlocks it, and only the
     * doLogin path stays locked until a callback answers.
     */
    private void checkUserInput() {
        enableViews(false);

        cleanUsername = mUsernameFiled.getEditText().getText().toString();
        cleanPassword = mPasswordFiled.getEditText().getText().toString();

        // Clears errors from the previous attempt before the fields are checked again.
        mPasswordFiled.setErrorEnabled(false);
        mUsernameFiled.setErrorEnabled(false);

        boolean usernameCheck;
        boolean passwordCheck;

        // Two fixed username and password pairs only show an information dialog and return; no
        // validation or login request starts from this method.
        if (cleanUsername.equals("000000001") && cleanPassword.equals("0000001")) {
            AlertDialog.Builder bldr = new AlertDialog.Builder(getContext()).setTitle("Debug in apolloQA").
                    setMessage("From this point until you exit the app you are being served by the Tests servers").
                    setPositiveButton("OK", null);
            bldr.create().show();
            enableViews(true);
            return;
        } else if (cleanUsername.equals("000000002") && cleanPassword.equals("0000002")){
            AlertDialog.Builder bldr = new AlertDialog.Builder(getContext()).setTitle("Debug in apollopreprod").
                    setMessage("From this point until you exit the app you are being served by the Tests servers").
                    setPositiveButton("OK", null);
            bldr.create().show();
            enableViews(true);
            return;
        }

        // Both checks always run, not short-circuited, so both fields can show their errors at the
        // same time.
        usernameCheck = checkUsername(cleanUsername);
        passwordCheck = checkPassword(cleanPassword);

        if (usernameCheck && passwordCheck) {
            // Valid input is still refused until the agreement box is ticked; a dialog explains
            // this and the form unlocks.
            if (!mCheckBox.isChecked()) {
                AlertDialog.Builder bldr = new AlertDialog.Builder(getContext()).
                        setMessage("יש לאשר את התקנון כדי להתחבר").
                        setPositiveButton("סגור", null);
                bldr.create().show();
                enableViews(true);
                return;
            }

            doLogin();
        } else {
            enableViews(true);
        }
    }

    /**
     * Shows a server error message under a right-aligned custom title, with a single close button.
     */
    private void displayError(String errorMessage) {
        AlertDialog.Builder bldr = new AlertDialog.Builder(getContext());
        TextView title = new TextView(getContext());
        title.setText("שגיאה");
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.RIGHT);
        title.setTextSize(18);
        bldr.setCustomTitle(title);

        bldr.setMessage(errorMessage).setPositiveButton("סגור", null);
        bldr.create().show();
    }

    /**
     * Subscribes loginCallback before LogIn starts, so the response is delivered; the "true" flag
     * is passed to LogInManager unchanged.
     */
    private void doLogin() {
        LogInManager mngr = new LogInManager();
        CallbackManager.getDefault().subscribeEvent(CALLBACK_DO_LOGIN, loginCallback);
        setLoadingMsg(getString(R.string.connecting));
        mngr.LogIn(getContext(), postFetcher, cleanUsername, cleanPassword, "true", CALLBACK_DO_LOGIN);
    }

    /**
     * Switches between the form and the loading text. The send button becomes INVISIBLE rather
     * than GONE, so the layout keeps its space.
     */
    private void enableViews(boolean Enable) {
        if (Enable) {
            mSendBtn.setVisibility(View.VISIBLE);
            mLoadingTextHolder.setVisibility(View.GONE);
            mUsernameFiled.setEnabled(true);
            mPasswordFiled.setEnabled(true);
        } else {
            mSendBtn.setVisibility(View.INVISIBLE);
            mLoadingTextHolder.setVisibility(View.VISIBLE);
            mUsernameFiled.setEnabled(false);
            mPasswordFiled.setEnabled(false);
        }
    }

    private void setLoadingMsg(String msg) {
        mLoadingText.setText(msg);
    }

    /**
     * Flags an empty password or a one-character one, so "a" fails and "ab" passes; there is no
     * upper limit. The message is shown on the password field.
     */
    private boolean checkPassword(String password) {
        String errorMsg = "";
        boolean result = true;
        if (password.equals("")) {
            errorMsg = "שדה לא יכול להיות ריק";
            result = false;
        } else if (password.length() < 2) {
            errorMsg = "סיסמא קצרה מידי";
            result = false;
        }

        if (!result) {
            mPasswordFiled.setErrorEnabled(true);
            mPasswordFiled.setError(errorMsg);
        }
        return result;
    }

    /**
     * Accepts usernames of 2 to 30 characters: "a" fails as too short, and a 31-character entry
     * fails as too long. The message is shown on the username field.
     */
    private boolean checkUsername(String username) {
        String errorMsg = "";
        boolean result = true;
        if (username.equals("")) {
            errorMsg = "שדה לא יכול להיות ריק";
            result = false;
        } else if (username.length() < 2) {
            errorMsg = "שם משתמש קצר מידי";
            result = false;
        } else if (username.length() > 30) {
            errorMsg = "מספר טלפון ארוך מידי";
            result = false;
        }

        if (!result) {
            mUsernameFiled.setErrorEnabled(true);
            mUsernameFiled.setError(errorMsg);
        }
        return result;
    }
}
