/*
 * Describes one document slot in an accident report: a kind code, a string-resource description
 * and an optional image path, sortable by kind.
 */
package com.evlavo.toyotaapp2.models;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class AccidentDocModel implements Comparable<AccidentDocModel> {
    public static final int TYPE_DRIVER_LICENSE = 0;
    public static final int TYPE_DRIVER_INSURANCE = 1;
    public static final int TYPE_SEC_CAR_DAMAGE = 2;
    public static final int TYPE_CAR_DAMAGE = 3;
    public static final int TYPE_ADD_DOC = 4;

    private final int type;
    @StringRes
    private int description;
    private String imgPath;

    public AccidentDocModel(@StringRes int description) {
        this(description, TYPE_ADD_DOC);
    }

    public AccidentDocModel(@StringRes int description, int type) {
        // Any type outside 0..4, such as 7 or -1, is stored as TYPE_ADD_DOC, so the type is always
        // one of the five constants.
        this.type = type < TYPE_DRIVER_LICENSE || type > TYPE_ADD_DOC ? TYPE_ADD_DOC : type;
        this.description = description;
    }

    public void setDescription(@StringRes int description) {
        this.description = description;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    @StringRes
    public int getDescription() {
        return description;
    }

    public String getImgPath() {
        return imgPath;
    }

    /**
     * A slot counts as filled as soon as any path is set; the path's contents are not checked.
     */
    public boolean hasImage() {
        return imgPath != null;
    }

    /**
     * Only the driver licence and driver insurance slots are mandatory.
     */
    public boolean isRequired() {
        return type == TYPE_DRIVER_LICENSE || type == TYPE_DRIVER_INSURANCE;
    }

    public int getType() {
        return type;
    }

    @Override
    public int compareTo(@NonNull AccidentDocModel o) {
        // Sorts by kind ascending, so licence (0) comes before an added document (4); since types
        // stay within 0..4, the difference lies in -4..4 and cannot overflow.
        return type - o.type;
    }
}
