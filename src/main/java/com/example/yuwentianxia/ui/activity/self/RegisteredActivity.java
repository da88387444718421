/*
 * Collects a region, a real name and a grade for a user, sends them to the server and then opens
 * the main screen. The region comes from a city picker. The grade comes from a list fetched from
 * the server and shown in a dialog, which also stores the picked grade's id in gradeId. Tapping
 * submit runs two checks in turn: isTrue looks at the shown texts, then save checks gradeId and
 * the texts again before posting. All requests use the inherited retrofit field on an IO thread
 * and deliver results on the main thread.
 */
package com.example.yuwentianxia.ui.activity.self;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.start.DaggerRegisteredAddComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.test.GradeBean;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.fragment.self.GradeSelectDialogFragment;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisteredActivity extends BaseActivity {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;

    /**
     * Set only in the grade dialog's click callback, together with the grade text; save refuses to
     * post while it is null or empty.
     */
    private String gradeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerRegisteredAddComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * One handler serves all four clickable views bound by the generated binding class, and it
     * branches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.rl_address, R.id.rl_grade, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                //地址选择
                loadAddressSelect();
                break;
            case R.id.rl_grade:
                //选择年级
                getGrade();
                break;
            case R.id.tv_submit:
                // isTrue only checks the visible texts; save repeats them and also requires
                // gradeId, so both must pass before any request is made.
                if (isTrue()){
                    save();
                }

                break;
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }

    /**
     * Stops at the first empty field in the order region, name, grade, and toasts only that
     * field's message. For example, with both region and name empty, only the region message
     * appears. The name is not trimmed here, so a name of only spaces passes this check but is
     * rejected by save.
     */
    private boolean isTrue(){
        String address = tvAddress.getText().toString();
        String realName = edtRealName.getText().toString();
        String grade = tvGrade.getText().toString();

        if(TextUtils.isEmpty(address)){
            showToast("请选择您所在的地区");
            return false;
        }
        if (TextUtils.isEmpty(realName)){
            showToast("请输入真实姓名");
            return false;
        }

        if (TextUtils.isEmpty(grade)){
            showToast("请选择您的年级");
            return false;
        }
        return true;
    }

    private void loadAddressSelect(){
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)	//启用动画效果
                .setLocatedCity(new LocatedCity("", "", "0"))  //APP自身已定位的城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A null pick leaves the region text as it was.
                        if (data != null) {
                            tvAddress.setText(data.getName());
                        }
                    }

                    @Override
                    public void onLocate() {
                    }
                })
                .show();
    }

    /*
    年级选择
     */
    private void getGrade() {
        // The progress dialog is shown before the request is made.
        showProgressDialog("获取中");
        retrofit.create(UserService.class)
                .findGrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<GradeBean>>>(RegisteredActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<GradeBean>> gradeBeanBaseBean) {
                        // Each successful fetch builds a new dialog filled with the rows of the
                        // response.
                        GradeSelectDialogFragment gradeSelectDialogFragment = new GradeSelectDialogFragment<>();
                        gradeSelectDialogFragment.setData(gradeBeanBaseBean.getRows());
                        gradeSelectDialogFragment.show(getSupportFragmentManager(), null);
                        gradeSelectDialogFragment.setOnItemClickListener(new GradeSelectDialogFragment.TestSelectItemListener() {
                            @Override
                            public void onItemClick(Object item, int position) {
                                // Items arrive as Object and are cast back to GradeBean. The text
                                // and the id are set together, so gradeId always matches the grade
                                // shown.
                                GradeBean row = (GradeBean) item;
                                tvGrade.setText(row.getName());
                                gradeId = row.getId();
                            }
                        });
                    }
                });
    }


    private void save() {
        if (gradeId == null || gradeId.equals("")) {
            showError("请选择年级");
            return;
        }
        if (tvAddress.getText().toString().equals("")) {
            showError("请选择地域");
            return;
        }
        // The trim rejects a name made only of whitespace, which isTrue lets through.
        if (edtRealName.getText().toString().trim().equals("")) {
            showError("请填写名字");
            return;
        }
        // The form is sent with the keys grade, name and region; the name is sent untrimmed.
        Map<String, String> params = new HashMap<>();
        params.put("grade", gradeId);
        params.put("name", edtRealName.getText().toString());
        params.put("region", tvAddress.getText().toString());
        retrofit.create(UserService.class)
                .saveMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(RegisteredActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only a response whose success flag is true calls saveGrade, opens
                        // MainActivity with the extra "mine" and closes this screen. With a false
                        // flag the user stays on the form.
                        if (baseBean.getSuccess()) {
                            saveGrade();
                            Intent intent = new Intent();
                            intent.setClass(RegisteredActivity.this, MainActivity.class);
                            intent.putExtra("mine", "mine");
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }
}
