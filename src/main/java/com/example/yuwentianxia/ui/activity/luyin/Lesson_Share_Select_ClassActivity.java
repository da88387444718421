/*
 * Shows the user's class list from ClassService.getBanJiList and hands the tapped class back to
 * the activity that opened this screen. onCreate binds the views, then initView starts the request
 * on an IO thread and receives the reply on the main thread. A successful reply goes to loadClass,
 * which builds the list adapter and the item-click handler. A tap returns the class id and name
 * with result code 1 and closes the screen, while the back button closes it without a result.
 * apiRetrofit and appContext are used from initView onward, so injection through injectComponent
 * has to be done by then.
 */
package com.example.yuwentianxia.ui.activity.luyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.luyin.DaggerLessonShareSelectClassComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.group.WoDeBanJiList;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: 选择班级界面
 */
public class Lesson_Share_Select_ClassActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_class_select)
    ListView lvClassSelect;

    /**
     * Kept as a field so the click listener can read the row at the tapped position. It stays null
     * until the first successful reply, and the list has no adapter before that.
     */
    private CommonAdapter<WoDeBanJiList> commonAdapter;
    @Inject
    Retrofit apiRetrofit;
    @Inject
    Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_share_select_class);
        // Binding has to happen before initView and setListener, because both use back or
        // lvClassSelect and would hit null fields otherwise.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Fills apiRetrofit and appContext, and the inherited fields, from the app-wide component
        // through the matching members injector.
        DaggerLessonShareSelectClassComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    private void initView() {
        // The network call runs on Schedulers.io(), and onSuccess runs on the main thread, so it
        // can touch the ListView directly.
        apiRetrofit.create(ClassService.class)
                .getBanJiList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<WoDeBanJiList>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<WoDeBanJiList>> bean) {
                        // When the success flag is false, the server's error text is shown as a
                        // toast and no adapter is set, so the list stays empty.
                        if (bean.getSuccess()) {
                            loadClass(bean.getRows());
                        } else {
                            Toast.makeText(appContext, bean.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void loadClass(List<WoDeBanJiList> rows) {
        // Each row uses list_item_study_select_group and shows only the class name. The id is read
        // from the same item only when the row is tapped.
        commonAdapter = new CommonAdapter<WoDeBanJiList>(appContext, rows, R.layout.list_item_study_select_group) {
            @Override
            protected void convert(int position, BaseViewHolder holder, WoDeBanJiList item) {
                holder.setText(R.id.tv_study_select_group_item, item.getName());
            }
        };
        lvClassSelect.setAdapter(commonAdapter);
        lvClassSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem(position) refers to the same rows list the adapter was built from, so
                // the index matches the visible row.
                WoDeBanJiList item = (WoDeBanJiList) commonAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.putExtra("name", item.getName());
                // The caller reads the extras "id" and "name". Result code 1 is not checked by
                // Lesson_Share_YunXueActivity, which only tests the request code and whether data
                // is non-null.
                setResult(1, intent);
                finish();
                setActivityOutAnim();
            }
        });
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // No setResult call is made here, so the caller gets a null data Intent and keeps whatever
        // class it already had.
        finish();
        setActivityOutAnim();
    }
}
