/*
 * Safety report for one period: fromXML reads the current grade, total distance and one
 * EvaluationReport per Vehicle_EvaluationReport_EventGroups element, while the date and month come
 * separately from setSafetyForDate. Driver and Vehicle store reports keyed by that date, so it
 * should be set before a report is added there.
 */
package insurance.models;

import insurance.network.XMLSimpleReader;
import insurance.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class SafetyReport {
    private int currentSafetyGrade;
    private int totalKM;
    private String safetyForDate;
    private int monthNum;

    public SafetyReport fromXML(String xml) {
        XMLSimpleReader reader = new XMLSimpleReader(xml);
        // The list is recreated on each parse, so a second call drops event groups from the first.
        evaluationReports = new ArrayList<>();
        currentSafetyGrade = NumberUtils.getIntegerNumber(reader.find("currSafetyGrade"));
        totalKM = NumberUtils.getIntegerNumber(reader.find("total_km"));
        String[] strEvaluationReports = reader.findAll("Vehicle_EvaluationReport_EventGroups").toArray(new String[0]);
        for (String xmlEvaluationReports : strEvaluationReports) {
            evaluationReports.add(new EvaluationReport().fromXML(xmlEvaluationReports));
        }
        return this;
    }

    private List<EvaluationReport> evaluationReports;

    /**
     * @param safetyForDate a date of the form year-month; the month part sets monthNum
     */
    public void setSafetyForDate(String safetyForDate) {
        this.safetyForDate = safetyForDate;
        // The second dash-separated part becomes the month, so a month part of 07 gives 7; text
        // with no dash throws ArrayIndexOutOfBoundsException, and a non-numeric month part throws
        // NumberFormatException.
        String[] datespl = safetyForDate.split("-");
        this.setMonthNum(Integer.parseInt(datespl[1]));
    }

    public String getSafetyForDate() {
        return safetyForDate;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }

    public int getCurrentSafetyGrade() {
        return currentSafetyGrade;
    }

    public int getTotalKM() {
        return totalKM;
    }

    public List<EvaluationReport> getEvaluationReports() {
        return evaluationReports;
    }

}
