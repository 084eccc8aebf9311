/*
 * Alert rule parsed from an XML fragment: fromXML reads the name, numeric id and active flag, then
 * builds one ContactAlert per RuleContact element and returns this so it can follow new directly.
 */
package insurance.models;

import insurance.network.XMLSimpleReader;
import insurance.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class AlertRule {
    private String RuleName;
    private int RuleID;
    private boolean isActive;
    private List<ContactAlert> contactAlerts;

    public AlertRule fromXML(String xml) {
        XMLSimpleReader reader = new XMLSimpleReader(xml);
        // The contact list is replaced on each call, so parsing twice does not append to contacts
        // from an earlier parse.
        contactAlerts = new ArrayList<>();
        RuleName = reader.find("Rulename");
        RuleID = NumberUtils.getIntegerNumber(reader.find("RuleID"));
        // Only the exact text true makes the rule active; True or 1 read as false.
        isActive = reader.find("IsActive").equals("true");
        String[] rules = reader.findAll("RuleContact").toArray(new String[0]);
        for (String rule : rules)
            contactAlerts.add(new ContactAlert().fromXML(rule));

        return this;
    }

    public String getRuleName() {
        return RuleName;
    }

    public int getRuleID() {
        return RuleID;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public List<ContactAlert> getContactAlerts() {
        return contactAlerts;
    }
}
