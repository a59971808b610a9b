/*
 * Shared string constants that label messages. Each value starts with "app/", so a sender and a
 * receiver that use the same constant agree on the exact text.
 */
package com.jallanix.ss.eventbus;

public interface EventBusTags {

    String TAG_MSG_DATA_CHAT = "app/msg_data_chat";
    String TAG_MSG_DATA_CHAT_RECEIPT = "app/msg_data_chat_receipt";
    String TAG_MSG_DATA_ONLINE = "app/msg_data_online";
    String TAG_MSG_DATA_OUTLINE = "app/msg_data_outline";

    String TAG_MSG_DATA_FOREGROUND = "app/msg_data_foreground";
    String TAG_MSG_DATA_BACKGROUND = "app/msg_data_background";

    String TAG_MSG_NEW_CREATE_SUCCESS = "app/msg_new_create_success";

    String TAG_MSG_PUBLISH_CIRCLE_SUCCESS = "app/msg_publish_circle_success";

    String TAG_MSG_DATA_COURSEWARE = "app/msg_data_courseware";
    String TAG_MSG_DATA_COURSEWARE_STATUS = "app/msg_data_courseware_status";

    String TAG_MSG_DATA_UNIT_DELETE = "app/msg_data_unit_delete";

    /**
     * The value reads ws_state_force_logout, not forced_logout as the constant name suggests, so
     * code that compares raw strings must use this exact text.
     */
    String TAG_WS_STATE_FORCED_LOGOUT = "app/ws_state_force_logout";

    String TAG_USER_INFO_MODIFIED = "app/user_info_modified";

    String TAG_MSG_KEY_ADD_UNITS = "app/msg_key_add_units";

    String TAG_UNIT_IS_NULL = "app/unit_is_null";

    String TAG_MSG_KEY_NOTE_OPEN = "app/msg_key_note_open";
}
