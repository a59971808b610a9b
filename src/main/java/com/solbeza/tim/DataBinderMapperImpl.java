/*
 * Resolves this module's data-binding layout resources to their binding classes and back again. A
 * static table maps each of the 19 R.layout IDs to a private number from 1 to 19. getDataBinder
 * switches on that number, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. getLayoutId does the reverse lookup from tag to layout
 * ID, convertBrIdToString turns the IDs in BR back into names, and collectDependencies hands over
 * two further mappers. All tables are filled in static initializers and are only read afterwards.
 */
package com.solbeza.tim;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbeza.tim.databinding.ActivityChatBindingImpl;
import com.solbeza.tim.databinding.ActivityClassRoomOfficialBindingImpl;
import com.solbeza.tim.databinding.ActivityCourseFilesBindingImpl;
import com.solbeza.tim.databinding.ActivityFriendProfileBindingImpl;
import com.solbeza.tim.databinding.ActivityGroupInfoBindingImpl;
import com.solbeza.tim.databinding.ActivityGroupListBindingImpl;
import com.solbeza.tim.databinding.ActivityGroupPersonBindingImpl;
import com.solbeza.tim.databinding.ActivityMainBindingImpl;
import com.solbeza.tim.databinding.ActivityNewFriendBindingImpl;
import com.solbeza.tim.databinding.ActivityOfficialAccountsBindingImpl;
import com.solbeza.tim.databinding.ActivitySerchBindingImpl;
import com.solbeza.tim.databinding.ActivitySerchFriendLayoutBindingImpl;
import com.solbeza.tim.databinding.ActivityShareFriendBindingImpl;
import com.solbeza.tim.databinding.ActivityUserInfoBindingImpl;
import com.solbeza.tim.databinding.FragmentChatBindingImpl;
import com.solbeza.tim.databinding.FragmentClassRoomOffiBindingImpl;
import com.solbeza.tim.databinding.FragmentMessageBindingImpl;
import com.solbeza.tim.databinding.FragmentOfficialAccountsBindingImpl;
import com.solbeza.tim.databinding.FragmentSchoolMateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method answers with null, 0 or a null name for layouts and IDs it does not know, which
 * marks them as not belonging to this module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers run from 1 to 19 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and the > 0 checks below treat that as an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYCLASSROOMOFFICIAL = 2;

  private static final int LAYOUT_ACTIVITYCOURSEFILES = 3;

  private static final int LAYOUT_ACTIVITYFRIENDPROFILE = 4;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 5;

  private static final int LAYOUT_ACTIVITYGROUPLIST = 6;

  private static final int LAYOUT_ACTIVITYGROUPPERSON = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYNEWFRIEND = 9;

  private static final int LAYOUT_ACTIVITYOFFICIALACCOUNTS = 10;

  private static final int LAYOUT_ACTIVITYSERCH = 11;

  private static final int LAYOUT_ACTIVITYSERCHFRIENDLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYSHAREFRIEND = 13;

  private static final int LAYOUT_ACTIVITYUSERINFO = 14;

  private static final int LAYOUT_FRAGMENTCHAT = 15;

  private static final int LAYOUT_FRAGMENTCLASSROOMOFFI = 16;

  private static final int LAYOUT_FRAGMENTMESSAGE = 17;

  private static final int LAYOUT_FRAGMENTOFFICIALACCOUNTS = 18;

  private static final int LAYOUT_FRAGMENTSCHOOLMATE = 19;

  /**
   * Maps an R.layout resource ID to one of the private numbers above and is sized for its 19
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put pairs a layout resource with its private number. Adding a layout needs an entry
    // here, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or the layout
    // will resolve to no binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_room_official, LAYOUT_ACTIVITYCLASSROOMOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_files, LAYOUT_ACTIVITYCOURSEFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_profile, LAYOUT_ACTIVITYFRIENDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_list, LAYOUT_ACTIVITYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_person, LAYOUT_ACTIVITYGROUPPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_friend, LAYOUT_ACTIVITYNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_accounts, LAYOUT_ACTIVITYOFFICIALACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_serch, LAYOUT_ACTIVITYSERCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_serch_friend_layout, LAYOUT_ACTIVITYSERCHFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_friend, LAYOUT_ACTIVITYSHAREFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_room_offi, LAYOUT_FRAGMENTCLASSROOMOFFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_official_accounts, LAYOUT_FRAGMENTOFFICIALACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_mate, LAYOUT_FRAGMENTSCHOOLMATE);
  }

  /**
   * Builds the binding for a single inflated root view. For example, R.layout.activity_main looks
   * up to 8, the view's tag must be "layout/activity_main_0", and an ActivityMainBindingImpl is
   * returned. A tag such as "layout/activity_main_1" throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID missing from the table comes back as 0, which skips the whole block and ends in
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what ties the view to a layout: each case accepts exactly one string for its
      // layout.
      final Object tag = view.getTag();
      // A view without a tag is rejected before any case is chosen, with a RuntimeException rather
      // than null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: an exact, case-sensitive equals against
      // "layout/<name>_0". A match constructs that layout's binding, and any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // Calling equals on the literal lets tags that are not Strings be compared without a
          // cast; such tags simply fail to match.
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSROOMOFFICIAL: {
          if ("layout/activity_class_room_official_0".equals(tag)) {
            return new ActivityClassRoomOfficialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_room_official is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEFILES: {
          if ("layout/activity_course_files_0".equals(tag)) {
            return new ActivityCourseFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDPROFILE: {
          if ("layout/activity_friend_profile_0".equals(tag)) {
            return new ActivityFriendProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFO: {
          if ("layout/activity_group_info_0".equals(tag)) {
            return new ActivityGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPLIST: {
          if ("layout/activity_group_list_0".equals(tag)) {
            return new ActivityGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPPERSON: {
          if ("layout/activity_group_person_0".equals(tag)) {
            return new ActivityGroupPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWFRIEND: {
          if ("layout/activity_new_friend_0".equals(tag)) {
            return new ActivityNewFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALACCOUNTS: {
          if ("layout/activity_official_accounts_0".equals(tag)) {
            return new ActivityOfficialAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERCH: {
          if ("layout/activity_serch_0".equals(tag)) {
            return new ActivitySerchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_serch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERCHFRIENDLAYOUT: {
          if ("layout/activity_serch_friend_layout_0".equals(tag)) {
            return new ActivitySerchFriendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_serch_friend_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREFRIEND: {
          if ("layout/activity_share_friend_0".equals(tag)) {
            return new ActivityShareFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOMOFFI: {
          if ("layout/fragment_class_room_offi_0".equals(tag)) {
            return new FragmentClassRoomOffiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_room_offi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICIALACCOUNTS: {
          if ("layout/fragment_official_accounts_0".equals(tag)) {
            return new FragmentOfficialAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_official_accounts is invalid. Received: " + tag);
        }
        // This is the last case, number 19. The switch needs no default because the lookup yields
        // only 1 to 19 or 0, and 0 never reaches the switch.
        case  LAYOUT_FRAGMENTSCHOOLMATE: {
          if ("layout/fragment_school_mate_0".equals(tag)) {
            return new FragmentSchoolMateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_school_mate is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the lookup table, since every case either returns or throws.
    return null;
  }

  /**
   * This variant handles a binding built from several root views. It returns null for a null or
   * empty array and for unknown layouts. For a known layout it only requires views[0] to carry a
   * tag, throwing if it has none, and then also returns null because no case constructs a binding
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout ID. For example,
   * "layout/fragment_chat_0" gives R.layout.fragment_chat, while a null or unmatched tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, so its map is built only when a tag
    // is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable ID from BR into its name, so 1 becomes "clickListener". IDs
   * without an entry give null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of modules this one depends on: the androidx base-adapters module and the
   * com.chad.library package. Their layouts appear in none of this class's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from BR ID to name. Keeping it in its own class means it is filled on first
   * use by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys and names must stay in step with the constants in BR: _all is 0 and clickListener is
      // 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
    }
  }

  /**
   * Holds the table from tag to layout ID used by getLayoutId, the inverse of the tags checked in
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each tag string here must equal the one its getDataBinder case accepts, or getLayoutId and
      // getDataBinder will disagree about the layout.
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_class_room_official_0", R.layout.activity_class_room_official);
      sKeys.put("layout/activity_course_files_0", R.layout.activity_course_files);
      sKeys.put("layout/activity_friend_profile_0", R.layout.activity_friend_profile);
      sKeys.put("layout/activity_group_info_0", R.layout.activity_group_info);
      sKeys.put("layout/activity_group_list_0", R.layout.activity_group_list);
      sKeys.put("layout/activity_group_person_0", R.layout.activity_group_person);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_friend_0", R.layout.activity_new_friend);
      sKeys.put("layout/activity_official_accounts_0", R.layout.activity_official_accounts);
      sKeys.put("layout/activity_serch_0", R.layout.activity_serch);
      sKeys.put("layout/activity_serch_friend_layout_0", R.layout.activity_serch_friend_layout);
      sKeys.put("layout/activity_share_friend_0", R.layout.activity_share_friend);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_class_room_offi_0", R.layout.fragment_class_room_offi);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_official_accounts_0", R.layout.fragment_official_accounts);
      sKeys.put("layout/fragment_school_mate_0", R.layout.fragment_school_mate);
    }
  }
}
