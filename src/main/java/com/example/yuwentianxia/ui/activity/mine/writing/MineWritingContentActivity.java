/*
 * Shows one of the user's writing submissions: the student's avatar, name, time and text, an
 * optional grid of attached pictures, and a teacher's review block. onCreate inflates the layout,
 * binds the views and hides the review block when the 'piyue' extra is "1". getData then fetches
 * the writing by the 'id' extra through the injected Retrofit client on the io scheduler and fills
 * the views on the main thread. The 'piyue' extra is read twice, once to hide the block and again
 * in the callback to decide whether to fill it, so both checks agree. Tapping a picture opens
 * PhotoActivity with the whole picture list and the tapped index.
 */
package com.example.yuwentianxia.ui.activity.mine.writing;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.XieZuoService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.write.DaggerWritingContentComponent;
import com.example.yuwentianxia.custemview.GridViewNoScroll;
import com.example.yuwentianxia.custemview.PhotoActivity;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.MineWriting;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.io.Serializable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineWritingContentActivity  extends BaseActivity   {
    @BindView(R.id.writing_content_student_image)
    ImageView studentImage;
    @BindView(R.id.writing_content_student_name)
    TextView studentName;
    @BindView(R.id.writing_content_student_date)
    TextView studentDate;
    @BindView(R.id.writing_content_student)
    TextView studentContent;
    @BindView(R.id.writing_content_list_picture)
    GridViewNoScroll listViewNoScroll;
    @BindView(R.id.writing_content_teacher_image)
    ImageView teacherImage;
    @BindView(R.id.writing_content_teacher_name)
    TextView teacherName;
    @BindView(R.id.writing_content_teacher_date)
    TextView teacherDate;
    @BindView(R.id.writing_content_teacher)
    TextView teacherContent;
    @BindView(R.id.mine_writing_teacher_linear)
    LinearLayout teacherLinear;
    @BindView(R.id.iv_back)
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wrting_content_activtiy);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout; binding earlier would not find the required views.
        ButterKnife.bind(this);
        // The caller must always supply the 'piyue' extra, since equals is called on the value
        // directly; any value other than "1", for example "0", keeps the review block visible.
        if(getIntent().getStringExtra("piyue").equals("1")){   //判断是否批阅 1表示没有批阅
            teacherLinear.setVisibility(View.GONE);
        }
        // The request starts after the visibility decision, so the review block is already hidden
        // before any data arrives.
        getData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the screen's component on top of the application-wide component and injects this
        // activity, which sets the retrofit field that getData relies on.
        DaggerWritingContentComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }


    private void getData() {
        showProgressDialog("加载中");
         // The writing id comes from the 'id' extra; the request runs on the io scheduler and the
         // callback on the main thread, since the callback updates views.
         retrofit.create(XieZuoService.class)
                .findMyWritingContent(getIntent().getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MineWriting>>(MineWritingContentActivity.this,false) {
                    @Override
                    public void onSuccess(BaseBean<MineWriting> mineWriting) {
                        GlideUtils.loadCircleImage(MineWritingContentActivity.this,mineWriting.getRows().getUserPicture(),studentImage);
                        studentName.setText(mineWriting.getRows().getUserName());
                        studentDate.setText(mineWriting.getRows().getTime());
                        // Non-empty content is parsed as HTML so its markup renders as styled
                        // text; empty or null content is passed straight to setText and shows no
                        // text.
                        if(!TextUtils.isEmpty(mineWriting.getRows().getContent())){  //采用了富文本
                            studentContent.setText(Html.fromHtml(mineWriting.getRows().getContent()));
                        }else{
                            studentContent.setText(mineWriting.getRows().getContent());
                        }
                        // The picture grid only gets an adapter when at least one picture exists;
                        // with a null or empty list it keeps no adapter and shows nothing.
                        if(mineWriting.getRows().getPictures()!=null&&mineWriting.getRows().getPictures().size()>0) {
                            CommonAdapter commonAdapter = new CommonAdapter<String>(MineWritingContentActivity.this, mineWriting.getRows().getPictures(), R.layout.list_writing_image) {
                                @Override
                                protected void convert(int position, BaseViewHolder viewHolder, String item) {
                                    ImageView image = (ImageView) viewHolder.getView(R.id.image);
                                    // Each cell loads one picture URL, with the picture_null image
                                    // as placeholder.
                                    GlideUtils.loadImagePlaceholderCenter(MineWritingContentActivity.this, item, image, R.mipmap.picture_null);
                                }
                            };
                            listViewNoScroll.setAdapter(commonAdapter);
                            listViewNoScroll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent = new Intent(MineWritingContentActivity.this, PhotoActivity.class);
                                    // The full list is sent as a Serializable extra together with
                                    // the tapped index, so tapping the third cell sends num 2 and
                                    // the viewer can start at that picture.
                                    intent.putExtra("pic", (Serializable) mineWriting.getRows().getPictures());
                                    intent.putExtra("num", i);
                                    startActivity(intent);
                                }
                            });
                        }

                        // Review fields are filled only when the screen was opened as reviewed,
                        // matching the onCreate check that hid the block otherwise.
                        if(!getIntent().getStringExtra("piyue").equals("1")){
                            teacherContent.setText(mineWriting.getRows().getPiYueContent());
                            GlideUtils.loadCircleImagePlaceholder(MineWritingContentActivity.this,mineWriting.getRows(),teacherImage,R.mipmap.picture_null);
                            teacherName.setText(mineWriting.getRows().getTeacherName());
                            teacherDate.setText(mineWriting.getRows().getPiYueTime());
                        }
                    }
                });
    }


}
