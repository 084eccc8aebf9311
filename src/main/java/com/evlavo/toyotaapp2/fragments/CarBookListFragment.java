/*
 * Shows the list of car manuals and opens a tapped manual as a PDF on the web. Each book-list
 * emission builds a fresh `BookListAdapter` whose click callback turns the book's token into a
 * download URL on the CMS host. The URL is handed to `IntentHelper`. The view model is created in
 * `onCreate` and the binding in `onCreateView`, both before `onViewCreated` starts observing.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.BookListAdapter;
import com.evlavo.toyotaapp2.databinding.FragmentCarBookListBinding;
import com.evlavo.toyotaapp2.utils.Constants;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.viewmodels.CarBookListFragmentViewModel;

import java.util.Locale;

public class CarBookListFragment extends ParentFragment {

    CarBookListFragmentViewModel viewModel;
    FragmentCarBookListBinding dataBinding;
    private BookListAdapter booksAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null emission leaves the current adapter in place; any other emission replaces the
        // adapter on the binding.
        viewModel.getBookList().observe(getViewLifecycleOwner(), bookListModel -> {
            if (bookListModel == null) {
                return;
            }
            booksAdapter = new BookListAdapter(requireContext(), bookListModel,
                    (book, position) -> {
                        String token = book.getToken();
                        String cmsUrl = Constants.getCmsUrl();
                        String bookUrl = cmsUrl + "?" +
                                "action=getPdfManualListToDownload&" +
                                "token=%s&" +
                                "toDownload=show";
                        // `Locale.ENGLISH` keeps the formatting independent of the device locale.
                        String url = String.format(Locale.ENGLISH, bookUrl, token);

                        IntentHelper.instance().openPdfOnWeb(requireContext(), url);
                    });

            dataBinding.setBooklistadapter(booksAdapter);
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_book_list, container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Debug log under the "nav_bug" tag.
        Debug.log("nav_bug", "onCreate");
        viewModel = ViewModelProviders.of(this).get(CarBookListFragmentViewModel.class);
    }
}
