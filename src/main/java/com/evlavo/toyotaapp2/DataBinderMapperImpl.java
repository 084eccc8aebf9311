/*
 * Maps this module's layout resources to their data binding classes for the androidx data binding
 * library, and translates between numeric ids and their string forms. A static table turns each
 * R.layout id into a dense internal number from 1 to 68. getDataBinder switches on that number,
 * checks the root view's tag against the one expected string and constructs the matching binding.
 * getLayoutId runs the other way, from a tag string to its R.layout id, and convertBrIdToString
 * turns a binding variable id into its name. All state lives in static tables that are filled once
 * during class initialisation and only read afterwards.
 */
package com.evlavo.toyotaapp2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.databinding.ActionBarLayoutBindingImpl;
import com.evlavo.toyotaapp2.databinding.ActivityFullScreenMediaBindingImpl;
import com.evlavo.toyotaapp2.databinding.ActivityMainBindingImpl;
import com.evlavo.toyotaapp2.databinding.BottomNavigationBarLayoutBindingImpl;
import com.evlavo.toyotaapp2.databinding.CalednerViewLayoutBindingImpl;
import com.evlavo.toyotaapp2.databinding.CustomLoadableImageBindingImpl;
import com.evlavo.toyotaapp2.databinding.DrawerMenuLayoutBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentAccidentBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentAccidentDetailsBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentAccidentDocsBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentAccidentFinishReportBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentCarBookListBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentChangeAgencyBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentChangeOwnerBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentFullMapBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentIndicatorLightContentBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentIndicatorLightsBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentLeasingChangeBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentLoginBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentLoginFailedBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentMainBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentMessageContentBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentMessagesListBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentMyAgencyBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentMyToyotaBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentMyprofileBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentOrderCalenderBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentOrderSummaryBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentOrderTreatmentBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentOtpBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentOwnershipChangeBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentRecallBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentSimplyclubBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentTipsBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentToyotaServiceBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentTreatmentListBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentUpdateUserDataBindingImpl;
import com.evlavo.toyotaapp2.databinding.FragmentVehiclehistoryBindingImpl;
import com.evlavo.toyotaapp2.databinding.ImagePickerLayoutBindingImpl;
import com.evlavo.toyotaapp2.databinding.IndexBarLayoutBindingImpl;
import com.evlavo.toyotaapp2.databinding.InputFieldLayoutBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemAccidentDocBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemAgencyBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemBookBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemCalenderItemBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemCalenderSlotItemBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemDriverBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemHistoryBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemIndicatorLightBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemMessageBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemProfileCarDetailsBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemProfileCardCarItemBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemProfileCardDriverItemBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemProfileDriverDetailsBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemProfileDriverListDetailsBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemProfileFillerBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemRecallBindingImpl;
import com.evlavo.toyotaapp2.databinding.ItemTreatmentBindingImpl;
import com.evlavo.toyotaapp2.databinding.KmGradeBindingImpl;
import com.evlavo.toyotaapp2.databinding.MainFragmentMenuLocationOptionsBindingImpl;
import com.evlavo.toyotaapp2.databinding.MainFragmentMenuMapBindingImpl;
import com.evlavo.toyotaapp2.databinding.MainFragmentMenuSafetyGradeBindingImpl;
import com.evlavo.toyotaapp2.databinding.MainFragmentMenuSafetyKmBindingImpl;
import com.evlavo.toyotaapp2.databinding.MediaVideoLayoutBindingImpl;
import com.evlavo.toyotaapp2.databinding.MessagesActionBarLayoutBindingImpl;
import com.evlavo.toyotaapp2.databinding.PhoneEditTextLayoutBindingImpl;
import com.evlavo.toyotaapp2.databinding.TermsCheckboxLayoutBindingImpl;
import com.evlavo.toyotaapp2.databinding.TreatmentTypeFieldLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract for this module. A layout id or tag it recognises
 * yields a binding or a resource id. Anything else yields null or 0, which signals that this
 * mapper does not handle it; collectDependencies lists the one other mapper it declares.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 68 with no gaps and no repeats, and they never use 0.
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as "not one of this
   * module's layouts", so a constant set to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIONBARLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYFULLSCREENMEDIA = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_BOTTOMNAVIGATIONBARLAYOUT = 4;

  private static final int LAYOUT_CALEDNERVIEWLAYOUT = 5;

  private static final int LAYOUT_CUSTOMLOADABLEIMAGE = 6;

  private static final int LAYOUT_DRAWERMENULAYOUT = 7;

  /**
   * Internal ids 8 through 38 all belong to layouts whose file names start with fragment_. Only
   * the numeric value of a constant matters to the switch and the lookup, not where it is
   * declared.
   */
  private static final int LAYOUT_FRAGMENTACCIDENT = 8;

  private static final int LAYOUT_FRAGMENTACCIDENTDETAILS = 9;

  private static final int LAYOUT_FRAGMENTACCIDENTDOCS = 10;

  private static final int LAYOUT_FRAGMENTACCIDENTFINISHREPORT = 11;

  private static final int LAYOUT_FRAGMENTCARBOOKLIST = 12;

  private static final int LAYOUT_FRAGMENTCHANGEAGENCY = 13;

  private static final int LAYOUT_FRAGMENTCHANGEOWNER = 14;

  private static final int LAYOUT_FRAGMENTFULLMAP = 15;

  private static final int LAYOUT_FRAGMENTINDICATORLIGHTCONTENT = 16;

  private static final int LAYOUT_FRAGMENTINDICATORLIGHTS = 17;

  private static final int LAYOUT_FRAGMENTLEASINGCHANGE = 18;

  private static final int LAYOUT_FRAGMENTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTLOGINFAILED = 20;

  private static final int LAYOUT_FRAGMENTMAIN = 21;

  private static final int LAYOUT_FRAGMENTMESSAGECONTENT = 22;

  private static final int LAYOUT_FRAGMENTMESSAGESLIST = 23;

  private static final int LAYOUT_FRAGMENTMYAGENCY = 24;

  /**
   * Value 26 is declared before 25. The numbers follow the alphabetical order of the layout file
   * names, where an underscore sorts before a letter. The declarations follow the constant names,
   * which drop the underscores, so the two orders differ at this pair.
   */
  private static final int LAYOUT_FRAGMENTMYPROFILE = 26;

  private static final int LAYOUT_FRAGMENTMYTOYOTA = 25;

  private static final int LAYOUT_FRAGMENTORDERCALENDER = 27;

  private static final int LAYOUT_FRAGMENTORDERSUMMARY = 28;

  private static final int LAYOUT_FRAGMENTORDERTREATMENT = 29;

  private static final int LAYOUT_FRAGMENTOTP = 30;

  private static final int LAYOUT_FRAGMENTOWNERSHIPCHANGE = 31;

  private static final int LAYOUT_FRAGMENTRECALL = 32;

  private static final int LAYOUT_FRAGMENTSIMPLYCLUB = 33;

  private static final int LAYOUT_FRAGMENTTIPS = 34;

  private static final int LAYOUT_FRAGMENTTOYOTASERVICE = 35;

  private static final int LAYOUT_FRAGMENTTREATMENTLIST = 36;

  private static final int LAYOUT_FRAGMENTUPDATEUSERDATA = 37;

  private static final int LAYOUT_FRAGMENTVEHICLEHISTORY = 38;

  private static final int LAYOUT_IMAGEPICKERLAYOUT = 39;

  private static final int LAYOUT_INDEXBARLAYOUT = 40;

  private static final int LAYOUT_INPUTFIELDLAYOUT = 41;

  /**
   * Internal ids 42 through 58 all belong to layouts whose file names start with item_.
   */
  private static final int LAYOUT_ITEMACCIDENTDOC = 42;

  private static final int LAYOUT_ITEMAGENCY = 43;

  private static final int LAYOUT_ITEMBOOK = 44;

  private static final int LAYOUT_ITEMCALENDERITEM = 45;

  private static final int LAYOUT_ITEMCALENDERSLOTITEM = 46;

  private static final int LAYOUT_ITEMDRIVER = 47;

  private static final int LAYOUT_ITEMHISTORY = 48;

  private static final int LAYOUT_ITEMINDICATORLIGHT = 49;

  private static final int LAYOUT_ITEMMESSAGE = 50;

  /**
   * Values 52 and 53 are declared before 51 for the same reason as 26 before 25. As file names,
   * item_profile_car_details sorts before item_profile_card_car_item because '_' precedes 'd'. As
   * constant names, CARDC and CARDD sort before CARDE.
   */
  private static final int LAYOUT_ITEMPROFILECARDCARITEM = 52;

  private static final int LAYOUT_ITEMPROFILECARDDRIVERITEM = 53;

  private static final int LAYOUT_ITEMPROFILECARDETAILS = 51;

  private static final int LAYOUT_ITEMPROFILEDRIVERDETAILS = 54;

  private static final int LAYOUT_ITEMPROFILEDRIVERLISTDETAILS = 55;

  private static final int LAYOUT_ITEMPROFILEFILLER = 56;

  private static final int LAYOUT_ITEMRECALL = 57;

  private static final int LAYOUT_ITEMTREATMENT = 58;

  private static final int LAYOUT_KMGRADE = 59;

  private static final int LAYOUT_MAINFRAGMENTMENULOCATIONOPTIONS = 60;

  private static final int LAYOUT_MAINFRAGMENTMENUMAP = 61;

  private static final int LAYOUT_MAINFRAGMENTMENUSAFETYGRADE = 62;

  private static final int LAYOUT_MAINFRAGMENTMENUSAFETYKM = 63;

  private static final int LAYOUT_MEDIAVIDEOLAYOUT = 64;

  private static final int LAYOUT_MESSAGESACTIONBARLAYOUT = 65;

  private static final int LAYOUT_PHONEEDITTEXTLAYOUT = 66;

  private static final int LAYOUT_TERMSCHECKBOXLAYOUT = 67;

  /**
   * 68 is the highest internal id and equals the number of layouts. Both INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys are sized for the same 68 entries.
   */
  private static final int LAYOUT_TREATMENTTYPEFIELDLAYOUT = 68;

  /**
   * Keyed by R.layout resource id, valued by internal id. Resource ids are large values, so this
   * table narrows them to the dense 1 to 68 range that the switch in getDataBinder branches on. It
   * is written only in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs one layout resource with one internal id. A layout left out here makes
    // getDataBinder return null for it without checking its tag, even if a matching case exists in
    // the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_bar_layout, LAYOUT_ACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_media, LAYOUT_ACTIVITYFULLSCREENMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_navigation_bar_layout, LAYOUT_BOTTOMNAVIGATIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.caledner_view_layout, LAYOUT_CALEDNERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_loadable_image, LAYOUT_CUSTOMLOADABLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_layout, LAYOUT_DRAWERMENULAYOUT);
    // Worked example: R.layout.fragment_accident is stored with value 8, so getDataBinder on that
    // layout id reaches the LAYOUT_FRAGMENTACCIDENT case and expects the tag
    // "layout/fragment_accident_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accident, LAYOUT_FRAGMENTACCIDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accident_details, LAYOUT_FRAGMENTACCIDENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accident_docs, LAYOUT_FRAGMENTACCIDENTDOCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accident_finish_report, LAYOUT_FRAGMENTACCIDENTFINISHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_book_list, LAYOUT_FRAGMENTCARBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_agency, LAYOUT_FRAGMENTCHANGEAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_owner, LAYOUT_FRAGMENTCHANGEOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_map, LAYOUT_FRAGMENTFULLMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indicator_light_content, LAYOUT_FRAGMENTINDICATORLIGHTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indicator_lights, LAYOUT_FRAGMENTINDICATORLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leasing_change, LAYOUT_FRAGMENTLEASINGCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_failed, LAYOUT_FRAGMENTLOGINFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_content, LAYOUT_FRAGMENTMESSAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages_list, LAYOUT_FRAGMENTMESSAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_agency, LAYOUT_FRAGMENTMYAGENCY);
    // Inserted as 25 then 26, following layout file-name order. SparseIntArray keeps its keys
    // sorted by resource id internally whatever the insertion order, so reordering these puts does
    // not change any lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_toyota, LAYOUT_FRAGMENTMYTOYOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myprofile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_calender, LAYOUT_FRAGMENTORDERCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_summary, LAYOUT_FRAGMENTORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_treatment, LAYOUT_FRAGMENTORDERTREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ownership_change, LAYOUT_FRAGMENTOWNERSHIPCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recall, LAYOUT_FRAGMENTRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simplyclub, LAYOUT_FRAGMENTSIMPLYCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tips, LAYOUT_FRAGMENTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_toyota_service, LAYOUT_FRAGMENTTOYOTASERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treatment_list, LAYOUT_FRAGMENTTREATMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_user_data, LAYOUT_FRAGMENTUPDATEUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehiclehistory, LAYOUT_FRAGMENTVEHICLEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_picker_layout, LAYOUT_IMAGEPICKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_bar_layout, LAYOUT_INDEXBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_field_layout, LAYOUT_INPUTFIELDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accident_doc, LAYOUT_ITEMACCIDENTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agency, LAYOUT_ITEMAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book, LAYOUT_ITEMBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calender_item, LAYOUT_ITEMCALENDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calender_slot_item, LAYOUT_ITEMCALENDERSLOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_driver, LAYOUT_ITEMDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_indicator_light, LAYOUT_ITEMINDICATORLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    // Internal id 51 is put before 52 and 53, again following layout file-name order rather than
    // the order in which the constants are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_car_details, LAYOUT_ITEMPROFILECARDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_card_car_item, LAYOUT_ITEMPROFILECARDCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_card_driver_item, LAYOUT_ITEMPROFILECARDDRIVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_driver_details, LAYOUT_ITEMPROFILEDRIVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_driver_list_details, LAYOUT_ITEMPROFILEDRIVERLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_filler, LAYOUT_ITEMPROFILEFILLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recall, LAYOUT_ITEMRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_treatment, LAYOUT_ITEMTREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.km_grade, LAYOUT_KMGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_menu_location_options, LAYOUT_MAINFRAGMENTMENULOCATIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_menu_map, LAYOUT_MAINFRAGMENTMENUMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_menu_safety_grade, LAYOUT_MAINFRAGMENTMENUSAFETYGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_menu_safety_km, LAYOUT_MAINFRAGMENTMENUSAFETYKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_video_layout, LAYOUT_MEDIAVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.messages_action_bar_layout, LAYOUT_MESSAGESACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_edit_text_layout, LAYOUT_PHONEEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_checkbox_layout, LAYOUT_TERMSCHECKBOXLAYOUT);
    // Last entry. After this block the table holds 68 keys with values 1 through 68, each value
    // reached from exactly one layout resource.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.treatment_type_field_layout, LAYOUT_TREATMENTTYPEFIELDLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, because that is SparseIntArray's default for an absent
    // key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts listed in the lookup get past this test. For any other id the tag check is
    // skipped entirely and control falls to the final return null, so an untagged view is not
    // rejected for a layout this mapper does not own.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. It is typed Object, and only a String equal
      // to the expected literal passes.
      final Object tag = view.getTag();
      // A missing tag fails before the switch with a plain RuntimeException and its own message. A
      // tag that is present but wrong gets an IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with "layout/<name>_0", construct the
      // matching binding from component and view on success, and otherwise throw with the received
      // tag in the message. Because each case ends in return or throw, there is no fall-through
      // between cases. An internal id with no case would leave the switch and return null.
      switch(localizedLayoutId) {
        // Cases are listed in numeric order of internal id, from 1 to 68. The switch matches by
        // value, so this order has no effect on behaviour.
        case  LAYOUT_ACTIONBARLAYOUT: {
          // Putting the literal first calls equals on a known String. A non-String tag, such as an
          // Integer, therefore just compares unequal and reaches the throw.
          if ("layout/action_bar_layout_0".equals(tag)) {
            return new ActionBarLayoutBindingImpl(component, view);
          }
          // The message names the layout this case expected and appends the tag actually found.
          // For example, a view tagged "layout/activity_main_0" reaching this case produces a
          // message ending in "Received: layout/activity_main_0".
          throw new IllegalArgumentException("The tag for action_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENMEDIA: {
          if ("layout/activity_full_screen_media_0".equals(tag)) {
            return new ActivityFullScreenMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNAVIGATIONBARLAYOUT: {
          if ("layout/bottom_navigation_bar_layout_0".equals(tag)) {
            return new BottomNavigationBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CALEDNERVIEWLAYOUT: {
          if ("layout/caledner_view_layout_0".equals(tag)) {
            return new CalednerViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for caledner_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOADABLEIMAGE: {
          if ("layout/custom_loadable_image_0".equals(tag)) {
            return new CustomLoadableImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_loadable_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERMENULAYOUT: {
          if ("layout/drawer_menu_layout_0".equals(tag)) {
            return new DrawerMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCIDENT: {
          if ("layout/fragment_accident_0".equals(tag)) {
            return new FragmentAccidentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accident is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCIDENTDETAILS: {
          if ("layout/fragment_accident_details_0".equals(tag)) {
            return new FragmentAccidentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accident_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCIDENTDOCS: {
          if ("layout/fragment_accident_docs_0".equals(tag)) {
            return new FragmentAccidentDocsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accident_docs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCIDENTFINISHREPORT: {
          if ("layout/fragment_accident_finish_report_0".equals(tag)) {
            return new FragmentAccidentFinishReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accident_finish_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARBOOKLIST: {
          if ("layout/fragment_car_book_list_0".equals(tag)) {
            return new FragmentCarBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEAGENCY: {
          if ("layout/fragment_change_agency_0".equals(tag)) {
            return new FragmentChangeAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEOWNER: {
          if ("layout/fragment_change_owner_0".equals(tag)) {
            return new FragmentChangeOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLMAP: {
          if ("layout/fragment_full_map_0".equals(tag)) {
            return new FragmentFullMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDICATORLIGHTCONTENT: {
          if ("layout/fragment_indicator_light_content_0".equals(tag)) {
            return new FragmentIndicatorLightContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_indicator_light_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDICATORLIGHTS: {
          if ("layout/fragment_indicator_lights_0".equals(tag)) {
            return new FragmentIndicatorLightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_indicator_lights is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEASINGCHANGE: {
          if ("layout/fragment_leasing_change_0".equals(tag)) {
            return new FragmentLeasingChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leasing_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINFAILED: {
          if ("layout/fragment_login_failed_0".equals(tag)) {
            return new FragmentLoginFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGECONTENT: {
          if ("layout/fragment_message_content_0".equals(tag)) {
            return new FragmentMessageContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGESLIST: {
          if ("layout/fragment_messages_list_0".equals(tag)) {
            return new FragmentMessagesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYAGENCY: {
          if ("layout/fragment_my_agency_0".equals(tag)) {
            return new FragmentMyAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_agency is invalid. Received: " + tag);
        }
        // Internal id 25. Its case comes before id 26 here even though its constant is declared
        // after id 26's, because the switch is ordered by value.
        case  LAYOUT_FRAGMENTMYTOYOTA: {
          if ("layout/fragment_my_toyota_0".equals(tag)) {
            return new FragmentMyToyotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_toyota is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_myprofile_0".equals(tag)) {
            return new FragmentMyprofileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCALENDER: {
          if ("layout/fragment_order_calender_0".equals(tag)) {
            return new FragmentOrderCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_calender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSUMMARY: {
          if ("layout/fragment_order_summary_0".equals(tag)) {
            return new FragmentOrderSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERTREATMENT: {
          if ("layout/fragment_order_treatment_0".equals(tag)) {
            return new FragmentOrderTreatmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_treatment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          // The tag must match in full, including the _0 suffix, so "layout/fragment_otp_1" or
          // "layout/fragment_otp" fails here and throws.
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOWNERSHIPCHANGE: {
          if ("layout/fragment_ownership_change_0".equals(tag)) {
            return new FragmentOwnershipChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ownership_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECALL: {
          if ("layout/fragment_recall_0".equals(tag)) {
            return new FragmentRecallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLYCLUB: {
          if ("layout/fragment_simplyclub_0".equals(tag)) {
            return new FragmentSimplyclubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simplyclub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIPS: {
          if ("layout/fragment_tips_0".equals(tag)) {
            return new FragmentTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOYOTASERVICE: {
          if ("layout/fragment_toyota_service_0".equals(tag)) {
            return new FragmentToyotaServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toyota_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTREATMENTLIST: {
          if ("layout/fragment_treatment_list_0".equals(tag)) {
            return new FragmentTreatmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_treatment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEUSERDATA: {
          if ("layout/fragment_update_user_data_0".equals(tag)) {
            return new FragmentUpdateUserDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_user_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEHISTORY: {
          if ("layout/fragment_vehiclehistory_0".equals(tag)) {
            return new FragmentVehiclehistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehiclehistory is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEPICKERLAYOUT: {
          if ("layout/image_picker_layout_0".equals(tag)) {
            return new ImagePickerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEXBARLAYOUT: {
          if ("layout/index_bar_layout_0".equals(tag)) {
            return new IndexBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTFIELDLAYOUT: {
          if ("layout/input_field_layout_0".equals(tag)) {
            return new InputFieldLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_field_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCIDENTDOC: {
          if ("layout/item_accident_doc_0".equals(tag)) {
            return new ItemAccidentDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accident_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENCY: {
          if ("layout/item_agency_0".equals(tag)) {
            return new ItemAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOK: {
          if ("layout/item_book_0".equals(tag)) {
            return new ItemBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDERITEM: {
          if ("layout/item_calender_item_0".equals(tag)) {
            return new ItemCalenderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calender_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDERSLOTITEM: {
          if ("layout/item_calender_slot_item_0".equals(tag)) {
            return new ItemCalenderSlotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calender_slot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVER: {
          if ("layout/item_driver_0".equals(tag)) {
            return new ItemDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDICATORLIGHT: {
          if ("layout/item_indicator_light_0".equals(tag)) {
            return new ItemIndicatorLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indicator_light is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        // Internal id 51 is handled ahead of 52 and 53, matching its numeric value rather than
        // where its constant is declared.
        case  LAYOUT_ITEMPROFILECARDETAILS: {
          if ("layout/item_profile_car_details_0".equals(tag)) {
            return new ItemProfileCarDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_car_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILECARDCARITEM: {
          if ("layout/item_profile_card_car_item_0".equals(tag)) {
            return new ItemProfileCardCarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_card_car_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILECARDDRIVERITEM: {
          if ("layout/item_profile_card_driver_item_0".equals(tag)) {
            return new ItemProfileCardDriverItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_card_driver_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEDRIVERDETAILS: {
          if ("layout/item_profile_driver_details_0".equals(tag)) {
            return new ItemProfileDriverDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_driver_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEDRIVERLISTDETAILS: {
          if ("layout/item_profile_driver_list_details_0".equals(tag)) {
            return new ItemProfileDriverListDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_driver_list_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEFILLER: {
          if ("layout/item_profile_filler_0".equals(tag)) {
            return new ItemProfileFillerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_filler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECALL: {
          if ("layout/item_recall_0".equals(tag)) {
            return new ItemRecallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREATMENT: {
          if ("layout/item_treatment_0".equals(tag)) {
            return new ItemTreatmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_treatment is invalid. Received: " + tag);
        }
        case  LAYOUT_KMGRADE: {
          if ("layout/km_grade_0".equals(tag)) {
            return new KmGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for km_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMENULOCATIONOPTIONS: {
          if ("layout/main_fragment_menu_location_options_0".equals(tag)) {
            return new MainFragmentMenuLocationOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_menu_location_options is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMENUMAP: {
          if ("layout/main_fragment_menu_map_0".equals(tag)) {
            return new MainFragmentMenuMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_menu_map is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMENUSAFETYGRADE: {
          if ("layout/main_fragment_menu_safety_grade_0".equals(tag)) {
            return new MainFragmentMenuSafetyGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_menu_safety_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMENUSAFETYKM: {
          if ("layout/main_fragment_menu_safety_km_0".equals(tag)) {
            return new MainFragmentMenuSafetyKmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_menu_safety_km is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAVIDEOLAYOUT: {
          if ("layout/media_video_layout_0".equals(tag)) {
            return new MediaVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGESACTIONBARLAYOUT: {
          if ("layout/messages_action_bar_layout_0".equals(tag)) {
            return new MessagesActionBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for messages_action_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEEDITTEXTLAYOUT: {
          if ("layout/phone_edit_text_layout_0".equals(tag)) {
            return new PhoneEditTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_edit_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSCHECKBOXLAYOUT: {
          if ("layout/terms_checkbox_layout_0".equals(tag)) {
            return new TermsCheckboxLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_checkbox_layout is invalid. Received: " + tag);
        }
        // Last case, internal id 68, the highest value in the lookup table.
        case  LAYOUT_TREATMENTTYPEFIELDLAYOUT: {
          if ("layout/treatment_type_field_layout_0".equals(tag)) {
            return new TreatmentTypeFieldLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for treatment_type_field_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup, or when its internal id has no case. Every
    // case that matches either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test runs before the array is indexed, so reading views[0] below cannot fail on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, including a known layout whose first view is
    // tagged.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same value an unknown tag gets, without reading the
    // table. The holder class is therefore not initialised by a null-only call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block and fills all 68
    // entries. Later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A found Integer is unboxed. A missing key maps to 0, which is never a valid Android resource
    // id, so callers can test the result against 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose static block runs when sKeys is first accessed. In this file that access
   * happens only in convertBrIdToString, so the name table is built on that method's first call.
   */
  private static class InnerBrLookup {
    /**
     * The block below stores 78 entries, ids 0 through 77.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(79);

    static {
      // Id 0 is "_all". Names are plain strings, so names that differ only in case or style are
      // separate entries with separate ids. Examples are "Appointment" at 1 and "appointment" at
      // 3, and "cardDescTxtMaxLine" at 4 and "card_desc_txt_max_line" at 24.
      sKeys.put(0, "_all");
      sKeys.put(1, "Appointment");
      sKeys.put(2, "listener");
      sKeys.put(3, "appointment");
      sKeys.put(4, "cardDescTxtMaxLine");
      sKeys.put(5, "CarBook");
      sKeys.put(6, "driverID");
      sKeys.put(7, "messageIndex");
      sKeys.put(8, "driverData");
      sKeys.put(9, "gridLayoutManager");
      sKeys.put(10, "CalenderItem");
      sKeys.put(11, "hasDialBtn");
      sKeys.put(12, "DriverAdapter");
      sKeys.put(13, "isFragmentClickable");
      sKeys.put(14, "bookIndex");
      sKeys.put(15, "isLoadingLocation");
      sKeys.put(16, "isComboBox");
      sKeys.put(17, "isRequired");
      sKeys.put(18, "recallItem");
      sKeys.put(19, "item");
      sKeys.put(20, "lightModel");
      sKeys.put(21, "adapter");
      sKeys.put(22, "calenderItem");
      sKeys.put(23, "DriverData");
      sKeys.put(24, "card_desc_txt_max_line");
      sKeys.put(25, "selectedItem");
      sKeys.put(26, "validationInterface");
      sKeys.put(27, "carBook");
      sKeys.put(28, "hasUnreadMessages");
      sKeys.put(29, "index");
      sKeys.put(30, "historyData");
      sKeys.put(31, "isLoading");
      sKeys.put(32, "historyAdapter");
      sKeys.put(33, "isSingleChoice");
      sKeys.put(34, "messageModel");
      sKeys.put(35, "profileCallback");
      sKeys.put(36, "isEnabled");
      sKeys.put(37, "dataBinding");
      // Each id is put exactly once. A second put with an id already present would replace the
      // earlier name, since SparseArray.put overwrites an existing key.
      sKeys.put(38, "viewModel");
      sKeys.put(39, "recallData");
      sKeys.put(40, "userType");
      sKeys.put(41, "lightsAdapter");
      sKeys.put(42, "driverCallback");
      sKeys.put(43, "historyResponse");
      sKeys.put(44, "indicatorLight");
      sKeys.put(45, "lightClickListener");
      sKeys.put(46, "loginData");
      sKeys.put(47, "hasShadow");
      sKeys.put(48, "hasMessages");
      sKeys.put(49, "carPlate");
      sKeys.put(50, "RecallItem");
      sKeys.put(51, "accountAdapter");
      sKeys.put(52, "treatmentAdapter");
      sKeys.put(53, "isSelected");
      sKeys.put(54, "recalllistadapter");
      sKeys.put(55, "driverAdapter");
      sKeys.put(56, "pendingPlate");
      sKeys.put(57, "clickListener");
      sKeys.put(58, "phoneType");
      sKeys.put(59, "hasEditBtn");
      sKeys.put(60, "HistoryData");
      sKeys.put(61, "agency");
      sKeys.put(62, "appointmentIndex");
      sKeys.put(63, "hasAutoCompletion");
      sKeys.put(64, "carData");
      sKeys.put(65, "booklistadapter");
      sKeys.put(66, "accountIndex");
      sKeys.put(67, "layoutManager");
      sKeys.put(68, "messagesAdapter");
      sKeys.put(69, "driverIndex");
      sKeys.put(70, "pendingPhone");
      sKeys.put(71, "agencyAdapter");
      sKeys.put(72, "callback");
      sKeys.put(73, "isVideoType");
      sKeys.put(74, "hasError");
      sKeys.put(75, "AccountAdapter");
      sKeys.put(76, "noAgency");
      // Highest id, 77. convertBrIdToString returns null for any id above it.
      sKeys.put(77, "account");
    }
  }

  /**
   * Maps a tag string to an R.layout id, covering the same 68 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. In this file only getLayoutId reads it, and like InnerBrLookup it
   * is filled on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 68 matches the entry count. HashMap rounds it up to a 128-slot
     * table with a resize threshold of 96, so filling the 68 entries does not cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each key must match, character for character, the string getDataBinder compares the root
      // tag with for the same layout, so that getLayoutId and getDataBinder agree. The value is
      // the full R.layout id, not the internal id.
      sKeys.put("layout/action_bar_layout_0", com.evlavo.toyotaapp2.R.layout.action_bar_layout);
      sKeys.put("layout/activity_full_screen_media_0", com.evlavo.toyotaapp2.R.layout.activity_full_screen_media);
      sKeys.put("layout/activity_main_0", com.evlavo.toyotaapp2.R.layout.activity_main);
      sKeys.put("layout/bottom_navigation_bar_layout_0", com.evlavo.toyotaapp2.R.layout.bottom_navigation_bar_layout);
      sKeys.put("layout/caledner_view_layout_0", com.evlavo.toyotaapp2.R.layout.caledner_view_layout);
      sKeys.put("layout/custom_loadable_image_0", com.evlavo.toyotaapp2.R.layout.custom_loadable_image);
      sKeys.put("layout/drawer_menu_layout_0", com.evlavo.toyotaapp2.R.layout.drawer_menu_layout);
      sKeys.put("layout/fragment_accident_0", com.evlavo.toyotaapp2.R.layout.fragment_accident);
      sKeys.put("layout/fragment_accident_details_0", com.evlavo.toyotaapp2.R.layout.fragment_accident_details);
      sKeys.put("layout/fragment_accident_docs_0", com.evlavo.toyotaapp2.R.layout.fragment_accident_docs);
      sKeys.put("layout/fragment_accident_finish_report_0", com.evlavo.toyotaapp2.R.layout.fragment_accident_finish_report);
      sKeys.put("layout/fragment_car_book_list_0", com.evlavo.toyotaapp2.R.layout.fragment_car_book_list);
      sKeys.put("layout/fragment_change_agency_0", com.evlavo.toyotaapp2.R.layout.fragment_change_agency);
      sKeys.put("layout/fragment_change_owner_0", com.evlavo.toyotaapp2.R.layout.fragment_change_owner);
      sKeys.put("layout/fragment_full_map_0", com.evlavo.toyotaapp2.R.layout.fragment_full_map);
      sKeys.put("layout/fragment_indicator_light_content_0", com.evlavo.toyotaapp2.R.layout.fragment_indicator_light_content);
      sKeys.put("layout/fragment_indicator_lights_0", com.evlavo.toyotaapp2.R.layout.fragment_indicator_lights);
      sKeys.put("layout/fragment_leasing_change_0", com.evlavo.toyotaapp2.R.layout.fragment_leasing_change);
      sKeys.put("layout/fragment_login_0", com.evlavo.toyotaapp2.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_failed_0", com.evlavo.toyotaapp2.R.layout.fragment_login_failed);
      sKeys.put("layout/fragment_main_0", com.evlavo.toyotaapp2.R.layout.fragment_main);
      sKeys.put("layout/fragment_message_content_0", com.evlavo.toyotaapp2.R.layout.fragment_message_content);
      sKeys.put("layout/fragment_messages_list_0", com.evlavo.toyotaapp2.R.layout.fragment_messages_list);
      sKeys.put("layout/fragment_my_agency_0", com.evlavo.toyotaapp2.R.layout.fragment_my_agency);
      sKeys.put("layout/fragment_my_toyota_0", com.evlavo.toyotaapp2.R.layout.fragment_my_toyota);
      // fragment_myprofile follows internal id 25's layout here too, keeping the alphabetical
      // file-name order used by the other tables.
      sKeys.put("layout/fragment_myprofile_0", com.evlavo.toyotaapp2.R.layout.fragment_myprofile);
      sKeys.put("layout/fragment_order_calender_0", com.evlavo.toyotaapp2.R.layout.fragment_order_calender);
      sKeys.put("layout/fragment_order_summary_0", com.evlavo.toyotaapp2.R.layout.fragment_order_summary);
      sKeys.put("layout/fragment_order_treatment_0", com.evlavo.toyotaapp2.R.layout.fragment_order_treatment);
      sKeys.put("layout/fragment_otp_0", com.evlavo.toyotaapp2.R.layout.fragment_otp);
      sKeys.put("layout/fragment_ownership_change_0", com.evlavo.toyotaapp2.R.layout.fragment_ownership_change);
      sKeys.put("layout/fragment_recall_0", com.evlavo.toyotaapp2.R.layout.fragment_recall);
      sKeys.put("layout/fragment_simplyclub_0", com.evlavo.toyotaapp2.R.layout.fragment_simplyclub);
      sKeys.put("layout/fragment_tips_0", com.evlavo.toyotaapp2.R.layout.fragment_tips);
      sKeys.put("layout/fragment_toyota_service_0", com.evlavo.toyotaapp2.R.layout.fragment_toyota_service);
      sKeys.put("layout/fragment_treatment_list_0", com.evlavo.toyotaapp2.R.layout.fragment_treatment_list);
      sKeys.put("layout/fragment_update_user_data_0", com.evlavo.toyotaapp2.R.layout.fragment_update_user_data);
      sKeys.put("layout/fragment_vehiclehistory_0", com.evlavo.toyotaapp2.R.layout.fragment_vehiclehistory);
      sKeys.put("layout/image_picker_layout_0", com.evlavo.toyotaapp2.R.layout.image_picker_layout);
      sKeys.put("layout/index_bar_layout_0", com.evlavo.toyotaapp2.R.layout.index_bar_layout);
      sKeys.put("layout/input_field_layout_0", com.evlavo.toyotaapp2.R.layout.input_field_layout);
      sKeys.put("layout/item_accident_doc_0", com.evlavo.toyotaapp2.R.layout.item_accident_doc);
      sKeys.put("layout/item_agency_0", com.evlavo.toyotaapp2.R.layout.item_agency);
      sKeys.put("layout/item_book_0", com.evlavo.toyotaapp2.R.layout.item_book);
      sKeys.put("layout/item_calender_item_0", com.evlavo.toyotaapp2.R.layout.item_calender_item);
      sKeys.put("layout/item_calender_slot_item_0", com.evlavo.toyotaapp2.R.layout.item_calender_slot_item);
      sKeys.put("layout/item_driver_0", com.evlavo.toyotaapp2.R.layout.item_driver);
      sKeys.put("layout/item_history_0", com.evlavo.toyotaapp2.R.layout.item_history);
      sKeys.put("layout/item_indicator_light_0", com.evlavo.toyotaapp2.R.layout.item_indicator_light);
      sKeys.put("layout/item_message_0", com.evlavo.toyotaapp2.R.layout.item_message);
      // Stored ahead of item_profile_card_car_item, in the same file-name order as internal ids 51
      // and 52.
      sKeys.put("layout/item_profile_car_details_0", com.evlavo.toyotaapp2.R.layout.item_profile_car_details);
      sKeys.put("layout/item_profile_card_car_item_0", com.evlavo.toyotaapp2.R.layout.item_profile_card_car_item);
      sKeys.put("layout/item_profile_card_driver_item_0", com.evlavo.toyotaapp2.R.layout.item_profile_card_driver_item);
      sKeys.put("layout/item_profile_driver_details_0", com.evlavo.toyotaapp2.R.layout.item_profile_driver_details);
      sKeys.put("layout/item_profile_driver_list_details_0", com.evlavo.toyotaapp2.R.layout.item_profile_driver_list_details);
      sKeys.put("layout/item_profile_filler_0", com.evlavo.toyotaapp2.R.layout.item_profile_filler);
      sKeys.put("layout/item_recall_0", com.evlavo.toyotaapp2.R.layout.item_recall);
      sKeys.put("layout/item_treatment_0", com.evlavo.toyotaapp2.R.layout.item_treatment);
      sKeys.put("layout/km_grade_0", com.evlavo.toyotaapp2.R.layout.km_grade);
      sKeys.put("layout/main_fragment_menu_location_options_0", com.evlavo.toyotaapp2.R.layout.main_fragment_menu_location_options);
      sKeys.put("layout/main_fragment_menu_map_0", com.evlavo.toyotaapp2.R.layout.main_fragment_menu_map);
      sKeys.put("layout/main_fragment_menu_safety_grade_0", com.evlavo.toyotaapp2.R.layout.main_fragment_menu_safety_grade);
      sKeys.put("layout/main_fragment_menu_safety_km_0", com.evlavo.toyotaapp2.R.layout.main_fragment_menu_safety_km);
      sKeys.put("layout/media_video_layout_0", com.evlavo.toyotaapp2.R.layout.media_video_layout);
      sKeys.put("layout/messages_action_bar_layout_0", com.evlavo.toyotaapp2.R.layout.messages_action_bar_layout);
      sKeys.put("layout/phone_edit_text_layout_0", com.evlavo.toyotaapp2.R.layout.phone_edit_text_layout);
      sKeys.put("layout/terms_checkbox_layout_0", com.evlavo.toyotaapp2.R.layout.terms_checkbox_layout);
      // Final entry. The map now holds 68 keys, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP,
      // so every layout this mapper can bind also resolves from its tag through getLayoutId.
      sKeys.put("layout/treatment_type_field_layout_0", com.evlavo.toyotaapp2.R.layout.treatment_type_field_layout);
    }
  }
}
