// Stand-in for the JD union open SDK (jd.union.open.goods.query.response) UnionOpenGoodsQueryResponse, a vendor jar
// not on Maven Central: the goods found (see DefaultJdClient for the wire format).
package jd.union.open.goods.query.response;

public class UnionOpenGoodsQueryResponse {
    private GoodsResp[] data;

    public GoodsResp[] getData() {
        return data;
    }
}
