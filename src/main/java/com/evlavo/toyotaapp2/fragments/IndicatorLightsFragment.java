/*
 * Lists indicator lights in a three-column grid grouped by color, and on a tap opens the light's
 * detail screen, passing it as a Parcelable. The adapter starts with whatever list the view model
 * holds when the view is created. The observer then replaces its items with the sorted and
 * regrouped list.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.IndicatorLightsAdapter;
import com.evlavo.toyotaapp2.databinding.FragmentIndicatorLightsBinding;
import com.evlavo.toyotaapp2.models.IndicatorLightModel;
import com.evlavo.toyotaapp2.viewmodels.IndicatorLightsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndicatorLightsFragment extends ParentFragment {

    /**
     * Created in onCreateView and reused by the observer, which only swaps its items.
     */
    private IndicatorLightsAdapter lightsAdapter;
    private IndicatorLightsViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(IndicatorLightsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The initial value may be null before the data loads; the observer supplies the list
        // later.
        lightsAdapter = new IndicatorLightsAdapter(viewModel.getLightsData().getValue(), item -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable(IndicatorLightContentFragment.EXTRA_INDICATOR_LIGHT, item);
            navigate(R.id.action_indicatorLightsFragment_to_indicatorLightContentFragment, bundle);
        });
        FragmentIndicatorLightsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_indicator_lights, container, false);
        binding.setGridLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.setLightsAdapter(lightsAdapter);
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.app_background));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeUi();
    }

    private void subscribeUi() {
        viewModel.getLightsData().observe(getViewLifecycleOwner(), indicatorLightModels -> {
            if (indicatorLightModels == null) return;
            // Sorts the LiveData's own list in place by the models' natural order.
            Collections.sort(indicatorLightModels);
            // firstColorEnd marks the end of the first-color block. firstTwoColorsEnd marks the end
            // of the first two blocks.
            int firstColorEnd = 0;
            int firstTwoColorsEnd = 0;
            List<IndicatorLightModel> adapterItems = new ArrayList<>();
            // Each model is inserted at the start of its block, so each block ends up in reverse
            // sorted order. For sorted items A (first color), B (second color), C (other) and D
            // (first color): A goes to 0, B to 1 and C to 2, then D goes to 0, giving D, A, B, C
            // with the counters at 2 and 3.
            for (IndicatorLightModel model : indicatorLightModels) {
                // getColor() must not be null, because a switch on a null string throws
                // NullPointerException. Any color other than the two listed goes to the last
                // block.
                switch (model.getColor()) {
                    case "אדום":
                        adapterItems.add(0, model);
                        firstColorEnd++;
                        firstTwoColorsEnd++;
                        break;
                    case "כתום":
                        adapterItems.add(firstColorEnd, model);
                        firstTwoColorsEnd++;
                        break;
                    default:
                        adapterItems.add(firstTwoColorsEnd, model);
                        break;
                }
            }
            // The adapter gets a new list each time; the view model's list is changed only by the
            // sort.
            lightsAdapter.setItems(adapterItems);
        });
    }


}
