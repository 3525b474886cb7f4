/*
 * Builds a top-up screen with a grid of amounts loaded from the server and a fixed list of two
 * payment choices. Each list allows one choice, and the checked flag lives on each bean rather
 * than in the views. initView fills the payment list and attaches both adapters, and initListener
 * makes a row click check that row only and redraw. loadData replaces the amounts when its request
 * succeeds, and confirm posts the checked amount and payment type to create an order, then shows
 * the server's message. Both adapters read the activity's lists directly, so every change to a
 * list or a flag must be followed by notifyDataSetChanged.
 */
package com.work.laimi.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.FeeBean;
import com.work.laimi.bean.PayBean;
import com.work.laimi.http.HttpHelper;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 余额充值：选择金额和支付方式，生成充值订单
 */
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gv_fee)
    GridView gv_fee;
    @BindView(R.id.lv_type)
    ListView lv_type;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Starts empty and stays empty until loadData succeeds; until then the grid shows nothing and
     * confirm reports that no amount is chosen.
     */
    private final List<FeeBean.FeesBean> fees = new ArrayList<>();
    private final List<PayBean> payTypes = new ArrayList<>();
    private CheckAdapter feeAdapter;
    private CheckAdapter typeAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        tv_title.setText("充值");
        // The id and type of each payment choice are its array index, so the first title posts
        // pay_type 0 and the second posts 1; the first starts checked, so one choice is always
        // checked.
        String[] titles = {"微信支付", "支付宝支付"};
        for (int i = 0; i < titles.length; i++) {
            PayBean pay = new PayBean();
            pay.title = titles[i];
            pay.id = String.valueOf(i);
            pay.type = i;
            pay.setChecked(i == 0);
            payTypes.add(pay);
        }
        // The amount cell marks the checked amount twice, by selected state and by theme-coloured
        // text, so both must follow isChecked.
        feeAdapter = new CheckAdapter(R.layout.item_fee) {
            @Override
            public int getCount() {
                return fees.size();
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Reuses the recycled row when the list passes one and inflates the adapter's
                // layout only when it is null.
                view = inflate(view, parent);
                TextView text = view.findViewById(R.id.tv_fee);
                text.setText(fees.get(position).title);
                text.setSelected(fees.get(position).isChecked());
                text.setTextColor(getResources().getColor(fees.get(position).isChecked() ? R.color.Theme_home : R.color.black));
                return view;
            }
        };
        // The CheckBox only mirrors the bean's flag; row clicks change the flag, and the redraw
        // updates the box.
        typeAdapter = new CheckAdapter(R.layout.item_pay_type) {
            @Override
            public int getCount() {
                return payTypes.size();
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                view = inflate(view, parent);
                ((TextView) view.findViewById(R.id.tv_type)).setText(payTypes.get(position).title);
                ((CheckBox) view.findViewById(R.id.cb_type)).setChecked(payTypes.get(position).isChecked());
                return view;
            }
        };
        gv_fee.setAdapter(feeAdapter);
        lv_type.setAdapter(typeAdapter);
    }

    @Override
    protected void initListener() {
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gv_fee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks only the clicked index and unchecks every other one, so at most one
                // amount is checked; the adapter reads these flags, so the redraw must follow.
                for (int i = 0; i < fees.size(); i++) {
                    fees.get(i).setChecked(i == position);
                }
                feeAdapter.notifyDataSetChanged();
            }
        });
        lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setChecked(i == position);
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    @Override
    protected void loadData() {
        HttpHelper.request("http://api.shop.example/app.php?c=Recharge&a=getFeeList", null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // A malformed body or a missing "data" key throws here, before clear(), so the
                    // old amounts stay on screen and the message is shown.
                    FeeBean bean = new Gson().fromJson(new JSONObject(responseString).getString("data"), FeeBean.class);
                    fees.clear();
                    fees.addAll(bean.list);
                    feeAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError(throwable.getMessage());
            }
        });
    }

    private void confirm() {
        // Takes the last checked amount; the click handler keeps at most one checked, so normally
        // there is one or none.
        FeeBean.FeesBean fee = null;
        for (FeeBean.FeesBean f : fees) {
            if (f.isChecked()) {
                fee = f;
            }
        }
        if (fee == null) {
            showMessage("请选择充值金额");
            return;
        }
        // Starts from the first payment type and replaces it with the checked one; initView always
        // checks index 0, so a type is always found.
        PayBean pay = payTypes.get(0);
        for (PayBean p : payTypes) {
            if (p.isChecked()) {
                pay = p;
            }
        }
        RequestParams params = new RequestParams();
        params.put("fee_id", fee.id);
        params.put("pay_type", pay.type);
        // The indicator is hidden at the top of both callbacks, so each response path clears it.
        showLoading();
        HttpHelper.post("http://api.shop.example/app.php?c=Recharge&a=createOrder", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                hideLoading();
                try {
                    // optString gives an empty string when "msg" is missing, so the toast may be
                    // blank; only a body that is not JSON reaches the catch.
                    showMessage(new JSONObject(responseString).optString("msg"));
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideLoading();
                showError(throwable.getMessage());
            }
        });
    }

    /**
     * Base adapter for both lists that holds only the row layout; subclasses give the count and
     * the row view from the activity's lists.
     */
    private abstract class CheckAdapter extends BaseAdapter {
        private final int layout;

        CheckAdapter(int layout) {
            this.layout = layout;
        }

        View inflate(View view, ViewGroup parent) {
            return view != null ? view : getLayoutInflater().inflate(layout, parent, false);
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the bean; callers read the bean from the list by
            // that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
