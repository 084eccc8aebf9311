/*
 * Feeds account cards to a RecyclerView. A filler card with an add button is always inserted at
 * index 0 of the account list, and every other account is drawn as a car-side or drivers-side
 * card, chosen by its type. Item width and the margins around items are derived from wantedWidth.
 * Each card gets a DriverAdapter for its drivers. Users whose login data has user type 1 can tap
 * the card's switch controls to flip it with a paired out/in animation, after which the account's
 * shown side is switched.
 */
package com.evlavo.toyotaapp2.adapters;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.ItemProfileCardCarItemBinding;
import com.evlavo.toyotaapp2.databinding.ItemProfileCardDriverItemBinding;
import com.evlavo.toyotaapp2.databinding.ItemProfileFillerBinding;
import com.evlavo.toyotaapp2.models.ProfileAccount;
import com.evlavo.toyotaapp2.utils.Debug;

import java.util.ArrayList;
import java.util.List;

public class ProfileAccountAdapter extends RecyclerView.Adapter<ProfileAccountAdapter.ProfileAccountViewHolder> {
    /**
     * Base size unit, in pixels of layout params: cards are 8 units wide, the filler gets a left
     * margin of one unit at creation, and bound items get margins of one unit or a quarter unit.
     */
    private int wantedWidth;
    private Context context;
    /**
     * Holds the filler at index 0 followed by the accounts. It is non-null from construction on,
     * because addFilterItem creates a list when none is set. After setAccountList it is the
     * caller's own list, so the filler is inserted into that list itself.
     */
    private List<ProfileAccount> accountList;
    private ProfileAccountCallBack profileAccountCallBack;
    private DriverAdapter.DriverCallBack driverCallBack;

    /**
     * Stores the callbacks and starts with a list holding only the filler, so the add card shows
     * before any accounts are set.
     */
    public ProfileAccountAdapter(int wantedWidth, Context context, ProfileAccountCallBack profileAccountCallBack, DriverAdapter.DriverCallBack driverCallBack) {
        Debug.log("ert","wantedWidth = " + wantedWidth);
        this.wantedWidth = wantedWidth;
        this.context = context;
        this.driverCallBack = driverCallBack;
        this.profileAccountCallBack = profileAccountCallBack;
        addFilterItem();
    }

    /**
     * Handed to every car and driver card binding as its profile callback in onBindViewHolder.
     */
    public interface ProfileAccountCallBack {
        void onClicked(ProfileAccount profileAccount, int index);
    }

    /**
     * Returns null for -1, for a missing list, or for an index at or past the end. Indices count
     * the filler at 0, so the first real account is at 1.
     */
    public ProfileAccount getAccountByIndex(int index) {
        if (index == -1) return null;
        if (accountList == null) return null;
        if (index < accountList.size())
            return accountList.get(index);
        return null;
    }

    /**
     * Returns the live list, filler included, as the same reference the adapter keeps.
     */
    public List<ProfileAccount> getAllAccounts() {
        return accountList;
    }

    /**
     * Generic holder around a data binding whose root becomes the item view; each subclass below
     * also keeps the same binding in a field of its concrete type, so typed access needs no cast
     * of the binding.
     */
    class ProfileAccountViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private T dataBinding;

        ProfileAccountViewHolder(T dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }

        public T getDataBinding() {
            return dataBinding;
        }
    }

    /**
     * Callback fired by the filler card's add button. It is read at click time, so it may be set
     * or replaced after holders exist, and a null value makes the tap do nothing.
     */
    public interface addNewAccount {
        void addAccount();
    }

    private addNewAccount addNewAccountInterface = null;

    public void setAddNewAccountInterface(addNewAccount addNewAccountInterface) {
        this.addNewAccountInterface = addNewAccountInterface;
    }

    class ProfileAccountFillerViewHolder extends ProfileAccountViewHolder<ItemProfileFillerBinding> {
        private ItemProfileFillerBinding dataBinding;

        ProfileAccountFillerViewHolder(ItemProfileFillerBinding dataBinding) {
            super(dataBinding);
            this.dataBinding = dataBinding;
        }

        @Override
        public ItemProfileFillerBinding getDataBinding() {
            return dataBinding;
        }
    }

    class ProfileCardCarAccountViewHolder extends ProfileAccountViewHolder<ItemProfileCardCarItemBinding> {
        private ItemProfileCardCarItemBinding dataBinding;

        ProfileCardCarAccountViewHolder(ItemProfileCardCarItemBinding dataBinding) {
            super(dataBinding);
            this.dataBinding = dataBinding;
        }

        @Override
        public ItemProfileCardCarItemBinding getDataBinding() {
            return dataBinding;
        }
    }

    class ProfileCardDriverAccountViewHolder extends ProfileAccountViewHolder<ItemProfileCardDriverItemBinding> {
        private ItemProfileCardDriverItemBinding dataBinding;

        ProfileCardDriverAccountViewHolder(ItemProfileCardDriverItemBinding dataBinding) {
            super(dataBinding);
            this.dataBinding = dataBinding;
        }

        @Override
        public ItemProfileCardDriverItemBinding getDataBinding() {
            return dataBinding;
        }
    }

    /**
     * Flips one card by starting the out animation on the side now shown and the in animation on
     * the other side at the same moment. animInProgress is shared by all cards, so while any flip
     * runs, further taps on any card are ignored. The account's shown side is switched, and the
     * flag cleared, only when the out animation ends. The index must be a valid position in
     * accountList.
     */
    private void animateCardFlip(View cardCar, View cardDrivers, int index) {
        if (animInProgress)
            return;
        animInProgress = true;
        AnimatorSet animOut = (AnimatorSet) AnimatorInflater.loadAnimator(cardCar.getContext(), R.animator.card_flip_out);
        AnimatorSet animIn = (AnimatorSet) AnimatorInflater.loadAnimator(cardCar.getContext(), R.animator.card_flip_in);
        // The shown side decides which view leaves and which enters; for example, a car-type
        // account animates cardCar out and cardDrivers in.
        int type = accountList.get(index).getType();
        // CARD_TYPE_CAR: car side shown, CARD_TYPE_DRIVER: drivers side shown
        if (type == ProfileAccount.CARD_TYPE_CAR) {
            animOut.setTarget(cardCar);
            animIn.setTarget(cardDrivers);
        }
        if (type == ProfileAccount.CARD_TYPE_DRIVER) {
            animOut.setTarget(cardDrivers);
            animIn.setTarget(cardCar);
        }
        animOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                accountList.get(index).switchDataShown();
                animInProgress = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animOut.start();
        animIn.start();
    }

    /**
     * True from the start of a flip until its out animation ends; there is one flag for the whole
     * adapter, not one per card.
     */
    private boolean animInProgress = false;

    /**
     * Click handler for the driver-card layout. It falls back to index 0 when the binding has no
     * index yet, and flips only when the bound account's login data has user type 1.
     */
    private void animateCarCardFlip(View cardCar, View cardDrivers, ItemProfileCardDriverItemBinding binding) {
        int index = 0;
        if (binding.getIndex() != null)
            index = binding.getIndex().intValue();
        // only user type 1 can flip the card
        if (binding.getAccount().getLoginData() != null && binding.getAccount().getLoginData().getUserType() == 1) {
            animateCardFlip(cardCar, cardDrivers, index);
        }
    }

    /**
     * Same index fallback and user-type check as animateCarCardFlip, for the car-card layout
     * binding.
     */
    private void animateDriverCardFlip(View cardCar, View cardDrivers, ItemProfileCardCarItemBinding binding) {
        int index = 0;
        if (binding.getIndex() != null)
            index = binding.getIndex().intValue();
        if (binding.getAccount().getLoginData() != null && binding.getAccount().getLoginData().getUserType() == 1) {
            animateCardFlip(cardCar, cardDrivers, index);
        }
    }

    /**
     * Wires the four switch controls of a driver-card layout to one listener. It runs once per
     * holder in onCreateViewHolder, and the listener reads the binding's account and index at
     * click time, so it follows whatever position the recycled holder is bound to.
     */
    private void setSwitchInfo(ItemProfileCardDriverItemBinding binding) {
        View cardCar = binding.cardCar;
        View cardDrivers = binding.cardDrivers;

        View imgDriverData = binding.imgDriverData;
        View txtDriverData = binding.txtDriverData;

        View imgCarData = binding.imgCarData;
        View txtCarData = binding.txtCarData;
        View.OnClickListener listener = view -> {
            animateCarCardFlip(cardCar, cardDrivers, binding);
        };
        imgDriverData.setOnClickListener(listener);
        txtDriverData.setOnClickListener(listener);
        imgCarData.setOnClickListener(listener);
        txtCarData.setOnClickListener(listener);
    }

    /**
     * Car-card counterpart of the method above, with the same once-per-holder wiring.
     */
    private void setSwitchInfo(ItemProfileCardCarItemBinding binding) {
        View cardCar = binding.cardCar;
        View cardDrivers = binding.cardDrivers;

        View imgDriverData = binding.imgDriverData;
        View txtDriverData = binding.txtDriverData;

        View imgCarData = binding.imgCarData;
        View txtCarData = binding.txtCarData;
        View.OnClickListener listener = view -> {
            animateDriverCardFlip(cardCar, cardDrivers, binding);
        };
        imgDriverData.setOnClickListener(listener);
        txtDriverData.setOnClickListener(listener);
        imgCarData.setOnClickListener(listener);
        txtCarData.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public ProfileAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than CARD_TYPE_CAR and CARD_TYPE_DRIVER gets the filler layout.
        // Every card is 8 times wantedWidth wide, e.g. 100 gives 800.
        switch (viewType) {
            case ProfileAccount.CARD_TYPE_CAR: {
                ItemProfileCardCarItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_profile_card_car_item, parent, false);
                // Hands the binding to its own layout as the dataBinding variable; the driver
                // callback is also set here, once per holder, because it does not change between
                // binds.
                binding.setDataBinding(binding);
                binding.getRoot().getLayoutParams().width = wantedWidth * 8;
                binding.setDriverCallback(driverCallBack);
                setSwitchInfo(binding);
                return new ProfileCardCarAccountViewHolder(binding);
            }
            case ProfileAccount.CARD_TYPE_DRIVER: {
                ItemProfileCardDriverItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_profile_card_driver_item, parent, false);
                binding.setDataBinding(binding);
                binding.getRoot().getLayoutParams().width = wantedWidth * 8;
                binding.setDriverCallback(driverCallBack);
                setSwitchInfo(binding);
                return new ProfileCardDriverAccountViewHolder(binding);
            }
            default: {
                ItemProfileFillerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_profile_filler, parent, false);
                binding.setDataBinding(binding);
                binding.getRoot().getLayoutParams().width = wantedWidth * 8;
                ((RecyclerView.LayoutParams) binding.getRoot().getLayoutParams()).leftMargin = wantedWidth;
                // Checks addNewAccountInterface on each tap rather than capturing it, so a
                // callback set after creation still applies.
                View.OnClickListener oc = view -> {
                    if (addNewAccountInterface != null)
                        addNewAccountInterface.addAccount();
                };
                binding.txtAddDriver.setOnClickListener(oc);
                return new ProfileAccountFillerViewHolder(binding);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no items the base class's type is used; otherwise each position's layout comes from
        // its account's type, the filler at index 0 included.
        if (accountList == null || accountList.size() == 0) return super.getItemViewType(position);
        return accountList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileAccountViewHolder holder, int position) {
        // Out-of-range positions and null entries return early, so such a holder keeps whatever it
        // showed before.
        if (position < 0 || position >= accountList.size())
            return;

        // Set on every bind so a recycled holder is shown whatever visibility it had before.
        holder.itemView.setVisibility(View.VISIBLE);

        ProfileAccount profileAccount = accountList.get(position);
        if (profileAccount == null)
            return;

        //RV padding
        if (position == accountList.size() - 1){
            // Margins are set on every bind because holders move between positions. With
            // wantedWidth 100 the last item gets left 25 and right 100, the first gets left 100
            // and right 25, and the rest get 25 on each side. Quarters use integer division, so 10
            // gives 2. A list of one item takes this last-item branch even at position 0.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.leftMargin = params.rightMargin = wantedWidth;
            params.leftMargin /= 4;
            Debug.log("ert","position == " + (accountList.size()-1) + " params.leftMargin = " + params.leftMargin + " params.rightMargin = "+ params.rightMargin);
            Debug.log("ert","position == " + (accountList.size()-1) + " width = " + params.width + " paddingLeft = "+ holder.itemView.getPaddingLeft() + " paddingRight = "+ holder.itemView.getPaddingRight());
        }else if (position == 0){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.leftMargin = params.rightMargin = wantedWidth;
            params.rightMargin /= 4;
            Debug.log("ert","position == 0 params.leftMargin = " + params.leftMargin + " params.rightMargin = "+ params.rightMargin);
            Debug.log("ert","position == 0 " + " width = " + params.width + " paddingLeft = "+ holder.itemView.getPaddingLeft() + " paddingRight = "+ holder.itemView.getPaddingRight());
        }else{
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.leftMargin = wantedWidth/4;
            params.rightMargin = wantedWidth/4;

            Debug.log("ert","position else params.leftMargin = " + params.leftMargin + " params.rightMargin = "+ params.rightMargin);
            Debug.log("ert","position else " + " width = " + params.width + " paddingLeft = "+ holder.itemView.getPaddingLeft() + " paddingRight = "+ holder.itemView.getPaddingRight());
        }

        // Only the car and driver types bind data; the filler and any other type get just the
        // margins above. Each case also checks the holder's class, so a holder of the other kind
        // is left unbound.
        switch (profileAccount.getType()) {
            case ProfileAccount.CARD_TYPE_CAR: {
                if (holder instanceof ProfileCardCarAccountViewHolder) {
                    // The previous account and index are read before they are overwritten, because
                    // the reuse check on the driver adapter below compares against them.
                    ProfileAccount previousAccount = ((ProfileCardCarAccountViewHolder) holder).dataBinding.getAccount();
                    Integer previousIndex = ((ProfileCardCarAccountViewHolder) holder).dataBinding.getIndex();

                    ((ProfileCardCarAccountViewHolder) holder).dataBinding.setAccount(profileAccount);
                    ((ProfileCardCarAccountViewHolder) holder).dataBinding.setIndex(position);
                    ((ProfileCardCarAccountViewHolder) holder).dataBinding.setLoginData(profileAccount.getLoginData());
                    ((ProfileCardCarAccountViewHolder) holder).dataBinding.setProfileCallback(profileAccountCallBack);

                    if (((ProfileCardCarAccountViewHolder) holder).dataBinding.getLoginData() != null) {
                        ((ProfileCardCarAccountViewHolder) holder).dataBinding.prgBusy.setVisibility(View.INVISIBLE);
                    }

                    // Only the driver-data controls depend on user type 1, the same check the flip
                    // handlers make before flipping.
                    if (profileAccount.getLoginData() != null && profileAccount.getLoginData().getUserType() == 1) {
                        ((ProfileCardCarAccountViewHolder) holder).dataBinding.txtDriverData.setVisibility(View.VISIBLE);
                        ((ProfileCardCarAccountViewHolder) holder).dataBinding.imgDriverData.setVisibility(View.VISIBLE);
                    } else {
                        ((ProfileCardCarAccountViewHolder) holder).dataBinding.txtDriverData.setVisibility(View.INVISIBLE);
                        ((ProfileCardCarAccountViewHolder) holder).dataBinding.imgDriverData.setVisibility(View.INVISIBLE);

                    }

                    ((ProfileCardCarAccountViewHolder) holder).dataBinding.setAccount(profileAccount);
                    ((ProfileCardCarAccountViewHolder) holder).dataBinding.setIndex(position);

                    // The driver adapter is created on first bind and reused from the binding while
                    // the holder stays on the same account and position. Its drivers and plate are
                    // refreshed on each bind when login data exists.
                    DriverAdapter adapter = ((ProfileCardCarAccountViewHolder) holder).getDataBinding().getDriverAdapter();

                    // Accounts are compared by reference, so an equal but different ProfileAccount
                    // object still gets a new adapter. Without login data the new adapter starts
                    // with no drivers.
                    if (adapter == null || previousAccount != profileAccount || previousIndex == null || previousIndex.intValue() != position) {
                        if (profileAccount.getLoginData() != null) {
                            adapter = new DriverAdapter(context, profileAccount.getLoginData().getDrivers(), profileAccount.getLoginData().getPlate(), position, driverCallBack);
                        } else {
                            adapter = new DriverAdapter(context, null, "", position, driverCallBack);
                        }
                    }

                    // Even a reused adapter receives the current drivers and plate. The binding
                    // gets the plate, the driver ID NEW_DRIVER, a driver index of -1 and this
                    // position as its account index.
                    if (profileAccount.getLoginData() != null) {
                        adapter.setDrivers(profileAccount.getLoginData().getDrivers());
                        adapter.setPlate(profileAccount.getLoginData().getPlate());

                        ((ProfileCardCarAccountViewHolder) holder).dataBinding.setCarPlate(profileAccount.getLoginData().getPlate());
                        ((ProfileCardCarAccountViewHolder) holder).dataBinding.setDriverID("NEW_DRIVER");
                        ((ProfileCardCarAccountViewHolder) holder).dataBinding.setDriverIndex(-1);
                        ((ProfileCardCarAccountViewHolder) holder).dataBinding.setAccountIndex(position);
                    }

                    ((ProfileCardCarAccountViewHolder) holder).getDataBinding().setDriverAdapter(adapter);
                }
                break;
            }
            case ProfileAccount.CARD_TYPE_DRIVER: {
                // Mirrors the car case step for step on the driver-card binding; a change to
                // either case needs the same change in the other.
                if (holder instanceof ProfileCardDriverAccountViewHolder) {
                    ProfileAccount previousAccount = ((ProfileCardDriverAccountViewHolder) holder).dataBinding.getAccount();
                    Integer previousIndex = ((ProfileCardDriverAccountViewHolder) holder).dataBinding.getIndex();

                    ((ProfileCardDriverAccountViewHolder) holder).dataBinding.setAccount(profileAccount);
                    ((ProfileCardDriverAccountViewHolder) holder).dataBinding.setIndex(position);
                    ((ProfileCardDriverAccountViewHolder) holder).dataBinding.setLoginData(profileAccount.getLoginData());
                    ((ProfileCardDriverAccountViewHolder) holder).dataBinding.setProfileCallback(profileAccountCallBack);

                    if (((ProfileCardDriverAccountViewHolder) holder).dataBinding.getLoginData() != null) {
                        ((ProfileCardDriverAccountViewHolder) holder).dataBinding.prgBusy.setVisibility(View.INVISIBLE);
                    }

                    if (profileAccount.getLoginData() != null && profileAccount.getLoginData().getUserType() == 1) {
                        ((ProfileCardDriverAccountViewHolder) holder).dataBinding.txtDriverData.setVisibility(View.VISIBLE);
                        ((ProfileCardDriverAccountViewHolder) holder).dataBinding.imgDriverData.setVisibility(View.VISIBLE);
                    } else {
                        ((ProfileCardDriverAccountViewHolder) holder).dataBinding.txtDriverData.setVisibility(View.INVISIBLE);
                        ((ProfileCardDriverAccountViewHolder) holder).dataBinding.imgDriverData.setVisibility(View.INVISIBLE);
                    }

                    ((ProfileCardDriverAccountViewHolder) holder).dataBinding.setAccount(profileAccount);
                    ((ProfileCardDriverAccountViewHolder) holder).dataBinding.setIndex(position);

                    // The driver adapter is created on first bind and reused from the binding while
                    // the holder stays on the same account and position. Its drivers and plate are
                    // refreshed on each bind when login data exists.
                    DriverAdapter adapter = ((ProfileCardDriverAccountViewHolder) holder).getDataBinding().getDriverAdapter();

                    // Same reuse rule as the car case: a new adapter whenever the account object
                    // or the position differs from the last bind.
                    if (adapter == null || previousAccount != profileAccount || previousIndex == null || previousIndex.intValue() != position) {
                        if (profileAccount.getLoginData() != null) {
                            adapter = new DriverAdapter(context, profileAccount.getLoginData().getDrivers(), profileAccount.getLoginData().getPlate(), position, driverCallBack);
                        } else {
                            adapter = new DriverAdapter(context, null, "", position, driverCallBack);
                        }
                    }

                    if (profileAccount.getLoginData() != null) {
                        adapter.setDrivers(profileAccount.getLoginData().getDrivers());
                        adapter.setPlate(profileAccount.getLoginData().getPlate());

                        ((ProfileCardDriverAccountViewHolder) holder).dataBinding.setCarPlate(profileAccount.getLoginData().getPlate());
                        ((ProfileCardDriverAccountViewHolder) holder).dataBinding.setDriverID("NEW_DRIVER");
                        ((ProfileCardDriverAccountViewHolder) holder).dataBinding.setDriverIndex(-1);
                        ((ProfileCardDriverAccountViewHolder) holder).dataBinding.setAccountIndex(position);

                    }

                    ((ProfileCardDriverAccountViewHolder) holder).getDataBinding().setDriverAdapter(adapter);
                }
                break;
            }
        }
    }

    /**
     * Inserts the filler at index 0 of the given list, or of a new list if null, then redraws
     * every item. Each call inserts one filler, so passing the same list again gives it a second
     * filler.
     */
    public void setAccountList(List<ProfileAccount> accountList) {
        this.accountList = accountList;
        addFilterItem();
        notifyDataSetChanged();
    }

    /**
     * Inserts a new default-constructed ProfileAccount at the front, shifting every account up by
     * one position.
     */
    private void addFilterItem() {
        if (accountList == null)
            this.accountList = new ArrayList<>();

        //add filler item
        ProfileAccount filler = new ProfileAccount();
        this.accountList.add(0, filler);
    }

    @Override
    public int getItemCount() {
        // Counts the filler, so a list set with three accounts reports four items.
        if (accountList == null)
            return 0;
        return this.accountList.size();
    }
}
