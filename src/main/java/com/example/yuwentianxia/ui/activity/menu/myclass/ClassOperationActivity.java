/*
 * Presents two fragments for one class in a ViewPager, with a two-button radio group acting as
 * tabs. initView builds both fragments with the same "classId" argument taken from the "id" intent
 * extra. setListener then keeps the pager and the buttons in step in both directions and selects
 * the left tab. Page 0 is the OperationChildFalseFragment and page 1 the
 * OperationChildTrueFragment.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.ViewPagerAdapter;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.fragment.menu.OperationChildFalseFragment;
import com.example.yuwentianxia.ui.fragment.menu.OperationChildTrueFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassOperationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.radioButton_left)
    RadioButton radioButtonLeft;
    @BindView(R.id.radioButton_right)
    RadioButton radioButtonRight;
    @BindView(R.id.RadioGroup)
    RadioGroup RadioGroup;
    @BindView(R.id.vp_operation)
    ViewPager vpOperation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_operation);
        ButterKnife.bind(this);
        // initView runs before setListener, so the pager already has its adapter when the initial
        // check moves it to page 0.
        initView();
        setListener();

    }

    /**
     * Left empty: this screen requests nothing from the app component.
     */
    @Override
    protected void injectComponent(AppComponent mAppComponent) {

    }


    private void initView() {
        String id = getIntent().getStringExtra("id");
        // One Bundle is shared by both fragments, so both receive the same classId.
        Bundle bundle=new Bundle();
        bundle.putString("classId",id);
        List<Fragment> listfragment=new ArrayList<>();
        OperationChildFalseFragment falseFragment=new OperationChildFalseFragment();
        falseFragment.setArguments(bundle);
        OperationChildTrueFragment trueFragment=new OperationChildTrueFragment();
        trueFragment.setArguments(bundle);
        listfragment.add(falseFragment);
        listfragment.add(trueFragment);
        FragmentManager manager= getSupportFragmentManager();
        ViewPagerAdapter adapter=new ViewPagerAdapter( manager,listfragment);
        vpOperation.setAdapter(adapter);
    }

    private void setListener() {
        // Pager to buttons: each selected page checks the matching button through onPageSelected.
        vpOperation.setOnPageChangeListener(this);
        RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Buttons to pager: checking a button moves the pager, and the follow-up
                // setChecked in onPageSelected targets the button that is already checked, so the
                // two listeners do not keep triggering each other.
                switch (checkId) {
                    case R.id.radioButton_left:
                        vpOperation.setCurrentItem(0);
                        break;
                    case R.id.radioButton_right:
                        vpOperation.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });
        // Runs after the listener is set, so it also moves the pager to page 0.
        radioButtonLeft.setChecked(true);
    }




    @OnClick(2131296792)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }



    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Pages other than 0 and 1 leave the buttons unchanged; case 1 continues into default,
        // which does nothing.
        switch (i) {
            case 0:
                radioButtonLeft.setChecked(true);
                break;
            case 1:
                radioButtonRight.setChecked(true);
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
