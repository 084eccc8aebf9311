/*
 * Draws a bar chart of kilometres driven for up to four months, taken from the safety list that
 * SafetyViewModel emits. Work starts at the first pre-draw of fillerSize, when its height is
 * measured, and from then on every emitted list is rendered. Entry 0 fills the rightmost bar
 * KmGrade4, entry 1 fills KmGrade3, and so on leftward. Bars with no entry or no usable evaluation
 * are hidden. Valid bars are scaled by getPercentBySafetyGrade against the largest month, then
 * resized by updateKmGrade from the measured filler height.
 */
package com.evlavo.toyotaapp2.fragments.MainFragmentPageView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.KmGrade;
import com.evlavo.toyotaapp2.databinding.MainFragmentMenuSafetyKmBinding;
import com.evlavo.toyotaapp2.fragments.ParentFragment;
import com.evlavo.toyotaapp2.models.response_model.GetVehicleEvaluationReportResponseModel;
import com.evlavo.toyotaapp2.utils.Converter;
import com.evlavo.toyotaapp2.viewmodels.SafetyViewModel;

import java.util.ArrayList;
import java.util.Collections;

public class MainFragmentMenuSafetyKM extends ParentFragment  implements View.OnClickListener {

    private MainFragmentMenuSafetyKmBinding dataBinding;
    private SafetyViewModel viewModel;

    /**
     * Hides the bars that no entry will reach. With 2 entries, KmGrade1 and KmGrade2 go invisible
     * while KmGrade3 and KmGrade4 are left for entries 1 and 0. The count includes null entries.
     */
    private void hideKmGradeNoReady(int lenth){
        if(lenth<4 )
            dataBinding.KmGrade1.setVisibility(View.INVISIBLE);
        if(lenth<3 )
            dataBinding.KmGrade2.setVisibility(View.INVISIBLE);
        if(lenth<2 )
            dataBinding.KmGrade3.setVisibility(View.INVISIBLE);
        if(lenth<1 )
            dataBinding.KmGrade4.setVisibility(View.INVISIBLE);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.main_fragment_menu_safety_km, container, false);
        dataBinding.setListener(this);
        return dataBinding.getRoot();
    }

    /**
     * Divides each value by the list's maximum, so the largest month gets 1, and a -1 marker also
     * gets 1. For [1200, 600, -1] the max is 1200 and the result is [1.0, 0.5, 1.0]. If every
     * value is -1, the max is -1 and all get 1. The list must not be empty, because
     * Collections.max throws on an empty collection; the caller checks this.
     */
    private float[] getPercentBySafetyGrade(ArrayList<Integer> data) {
        float[] res = new float[data.size()];
        for (int i = 0; i < res.length; i++)
            res[i] = 0;

        int max = Collections.max(data);

        for (int i = 0; i < res.length; i++) {
            if(data.get(i) != -1)
                res[i] = (float)data.get(i) / max;
            else
                res[i] = 1;
        }
        return res;
    }

    /**
     * Sets the bar height to a quarter of fillerHeight plus percent of it, with a floor of
     * fillerHeight/2.5. For percents from 0 to 1, heights therefore run from 0.4 to 1.25 times
     * fillerHeight. With fillerHeight 300, percent 1 gives 375, and 0.1 gives 30 + 75 = 105, which
     * is raised to 120.
     */
    private void updateKmGrade(int fillerHeight, KmGrade imgView, float percent) {
        ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) imgView.getLayoutParams();

        int minSize = (int) (fillerHeight/2.5);
        int size = (int)(fillerHeight * percent) + (fillerHeight / 4);
        if (size < minSize)
            size = minSize;

        imgParams.height = size;

        // Making the bar visible here undoes an INVISIBLE set by an earlier emission for bars that
        // now have data.
        imgView.setVisibility(View.VISIBLE);
        imgView.setLayoutParams(imgParams);
        imgView.requestLayout();
    }

    /**
     * Clicks are bound to this listener, but nothing is done with them.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataBinding.fillerSize.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener at once makes this block run only on the first
                        // pre-draw, so the observer below is registered once. fillerSize is
                        // measured by then, which the height read further down needs.
                        dataBinding.fillerSize.getViewTreeObserver().removeOnPreDrawListener(this);

                        viewModel.getSafetyData().observe(getViewLifecycleOwner(),safetyValuesList->{
                            ArrayList<Integer> kmPerMonth = new ArrayList<>();
                            ArrayList<KmGrade> gradeViewList = new ArrayList<>();

                            hideKmGradeNoReady(safetyValuesList.size());

                            // Only the first four entries are shown; any further entries are
                            // ignored.
                            for (int i = 0; i < 4; i ++) {
                                if(i < safetyValuesList.size()) {
                                    // A null entry adds nothing to kmPerMonth or gradeViewList, and
                                    // its bar is left as it was.
                                    if (safetyValuesList.get(i) == null) {
                                        continue;
                                    }

                                    GetVehicleEvaluationReportResponseModel.vehicle_evaluationModel vehicleEvaluation = null;
                                    // An entry whose isDataOK is false is treated like a missing
                                    // evaluation. Its bar is hidden and gets no height, but its
                                    // month label is still set.
                                    if (safetyValuesList.get(i).isDataOK()) {
                                        vehicleEvaluation = safetyValuesList.get(i).getVehicle_evaluation();
                                    }
                                    // Newest entry goes to the rightmost bar (KmGrade4)
                                    switch(i) {
                                        case 0:
                                            if(vehicleEvaluation != null)
                                            {
                                                // A total of "0" counts as no data. The bar shows
                                                // no number, and -1 keeps kmPerMonth aligned with
                                                // gradeViewList.
                                                if("0".equals(vehicleEvaluation.getTotal_km())){
                                                    dataBinding.KmGrade4.setTxtGrade("");
                                                    dataBinding.KmGrade4.markNoData(1);
                                                    kmPerMonth.add(-1);
                                                }else
                                                    {
                                                    // The total must parse as an integer;
                                                    // Integer.valueOf throws NumberFormatException
                                                    // otherwise.
                                                    kmPerMonth.add(Integer.valueOf(vehicleEvaluation.getTotal_km()));
                                                    dataBinding.KmGrade4.setTxtGrade(vehicleEvaluation.getTotal_km());
                                                }
                                                // kmPerMonth and gradeViewList grow together, so
                                                // the same index refers to the same bar.
                                                gradeViewList.add(dataBinding.KmGrade4);
                                            }else{
                                                dataBinding.KmGrade4.setVisibility(View.INVISIBLE);
                                            }
                                            // The month label is set for every non-null entry,
                                            // even when the bar above it is hidden.
                                            dataBinding.KmGrade4.setTxtMonth(Converter.getMonthNameFromMonth(safetyValuesList.get(i).getDate(),false));
                                            break;
                                        case 1:
                                            if(vehicleEvaluation != null)
                                            {
                                                if("0".equals(vehicleEvaluation.getTotal_km())){
                                                    dataBinding.KmGrade3.setTxtGrade("");
                                                    dataBinding.KmGrade3.markNoData(2);
                                                    kmPerMonth.add(-1);
                                                }else
                                                {
                                                    kmPerMonth.add(Integer.valueOf(vehicleEvaluation.getTotal_km()));
                                                    dataBinding.KmGrade3.setTxtGrade(vehicleEvaluation.getTotal_km());
                                                }
                                                gradeViewList.add(dataBinding.KmGrade3);
                                            }else{
                                                dataBinding.KmGrade3.setVisibility(View.INVISIBLE);
                                            }
                                            dataBinding.KmGrade3.setTxtMonth(Converter.getMonthNameFromMonth(safetyValuesList.get(i).getDate(),false));
                                            break;
                                        case 2:
                                            if(vehicleEvaluation != null)
                                            {
                                                if("0".equals(vehicleEvaluation.getTotal_km())){
                                                    dataBinding.KmGrade2.setTxtGrade("");
                                                    dataBinding.KmGrade2.markNoData(2);
                                                    kmPerMonth.add(-1);
                                                }else
                                                {
                                                    kmPerMonth.add(Integer.valueOf(vehicleEvaluation.getTotal_km()));
                                                    dataBinding.KmGrade2.setTxtGrade(vehicleEvaluation.getTotal_km());
                                                }
                                                gradeViewList.add(dataBinding.KmGrade2);
                                            }else{
                                                dataBinding.KmGrade2.setVisibility(View.INVISIBLE);
                                            }
                                            dataBinding.KmGrade2.setTxtMonth(Converter.getMonthNameFromMonth(safetyValuesList.get(i).getDate(),false));
                                            break;
                                        case 3:
                                            if(vehicleEvaluation != null)
                                            {
                                                if("0".equals(vehicleEvaluation.getTotal_km())){
                                                    dataBinding.KmGrade1.setTxtGrade("");
                                                    dataBinding.KmGrade1.markNoData(3);
                                                    kmPerMonth.add(-1);
                                                }else
                                                {
                                                    kmPerMonth.add(Integer.valueOf(vehicleEvaluation.getTotal_km()));
                                                    dataBinding.KmGrade1.setTxtGrade(vehicleEvaluation.getTotal_km());
                                                }
                                                gradeViewList.add(dataBinding.KmGrade1);
                                            }else{
                                                dataBinding.KmGrade1.setVisibility(View.INVISIBLE);
                                            }
                                            dataBinding.KmGrade1.setTxtMonth(Converter.getMonthNameFromMonth(safetyValuesList.get(i).getDate(),false));
                                            break;
                                    }
                                }

                            }

                            // Skipped when no bar has an evaluation, which also keeps
                            // Collections.max away from an empty list.
                            if(!kmPerMonth.isEmpty()) {
                                float[] percents = getPercentBySafetyGrade(kmPerMonth);
                                // Bars are sized from two thirds of the filler height, so a
                                // measured height of 450 gives 300.
                                int fillerHeight = (dataBinding.fillerSize.getMeasuredHeight() * 2) / 3;

                                // Index i pairs each scale with its bar, and both limits hold the
                                // same count.
                                for (int i = 0; i < gradeViewList.size() && i < percents.length; ++i) {
                                    updateKmGrade(fillerHeight, gradeViewList.get(i), percents[i]);
                                }

                            }


                        });

                        // Returning false cancels drawing of the current frame; the next frame
                        // draws the updated bars.
                        return false;
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it is a separate instance from the one the
        // grade fragment creates for itself.
        viewModel = ViewModelProviders.of(this).get(SafetyViewModel.class);
    }


}
