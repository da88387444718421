/*
 * Shows a paged list of check-in entries for one activity and lets the user filter, like, comment
 * on, share and open them. Filter state comes from three sources: the fragment arguments read in
 * initView, CYDKJoinIn events from EventBus, and the my/all toggle. Each change resets paging and
 * calls loadData, which rebuilds the shared pageFiled query map before each request. Adapter
 * callbacks route each entry to a detail screen, a media viewer, the comment dialog or the share
 * flow. Likes and new comments update the adapter in place instead of reloading. The host must be
 * CYDKJoinInActivity, because most methods cast getActivity() to it.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleCYDKJoinInAdapter;
import com.example.yuwentianxia.adapter.RecycleCYDKJoinInChildAdapter;
import com.example.yuwentianxia.apis.CYDKApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.custemview.PhotoActivity;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.cydk.CYDKJoinInBean;
import com.example.yuwentianxia.data.cydk.JRDKUserAnswerDateListStructure;
import com.example.yuwentianxia.event.CYDKJoinInMessageEventMessage;
import com.example.yuwentianxia.ui.activity.cydk.CYDKJoinInActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKJoinInDetailActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKListenerActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKVideoActivity;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CYDKJoinInMainFragment extends BaseListFragment implements RecycleCYDKJoinInAdapter.MRecycleCYDKJoinInClickListener, RecycleCYDKJoinInChildAdapter.CYDKJoinInChildClickListener, CYDKCommentsDialogFragment.EditCancelListener {

    /**
     * Set from the "activityId" and "activityName" arguments. The id is sent with every list
     * request, and both are passed on to the detail screen and used in share titles.
     */
    public String mActionName;
    public String mActionId;
    Unbinder unbinder;
    @BindView(R.id.tv_my_join_in)
    TextView tvMyJoinIn;


    /**
     * "other" lists every entry and "my" lists only the user's own. loadData turns "my" into the
     * flag=1 query parameter.
     */
    private String mType = "other";
    private RecycleCYDKJoinInAdapter recycleCYDKJoinInAdapter;
    private String mId;
    private String username;
    private int mMonth;
    private int mYear;
    private int mDay;
    /**
     * Commenter name read from shared preferences. It is passed to the adapter, sent as the second
     * argument of saveGood, and shown on comments appended locally.
     */
    private String mCommentName;
    /**
     * Position of the entry whose comment dialog is open. editCancelComplete reads it to add the
     * new comment to that same row.
     */
    private int mCommentPosition;
    private String mCommentPic;
    private CYDKJoinInBean cydkJoinInBean;
    /**
     * When true, requests are filtered to mYear-mMonth-mDay and the host shows the check-in status
     * for that day. It is set only from event messages.
     */
    private boolean isClick = false;

    /**
     * Gates the toggle and most item actions. It is assigned only here, so those gates pass.
     */
    private boolean isLogin = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again for the same instance after its view is destroyed, while
        // unregistering happens only in onDestroy. Without this check EventBus would reject a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both preferences are read before setAdapter because the adapter is built with
        // mCommentName.
        mCommentName=((CYDKJoinInActivity)getActivity()).getAppComponent().getSharedPreferences().getString("name",null);
        mCommentPic=((CYDKJoinInActivity)getActivity()).getAppComponent().getSharedPreferences().getString("picture",null);
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_cydkjoin_in_main, container, false);
        // The returned Unbinder is kept so onDestroyView can clear tvMyJoinIn.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding so that tvMyJoinIn exists when initView attaches its listener.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(CYDKJoinInMessageEventMessage eventMessage) {
        // Only the CYDKJoinIn code is handled. It takes over the grade, date and date-filter flag,
        // restarts from page 0 and scrolls back to the top so the new first page is visible.
        if (eventMessage.getEventCode() == EventBusCode.CYDKJoinIn) {
            mId = eventMessage.getId();
            mYear = eventMessage.getYear();
            mMonth = eventMessage.getMonth();
            mDay = eventMessage.getDay();
            isClick = eventMessage.isFirst();
            currentPage = 0;
            // Both the page counter and the "page" query value are reset, so the request cannot
            // start from a page left over from the previous filter.
            pageFiled.put("page", 0);
            loadData(true);
            recyclerView.smoothScrollToPosition(0);
        }
    }

    private void initView() {
        // The arguments must be present, since getString is called on them directly. getInt
        // returns 0 for a missing year, month or day.
        Bundle bundle = getArguments();
        mId = bundle.getString("id");
        username = bundle.getString("username");
        mYear = bundle.getInt("year");
        mMonth = bundle.getInt("month");
        mDay = bundle.getInt("day");
        mActionId=bundle.getString("activityId");
        mActionName=bundle.getString("activityName");
        tvMyJoinIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to "my" happens only when isLogin is set, and switching back to
                // "other" is always allowed. Each switch reloads page 0 and changes the label to
                // describe the other mode.
                if (mType.equals("other")) {
                    //查看我的记录
                    if (isLogin) {
                        mType = "my";
                        currentPage = 0;
                        pageFiled.put("page", 0);
                        loadData(true);
                        tvMyJoinIn.setText("查看全部记录");
                    }
                } else {
                    mType = "other";
                    currentPage = 0;
                    pageFiled.put("page", 0);
                    loadData(true);
                    tvMyJoinIn.setText("查看我的记录");
                }
            }
        });
    }

    @Override
    public void loadData(boolean isFirstData) {
        // pageFiled keeps its entries between calls. Filters are therefore removed explicitly when
        // not wanted; otherwise a stale flag, grade or date from the previous mode would stay in
        // the query.
        if(mType.equals("my")){
            pageFiled.put("flag", "1");
        }else{
            pageFiled.remove("flag");
        }
        if (mId != null) {
            pageFiled.put("grade", mId);
        } else {
            pageFiled.remove("grade");
        }
        if (isClick) {
            // The date is built without zero padding, so month 5 and day 7 end in "-5-7".
            pageFiled.put("date", mYear + "-" + mMonth + "-" + mDay);
        } else {
            pageFiled.remove("date");
        }
        // Put on every request, even if mActionId is null because the argument was missing.
        pageFiled.put("activityId",mActionId);
        ((CYDKJoinInActivity) getActivity()).getAppComponent().getRetrofit()
                .create(CYDKApiService.class)
                .idiomUserAnswerDate(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<JRDKUserAnswerDateListStructure>(getActivity(),true) {
                    @Override
                    public void onSuccess(JRDKUserAnswerDateListStructure jrdkUserAnswerDateListStructure) {
                        // getActivity() is checked because the response can arrive after the
                        // fragment has detached, and the casts below would then fail.
                        if (jrdkUserAnswerDateListStructure.getSuccess() && getActivity() != null) {
                            // With the date filter on, a flag of 0 shows the not-checked-in text
                            // and any other value shows checked-in. Without the filter the status
                            // text is cleared.
                            if (isClick) {
                                ((CYDKJoinInActivity) getActivity()).setTvIsClockIn(jrdkUserAnswerDateListStructure.getRows().getFlag() == 0 ? "未打卡" : "已打卡");
                            } else {
                                ((CYDKJoinInActivity) getActivity()).setTvIsClockIn("");
                            }
                            // total is set to the number of answers in this response, not a
                            // server-wide count, and is handed to onLoadSuccess along with the
                            // rows.
                            CYDKJoinInMainFragment.this.total=jrdkUserAnswerDateListStructure.getRows().getAnswers().size();
                            onLoadSuccess(jrdkUserAnswerDateListStructure.getRows().getAnswers(), isFirstData,total);
                        }
                    }
                });
    }

    @Override
    public void setAdapter() {
        // The adapter starts empty and is filled through onLoadSuccess. This fragment is passed as
        // both the item listener and the child listener.
        adapter=new RecycleCYDKJoinInAdapter(getActivity(),new ArrayList<CYDKJoinInBean>(),this,this,mCommentName);
        recycleCYDKJoinInAdapter=(RecycleCYDKJoinInAdapter)adapter;
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {

    }

    @Override
    public void onItemClick(Object object, int position) {
        // Opens the detail screen with the entry's id, question name, owner id and grade, plus the
        // current activity id and name.
        if (isLogin) {
            CYDKJoinInBean cydkJoinInBean = (CYDKJoinInBean) object;
            Intent intent = new Intent(getActivity(), CYDKJoinInDetailActivity.class);
            intent.putExtra("id", cydkJoinInBean.getId());
            intent.putExtra("shareTitle",cydkJoinInBean.getQuestionName());
            intent.putExtra("userID",cydkJoinInBean.getUserId());
            intent.putExtra("userGrade",cydkJoinInBean.getGrade());
            intent.putExtra("activityId",mActionId);
            intent.putExtra("activityName",mActionName);
            startActivity(intent);
            setActivityInAnim();
        }
    }

    @Override
    public void onItemGoods(Object object, int position) {
        if (isLogin) {
            CYDKJoinInBean cydkJoinInBean = (CYDKJoinInBean) object;
            // A like is sent only when goodFlag is 0, so an entry already liked does not trigger
            // another request from this screen.
            if (cydkJoinInBean.getGoodFlag() == 0) {
                saveGood(cydkJoinInBean.getId(), mCommentName, position);
            }
        }
    }

    @Override
    public void onItemComments(Object object, int position) {
        if (isLogin) {
            CYDKJoinInBean cydkJoinInBean = (CYDKJoinInBean) object;
            // The position is stored before the dialog opens because editCancelComplete later
            // receives only the text, not the row.
            mCommentPosition = position;
            CYDKCommentsDialogFragment cydkCommentsDialogFragment = new CYDKCommentsDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", cydkJoinInBean.getId());
            // The "fragment" type tells the comment dialog what kind of host opened it, and the
            // child fragment manager ties the dialog to this fragment.
            bundle.putString("type","fragment");
            cydkCommentsDialogFragment.setArguments(bundle);
            cydkCommentsDialogFragment.show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void onItemShare(Object object, int position) {
       final CYDKJoinInBean cydkJoinInBean = (CYDKJoinInBean) object;
        ((CYDKJoinInActivity)getActivity()).showShareDialog(false, getChildFragmentManager(), new StudyDetailShareDialogFragment.StudyDetailShareListener() {
            @Override
            public void studydetailsharelistener(String id, String time) {
                Map<String, Object> map = new HashMap<String, Object>();
                String userId=userSharedPreferences.getString("userId",null);
                // Entries owned by the current user get a short participation title. Other users'
                // entries get a title naming the activity, grade and owner.
                if(cydkJoinInBean.getUserId().equals(userId)){
                    map.put("title","我正在参加"+cydkJoinInBean.getQuestionName());
                }else{
                    map.put("title","我分享了"+mActionName+"中"+cydkJoinInBean.getGrade()+"年级中"+cydkJoinInBean.getUserName()+"的打卡内容，我们都在坚持"+mActionName+"，快来和我们一起参加吧");
                }
                map.put("contentId", cydkJoinInBean.getId());
                map.put("content", TextUtils.isEmpty(cydkJoinInBean.getUserAnswer())?"":cydkJoinInBean.getUserAnswer());
                // If fileType is null, neither resourcePath nor picturePaths is set. Media types
                // send only the first file. Every other type sends all non-empty paths joined by
                // commas.
                if (cydkJoinInBean.getFileType() != null) {
                    switch (cydkJoinInBean.getFileType()) {
                        case "mp4":
                        case "mp3":
                        case "3gp":
                            String   files=cydkJoinInBean.getFiles().get(0);
                            // The media host prefix is stripped so that only the relative path is
                            // sent. A path without the prefix is sent unchanged.
                            map.put("resourcePath", files!=null&&files.contains("https://media.example/")?files.replace("https://media.example/",""):files);
                            break;
                        default:
                            StringBuffer filesPath = new StringBuffer();
                            for (int j = 0; j < cydkJoinInBean.getFiles().size(); j++) {
                                String filePath=cydkJoinInBean.getFiles().get(j);
                                // Empty paths are skipped. For example, the prefix plus "a.jpg",
                                // then "", then "b.jpg" give "a.jpg,b.jpg".
                                if(TextUtils.isEmpty(filePath)){
                                }else if(filePath.contains("https://media.example/")){
                                    String path=filePath.replace("https://media.example/","");
                                    // The first kept path starts the buffer, and each later one is
                                    // preceded by a comma, so the result never starts with a
                                    // comma.
                                    if (filesPath.length() > 0) {
                                        filesPath.append(",");
                                        filesPath.append(path);
                                    }else{
                                        filesPath=new StringBuffer(path);
                                    }
                                }else{
                                    if (filesPath.length() > 0) {
                                        filesPath.append(",");
                                        filesPath.append(filePath);
                                    }else{
                                        filesPath=new StringBuffer(filePath);
                                    }
                                }

                            }
                            map.put("picturePaths", filesPath.toString());
                    }
                }
                // The activity maps the chosen platform id to the stored platform value, then
                // builds the share link from the whole map.
                map.put("sharePlatform",((CYDKJoinInActivity)getActivity()).getSharePlatform(id));
                ((CYDKJoinInActivity)getActivity()).getShareUrl(map,id);
            }
        });
    }

    @Override
    public void onPicClick(Object object, int position) {
        CYDKJoinInBean cydkJoinInBean = (CYDKJoinInBean) object;
        // mp4 opens the video player and 3gp or mp3 opens the audio player, each with the first
        // file only. Any other type opens the photo viewer with the full file list and num 1.
        switch (cydkJoinInBean.getFileType()) {
            case "mp4":
                Intent intent = new Intent(getActivity(), CYDKVideoActivity.class);
                intent.putExtra("mVideo", cydkJoinInBean.getFiles().get(0));
                startActivity(intent);
                setActivityInAnim();
                break;
            case "3gp":
            case "mp3":
                Intent intent1 = new Intent(getActivity(), CYDKListenerActivity.class);
                intent1.putExtra("file", cydkJoinInBean.getFiles().get(0));
                startActivity(intent1);
                setActivityInAnim();
                break;
            default:
                Intent intent2 = new Intent(getActivity(), PhotoActivity.class);
                intent2.putExtra("pic", (Serializable) cydkJoinInBean.getFiles());
                intent2.putExtra("num", 1);
                startActivity(intent2);
                setActivityInAnim();
                break;
        }
    }

    @Override
    public void onChildItemClick(Object object) {

    }

    @Override
    public void onChildItemClick(Object object, int position) {
    }

    /**
     * The type parameter receives the commenter name from onItemGoods. On success, addGoods
     * updates that row in place instead of reloading the list.
     */
    private void saveGood(String id, String type, int position) {
        ((CYDKJoinInActivity) getActivity()).getAppComponent().getRetrofit()
                .create(CYDKApiService.class)
                .idiomUserGoodSave(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            recycleCYDKJoinInAdapter.addGoods(position, type);
                        }
                    }
                });
    }

    @Override
    public void editCancelComplete(String msg, String content) {
        // Only a "refresh" message appends the comment. Other messages, including null, leave the
        // list as it is.
        if(msg!=null&&msg.equals("refresh")){
            // The local comment is stamped with the device's current time as yyyy-MM-dd HH:mm:ss,
            // and the stored name and picture stand in for the author.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = new Date();
            String time = sdf.format(date);
            recycleCYDKJoinInAdapter.addComments(mCommentPosition,mCommentName,content,time,mCommentPic);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView matches the registration, which spans
        // view recreations.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view so the destroyed layout is not held until the next onCreateView.
        unbinder.unbind();
    }

}
