/*
 * Shows a paged list of search results in one of six modes chosen by type, loads each page over
 * Retrofit, and opens the matching detail screen when a row is tapped. setType picks the mode, and
 * loadData then makes the service call for that mode. The call runs on the IO scheduler, and the
 * rows come back to onLoadSuccess on the main thread. Search text arrives as an EventBus message,
 * which writes the "name" entry of the shared pageFiled query map and reloads the list.
 * onChildItemClick reads the same type to decide where a tapped SearchBean leads, while a
 * TongBuJiaoCaiBean row always opens the video screen.
 */
package com.example.yuwentianxia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseListFragment;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleSearchListAdapter;
import com.example.yuwentianxia.apis.CourseService;
import com.example.yuwentianxia.apis.XieZuoService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.DaggerMySearchMainComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.SearchBean;
import com.example.yuwentianxia.data.SearchBeanStructure;
import com.example.yuwentianxia.data.TongBuJiaoCaiBean;
import com.example.yuwentianxia.data.course.write.XieZuoTiShengBean;
import com.example.yuwentianxia.event.MySearchEventMessage;
import com.example.yuwentianxia.ui.activity.course.ctwh.ChuanTongWenHuaDetailActivity;
import com.example.yuwentianxia.ui.activity.course.gxjc.GuoXueJingCuiActivity;
import com.example.yuwentianxia.ui.activity.course.tssc.TangShiSongCiDetailActivity;
import com.example.yuwentianxia.ui.activity.course.wyqs.WenYanQuanShiDetailActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.ChengYuStudyActivity;
import com.example.yuwentianxia.ui.activity.cydk.PDFViewActivity;
import com.example.yuwentianxia.ui.activity.menu.VideoActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.KaiShiXieZuoWritingActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.XieZuoJiQiaoDetailActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.YouMeiWenDuanDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Its retrofit field is filled by Dagger injection, and both loadData and getPath need it set
 * before they run.
 */
public class MySearchMainFragment extends BaseListFragment {
    public MySearchMainFragment() {
        // Required empty public constructor
    }

    /**
     * Read both when loading and when handling clicks, so changing it also changes how rows
     * already in the list are opened; any value outside 0 to 5 makes loadData send no request and
     * makes SearchBean taps do nothing.
     */
    private int type = 0; // 0:子课时，1：综合搜索，2：文言全释，3：唐诗宋词，4：国学精粹，5：成语学习

    /**
     * Only stores the mode and starts no reload, so it has to be called before the list first
     * loads.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // setAdapter builds a fresh, empty adapter each time the view is created.
        setAdapter();
        // This registration is balanced by the unregister in onDestroyView; EventBus throws if the
        // same subscriber registers twice, so the two calls must stay paired when the view is
        // created again.
        EventBus.getDefault().register(this);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_search_main, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        firstLoad = false;
        return view;
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {
        // Building the component and injecting this fragment fills userSharedPreferences and
        // retrofit through the members injector.
        DaggerMySearchMainComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The branches differ only in the CourseService call: type 0 expects a BaseBean of
        // TongBuJiaoCaiBean rows, types 1 to 5 a SearchBeanStructure of rows, and all of them send
        // pageFiled as the query, including any "name" search text.
        if (type == 0) {
            // A service is created per call from the injected Retrofit; the request runs on the IO
            // scheduler and the callback on the main thread, so onLoadSuccess can update the list.
            retrofit.create(CourseService.class)
                    .findZiKeShi(pageFiled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<List<TongBuJiaoCaiBean>>>(getActivity(), false) {
                        @Override
                        public void onSuccess(BaseBean<List<TongBuJiaoCaiBean>> timtable) {
                            // Passes on the page rows, the refresh flag and the row count; for
                            // example a refresh that returns 8 rows calls onLoadSuccess(rows,
                            // true, 8).
                            onLoadSuccess(timtable.getRows(), isRefresh, timtable.getRows().size());
                        }
                    });
        } else if (1 == type) {
            retrofit.create(CourseService.class)
                    .searchList(pageFiled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<SearchBeanStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(SearchBeanStructure timtable) {
                            onLoadSuccess(timtable.getRows(), isRefresh, timtable.getRows().size());
                        }
                    });
        } else if (2 == type) {
            retrofit.create(CourseService.class)
                    .searchWywList(pageFiled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<SearchBeanStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(SearchBeanStructure timtable) {
                            onLoadSuccess(timtable.getRows(), isRefresh, timtable.getRows().size());
                        }
                    });
        } else if (3 == type) {
            retrofit.create(CourseService.class)
                    .searchTsscList(pageFiled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<SearchBeanStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(SearchBeanStructure timtable) {
                            onLoadSuccess(timtable.getRows(), isRefresh, timtable.getRows().size());
                        }
                    });
        } else if (4 == type) {
            retrofit.create(CourseService.class)
                    .searchGxjcList(pageFiled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<SearchBeanStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(SearchBeanStructure timtable) {
                            onLoadSuccess(timtable.getRows(), isRefresh, timtable.getRows().size());
                        }
                    });
        } else if (5 == type) {
            retrofit.create(CourseService.class)
                    .searchXyjzList(pageFiled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<SearchBeanStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(SearchBeanStructure timtable) {
                            onLoadSuccess(timtable.getRows(), isRefresh, timtable.getRows().size());
                        }
                    });
        }

    }

    @Override
    public void onChildItemClick(Object object) {

        // Rows from the type 0 list open the video screen with the row id, whatever the current
        // type is.
        if (object instanceof TongBuJiaoCaiBean) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), VideoActivity.class);
            intent.putExtra("id", ((TongBuJiaoCaiBean) object).getId());
            startActivity(intent);
        } else if (object instanceof SearchBean) {
            SearchBean searchBean = (SearchBean) object;
            Log.e("XLL", "mode:" + searchBean.getModelId());
            // In the combined search each row carries its own module code in modelId, so the
            // target screen is chosen per row rather than per fragment mode.
            if (1 == type) {
                switch (searchBean.getModelId()) {
                    case "11":
                    case "12":
                    case "13":
                        Intent videoIntent = new Intent();// 视频课程详情
                        videoIntent.setClass(getActivity(), VideoActivity.class);
                        // productId wins when non-empty and id is the fallback: productId "" with
                        // id "42" sends "42", while productId "7" sends "7"; every case in this
                        // switch uses the same rule except 142.
                        videoIntent.putExtra("id", TextUtils.isEmpty(searchBean.getProductId()) ? searchBean.getId()
                                : searchBean.getProductId());
                        startActivity(videoIntent);
                        setActivityInAnim();
                        break;
                    case "141":
                        Intent chapterDetail = new Intent(getActivity(),
                                XieZuoJiQiaoDetailActivity.class);
                        chapterDetail.putExtra("title", searchBean.getName());
                        chapterDetail.putExtra("id", TextUtils.isEmpty(searchBean.getProductId()) ? searchBean.getId()
                                : searchBean.getProductId());
                        startActivity(chapterDetail);
                        setActivityInAnim();
                        break;
                    case "142":
                        // Module 142 opens no detail screen directly; it first fetches a PDF path
                        // by row id and opens the viewer once the path arrives.
                        getPath(searchBean.getId());
                        break;
                    case "143":
                        Intent detailIntent = new Intent(getActivity(), KaiShiXieZuoWritingActivity.class);
                        detailIntent.putExtra("id", TextUtils.isEmpty(searchBean.getProductId()) ? searchBean.getId()
                                : searchBean.getProductId());
                        detailIntent.putExtra("name", searchBean.getName());
                        startActivity(detailIntent);
                        setActivityInAnim();
                        break;
                    case "144":
                        Intent detailYmIntent = new Intent(getActivity(), YouMeiWenDuanDetailActivity.class);
                        detailYmIntent.putExtra("title", searchBean.getName());
                        detailYmIntent.putExtra("id", TextUtils.isEmpty(searchBean.getProductId()) ? searchBean.getId()
                                : searchBean.getProductId());
                        startActivity(detailYmIntent);
                        setActivityInAnim();
                        break;
                    case "155"://成语学习
                        Intent cyIntent = new Intent();
                        cyIntent.setClass(getActivity(), ChengYuStudyActivity.class);
                        cyIntent.putExtra("id", TextUtils.isEmpty(searchBean.getProductId()) ? searchBean.getId()
                                : searchBean.getProductId());
                        startActivity(cyIntent);
                        setActivityInAnim();
                        break;
                    case "16"://国学精粹
                        Intent intent4 = new Intent();
                        intent4.setClass(getActivity(), GuoXueJingCuiActivity.class);
                        intent4.putExtra("id", TextUtils.isEmpty(searchBean.getProductId()) ? searchBean.getId()
                                : searchBean.getProductId());
                        startActivity(intent4);
                        setActivityInAnim();
                        break;
                    case "17"://文言全释
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(), WenYanQuanShiDetailActivity.class);
                        intent1.putExtra("id", TextUtils.isEmpty(searchBean.getProductId()) ? searchBean.getId()
                                : searchBean.getProductId());
                        intent1.putExtra("name", searchBean.getName());
                        startActivity(intent1);
                        setActivityInAnim();
                        break;
                    case "18"://唐诗宋词
                        Intent intent2 = new Intent();
                        intent2.setClass(getActivity(), TangShiSongCiDetailActivity.class);
                        intent2.putExtra("id", TextUtils.isEmpty(searchBean.getProductId()) ? searchBean.getId()
                                : searchBean.getProductId());
                        startActivity(intent2);
                        setActivityInAnim();
                        break;
                    case "19"://传统文化
                        Intent chuantongIntent = new Intent(getActivity(), ChuanTongWenHuaDetailActivity.class);
                        chuantongIntent.putExtra("id", TextUtils.isEmpty(searchBean.getProductId()) ? searchBean.getId()
                                : searchBean.getProductId());
                        chuantongIntent.putExtra("name", searchBean.getName());
                        startActivity(chuantongIntent);
                        setActivityInAnim();
                        break;
                    // Unknown module codes are ignored, so the tap does nothing.
                    default:
                        break;
                }

            } else if (2 == type) {
                // In the single-module modes the row id is passed as is, with no productId
                // fallback.
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), WenYanQuanShiDetailActivity.class);
                intent1.putExtra("id", searchBean.getId());
                intent1.putExtra("name", searchBean.getName());
                startActivity(intent1);
                setActivityInAnim();
            } else if (3 == type) {
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), TangShiSongCiDetailActivity.class);
                intent2.putExtra("id", searchBean.getId());
                startActivity(intent2);
                setActivityInAnim();
            } else if (4 == type) {
                Intent intent3 = new Intent();
                intent3.setClass(getActivity(), GuoXueJingCuiActivity.class);
                intent3.putExtra("id", searchBean.getId());
                intent3.putExtra("name", searchBean.getName());
                startActivity(intent3);
                setActivityInAnim();
            } else if (5 == type) {
                Intent intent4 = new Intent();
                intent4.setClass(getActivity(), ChengYuStudyActivity.class);
                intent4.putExtra("id", searchBean.getId());
                startActivity(intent4);
                setActivityInAnim();
            }
        }
    }

    @Override
    public void setAdapter() {
        // The list starts empty and loaded pages fill it; the fragment passes itself as the last
        // argument.
        adapter = new RecycleSearchListAdapter<>(getActivity(), new ArrayList<>(), 0, this);
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the load can be started from here
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MySearchEventMessage messageEvent) {
        // Only the SEARCH_KM_SELECT_ID code starts a search; other codes on this message type are
        // ignored.
        if (messageEvent.getEventCode() == EventBusCode.SEARCH_KM_SELECT_ID) {
            // currentPage goes back to 0 so the new search starts over instead of continuing the
            // earlier page count.
            currentPage = 0;
            // The text stays in pageFiled, so later page loads in any mode keep sending it until
            // the next event replaces it.
            pageFiled.put("name", messageEvent.getContent());
            loadData(true);
        }
    }

    /**
     * Stores the text under "name" in the shared pageFiled, so later loadData(boolean) calls also
     * send it, then requests the type 0 list with the subscriber's second flag set to true.
     */
    public void loadData(String searchContent) {
        pageFiled.put("name", searchContent);
        retrofit.create(CourseService.class)
                .findZiKeShi(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<TongBuJiaoCaiBean>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<List<TongBuJiaoCaiBean>> timtable) {
                        timtable.getSuccess().booleanValue();
                    }
                });
    }

    /**
     * Uses the row id as the key for getShangXiContent.
     */
    private void getPath(String tabId) {
        // The dialog is hidden in onSuccess before the viewer opens.
        showProgressDialog("加载中");
        retrofit.create(XieZuoService.class)
                .getShangXiContent(tabId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<XieZuoTiShengBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<XieZuoTiShengBean> bean) {
                        hideProgressDialog();
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), PDFViewActivity.class);
                        // The viewer gets the path from the server plus a fixed file name, so
                        // every PDF opened this way is named shangxin.pdf.
                        intent.putExtra("path", bean.getRows().getPath());
                        intent.putExtra("name", "shangxin.pdf");
                        startActivity(intent);
                        setActivityInAnim();
                    }
                });
    }


    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops events from reaching a fragment whose views are gone,
        // and lets onCreateView register again later.
        EventBus.getDefault().unregister(this);
        // Unbinding here makes the fragment drop its references to the destroyed views.
        unbinder.unbind();
    }
}
