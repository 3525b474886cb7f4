/*
 * Switches between three fragments (index, order and my) taken from the layout. Each radio change
 * hides two of them and shows one, so all three stay alive instead of being replaced. initView
 * binds the views, keeps the fragment references and shows the index fragment first. initListener
 * maps radio ids to those transactions, and the left title view closes the activity.
 */
package com.work.laimi.AbroadMall.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.widget.CaiNiaoRadioGroup;

public class AbroadMallActivity extends BaseActivity implements View.OnClickListener {
    private FragmentManager fragmentManager;
    private Fragment indexFragment;
    private Fragment orderFragment;
    private Fragment myFragment;


            @BindView(R.id.tv_left)
            TextView tvLeft;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.rb_1)
            RadioButton rb_1;
            @BindView(R.id.rb_2)
            RadioButton rb_2;
            @BindView(R.id.rb_3)
            RadioButton rb_3;
            @BindView(R.id.rg)
            CaiNiaoRadioGroup rg;



    @Override
    protected void initView () {
        setContentView (R.layout.layout_abroad_mall);
        ButterKnife.bind (this);

        fragmentManager = getSupportFragmentManager ();

        // The references are kept in fields so every tab switch hides and shows these same
        // instances.
        indexFragment = fragmentManager.findFragmentById (R.id.index_fragment);
        orderFragment = fragmentManager.findFragmentById (R.id.order_fragment);
        myFragment = fragmentManager.findFragmentById (R.id.my_fragment);

        // Initial state: only the index fragment is visible, matching the rb_1 branch below.
        fragmentManager.beginTransaction ().hide (orderFragment).hide (myFragment)
                .show (indexFragment).commit ();

        setStatusBarColor (getResources ().getColor (R.color.white));
    }

    @Override
    protected void initData () {

    }

    @Override
    protected void initListener() {

        rg.setOnCheckedChangeListener (new CaiNiaoRadioGroup.OnCheckedChangeListener () {

            @Override
            public void onCheckedChanged ( CaiNiaoRadioGroup group, int checkedId ) {
                //默认
                switch ( checkedId ) {
                    // Every branch shows exactly one fragment and then resets the status bar to
                    // white.
                    case R.id.rb_1:
                        fragmentManager.beginTransaction ().hide (orderFragment).hide (myFragment)
                          .show (indexFragment).commit ();
                        setStatusBarColor (getResources ().getColor (R.color.white));
                        break;
                    // Both rb_2 and ly_2 fall into the same case, so either id shows the order
                    // fragment.
                    case R.id.rb_2:
                    case R.id.ly_2: {
                        fragmentManager.beginTransaction ().hide (indexFragment).hide (indexFragment)
                          .hide (myFragment).show (orderFragment).commit ();
                        setStatusBarColor (getResources ().getColor (R.color.white));
                        break;
                    }
                    case R.id.rb_3: {
                        fragmentManager.beginTransaction ().hide (indexFragment).hide (orderFragment)
                          .show (myFragment).commit ();
                        setStatusBarColor (getResources ().getColor (R.color.white));
                        break;
                    }
                }
            }
        });
    }

    /**
     * The left title view closes this screen.
     */
    @OnClick( R.id.tv_left )
    public void onViewClicked ( View view ) {
        finish ();
    }

    @Override
    public void onClick ( View v ) {
        switch ( v.getId () ) {

        }
    }


}
