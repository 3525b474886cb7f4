// Stand-in for the JD union open SDK (jd.union.open.goods.query.response) GoodsResp and the info types it holds, a
// vendor jar not on Maven Central: one goods item as the server answers it (Gson field names = JSON keys).
package jd.union.open.goods.query.response;

import java.io.Serializable;

/**
 * The fields have only getters here and the arrays start empty, so a key missing from the reply
 * gives an empty array. The SDK's own class also has setters and leaves such fields null.
 */
public class GoodsResp implements Serializable {
    private String skuName;
    private long inOrderCount30Days;
    private ImageInfo[] imageInfo = {};
    private PriceInfo[] priceInfo = {};
    private CouponInfo[] couponInfo = {};
    private CommissionInfo[] commissionInfo = {};

    public String getSkuName() {
        return skuName;
    }

    public long getInOrderCount30Days() {
        return inOrderCount30Days;
    }

    public ImageInfo[] getImageInfo() {
        return imageInfo;
    }

    public PriceInfo[] getPriceInfo() {
        return priceInfo;
    }

    public CouponInfo[] getCouponInfo() {
        return couponInfo;
    }

    public CommissionInfo[] getCommissionInfo() {
        return commissionInfo;
    }

    public static class ImageInfo implements Serializable {
        private UrlInfo[] imageList = {};

        public UrlInfo[] getImageList() {
            return imageList;
        }
    }

    public static class UrlInfo implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class PriceInfo implements Serializable {
        private double price;

        public double getPrice() {
            return price;
        }
    }

    public static class CouponInfo implements Serializable {
        private Coupon[] couponList = {};

        public Coupon[] getCouponList() {
            return couponList;
        }
    }

    public static class Coupon implements Serializable {
        private double discount;

        public double getDiscount() {
            return discount;
        }
    }

    public static class CommissionInfo implements Serializable {
        private double commissionShare;

        public double getCommissionShare() {
            return commissionShare;
        }
    }
}
