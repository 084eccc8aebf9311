package com.evlavo.toyotaapp2;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TreatmentTest extends AppTestBase {
    @Test
    public void explore() {
        MainActivity a = login(PHONE, PLATE);
        a.findViewById(R.id.btn2).performClick();
        waitUntil("treatment", () -> currentDestination(a) == R.id.orderTreatmentFragment);
        waitUntil("agency", () -> { Dialog d = ShadowDialog.getLatestDialog(); return d == null || !d.isShowing(); });
        a.findViewById(R.id.field_regTreatment).performClick();
        a.findViewById(R.id.txtNext).performClick();
        waitUntil("calendar", () -> currentDestination(a) == R.id.orderCalenderFragment);
        waitUntil("days", () -> a.findViewById(R.id.calender_days_list) != null && ((RecyclerView) a.findViewById(R.id.calender_days_list)).getChildCount() > 7 && !((TextView) a.findViewById(R.id.calenderMonthName)).getText().toString().isEmpty());
        RecyclerView days = a.findViewById(R.id.calender_days_list);
        System.out.println("MONTH " + ((TextView) a.findViewById(R.id.calenderMonthName)).getText() + " children " + days.getChildCount() + " w " + days.getWidth() + " h " + days.getHeight());
        for (int i = 0; i < days.getChildCount(); i++)
            System.out.print(((TextView) days.getChildAt(i).findViewById(R.id.calender_txt)).getText() + "|" + ((TextView) days.getChildAt(i).findViewById(R.id.calender_txt)).getCurrentTextColor() + " ");
        System.out.println();
    }
}
