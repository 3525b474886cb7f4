// Stand-in for the JD union open SDK (jd.union.open.goods.query.request) UnionOpenGoodsQueryRequest, a vendor jar not
// on Maven Central: the API method jd.union.open.goods.query and its GoodsReq.
package jd.union.open.goods.query.request;

public class UnionOpenGoodsQueryRequest {
    private GoodsReq goodsReqDTO;

    public String getApiMethodName() {
        return "jd.union.open.goods.query";
    }

    public GoodsReq getGoodsReqDTO() {
        return goodsReqDTO;
    }

    public void setGoodsReqDTO(GoodsReq goodsReqDTO) {
        this.goodsReqDTO = goodsReqDTO;
    }
}
