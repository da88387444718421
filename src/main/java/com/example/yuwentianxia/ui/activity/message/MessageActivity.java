/*
 * Shows one of two message lists in a shared container, switched by two radio-button tabs. Each
 * tab has a divider that is visible only while that tab is selected. On creation it reuses any
 * fragments the fragment manager already holds under their tags, then checks the first tab, which
 * runs onCheckedChanged. Each checked event first calls hint to hide every fragment and clear both
 * tabs. It then adds the chosen fragment on first use, or shows it again, and marks its tab as
 * selected. The back image finishes the activity with an exit animation.
 */
package com.example.yuwentianxia.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.fragment.message.InformationFragment;
import com.example.yuwentianxia.ui.fragment.message.SystemInformationFragment;

public class MessageActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rb_information)
    RadioButton rbInformation;
    @BindView(R.id.v_information_divider)
    View vInformationDivider;
    @BindView(R.id.rb_system_information)
    RadioButton rbSystemInformation;
    @BindView(R.id.v_system_information_divider)
    View vSystemInformationDivider;

    private FragmentManager fragmentManager = getSupportFragmentManager();
    private InformationFragment informationFragment;
    private SystemInformationFragment systemInformationFragment;

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        // Looking fragments up by tag lets ones restored by the fragment manager be reused, so
        // onCheckedChanged shows them instead of adding a second copy to the container.
        informationFragment = (InformationFragment) fragmentManager.findFragmentByTag("information");
        systemInformationFragment = (SystemInformationFragment) fragmentManager.findFragmentByTag("system_information");
        initView();
    }

    private void initView() {
        rbInformation.setOnCheckedChangeListener(this);
        rbSystemInformation.setOnCheckedChangeListener(this);
        // Listeners are set before this call so that checking the first tab fires
        // onCheckedChanged, which puts the information fragment on screen at start.
        rbInformation.setChecked(true);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A transaction is opened for every event but committed only in the checked branches, so
        // unchecked events leave the fragments unchanged.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Unchecked events do nothing, including the ones hint itself triggers when it clears both
        // buttons.
        if (isChecked) {
            hint(transaction);
            switch (buttonView.getId()) {
                case R.id.rb_information:
                    if (this.informationFragment == null) {
                        this.informationFragment = new InformationFragment();
                        // The tag must match the one searched for in onCreate, or a restored
                        // fragment would not be found and a duplicate would be added.
                        transaction.add(R.id.fl_message_content, this.informationFragment, "information");
                    } else {
                        transaction.show(this.informationFragment);
                    }
                    // hint has just cleared this button, so it is checked again here to match the
                    // fragment being shown.
                    rbInformation.setChecked(true);
                    vInformationDivider.setVisibility(View.VISIBLE);
                    transaction.commit();
                    break;
                case R.id.rb_system_information:
                    if (this.systemInformationFragment == null) {
                        this.systemInformationFragment = new SystemInformationFragment();
                        transaction.add(R.id.fl_message_content, this.systemInformationFragment, "system_information");
                    } else {
                        transaction.show(this.systemInformationFragment);
                    }
                    rbSystemInformation.setChecked(true);
                    vSystemInformationDivider.setVisibility(View.VISIBLE);
                    transaction.commit();
                    break;
            }
        }
    }

    /**
     * Hides every fragment created so far and resets both tabs and dividers, so the caller can
     * then show exactly one fragment and one divider.
     */
    private void hint(FragmentTransaction transaction) {
        if (informationFragment != null) transaction.hide(informationFragment);
        if (systemInformationFragment != null) transaction.hide(systemInformationFragment);
        rbInformation.setChecked(false);
        rbSystemInformation.setChecked(false);
        vInformationDivider.setVisibility(View.GONE);
        vSystemInformationDivider.setVisibility(View.GONE);
    }
}
