/*
 * Tab selection drives this activity. initListener installs a checked-change listener that guards
 * two tabs behind a stored token, picks or lazily creates the tab's fragment, and passes it to
 * showFragment. showFragment hides the previous fragment and adds or shows the new one. currentTab
 * remembers the last accepted tab so that a refused selection can be undone.
 */
package com.work.laimi;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.work.laimi.base.BaseActivity;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.fragments.CommuitityFragment;
import com.work.laimi.fragments.HomeFragment;
import com.work.laimi.fragments.MyFragment;
import com.work.laimi.fragments.VIPFragment;
import com.work.laimi.login.WelActivity;
import com.work.laimi.widget.CaiNiaoRadioGroup;

/** The launcher: bottom tabs over one frame, each tab's fragment shown and the others hidden. */
public class MainActivity extends BaseActivity {
    private CaiNiaoRadioGroup rg;
    private RadioButton rb_1;
    /**
     * Fragment now visible in R.id.frame; it is null before the first selection, so the first
     * showFragment hides nothing.
     */
    private Fragment current;
    /**
     * Id of the last accepted tab; its button is re-checked when a guarded tab is refused.
     */
    private int currentTab = R.id.rb_1;
    /**
     * Created on first selection and then reused, so the tab keeps its state across switches.
     */
    private VIPFragment vipFragment;
    private CommuitityFragment commuitityFragment;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        rg = findViewById(R.id.rg);
        rb_1 = findViewById(R.id.rb_1);
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId) {
                // 会员 and 我的 need a signed-in user: one sign-in screen, the tab stays where it was
                if ((checkedId == R.id.rb_2 || checkedId == R.id.rb_4) && TextUtils.isEmpty(PrefsUtil.getString(MainActivity.this, "token", ""))) {
                    openActivity(WelActivity.class);
                    ((RadioButton) findViewById(currentTab)).setChecked(true);
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_2:
                        showFragment(vipFragment == null ? vipFragment = new VIPFragment() : vipFragment);
                        break;
                    case R.id.rb_3:
                        showFragment(commuitityFragment == null ? commuitityFragment = new CommuitityFragment() : commuitityFragment);
                        break;
                    case R.id.rb_1:
                        // The home and my tabs get their fragments through getInstance() instead
                        // of fields held here.
                        showFragment(HomeFragment.getInstance());
                        break;
                    case R.id.rb_4:
                        showFragment(MyFragment.getInstance());
                        break;
                }
                // Recorded for every id that passed the sign-in check, even one that no case
                // matches.
                currentTab = checkedId;
            }
        });
        // Checked after the listener is installed so the selection goes through it and the home
        // fragment is shown at start-up.
        rb_1.setChecked(true);
    }

    // signing out (SetActivity) brings the main screen back to 首页
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        rb_1.setChecked(true);
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment is added to the frame only once; later selections only toggle hide and show,
        // so its views are kept.
        if (!fragment.isAdded()) {
            transaction.add(R.id.frame, fragment);
        }
        // commit() is asynchronous, but current is updated at once, so a quick second switch hides
        // the fragment that was just shown.
        transaction.show(fragment).commit();
        current = fragment;
    }
}
