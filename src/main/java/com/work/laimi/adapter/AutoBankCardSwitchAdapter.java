/*
 * Supplies the pages of an auto-looping bank card carousel. Each page is a freshly inflated card
 * view, with its background picked from the card's bankCode and its number text formatted by
 * BankViewUtils. Clicking a page reports the card and its index to the optional
 * AutoSwitchItemClickListener. The ButterKnife fields are rebound to the newest inflated view on
 * every getView call, so they point only at the last page built. Cards come from the constructor
 * or setCards, and with no list the count is zero.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.work.laimi.R;
import com.work.laimi.bean.CardInfoBean;
import com.work.laimi.utils.BankViewUtils;
import com.work.laimi.utils.ResUtils;
import com.work.laimi.widget.loopviewpage.AutoLoopSwitchBaseAdapter;
import com.work.laimi.widget.loopviewpage.AutoSwitchItemClickListener;

import java.util.List;

public class AutoBankCardSwitchAdapter extends AutoLoopSwitchBaseAdapter {

    /**
     * Shared by all pages and rebound in each getView, so these fields are valid only for the view
     * currently being built.
     */
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * May be null after the no-argument constructor, and getCount and getItem treat null as an
     * empty list.
     */
    private List<CardInfoBean> cards;
    private Context context;

    private AutoSwitchItemClickListener listener;

    public AutoBankCardSwitchAdapter(Context context, List<CardInfoBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    public AutoBankCardSwitchAdapter() {

    }

    /**
     * Only swaps the list reference and triggers no refresh itself.
     */
    public void setCards(List<CardInfoBean> cards) {
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public View getView(final int position) {
        // A new view is inflated on every call with no reuse, using the context returned by
        // ResUtils rather than the stored one.
        View view = View.inflate(ResUtils.getContext(), R.layout.view_auto_switch_card, null);
        // Binding must come before applyBankBackground and setCardNumber, because both write
        // through tvCardNumber and rlContent of this new view.
        ButterKnife.bind(this, view);
        // bean and position are final so the click listener below captures this page's card and
        // index.
        final CardInfoBean bean = cards.get(position);
        applyBankBackground(bean);
        BankViewUtils.setCardNumber(tvCardNumber, bean.getCardCode());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the pages were built still
                // receives clicks, and a null listener just ignores them.
                if (listener != null) {
                    listener.onCardItemClick(bean, position);
                }

            }
        });
        return view;
    }
    /**
     * Maps bankCode to a card background drawable, and unknown codes fall back to the default
     * drawable. Switching on a null String throws NullPointerException.
     */
    private void applyBankBackground(CardInfoBean bean) {
        int resImg;
        switch (bean.bankCode) {
            case "ABC":
                resImg = R.drawable.ic_switch_card_nongye;
                break;
            case "BCOM":
                resImg = R.drawable.ic_switch_card_jiaotong;
                break;
            case "BOC":
                resImg = R.drawable.ic_switch_card_zhongguo;
                break;
            case "CCB":
                resImg = R.drawable.ic_switch_card_js;
                break;
            case "ICBC":
                resImg = R.drawable.ic_switch_card_gongshang;
                break;

            case "PSBC":
                resImg = R.drawable.ic_switch_card_youzheng;
                break;

            case "CIB":
                resImg = R.drawable.ic_switch_card_xingye;
                break;

            case "HXB":
                resImg = R.drawable.ic_switch_card_huaxia;
                break;
            case "CMB":
                resImg = R.drawable.ic_switch_card_zhaoshang;
                break;
            case "PAB":
                resImg = R.drawable.ic_switch_card_pingan;
                break;
            case "SPDB":
                resImg = R.drawable.ic_switch_card_pufa;
                break;
            case "CMBC":
                resImg = R.drawable.ic_switch_card_minsheng;
                break;
            case "CEB":
                resImg = R.drawable.ic_switch_card_guangda;
                break;
            case "CITIC":
                resImg = R.drawable.ic_switch_card_zhongxin;
                break;
            case "HFBANK":
                resImg = R.drawable.ic_switch_card_hengfeng;
                break;
            case "ZSB":
                resImg = R.drawable.ic_switch_card_zheshang;
                break;
            case "CBHB":
                resImg = R.drawable.ic_switch_card_bohai;
                break;
            case "GDB":
                resImg = R.drawable.ic_switch_card_guangfa;
                break;
            case "BOS":
                resImg = R.drawable.ic_switch_card_sh;
                break;
            // This code switches the page to the add-card look: it hides the number, shows
            // tv_add_card and uses the add-card background. Each page is freshly inflated, so this
            // state does not carry over to other cards.
            case "-9999":
                tvCardNumber.setVisibility(View.GONE);
                rlContent.findViewById(R.id.tv_add_card).setVisibility(View.VISIBLE);
                resImg = R.drawable.ic_switch_add_card;
                break;
            default:
                resImg = R.drawable.ic_switch_card_mr;
                break;
        }
        rlContent.setBackgroundResource(resImg);
    }

    @Override
    public View getCurrentView() {
        return null;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing, and this includes a null list,
        // where the count is 0. For example, with 3 cards, position 3 or -1 returns null.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return cards.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void setItemView(View view, int position) {

    }

    public void setListener(AutoSwitchItemClickListener listener) {
        this.listener = listener;
    }
}
