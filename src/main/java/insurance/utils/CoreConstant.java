/*
 * Two mutable static string keys whose values equal their own names.
 */
package insurance.utils;

public class CoreConstant {

    public static String ERROR_CODE = "ERROR_CODE";
    public static String TIMEOUT = "TIMEOUT";
}
