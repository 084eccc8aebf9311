/*
 * Hosts the login and main fragments in one container and switches between them through a
 * CallbackManager event. Creation shows FragmentLogin; when an event is posted under
 * CALLBACK_INIT_VIEWS, loginCallback unsubscribes and swaps in FragmentMain. Logging out, or
 * receiving a new intent, clears the saved user and cached user data, resubscribes the callback
 * and shows login again. The inMainFragment flag decides whether onResume resubscribes, and forced
 * locale handling wraps the base context.
 */
package insurance;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evlavo.toyotaapp2.utils.AnalyticsManager;
import com.toyota.mobile.R;

import insurance.fragments.FragmentLogin;
import insurance.fragments.FragmentMain;
import insurance.helpers.UserData;
import insurance.messanger.CallbackManager;
import insurance.messanger.Event;
import insurance.utils.LocaleUtil;
import insurance.utils.SharedPrefs;

import java.util.Locale;

public class MainActivity extends ActivitySuper {

    /**
     * The callback to be binded for LoginFragment.initViews event
     */
    public static final String CALLBACK_INIT_VIEWS = "MainActivity.initViews";
    /**
     * main ActivitySuper callback tag
     */
    public static final String CALLBACK_MAIN_TAG = "MainActivity.";

    /**
     * True while FragmentMain is shown; onResume resubscribes for the login event only while this
     * is false.
     */
    private boolean inMainFragment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        openLogin();
    }

    /**
     * Callbacks
     */

    Event loginCallback = new Event() {
        @Override
        public void post(Object data) {
            // Unsubscribing first keeps a later post under the same tag from opening FragmentMain
            // a second time.
            CallbackManager.getDefault().unSubscribe(CALLBACK_INIT_VIEWS);
            openMainActivity();
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent runs before openLogin so that openLogin reads the username, password and
        // debugMode extras from the new intent.
        setIntent(intent);
        super.onNewIntent(intent);
        SharedPrefs sharedPrefs = new SharedPrefs(this);
        CallbackManager.getDefault().subscribeEvent(CALLBACK_INIT_VIEWS, loginCallback);
        // Saving empty credentials and deleting UserData logs the current user out before the
        // login fragment is shown.
        sharedPrefs.saveUser("", "");
        UserData.getInstance().deleteData();
        openLogin();
    }

    private void openLogin() {
        inMainFragment = false;
        Intent intent = getIntent();
        FragmentLogin fragment = new FragmentLogin();
        // Credentials are forwarded only when both extras are present; if either is missing, the
        // fragment gets no cross-app login.
        if (intent.hasExtra("username") && intent.hasExtra("password")) {
            fragment.setCrossAppLogin(intent.getStringExtra("username"), intent.getStringExtra("password"));
        }
        // This only turns the flag on; an intent without the extra leaves its earlier value
        // unchanged.
        if (intent.hasExtra("debugMode"))
            Constant.DebugModeOn = true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.base_container, fragment);
        // Each switch is pushed onto the back stack, but onBackPressed finishes the activity
        // instead of popping it.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void openMainActivity() {
        inMainFragment = true;
        Fragment fragment = new FragmentMain();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.base_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        setLocale();
    }

    /**
     * Updates the base context's resources to the iw locale through the older updateConfiguration
     * call, and also changes the JVM default Locale.
     */
    private void setLocale(){
        Locale currentLoc = new Locale("iw"); // Hebrew
        Locale.setDefault(currentLoc);
        Configuration configuration = new Configuration();
        configuration.locale=currentLoc;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }


    public void logOut(View view) {
        TextView custom = new TextView(this);
        custom.setText(R.string.logout_title);
        custom.setPadding(10, 10, 10, 10);
        custom.setGravity(Gravity.CENTER);
        custom.setTextSize(18);
        // Only the positive button logs out, repeating onNewIntent's steps: resubscribe, clear
        // credentials and UserData, then reopen login. The negative button just closes the dialog.
        new AlertDialog.Builder(this).setCustomTitle(custom).setMessage(R.string.logout_message).
                setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPrefs sharedPrefs = new SharedPrefs(MainActivity.this);
                        CallbackManager.getDefault().subscribeEvent(CALLBACK_INIT_VIEWS, loginCallback);
                        sharedPrefs.saveUser("", "");
                        UserData.getInstance().deleteData();
                        openLogin();
                    }
                }).setNegativeButton(R.string.decline, null).create().show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!inMainFragment)
            CallbackManager.getDefault().subscribeEvent(CALLBACK_INIT_VIEWS, loginCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The tag passed here is a prefix of CALLBACK_INIT_VIEWS; onResume subscribes
        // loginCallback again while login is showing.
        CallbackManager.getDefault().unSubscribeAll(CALLBACK_MAIN_TAG);
        AnalyticsManager.getInstance().logWindowClose();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * controls language for different versions
     */

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every base context passes through LocaleUtil.setForceLocale before the activity uses it.
        super.attachBaseContext(LocaleUtil.setForceLocale(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Below API 24, the forced locale is applied to this activity again after each
        // configuration change.
        if (Build.VERSION.SDK_INT < 24) {
            LocaleUtil.setForceLocale(this);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.insurance_activity_main;
    }
}
