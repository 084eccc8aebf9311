/*
 * Holds app-wide static settings: runtime mode flags set elsewhere, a fixed culture string, a
 * secret key field and user-facing error message strings.
 */
package insurance;

import insurance.utils.CoreConstant;

public class Constant extends CoreConstant {
    /**
     * Static mutable flags shared across the process; they start out false.
     */
    public static boolean PreprodModeOn;
    public static boolean DebugModeOn;
    public static boolean inDriverMode;

    public static String getCulture() {
        return "he-il";
    }

    public static final String secretKey = "YOUR_SECRET_KEY";

    /*Error messages*/
    public static final String FETCH_ERROR = "Problema ao buscar dados";
    public static final String SERVER_ERROR = "Problema ao conectar-se ao servidor";
    public static final String WRONG_USER_DETAILS = "Informações inválidas do usuário";
    public static final String WRONG_USER_DETAILS2 = "Nome de usuário ou senha está incorreto";

}
