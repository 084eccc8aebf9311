/*
 * Binds a list of CarBook entries to item_book rows. Each row gets the shared BookCallback and its
 * own position as bookIndex, so a click reports both the book and where it sits in the list.
 * setMessages replaces the whole list and redraws every row.
 */
package com.evlavo.toyotaapp2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.ItemBookBinding;
import com.evlavo.toyotaapp2.models.CarBook;

import java.util.ArrayList;
import java.util.List;

public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.BookViewHolder> {
    private final Context context;
    private List<CarBook> bookList;
    private final BookCallback bookCallback;

    public BookListAdapter(@NonNull Context mCtx, @Nullable List<CarBook> bookList, BookCallback bookCallback) {
        this.context = mCtx;
        // A null list becomes an empty one so getItemCount and onBindViewHolder can read its size.
        this.bookList = bookList == null ? new ArrayList<>() : bookList;
        this.bookCallback = bookCallback;
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBookBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_book, parent, false);
        // The callback is attached once per created row, not on every bind.
        dataBinding.setCallback(bookCallback);
        // Rows carry index -1 until onBindViewHolder sets their real position.
        dataBinding.setBookIndex(-1);
        return new BookViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        // Out-of-range positions and null entries return early, leaving the row with whatever it
        // showed before.
        if (position < 0 || position >= bookList.size()) return;
        CarBook carBook = bookList.get(position);
        if (carBook == null) return;

        holder.dataBinding.setCarBook(carBook);
        holder.dataBinding.setBookIndex(position);
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    public void setMessages(List<CarBook> b) {
        // The passed list is kept by reference, not copied, and notifyDataSetChanged rebinds all
        // rows.
        this.bookList = b;
        notifyDataSetChanged();
    }

    class BookViewHolder extends RecyclerView.ViewHolder {
        private final ItemBookBinding dataBinding;

        /**
         * Create a ViewHolder which is bound to the current {@link android.view.View}'s layout.
         * In this case item_book.xml
         *
         * @param dataBinding The {@link ItemBookBinding} of the corresponding List View Item.
         */
        BookViewHolder(@NonNull ItemBookBinding dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }

    public interface BookCallback {
        void onClicked(CarBook carBook, int bookIndex);
    }
}
