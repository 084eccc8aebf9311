package com.evlavo.toyotaapp2;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.activities.MainActivity;

import org.junit.Test;

public class ProfileTest extends AppTestBase {
    @Test
    public void explore() {
        MainActivity a = login(PHONE, PLATE);
        a.findViewById(R.id.item_profile).performClick();
        waitUntil("profile", () -> currentDestination(a) == R.id.myProfileFragment);
        waitUntil("list", () -> a.findViewById(R.id.profileList) != null);
        RecyclerView list = a.findViewById(R.id.profileList);
        waitUntil("cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        System.out.println("CARDS " + list.getChildCount());
        waitUntil("never", () -> false);
    }
}
