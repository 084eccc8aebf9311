/*
 * Result built by getTerms from four XML tags, all kept as raw text; success is judged from the
 * return code alone.
 */
package insurance.models;

import insurance.network.XMLSimpleReader;

public class TermAccepted {
    private String ReturnCode;
    private String ErrorDescription;
    private String Username;
    private String HasToChangePassword;

    public TermAccepted(String returnCode, String errorDescription, String Username, String hasToChangePassword) {
        ReturnCode = returnCode;
        ErrorDescription = errorDescription;
        this.Username = Username;
        HasToChangePassword = hasToChangePassword;
    }

    public static TermAccepted getTerms(String xml) {

        XMLSimpleReader reader = new XMLSimpleReader(xml);
        return new TermAccepted(reader.find("ReturnCode"), reader.find("ErrorDescription"), reader.find("Username"), reader.find("HasToChangePassword"));
    }

    public boolean isSuccsess() {
        // Success needs the return code to equal exactly OK; a null code gives false rather than
        // throwing, because the literal is the receiver.
        return "OK".equals(ReturnCode);
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getErrorDescription() {
        return ErrorDescription;
    }

    public String getUsername() {
        return Username;
    }

    /**
     * The flag stays raw text and is not parsed into a boolean, so callers compare the string
     * themselves.
     */
    public String getHasToChangePassword() {
        return HasToChangePassword;
    }
}
