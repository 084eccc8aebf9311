/*
 * An action bar with a messages icon, an unread-messages icon and an optional dial button, styled
 * through its data binding. XML attributes set the unread and dial-button flags, plus a screen
 * name used as the analytics label. Tapping either message icon navigates to the messages list
 * unless the list is already the current destination. The dial button logs an action for the
 * holder screen and starts a call through IntentHelper.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.databinding.MessagesActionBarLayoutBinding;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;
import com.evlavo.toyotaapp2.utils.IntentHelper;

public class MessagesActionBar extends ConstraintLayout {
    private MessagesActionBarLayoutBinding dataBinding;
    /**
     * Used as the label for the dial action. getString returns null when the attribute is absent,
     * which replaces the empty default.
     */
    private String holderScreen = "";

    //<editor-fold desc="region: initialization + init">
    public MessagesActionBar(Context context) {
        super(context);
        init(context, null);
    }

    public MessagesActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MessagesActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.messages_action_bar_layout, this, true);

        // Without attributes, the flags keep their binding defaults and no click listeners are
        // attached.
        if (attrs == null) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessagesActionBar);
        boolean hasUnreadMessages = typedArray.getBoolean(R.styleable.MessagesActionBar_hasUnreadMessages, false);
        boolean hasDialBtn = typedArray.getBoolean(R.styleable.MessagesActionBar_hasDialBtn, false);
        holderScreen = typedArray.getString(R.styleable.MessagesActionBar_holderScreen);
        dataBinding.setHasUnreadMessages(hasUnreadMessages);
        dataBinding.setHasDialBtn(hasDialBtn);
        View.OnClickListener dialToyotaClickListener = v -> {
            AnalyticsManager.getInstance().logAction(holderScreen, ToyotaApp.getAppString(R.string.toyota_24_7_action));
            IntentHelper.instance().dialToyota(v.getContext());
        };

        dataBinding.dialToyotaImg.setOnClickListener(dialToyotaClickListener);
        // msgClickListener is a field initializer, which runs after super() and before the
        // constructor body, so it is already assigned when init reads it.
        dataBinding.messageImg.setOnClickListener(msgClickListener);
        dataBinding.messageUnreadImg.setOnClickListener(msgClickListener);
        typedArray.recycle();
    }

    /**
     * The NavController is found from the tapped view. A tap while the messages list is current
     * does nothing, and any other destination navigates there through the global action.
     */
    private View.OnClickListener msgClickListener = v -> {
        @Nullable
        NavDestination currentDestination = Navigation.findNavController(v).getCurrentDestination();
        if (currentDestination != null &&  currentDestination.getId() == R.id.messagesListFragment) return;
        Navigation.findNavController(v).navigate(R.id.action_global_messagesListFragment);
    };
    //</editor-fold>

    public void setHasUnreadMessages(boolean hasUnreadMessages) {
        dataBinding.setHasUnreadMessages(hasUnreadMessages);
    }
}
