// Stand-in for the JD union open SDK (jd.union.open.goods.query.request) GoodsReq, a vendor jar not on Maven Central:
// the goods query, sent as JSON.
package jd.union.open.goods.query.request;

public class GoodsReq {
    private Long cid1;
    private Long cid2;
    private Integer pageIndex;
    private Integer pageSize;
    private Integer isCoupon;
    private Integer isHot;
    private String owner;
    private String sortName;
    private String sort;
    private Double pricefrom;
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCid1(Long cid1) {
        this.cid1 = cid1;
    }

    public void setCid2(Long cid2) {
        this.cid2 = cid2;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setIsCoupon(Integer isCoupon) {
        this.isCoupon = isCoupon;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPricefrom(Double pricefrom) {
        this.pricefrom = pricefrom;
    }
}
