/*
 * Contact for an alert rule, filled from one XML fragment by fromXML, which reads the id, name,
 * e-mail, phone and two delivery flags and returns this for chaining.
 */
package insurance.models;

import insurance.network.XMLSimpleReader;
import insurance.utils.NumberUtils;

public class ContactAlert {
    private int contactId;
    private String contactName;
    private String contactEmail;
    private String contactPhone;
    private boolean sms;
    private boolean email;

    public ContactAlert fromXML(String xml){
        XMLSimpleReader reader = new XMLSimpleReader(xml);
        contactId  = NumberUtils.getIntegerNumber(reader.find("ContactID"));
        contactName  = reader.find("Contactname");
        contactEmail  = reader.find("Contactemail");
        contactPhone  = reader.find("Contactphone");
        // Each flag is true only when its tag text is exactly true, and the two are read
        // independently, so SMS and e-mail can both be on.
        sms  = reader.find("IsSms").equals("true");
        email  = reader.find("IsEmail").equals("true");
        return this;
    }

    public int getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public boolean isSms() {
        return sms;
    }

    public boolean isEmail() {
        return email;
    }
}
