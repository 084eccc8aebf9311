/*
 * Sends every network request of the app through one shared OkHttpClient, held in an eagerly
 * created singleton. Public methods turn their arguments into name, value pairs and pass them to
 * evlavo, cms or mosakit, or straight to post. These helpers build the body, enqueue the call and
 * return at once, so replies arrive later on OkHttp worker threads through the typed callback.
 * Methods that return LiveData wrap their own callback and post either the parsed reply or a model
 * built from the failure code. Only getAutoCompleteResponse waits for its reply.
 */
package com.evlavo.toyotaapp2.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.Appointment;
import com.evlavo.toyotaapp2.models.AutoCompleteResponse;
import com.evlavo.toyotaapp2.models.CarBook;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.EngineMessagesResponse;
import com.evlavo.toyotaapp2.models.Message;
import com.evlavo.toyotaapp2.models.MessagesResponseModel;
import com.evlavo.toyotaapp2.models.ProfileDataUpdate;
import com.evlavo.toyotaapp2.models.VehicleModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.CmsAppointmentModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.CmsDeleteStoredAppointmentModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.CmsInsertAppointmentModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.GetFreeSlotsMonthModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.MosakitAppointmentForCarModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.MosakitResponseModel;
import com.evlavo.toyotaapp2.models.mosakit_response_model.MosakitSetAppointmentForCar;
import com.evlavo.toyotaapp2.models.response_model.AddDriverResponseModel;
import com.evlavo.toyotaapp2.models.response_model.CheckIfRegisteredResponseModel;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ConnectChangeVehicleDetailsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.DeleteDriverResponseModel;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.models.response_model.GetDistributorServiceCentersfullDetailsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.GetToyotaVehicleHistoryResponseModel;
import com.evlavo.toyotaapp2.models.response_model.GetVehicleEvaluationReportResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterSerializationRequestResponseModel;
import com.evlavo.toyotaapp2.models.response_model.IndicatorLightsResponse;
import com.evlavo.toyotaapp2.models.response_model.OwnerChangeResponseModel;
import com.evlavo.toyotaapp2.models.response_model.RecallResponseModel;
import com.evlavo.toyotaapp2.models.response_model.SendEmailResponseModel;
import com.evlavo.toyotaapp2.models.response_model.TermsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.getMusacitIdsResponseModel;
import com.evlavo.toyotaapp2.utils.Constants;
import com.evlavo.toyotaapp2.utils.DateHelper;
import com.evlavo.toyotaapp2.utils.MosakitSoapHelper;
import com.evlavo.toyotaapp2.utils.ParserHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * All server calls. Evlavo: form POST to getFullEvlavoUrl() + method, XML replies (JSON where the
 * callback says so). CMS: form POST to getCmsUrl() with an "action" field, JSON replies. Mosakit:
 * SOAP POST to getMosakitUrl(). Recall: form POST to getRecallUrl(). Fields are given as name,
 * value pairs; null values are left out.
 */
public class Api {
    private static final Api ourInstance = new Api();

    /**
     * SOAP bodies are sent as XML with the UTF-8 charset named in the content type, which
     * RequestBody.create also uses to encode the envelope string.
     */
    private static final MediaType SOAP_XML = MediaType.parse("text/xml; charset=utf-8");

    /**
     * Tag of the treatment (Mosakit appointment) requests. Retries are clones of the same request,
     * so they keep the tag and resetTreatmentCalls cancels them too.
     */
    private static final Object TREATMENT_TAG = new Object();

    /**
     * One client serves every request, so resetTreatmentCalls can find all queued and running
     * calls in a single dispatcher. Calls made through any other client would be invisible to that
     * scan.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static Api instance() {
        return ourInstance;
    }

    private Api() {
    }

    /**
     * Fields must come in pairs, name then value; an odd count reads past the end of the array and
     * throws. A pair with a null value is skipped. For example, form("City", "a", "Street", null)
     * builds a body with only City=a, which is how getAutoCompleteResponse asks for cities.
     */
    private static FormBody.Builder form(String... fields) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null)
                builder.add(fields[i], fields[i + 1]);
        }
        return builder;
    }

    private void post(String url, RequestBody body, Object tag, okhttp3.Callback callback) {
        // The tag is stored on the request so resetTreatmentCalls can pick it out later, but every
        // caller of this method passes null. enqueue returns immediately, and the callback runs on
        // an OkHttp thread.
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        client.newCall(request).enqueue(callback);
    }

    private void evlavo(String method, okhttp3.Callback callback, String... fields) {
        // The method name is appended to the base URL with nothing added between them. For
        // example, GetMessages is posted to the base followed directly by that name.
        post(Constants.getFullEvlavoUrl() + method, form(fields).build(), null, callback);
    }

    private void cms(String action, okhttp3.Callback callback, String... fields) {
        // The action field is added after the caller's fields, so it is the last entry in the
        // body. It is always present, even when there are no other fields, as in getMosakitIds.
        post(Constants.getCmsUrl(), form(fields).add("action", action).build(), null, callback);
    }

    /**
     * Envelope with the operation in the "hs" namespace and one simple parameter per field, in
     * the given order.
     */
    private void mosakit(String operation, Object tag, okhttp3.Callback callback, String... fields) {
        // Unlike form, null values are kept here and passed on to MosakitSoapHelper. order keeps
        // one name per pair in pair order, so a fields array of length 6 gives an order array of
        // 3. A repeated name keeps only its last value in the map.
        HashMap<String, String> params = new HashMap<>();
        String[] order = new String[fields.length / 2];
        for (int i = 0; i < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
            order[i / 2] = fields[i];
        }
        // The operation name appears both as the body element and in the SOAPAction header under
        // the same namespace. For example, GetFreeSlotsMonth gives <hs:GetFreeSlotsMonth> and a
        // header ending in /GetFreeSlotsMonth.
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:hs=\"http://tempuri.org/\">\n"
                + "<soapenv:Body>\n<hs:" + operation + ">\n"
                + MosakitSoapHelper.createSoapSimpleParam(params, order)
                + "</hs:" + operation + ">\n</soapenv:Body>\n</soapenv:Envelope>";
        Request request = new Request.Builder().url(Constants.getMosakitUrl()).tag(tag)
                .header("SOAPAction", "http://tempuri.org/" + operation)
                .post(RequestBody.create(SOAP_XML, envelope)).build();
        client.newCall(request).enqueue(callback);
    }

    // ---- Evlavo: login and registration ----

    public void getLoginData(String plate, EvlavoCallback<ImporterLoginResponseModel> callback) {
        // The plate is the only field; a null plate sends an empty form.
        evlavo("ImporterLogin", callback, "Plate", plate);
    }

    public void checkIfRegistered(String phone, String plate, EvlavoCallback<CheckIfRegisteredResponseModel> callback) {
        evlavo("CheckIfRegistered", callback, "Phone", phone, "Plate", plate);
    }

    /**
     * Asks the server to send the activation code (OTP) by SMS.
     */
    public LiveData<EvlavoResponseModel> sendActivationRequest(String phone, String plate) {
        MutableLiveData<EvlavoResponseModel> data = new MutableLiveData<>();
        evlavo("SendActivationRequest", new EvlavoCallback<EvlavoResponseModel>() {
            @Override
            public void onResponse(@NonNull EvlavoResponseModel response) {
                // postValue, not setValue, is needed because this callback runs on an OkHttp
                // thread rather than the main thread.
                data.postValue(response);
            }

            @Override
            public void onFailure(FailureCode errorCode) {
                // A failure still posts a model built from the error code, so observers always
                // receive a value and can tell a failure from a reply by that model.
                data.postValue(new EvlavoResponseModel(errorCode));
            }
        }, "Phone", phone, "Plate", plate);
        return data;
    }

    public LiveData<ImporterSerializationRequestResponseModel> sendOtpVerificationRequest(String otp, String plate, String phone) {
        MutableLiveData<ImporterSerializationRequestResponseModel> data = new MutableLiveData<>();
        evlavo("VerifyOtp", new EvlavoCallback<ImporterSerializationRequestResponseModel>() {
            @Override
            public void onResponse(@NonNull ImporterSerializationRequestResponseModel response) {
                data.postValue(response);
            }

            @Override
            public void onFailure(FailureCode errorCode) {
                data.postValue(new ImporterSerializationRequestResponseModel(errorCode));
            }
        }, "Otp", otp, "Plate", plate, "Phone", phone);
        return data;
    }

    // ---- CMS: ownership change ----

    public void getStatusOwnerChange(String plate, String phone, CmsCallback<OwnerChangeResponseModel> callback) {
        cms("getOwnershipStatus", callback, "plate", plate, "phone", phone);
    }

    public void setStatusOwnerComplete(String plate, String phone, String status, CmsCallback<OwnerChangeResponseModel> callback) {
        cms("setOwnershipComplete", callback, "plate", plate, "phone", phone, "status", status);
    }

    public void setStatusOwnerReq(String plate, String phone, String status, CmsCallback<OwnerChangeResponseModel> callback) {
        cms("setOwnershipRequest", callback, "plate", plate, "phone", phone, "status", status);
    }

    // ---- Evlavo: drivers and profile ----

    public void addDriverToCar(String plate, String phone, String firstName, String lastName, EvlavoCallback<AddDriverResponseModel> callback) {
        evlavo("AddDriver", callback, "Plate", plate, "Phone", phone, "FirstName", firstName, "LastName", lastName);
    }

    public void removeDriverFromCar(String plate, String phone, EvlavoCallback<DeleteDriverResponseModel> callback) {
        evlavo("DeleteDriver", callback, "Plate", plate, "Phone", phone);
    }

    public void sendUserDataToServer(ProfileDataUpdate data, EvlavoCallback<EvlavoResponseModel> callback) {
        // Any getter that returns null drops its field from the request instead of sending an
        // empty value, so a partial profile sends only the fields that are set.
        evlavo("UpdateUserData", callback, "Plate", data.getPlate(), "Phone", data.getPhoneNumber(),
                "FirstName", data.getFirstName(), "LastName", data.getLastName(), "Email", data.getEmail(),
                "City", data.getCity(), "Street", data.getStreet(), "HouseNumber", data.getHouseNumber());
    }

    public void sendOwnerHistoryToServer(ProfileDataUpdate data, EvlavoCallback<EvlavoResponseModel> callback) {
        evlavo("UpdateOwnerHistory", callback, "Plate", data.getPlate(), "OwnerHistory", data.getOwenerHistory());
    }

    public void sendInsuranceRenewalToServer(ProfileDataUpdate data, CmsCallback<ConnectChangeVehicleDetailsResponseModel> callback) {
        // The renewal date is sent as insuranceEnd next to insuranceStart, and this update goes to
        // the CMS rather than the Evlavo server.
        cms("updateInsurance", callback, "plate", data.getPlate(), "phone", data.getPhoneNumber(),
                "insuranceStart", data.getInsuranceStart(), "insuranceEnd", data.getINS_Renewel());
    }

    /**
     * With a null callback the reply is posted to the returned LiveData, otherwise it goes to the
     * callback only.
     */
    public LiveData<EvlavoResponseModel> sendAgencyAndVehicleData(VehicleModel vehicle, String stationId, EvlavoCallback<EvlavoResponseModel> callback) {
        MutableLiveData<EvlavoResponseModel> data = new MutableLiveData<>();
        // vehicle must not be null, since getPlate is called before the request is built. Both
        // paths send the same fields.
        evlavo("UpdateAgency", callback != null ? callback : new EvlavoCallback<EvlavoResponseModel>() {
            @Override
            public void onResponse(@NonNull EvlavoResponseModel response) {
                data.postValue(response);
            }

            @Override
            public void onFailure(FailureCode errorCode) {
                data.postValue(new EvlavoResponseModel(errorCode));
            }
        }, "Plate", vehicle.getPlate(), "StationId", stationId);
        return data;
    }

    // ---- Agencies ----

    public void sendAgencyRequestFromEvlavo(EvlavoCallback<GetDistributorServiceCentersfullDetailsResponseModel> callback) {
        // No fields at all, so the body is an empty form posted to the GetServiceCenters method.
        evlavo("GetServiceCenters", callback);
    }

    public void sendAgencyRequestFromCms(CmsCallback<getMusacitIdsResponseModel> callback) {
        // Sends only the action field.
        cms("getMosakitIds", callback);
    }

    // ---- Evlavo: safety and terms ----

    public void getSafety(String userName, String password, String plate, Calendar from, Calendar to, EvlavoCallback<GetVehicleEvaluationReportResponseModel> callback) {
        // Both dates are formatted to day precision with no time part, and culture is a fixed
        // value the caller cannot change.
        evlavo("GetVehicleEvaluationReport", callback, "UserName", userName, "Password", password, "Plate", plate,
                "start", DateHelper.getDateAsText(from, "yyyy-MM-dd"), "end", DateHelper.getDateAsText(to, "yyyy-MM-dd"), "culture", "he-il");
    }

    public void sendTermsAgreedToEvlavo(String version, String userName, String password, EvlavoCallback<TermsResponseModel> callback) {
        // Accepted is always the string "true"; no method here sends a refusal.
        evlavo("TermsWereAccepted", callback, "UserName", userName, "Password", password, "Accepted", "true", "Version", version);
    }

    /**
     * JSON reply.
     */
    public LiveData<GetToyotaVehicleHistoryResponseModel> sendHistoryRequest(String plate) {
        MutableLiveData<GetToyotaVehicleHistoryResponseModel> data = new MutableLiveData<>();
        // The JSON parser type is chosen in the callback's constructor. The request itself is the
        // same form POST the XML methods use.
        evlavo("GetVehicleHistory", new EvlavoCallback<GetToyotaVehicleHistoryResponseModel>(ParserHelper.ParserType.JSON) {
            @Override
            public void onResponse(@NonNull GetToyotaVehicleHistoryResponseModel response) {
                data.postValue(response);
            }

            @Override
            public void onFailure(FailureCode errorCode) {
                data.postValue(new GetToyotaVehicleHistoryResponseModel(errorCode));
            }
        }, "Plate", plate);
        return data;
    }

    // ---- Evlavo: email and SMS ----

    public void sendEmail(String subject, String body, String to, EvlavoCallback<SendEmailResponseModel> callback) {
        evlavo("SendEmail", callback, "Subject", subject, "Body", body, "To", to);
    }

    public void sendSMS(String phone, String body, EvlavoCallback<SendEmailResponseModel> callback) {
        evlavo("SendSms", callback, "Phone", phone, "Body", body);
    }

    /**
     * fileNames and files are joined with "*FileDelimiter*"; files are base64. Both may be null.
     */
    public void sendEmailWithAttachment(String subject, String body, String fileNames, String files, ArrayList<String> recipients, EvlavoCallback<SendEmailResponseModel> callback) {
        // recipients is joined before the request is built, so it must not be null. An empty list
        // still sends To as an empty string, while null fileNames or files leave those fields out.
        evlavo("SendEmailWithAttachment", callback, "Subject", subject, "Body", body, "To", TextUtils.join(",", recipients),
                "FileNames", fileNames, "Files", files);
    }

    // ---- Messages ----

    public void getMessages(String lastId, EvlavoCallback<MessagesResponseModel> callback) {
        // DeviceId comes from the application object, not from the caller. A null lastId leaves
        // that field out.
        evlavo("GetMessages", callback, "DeviceId", ToyotaApp.self().getDeviceId_2(), "LastId", lastId);
    }

    public void getEngineMessages(String mode, String lastDate, Callback<EngineMessagesResponse> callback) {
        // Takes the generic Callback type rather than EvlavoCallback, and is passed to evlavo as
        // an okhttp3 callback like the others.
        evlavo("GetEngineMessages", callback, "PlatformId", ToyotaApp.self().getPlatformID(), "Mode", mode, "LastDate", lastDate);
    }

    public void sendMessageReplyToServer(Message message, CmsCallback<CmsResponseModel> callback) {
        // The device id is the same one getMessages sends; both read it from getDeviceId_2.
        cms("messageRead", callback, "messageId", message.getId(), "deviceId", ToyotaApp.self().getDeviceId_2());
    }

    // ---- CMS: policies ----

    public LiveData<CmsResponseModel> checkIfHaveLatestPolicy(CmsPolicyModel.PolicyType type, String localVersion) {
        MutableLiveData<CmsResponseModel> data = new MutableLiveData<>();
        cms("checkPolicy", new CmsCallback<CmsResponseModel>() {
            @Override
            public void onResponse(@NonNull CmsResponseModel response) {
                data.postValue(response);
            }

            @Override
            public void onFailure(FailureCode errorCode) {
                data.postValue(new CmsResponseModel(errorCode));
            }
        }, "type", type.typeName, "version", localVersion);
        return data;
    }

    public LiveData<CmsPolicyModel> getPolicy(CmsPolicyModel.PolicyType type) {
        MutableLiveData<CmsPolicyModel> data = new MutableLiveData<>();
        cms("getPolicy", new CmsCallback<CmsPolicyModel>() {
            @Override
            public void onResponse(@NonNull CmsPolicyModel response) {
                data.postValue(response);
            }

            @Override
            public void onFailure(FailureCode errorCode) {
                data.postValue(new CmsPolicyModel(errorCode));
            }
        }, "type", type.typeName);
        return data;
    }

    public void sendPolicyApproved(CmsPolicyModel.PolicyType type, String version, String plate, String phone, CmsCallback<CmsResponseModel> callback) {
        cms("policyApproved", callback, "type", type.typeName, "version", version, "plate", plate, "phone", phone);
    }

    // ---- CMS: push, statistics, books ----

    public void registerDevice(String pushToken, String plate, String deviceName, CmsCallback<CmsResponseModel> callback) {
        // The device id is added here, so callers supply only the push token, plate and device
        // name. A null token drops the token field.
        cms("registerDevice", callback, "token", pushToken, "plate", plate, "deviceName", deviceName, "deviceId", ToyotaApp.self().getDeviceId_2());
    }

    public void forgetDevice(CmsCallback<CmsResponseModel> callback) {
        // Sends only the device id, the same one registerDevice used.
        cms("forgetDevice", callback, "deviceId", ToyotaApp.self().getDeviceId_2());
    }

    public void insertNewNavigation(String plate, String lat, String lon, String stationName, CmsCallback<CmsResponseModel> callback) {
        cms("insertNavigation", callback, "plate", plate, "lat", lat, "lon", lon, "stationName", stationName);
    }

    /**
     * JSON array reply.
     */
    public void geBookList(String modelId, GeneralCallback<List<CarBook>> callback) {
        // Uses GeneralCallback typed to a list rather than a CMS-specific callback.
        cms("getPdfManualList", callback, "modelId", modelId);
    }

    public LiveData<IndicatorLightsResponse> getIndicatorLightsData(String plate) {
        MutableLiveData<IndicatorLightsResponse> data = new MutableLiveData<>();
        evlavo("GetIndicatorLights", new EvlavoCallback<IndicatorLightsResponse>() {
            @Override
            public void onResponse(@NonNull IndicatorLightsResponse response) {
                data.postValue(response);
            }

            @Override
            public void onFailure(FailureCode errorCode) {
                data.postValue(new IndicatorLightsResponse(errorCode));
            }
        }, "Plate", plate);
        return data;
    }

    public void checkRecall(String plate, RecallCallback<RecallResponseModel> callback) {
        // Posts straight to the recall URL with a single plate field and no action or method name;
        // the RecallCallback handles the reply.
        post(Constants.getRecallUrl(), form("plate", plate).build(), null, callback);
    }

    /**
     * Synchronous. A null street asks for cities starting with city, otherwise for the streets of
     * city starting with street.
     */
    public ArrayList<String> getAutoCompleteResponse(String city, String street) throws IOException {
        // execute blocks the calling thread until the reply is read, so this must not run on
        // Android's main thread, where the platform rejects network access. A transport error
        // comes out as IOException. A null city or street drops that field, as form does.
        Request request = new Request.Builder().url(Constants.getFullEvlavoUrl() + "GetAutoComplete")
                .post(form("City", city, "Street", street).build()).build();
        String body = client.newCall(request).execute().body().string();
        // The body is always parsed as XML, and the method returns whatever list getItems holds.
        AutoCompleteResponse response = ParserHelper.parse(ParserHelper.ParserType.XML, body, AutoCompleteResponse.class);
        return response.getItems();
    }

    // ---- Treatments: CMS stored appointments and Mosakit ----

    public void askStoredAppointmentsFromCms(String carNumber, CmsCallback<CmsAppointmentModel> callback) {
        cms("getAppointments", callback, "plateNumber", carNumber);
    }

    public void deleteStoredAppointmentsFromCms(String carNumber, Appointment appointment, String reason, CmsCallback<CmsDeleteStoredAppointmentModel> callback) {
        // garageID here comes from the appointment's getEvlavoID, while insertTreatmentToCMS takes
        // it from the agency's getMosachitID.
        cms("deleteAppointment", callback, "plateNumber", carNumber, "garageID", appointment.getEvlavoID(),
                "serviceDate", appointment.getAppointmentDate(), "reason", reason);
    }

    public void insertTreatmentToCMS(String carNumber, Appointment appointment, AgencyModel agency, CmsCallback<CmsInsertAppointmentModel> callback) {
        cms("insertAppointment", callback, "plateNumber", carNumber, "garageID", agency.getMosachitID(),
                "garageName", agency.getStationName(), "serviceDate", appointment.getAppointmentDate(),
                "serviceType", String.valueOf(appointment.getServiceType()), "odoMeter", appointment.getOdometer(),
                "comment", appointment.getComment(), "userName", appointment.getUserName(), "userPhone", appointment.getUserPhone());
    }

    public void sendCancelToCms(String carNumber, String appDate, String garageId, String reason, CmsCallback<CmsResponseModel> callback) {
        cms("cancelAppointment", callback, "plateNumber", carNumber, "serviceDate", appDate, "garageID", garageId, "reason", reason);
    }

    public void askAppointmentsFromMosakit(String garageCode, String carNumber, MosakitCallback<MosakitAppointmentForCarModel> callback) {
        // Only this query carries TREATMENT_TAG, so it is the only Mosakit call
        // resetTreatmentCalls can cancel. The three Mosakit calls below pass a null tag and are
        // never cancelled by it.
        mosakit("GetAppointmentsForCar", TREATMENT_TAG, callback, "GarageCode", garageCode, "CarNumber", carNumber);
    }

    public void askFreeSlotsFromMosakit(String garageCode, String year, String month, MosakitCallback<GetFreeSlotsMonthModel> callback) {
        // Year and month go as separate text fields, in whatever format the caller supplies.
        mosakit("GetFreeSlotsMonth", null, callback, "GarageCode", garageCode, "Year", year, "Month", month);
    }

    public void orderTreatmentFromMosakit(String garageCode, String dateTime, String fix, String carNumber, String name, String phone, MosakitCallback<MosakitSetAppointmentForCar> callback) {
        mosakit("SetAppointmentForCar", null, callback, "GarageCode", garageCode, "DateTime", dateTime, "Fix", fix,
                "CarNumber", carNumber, "Name", name, "Phone", phone);
    }

    public void sendCancelToMosakit(String garageCode, String carNumber, String dateTime, MosakitCallback<MosakitResponseModel> callback) {
        mosakit("CancelAppointment", null, callback, "GarageCode", garageCode, "CarNumber", carNumber, "DateTime", dateTime);
    }

    /**
     * Cancels the appointment queries still queued or running; their callbacks get
     * REQUEST_CANCELLED.
     */
    public void resetTreatmentCalls() {
        // Queued and running calls are copied into one new list so a single loop covers both.
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            // Tags are compared by identity with the private tag object, so requests with a null
            // tag can never match.
            if (call.request().tag() == TREATMENT_TAG)
                call.cancel();
        }
    }
}
