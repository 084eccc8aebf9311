/*
 * Event group within a safety report, parsed by fromXML from the event_grade, event_count,
 * event_name and event_caption tags; the two counts go through NumberUtils and the method returns
 * this so SafetyReport can add it straight to its list.
 */
package insurance.models;

import insurance.network.XMLSimpleReader;
import insurance.utils.NumberUtils;

public class EvaluationReport {
    private int eventGrade;
    private int eventCount;
    private String name;
    private String caption;

    public EvaluationReport fromXML(String xml){
        XMLSimpleReader reader = new XMLSimpleReader(xml);
        eventGrade = NumberUtils.getIntegerNumber(reader.find("event_grade"));
        eventCount = NumberUtils.getIntegerNumber(reader.find("event_count"));
        name = reader.find("event_name");
        caption = reader.find("event_caption");
        return this;
    }

    public int getEventGrade() {
        return eventGrade;
    }

    public int getEventCount() {
        return eventCount;
    }

    public String getName() {
        return name;
    }

    public String getCaption() {
        return caption;
    }
}
