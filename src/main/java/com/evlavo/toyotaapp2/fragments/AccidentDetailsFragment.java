/*
 * Drives one step of an accident report: a date field backed by a pop-down calendar, a location
 * field that can be filled from the device's current address, and a comment field. onCreateView
 * fills the fields from the view model's saved date, address and comments. onViewCreated then
 * configures the calendar and hides it once posted. toggleCalendar animates the calendar in or
 * out, with animInProgress blocking overlapping runs. Continue hands location and comment to the
 * view model and either navigates to the finish-report step or shows the returned string resource
 * as a toast.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentAccidentDetailsBinding;
import com.evlavo.toyotaapp2.viewmodels.AccidentDetailsViewModel;

import java.util.Calendar;

public class AccidentDetailsFragment extends ParentFragment implements View.OnClickListener {

    private FragmentAccidentDetailsBinding dataBinding;
    private AccidentDetailsViewModel viewModel;
    /**
     * True from the start of a calendar animation until its onAnimationEnd. While it is set,
     * toggleCalendar returns at once, so a second tap cannot start a competing animation.
     */
    private boolean animInProgress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so the same view model instance is reused
        // when the fragment's view is rebuilt.
        viewModel = ViewModelProviders.of(this).get(AccidentDetailsViewModel.class);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_accident_details, container, false);
        // This fragment serves as both the action bar's exit action and the layout's click
        // listener, so every button is handled in onClick.
        dataBinding.actionBar.setExitAction(this);
        dataBinding.setClickListener(this);

        // Only a non-empty saved date is copied into the chosen date and shown with the dark text
        // colour. An empty one leaves the field as inflated.
        if (!viewModel.getSavedDate().isEmpty()) {
            dataBinding.calendarInput.setTextColor(getResources().getColor(R.color.text_color_dark));
            viewModel.setChosenDate(viewModel.getSavedDate());
            dataBinding.calendarInput.setText(viewModel.getChosenDate());
        }
        // Address and comments are set even when empty, since the saved values come back as given.
        dataBinding.locationInput.setText(viewModel.getSavedAddress());
        dataBinding.commentInput.setText(viewModel.getSavedComments());

        dataBinding.getRoot().setBackgroundColor(
                ContextCompat.getColor(
                        requireContext(),
                        R.color.app_background
                ));

        return dataBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Date picker if clicked date field or it's frame
        switch (v.getId()) {
            case R.id.calendar_input:
            case R.id.calendar_frame:
                toggleCalendar();
                break;
        // Address picker
            case R.id.location_btn:
                updateLocationField();
                break;
        // Continue to next step
            case R.id.continue_btn:
                // A null Editable is turned into an empty string, so the view model never receives
                // null.
                String locationFieldValue = dataBinding.locationInput.getText() != null
                        ? dataBinding.locationInput.getText().toString()
                        : "";
                String commentFieldValue = dataBinding.commentInput.getText() != null
                        ? dataBinding.commentInput.getText().toString()
                        : "";

                // 0 means the fields are valid, and a positive value is a string resource id. A
                // negative value leads to neither navigation nor a toast.
                int error = this.viewModel.getFieldError(
                        locationFieldValue,
                        commentFieldValue
                );

                if (error == 0) {
                    navigate(R.id.action_accidentDetailsFragment_to_accidentFinishReportFragment);
                } else if (error > 0)
                    {
                        // The int overload of makeText treats error as a string resource id.
                        Toast.makeText(v.getContext(), error, Toast.LENGTH_LONG).show(); // show error to user
                }
                break;
            case R.id.exit_btn:
                // Pops back to accidentFragment, keeping it (inclusive is false) and removing
                // every destination above it.
                getMainActivity().getNavController().popBackStack(R.id.accidentFragment, false);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so dataBinding and its calendar view already exist.
        updateCalendarView();
    }

    // Sets up the calendar limited to today and fills the date field when a date is picked
    private void updateCalendarView() {
        final Calendar today = Calendar.getInstance();
        // The same Calendar instance is used as the starting value and as the maximum allowed
        // date.
        dataBinding.calenderView.setCalendar(today);
        dataBinding.calenderView.setMaxAllowedDate(today);
        dataBinding.calenderView.setOnDateSelectedListener(view -> {
            Calendar pickedDateCal = view.getPickedCalendar();

            // A selection event without a picked calendar is ignored and the field keeps its
            // previous text.
            if (pickedDateCal == null) {
                return;
            }

            viewModel.setChosenDate(pickedDateCal);

            dataBinding.calendarInput.setTextColor(requireContext().getResources().getColor(R.color.text_color_dark));
            dataBinding.calendarInput.setText(viewModel.getChosenDate());
        });

        // Once view is 'created', hide it.
        dataBinding.calenderView.post(() -> dataBinding.calenderView.setVisibility(View.GONE));
    }

    @Override
    public boolean onBackPressed() {
        // A visible calendar consumes the back press by closing it; otherwise the parent's back
        // handling runs.
        if (dataBinding.calenderView.getVisibility() == View.VISIBLE) {
            // Hide calender view.
            toggleCalendar();

            // Override super and don't proceed with its implementation.
            return true;
        }

        return super.onBackPressed();
    }

    // Shows or hides the calendar with an animation, depending on its current visibility
    private void toggleCalendar() {
        if (animInProgress) return;

        animInProgress = true;
        // The choice depends on the current state: a visible calendar gets pull_up_anim (closing),
        // and any other state gets drop_down_anim (opening).
        int animationRes = dataBinding.calenderView.getVisibility() == View.VISIBLE
                ? R.anim.pull_up_anim
                : R.anim.drop_down_anim;
        Animation anim = AnimationUtils.loadAnimation(requireContext(), animationRes);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the closing animation hides the calendar at the end. After opening, it
                // stays visible from the setVisibility call below.
                if (animationRes == R.anim.pull_up_anim) {
                    dataBinding.calenderView.setVisibility(View.GONE);
                }

                // The frame is made visible after both opening and closing, and then the flag is
                // released for the next toggle.
                dataBinding.calendarFrame.setVisibility(View.VISIBLE);
                animInProgress = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Made visible before starting, so the opening animation can be seen. When closing, it is
        // already visible.
        dataBinding.calenderView.setVisibility(View.VISIBLE);
        dataBinding.calenderView.startAnimation(anim);
    }

    // Shows a toyota dialog to the user over the AccidentDetailsFragment
    private void notifyError(String title, String text) {
        // Uses the app's custom dialog layout with a single OK button that has no click handler,
        // so OK only closes the dialog.
        new ToyotaDialog.Builder(requireContext(), R.layout.dialog_toyota)
                .setMessage(text)
                .setTitle(title)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    // Requests the device's current address and fills the location field with it,
    // or shows an error dialog if no address was found
    private void updateLocationField() {
        // The loading flag is raised before the request and lowered again first thing in the
        // callback, whatever the result.
        dataBinding.setIsLoadingLocation(true);

        viewModel.requestLocationAddress(getPermissionHelper(), (address) -> {
            dataBinding.setIsLoadingLocation(false);

            // A null address means no address was found, and the user gets an error dialog
            // instead.
            if(address != null) { // address found
                dataBinding.locationInput.setText(address);
            }
            else
                notifyError(
                    getString(R.string.cant_get_location_title),
                    getString(R.string.cant_get_location_body)
                );
        });
    }
}
