package insurance.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.toyota.mobile.R;

/**
 * A class for getting correct evlavo phone contact info
 */

public class TwentyFourPhoneRetriever {

    private TwentyFourPhoneRetriever() {
    }

    /**
     *
     * @param context
     * @return
     *  toyota 24 phone if it's the work time in toyota, else - iturans
     */
    @NonNull
    public static String getPhone(@NonNull Context context){
        // Holiday entries are read as dd/MM/yyyy; entries that do not parse are skipped.
        String[] holidays = context.getResources().getStringArray(R.array.holidays);
        // Returns the Toyota phone during Toyota work time, and the Evlavo phone otherwise.
        return WorkDayChecker.isWorkDay(holidays)?
                context.getString(R.string.toyotaPhone):
                context.getString(R.string.evlavoPhone);
    }

}
