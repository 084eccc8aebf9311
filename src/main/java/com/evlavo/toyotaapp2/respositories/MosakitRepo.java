/*
 * Holds the app-wide state for one car's service appointments and runs the chains of network calls
 * that load, order and cancel them, reporting each outcome through LiveData. Loading asks the CMS
 * for stored appointments, adds the default garage, queries each garage on Mosakit one after
 * another, then posts the appointments still active. Ordering sends the draft from
 * getCurrentTreatment to Mosakit, to the CMS when Mosakit accepts it, then emails the agency and
 * the user and texts the user, each step started from the previous step's callback. Free slots
 * come from Mosakit or, when it does not answer with code "0", from a locally built month of
 * ten-minute slots.
 */
package com.evlavo.toyotaapp2.respositories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.Appointment;
import com.evlavo.toyotaapp2.models.mosakit_response_model.Appointments_datetimeModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.CmsAppointmentDataModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.CmsAppointmentModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.CmsDeleteStoredAppointmentModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.CmsInsertAppointmentModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.GetFreeSlotsMonthModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.MosakitAppointmentForCarModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.MosakitResponseModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.MosakitSetAppointmentForCar;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.FreeSlots;
import com.evlavo.toyotaapp2.models.response_model.SendEmailResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.CmsCallback;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.network.EvlavoCallback;
import com.evlavo.toyotaapp2.network.MosakitCallback;
import com.evlavo.toyotaapp2.utils.DateHelper;
import com.evlavo.toyotaapp2.utils.Debug;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;

public class MosakitRepo {
    /**
     * Created eagerly when the class loads; the constructor is private, so every caller shares
     * this one instance and its fields.
     */
    private static final MosakitRepo ourInstance = new MosakitRepo();

    public static MosakitRepo instance() {
        return ourInstance;
    }

    /**
     * Draft appointment being ordered, created lazily by getCurrentTreatment and set to null after
     * a successful order or by clearNewTreatment.
     */
    private Appointment newAppointment;

    /**
     * Null until askMosakitFreeSlots or resetFreeSlots creates it, so getFreeSlots can return null
     * before either has run.
     */
    private MutableLiveData<GetFreeSlotsMonthModel> freeSlots;

    /**
     * Car whose list was last loaded; it starts empty so the first load runs unless the caller
     * also passes an empty car number and garage ID.
     */
    private String carNumber = "";

    private String defGarageId = "";
    /**
     * Replaced with a new instance on every reload, so observers must use the instance returned by
     * the start methods.
     */
    private MutableLiveData<ArrayList<Appointment>> appointmentListLiveData = new MutableLiveData<>();
    /**
     * Working list that the CMS and Mosakit callbacks add to; it is replaced on reload and is null
     * until the first reload or insertTreatment.
     */
    private ArrayList<Appointment> appointmentList;
    /**
     * Result of the current order; each order call creates a new instance that the whole chain
     * posts to.
     */
    private MutableLiveData<Boolean> orderAppointmentSuccess;
    /**
     * Result of the current cancel; notifyTreatmentCanceled posts only when a cancel has created
     * it.
     */
    private MutableLiveData<Boolean> cancelAppointmentSuccess;


    private MosakitRepo() {

    }

    /**
     * Returns the same draft on each call until it is cleared, so the screens building an order
     * all fill in one object.
     */
    public Appointment getCurrentTreatment() {
        if (newAppointment == null)
            newAppointment = new Appointment();
        return newAppointment;
    }

    /**
     * Adds the draft to the stored list, publishes the list, then drops the draft so the next
     * getCurrentTreatment starts a fresh one. The draft lacks the garage ID the servers hold, so
     * the next check for the car reloads the list from the servers instead of returning this one.
     */
    private void insertTreatment() {
        if (appointmentList == null)
            appointmentList = new ArrayList<>();
        if (newAppointment != null)
            appointmentList.add(newAppointment);
        appointmentListLiveData.postValue(appointmentList);
        newAppointment = null;
        defGarageId = "";
    }

    public void clearNewTreatment() {
        newAppointment = null;
    }

    public LiveData<ArrayList<Appointment>> getStoredAppointment() {
        return appointmentListLiveData;
    }

    /**
     * Queries Mosakit for one garage at a time, starting at index and calling itself from the
     * callback with index + 1, so the requests run strictly in sequence. When index reaches
     * garages.length, it sorts the working list by status and posts the active ones. For example,
     * with garages {"A","B"}, A is queried, then B from A's callback, then the final branch runs.
     */
    private void checkTreatmentForCar(final String carNumber, final String userPhone, final String userName, final int index, final HashMap<String, String> fullGarageDetails, final String... garages) {
        Debug.log("Appointment_debug", "checkTreatmentForCar");
        if (index < garages.length) {
            Api.instance().askAppointmentsFromMosakit(garages[index], carNumber, new MosakitCallback<MosakitAppointmentForCarModel>() {
                @Override
                public void onResponse(@NonNull MosakitAppointmentForCarModel response) {
                    // An empty or missing list for this garage adds nothing, but the chain still
                    // moves on to the next garage.
                    if (response.Appointments != null && !response.Appointments.isEmpty()) {
                        for (Appointments_datetimeModel apt : response.Appointments) {
                            boolean saved = false;
                            for (Appointment st_app : appointmentList) {
                                Debug.log("Appointment_debug", "storedApp.getEvlavoID() = " + st_app.getEvlavoID());
                                Debug.log("Appointment_debug", "garages[index] = " + garages[index]);

                                // A Mosakit appointment counts as already stored only when a
                                // stored one has the same garage ID and compareDateWithMosakitDate
                                // returns 1; any other result leaves the search going.
                                if (st_app.getEvlavoID().equals(garages[index])) {
                                    int compare = st_app.compareDateWithMosakitDate(apt.toCalender());
                                    if (compare == 1) {
                                        Debug.log("Appointment_debug", "APPOINTMENT_VALID:");
                                        Debug.log("Appointment_debug", "garageID:" + garages[index]);
                                        Debug.log("Appointment_debug", "Calender:" + DateHelper.getDateAsText(apt.toCalender(), "dd/MM/yyyy HH:mm"));
                                        saved = true;
                                        break;
                                    }
                                }
                            }
                            // An appointment Mosakit knows but no stored entry matched is added to
                            // the working list with the garage name from the CMS map, which may be
                            // null for an unknown ID.
                            if (!saved) {
                                Debug.log("Appointment_debug", "APPOINTMENT_FROM_MOSAKIT:");
                                String garageID = garages[index];
                                Debug.log("Appointment_debug", "garageID:" + garageID);
                                Debug.log("Appointment_debug", "Calender:" + DateHelper.getDateAsText(apt.toCalender(), "dd/MM/yyyy HH:mm"));
                                Appointment app = new Appointment(garageID, fullGarageDetails.get(garageID), apt.toCalender());
                                app.setUserPhone(userPhone);
                                app.setUserName(userName);
                                appointmentList.add(app);
                            }
                        }
                    }
                    // Recursing from inside the callback keeps one request in flight at a time,
                    // and the final post happens only after the last garage has answered.
                    checkTreatmentForCar(carNumber, userPhone, userName, index + 1, fullGarageDetails, garages);
                }

                @Override
                public void onFailure(FailureCode code) {
                    // A cancelled request ends the chain here, so nothing is posted for this load;
                    // other failures skip the garage and go on.
                    if (FailureCode.REQUEST_CANCELLED.equals(code)) return;
                    checkTreatmentForCar(carNumber, userPhone, userName, index + 1, fullGarageDetails, garages);
                }
            });
        } else {
            // A fresh list is posted instead of appointmentList, so entries with status 0 or 2
            // never reach observers.
            ArrayList<Appointment> storedActiveAppointments = new ArrayList<>();
            if (appointmentList != null && !appointmentList.isEmpty()) {
                CmsCallback<CmsDeleteStoredAppointmentModel> callback = new CmsCallback<CmsDeleteStoredAppointmentModel>() {
                    @Override
                    public void onResponse(@NonNull CmsDeleteStoredAppointmentModel response) {
                    }

                    @Override
                    public void onFailure(FailureCode code) {
                    }
                };
                if (appointmentList != null && !appointmentList.isEmpty()) {
                    for (final Appointment storedApp : appointmentList) {
                        // Statuses 0 and 2 are deleted from the CMS and cancelled there with
                        // reason codes "3" and "1" respectively; 3 and 1 are kept; any other
                        // status is dropped from the posted list without a CMS call.
                        switch (storedApp.getAppointmentStatus()) {
                            case 0:
                                Debug.log("Appointment_debug", "APPOINTMENT_NOT_FOUND");
                                Api.instance().deleteStoredAppointmentsFromCms(carNumber, storedApp, "3", callback);
                                // Passing a null agency makes cancelTreatmentAtCms skip the agency
                                // email and only report through notifyTreatmentCanceled.
                                cancelTreatmentAtCms(storedApp.getEvlavoID(), null, storedApp, "3");
                                break;
                            case 2:
                                Debug.log("Appointment_debug", "APPOINTMENT_TOO_OLD");
                                Api.instance().deleteStoredAppointmentsFromCms(carNumber, storedApp, "1", callback);
                                cancelTreatmentAtCms(storedApp.getEvlavoID(), null, storedApp, "1");
                                break;
                            case 3:
                                storedApp.setCarNumber(carNumber);
                                // falls through: kept as active as well
                            case 1:
                                storedActiveAppointments.add(storedApp);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            // Runs with an empty list when no appointments were found, so observers still get a
            // value that ends the load.
            appointmentListLiveData.postValue(storedActiveAppointments);
        }
    }

    /**
     * First step of a load: each CMS record becomes an Appointment in the working list, and its
     * garage ID and name are collected for the Mosakit pass.
     */
    private void checkTreatmentFromCms(final String carNumber, final String userPhone, final String userName, final String defGarageId, final String defGarageName) {
        Debug.log("Appointment_debug", "checkTreatmentFromCms defGarageId = " + defGarageId);
        Api.instance().askStoredAppointmentsFromCms(carNumber, new CmsCallback<CmsAppointmentModel>() {
            @Override
            public void onResponse(@NonNull CmsAppointmentModel response) {
                // A set, so a garage with several stored appointments is queried on Mosakit only
                // once.
                HashSet<String> garagesList = new HashSet<>();
                HashMap<String, String> fullGarageDetails = new HashMap<>();
                if (response.getData() != null) {
                    for (CmsAppointmentDataModel data : response.getData()) {
                        garagesList.add(data.getGarageID());
                        fullGarageDetails.put(data.getGarageID(), data.getGarageName());
                        Appointment app = new Appointment(data);
                        app.setUserPhone(userPhone);
                        app.setUserName(userName);
                        appointmentList.add(app);
                    }
                }
                checkGarageWithMosakit(garagesList, userPhone, userName, fullGarageDetails, defGarageId, defGarageName);
            }

            @Override
            public void onFailure(FailureCode code) {
                // A CMS failure still checks the default garage on Mosakit, with an empty garage
                // set and name map.
                checkGarageWithMosakit(null, userPhone, userName, null, defGarageId, defGarageName);
            }
        });
    }

    /**
     * Adds the default garage to whatever the CMS returned and starts the per-garage Mosakit chain
     * at index 0.
     */
    private void checkGarageWithMosakit(HashSet<String> garagesList, String userPhone, String userName, HashMap<String, String> fullGarageDetails, String defGarageId, String defGarageName) {
        if (garagesList == null) {
            garagesList = new HashSet<>();
        }
        if (fullGarageDetails == null) {
            fullGarageDetails = new HashMap<>();
        }
        // If the CMS already returned the default garage, the set keeps one copy and the map entry
        // takes defGarageName.
        garagesList.add(defGarageId);
        fullGarageDetails.put(defGarageId, defGarageName);
        // Uses the field carNumber set by the start method; the order of garages follows HashSet
        // iteration, not the CMS order.
        checkTreatmentForCar(this.carNumber, userPhone, userName, 0, fullGarageDetails, garagesList.toArray(new String[0]));
    }

    @Nullable
    public LiveData<ArrayList<Appointment>> startCheckingTreatmentForCarWithObserve(String carNumber, String userPhone, String userName, String defGarageId, String defGarageName) {
        // A null car number or garage ID returns null without touching state, so callers must
        // check the result.
        if (carNumber == null)
            return null;
        if (defGarageId == null) return null;
        // The reload is skipped when the car number and the garage ID are unchanged; the list
        // already loaded for them is returned.
        if (this.carNumber.equals(carNumber)) {
            if (this.defGarageId.equals(defGarageId))
                return appointmentListLiveData;
        }
        // A reload gets a new LiveData, so earlier observers stay on the old instance.
        appointmentListLiveData = new MutableLiveData<>();
        // Called before the working list is replaced and the fields updated, so the new load
        // starts from an empty list.
        Api.instance().resetTreatmentCalls();
        appointmentList = new ArrayList<>();
        this.carNumber = carNumber;
        this.defGarageId = defGarageId;
        // Fields are set before the CMS request so the callbacks, which read this.carNumber, see
        // the new car.
        checkTreatmentFromCms(carNumber, userPhone, userName, defGarageId, defGarageName);
        return appointmentListLiveData;
    }

    public void startCheckingTreatmentForCar(String carNumber, String userPhone, String userName, String defGarageId, String defGarageName) {
        // The same reload, with a new LiveData: a list loaded for another car is not shown while
        // this car's list loads.
        startCheckingTreatmentForCarWithObserve(carNumber, userPhone, userName, defGarageId, defGarageName);
    }

    /**
     * Returns whatever instance is current; after resetFreeSlots an observer of an older instance
     * gets no more values.
     */
    public LiveData<GetFreeSlotsMonthModel> getFreeSlots() {
        return freeSlots;
    }

    /**
     * Every email goes through here; in debug builds the recipient is replaced by a fixed address
     * before the request is sent.
     */
    private void sendEmail(String subject, String body, String to, EvlavoCallback<SendEmailResponseModel> callback) {
        Debug.log("email_bug", "to = " + to + " subject = " + subject);
        if (ToyotaApp.self().isDebug())
            to = "tester@mail.example";
        Api.instance().sendEmail(subject, body, to, callback);
    }

    /**
     * Every SMS goes through here; in debug builds the number is replaced by a fixed one.
     */
    private void sendSMS(String tel, String body, EvlavoCallback<SendEmailResponseModel> callback) {
        Debug.log("email_bug", "tel = " + tel + " body = " + body);
        if (ToyotaApp.self().isDebug())
            tel = "0500000000";
        Api.instance().sendSMS(tel, body, callback);
    }

    /**
     * Third step of an order: emails the user a summary built from the draft, then on success
     * moves on to the SMS.
     */
    private void sendEmailToUser(AgencyModel agency) {
        String carNumber = newAppointment.getCarNumber();
        String date = DateHelper.getDateAsText(newAppointment.getAppointmentDateAsCalender(), "dd/MM/yyyy");
        String time = DateHelper.getDateAsText(newAppointment.getAppointmentDateAsCalender(), "HH:mm");
        String userName = newAppointment.getUserName();
        String appointmentDes = newAppointment.getAppointmentAsString(false);
        // The user's comment is appended to the service description, separated by a comma only
        // when the description is not empty.
        if (newAppointment.getComment() != null && newAppointment.getComment().length() > 0) {
            if (appointmentDes.length() > 0)
                appointmentDes += ", ";
            appointmentDes += newAppointment.getComment();
        }
        String userEmailStmpFormat = ToyotaApp.getAppString(R.string.userEmailFormat);
        String emailTitle = ToyotaApp.getAppString(R.string.order_user_emailTitle);
        String emailBody = String.format(Locale.ENGLISH, userEmailStmpFormat,
                agency.getStationName(),
                userName,
                carNumber,
                appointmentDes,
                date,
                time, agency.getStationName()
        );
        // Starts from English and keeps it if LocaleUtils throws, so the title is always formatted
        // with some locale.
        Locale langLoc = Locale.ENGLISH;
        try {
            langLoc = LocaleUtils.toLocale("iw");
        } catch (Exception e) {
        }
        sendEmail(String.format(langLoc, emailTitle, agency.getStationName()), emailBody, newAppointment.getUserEmail(), new EvlavoCallback<SendEmailResponseModel>() {
            @Override
            public void onResponse(@NonNull SendEmailResponseModel response) {
                ToyotaDialog.updateLoadingText(80, 90);
                sendSMSToUser();
            }

            @Override
            public void onFailure(FailureCode code) {
                // A failed email still counts as a successful order when Mosakit accepted it,
                // since the booking exists there.
                orderAppointmentSuccess.postValue(newAppointment.isOrderSentToMosakit());
            }
        });
    }

    /**
     * Last step of an order: texts the user the appointment and agency details, then ends the
     * chain with a result.
     */
    private void sendSMSToUser() {
        // Recreates an empty draft if it was cleared while the chain was running, so the getters
        // below have an object to read.
        if (newAppointment == null) newAppointment = getCurrentTreatment();
        String userName = newAppointment.getUserName();
        String appointmentDes = newAppointment.getAppointmentAsString(false);
        String agencyName = newAppointment.getGarageName();
        String agencyAddress = newAppointment.getAgencyAddress();
        String agencyCity = newAppointment.getAgencyCity();
        String agencyPhone = newAppointment.getAgencyPhone();
        String agencyFaxno = newAppointment.getAgencyFax();
        String agencyExternalAppointment = newAppointment.getAgencyEmail();
        String agencyWebSite = newAppointment.getAgencyWebSite();
        String agencyWorkingHours = newAppointment.getAgencyWorkingHours();

        String userPhone = newAppointment.getUserPhone();
        String date = DateHelper.getDateAsText(newAppointment.getAppointmentDateAsCalender(), "dd/MM/yyyy");
        String time = DateHelper.getDateAsText(newAppointment.getAppointmentDateAsCalender(), "HH:mm");
        String userSmsStmpFormat = ToyotaApp.getAppString(R.string.userTreatmentSMS);
        String smsBody = String.format(Locale.ENGLISH, userSmsStmpFormat, userName, appointmentDes, date, time, agencyName, agencyAddress, agencyCity, agencyPhone, agencyFaxno, agencyExternalAppointment, agencyWorkingHours, agencyWebSite);
        sendSMS(userPhone, smsBody, new EvlavoCallback<SendEmailResponseModel>() {
            @Override
            public void onResponse(@NonNull SendEmailResponseModel response) {
                // Only an order Mosakit knows is added to the stored list; insertTreatment then
                // clears the draft.
                if (newAppointment.isHasMosakit())
                    insertTreatment();
                ToyotaDialog.updateLoadingText(90, 100);
                orderAppointmentSuccess.postValue(true);
            }

            @Override
            public void onFailure(FailureCode code) {
                // Same rule as the email step: the result is true only when Mosakit accepted the
                // order.
                orderAppointmentSuccess.postValue(newAppointment.isOrderSentToMosakit());
            }
        });
    }

    /**
     * Emails the agency the order with the current date and time; currPer and finalPer set the
     * progress shown on success, so each path into this step can report its own progress.
     */
    private void sendEmailToAgency(AgencyModel agency, int currPer, int finalPer) {
        Debug.log("orderAppointmentWithMosakit", "newAppointment = " + newAppointment);
        // Without a draft there is nothing to send, so the order ends as failed.
        if (newAppointment == null) {
            orderAppointmentSuccess.postValue(false);
            return;
        }
        Calendar now = Calendar.getInstance();
        String currDate = DateHelper.getDateAsText(now, "dd/MM/yyyy");
        String currTime = DateHelper.getDateAsText(now, "HH:mm");
        String appointmentDate = DateHelper.getDateAsText(newAppointment.getAppointmentDateAsCalender(), "dd/MM/yyyy");
        String appointmentTime = DateHelper.getDateAsText(newAppointment.getAppointmentDateAsCalender(), "HH:mm");
        String noOdometer = ToyotaApp.getAppString(R.string.no_odometer_entered);
        String noComment = ToyotaApp.getAppString(R.string.no_comments);
        String carNumber = newAppointment.getCarNumber();
        String userName = newAppointment.getUserName();
        String userPhone = newAppointment.getUserPhone();
        // A null or empty odometer or comment is replaced by resource text so the email never has
        // blank fields.
        String odometer = newAppointment.getOdometer() != null && newAppointment.getOdometer().length() > 0
                ? newAppointment.getOdometer() : noOdometer;
        String comment = newAppointment.getComment() != null && newAppointment.getComment().length() > 0
                ? newAppointment.getComment() : noComment;
        String emailStmpFormat = ToyotaApp.getAppString(R.string.agencyEmail_OrderFormat);
        String emailBody = String.format(Locale.ENGLISH, emailStmpFormat, userName, carNumber, currDate, currTime, agency.getStationName(), odometer, appointmentDate, appointmentTime, newAppointment.getAppointmentAsString(false), comment, userPhone);
        StringBuilder title = new StringBuilder();
        title.append(ToyotaApp.getAppString(R.string.order_agency_emailTitle));
        title.append(" - ");
        // The title suffix tells the agency whether Mosakit holds the booking, based on the flag
        // that the order and free-slot calls set.
        if (newAppointment.isHasMosakit()) {
            title.append(ToyotaApp.getAppString(R.string.order_with_mosachit));
        } else {
            title.append(ToyotaApp.getAppString(R.string.order_without_mosachit));
        }
        String emailAddress = agency.getEmailAddressGeneral();
        sendEmail(title.toString(), emailBody, emailAddress, new EvlavoCallback<SendEmailResponseModel>() {
            @Override
            public void onResponse(@NonNull SendEmailResponseModel response) {
                ToyotaDialog.updateLoadingText(currPer, finalPer);
                sendEmailToUser(agency);
            }

            @Override
            public void onFailure(FailureCode code) {
                orderAppointmentSuccess.postValue(newAppointment.isOrderSentToMosakit());
            }
        });
    }

    /**
     * Second step after Mosakit accepts: records the order in the CMS, then emails the agency
     * whatever the CMS answers.
     */
    private void orderAppointmentsWithCMS(AgencyModel agency) {
        if (newAppointment == null) {
            orderAppointmentSuccess.postValue(false);
            return;
        }
        Api.instance().insertTreatmentToCMS(carNumber, newAppointment, agency, new CmsCallback<CmsInsertAppointmentModel>() {
            @Override
            public void onResponse(@NonNull CmsInsertAppointmentModel response) {
                ToyotaDialog.updateLoadingText(40, 60);
                sendEmailToAgency(agency, 60, 80);
            }

            @Override
            public void onFailure(FailureCode code) {
                // A CMS failure does not stop the order; it goes on to the agency email without
                // advancing the progress text.
                sendEmailToAgency(agency, 60, 80);
            }
        });
    }

    /**
     * Cancels the appointment in the CMS using its own car number and Mosakit date; with an agency
     * it continues to the cancel email, and with none it reports the cancel as done.
     */
    private void cancelTreatmentAtCms(String garageId, AgencyModel agency, Appointment appToCancel, String creason) {
        String carNumber = appToCancel.getCarNumber();
        String appDate = appToCancel.getAppointmentDateForMosakit();
        ToyotaDialog.updateLoadingText(26, 50);
        Api.instance().sendCancelToCms(carNumber, appDate, garageId, creason, new CmsCallback<CmsResponseModel>() {
            @Override
            public void onResponse(@NonNull CmsResponseModel response) {
                // Removes the entry from the working list and republishes it, so the cancelled
                // appointment leaves the screen.
                if (appointmentList.contains(appToCancel)) {
                    appointmentList.remove(appToCancel);
                    appointmentListLiveData.postValue(appointmentList);
                }
                if (agency != null)
                    sendCancelEmailToAgency(agency, appToCancel);
                else
                    notifyTreatmentCanceled(true);
            }

            @Override
            public void onFailure(FailureCode code) {
                // The entry is removed locally and the cancel is reported as successful even when
                // the CMS call fails.
                if (appointmentList.contains(appToCancel)) {
                    appointmentList.remove(appToCancel);
                    appointmentListLiveData.postValue(appointmentList);
                }
                notifyTreatmentCanceled(true);
            }
        });
    }

    /**
     * Calls made during a load run before any cancel has created the LiveData, so the null check
     * keeps them from posting.
     */
    private void notifyTreatmentCanceled(boolean success) {
        if (cancelAppointmentSuccess != null)
            cancelAppointmentSuccess.postValue(success);
    }

    /**
     * Emails the agency about the cancellation, then texts the user; the user is told only after
     * the agency email succeeds.
     */
    private void sendCancelEmailToAgency(AgencyModel agency, Appointment appToCancel) {
        Debug.log("Appointment_debug", "sendCancelEmailToAgency");
        String userName = appToCancel.getUserName();
        String carNumber = appToCancel.getCarNumber();
        String userPhone = appToCancel.getUserPhone();
        String appDate = appToCancel.getAppointmentAsString(false);
        String appDateAsDate = DateHelper.getDateAsText(appToCancel.getAppointmentDateAsCalender(), "dd/MM/yyyy");
        String appDateAsTime = DateHelper.getDateAsText(appToCancel.getAppointmentDateAsCalender(), "HH:mm");
        String emailStmpFormat = ToyotaApp.getAppString(R.string.agencyEmail_CancelFormat);
        String emailTitle = ToyotaApp.getAppString(R.string.cancel_order_agency_emailTitle);
        String emailBody = String.format(Locale.ENGLISH, emailStmpFormat, userName, appDate, appDateAsDate, appDateAsTime, carNumber, userPhone);
        ToyotaDialog.updateLoadingText(51, 75);
        sendEmail(emailTitle, emailBody, agency.getEmailAddressGeneral(), new EvlavoCallback<SendEmailResponseModel>() {
            @Override
            public void onResponse(@NonNull SendEmailResponseModel response) {
                String etName = appToCancel.getAppointmentTypeAsRealValue();
                String smsBody = String.format(ToyotaApp.getAppString(R.string.userCancelSMS), etName, agency.getStationName(), appDateAsDate, appDateAsTime);
                ToyotaDialog.updateLoadingText(76, 99);
                sendSMS(userPhone, smsBody, new EvlavoCallback<SendEmailResponseModel>() {
                    @Override
                    public void onResponse(@NonNull SendEmailResponseModel response) {
                        notifyTreatmentCanceled(true);
                    }

                    @Override
                    public void onFailure(FailureCode code) {
                        // In debug builds a failed SMS or email still reports success, so the
                        // cancel flow can finish there.
                        notifyTreatmentCanceled(ToyotaApp.self().isDebug());
                    }
                });
            }

            @Override
            public void onFailure(FailureCode code) {
                notifyTreatmentCanceled(ToyotaApp.self().isDebug());
            }
        });
    }

    /**
     * Entry point of a cancel: asks Mosakit to cancel at the agency's garage, then continues to
     * the CMS, email and SMS steps through their callbacks.
     */
    public LiveData<Boolean> cancelTreatment(AgencyModel agency, Appointment appToCancel) {
        String garageNumber = agency.getMosachitID();
        String carNumber = appToCancel.getCarNumber();
        String appDate = appToCancel.getAppointmentDateForMosakit();
        // Created before the request so the returned LiveData is the one the callbacks post to.
        cancelAppointmentSuccess = new MutableLiveData<>();
        ToyotaDialog.updateLoadingText(0, 25);
        Api.instance().sendCancelToMosakit(garageNumber, carNumber, appDate, new MosakitCallback<MosakitResponseModel>() {
            @Override
            public void onResponse(@NonNull MosakitResponseModel response) {
                // Only codes "0" and "123" let the cancel go on to the CMS, with reason code "2";
                // any other code ends it as failed.
                if ("0".equals(response.Code) || "123".equals(response.Code)) {//should cancel
                    cancelTreatmentAtCms(garageNumber, agency, appToCancel, "2");
                } else {
                    notifyTreatmentCanceled(false);
                }
            }

            @Override
            public void onFailure(FailureCode code) {
                notifyTreatmentCanceled(false);
            }
        });
        return cancelAppointmentSuccess;
    }

    /**
     * Entry point of an order: sends the draft to Mosakit and returns the LiveData that the last
     * step of the chain posts its result to.
     */
    public LiveData<Boolean> orderAppointmentWithMosakit(AgencyModel agency) {
        ToyotaDialog.updateLoadingText(0, 20);
        orderAppointmentSuccess = new MutableLiveData<>();
        // Uses the shared draft, so the same object is marked here and read by the later steps
        // through the field.
        Appointment newAppointment = getCurrentTreatment();
        String fix = newAppointment.getAppointmentAsString(true);
        String date = newAppointment.getAppointmentDateForMosakit();
        String code = agency.getMosachitID();
        String name = newAppointment.getUserName();
        String tel = newAppointment.getUserPhone();
        // The car number sent is the one from the last load, not the draft's own car number.
        Api.instance().orderTreatmentFromMosakit(code, date, fix, carNumber, name, tel, new MosakitCallback<MosakitSetAppointmentForCar>() {
            @Override
            public void onResponse(@NonNull MosakitSetAppointmentForCar response) {
                Debug.log("orderAppointmentWithMosakit", "onResponse " + response);
                ToyotaDialog.updateLoadingText(20, 40);
                // On code "0" the draft is marked as sent and the CMS step runs; otherwise Mosakit
                // is treated as missing and the CMS step is skipped.
                if ("0".equals(response.Code)) {
                    newAppointment.markOrderSentToMosakit();
                    orderAppointmentsWithCMS(agency);
                } else {
                    // Clearing the flag changes the agency email title and keeps insertTreatment
                    // from running after the SMS.
                    newAppointment.markHasMosakit(false);
                    sendEmailToAgency(agency, 20, 40);
                }
            }

            @Override
            public void onFailure(FailureCode code) {
                Debug.log("orderAppointmentWithMosakit", "onFailure");
                newAppointment.markHasMosakit(false);
                // A network failure jumps to the agency email too, with progress starting at 40
                // instead of 20.
                sendEmailToAgency(agency, 40, 60);
            }
        });
        return orderAppointmentSuccess;
    }

    /**
     * Builds a month of ten-minute slots locally when Mosakit gives none, posting a model that
     * carries RESPONSE_FAILURE. year and month are numeric strings with month from 1 to 12; a
     * non-numeric value throws NumberFormatException.
     */
    private void createSlotFallBack(String year, String month) {
        Calendar now = Calendar.getInstance();
        int yearInt = Integer.valueOf(year);
        int monthInt = Integer.valueOf(month);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.valueOf(year));
        calendar.set(Calendar.MONTH, Integer.valueOf(month) - 1);
        // For the current month slots start two days after today, otherwise on the 1st. For
        // example, today 28 April: the start is 30 April; today 30 April: the start rolls into
        // May, so the loop below adds nothing.
        if (now.get(Calendar.YEAR) == yearInt && now.get(Calendar.MONTH) + 1 == monthInt) {
            calendar.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
            calendar.add(Calendar.DAY_OF_MONTH, 2);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        GetFreeSlotsMonthModel slotsMonth = new GetFreeSlotsMonthModel(FailureCode.RESPONSE_FAILURE);
        ArrayList<FreeSlots> freeSlotsList = new ArrayList<>();
        slotsMonth.freeSlotsList = freeSlotsList;
        // Runs day by day until the calendar leaves the requested month; a skipped day advances
        // the date without resetting the time, which the next day's set overwrites.
        while (monthInt == calendar.get(Calendar.MONTH) + 1) {
            int currDay = calendar.get(Calendar.DAY_OF_WEEK);
            Boolean isWinter = null;
            // Friday is a short day, Saturday is skipped
            if (currDay == Calendar.FRIDAY)
                isWinter = false;
            if (currDay == Calendar.SATURDAY)
                isWinter = true;
            // Only a Saturday is skipped here; a Friday takes the branch below with its end hour
            // already decided.
            if (isWinter != null && isWinter) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            } else {
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month1 = calendar.get(Calendar.MONTH) + 1;
                int year1 = calendar.get(Calendar.YEAR);
                // For other days DateHelper.isSpecialDay decides: true keeps the end at 15, false
                // lowers it to 12, as a Friday is.
                if (isWinter == null)
                    isWinter = DateHelper.isSpecialDay(day, month1, year1);
                int endHour = 15;
                if (isWinter != null && !isWinter)
                    endHour = 12;
                int startHour = 8;
                calendar.set(Calendar.HOUR_OF_DAY, startHour);
                calendar.set(Calendar.MINUTE, 0);
                currDay = calendar.get(Calendar.HOUR_OF_DAY);
                // The hour is read before each slot is added, so the last slot falls on the end
                // hour itself. For example, with endHour 15 the slots run 08:00, 08:10 through
                // 14:50, then 15:00.
                while (currDay < endHour) {
                    currDay = calendar.get(Calendar.HOUR_OF_DAY);
                    FreeSlots freeSlots = new FreeSlots();
                    freeSlots.setDateTime(DateHelper.getDateAsText(calendar, DateHelper.MOSAKIT_FREE_SLOT_FULL_FORMAT));
                    freeSlotsList.add(freeSlots);
                    calendar.add(Calendar.MINUTE, 10);
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            slotsMonth.setFreeSlotsList(freeSlotsList);
        }
        // Posts to the current freeSlots, so observers see the fallback month the same way they
        // would see a Mosakit answer.
        freeSlots.postValue(slotsMonth);
    }

    /**
     * Gives later callbacks a fresh LiveData, so an earlier month's result is not replayed to new
     * observers.
     */
    public void resetFreeSlots() {
        freeSlots = new MutableLiveData<>();
    }

    /**
     * Asks Mosakit for a month's free slots for the garage code and records on the draft whether
     * Mosakit can be used for the order.
     */
    public void askMosakitFreeSlots(String code, String year, String month) {
        Appointment newAppointment = getCurrentTreatment();
        if (freeSlots == null) freeSlots = new MutableLiveData<>();
        Api.instance().askFreeSlotsFromMosakit(code, year, month, new MosakitCallback<GetFreeSlotsMonthModel>() {
            @Override
            public void onResponse(@NonNull GetFreeSlotsMonthModel response) {
                // Code "0" means the Mosakit slots are posted as they are; any other code or a
                // failure builds the local fallback month instead.
                if ("0".equals(response.getCode())) {
                    newAppointment.markHasMosakit(true);
                    freeSlots.postValue(response);
                    return;
                }
                newAppointment.markHasMosakit(false);
                createSlotFallBack(year, month);
            }

            @Override
            public void onFailure(FailureCode code) {
                newAppointment.markHasMosakit(false);
                createSlotFallBack(year, month);
            }
        });
    }
}
