/*
 * Shows a form for adding a bank card (cardType "1") or a credit card ("2" or "3"), validates it,
 * and submits it over HTTP. initView picks the layout from cardType and locks the name and ID
 * fields when an identity is already stored in prefs. With a stored identity, submit saves the
 * card directly. Without one, submit sends an authentication request and, on success, opens
 * AutonymActivity with the form values; an AddCardEVE event received later runs verifyAndSave,
 * which for "1" checks a face image before saving. A successful save stores name and identity in
 * prefs, closes the screen and posts AddCardSuccessEvent.
 */
package com.work.laimi.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.AddCardEVE;
import com.work.laimi.bean.AddCardSuccessEvent;
import com.work.laimi.bean.PersonverifyBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.ToastUtils;
import com.work.laimi.utils.ValidateUtil;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardAddActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.input_name)
    TextInputEditText inputName;
    @BindView(R.id.input_name_layout)
    TextInputLayout inputNameLayout;
    @BindView(R.id.input_id_card)
    TextInputEditText inputIdCard;
    @BindView(R.id.input_card_layout)
    TextInputLayout inputCardLayout;
    @BindView(R.id.yhk_xyk_tv)
    TextView yhkXykTv;
    @BindView(R.id.input_bank_card_number)
    TextInputEditText inputBankCardNumber;
    @BindView(R.id.input_phone)
    TextInputEditText inputPhone;
    @BindView(R.id.input_bank_title)
    TextInputEditText inputBankTitle;
    @BindView(R.id.yhk_ll)
    LinearLayout yhkLl;
    @BindView(R.id.input_bank_valid)
    TextInputEditText inputBankValid;
    @BindView(R.id.input_verify_code)
    TextInputEditText inputVerifyCode;
    @BindView(R.id.input_bank_cvv)
    TextInputEditText inputBankCvv;
    @BindView(R.id.xyk_ll_bt)
    LinearLayout xykLlBt;
    @BindView(R.id.tv_mtb_bt)
    Button tvMtbBt;
    @BindView(R.id.tv_verify_code_bt)
    TextView tvVerifyCodeBt;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.input_bank_card_number_layout)
    TextInputLayout inputBankCardNumberLayout;
    /**
     * Intent extra "1", "2" or "3"; it selects the layout, the card-number messages, the
     * face-check step and the "type" value sent by saveCard.
     */
    private String cardType;
    /**
     * Last card received through onAddCardEVE; when it is set and no identity is stored, submit
     * reruns verifyAndSave with it instead of sending the authentication request again.
     */
    public AddCardEVE cachedCard;
    /**
     * Passed along in AddCardSuccessEvent after a successful save.
     */
    private boolean isDefaultCard;

    @Override
    protected void loadData() {

    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
        cardType = getIntent().getExtras().getString("cardType");
        tvLeft.setVisibility(View.VISIBLE);

        // "1" shows the bank-card section and hides the validity/CVV section; "2" and "3" do the
        // reverse and set identical texts. Any other value leaves the layout as inflated.
        if (cardType.equals("1")) {
            xykLlBt.setVisibility(View.GONE);
            yhkLl.setVisibility(View.VISIBLE);
            yhkXykTv.setText("银行卡卡号");
            inputBankCardNumberLayout.setHint("请输入银行卡卡号");
            tvTitle.setText("添加到账卡");
        } else
            if (cardType.equals("2")) {
            xykLlBt.setVisibility(View.VISIBLE);
            yhkLl.setVisibility(View.GONE);
            yhkXykTv.setText("信用卡卡号");
            inputBankCardNumberLayout.setHint("请输入信用卡卡号");
            tvTitle.setText("添加信用卡");
        } else if (cardType.equals("3")) {
            xykLlBt.setVisibility(View.VISIBLE);
            yhkLl.setVisibility(View.GONE);
            yhkXykTv.setText("信用卡卡号");
            inputBankCardNumberLayout.setHint("请输入信用卡卡号");
            tvTitle.setText("添加信用卡");
        }

        // An empty "Identity" pref means the user has no stored identity, so name and ID stay
        // editable; otherwise both are filled from prefs, locked, and their floating hints turned
        // off.
        if (PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "Identity", "").equals("")) {
            setInputEditable(inputName, true);
            setInputEditable(inputIdCard, true);
        } else {
            setInputEditable(inputName, false);
            setInputEditable(inputIdCard, false);
            inputNameLayout.setHintEnabled(false);
            inputCardLayout.setHintEnabled(false);
            inputName.setText(PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userName", ""));
            inputIdCard.setText(PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "Identity", ""));
        }
        // Paired with the unregister in onDestroy; without it onAddCardEVE never receives events.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initListener() {

    }

    /**
     * Focus, touch focus, long-press and input type are switched together, so a locked field can
     * neither be typed into nor opened for the long-press text menu.
     */
    private void setInputEditable(TextInputEditText input, boolean isEdit) {
        input.setFocusable(isEdit);
        input.setFocusableInTouchMode(isEdit);
        input.setLongClickable(isEdit);
        input.setInputType(isEdit ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);//如果为false，则光标不可见且不弹出软件盘
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_left, R.id.tv_mtb_bt, R.id.tv_verify_code_bt})
    public void onViewClicked(View view) {
        // Clicks are dropped whenever isClickValid reports false.
        if(! isClickValid() ) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_verify_code_bt:
                sendVerifyCode(inputPhone, tvVerifyCodeBt);
                break;
            case R.id.tv_mtb_bt:
                // Checks run in order: name, ID number, ID format, card number, bank name (type
                // "1" only), phone, phone format. The first failure shows its message and stops
                // the submission.
                if (isInputEmpty(inputName)) {
                    showMessage("请输入持卡人姓名");
                    return;
                }
                if (isInputEmpty(inputIdCard)) {
                    showMessage("请输入身份证号码");
                    return;
                }
                // The ID is accepted if either the 15-character or the 18-character validator
                // passes it.
                if (!ValidateUtil.isIdCard15(inputIdCard.getText().toString().trim())&&!ValidateUtil.isIdCard18(inputIdCard.getText().toString().trim())) {
                    showMessage("请输入正确身份证号码");
                    return;
                }
                if (isInputEmpty(inputBankCardNumber)) {
                    if (cardType.equals("1")) {
                        showMessage("请输入银行卡卡号");
                    } else {
                        showMessage("请输入信用卡卡号");
                    }
                    return;
                }
                // The bank name is required only for type "1"; credit cards may leave it empty.
                if (cardType.equals("1") && isInputEmpty(inputBankTitle)) {
                    showMessage("请输入开户银行");
                    return;
                }
                if (isInputEmpty(inputPhone)) {
                    ToastUtils.showShort("请输入电话号码");
                    return;
                }
                // Phone messages go through ToastUtils rather than showMessage.
                if (!ValidateUtil.isPhone(inputPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请填写正确的电话号码");
                    return;
                }
                // With no stored identity, the card is not saved from this click; it is either
                // sent for authentication or retried from the cached event.
                if (PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "Identity", "").equals("")) {
                    if (cachedCard == null) {
                        // Only card number, ID, name and phone are sent for authentication; the
                        // other fields travel to AutonymActivity in the bundle.
                        RequestParams addCard = new RequestParams();
                        addCard.put("cardNo", inputBankCardNumber.getText().toString().trim());
                        addCard.put("identity", inputIdCard.getText().toString().trim());
                        addCard.put("name", inputName.getText().toString().trim());
                        addCard.put("phone",inputPhone.getText().toString().trim());
                        HttpHelper.post("https://app.cardservice.example/app/cardInfo/authenticationFour", addCard,
                                new JsonResponseHandler<Object>(
                                        new TypeToken<ResponseHttps<Object>>() {
                                        }, "https://app.cardservice.example/app/cardInfo/authenticationFour", addCard.toString()) {
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        // Network or parse failures show the throwable's message.
                                        showMessage(throwable.getMessage());
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, ResponseHttps<Object> response) {
                                        // A response whose isSuccess is false is ignored with no
                                        // message. On success every form value, including empty
                                        // ones from the hidden section, is handed to
                                        // AutonymActivity; nothing is saved yet.
                                        if (response.isSuccess()) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("realName", inputName.getText().toString().trim());
                                            bundle.putString("identity", inputIdCard.getText().toString().trim());
                                            bundle.putString("cardCode", inputBankCardNumber.getText().toString().trim());
                                            bundle.putString("phone", inputPhone.getText().toString().trim());
                                            bundle.putString("bankName", inputBankTitle.getText().toString().trim());
                                            bundle.putString("valid", inputBankValid.getText().toString().trim());
                                            bundle.putString("verificationCode", inputVerifyCode.getText().toString().trim());
                                            bundle.putString("cvv", inputBankCvv.getText().toString().trim());
                                            openActivity(AutonymActivity.class, bundle);
                                        }
                                    }
                                });
                    } else {
                        verifyAndSave(cachedCard);
                    }
                } else {
                    // With an identity already stored, the form is wrapped in an AddCardEVE with
                    // an empty last argument and saved directly, skipping face verification.
                    AddCardEVE entity = new AddCardEVE(inputName.getText().toString().trim(), inputIdCard.getText().toString().trim(), inputBankCardNumber.getText().toString().trim(), inputPhone.getText().toString().trim(), inputBankTitle.getText().toString().trim(), inputBankValid.getText().toString().trim(), inputVerifyCode.getText().toString().trim(), inputBankCvv.getText().toString().trim(), "");
                    saveCard(entity);
                }

                break;
        }
    }


    /**
     * For type "1", params.bestImage0 is sent as a base64 face image together with params.identity
     * and params.realName, and the card is saved only if the check passes; other types go straight
     * to saveCard.
     */
    public void verifyAndSave(AddCardEVE params) {
        if (cardType.equals("1")) {
            Map<String, Object> map = new HashMap<>();
            //人脸图片
            map.put("image", params.bestImage0);
            //图片类型
            map.put("image_type", "BASE64");
            //身份证号
            map.put("id_card_number", params.identity);
            //姓名
            map.put("name", params.realName);
            //质量控制
            map.put("quality_control", "NORMAL");
            //活体检测控制
            map.put("liveness_control", "NONE");
            RequestParams requestParams = new RequestParams();
            // Copies the map into request parameters; iteration order does not matter for form
            // fields.
            for (String key : map.keySet()) {
                requestParams.put(key, map.get(key));
            }
            HttpHelper.post("https://app.cardservice.example/app/face/baiduyun/personverify", requestParams,
                    new JsonResponseHandler<PersonverifyBean>(
                            new TypeToken<ResponseHttps<PersonverifyBean>>() {
                            }, "https://app.cardservice.example/app/face/baiduyun/personverify", requestParams.toString()) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            showMessage(throwable.getMessage());
                        }

                        @Override
                        public void onSuccess(int statusCode, ResponseHttps<PersonverifyBean> response) {
                            // With a result, the card is saved only when the score is at least 80,
                            // so 80 saves and 79 shows the retry message. With no result, a listed
                            // error code picks a fixed message and any other code is shown with a
                            // request to contact support. A non-success response shows nothing.
                            if (response.isSuccess()) {
                                if (response.getData().getResult() != null) {
                                    if (response.getData().getResult().getScore() >= 80) {
                                        saveCard(params);
                                    }else {
                                        ToastUtils.showLong("请确定输入的实名认证是您本人，或重新人脸验证");
                                    }
                                }else{
                                    if (response.getData().getError_code() == 222351){
                                        ToastUtils.showLong("身份证号与姓名不匹配或该身份证号不存在");
                                    }else
                                    if (response.getData().getError_code() == 222352){
                                        ToastUtils.showLong("身份证名字格式错误");
                                    }else
                                    if (response.getData().getError_code() == 222353){
                                        ToastUtils.showLong("身份证号码格式错误");
                                    }else
                                    if (response.getData().getError_code() == 222354){
                                        ToastUtils.showLong("公安库里不存在此身份证号");
                                    }else
                                    if (response.getData().getError_code() == 216601){
                                        ToastUtils.showLong("身份证号和名字匹配失败");
                                    }else
                                    if (response.getData().getError_code() == 222360){
                                        ToastUtils.showLong("身份证号码或名字非法（公安网校验不通过）");
                                    }else
                                    if (response.getData().getError_code() == 222355){
                                        ToastUtils.showLong("身份证号码正确，公安库里没有对应的照片");
                                    }else
                                    if (response.getData().getError_code() == 222022){
                                        ToastUtils.showLong("身份证号码格式错误");
                                    }else{
                                        ToastUtils.showLong(response.getData().getError_code()+"，请拿这段数字请联系客服");
                                    }
                                }
                            }
                        }
                    });
        } else {
            saveCard(params);
        }
    }

    /**
     * Posts the stored userId plus the entity's fields; "type" is "0" followed by cardType, so "1"
     * becomes "01" and "3" becomes "03".
     */
    public void saveCard(AddCardEVE entity) {
        RequestParams addCard = new RequestParams();
        addCard.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        addCard.put("realName", entity.realName);
        addCard.put("identity", entity.identity);
        addCard.put("type", "0" + cardType);
        addCard.put("cardCode", entity.cardCode);
        addCard.put("phone", entity.phone);
        addCard.put("bankName", entity.bankName);
        addCard.put("valid", entity.valid);
        addCard.put("verificationCode", entity.verificationCode);
        addCard.put("cvv", entity.cvv);
        HttpHelper.post("https://app.cardservice.example/app/cardInfo/add", addCard,
                new JsonResponseHandler<Object>(
                        new TypeToken<ResponseHttps<Object>>() {
                        }, "https://app.cardservice.example/app/cardInfo/add", addCard.toString()) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(int statusCode, ResponseHttps<Object> response) {
                        if (response.isSuccess()) {
                            // Name and identity are taken from the form inputs, not from the
                            // entity; once stored, later visits lock those fields and submit saves
                            // directly.
                            PrefsUtil.putString(getApplicationContext(), "userName", inputName.getText().toString().trim());
                            PrefsUtil.putString(getApplicationContext(), "Identity", inputIdCard.getText().toString().trim());
                            ToastUtils.showShort("添加成功");
                            // The screen finishes before the event is posted; subscribers receive
                            // cardType and isDefaultCard.
                            finish();
                            EventBus.getDefault().post(new AddCardSuccessEvent(cardType, isDefaultCard));
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, so the handlers here can touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCardEVE(AddCardEVE params) {
        // Verification starts immediately with the received card, and the card is then cached so a
        // later submit can retry verifyAndSave without another authentication request.
        verifyAndSave(params);
        cachedCard = params;
    }
}
