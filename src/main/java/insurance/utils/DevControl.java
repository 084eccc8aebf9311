package insurance.utils;

/**
 * Compile-time constants: changing a flag needs a rebuild and cannot be done at runtime.
 */
public class DevControl {

    //toggles displays of hardcoded web-functions
    public static final boolean SHOW_WEB_FUNCTIONS = true;

    //toggles displays of user info that should not be exposed
    public static final boolean UNSAFE_USER_INFO = false;

    //switch for reach safety call back stand alone
    public static final boolean SAFETY_ONE_CALL = true;
}
