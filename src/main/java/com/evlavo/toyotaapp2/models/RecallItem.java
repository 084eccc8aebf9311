/*
 * Holds one recall description and exposes it to data binding through the recallDesc attribute on
 * a TextView.
 */
package com.evlavo.toyotaapp2.models;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class RecallItem {

    private String desc;

    String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @BindingAdapter("recallDesc")
    public static void getDesc(TextView view, RecallItem recallItem) {
        // With no item bound, the TextView keeps whatever text it had.
        if (recallItem != null)
            view.setText(recallItem.getDesc());

    }

}
