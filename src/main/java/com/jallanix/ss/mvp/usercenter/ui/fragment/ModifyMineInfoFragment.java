/*
 * A screen for viewing and editing the signed-in user's profile: avatar, nickname, gender,
 * birthday, region and a comma-separated label list shown as removable chips. initData reads the
 * account, then asks the network for the user's classrooms; the settings list is only built in
 * that callback, from account data plus the first classroom number. Tapping a row records its type
 * in modifyType, opens a picker or dialog, stores the pending value in a modify* field and calls
 * the presenter. modifyUserInfoSuccess then copies that pending value into the row whose position
 * equals modifyType, and modifyUserInfoFailed clears the pending values.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.flexbox.FlexboxLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.solbeza.tim.ui.activity.ClassRoomOfficialActivity;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.UserManageClassRoomBean;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDCameraUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.UriUtils;
import com.jallanix.common.widget.UserManageClassRoomPop;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.home.ui.adapter.MineFragmentAdapter;
import com.jallanix.ss.mvp.home.ui.fragment.HomeMineFragment;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.ProvinceBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.util.AddressUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * 修改个人信息
 */
@Route(path = "/app/fragment/user_center/action_modify_info")
public class ModifyMineInfoFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.rv_setting)
    RecyclerView mRecyclerView;
    /**
     * Filled by ARouter.getInstance().inject in setupFragmentComponent; initData and every edit
     * path dereference it, so it must be set before initData runs.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * One row per editable field, added by packageData in type order 0 to 8, so a row's position
     * equals its type and code can index it with itemBeans.get(type).
     */
    private List<HomeMineFragment.MineItemBean> itemBeans = new ArrayList<>();
    private MineFragmentAdapter mListAdapter;
    private NDCameraUtils ndCameraUtils;
    private String uid;
    private String token;
    /**
     * Pending values of the edit in progress. Each is set just before its presenter call, read
     * back by modifyUserInfoSuccess, and reset to null by modifyUserInfoFailed.
     */
    private String modifyNickName = null;
    private String modifyBirthDay = null;
    private String modifyDistrict = null;
    /**
     * Current labels as one comma-joined string. It is edited before the request is sent and
     * restored from the account signature on failure.
     */
    private String modifyLabel = null;
    /**
     * Server gender code of the pending edit: 0 none, 1 male, 2 female, -1 when no edit is
     * pending.
     */
    private int modifyGender = -1;
    /**
     * Type of the row last tapped, 0 to 8, or -1 after a failure; it selects which row
     * modifyUserInfoSuccess updates.
     */
    private int modifyType = -1;
    private FlexboxLayout selectedFlexLayout;
    /**
     * Label editor inflated once by initFooterView and attached below the list by initList.
     */
    private View footerView;


    /**
     * Classrooms the user manages; stays empty unless the classroom request returns a non-empty
     * list.
     */
    private List<UserManageClassRoomBean.ListBean> classRooms = new ArrayList<>();

    /**
     * Handles the avatar flow in steps. A camera result is passed on for cropping, a crop result
     * is uploaded, and an album result is handed to handlerImage. Results other than RESULT_OK are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //ActivityResult 接收回调
        if (resultCode == Activity.RESULT_OK) {
            //拍照返回
            if (requestCode == NDCameraUtils.CAMERA_CODE) {
                Uri imageUri = ndCameraUtils.imageUri;
                //剪裁
                ndCameraUtils.startPhotoZoom(imageUri);

            } else if (requestCode == NDCameraUtils.CROP_PICTURE) {
                //剪裁返回
                Uri cropUri = ndCameraUtils.cropImageUri;
                //上传
                uploadImage(cropUri);
            } else if (requestCode == NDCameraUtils.PICTURE_CODE) {
                //选择照片返回
                ndCameraUtils.handlerImage(data);
            }

        }
    }

    /**
     * Builds the Dagger component, which supplies mPresenter. The ARouter inject after it fills
     * accountService.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);



    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modify_mine_info, container, false);
    }

    /**
     * Order matters here. The footer must exist before initList attaches it, and uid and token
     * must be read before any request. The list itself appears only after getUserClassRoom's
     * callback fires.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFooterView();
        uid = accountService.getUserInfo().getUid();
        token = accountService.getToken();
        ndCameraUtils = new NDCameraUtils(this);
        initTopBarLayout();


        getUserClassRoom();


    }

    /**
     * With an empty uid this returns at once; no callback runs and the settings list is never
     * built.
     */
    private void getUserClassRoom() {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        CommonNetWork commonNetWork = new CommonNetWork(mContext);

        commonNetWork.getUserManageClassRoomList(uid);
        // Each outcome builds the list once. A real number is passed when at least one classroom
        // exists. The placeholder text is passed when the list is empty or the request fails, and
        // packageData checks for that exact string to hide the classroom row's arrow.
        commonNetWork.setCallback(new TencentImInterface() {
            @Override
            public void getUserManageClassRoomListSuccess(UserManageClassRoomBean userManageClassRoomBean) {
                // A null bean builds nothing, so the list stays empty.
                if (userManageClassRoomBean != null){
                    if (userManageClassRoomBean.getTotal() > 0 && userManageClassRoomBean.getList().size() > 0){

                        // Only the first classroom's number is shown on the row, but the whole
                        // list is kept for showClassroomNums.
                        classRooms = userManageClassRoomBean.getList();
                        initList(classRooms.get(0).getNumber());
                    }else {
                        initList("暂无教室号");
                    }
                }
            }

            @Override
            public void getUserManageClassRoomListFailed() {

                initList("暂无教室号");

            }
        });

    }

    @Override
    public void showLoading() {
        // Loading tip shown by the presenter while an edit request is in flight.
        Tip.showLoadingTip(mContext, "正在修改");
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }


    /**
     * Returns true so the back press counts as handled after the page controller has navigated
     * back.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }


    /**
     * Opens this screen through the page controller under its route path, with no arguments.
     */
    public static void start() {
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_modify_info", new Bundle());
    }

    private void initTopBarLayout() {
        // 标题
        topBarLayout.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModifyMineInfoFragment.this.onBackClick();
                    }
                });
        topBarLayout.setTitle("个人信息");
    }

    /**
     * Inflates the label footer only on the first call and seeds modifyLabel from the account
     * signature. The RecyclerView's parent is passed only for layout params, so the view is not
     * attached here.
     */
    private View initFooterView() {
        if (footerView == null) {
            modifyLabel = accountService.getUserInfo().getSignature();

            footerView = LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_modify_mine_label, (ViewGroup) mRecyclerView.getParent(), false);
            selectedFlexLayout = footerView.findViewById(R.id.selected_flex_layout);
            initLabelData();
        }
        return footerView;
    }

    /**
     * Rebuilds every chip from modifyLabel. Clearing first keeps chips from doubling when this
     * runs again after a label change; an empty string leaves no chips.
     */
    private void initLabelData() {
        selectedFlexLayout.removeAllViews();
        if (!TextUtils.isEmpty(modifyLabel)) {
            // The index i given to each chip is its place in this split, and the remove handler
            // uses it to drop the right entry.
            String[] split = modifyLabel.split(",");
            for (int i = 0; i < split.length; i++) {
                View view = createFlexItemView(mContext, split[i], i);
                CommonBackground.Builder builder = new CommonBackground.Builder()
                        .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(4)
                                .solid("#FFF6E8")
                                .build());
                view.setBackground(builder.build());
                view.setLayoutParams(createDefaultLayoutParams());
                selectedFlexLayout.addView(view);
            }
        }
    }

    /**
     * Each chip's remove button captures its index, so the chips must be rebuilt whenever
     * modifyLabel changes, or later removals would target the wrong entry.
     */
    public View createFlexItemView(Context context, String text, int index) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_modify_mine_label_item, null, false);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_remove = inflate.findViewById(R.id.tv_remove);

        tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejoins every entry except the captured index, then trims the trailing comma.
                // For example, "a,b,c" with index 1 becomes "a,c", and removing the only label
                // gives "".
                String old = modifyLabel;
                String[] split = old.split(",");
                String label = "";
                for (int i = 0; i < split.length; i++) {
                    if (i != index) {
                        label += split[i];
                        label += ",";
                    }
                }
                if (!TextUtils.isEmpty(label)) {
                    label = label.substring(0, label.length() - 1);
                }
                modifyLabel = label;
                // Type 8 makes modifyUserInfoSuccess redraw the chips instead of updating a row
                // subtitle.
                modifyType = 8;
                mPresenter.modifyLabel(uid, token, modifyLabel);
            }
        });

        tv_content.setText(text);
        return inflate;

    }

    /**
     * Chips wrap content with 8dp top and right margins, so neighbours and wrapped lines stay
     * apart.
     */
    public ViewGroup.LayoutParams createDefaultLayoutParams() {
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, SizeUtils.dp2px(8), SizeUtils.dp2px(8), 0);
        return layoutParams;
    }

    /**
     * Builds the rows from packageData, then wires the adapter, the click handling, the row
     * spacing and the footer.
     */
    @SuppressLint("WrongConstant")
    private void initList(String number) {
        packageData(number);
        mListAdapter = new MineFragmentAdapter(R.layout.fragment_home_mineitem, itemBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mListAdapter.bindToRecyclerView(mRecyclerView);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeMineFragment.MineItemBean mineItemBean = itemBeans.get(position);
                // The row's type is stored before the switch so the success callback knows which
                // row to update.
                modifyType = mineItemBean.getType();
                switch (modifyType) {
                    case 0:
                        // 修改头像
                        modifyAvatar();
                        break;
                    case 1:

                        // When the account has any not_edit entries the nickname tap is ignored;
                        // packageData hides the arrow in the same case.
                        if (accountService.getUserInfo() != null && accountService.getUserInfo().getNot_edit() != null
                                && accountService.getUserInfo().getNot_edit().size() > 0)
                            return;
                        // 修改姓名
                        modifyNickName();

                        break;
                    case 2:
                        // 二维码
                        modifyCode();
                        break;
                    // Type 3 is the phone number row; it is display only.
                    case 3:
                        break;
                    case 4:
                        // 教室号
                        showClassroomNums();
                        break;
                    case 5:
                        // 修改性别
                        modifyGender();
                        break;
                    case 6:
                        // 修改生日
                        modifyBirthday();

                        break;
                    case 7:
                        // 修改地址
                        modifyArea();
                        break;
                    case 8:
                        // 修改标签
                        modifyLabel();
                        break;
                }
            }
        });

        // The classroom row (position 4) gets a 10dp gap below it to separate groups; every other
        // row gets a 1dp divider.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 4) {
                    outRect.bottom = QMUIDisplayHelper.dp2px(parent.getContext(), 10);
                } else {
                    outRect.bottom = QMUIDisplayHelper.dp2px(parent.getContext(), 1);
                }
            }
        });
        mListAdapter.setFooterView(footerView);

    }


    /**
     * One classroom opens its room directly. Several open a picker whose choice opens that room.
     * With none, nothing happens.
     */
    private void showClassroomNums() {
        if (classRooms.size() == 1) {
            ClassRoomOfficialActivity.startActivity(false, true, 1, "classroom_no_" + classRooms.get(0).getClassroom_no_id());

        } else if (classRooms.size() > 1) {
            UserManageClassRoomPop pop = new UserManageClassRoomPop(getActivity());
            pop.setRecyclerView(classRooms);
            pop.setCallBack(new UserManageClassRoomPop.PopItemClickCallBack() {
                @Override
                public void itemClick(String classRoomNo) {
                    ClassRoomOfficialActivity.startActivity(false, true, 1, "classroom_no_" + classRoomNo);


                }
            });
        }

    }


    private void modifyCode() {
        MineCodeFragment.start();
    }


    /**
     * Sheet position 0 opens the camera and any other position opens the album; the results come
     * back through onActivityResult.
     */
    private void modifyAvatar() {
        new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                .addItem("相机")
                .addItem("相册")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        if (position == 0) {
                            ndCameraUtils.openCamera();
                        } else {
                            ndCameraUtils.openAlbum();
                        }
                    }
                })
                .build()
                .show();

    }

    /**
     * Shows a text dialog for the new nickname. Validation happens in the confirm action, and only
     * input that passes is sent to the presenter.
     */
    private void modifyNickName() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle(R.string.home_mine_modify_name)
                .setPlaceholder(R.string.home_mine_modify_input_name_text)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(R.string.home_mine_modify_cancle, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(R.string.home_mine_modify_confirm, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Length is weighted by getLength, so CJK characters count double against
                        // the limits.
                        String nickName = builder.getEditText().getText().toString();
                        int length = getLength(nickName);
                        Timber.i("sssss------" + length);
                        try {
                            // Accepted weighted lengths are 4 to 16. For example, two CJK
                            // characters weigh 4 and pass, while "abc" weighs 3 and is rejected
                            // with a tip before the dialog closes. Empty input keeps the dialog
                            // open and shows a toast instead.
                            if (!TextUtils.isEmpty(nickName) && length > 0) {
                                // 修改nickName
                                if (length > 16|| length <4) {
                                    String message = getString(R.string.home_scene_toast_course_nickname_too_long);
                                    Tip.showFailureTip(mContext, message);
                                    dialog.dismiss();

                                    return;
                                }
                                // A nickname that starts with a digit is rejected with the same
                                // tip; the one-character pattern matches only when that character
                                // is 0 to 9.
                                String firstChar = nickName.substring(0, 1);
                                Pattern pattern = Pattern.compile("[0-9]*");
                                Matcher isNum = pattern.matcher(firstChar);
                                if (isNum.matches()) {
                                    String message = getString(R.string.home_scene_toast_course_nickname_too_long);
                                    Tip.showFailureTip(mContext, message);
                                    dialog.dismiss();
                                }else {
                                    // The name is stored before the request so the success
                                    // callback can show it on row 1.
                                    modifyNickName = nickName;
                                    mPresenter.modifyNickName(uid, token, modifyNickName);
                                    dialog.dismiss();
                                }

                            } else {
                                Toast.makeText(getActivity(), R.string.home_mine_modify_input_your_name_text, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }


    //根据字符串返回长度
    public static int getLength(String value) {
        // Counts each character in the range U+4E00 to U+9FA5 as 2 and every other UTF-16 unit as
        // 1, so "ab张" gives 4 and an emoji made of a surrogate pair gives 2. A null value throws.
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        for (int i = 0; i < value.length(); i++) {
            /* 获取一个字符 */
            String temp = value.substring(i, i + 1);
            /* 判断是否为中文字符 */
            if (temp.matches(chinese)) {
                /* 中文字符长度为2 */
                valueLength += 2;
            } else {
                /* 其他字符长度为1 */
                valueLength += 1;
            }
        }
        //进位取整
        return (int) Math.ceil(valueLength);
    }


    /**
     * Shows a single-choice gender dialog. Display order is male, female, none, while the server
     * codes are 1, 2 and 0.
     */
    private void modifyGender() {
        String[] items = new String[3];
        items[0] = getString(R.string.home_mine_modify_boy);
        items[1] = getString(R.string.home_mine_modify_girl);
        items[2] = getString(R.string.home_mine_modify_no_gender);
        // Preselects the option whose text equals row 5's current subtitle, and falls back to
        // "none" when nothing matches.
        int checkedIndex = 2;
        String gender = itemBeans.get(5).getSubTitle();

        for (int i = 0; i < items.length; i++) {
            if (TextUtils.equals(items[i], gender)) {
                checkedIndex = i;
            }
        }
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(checkedIndex)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps the display index to the server code, for example index 1 (female)
                        // sends "2". getGenderString maps the code back for the row.
                        if (which == 0) {
                            modifyGender = 1;
                        } else if (which == 1) {
                            modifyGender = 2;
                        } else if (which == 2) {
                            modifyGender = 0;
                        }
                        mPresenter.modifyGender(uid, token, modifyGender + "");
                        dialog.dismiss();
                    }
                });
        builder.create(R.style.QMUI_Dialog).show();
    }

    /**
     * Opens a date picker limited to the past 100 years up to now. The starting date comes from a
     * pending birthday if there is one, then from the stored birthdate, then today.
     */
    private void modifyBirthday() {
        final SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar endCal = Calendar.getInstance(Locale.getDefault());
        Calendar startCal = Calendar.getInstance(Locale.getDefault());
        // Only the year is shifted, so the range runs from the same day 100 years ago up to the
        // present moment.
        startCal.set(Calendar.YEAR, endCal.get(Calendar.YEAR) - 100);
        Calendar selectedDate = Calendar.getInstance(Locale.getDefault());
        if (!TextUtils.isEmpty(modifyBirthDay)) {
            selectedDate.setTime(TimeUtils.string2Date(modifyBirthDay, sf));
        } else {
            if (!TextUtils.isEmpty(accountService.getUserInfo().getBirthdate()))
                selectedDate.setTime(TimeUtils.string2Date(accountService.getUserInfo().getBirthdate(), sf));
        }
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                long nowDate = TimeUtils.getNowDate().getTime();
                long selectDate = date.getTime();
                // A date equal to or later than now is rejected with a toast and nothing is sent.
                if (nowDate <= selectDate) {
                    Toast.makeText(getActivity(), R.string.home_mine_modify_birthday_lessthan_now, Toast.LENGTH_SHORT).show();
                } else {
                    // Stored as yyyy-MM-dd, the same format used for parsing above, so reopening
                    // the picker starts at the pending date.
                    modifyBirthDay = TimeUtils.date2String(date, sf);
                    mPresenter.modifyBirthDay(uid, token, modifyBirthDay);
                }
            }
        });
        timePickerBuilder.setDate(selectedDate)
                .setRangDate(startCal, endCal)
                .build()
                .show();
    }

    /**
     * Loads the region tree, preselects the user's current province, city and county by name, and
     * sends the chosen region as a dash-separated id code.
     */
    private void modifyArea() {
        AddressUtil.getAddressList(mContext, new AddressUtil.OnGetAddressCallback() {
            @Override
            public void onGetAddressSuccess(List<ProvinceBean> provinceList) {
                // Each name stays empty when its part of the district is missing, so no entry
                // matches and that level starts at index 0.
                String province = new String();
                if (accountService.getUserInfo().getDistrict() != null && accountService.getUserInfo().getDistrict().getProvince() != null){
                    province = accountService.getUserInfo().getDistrict().getProvince().getName();
                }
                String city = new String();
                if (accountService.getUserInfo().getDistrict() != null && accountService.getUserInfo().getDistrict().getCity() != null){
                    city = accountService.getUserInfo().getDistrict().getCity().getName();
                }
                String county = new String();
                if (accountService.getUserInfo().getDistrict() != null && accountService.getUserInfo().getDistrict().getCounty() != null){
                    county = accountService.getUserInfo().getDistrict().getCounty().getName();
                }
                int provinceIndex = 0;
                int cityIndex = 0;
                int countyIndex = 0;
                // The picker needs lists in parallel with provinceList: cities holds each
                // province's city list, and countys holds each city's area list, in the same
                // order.
                List<List<List<ProvinceBean.CityBean.AreaBean>>> countys = new ArrayList<>();

                List<List<ProvinceBean.CityBean>> cities = new ArrayList<>();
                for (int position = 0; position < provinceList.size(); position++) {
                    ProvinceBean provinceBean = provinceList.get(position);
                    if (TextUtils.equals(provinceBean.getName(), province)){
                        provinceIndex = position;
                    }
                    List<List<ProvinceBean.CityBean.AreaBean>> temp = new ArrayList<>();
                    cities.add(provinceBean.getCities());
                    // Cities are matched by name in every province, so cityIndex and countyIndex
                    // come from the last province holding a city with that name.
                    for (int i = 0; i < provinceBean.getCities().size(); i++) {
                        ProvinceBean.CityBean cityBean = provinceBean.getCities().get(i);
                        if (TextUtils.equals(cityBean.getName(), city)){
                            cityIndex = i;
                            for (int j = 0; j < cityBean.getAreas().size(); j++) {
                                ProvinceBean.CityBean.AreaBean areaBean = cityBean.getAreas().get(j);
                                if (TextUtils.equals(areaBean.getName(), county)){
                                    countyIndex = j;
                                }
                            }
                        }
                        temp.add(cityBean.getAreas());
                    }
                    countys.add(temp);
                }
                OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        ProvinceBean provance = provinceList.get(options1);
                        ProvinceBean.CityBean cityBean = provance.getCities().get(options2);
                        ProvinceBean.CityBean.AreaBean areaBean = cityBean.getAreas().get(options3);
                        // The readable name joins province, city and area with no separator and is
                        // kept for row 7; only the id code goes to the server.
                        modifyDistrict = provance.getName() + cityBean.getName() + areaBean.getName();
                        String districtCode = "";
                        // With an empty city id only the province is sent, for example "0-11".
                        // Otherwise all three ids are sent, for example "0-11-1101-110101".
                        if(cityBean.getId().isEmpty()){
                            districtCode = "0-"+provance.getId();
                        }else{
                            districtCode = "0-"+provance.getId()+"-"+cityBean.getId()+"-"+areaBean.getId();
                        }
                        mPresenter.modifyDistrict(uid, token, districtCode);
                    }
                })
                        .setSelectOptions(provinceIndex, cityIndex, countyIndex)
                        .build();
                pickerView.setPicker(provinceList, cities, countys);
                pickerView.show();
            }
        });
    }

    /**
     * Appends one label of at most 16 characters. Empty input or longer input keeps the dialog
     * open with a toast.
     */
    public void modifyLabel() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle(R.string.home_mine_modify_label_add)
                .setPlaceholder(R.string.home_mine_modify_label_add_tip)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(R.string.home_mine_modify_cancle, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(R.string.home_mine_modify_confirm, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence label = builder.getEditText().getText();
                        if (label != null && label.length() > 0) {
                            if (label.length() <= 16) {
                                // The first label has no leading comma. A comma typed inside a
                                // label becomes a separator when the string is split later.
                                if (TextUtils.isEmpty(modifyLabel)) {
                                    modifyLabel = label.toString();
                                } else {
                                    modifyLabel = modifyLabel + "," + label.toString();
                                }
                                mPresenter.modifyLabel(uid, token, modifyLabel);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(getActivity(), R.string.home_mine_modify_input_label_long, Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), R.string.home_mine_modify_input_your_label, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    /**
     * Sends the cropped image as a multipart "avatar" part typed image/jpeg; a null URI sends
     * nothing.
     */
    private void uploadImage(Uri imageUri) {
        if (imageUri == null) {
            return;
        }
        File file = UriUtils.uri2File(imageUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        mPresenter.modifyUserAvatar(uid, token, multipartBody);

    }

    /**
     * Applies the pending value to the row at index modifyType, which works because position
     * equals type. Type 8 rebuilds the chips instead. Any other type, including -1, only posts the
     * event.
     */
    @Override
    public void modifyUserInfoSuccess() {
        switch (modifyType) {
            case 1:
                itemBeans.get(modifyType).setSubTitle(modifyNickName);
                mListAdapter.notifyDataSetChanged();
                break;
            case 6:
                itemBeans.get(modifyType).setSubTitle(modifyBirthDay);
                mListAdapter.notifyDataSetChanged();
                break;
            case 7:
                itemBeans.get(modifyType).setSubTitle(modifyDistrict);
                mListAdapter.notifyDataSetChanged();
                break;
            case 8:
                initLabelData();
                break;
            case 5:
                // Converts the pending gender code back to display text, for example code 2 shows
                // the female string.
                String genderString = getGenderString(modifyGender);
                itemBeans.get(modifyType).setSubTitle(genderString);
                mListAdapter.notifyDataSetChanged();
                break;
        }
        // Announces the change with the "app/user_info_modified" event so other screens can reload
        // the profile.
        EventMessage<? > message = new EventMessage("app/user_info_modified", null);
        EventBusManager.getInstance().post(message);
    }

    /**
     * Both branches drop every pending value and reset modifyType; they differ only in whether the
     * tip shows the server's errmsg or a generic failure text.
     */
    @Override
    public void modifyUserInfoFailed(BaseResponse response) {
        if (response != null) {
            modifyNickName = null;
            modifyBirthDay = null;
            modifyDistrict = null;
            // The labels are restored from the account signature, undoing the local add or remove
            // that was made before the request.
            modifyLabel = accountService.getUserInfo().getSignature();
            modifyType = -1;
            modifyGender = -1;
            Tip.showFailureTip(mContext, response.getErrmsg());
        } else {
            modifyNickName = null;
            modifyBirthDay = null;
            modifyDistrict = null;
            modifyLabel = accountService.getUserInfo().getSignature();
            modifyType = -1;
            modifyGender = -1;
            Tip.showFailureTip(mContext, getString(R.string.home_mine_modify_failed));
        }

    }

    /**
     * Redraws the list and posts the same profile-changed event as the other edits; row 0's stored
     * URL is not changed here.
     */
    @Override
    public void modifyUserAvatarSuccess() {
        mListAdapter.notifyDataSetChanged();
        EventMessage<? > message = new EventMessage("app/user_info_modified", null);
        EventBusManager.getInstance().post(message);
    }

    @Override
    public void modifyUserAvatarFailed() {

    }

    /**
     * Code 0 gives "none" and 1 gives "male"; every other value, 2 included, gives "female".
     */
    private String getGenderString(int gender) {
        if (gender == 0) {
            return getString(R.string.home_mine_modify_no_gender);
        } else if (gender == 1) {
            return getString(R.string.home_mine_modify_boy);
        } else {
            return getString(R.string.home_mine_modify_girl);
        }

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Appends nine rows to itemBeans. The titles array and strs share the same index, and that
     * index becomes each row's type, which the click handler and the success callback rely on.
     */
    private void packageData(String number) {
        int[] titles = {R.string.home_mine_modify_avatar, R.string.home_mine_modify_nickname,
                R.string.home_mine_modify_code, R.string.home_mine_item_account, R.string.home_mine_modify_class_room_string,
                R.string.home_mine_modify_gender, R.string.home_mine_modify_birthday, R.string.home_mine_modify_area,
                R.string.home_mine_modify_label};
        String iconUrl = accountService.getAvatarUrl();
        Timber.i("avatar:" + iconUrl);
        String nickName = accountService.getUserInfo().getNickname();
        String phonenum = accountService.getUserInfo().getPhone();
        String gender = getGenderString(accountService.getUserInfo().getSex());
        String birthday = getString(R.string.home_mine_modify_no_birthday);

        // District is built by joining the province, city and county names, for example "A", "B"
        // and "C" give "ABC". A null district throws inside the try, and the catch leaves it empty
        // so the "no area" text is used.
        String district = new String();

        try {
            if (!TextUtils.isEmpty(accountService.getUserInfo().getBirthdate())) {
                birthday = accountService.getUserInfo().getBirthdate();
            }
            if (accountService.getUserInfo().getDistrict().getProvince() != null){
                district += accountService.getUserInfo().getDistrict().getProvince().getName();
            }
            if (accountService.getUserInfo().getDistrict().getCity() != null){
                district += accountService.getUserInfo().getDistrict().getCity().getName();
            }
            if (accountService.getUserInfo().getDistrict().getCounty() != null){
                district += accountService.getUserInfo().getDistrict().getCounty().getName();
            }
        }catch (NullPointerException e){

        }
        if (TextUtils.isEmpty(district)) {
            district = getString(R.string.home_mine_modify_no_area);
        }
        String label = "";
        int rightIconResId = R.drawable.icon_ewm;
        // Row 0 holds the avatar URL, row 2 a drawable id as text, row 4 the classroom number, and
        // row 8 an empty subtitle.
        String[] strs = {iconUrl, nickName,rightIconResId+"", phonenum, number, gender, birthday, district, label};
        for (int i = 0; i < titles.length; i++) {
            int titleResId = titles[i];
            HomeMineFragment.MineItemBean bean = new HomeMineFragment.MineItemBean();
            bean.setTitle(titleResId);
            bean.setType(i);

            // The avatar and QR rows show an icon instead of text. The label row shows neither,
            // because its content lives in the footer chips.
            if (i == 0) {
                bean.setSubIconUrl(strs[i]);
                bean.setShowSubIcon(true);
                bean.setShowSubTitle(false);
            } else if (i == 2) {
                bean.setSubIcon(R.drawable.icon_ewm);
                bean.setShowSubIcon(true);
                bean.setShowSubTitle(false);
            } else if (i == 8) {
                bean.setShowSubIcon(false);
                bean.setShowSubTitle(false);
            } else {
                bean.setShowSubIcon(false);
                bean.setShowSubTitle(true);
            }

            bean.setSubTitle(strs[i]);
            bean.setShowIcon(false);
            // Arrows mark tappable rows. The phone row never gets one, the nickname row loses it
            // when not_edit has entries, and the classroom row loses it when the placeholder text
            // was passed.
            if (i == 3) {
                bean.setShowArrow(false);
            } else if (i == 1) {
                if (accountService.getUserInfo() != null
                        && accountService.getUserInfo().getNot_edit() != null
                        && accountService.getUserInfo().getNot_edit().size() > 0) {
                    bean.setShowArrow(false);
                } else {
                    bean.setShowArrow(true);
                }
            } else if (i == 4) {

                if (number.equals("暂无教室号")){
                    bean.setShowArrow(false);

                }else {
                    bean.setShowArrow(true);
                }

            } else {
                bean.setShowArrow(true);
            }

            itemBeans.add(bean);
        }
    }

}
